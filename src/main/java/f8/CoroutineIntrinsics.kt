/*
 * Creates coroutine continuations without interception and fetches the intercepted form of an
 * existing one. A block that is a BaseContinuationImpl builds its own continuation through create.
 * Any other block is wrapped in a continuation class chosen by whether the completion's context is
 * empty. The file-level suppression allows use of the standard library's internal continuation
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f8

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

object CoroutineIntrinsics : ScopeCoroutine() {

    /**
     * Only ContinuationImpl instances are intercepted; any other continuation is returned
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun <T> intercepted(continuation: Continuation<T>): Continuation<T> =
        ((continuation as? ContinuationImpl)?.intercepted() ?: continuation) as Continuation<T>

    @JvmStatic
    public fun <R, T> createCoroutineUnintercepted(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ): Continuation<Unit> {
        return if (block is BaseContinuationImpl) {
            block.create(receiver, completion)
        } else {
            // Other blocks are wrapped; the completion's context is only passed along when it is not empty
            val context = completion.context
            if (context === EmptyCoroutineContext) EmptyContextReceiverBlockContinuation(block, receiver, completion)
            else ReceiverBlockContinuation(completion, context, block, receiver)
        }
    }

    @JvmStatic
    public fun <T> createCoroutineUnintercepted(
        block: suspend () -> T,
        completion: Continuation<T>
    ): Continuation<Unit> {
        // Makes the same choice as the receiver overload, without a receiver.
        return if (block is BaseContinuationImpl) {
            block.create(completion)
        } else {
            val context = completion.context
            if (context === EmptyCoroutineContext) EmptyContextBlockContinuation(block, completion)
            else BlockContinuation(completion, context, block)
        }
    }
}
