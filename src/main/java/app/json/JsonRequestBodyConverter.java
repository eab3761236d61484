/*
 * Serializes a request bean to JSON with JsonSerializer and wraps it as an application/json UTF-8
 * request body. Serialization failures are turned into IOException.
 */
package app.json;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public final class JsonRequestBodyConverter<Request> implements com.huawei.agconnect.https.Adapter {
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public final Object adapter(Object requestBean) throws IOException {
        try {
            String jsonData = new JsonSerializer().serialize(requestBean);
            return RequestBody.create(mediaType, jsonData);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
