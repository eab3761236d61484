/*
 * Part of the backend stand-in (see Backend.java): the other ways to pay. The payment points and
 * the partner banks per distribution company come from stubs/backend/payment.json (read by
 * InvoiceApi into backend.data "payment"). addFastPayLog records each hand-over to the fast-pay
 * banking app (customer number and channel, from the form body) in backend.data "fastPayLogs".
 */
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PaymentChannelApi implements Area {

    @Override
    public void register(Backend backend) {
        backend.on("POST", "api/CustomerOperation/addFastPayLog", request -> {
            Map<String, String> form = Backend.parseQuery(request.body);
            String channel = form.getOrDefault("channel", "");
            if (channel.isEmpty()) {
                return Reply.error(400, "Kanal bilgisi eksik.");
            }
            ObjectNode log = backend.data.withArray("fastPayLogs").addObject();
            log.put("customerNumber", form.getOrDefault("customerno", ""));
            log.put("channel", channel);
            log.put("time", LocalDateTime.now().toString());
            return Reply.ok(result(String.valueOf(backend.data.withArray("fastPayLogs").size())));
        });

        backend.on("GET", "api/CustomerOperation/getPaymentChannels", request ->
                Reply.ok(result(backend.data.path("payment").path("paymentChannels"))));

        backend.on("GET", "api/common/banklist", request ->
                Reply.ok(result(backend.data.path("payment").path("banks"))));
    }

    private static Map<String, Object> result(Object resultObject) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isSuccess", true);
        result.put("message", null);
        result.put("resultObject", resultObject);
        return result;
    }
}
