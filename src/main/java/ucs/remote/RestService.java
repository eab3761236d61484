package ucs.remote;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;

import java.util.Map;

/**
 * REST interface that RestClient.create turns into a proxy; GET and POST carry no path here, each
 * call gives its full address and headers.
 */
public interface RestService {
    @GET
    Submit<String> fetchCredentials(@Url String url, @HeaderMap Map<String, String> headers);
    @POST
    Submit<String> postCredentials(@Url String url, @HeaderMap Map<String, String> headers, @Body String body);
}
