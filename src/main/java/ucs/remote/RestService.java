package ucs.remote;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.POST;

/**
 * REST interface that RestClient.create turns into a proxy; GET and POST carry no path here.
 */
public interface RestService {
    @GET
    Submit<String> fetchCredentials();
    @POST
    Submit<String> postCredentials();
}
