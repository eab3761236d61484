/*
 * Declares an open, empty subclass of ContextScope that CoroutineIntrinsics extends.
 */
package f8

open class ScopeCoroutine : ContextScope()
