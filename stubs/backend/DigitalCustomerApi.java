/*
 * Part of the backend stand-in (see Backend.java): becoming a digital (online) customer.
 * digital-customer/search checks the identity number and birth date against the population
 * register (stubs/backend/digital.json, "register") and tells whether the person is a customer
 * (seed "customers" by citizen number), whether the phone is the customer's and whether the
 * customer is already an online member (has an app password or an online membership).
 * sms/customerSendActivationSms sends a code to the phone (to the log and to data.sms[<phone>]:
 * the customer's "smsCode" setting for a customer's phone, else six random digits);
 * sms/customerValidateSmsCode compares it and, when it matches, marks that identity number and
 * phone as confirmed. digital-customer/create needs that confirmation: it makes an existing
 * customer an online member or adds a new customer, and opens an activity for the application
 * (kept under "digitalActivities"). digital-customer/file-single adds one base64 document
 * ("kimlik" = selfie, "dilekce" = signed petition) to that activity.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DigitalCustomerApi implements Area {
    static final String IDENTITY_MISMATCH = "Girdiğiniz T.C. kimlik numarası ve doğum tarihi ile kimlik bilgileriniz uyuşmamaktadır.";

    @Override
    public void register(Backend backend) {
        JsonNode register;
        try {
            register = backend.seed("digital").path("register");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        backend.on("POST", "api/digital-customer/search", request -> {
            String tcNumber = request.field("tcNumber");
            Map<String, Object> result = new LinkedHashMap<>();
            JsonNode person = register.path(tcNumber);
            if (person.isMissingNode() || !person.path("birthDate").asText().equals(request.field("birthDate"))) {
                result.put("error", true);
                result.put("message", IDENTITY_MISMATCH);
                return Reply.ok(result);
            }
            ObjectNode customer = customerOf(backend, tcNumber);
            result.put("error", false);
            result.put("musteri", customer != null);
            result.put("gsm", customer != null && PreLoginApi.samePhone(customer, request.field("phone")));
            result.put("uye", customer != null && (customer.hasNonNull("password") || customer.path("onlineMember").asBoolean()));
            result.put("message", "");
            return Reply.ok(result);
        });

        backend.on("GET", "api/sms/customerSendActivationSms", request -> {
            String phone = request.param("mobilePhoneNumber").replaceAll("\\D", "");
            if (!phone.matches("5\\d{9}")) {
                return Reply.error(400, "Lütfen geçerli bir cep telefonu numarası giriniz.");
            }
            ObjectNode customer = null;
            for (JsonNode candidate : backend.data.withArray("customers")) {
                if (PreLoginApi.samePhone((ObjectNode) candidate, phone)) {
                    customer = (ObjectNode) candidate;
                }
            }
            String code = customer != null && customer.hasNonNull("smsCode") ? customer.path("smsCode").asText()
                    : String.format("%06d", new SecureRandom().nextInt(1000000));
            backend.data.with("sms").put(phone, code);
            System.out.println("[backend] SMS to " + phone + ": doğrulama kodunuz " + code);
            return Reply.ok(true);
        });

        backend.on("POST", "api/sms/customerValidateSmsCode", request -> {
            String phone = request.param("gsm").replaceAll("\\D", "");
            JsonNode sent = backend.data.with("sms").get(phone);
            if (sent == null || !sent.asText().equals(request.param("smsCode"))) {
                return Reply.ok(false);
            }
            backend.data.with("sms").remove(phone);
            backend.data.with("confirmedPhones").put(request.param("tckn"), phone);
            return Reply.ok(true);
        });

        backend.on("POST", "api/digital-customer/create", request -> {
            String tcNumber = request.field("Tckn");
            String phone = request.field("Gsmno").replaceAll("\\D", "");
            if (!phone.equals(backend.data.with("confirmedPhones").path(tcNumber).asText())) {
                return Reply.ok(created(null, null, false, "Cep telefonu numaranız SMS ile doğrulanmamıştır."));
            }
            ObjectNode customer = customerOf(backend, tcNumber);
            if (customer == null) {
                customer = backend.data.withArray("customers").addObject();
                customer.put("customerNumber", nextCustomerNumber(backend));
                customer.put("citizenNumber", tcNumber);
                customer.put("taxNumber", "");
                customer.put("phone", phone);
                customer.put("name", request.field("Ad"));
                customer.put("surname", request.field("Soyad"));
                customer.put("mail", request.field("Email"));
                customer.put("birthDate", request.field("DogumTarih"));
                customer.put("profession", request.field("Meslek"));
                customer.put("customerType", "1");
                customer.putNull("password");
                customer.put("deviceId", "");
            } else if (customer.hasNonNull("password") || customer.path("onlineMember").asBoolean()) {
                return Reply.ok(created(null, null, false, "Online üyeliğiniz bulunmaktadır."));
            }
            customer.put("onlineMember", true);
            ObjectNode activities = backend.data.with("digitalActivities");
            String activity = String.valueOf(700000001 + activities.size());
            ObjectNode entry = activities.putObject(activity);
            entry.put("customerNumber", customer.path("customerNumber").asText());
            entry.putObject("files");
            backend.data.with("confirmedPhones").remove(tcNumber);
            return Reply.ok(created(customer, activity, true, ""));
        });

        backend.on("POST", "api/digital-customer/file-single", request -> {
            JsonNode activity = backend.data.with("digitalActivities").get(request.field("ActivityNumber"));
            if (activity == null) {
                return Reply.error(404, "Başvuru kaydı bulunamadı.");
            }
            String type = request.field("FileName");
            String file = request.field("File");
            if (!type.equals("kimlik") && !type.equals("dilekce")) {
                return Reply.error(400, "Belge türü geçersiz.");
            }
            try {
                if (file.isEmpty() || Base64.getMimeDecoder().decode(file).length == 0) {
                    return Reply.error(400, "Belge boş.");
                }
            } catch (IllegalArgumentException e) {
                return Reply.error(400, "Belge okunamadı.");
            }
            ((ObjectNode) activity.path("files")).put(type, file);
            return Reply.ok(true);
        });
    }

    private static ObjectNode customerOf(Backend backend, String tcNumber) {
        for (JsonNode customer : backend.data.withArray("customers")) {
            if (!tcNumber.isEmpty() && tcNumber.equals(customer.path("citizenNumber").asText())) {
                return (ObjectNode) customer;
            }
        }
        return null;
    }

    private static String nextCustomerNumber(Backend backend) {
        long max = 100000000;
        for (JsonNode customer : backend.data.withArray("customers")) {
            max = Math.max(max, customer.path("customerNumber").asLong());
        }
        return String.valueOf(max + 1);
    }

    private static Map<String, Object> created(ObjectNode customer, String activity, boolean success, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (customer != null) {
            result.put("ad", customer.path("name").asText());
            result.put("soyad", customer.path("surname").asText());
            result.put("tckn", customer.path("citizenNumber").asText());
            result.put("gsmno", customer.path("phone").asText());
            result.put("email", customer.path("mail").asText());
            result.put("musteri", customer.path("customerNumber").asText());
            result.put("aktivite", activity);
            result.put("uyelikdurum", "Online üye");
        }
        result.put("success", success);
        result.put("message", message);
        return result;
    }
}
