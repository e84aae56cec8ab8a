/*
 * Holds the state for a suspending decrypt call on SecureEncryptor. It stores the resumed result,
 * marks the label, and calls decrypt again with itself as the continuation. A COROUTINE_SUSPENDED
 * return is passed straight up, and any other value is wrapped with Result.success.
 */
package unnamed

import com.torberio.scoop.domain.utils.SecureEncryptor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DecryptContinuation(val encryptor: SecureEncryptor, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    @JvmField
    var savedState: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        (this).result = result
        (this).label = (this).label or Int.MIN_VALUE

        val decrypted = encryptor.decrypt_gIAlu_s(null, this)

        if (decrypted == COROUTINE_SUSPENDED) {
            return decrypted
        }

        // Boxes the raw value back into a Result without unwrapping it
        return Result.success(decrypted)
    }
}
