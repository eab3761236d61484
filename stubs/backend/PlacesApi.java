/*
 * Part of the backend stand-in (see Backend.java): the place search the map screens call (the
 * maps API's place autocomplete and place details, answered without the app's envelope). The
 * places are the "places" of stubs/backend/appointments.json: autocomplete lists those whose
 * description contains the typed text (any letter case), details gives a place's location.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Locale;

public final class PlacesApi implements Area {
    private static final Locale TURKISH = new Locale("tr", "TR");

    @Override
    public void register(Backend backend) {
        JsonNode places;
        try {
            places = backend.seed("appointments").path("places");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        backend.on("GET", "maps/api/place/autocomplete/json", request -> {
            // The key is ignored and empty input gives ZERO_RESULTS here; the Places API answers
            // REQUEST_DENIED without a valid key and INVALID_REQUEST without input.
            String input = request.param("input").trim().toLowerCase(TURKISH);
            ObjectNode answer = backend.mapper.createObjectNode();
            ArrayNode predictions = answer.putArray("predictions");
            for (JsonNode place : places) {
                if (!input.isEmpty() && place.path("description").asText().toLowerCase(TURKISH).contains(input)) {
                    predictions.addObject().put("description", place.path("description").asText()).put("place_id", place.path("place_id").asText());
                }
            }
            answer.put("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
            return Reply.raw("application/json; charset=utf-8", backend.mapper.writeValueAsString(answer));
        });

        backend.on("GET", "maps/api/place/details/json", request -> {
            ObjectNode answer = backend.mapper.createObjectNode();
            for (JsonNode place : places) {
                if (place.path("place_id").asText().equals(request.param("placeid"))) {
                    // Only geometry.location is filled, unlike the Places API's fuller result with
                    // name and address fields.
                    ObjectNode location = answer.putObject("result").putObject("geometry").putObject("location");
                    location.put("lat", place.path("lat").asDouble());
                    location.put("lng", place.path("lng").asDouble());
                }
            }
            answer.put("status", answer.has("result") ? "OK" : "NOT_FOUND");
            return Reply.raw("application/json; charset=utf-8", backend.mapper.writeValueAsString(answer));
        });
    }
}
