/*
 * Part of the backend stand-in (see Backend.java): the "read your meter, get your bill" service
 * (ReadyFly). ReadyFly/get tells the app whether the logged-in customer may use it, which shows or
 * hides its entry in the "other" menu: a customer with "readyFly": true in the seed may.
 */
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

public final class BillForMobileApi implements Area {
    @Override
    public void register(Backend backend) {
        backend.on("GET", "api/ReadyFly/get", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, "Oturumunuz sona ermiştir.");
            }
            return Reply.ok(customer.path("readyFly").asBoolean(false));
        });
    }
}
