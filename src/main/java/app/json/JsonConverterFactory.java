package app.json;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Pairs the JSON request body converter with the JSON response converter for the given result
 * type.
 */
public final class JsonConverterFactory extends com.huawei.agconnect.https.a_2.a_3 {
    @Override
    public final <F> com.huawei.agconnect.https.a_2<F, RequestBody> a() {
        return new JsonRequestBodyConverter<>();
    }

    @Override
    public final <T> com.huawei.agconnect.https.a_2<ResponseBody, T> b(Class<T> type) {
        return new JsonResponseBodyConverter<>(type);
    }
}
