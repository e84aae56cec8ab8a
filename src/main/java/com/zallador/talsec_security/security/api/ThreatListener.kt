/*
 * Receives app-local broadcasts that report security threats and turns each one into a user-facing
 * alert or dialog through the application object. Every action name, extra key and threat
 * identifier is held as bytes and turned into text by the companion's a, which rewrites the given
 * array in place from a key array before it is read as UTF-8. Callers first call b to register the
 * instance with LocalBroadcastManager. onReceive then reads the message extra and compares it with
 * each decoded identifier in turn. The static fields d and c are decoded the same way once, when
 * the class is initialized.
 */
package com.zallador.talsec_security.security.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import com.zallador.talsec.security.AffineMath
import com.zallador.talsec.security.LinearCombiner
import com.zallador.talsec.security.RemainderSubtract
import com.zallador.talsec.security.SubtractProductAdd
import com.zallador.talsec.security.SumDifference
import com.zallador.talsec.security.WordCombiner
import com.torberio.scoop.presentation.BaseApp
import java.nio.charset.StandardCharsets
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.SecondaryListener
import unnamed.ThreatCallback

/**
 * a is the callback passed to the constructor. onReceive casts it to BaseApp in every threat
 * branch, so it must be a BaseApp instance or any matched branch throws ClassCastException.
 */
open class ThreatListener(@JvmField val a: ThreatCallback) : BroadcastReceiver() {

    @Suppress("UNUSED_PARAMETER")
    constructor(a: ThreatCallback, secondaryListener: SecondaryListener) : this(a)

    companion object {
        @JvmField
        val d: String

        @JvmField
        val c: String

        // Runs once when the class is initialized. Each field decodes its own byte array with a
        // and interns the result, so equal text shares one String instance with other interned
        // strings, such as those built in onReceive.
        init {
            val encodedD = byteArrayOf()
            a(encodedD, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            d = String(encodedD, charset).intern()
            val encodedC = byteArrayOf()
            a(encodedC, byteArrayOf())
            c = String(encodedC, charset).intern()
        }

        // Decodes [data] in place using [key].
        @JvmStatic
        fun a(data: ByteArray, key: ByteArray) {
            // source is the same array as data, not a copy, so every write through output below
            // lands in the caller's array.
            val source = data
            var keyBytes: ByteArray? = null
            var remainder = 0
            var position = 0
            var tail = 0
            // The loop is a dispatcher: each pass mixes state into a case key, and the branch
            // chosen sets the state for the next pass. The return in the 373627814 branch is the
            // only exit.
            var state = 1180709023
            var output: ByteArray? = null
            loop@ while (true) {
                val high = (state and 0x1000000) * (state or 0x1000000) +
                    (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                var flag = 1
                val mixed = WordCombiner.combine(shifted, high, 1, (-1 - shifted) or (-1 - high))
                val folded = (mixed xor 0xf3f8baed.toInt()) + (mixed and 0xf3f8baed.toInt()) * 2
                // Reset before each branch, so a branch that sets no state, the else branch
                // included, moves on with 1621215041.
                state = 1621215041
                when (folded - 814310662 - (folded and 0xcf769afa.toInt()) * 2) {
                    -2000520841 -> {
                        // Indexing with (length & ~r)*2 - (length ^ r) equals length - r, so this
                        // reads keyBytes[length - remainder], and key must be at least that long
                        // or this throws. Any comparison with NaN is false, so the nested
                        // expression gives 1, flag stays 1 and state becomes 1565752577.
                        val length = output!!.size
                        val tailCount = 0 - (0 - remainder)
                        val value = keyBytes!![(length and tailCount.inv()) * 2 - (length xor tailCount)].toDouble()
                        if ((if (value < Double.NaN) -1 else if (value == Double.NaN) 0 else 1) <= -1) {
                            flag = 0
                        }
                        state = if (flag != 0) 1565752577 else 1621215041
                        if (flag == 0) {
                            state = -1164716566
                        }
                        // Records the count left by the trailing-byte branch; the 975213712 and
                        // 298177592 branches read it as tail.
                        tail = remainder
                        continue@loop
                    }
                    -870579640 -> {
                        // Transforms one 4-byte word starting at position. Adding ~p & 3 makes
                        // idx3 position + 3 when position is a multiple of 4, and idx2 works out
                        // to position + 2 the same way. Bytes are packed little-endian, with the
                        // byte at position as the lowest 8 bits and the byte at idx3 as the
                        // highest.
                        val idx3 = position - 1 - (position or 0xfffffffc.toInt())
                        val keyByte3 = keyBytes!![idx3].toInt()
                        val keyHigh = (keyByte3 and 0x1000000) * (keyByte3 or 0x1000000) +
                            (keyByte3 and 0xfeffffff.toInt()) * (keyByte3.inv() and 0x1000000)
                        val idx2 = position + 3 + ((-1 - position) or 0xfffffffd.toInt())
                        val keyByte2 = keyBytes!![idx2].toInt() and 0xff
                        val keyMid = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = ((keyHigh or (keyMid.inv() or 0xb46b5cf6.toInt())) -
                            ((keyMid and 0xb46b5cf6.toInt()) or keyHigh)).inv()
                        val idx1 = SumDifference.sumMinus(0xf821c5cc.toInt() and position, position, 1, 0xf821c5cd.toInt() and position)
                        val keyByte1 = keyBytes!![idx1].toInt() and 0xff
                        val keyLow = keyByte1 * (keyByte1.inv() and 0x100)
                        val keyByte0 = keyBytes!![position].toInt() and 0xff
                        val keyWord = ((keyLow + keyUpper - (keyLow and keyUpper)) and keyByte0.inv()) + keyByte0
                        val dataByte3 = output!![idx3].toInt()
                        val dataHigh = (dataByte3 and 0x1000000) * (dataByte3 or 0x1000000) +
                            (dataByte3 and 0xfeffffff.toInt()) * (dataByte3.inv() and 0x1000000)
                        val dataByte2 = output!![idx2].toInt() and 0xff
                        val dataMid = dataByte2 * (dataByte2.inv() and 0x10000)
                        val dataUpper = ((dataHigh or (dataMid.inv() or 0xaf2f3113.toInt())) -
                            ((dataMid and 0xaf2f3113.toInt()) or dataHigh)).inv()
                        val dataByte1 = output!![idx1].toInt() and 0xff
                        val dataLow = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataPartial = WordCombiner.combine(dataLow, dataUpper, 1, (-1 - dataLow) or (-1 - dataUpper))
                        val dataWord = dataPartial - 1 - ((output!![position].toInt() and 0xff).inv() or dataPartial)
                        // NaN comparisons give 1, and 1 ushr 31 is 0, so the shift leaves keyWord
                        // unchanged. Because (x ^ K) + (x & K)*2 is x + K, salted is keyWord plus
                        // the constant. The next line, x + y - 2(x & y), is salted xor dataWord.
                        val keyWordValue = keyWord.toDouble()
                        val shiftedKey = keyWord shl
                            ((if (keyWordValue < Double.NaN) -1 else if (keyWordValue == Double.NaN) 0 else 1) ushr 31)
                        val salted = (shiftedKey xor 0xe715d017.toInt()) + (shiftedKey and 0xe715d017.toInt()) * 2
                        val result = salted + dataWord - (salted and dataWord) * 2
                        // The result goes back in the same little-endian order it was read,
                        // overwriting the four data bytes.
                        output!![position] = result.toByte()
                        output!![idx1] = (result ushr 8).toByte()
                        output!![idx2] = (result ushr 16).toByte()
                        output!![idx3] = (result ushr 24).toByte()
                        // (p ^ 4) + (p & 4)*2 is p + 4, the next word. By the identity above,
                        // limit is length minus tailLength, and state returns to word processing
                        // while position is below it.
                        position = (position xor 4) + (position and 4) * 2
                        val length = output!!.size
                        val tailLength = RemainderSubtract.remainderSubtract(output!!.size, 4, 0, 0)
                        val current = position.toLong()
                        val limit = ((length and tailLength.inv()) * 2 - (length xor tailLength)).toLong()
                        if ((((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1) != 0) {
                            state = 1910359311
                        }
                        continue@loop
                    }
                    -97532338 -> {
                        // Counts the bytes left after the last whole word, for example 2 for 10
                        // bytes. With none left, state takes 986083301 instead of the
                        // trailing-byte path.
                        remainder = output!!.size % 4
                        val remainderLong = remainder.toLong()
                        val below = ((if (remainderLong < 1L) -1 else if (remainderLong == 1L) 0 else 1) ushr 31) and 1
                        if (below != 0) {
                            state = 986083301
                        }
                        if (below != 0) {
                            continue@loop
                        }
                    }
                    298177592 -> {
                        // Changes the key in place: the byte at target becomes the sum of itself
                        // and another key byte, truncated to a byte, since (x ^ y) + 2(x & y) is x
                        // + y. This means the caller's key array is modified as well as data.
                        val length = output!!.size
                        val negTail = 0 - tail
                        val target = LinearCombiner.combine(0, (length and 2) or AffineMath.multiplyAdd(negTail, -4, 1, length), negTail * 3, 1)
                        val targetByte = keyBytes!![target].toInt()
                        val outputLength = output!!.size
                        val posTail = 0 - negTail
                        val combined = posTail or outputLength
                        val otherByte = keyBytes!![SubtractProductAdd.subtractProductAdd(posTail, 2, combined, outputLength xor posTail xor combined)].toInt()
                        keyBytes!![target] = ((otherByte xor targetByte).toByte() +
                            (2 * (otherByte and targetByte).toByte()).toByte()).toByte()
                        state = 1565752577
                        continue@loop
                    }
                    373627814 -> return
                    975213712 -> {
                        // Handles one trailing byte. (length | -tail)*2 - (length ^ -tail) is
                        // length - tail, and the key index reduces to the same sum. output[length
                        // - tail] therefore becomes key[length - tail] xor the data byte read
                        // above, because k - d + 2(~k & d) equals k xor d. For example, 10 bytes
                        // with tail 2 rewrite index 8.
                        val length = output!!.size
                        val negTail = 0 - tail
                        val readLength = output!!.size
                        val inverted = negTail.inv()
                        val dataByte = output!![(readLength or negTail) - (0xd8e528c6.toInt() and inverted and readLength) +
                            ((negTail or 0xd8e528c6.toInt()) and readLength)].toInt()
                        val keyLength = output!!.size
                        val keyByte = keyBytes!![(keyLength xor inverted) + (keyLength or negTail) * 2 + 1].toInt()
                        output!![(length or negTail) * 2 - (length xor negTail)] = ((keyByte - dataByte).toByte() +
                            ((keyByte.inv() and dataByte).toByte() * 2).toByte()).toByte()
                        // ~t + 2t is t - 1, the count still to do; tail 2 leaves 1. When tail is
                        // below 2 this was the last trailing byte and state becomes 986083301.
                        // Otherwise control falls out of the when.
                        remainder = tail.inv() + tail * 2
                        val tailLong = tail.toLong()
                        val below = ((if (tailLong < 2L) -1 else if (tailLong == 2L) 0 else 1) ushr 31) and 1
                        if (below != 0) {
                            state = 986083301
                        }
                        if (below != 0) {
                            continue@loop
                        }
                    }
                    1548321255 -> {
                        // Entry setup. (length & ~r) - (~length & r) equals length - r, so flag
                        // clears only when data has fewer than 4 bytes, and the word branch is
                        // then skipped. For 10 bytes, 10 - 2 = 8, so flag stays 1, state goes to
                        // 1910359311 and words start at position 0.
                        val length = data.size
                        val dataRemainder = 0 - (0 - data.size % 4)
                        if ((length and dataRemainder.inv()) - (length.inv() and dataRemainder) <= 0) {
                            flag = 0
                        }
                        state = if (flag != 0) 1910359311 else 1621215041
                        keyBytes = key
                        output = source
                        position = 0
                        continue@loop
                    }
                    else -> continue@loop
                }
                // Reached only when the -97532338 or 975213712 branch finds its check false and
                // leaves the when without continue.
                state = -1138188205
            }
        }
    }

    /**
     * Registering with LocalBroadcastManager means only broadcasts sent through the same manager
     * in this process reach onReceive. The action string is decoded again on every call.
     */
    fun b(context: Context) {
        val queue = LocalBroadcastManager.getInstance(context)
        val encoded = byteArrayOf()
        ThreatListener.a(encoded, byteArrayOf())
        val action = String(encoded, StandardCharsets.UTF_8).intern()
        queue.registerReceiver(this, IntentFilter(action))
    }

    // Maps the reported threat type to the matching alert.
    final override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or one without the decoded message extra, is ignored.
        if (intent != null) {
            val charset = StandardCharsets.UTF_8
            val extraBytes = byteArrayOf()
            ThreatListener.a(extraBytes, byteArrayOf())
            if (intent.hasExtra(String(extraBytes, charset).intern())) {
                val messageBytes = byteArrayOf()
                ThreatListener.a(messageBytes, byteArrayOf())
                val message = intent.getStringExtra(String(messageBytes, charset).intern())
                // The null-context return comes only after the message is read, and message!!
                // throws if the extra is present but getStringExtra yields null, as it does for a
                // non-string value.
                if (context == null) return
                // Conditions are checked top to bottom, and each run block decodes its identifier
                // only when reached, so the first match wins and later identifiers are never
                // decoded. A message that matches none does nothing.
                when (message!!) {
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> {
                        (a as BaseApp).showThreatAlert("Root detected")
                    }
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> {
                        (a as BaseApp).showThreatAlert("Debugger detected. Please disable debugging tools.")
                    }
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> {
                        (a as BaseApp).showThreatAlert("Emulator detected. This app cannot run on an emulator.")
                    }
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> {
                        (a as BaseApp).showThreatAlert("Tampering detected. The app's integrity is compromised.")
                    }
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> {
                        (a as BaseApp).showThreatAlert("Hooking framework detected. This may compromise your security.")
                    }
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> {
                        // The dialog branches need a current activity from the activity tracker.
                        // When none is tracked, the threat is dropped without any alert.
                        val app = a as BaseApp
                        val activity = app.activityTracker().currentActivity
                        if (activity != null) app.showThreatDialog(activity, "Untrusted installation source detected.", true)
                    }
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> (a as BaseApp).showThreatAlert("Device binding issue detected.")
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> (a as BaseApp).showThreatAlert("Obfuscation issues detected.")
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> {
                        val app = a as BaseApp
                        val activity = app.activityTracker().currentActivity
                        if (activity != null) app.showThreatDialog(
                            activity,
                            "Screenshot detected. For your security, this action isn't recommended right now.",
                            true
                        )
                    }
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> {
                        val app = a as BaseApp
                        val activity = app.activityTracker().currentActivity
                        if (activity != null) app.showThreatDialog(
                            activity,
                            "Screen recording detected. To protect your data, this isn't allowed.",
                            true
                        )
                    }
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> {
                        val app = a as BaseApp
                        val activity = app.activityTracker().currentActivity
                        if (activity != null) app.showThreatDialog(
                            activity,
                            "Multiple app instances running. Please use only one for the best experience.",
                            true
                        )
                    }
                    run {
                        val encoded = byteArrayOf()
                        ThreatListener.a(encoded, byteArrayOf())
                        String(encoded, charset).intern()
                    } -> {
                        // Malware reports carry a Parcelable list under a separately decoded key,
                        // and a missing or empty list shows nothing.
                        val threatsKey = byteArrayOf()
                        ThreatListener.a(threatsKey, byteArrayOf())
                        val threats = intent.getParcelableArrayListExtra<Parcelable>(String(threatsKey, charset).intern())
                        if (!threats.isNullOrEmpty()) {
                            (a as BaseApp).showThreatAlert("Malware detected: ${threats.joinToString(", ") { it->
                                return@joinToString ""  }}, ${threats.joinToString(", ") { t->
                                return@joinToString ""  }}")
                        }
                    }
                }
            }
        }
    }
}
