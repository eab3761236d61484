/*
 * Runs in the three AsyncTask stages. onPreExecute may open a dialog on the main thread,
 * doInBackground makes the blocking call on a worker thread, and onPostExecute closes the dialog,
 * checks the reply for server state and only then calls the callback. The dialog is the only
 * mutable state: it is created in the first stage and dismissed in the last. The context's
 * application must be a MyApplication, because doInBackground casts to it to get the HTTP client.
 */
package network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import events.AuthenticationFailedEvent;
import events.MaintenanceEvent;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one request to a URL string (ApiRequests.buildApiUrl) and hands the reply body to the
 * callback on the main thread as Message.obj, a String that is "" when the request failed.
 * execute(url) sends a GET, execute(url, "POST", jsonBody) a POST with the JSON body. The request
 * goes through the application's HTTP client, which adds the session token. A reply that reports
 * maintenance or a rejected session also posts MaintenanceEvent or AuthenticationFailedEvent.
 * A progress dialog is shown while the request runs, unless the flag passed is false or 0.
 */
public class ServiceRequestTask extends AsyncTask<Object, String, String> {
    /**
     * Every POST body is sent with this UTF-8 JSON content type, whatever text the caller passes.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Context context;
    private final ResponseCallback callback;
    private final boolean showProgress;
    private ProgressDialog progressDialog;

    public ServiceRequestTask(Context context, ResponseCallback callback) {
        this(context, callback, true);
    }

    /**
     * Any non-zero int counts as true, so both 1 and -1 show the dialog.
     */
    public ServiceRequestTask(Context context, ResponseCallback callback, int showProgress) {
        this(context, callback, showProgress != 0);
    }

    public ServiceRequestTask(Context context, ResponseCallback callback, boolean showProgress) {
        this.context = context;
        this.callback = callback;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        // A dialog needs an activity window, so other contexts run the request without one.
        if (showProgress && context instanceof Activity) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.loading_str));
            // Not cancelable, so the back key cannot close the dialog while the request runs; only
            // onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(Object... params) {
        // params[0] must be the URL String. This runs on the worker thread.
        Request.Builder request = new Request.Builder().url((String) params[0]);
        // Only a second argument equal to POST, in any case, adds a body. Any other value, or
        // none, leaves the builder at OkHttp's default GET.
        if (params.length > 1 && "POST".equalsIgnoreCase((String) params[1])) {
            // A missing or null third argument posts an empty body rather than none; for example,
            // execute(url, "post") sends an empty JSON POST.
            String body = params.length > 2 && params[2] != null ? params[2].toString() : "";
            request.post(RequestBody.create(JSON, body));
        }
        MyApplication application = (MyApplication) context.getApplicationContext();
        // try-with-resources closes the response, releasing its connection, even when reading the
        // body throws.
        try (Response response = application.getHttpClient().newCall(request.build()).execute()) {
            // The status code is not checked here. An error reply's body is returned like a
            // success, and only postServerEvents looks inside it.
            return response.body() != null ? response.body().string() : "";
        } catch (IOException e) {
            // A network failure becomes the same empty string as a reply without a body.
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The server-state events are posted before the callback sees the reply.
        postServerEvents(result);
        // Message.obtain takes a message from the global pool instead of allocating a new one.
        Message message = Message.obtain();
        message.obj = result;
        callback.onResponse(message);
    }

    private static void postServerEvents(String result) {
        // An empty reply posts nothing. Without this check, new JSONObject would throw on it.
        if (result.isEmpty()) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(result);
            // Maintenance is checked first, so a reply that has isMaintenance true and statusCode
            // 401 posts only MaintenanceEvent.
            if (reply.optBoolean("isMaintenance")) {
                EventBus.getDefault().post(new MaintenanceEvent());
            } else if (reply.optInt("statusCode") == 401) {
                EventBus.getDefault().post(new AuthenticationFailedEvent());
            }
        } catch (JSONException e) {
            // A reply that is not a JSON object carries no server state.
        }
    }
}
