/*
 * Adds no behaviour of its own. Both constructors pass callback::handleMessage to
 * ServiceRequestTask, so the reply reaches handleMessage by way of onResponse.
 */
package network;

import android.content.Context;

/**
 * The request task of the screens before login (pre-login validation, login, password reset).
 * It sends like ServiceRequestTask and hands the reply to a MessageHandlerCallback.
 */
public class PreLoginAsyncTask extends ServiceRequestTask {

    public PreLoginAsyncTask(Context context, MessageHandlerCallback callback) {
        // Shows the progress dialog by default.
        this(context, callback, true);
    }

    public PreLoginAsyncTask(Context context, MessageHandlerCallback callback, boolean showProgress) {
        super(context, callback::handleMessage, showProgress);
    }
}
