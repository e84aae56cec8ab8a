/*
 * A bound suspend function reference to collapseToStart: invoke casts the stored receiver to
 * WebContentLocation and forwards the continuation as the call's only argument.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction

private class CollapseToStartReference(receiver: Any?) :
    FunctionReferenceBase(1, receiver, WebContentLocation::class.java, "collapseToStart", "collapseToStart(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Continuation<Unit>, Any?>,
    SuspendFunction {
    override fun invoke(p0: Continuation<Unit>): Any? {
        return (receiver as WebContentLocation).collapseToStart(p0)
    }
}
