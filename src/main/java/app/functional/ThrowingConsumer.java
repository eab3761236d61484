/*
 * Functional interface for a one-argument action whose body may throw any Throwable, checked or
 * not.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingConsumer<T> {
    void accept(T value) throws Throwable;
}
