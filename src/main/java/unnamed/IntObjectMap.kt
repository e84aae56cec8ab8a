/*
 * Implements an open-addressing map from Int keys to nullable values. Keys and values sit in
 * parallel arrays indexed by slot, and metadata packs one byte per slot, eight slots per Long
 * word. contains and getValueForKey scramble the key's hash into a 7-bit tag and a start offset,
 * then probe groups of eight slots, comparing tags before keys. equals, hashCode, toString and
 * both joinToString overloads walk the metadata words instead, treating a byte below 0x80 as a
 * used slot.
 */
package unnamed

sealed class IntObjectMap {
  var _size: Int = 0
    internal set
  /**
   * Starts as two words with _capacity 0, so a first lookup can read metadata[0] and metadata[1]
   * without going out of bounds.
   */
  var metadata: LongArray = longArrayOf(-9187201950435737345L, -1L)
    internal set
  var keys: IntArray = IntArray(0)
    internal set
  var values: Array<Any?> = arrayOfNulls(0)
    internal set
  var _capacity: Int = 0
    internal set

  operator fun contains(key: Int): Boolean {
    val hash = key.hashCode()
    // The multiply and xor spread the hash bits; h7 keeps the low seven bits as the tag compared
    // against slot bytes, and the bits above them pick the first slot.
    val h2 = hash * -862048943
    val h3 = h2 xor (h2 shl 16)
    val h7 = h3 and 127
    val bitMask = _capacity
    var offset = h3 ushr 7 and bitMask
    var probeIndex = 0
    while (true) {
      val c = offset shr 3
      val s = (offset and 7) shl 3
      // Reads eight slot bytes from any offset, possibly across two words: for offset 13, c is 1
      // and s is 40, so the top three bytes of metadata[1] join the low five of metadata[2]. When
      // s is 0, the sign mask zeroes the second term, because a Long shifted left by 64 is shifted
      // by 0.
      val g = metadata[c] ushr s or (metadata[c + 1] shl 64 - s and (-s.toLong() shr 63))
      val matchBytes = h7 * 72340172838076673L xor g
      // Each set bit in m marks a slot in the group whose byte may equal h7; the key comparison
      // below confirms the match.
      var m = matchBytes.inv() and (matchBytes - 72340172838076673L) and -9187201950435737472
      while (m != 0L) {
        // Byte position of the lowest flagged bit, so 19 trailing zeros give slot 2; indexes wrap
        // by masking with _capacity.
        val index = m.countTrailingZeroBits() shr 3
        if (keys[(offset + index) and _capacity] == key) {
          return true
        }
        m = m and (m - 1) // clear lowest bit
      }
      // if there are any empty slots in the group, there are no matches to be found and we can stop
      if (g and (g.inv() shl 6) and -9187201950435737472 != 0L) return false
      // not found, probe next group
      offset = offset + (probeIndex + 8) and bitMask
      probeIndex += 8
    }
  }

  /**
   * Uses the same probe as contains but returns the stored value, so null comes back both for an
   * absent key and for a key mapped to null.
   */
  fun getValueForKey(key: Int): Any? {
    val hash = key.hashCode()
    val h2 = hash * -862048943
    val h3 = h2 xor (h2 shl 16)
    val h7 = h3 and 127
    val bitMask = _capacity
    var offset = h3 ushr 7 and bitMask
    var probeIndex = 0
    while (true) {
      val c = offset shr 3
      val s = (offset and 7) shl 3
      val g = metadata[c] ushr s or (metadata[c + 1] shl 64 - s and (-s.toLong() shr 63))
      val matchBytes = h7 * 72340172838076673L xor g
      var m = matchBytes.inv() and (matchBytes - 72340172838076673L) and -9187201950435737472
      while (m != 0L) {
        val index = m.countTrailingZeroBits() shr 3
        if (keys[(offset + index) and _capacity] == key) {
          return values[(offset + index) and _capacity]
        }
        m = m and (m - 1) // clear lowest bit
      }
      // if there are any empty slots in the group, there are no matches to be found and we can stop
      if (g and (g.inv() shl 6) and -9187201950435737472 != 0L) return null
      // not found, probe next group
      offset = offset + (probeIndex + 8) and bitMask
      probeIndex += 8
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntObjectMap) return false
    if (other._size != _size) return false
    // Walks only this map's used slots and looks each key up in other, so equal sizes plus
    // matching entries decide equality whatever the slot layout.
    for (i in 0..metadata.size - 2) {
      var slots = metadata[i]
      // skip groups without any used slot
      if (slots and (slots.inv() shl 7) and -9187201950435737472 == -9187201950435737472) continue
      // The group at metadata.size - 2 is read for seven slots only, and the last metadata word is
      // never visited.
      val iterations = if (i == metadata.size - 2) 7 else 8
      for (j in 0 until iterations) {
        // if the slot is used, check the value
        if (slots and 0xFF < 0x80) {
          val keyIndex = (i shl 3) + j
          val key = keys[keyIndex]
          val value = values[keyIndex]
          if (value == null) {
            // A null from getValueForKey cannot tell a null value from a missing key, so contains
            // is checked too.
            if (other.getValueForKey(key) != null || !other.contains(key)) {
              // this value is null, but other has a non-null value or no such key
              return false
            }
          } else {
            if (value != other.getValueForKey(key)) {
              // value != other.value
              return false
            }
          }
        }
        slots = slots shr 8
      }
    }
    return true
  }
  override fun hashCode(): Int {
    var h = 0
    for (i in 0..metadata.size - 2) {
      var slots = metadata[i]
      if (slots and (slots.inv() shl 7) and -9187201950435737472 == -9187201950435737472) continue

      val iterations = if (i == metadata.size - 2) 7 else 8
      for (j in 0 until iterations) {
        if (slots and 0xFF < 0x80) {
          val keyIndex = (i shl 3) + j
          val key = keys[keyIndex]
          val value = values[keyIndex]
          // Summing makes the hash independent of slot order, in line with equals.
          h += key.hashCode() xor (value?.hashCode() ?: 0)
        }
        slots = slots shr 8
      }
    }
    return h
  }
  override fun toString(): String {
    if (_size == 0) return "{}"
    val sb = StringBuilder("{")

    var index = 0
    // Each group of slots is a uint64 value
    for (i in 0..metadata.size - 2) {
      var bitmask = metadata[i]
      // skip groups without any used slot
      if (bitmask and (bitmask.inv() shl 7) and -9187201950435737472 == -9187201950435737472) continue

      val iterations = if (i == metadata.size - 2) 7 else 8
      for (j in 0 until iterations) {
        // for each byte, if the byte is a full slot, print the key-value pairing
        if (bitmask and 0xFF < 0x80) {
          val keyIndex = (i shl 3) + j
          val key = keys[keyIndex]
          val value = values[keyIndex]
          sb.append("" + key)
          sb.append("=")
          // A map that holds itself prints (this) instead of recursing.
          sb.append(if (value === this) "(this)" else value)
          // Counting printed entries keeps a separator off the last one, given that _size equals
          // the number of used slots.
          if (++index < _size) sb.append(", ")
        }
        bitmask = bitmask shr 8
      }
    }
    return sb.append('}').toString()
  }
  fun joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "..."
  ): String {

    var count = 0

    return buildString {
      append(prefix)

      for (i in 0..metadata.size - 2) {
        var slots = metadata[i]
        if (slots and (slots.inv() shl 7) and -9187201950435737472 == -9187201950435737472) continue
        val iterations = if (i == metadata.size - 2) 7 else 8
        for (j in 0 until iterations) {
          if (slots and 0xFF < 0x80) {
            val keyIndex = (i shl 3) + j
            val key = keys[keyIndex]
            val value = values[keyIndex]
            // With the default limit of -1, count never equals it, so every entry is written.
            if (count == limit) {
              append(truncated)
              return@buildString
            }
            if (count != 0) {
              append(separator)
            }
            append(key)
            append('=')
            append(value)
            count++
          }
          slots = slots shr 8
        }
      }
      append(postfix)
    }
  }
  fun joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: (key: Int, value: Any?) -> CharSequence
  ): String {

    var count = 0

    return buildString {
      append(prefix)

      for (i in 0..metadata.size - 2) {
        var slots = metadata[i]
        if (slots and (slots.inv() shl 7) and -9187201950435737472 == -9187201950435737472) continue
        val iterations = if (i == metadata.size - 2) 7 else 8
        for (j in 0 until iterations) {
          if (slots and 0xFF < 0x80) {
            val keyIndex = (i shl 3) + j
            val key = keys[keyIndex]
            val value = values[keyIndex]
            if (count == limit) {
              append(truncated)
              return@buildString
            }
            if (count != 0) {
              append(separator)
            }
            append(transform(key, value))
            count++
          }
          slots = slots shr 8
        }
      }
      append(postfix)
    }
  }
}
