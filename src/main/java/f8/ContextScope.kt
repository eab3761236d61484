/*
 * Declares an open, empty base class that ScopeCoroutine extends.
 */
package f8

open class ContextScope
