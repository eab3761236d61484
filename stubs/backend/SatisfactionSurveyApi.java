/*
 * Part of the backend stand-in (see Backend.java): the customer satisfaction survey (menus,
 * after a payment, a subscription or a move-out). An answer is kept under "satisfactionSurveys"
 * with its channel, the three 1-5 ratings, the chosen uses and the free text; a rating outside
 * 1-5 is refused with a message.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SatisfactionSurveyApi implements Area {
    @Override
    public void register(Backend backend) {
        backend.on("POST", "api/survey/satisfaction", request -> {
            JsonNode body = request.json();
            for (String answer : new String[]{"Anwser1", "Anwser2", "Anwser3"}) {
                int rating = body.path(answer).asInt(0);
                if (body.has(answer) && (rating < 1 || rating > 5)) {
                    return Reply.error(400, result(false, "Lütfen tüm soruları 1 ile 5 arasında puanlayınız."), "Geçersiz puan");
                }
            }
            ObjectNode saved = backend.data.withArray("satisfactionSurveys").addObject();
            saved.put("channel", request.field("Channel"));
            saved.put("customerNumber", request.field("CustomerNumber"));
            for (String answer : new String[]{"Anwser1", "Anwser2", "Anwser3"}) {
                if (body.has(answer)) {
                    saved.put(answer, body.path(answer).asInt());
                }
            }
            saved.put("Anwser4", request.field("Anwser4"));
            saved.put("Anwser5", request.field("Anwser5"));
            return Reply.ok(result(true, "Anketimize katılımınız için teşekkür ederiz."));
        });
    }

    private static Map<String, Object> result(boolean success, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isSuccess", success);
        result.put("message", message);
        result.put("resultObject", null);
        return result;
    }
}
