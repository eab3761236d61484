/*
 * Part of the backend stand-in (see Backend.java): applications and complaints. Seed data in
 * stubs/backend/applications.json: the company name, the application categories (C01..C13), the
 * status texts and applications already made, kept in data.applications.
 *
 * ComplaintMember (logged in) and ComplaintGuest file an application of a known category with a
 * name; a member's contract account, when given, must be one of the customer's, and an index
 * objection (C05) on such an account must carry every reading its contract requires. The answer
 * is the new application number (ten digits, starting with 8); the application starts in status
 * E0001 (under evaluation) and keeps the installation number given (tesisatNo); an attached photo
 * (fileBase64) is kept as bytes with its name.
 * RecourseQuery lists the logged-in customer's applications; NonLoginRecourseQuery finds one by
 * its number and the phone number given with it.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ApplicationsApi implements Area {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String NO_SESSION = "Oturumunuz sona ermiştir.";

    @Override
    public void register(Backend backend) {
        JsonNode seed;
        JsonNode contracts;
        try {
            seed = backend.seed("applications");
            contracts = backend.seed("contracts");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ArrayNode applications = backend.data.putArray("applications");
        applications.addAll((ArrayNode) seed.path("applications").deepCopy());

        Backend.Handler complaint = request -> {
            boolean member = request.path.endsWith("complaintmember");
            ObjectNode customer = request.customer();
            if (member && customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String category = request.field("kategori");
            if (!seed.path("categories").has(category)) {
                return Reply.error(400, result(false, "Başvuru konusu seçiniz.", null), "Başvuru konusu seçiniz.");
            }
            if (request.field("adSoyadUnvan").trim().isEmpty()) {
                return Reply.error(400, result(false, "Ad soyad / unvan giriniz.", null), "Ad soyad / unvan giriniz.");
            }
            String account = request.field("sozlesmeHesapNo");
            if (member && !account.isEmpty()) {
                JsonNode contract = null;
                for (JsonNode installation : customer.path("installations")) {
                    JsonNode candidate = contracts.path(installation.path("installationNumber").asText());
                    if (candidate.path("accountNumber").asText().equals(account)) {
                        contract = candidate;
                    }
                }
                if (contract == null) {
                    return Reply.error(400, result(false, "Sözleşme hesap numarası size ait değil.", null), "Sözleşme hesap numarası size ait değil.");
                }
                if (category.equals("C05")) {
                    for (JsonNode field : contract.path("endexRequiredFields")) {
                        String reading = field.asText().equalsIgnoreCase("TCKN") ? "tcknVkn" : field.asText();
                        if (request.field(reading).trim().isEmpty()) {
                            String message = field.asText().toUpperCase(Locale.ROOT) + " değerini giriniz.";
                            return Reply.error(400, result(false, message, null), message);
                        }
                    }
                }
            }
            String number = String.valueOf(8000000001L + applications.size());
            ObjectNode application = applications.addObject();
            application.put("requestNumber", number);
            application.put("customerNumber", member ? customer.path("customerNumber").asText() : "");
            application.put("phone", lastTen(request.field("telefon")));
            application.put("kategori", category);
            application.put("requestDate", LocalDateTime.now().withNano(0).format(ISO));
            application.put("status", "E0001");
            application.put("name", request.field("adSoyadUnvan"));
            application.put("account", account);
            application.put("installation", request.field("tesisatNo"));
            application.put("message", request.field("mesaj"));
            application.put("replyChannel", request.field("donusKanali"));
            application.put("fileName", request.field("fileName"));
            application.put("file", Base64.getMimeDecoder().decode(request.field("fileBase64")));
            return Reply.ok(result(true, null, number));
        };
        backend.on("POST", "api/ComplaintMember", complaint);
        backend.on("POST", "api/ComplaintGuest", complaint);

        backend.on("POST", "api/CustomerOperation/RecourseQuery", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String number = customer.path("customerNumber").asText();
            if (!number.equals(request.field("CustomerNumber"))) {
                return Reply.error(403, "Müşteri bilgisi hatalı.");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonNode application : applications) {
                if (application.path("customerNumber").asText().equals(number)) {
                    list.add(view(seed, application));
                }
            }
            return Reply.ok(list);
        });

        backend.on("POST", "api/CustomerOperation/NonLoginRecourseQuery", request -> {
            String phone = lastTen(request.field("PhoneNumber"));
            for (JsonNode application : applications) {
                if (application.path("requestNumber").asText().equals(request.field("InquiryNumber"))
                        && !phone.isEmpty() && application.path("phone").asText().equals(phone)) {
                    return Reply.ok(result(true, null, view(seed, application)));
                }
            }
            return Reply.error(404, result(false, "Başvuru bulunamadı.", null), "Başvuru numarası ve telefon numarasıyla eşleşen başvuru bulunamadı.");
        });
    }

    /** An application as both queries show it (the logged-in list and InquiryDetailViewModel). */
    private static Map<String, Object> view(JsonNode seed, JsonNode application) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("requestNumber", application.path("requestNumber").asText());
        item.put("requestDate", application.path("requestDate").asText());
        item.put("requestSubject", seed.path("categories").path(application.path("kategori").asText()).asText());
        item.put("requestDetail", seed.path("statuses").path(application.path("status").asText()).asText());
        item.put("partnerNo", application.path("customerNumber").asText());
        item.put("companyName", seed.path("companyName").asText());
        item.put("status", application.path("status").asText());
        item.put("processType", application.path("kategori").asText());
        return item;
    }

    /** The last ten digits of a phone number (its form without country code or leading 0). */
    private static String lastTen(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private static Map<String, Object> result(boolean success, String message, Object object) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isSuccess", success);
        result.put("message", message);
        result.put("resultObject", object);
        return result;
    }
}
