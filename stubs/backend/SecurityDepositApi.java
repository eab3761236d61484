/*
 * Part of the backend stand-in (see Backend.java): the security deposit ("güvence bedeli") of a
 * new subscription, for the moving guide's calculator and the appointment screens. The contract
 * number must have 10 digits and start with 4; the deposit is the amount of the tariff group
 * (Kondigr) in moving.json, and the tax is the stamp tax on it at moving.json's rate.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SecurityDepositApi implements Area {
    @Override
    public void register(Backend backend) {
        JsonNode moving;
        try {
            moving = backend.seed("moving");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        backend.on("POST", "api/securitydeposit/calcdeposit", request -> {
            if (!request.field("ContractNumber").matches("4\\d{9}")) {
                String message = "Sözleşme numarası 4 ile başlayan 10 haneli bir sayı olmalıdır.";
                return Reply.error(400, result(false, message, null), message);
            }
            JsonNode amount = moving.path("securityDeposits").get(request.field("Kondigr"));
            if (amount == null) {
                return Reply.ok(result(false, "Seçtiğiniz abone grubu için güvence bedeli hesaplanamadı.", null));
            }
            double deposit = amount.asDouble();
            double tax = Math.round(deposit * moving.path("stampTaxRate").asDouble() * 100) / 100.0;
            Map<String, Object> calculation = new LinkedHashMap<>();
            calculation.put("depositAmount", deposit);
            calculation.put("taxAmount", tax);
            calculation.put("message", "");
            return Reply.ok(result(true, "", calculation));
        });
    }

    private static Map<String, Object> result(boolean success, String message, Object resultObject) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isSuccess", success);
        result.put("message", message);
        result.put("resultObject", resultObject);
        return result;
    }
}
