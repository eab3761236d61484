/*
 * Reads a response body fully as a string and fills a new instance of the configured class from it
 * through JsonDeserializer.fromJson. A null body and each parsing or reflection failure are
 * reported as IOException.
 */
package app.json;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;

public final class JsonResponseBodyConverter<T> implements com.huawei.agconnect.https.Adapter {
    private final Class<T> type;

    @Override
    public final Object adapter(Object responseBody) throws IOException {
        if (responseBody == null) {
            throw new IOException("responseBody is null");
        }
        ResponseBody responseBodyInner = (ResponseBody) responseBody;
        // string() consumes the whole body, so a response can be read this way only once.
        String body = responseBodyInner.string();
        try {
            return JsonDeserializer.fromJson(type, body);
        } catch (JSONException e) {
            throw new IOException("the response is not json");
        } catch (IllegalAccessException e) {
            throw new IOException("IllegalAccessException:", e);
        } catch (InstantiationException e) {
            throw new IOException("InstantiationException", e);
        }
    }

    public JsonResponseBodyConverter(Class<T> type) {
        this.type = type;
    }
}
