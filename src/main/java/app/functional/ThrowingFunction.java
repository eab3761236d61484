/*
 * Functional mapping from T to R whose apply may throw any Throwable, including checked
 * exceptions.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T value) throws Throwable;
}
