/*
 * Four continuation classes let a plain suspend block run as a coroutine body, either with or
 * without a receiver. The two RestrictedContinuationImpl variants carry no coroutine context,
 * while the two ContinuationImpl variants take one. Each class keeps a label counter and hands it,
 * post-incremented, to runOnce. The block is cast to a function whose last argument is the
 * continuation, so this code depends on that suspend calling convention. The suppressions allow
 * the internal coroutine classes and the unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package f8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * The continuations CoroutineIntrinsics wraps a suspend block in when the block is no compiled
 * suspend lambda. The first resumption starts the block, the second one (after the block
 * suspended) hands its result on to the completion.
 */
private fun runOnce(step: Int, result: Result<Any?>, start: () -> Any?): Any? = when (step) {
    // Step 0 is the first resumption. getOrThrow rethrows a failure that was passed in before the
    // block starts; otherwise the block is called with this continuation as its completion.
    0 -> {
        result.getOrThrow()
        start()
    }
    // Step 1 is the resumption after the block suspended. Its outcome is returned or rethrown, and
    // that ends the coroutine.
    1 -> result.getOrThrow()
    else -> error("This coroutine had already completed")
}

internal class EmptyContextBlockContinuation<T>(
    private val block: suspend () -> T,
    completion: Continuation<T>
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    /**
     * Counts resumptions. label++ passes the old value, so the first invokeSuspend sees 0, the
     * second sees 1, and a third reaches the error branch.
     */
    private var label = 0

    /**
     * Returns the block's value, or the suspension marker if the block suspended, and the base
     * class uses this to decide whether to complete now or wait.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        runOnce(label++, result) { (block as (Continuation<T>) -> Any?).invoke(this as Continuation<T>) }
}

internal class BlockContinuation<T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    private val block: suspend () -> T
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    /**
     * Uses the same label scheme as above. This variant also carries the context passed in, which
     * the restricted variants cannot.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        runOnce(label++, result) { (block as (Continuation<T>) -> Any?).invoke(this as Continuation<T>) }
}

internal class EmptyContextReceiverBlockContinuation<R, T>(
    private val block: suspend R.() -> T,
    private val receiver: R,
    completion: Continuation<T>
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    /**
     * In the invoke call the receiver goes first and the continuation last, which matches a
     * suspend extension lambda.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        runOnce(label++, result) { (block as (R, Continuation<T>) -> Any?).invoke(receiver, this as Continuation<T>) }
}

internal class ReceiverBlockContinuation<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        runOnce(label++, result) { (block as (R, Continuation<T>) -> Any?).invoke(receiver, this as Continuation<T>) }
}
