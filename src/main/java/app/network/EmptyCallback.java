/*
 * Request callback that reports itself active and ignores every event, for requests whose outcome
 * needs no handling.
 */
package app.network;

/**
 * Request callback that does nothing.
 */
public class EmptyCallback<T> implements RequestCallback<T> {



    @Override
    public final boolean isActive() {
        return true;
    }



    @Override
    public final void onRequestStart() {

    }



    @Override
    public final void onRequestFinish() {

    }



    @Override
    public final void onResult(T t) {

    }



    /**
     * Unlike the other handlers, the two error handlers are not final, so a subclass can override
     * them.
     */
    @Override
    public void onError(Throwable th) {

    }



    @Override
    public void onErrorResult(T t) {

    }
}
