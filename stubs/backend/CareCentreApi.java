/*
 * Part of the backend stand-in (see Backend.java): every customer-care centre, for the care-centre
 * list and map (api/appointments/v2/branches). The centres are the branches of
 * stubs/backend/appointments.json (AppointmentApi), each with its opening days and hours.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CareCentreApi implements Area {
    @Override
    public void register(Backend backend) {
        JsonNode seed;
        try {
            seed = backend.seed("appointments");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        backend.on("GET", "api/appointments/v2/branches", request -> {
            JsonNode hours = seed.path("workingHours");
            List<ObjectNode> centres = new ArrayList<>();
            for (JsonNode branch : seed.path("branches")) {
                ObjectNode centre = (ObjectNode) branch.deepCopy();
                centre.put("description", branch.path("directions").asText());
                centre.put("availableDay", "Pazartesi - Cuma");
                centre.put("availableHour", hours.path("first").asText() + " - " + hours.path("last").asText());
                centre.put("appointable", true);
                centre.put("mobile", false);
                centres.add(centre);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("isSuccess", true);
            result.put("message", null);
            result.put("resultObject", centres);
            return Reply.ok(result);
        });
    }
}
