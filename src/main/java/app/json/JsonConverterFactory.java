/*
 * Adapter factory that sends request beans as JSON through JsonRequestBodyConverter and parses
 * JSON responses into the requested class through JsonResponseBodyConverter.
 */
package app.json;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class JsonConverterFactory extends com.huawei.agconnect.https.Adapter.Factory {
    @Override
    public final <F> com.huawei.agconnect.https.Adapter<F, RequestBody> requestBodyAdapter() {
        return new JsonRequestBodyConverter<>();
    }

    @Override
    public final <T> com.huawei.agconnect.https.Adapter<ResponseBody, T> responseBodyAdapter(Class<T> type) {
        return new JsonResponseBodyConverter<>(type);
    }
}
