/*
 * Part of the backend stand-in (see Backend.java): the push user id. After login the app asks
 * for the id under which the push SDK knows the customer (MainActivity.registerObsalioUser); it is
 * a hash of the customer number, the same every time for the same customer.
 */
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationsApi implements Area {
    @Override
    public void register(Backend backend) {
        backend.on("GET", "api/notifications/hashkey", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, "Oturumunuz sona ermiştir.");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("isSuccess", true);
            result.put("message", null);
            result.put("resultObject", hashKey(customer.path("customerNumber").asText()));
            return Reply.ok(result);
        });
    }

    /** The push user id of a customer: the hex SHA-256 of the customer number. */
    static String hashKey(String customerNumber) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(customerNumber.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
