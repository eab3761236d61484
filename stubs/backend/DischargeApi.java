/*
 * Part of the backend stand-in (see Backend.java): closing a subscription (move-out, "tahliye").
 * discharge/get lists the logged-in customer's installations (seed customers[].installations[],
 * details from contracts.json and moving.json), ten a page, filtered by a keyword; a page past the
 * end answers 404. An installation with open debt is "B" (may go on or pay first), one without is
 * "X", one whose move-out is already requested is "T" and can't be requested again.
 * iban/post checks an IBAN (the app sends it without "TR"): country TR, 26 characters, mod-97.
 * sms/sendActivationSms sends the customer a confirmation code by SMS (PreLoginApi), and
 * discharge/post takes the request with that code: a date from today to 14 days on, a weekday, a
 * valid IBAN or PTT, and an e-mail address. The request is kept under "discharges".
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DischargeApi implements Area {
    static final String PURPOSE = "discharge";
    private static final int PAGE_SIZE = 10;
    private static final Locale TURKISH = new Locale("tr", "TR");
    private static final String NO_SESSION = "Oturumunuz sona ermiştir.";

    @Override
    public void register(Backend backend) {
        JsonNode contracts;
        JsonNode moving;
        try {
            contracts = backend.seed("contracts");
            moving = backend.seed("moving");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        backend.on("GET", "api/discharge/get", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String keyword = request.param("keyword").toLowerCase(TURKISH);
            List<Map<String, Object>> matching = new ArrayList<>();
            for (JsonNode installation : customer.path("installations")) {
                Map<String, Object> item = item(backend, contracts, moving, installation.path("installationNumber").asText());
                if (keyword.isEmpty() || matches(item, keyword)) {
                    matching.add(item);
                }
            }
            int page = Math.max(1, request.param("PageIndex").isEmpty() ? 1 : Integer.parseInt(request.param("PageIndex")));
            int from = (page - 1) * PAGE_SIZE;
            if (from >= matching.size()) {
                return Reply.error(404, "Tesisat bulunamadı.");
            }
            return Reply.ok(Map.of("anlageDetail", matching.subList(from, Math.min(matching.size(), from + PAGE_SIZE))));
        });

        backend.on("POST", "api/iban/post", request -> {
            if (request.customer() == null) {
                return Reply.error(401, NO_SESSION);
            }
            if (!validIban(fullIban(request.field("IbanNo")))) {
                return Reply.error(400, result(false, "Girdiğiniz IBAN geçerli değildir. Lütfen kontrol ediniz."), "Geçersiz IBAN");
            }
            return Reply.ok(result(true, ""));
        });

        backend.on("POST", "api/sms/sendActivationSms", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            PreLoginApi.startConfirmation(backend, customer, PURPOSE, "");
            return Reply.ok(result(true, "Doğrulama kodunuz gönderildi."));
        });

        backend.on("POST", "api/discharge/post", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String token = confirmationToken(backend, customer);
            if (token == null || !request.field("SmsCode").equals(backend.data.with("confirmations").path(token).path("smsCode").asText())) {
                return failure("Doğrulama kodu hatalı.");
            }
            String anlage = request.field("Anlage");
            JsonNode contract = contracts.path(anlage);
            if (!owns(customer, anlage) || !contract.path("accountNumber").asText().equals(request.field("Buag"))) {
                return failure("Tesisat bulunamadı.");
            }
            if (discharge(backend, anlage) != null) {
                return failure("Bu tesisat için tahliye başvurunuz bulunmaktadır.");
            }
            String problem = checkDate(request.field("TahliyeTarihi"));
            if (problem == null && !("PTT".equals(request.field("IbanName")) && request.field("Iban").isEmpty())
                    && !validIban(request.field("Iban"))) {
                problem = "Girdiğiniz IBAN geçerli değildir. Lütfen kontrol ediniz.";
            }
            if (problem == null && !request.field("Email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]{2,}")) {
                problem = "Lütfen geçerli bir e-posta adresi giriniz.";
            }
            if (problem != null) {
                return failure(problem);
            }
            backend.data.with("confirmations").remove(token);
            ObjectNode saved = backend.data.objectNode();
            saved.put("customerNumber", customer.path("customerNumber").asText());
            for (String field : new String[]{"Anlage", "Buag", "Sozlesme", "TahliyeTarihi", "Iban", "IbanName", "Email"}) {
                saved.put(field, request.field(field));
            }
            backend.data.withArray("discharges").add(saved);
            return Reply.ok(result(true, "Tahliye başvurunuz alınmıştır."));
        });
    }

    /** One row of the list, as the app's AnlageDetailItem reads it. */
    private static Map<String, Object> item(Backend backend, JsonNode contracts, JsonNode moving, String anlage) {
        JsonNode contract = contracts.path(anlage);
        JsonNode details = moving.path("installations").path(anlage);
        double debt = InvoiceApi.unpaid(backend, contract.path("accountNumber").asText());
        JsonNode discharge = discharge(backend, anlage);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("anlage", anlage);
        item.put("buag", contract.path("accountNumber").asText());
        item.put("contract", contract.path("contractNumber").asText());
        item.put("ilce", contract.path("ilce_ADI").asText());
        item.put("adres", contract.path("address").asText() + " " + contract.path("ilce_ADI").asText() + " / " + contract.path("iL_ADI").asText());
        item.put("dept", debt);
        item.put("secdep", contract.path("deposit").asDouble());
        item.put("sozguc", details.path("power").asDouble());
        item.put("kondigr", details.path("kondigr").asText());
        item.put("ibans", details.path("ibans"));
        item.put("email", "");
        item.put("success", discharge != null ? "T" : debt > 0 ? "B" : "X");
        item.put("msg", discharge != null ? "Tahliye başvurusu alındı: " + discharge.path("TahliyeTarihi").asText() : "");
        return item;
    }

    private static boolean matches(Map<String, Object> item, String keyword) {
        for (String field : new String[]{"anlage", "buag", "contract", "ilce", "adres"}) {
            if (String.valueOf(item.get(field)).toLowerCase(TURKISH).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean owns(ObjectNode customer, String anlage) {
        for (JsonNode installation : customer.path("installations")) {
            if (installation.path("installationNumber").asText().equals(anlage)) {
                return true;
            }
        }
        return false;
    }

    /** The move-out requested for the installation, or null. */
    static JsonNode discharge(Backend backend, String anlage) {
        for (JsonNode discharge : backend.data.withArray("discharges")) {
            if (discharge.path("Anlage").asText().equals(anlage)) {
                return discharge;
            }
        }
        return null;
    }

    private static String confirmationToken(Backend backend, ObjectNode customer) {
        for (Map.Entry<String, JsonNode> entry : (Iterable<Map.Entry<String, JsonNode>>) () -> backend.data.with("confirmations").fields()) {
            if (entry.getValue().path("customerNumber").asText().equals(customer.path("customerNumber").asText())
                    && entry.getValue().path("purpose").asText().equals(PURPOSE)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** What is wrong with the move-out date (yyyy-MM-dd), or null. */
    static String checkDate(String text) {
        LocalDate date;
        try {
            date = LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return "Lütfen tahliye tarihini seçiniz.";
        }
        LocalDate today = LocalDate.now();
        if (date.isBefore(today) || date.isAfter(today.plusDays(14))) {
            return "Tahliye tarihi bugünden itibaren 15 gün içinde olmalıdır.";
        }
        if (date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return "Seçtiğiniz gün iş günü değildir.";
        }
        return null;
    }

    /** The IBAN the app sends without its "TR", or already whole; spaces dropped, upper case. */
    static String fullIban(String iban) {
        String plain = iban.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
        return plain.matches("[A-Z]{2}.*") ? plain : "TR" + plain;
    }

    /** A Turkish IBAN: TR, 26 characters, digits after the country, and mod-97 of 1. */
    static boolean validIban(String iban) {
        if (!iban.matches("TR\\d{24}")) {
            return false;
        }
        String moved = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : moved.toCharArray()) {
            digits.append(Character.digit(c, 36));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private static Map<String, Object> result(boolean success, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isSuccess", success);
        result.put("message", message);
        return result;
    }

    private static Reply failure(String message) {
        return Reply.error(400, result(false, message), message);
    }
}
