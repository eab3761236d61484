/*
 * Part of the backend stand-in (see Backend.java): the DASK (earthquake insurance) campaign of the
 * moving guide. The page the app opens in its web view (the campaign link "og5W"), and the log of
 * who opened it (the customer number, empty before login), kept under "daskPageLogs" with the time.
 */
package backend;

import java.time.LocalDateTime;
import java.util.Map;

public final class DaskCampaignApi implements Area {
    @Override
    public void register(Backend backend) {
        backend.on("GET", "og5W", request -> Reply.raw("text/html; charset=utf-8",
                "<!DOCTYPE html><html lang=\"tr\"><head><meta charset=\"utf-8\"><title>DASK Kampanyası</title></head>"
                        + "<body><h1>Zorunlu Deprem Sigortası (DASK)</h1>"
                        + "<p>Yeni adresinize taşınırken DASK poliçenizi yaptırmayı unutmayın. Abonelik başvurunuz için"
                        + " geçerli bir DASK poliçesi gereklidir.</p></body></html>"));

        backend.on("GET", "api/customer/daskPageLog", request -> {
            backend.data.withArray("daskPageLogs").addObject()
                    .put("customerNumber", request.param("customerNumber"))
                    .put("time", LocalDateTime.now().toString());
            return Reply.ok(Map.of("isSuccess", true));
        });
    }
}
