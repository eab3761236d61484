/*
 * Functional source of a T value whose get may throw any Throwable at all.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingSupplier<T> {
    T get() throws Throwable;
}
