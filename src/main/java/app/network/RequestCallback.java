/*
 * Lifecycle contract for a request: activity check, start, finish, result and two error paths.
 */
package app.network;

public interface RequestCallback<T> {
    boolean isActive();

    void onRequestStart();

    void onRequestFinish();

    void onResult(T t);

    void onError(Throwable th);

    void onErrorResult(T t);
}
