/*
 * Adapts Volley's HTTP layer to OkHttp. It copies the request's URL and headers into an OkHttp
 * call and runs the call synchronously on Volley's calling thread. It then wraps the status,
 * headers and body stream back into Volley's HttpResponse.
 */
package com.obsalio;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Lets Volley download the push pictures with OkHttp when OkHttp is on the class path. The
 * pictures are plain GET requests.
 */
class OkHttpStack extends BaseHttpStack {

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // No method or body is set, so OkHttp sends a GET.
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // Added after the request's own headers, so on a name clash the additional value wins, and
        // header() then sets each name once.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }

        Response response = client.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        for (String name : response.headers().names()) {
            // For a repeated header, response.header returns only its last value.
            responseHeaders.add(new Header(name, response.header(name)));
        }
        ResponseBody body = response.body();
        // contentLength is -1 when the length is unknown, and that value is passed on unchanged.
        return new HttpResponse(response.code(), responseHeaders, (int) body.contentLength(), body.byteStream());
    }
}
