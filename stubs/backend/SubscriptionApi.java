/*
 * Part of the backend stand-in (see Backend.java): starting a new electricity subscription online.
 * The installations that are free for a new subscription, their contract groups, the security
 * deposit per subscription type and group, the DASK (earthquake insurance) policies and the
 * preset contract settings are in stubs/backend/onboard.json, loaded into data.onboard.
 *
 * get: an installation number alone answers the installation's details, groups and contract
 * settings; with type and status it answers the security deposit of that choice. daskCheck:
 * whether the policy exists. getPssContractFormByteArray: the consumer pre-information form and the
 * retail sales contract as PDFs written from the request's data, each sent as its bytes in a bracketed
 * list ("[37, 80, ...]"). sendSmsCode: a confirmation code to the logged-in customer's phone (see
 * PreLoginApi.sendSms: data.sms[phone]). post: with that code, the checked application becomes a
 * subscription (data.onboard.subscriptions); the installation leaves the free list and joins the
 * customer's installations.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SubscriptionApi implements Area {
    static final String PURPOSE = "subscription";
    private static final String NO_SESSION = "Oturumunuz sona ermiştir.";
    private static final String MESKEN = "0008";

    @Override
    public void register(Backend backend) {
        ObjectNode onboard;
        try {
            onboard = (ObjectNode) backend.seed("onboard");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        backend.data.set("onboard", onboard);

        backend.on("GET", "api/subscription/get", request -> {
            String number = request.param("anglageNumber");
            JsonNode installation = onboard.path("vacantInstallations").get(number);
            if (installation == null) {
                String message = taken(backend, number) ? "Bu tesisat için abonelik başvurusu bulunmaktadır."
                        : "Tesisat numarası bulunamadı.";
                return Reply.error(404, Map.of("message", message), message);
            }
            if (!request.param("type").isEmpty() || !request.param("status").isEmpty()) {
                String group = request.param("status");
                JsonNode deposit = onboard.path("securityDeposits").get(request.param("type") + "/" + group);
                if (deposit == null || !hasGroup(installation, group)) {
                    String message = "Seçtiğiniz abone grubu bu tesisat için uygun değildir.";
                    return Reply.error(400, Map.of("message", message), message);
                }
                Map<String, Object> detail = Map.of("securityDeposit", deposit.asDouble());
                return Reply.ok(Map.of("data", Map.of("etmiDetail", List.of(detail))));
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("address", installation.path("address").asText());
            detail.put("anlageNo", number);
            detail.put("gridId", installation.path("gridId").asText());
            detail.put("tariffType", installation.path("tariffType").asText());
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonNode group : installation.path("groups")) {
                groups.add(Map.of("sozIstGroupKey", group.path("key").asText(), "sozIstGroupValue", group.path("value").asText()));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("etmiDetail", List.of(detail));
            result.put("ettarifeDetail", groups);
            result.put("contractSettings", onboard.path("contractSettings"));
            result.put("couriers", onboard.path("couriers"));
            result.put("signatureManagements", onboard.path("signatureManagements"));
            return Reply.ok(result);
        });

        backend.on("POST", "api/subscription/daskCheck", request -> {
            boolean known = contains(onboard.path("daskPolicies"), request.field("daskNo"));
            return Reply.ok(result(known, known ? "DASK poliçeniz doğrulandı." : "DASK poliçe numaranız doğrulanamadı."));
        });

        backend.on("POST", "api/subscription/getPssContractFormByteArray", request -> {
            JsonNode body = request.json();
            String number = body.path("anglage").asText();
            JsonNode installation = onboard.path("vacantInstallations").get(number);
            String problem = installation == null ? "Tesisat numarası bulunamadı."
                    : onboard.path("securityDeposits").get(body.path("tariff").asText() + "/" + body.path("contractGroup").asText()) == null
                    || !hasGroup(installation, body.path("contractGroup").asText()) ? "Abone grubu bu tesisat için uygun değildir."
                    : body.path("identityNumber").asText().isEmpty() && body.path("taxNumber").asText().isEmpty()
                    ? "Kimlik veya vergi numarası eksik." : null;
            if (problem != null) {
                return Reply.ok(result(false, problem));
            }
            List<String> lines = new ArrayList<>();
            lines.add("Tesisat numarasi: " + number);
            lines.add("Adres: " + installation.path("address").asText());
            lines.add("Tarife: " + body.path("tariff").asText() + "  Abone grubu: " + body.path("contractGroup").asText());
            lines.add("Mulkiyet: " + ("E".equals(body.path("ownerLevel").asText()) ? "Mulk sahibi" : "Kiraci"));
            lines.add("TC kimlik no: " + body.path("identityNumber").asText() + "  Vergi no: " + body.path("taxNumber").asText());
            lines.add("DASK police no: " + body.path("daskNo").asText());
            lines.add("Guvence bedeli secimi: " + body.path("refundChoice").asText());
            Map<String, Object> forms = new LinkedHashMap<>();
            forms.put("contractFormByte", byteList(pdf("Tuketici On Bilgilendirme Formu", lines)));
            forms.put("pssFormByte", byteList(pdf("Perakende Satis Sozlesmesi", lines)));
            Map<String, Object> result = result(true, "");
            result.put("data", forms);
            return Reply.ok(result);
        });

        backend.on("POST", "api/subscription/sendSmsCode", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String token = PreLoginApi.startConfirmation(backend, customer, PURPOSE, "");
            Map<String, Object> result = result(true, "Doğrulama kodunuz gönderildi.");
            result.put("resultObject", Map.of("requestId", token, "statusCode", 200));
            return Reply.ok(result);
        });

        backend.on("POST", "api/subscription/post", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String token = confirmationToken(backend, customer);
            if (token == null || !request.field("SmsCode").equals(PreLoginApi.confirmation(backend, token, PURPOSE).path("smsCode").asText())) {
                return failure("Doğrulama kodu hatalı.");
            }
            String problem = check(onboard, request.json());
            if (problem != null) {
                return failure(problem);
            }
            backend.data.with("confirmations").remove(token);
            String number = request.field("AnglageNumber");
            ((ObjectNode) onboard.path("vacantInstallations")).remove(number);
            ObjectNode subscription = ((ObjectNode) request.json()).deepCopy();
            subscription.remove("SmsCode");
            String applicationNumber = String.valueOf(8000001 + onboard.withArray("subscriptions").size());
            subscription.put("applicationNumber", applicationNumber);
            subscription.put("customerNumber", customer.path("customerNumber").asText());
            onboard.withArray("subscriptions").add(subscription);
            customer.withArray("installations").addObject().put("installationNumber", number).put("name", "");
            return Reply.ok(result(true, "Abonelik başvurunuz alındı. Başvuru numaranız: " + applicationNumber));
        });
    }

    /**
     * What is wrong with a completed application, or null: the installation must be free and the
     * group one of its own; mesken takes cash (Z3) or instalment (Z5) guarantee with a known DASK
     * policy, ticarethane cash (Z3) or instalment (Z1); a tenant gives a name with an 11-digit
     * identity number or a company title with a 10- or 11-digit tax number; the contract is read
     * and an e-mail given.
     */
    static String check(JsonNode onboard, JsonNode model) {
        JsonNode installation = onboard.path("vacantInstallations").get(model.path("AnglageNumber").asText());
        if (installation == null) {
            return "Bu tesisat için abonelik başlatılamaz.";
        }
        String type = model.path("SubscriptionType").asText();
        String group = model.path("SubscriptionStatus").asText();
        if (onboard.path("securityDeposits").get(type + "/" + group) == null || !hasGroup(installation, group)) {
            return "Abone grubu bu tesisat için uygun değildir.";
        }
        String deposit = model.path("SecurityDeposit").asText();
        if (!"Z3".equals(deposit) && !(MESKEN.equals(type) ? "Z5" : "Z1").equals(deposit)) {
            return "Güvence bedeli seçimi geçersiz.";
        }
        if (MESKEN.equals(type) && !contains(onboard.path("daskPolicies"), model.path("DaskNo").asText())) {
            return "DASK poliçe numaranız doğrulanamadı.";
        }
        String owner = model.path("OwnerLevel").asText();
        if ("K".equals(owner)) {
            boolean person = "O".equals(model.path("PersonType").asText())
                    && !model.path("PersonalName").asText().trim().isEmpty()
                    && !model.path("PersonalLastName").asText().trim().isEmpty()
                    && model.path("PersonalTckn").asText().matches("\\d{11}");
            boolean company = "T".equals(model.path("PersonType").asText())
                    && !model.path("BussinesName").asText().trim().isEmpty()
                    && model.path("BussinesVkn").asText().matches("\\d{10,11}");
            if (!person && !company) {
                return "Mülk sahibi bilgileri eksik.";
            }
        } else if (!"E".equals(owner)) {
            return "Mülkiyet bilgisi eksik.";
        }
        if (!model.path("ContractRead").asBoolean()) {
            return "Sözleşmeyi okuyup onaylamanız gerekmektedir.";
        }
        if (!model.path("ContractEmail").asText().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "Sözleşmenin gönderileceği e-posta adresi geçersiz.";
        }
        return null;
    }

    /** The token of the customer's open subscription confirmation, or null. */
    private static String confirmationToken(Backend backend, ObjectNode customer) {
        for (Iterator<Map.Entry<String, JsonNode>> it = backend.data.with("confirmations").fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> entry = it.next();
            if (entry.getValue().path("customerNumber").asText().equals(customer.path("customerNumber").asText())
                    && entry.getValue().path("purpose").asText().equals(PURPOSE)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Whether a customer already holds the installation or applied for it here. */
    private static boolean taken(Backend backend, String number) {
        for (JsonNode customer : backend.data.withArray("customers")) {
            for (JsonNode installation : customer.path("installations")) {
                if (installation.path("installationNumber").asText().equals(number)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasGroup(JsonNode installation, String group) {
        for (JsonNode candidate : installation.path("groups")) {
            if (candidate.path("key").asText().equals(group)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonNode list, String value) {
        for (JsonNode item : list) {
            if (item.asText().equals(value)) {
                return true;
            }
        }
        return false;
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

    /** The bytes as the app reads them: a bracketed, comma-separated list of signed values. */
    static String byteList(byte[] bytes) {
        return Arrays.toString(bytes);
    }

    /** A one-page PDF with a title and text lines (Helvetica; Turkish letters written plainly). */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (").append(escape(title)).append(") Tj /F1 11 Tf");
        for (String line : lines) {
            text.append(" 0 -22 Td (").append(escape(line)).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static String escape(String text) {
        StringBuilder plain = new StringBuilder();
        for (char c : text.toCharArray()) {
            int i = "çğıöşüÇĞİÖŞÜ".indexOf(c);
            char p = i >= 0 ? "cgiosuCGIOSU".charAt(i) : c < 128 ? c : '?';
            if (p == '(' || p == ')' || p == '\\') {
                plain.append('\\');
            }
            plain.append(p);
        }
        return plain.toString();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
