/*
 * Adapter factory that pairs form-encoded request bodies from FormBodyConverter with JSON response
 * parsing by JsonResponseBodyConverter into the requested class.
 */
package app.json;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class FormConverterFactory extends com.huawei.agconnect.https.Adapter.Factory {
    @Override
    public final <F> com.huawei.agconnect.https.Adapter<F, RequestBody> requestBodyAdapter() {
        return new FormBodyConverter<>();
    }

    @Override
    public final <T> com.huawei.agconnect.https.Adapter<ResponseBody, T> responseBodyAdapter(Class<T> type) {
        return new JsonResponseBodyConverter<>(type);
    }
}
