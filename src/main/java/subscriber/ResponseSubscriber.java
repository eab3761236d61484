/*
 * Base RxJava subscriber that turns an Observable's lifecycle into RequestCallback calls and sorts
 * each reply into onResult or onErrorResult for the subclass. Start, finish and error calls first
 * check that the listener is non-null and still active. The maintenance and 401 checks in onNext
 * run before any listener check, so they post to the default EventBus even when no screen is
 * listening.
 */
package subscriber;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

import org.greenrobot.eventbus.EventBus;

import app.network.RequestCallback;
import events.AuthenticationFailedEvent;
import events.MaintenanceEvent;
import rx.Subscriber;

/**
 * Adapts a service's Observable to its RequestCallback: the listener hears onRequestStart when the
 * request is subscribed, onRequestFinish when it completes or fails, and onError for a failed
 * request. A reply with statusCode 200 goes to onResult, any other to onErrorResult; subclasses
 * pass them on. A reply that reports maintenance or a rejected session posts MaintenanceEvent or
 * AuthenticationFailedEvent instead. Nothing reaches a listener that is no longer active.
 */
public abstract class ResponseSubscriber<T> extends Subscriber<T> {
    private final RequestCallback<?> listener;

    public ResponseSubscriber(RequestCallback<?> listener) {
        this.listener = listener;
    }

    public abstract void onResult(T t);

    public abstract void onErrorResult(T t);

    private boolean isListening() {
        return listener != null && listener.isActive();
    }

    @Override
    public void onStart() {
        if (isListening()) {
            listener.onRequestStart();
        }
    }

    @Override
    public void onCompleted() {
        if (isListening()) {
            listener.onRequestFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The listener hears onRequestFinish first, the same finish call a completed request gets,
        // and then onError.
        if (isListening()) {
            listener.onRequestFinish();
            listener.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        // Only ResponseModel replies are checked for maintenance, 401 and status. A reply of any
        // other type goes straight to onResult.
        if (t instanceof ResponseModel) {
            ResponseModel<?> response = (ResponseModel<?>) t;
            if (response.isMaintenance()) {
                EventBus.getDefault().post(new MaintenanceEvent());
                return;
            }
            if (response.getStatusCode() == 401) {
                EventBus.getDefault().post(new AuthenticationFailedEvent());
                return;
            }
        }
        // Unlike the start and finish callbacks, a null listener does not stop delivery here; only
        // an inactive one does.
        if (listener != null && !listener.isActive()) {
            return;
        }
        // For example, a ResponseModel with statusCode 500 goes to onErrorResult, and one with 200
        // goes to onResult.
        if (t instanceof ResponseModel && ((ResponseModel<?>) t).getStatusCode() != 200) {
            onErrorResult(t);
        } else {
            onResult(t);
        }
    }
}
