/*
 * Implements the credential network capability over the HMS REST client. initConfig initialises
 * NetworkKit, builds an HTTP client with a custom socket factory, trust manager and hostname
 * verifier, then creates the RestService proxy. get and post pass a NetworkRequest's URL, headers
 * and body to that proxy, run the call, and copy the status code, headers and body into a
 * NetworkResponse. The api field is set only by initConfig, so initConfig must succeed before
 * either request method is used.
 */
package ucs.remote;

import android.content.Context;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import log.LogUtil;
import ssl.PropsX509TrustManager;
import ssl.SSLContextBuilder;
import verifier.SpecialHostnameVerifier;

public final class RemoteRestClient implements NetworkCapability {

    public Context context;
    public RestService api;

    public RemoteRestClient(Context context) {
        this.context = context;
    }

    public void initConfig(int connectTimeOut, int readTimeOut) throws UcsException {
        try {
            NetworkKit.init(context, new NetworkInitCallback());
            HttpClient httpClient = new HttpClient.Builder()
                    .sslSocketFactory(SSLContextBuilder.createSocketFactory(context), new PropsX509TrustManager(context))
                    .connectTimeout(connectTimeOut)
                    .readTimeout(readTimeOut)
                    .hostnameVerifier(new SpecialHostnameVerifier())
                    .build();
            RestClient restClient = new RestClient.Builder().httpClient(httpClient).build();
            api = restClient.create(RestService.class);
        } catch (Exception e) {
            String message = "RemoteRestClient init failed, " + e.getMessage();
            LogUtil.error("RemoteRestClient", message);
            // Any failure during setup, whatever its type, is logged and then raised as
            // UcsException 2001 carrying the original message.
            throw new UcsException(2001L, message);
        }
    }

    public NetworkResponse get(NetworkRequest request) throws IOException {
        NetworkResponse networkResponse = new NetworkResponse();
        Submit<String> submit = api.fetchCredentials(request.getUrl(), request.getHeaders());

        // The call runs synchronously; an IOException from it propagates to the caller.
        Response<String> response = submit.execute();
        networkResponse.setCode(response.getCode());
        networkResponse.setHeaders(response.getHeaders());
        networkResponse.setBody(readBody(response));

        return networkResponse;
    }

    public NetworkResponse post(NetworkRequest request) throws IOException {
        NetworkResponse networkResponse = new NetworkResponse();
        Submit<String> submit = api.postCredentials(request.getUrl(), request.getHeaders(), request.getBody());

        Response<String> response = submit.execute();
        networkResponse.setCode(response.getCode());
        networkResponse.setHeaders(response.getHeaders());
        networkResponse.setBody(readBody(response));

        return networkResponse;
    }

    /**
     * For a non-successful response the body is read from the error body and decoded as UTF-8, so
     * callers get the server's error text in the same body field. For a successful response the
     * string body is used as is.
     */
    public static String readBody(Response<String> response) throws IOException {
        String body;
        if (!response.isSuccessful()) {
            ResponseBody errorBody = response.getErrorBody();
            body = new String(errorBody.bytes(), StandardCharsets.UTF_8);
        } else {
            body = response.getBody();
        }

        return body;
    }
}
