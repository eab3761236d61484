/*
 * Part of the backend stand-in (see Backend.java): changing a contract between the single-time
 * ("Tek Zaman") and the three-time ("Çok Zaman") tariff. The tariff of each installation is in
 * stubs/backend/myaccount.json (installations[].tariff), the prices per contract group in its
 * tariffPrices.
 *
 * tariff/summary gives the tariff of the logged-in customer's contract; CheckCustomerReturnText
 * answers "true" when installation, contract and account belong together and no change of that
 * installation is open yet. The change is confirmed with the code that sms/sendActivationSms
 * (DischargeApi) sends: sms/validateSmsCode checks it. tariff/step1 gives the prices of the other
 * tariff; tariff/createTicket takes the application (once per confirmed code) and answers its
 * number; the application stays open under "tariffTickets".
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TariffApi implements Area {
    private static final String SINGLE = "Tek Zaman";
    private static final String MULTI = "Çok Zaman";

    @Override
    public void register(Backend backend) {
        JsonNode seed;
        JsonNode contracts;
        try {
            seed = backend.seed("myaccount");
            contracts = backend.seed("contracts");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        backend.on("GET", "api/tariff/summary", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, MyAccountApi.NO_SESSION);
            }
            String installation = installationOf(customer, contracts, "contractNumber", request.param("contractNumber"));
            if (installation == null) {
                return Reply.error(404, "Sözleşme bulunamadı.");
            }
            return Reply.ok(Map.of("tariffItem", summary(customer, contracts, seed, installation)));
        });

        backend.on("GET", "api/tariff/CheckCustomerReturnText", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, MyAccountApi.NO_SESSION);
            }
            String installation = request.param("installationNumber");
            if (!installation.equals(installationOf(customer, contracts, "contractNumber", request.param("contractNumber")))
                    || !contracts.path(installation).path("accountNumber").asText().equals(request.param("accountNumber"))) {
                return Reply.error(404, "Tesisat ve sözleşme bilgileri uyuşmamaktadır.");
            }
            JsonNode open = openTicket(backend, installation);
            if (open != null) {
                return Reply.error(400, "Bu tesisat için devam eden bir tarife değişikliği başvurunuz bulunmaktadır. Başvuru numaranız: "
                        + open.path("applicationNo").asText());
            }
            return Reply.ok("true");
        });

        backend.on("POST", "api/sms/validateSmsCode", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, MyAccountApi.NO_SESSION);
            }
            ObjectNode confirmations = backend.data.with("confirmations");
            for (Map.Entry<String, JsonNode> entry : (Iterable<Map.Entry<String, JsonNode>>) confirmations::fields) {
                if (entry.getValue().path("customerNumber").asText().equals(customer.path("customerNumber").asText())
                        && entry.getValue().path("purpose").asText().equals(DischargeApi.PURPOSE)
                        && entry.getValue().path("smsCode").asText().equals(request.param("smsCode").trim())) {
                    confirmations.remove(entry.getKey());
                    customer.put("tariffCodeConfirmed", true);
                    return Reply.ok(true);
                }
            }
            return Reply.error(400, "Girdiğiniz doğrulama kodu hatalıdır.");
        });

        backend.on("POST", "api/tariff/step1", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, MyAccountApi.NO_SESSION);
            }
            String installation = MyAccountApi.text(request.json().path("TariffItem"), "Installation");
            if (installationOf(customer, contracts, "installation", installation) == null) {
                return Reply.error(404, "Tesisat bulunamadı.");
            }
            Map<String, Object> summary = summary(customer, contracts, seed, installation);
            JsonNode prices = seed.path("tariffPrices").path(String.valueOf(summary.get("contractType")));
            JsonNode ranges = seed.path("tariffRanges");
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("tariffT1Range", ranges.path(0).asText());
            offer.put("tariffT2Range", ranges.path(1).asText());
            offer.put("tariffT3Range", ranges.path(2).asText());
            offer.put("allDayPriceForSingleTimeSection", prices.path("single").asDouble());
            offer.put("allDayPriceFirst", prices.path("day").asDouble());
            offer.put("allDayPriceSecond", prices.path("peak").asDouble());
            offer.put("allDayPriceThird", prices.path("night").asDouble());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("tariffItem", summary);
            result.put("singleTimeTariff", offer);
            return Reply.ok(result);
        });

        backend.on("POST", "api/tariff/createTicket", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, MyAccountApi.NO_SESSION);
            }
            JsonNode values = request.json().path("ticketInputValues");
            String installation = MyAccountApi.text(values, "InstallationNumber");
            if (!customer.path("customerNumber").asText().equals(MyAccountApi.text(values, "CustomerNumber"))
                    || installationOf(customer, contracts, "installation", installation) == null) {
                return Reply.error(404, "Tesisat bulunamadı.");
            }
            if (!customer.path("tariffCodeConfirmed").asBoolean()) {
                return Reply.error(400, "Lütfen telefonunuza gönderilen doğrulama kodunu onaylayınız.");
            }
            if (openTicket(backend, installation) != null) {
                return Reply.error(400, "Bu tesisat için devam eden bir tarife değişikliği başvurunuz bulunmaktadır.");
            }
            customer.put("tariffCodeConfirmed", false);
            String current = seed.path("installations").path(installation).path("tariff").path("timeType").asText();
            ObjectNode ticket = backend.data.withArray("tariffTickets").addObject();
            ticket.put("applicationNo", String.valueOf(3000001 + backend.data.withArray("tariffTickets").size() - 1));
            ticket.put("customerNumber", customer.path("customerNumber").asText());
            ticket.put("installationNumber", installation);
            ticket.put("accountNumber", MyAccountApi.text(values, "AccountNumber"));
            ticket.put("categoryId", MyAccountApi.text(values, "CategoryId"));
            ticket.put("fromTimeType", current);
            ticket.put("toTimeType", SINGLE.equals(current) ? MULTI : SINGLE);
            ticket.put("date", LocalDateTime.now().withNano(0).toString());
            MyAccountApi.log(customer, "Tarife", "CHANGE_TARIFF", installation + " tesisatı için " + ticket.path("toTimeType").asText()
                    + " tarifeye geçiş başvurusu yapıldı.");
            return Reply.ok(ticket.path("applicationNo").asText());
        });
    }

    /** The customer's installation whose contract field (contractNumber, or "installation" for the number itself) has the value; null if none. */
    private static String installationOf(ObjectNode customer, JsonNode contracts, String field, String value) {
        for (JsonNode installation : customer.path("installations")) {
            String number = installation.path("installationNumber").asText();
            String own = "installation".equals(field) ? number : contracts.path(number).path(field).asText();
            if (!value.isEmpty() && own.equals(value)) {
                return number;
            }
        }
        return null;
    }

    /** The tariff of the installation as the app reads it (TariffItem). */
    private static Map<String, Object> summary(ObjectNode customer, JsonNode contracts, JsonNode seed, String installation) {
        JsonNode contract = contracts.path(installation);
        JsonNode tariff = seed.path("installations").path(installation).path("tariff");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("customerNumber", customer.path("customerNumber").asText());
        item.put("contractType", tariff.path("contractType").asText());
        item.put("term", tariff.path("term").asText());
        item.put("timeType", tariff.path("timeType").asText());
        item.put("type", tariff.path("type").asText());
        item.put("installation", installation);
        item.put("contractNumber", contract.path("contractNumber").asText());
        item.put("kodigr", tariff.path("kodigr").asText());
        item.put("termKod", tariff.path("termKod").asText());
        item.put("contractAccountNumber", contract.path("contractAccountNumber").asText());
        item.put("adress", contract.path("address").asText() + " " + contract.path("ilce_ADI").asText() + " / " + contract.path("iL_ADI").asText());
        item.put("stagruver", tariff.path("stagruver").asText());
        item.put("mobilePhoneNumber", customer.path("phone").asText());
        item.put("customerMail", customer.path("mail").asText());
        item.put("activeKod", tariff.path("activeKod").asText());
        return item;
    }

    private static JsonNode openTicket(Backend backend, String installation) {
        for (JsonNode ticket : backend.data.withArray("tariffTickets")) {
            if (ticket.path("installationNumber").asText().equals(installation)) {
                return ticket;
            }
        }
        return null;
    }
}
