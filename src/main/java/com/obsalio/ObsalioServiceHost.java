/*
 * Sends backend requests and keeps them until answered. send stores the request in the repository
 * and dispatches it. A successful answer deletes the stored copy, and a failure leaves it for
 * flush, which dispatches every stored request again without callbacks.
 */
package com.obsalio;

import java.util.List;

/**
 * Sends requests to the backend. Each request is stored first and removed once the backend has
 * answered it; a request that failed stays stored and goes out again with the next flush.
 */
class ObsalioServiceHost {

    private final ObsalioApiRepository repository;
    private final NMApiInterface apiInterface;
    private final ObsalioLogger logger;

    ObsalioServiceHost(android.content.Context context, ObsalioApiRepository repository, NMApiInterface apiInterface,
                       ObsalioStateManager stateManager, ObsalioLogger logger) {
        this.repository = repository;
        this.apiInterface = apiInterface;
        this.logger = logger;
    }

    void send(RequestSpec request) {
        send(request, null);
    }

    /** The callback, when given, also gets the outcome. */
    void send(final RequestSpec request, final NetworkCallback callback) {
        // Saved before dispatch, so a request is not lost if the process ends before the answer
        // arrives.
        repository.saveObject(request);
        dispatch(request, callback);
    }

    /** Sends every stored request again. */
    void flush() {
        repository.fetchObjects(new PersistenceAdapter.OnFetchCompletedListener() {
            @Override
            public void onFetchCompleted(List<StorageObject> storageObjectList) {
                // A null list means there is nothing to resend.
                if (storageObjectList == null) {
                    return;
                }
                for (StorageObject object : storageObjectList) {
                    // Stored objects of other types are passed over.
                    if (object instanceof RequestSpec) {
                        // A replay has no callback, so only the original sender's callback, if
                        // any, ever sees an answer.
                        dispatch((RequestSpec) object, null);
                    }
                }
            }
        });
    }

    private void dispatch(final RequestSpec request, final NetworkCallback callback) {
        apiInterface.send(request, new NetworkCallback() {
            @Override
            public void onResponse(String response, ObsalioError error) {
                if (error == null) {
                    // Any answer without an error counts as taken, and the stored copy is removed;
                    // an error keeps it.
                    repository.removeObject(request);
                } else {
                    logger.d("Request " + request.getPath() + " failed, kept for later: " + error.message);
                }
                // The callback runs after the stored copy is removed or kept, and it gets the same
                // response and error.
                if (callback != null) {
                    callback.onResponse(response, error);
                }
            }
        });
    }
}
