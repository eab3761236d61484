/*
 * Its single method receives the Message that onPostExecute builds on the main thread.
 */
package network;

import android.os.Message;

/**
 * Receives the reply of a ServiceRequestTask. Message.obj holds the reply body as a String, or ""
 * when the request failed.
 */
public interface ResponseCallback {
    void onResponse(Message msg);
}
