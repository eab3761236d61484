package app.json;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Sends requests as form bodies while still reading responses as JSON.
 */
public final class FormConverterFactory extends com.huawei.agconnect.https.a_2.a_3 {
    @Override
    public final <F> com.huawei.agconnect.https.a_2<F, RequestBody> a() {
        return new FormBodyConverter<>();
    }

    @Override
    public final <T> com.huawei.agconnect.https.a_2<ResponseBody, T> b(Class<T> type) {
        return new JsonResponseBodyConverter<>(type);
    }
}
