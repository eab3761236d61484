/*
 * Part of the backend stand-in (see Backend.java): the monthly budget alarm of an installation.
 * Only the logged-in customer can read or set the budget of one of their installations (the
 * seed's customers[].installations[]); an installation without a budget has 0.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

public final class AlarmApi implements Area {
    @Override
    public void register(Backend backend) {
        backend.on("GET", "api/alarms/budget", request -> {
            ObjectNode installation = installation(request, request.param("CustomerNumber"), request.param("InstallationNumber"));
            if (installation == null) {
                return request.customer() == null ? Reply.error(401, "Oturumunuz sona ermiştir.") : Reply.error(404, "Tesisat bulunamadı.");
            }
            return Reply.ok(Map.of("isSuccess", true, "resultObject", installation.path("budget").asInt()));
        });
        backend.on("POST", "api/alarms/budget", request -> {
            ObjectNode installation = installation(request, request.field("customerNumber"), request.field("installationNumber"));
            if (installation == null) {
                return request.customer() == null ? Reply.error(401, "Oturumunuz sona ermiştir.") : Reply.error(404, "Tesisat bulunamadı.");
            }
            installation.put("budget", request.json().path("budget").asInt());
            return Reply.ok(Map.of("isSuccess", true, "resultObject", true));
        });
    }

    /** The installation, if the customer is the logged-in one and owns it. */
    private static ObjectNode installation(Request request, String customerNumber, String installationNumber) {
        ObjectNode customer = request.customer();
        if (customer == null || !customer.path("customerNumber").asText().equals(customerNumber)) {
            return null;
        }
        for (JsonNode installation : customer.path("installations")) {
            if (installation.path("installationNumber").asText().equals(installationNumber)) {
                return (ObjectNode) installation;
            }
        }
        return null;
    }
}
