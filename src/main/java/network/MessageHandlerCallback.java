/*
 * Has one method, handleMessage, which PreLoginAsyncTask adapts to ResponseCallback through a
 * method reference.
 */
package network;

import android.os.Message;

/**
 * Receives the reply of a PreLoginAsyncTask. Message.obj holds the reply body as a String, or ""
 * when the request failed.
 */
public interface MessageHandlerCallback {
    void handleMessage(Message msg);
}
