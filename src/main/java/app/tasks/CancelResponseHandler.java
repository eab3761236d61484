package app.tasks;

import network.ResponseCallback;

/**
 * Reply handler of an appointment cancel request; position is the list row the request is for.
 */
public abstract class CancelResponseHandler implements ResponseCallback {
    /**
     * Public and mutable; it has to hold the row's index before the reply arrives, so that the
     * reply is matched to the right row.
     */
    public int position;
}
