/*
 * Part of the backend stand-in (see Backend.java): customer operations. insertKvkkLog records
 * that a customer opened a menu whose personal-data notice applies (with the identity number when
 * the app sends one, and the logged-in customer); the log is kept under "kvkkLogs".
 * savecollecteddata stores the contact details and permissions the customer confirmed (identity
 * number, phones, e-mail, e-archive and campaign permissions) on the logged-in customer (a customer
 * number sent with them must be that customer's).
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomerOperationApi implements Area {
    @Override
    public void register(Backend backend) {
        backend.on("POST", "api/CustomerOperation/insertKvkkLog", request -> {
            String menu = request.field("MenuName");
            if (menu.isEmpty()) {
                return Reply.error(400, result(false, "Menü adı boş olamaz."), "Menü adı boş olamaz.");
            }
            ObjectNode log = backend.data.withArray("kvkkLogs").addObject();
            log.put("menuName", menu);
            log.put("tckVkn", request.field("TckVkn"));
            ObjectNode customer = request.customer();
            log.put("customerNumber", customer == null ? "" : customer.path("customerNumber").asText());
            return Reply.ok(result(true, null));
        });

        backend.on("POST", "api/customeroperation/savecollecteddata", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, "Oturumunuz sona ermiştir.");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            String number = request.field("customerNumber");
            if (!number.isEmpty() && !customer.path("customerNumber").asText().equals(number)) {
                answer.put("isSucceed", false);
                answer.put("errorMessage", "Müşteri bilgisi bulunamadı.");
                return Reply.ok(answer);
            }
            JsonNode body = request.json();
            if (!request.field("NationalIdentifier").isEmpty()) {
                customer.put(customer.path("customerType").asText().equals("2") ? "taxNumber" : "citizenNumber", request.field("NationalIdentifier"));
            }
            if (!request.field("MobilePhone").isEmpty()) {
                customer.put("phone", request.field("MobilePhone").replaceAll("\\D", ""));
            }
            customer.put("landLinePhone", request.field("LandLinePhone").replaceAll("\\D", ""));
            customer.put("mail", request.field("EMailAddress"));
            ObjectNode permissions = customer.putObject("permissions");
            body.fields().forEachRemaining(field -> {
                if (field.getKey().endsWith("Approval")) {
                    permissions.set(field.getKey(), field.getValue());
                }
            });
            answer.put("isSucceed", true);
            answer.put("errorMessage", null);
            return Reply.ok(answer);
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
