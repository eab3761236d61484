/*
 * Part of the backend stand-in (see Backend.java): the calls before and at login. The customers
 * are the seed's "customers"; each has a customer, citizen or tax number, a phone, and (once
 * registered for the app) a password and the device it was registered from.
 *
 * preLoginValidation: the number and phone must belong to one customer; isAuthorized is 1 for a
 * registered customer, 2 for one not yet registered, 3 for one the call centre has to handle.
 * login: checks the password (the app sends its hash, upper-case hex), its expiry and the device;
 * five wrong passwords block the customer. A successful login opens a session whose token the app
 * sends as "Authorization: Bearer <token>". logout closes it; without a live session it answers 401.
 * A login from another device, a forgotten password and a sign-up (AccountApi) are confirmed with
 * a code sent by SMS: the stand-in writes each SMS to its log and to data.sms[<phone>]; the code
 * is the customer's "smsCode" setting, or six random digits. setDeviceId and NewPassword take the
 * code with the token that started the confirmation. A password the app sets is stored as the
 * hash it sent ("passwordHashed"), with its validity period (1, 3 or 6 months).
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class PreLoginApi implements Area {
    static final int MAX_WRONG_PASSWORDS = 5;
    static final String CALL_CENTRE = "Lütfen 444 4 372 numaralı çağrı merkezimizi arayınız.";

    @Override
    public void register(Backend backend) {
        backend.on("POST", "api/prelogin/preLoginValidation", request -> {
            String number = request.field("CustomerNumberOrCitizenNumber");
            if (number.isEmpty()) {
                number = request.field("CustomerNumberOrTaxNumber");
            }
            if (number.isEmpty()) {
                number = request.field("CustomerNumber");
            }
            ObjectNode customer = backend.findCustomer(number);
            if (customer == null || !samePhone(customer, request.field("Phone"))) {
                return Reply.error(404, "Girdiğiniz bilgilere ait müşteri kaydı bulunamadı.");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("customerNumber", customer.path("customerNumber").asText());
            result.put("isAuthorized", customer.path("callCentre").asBoolean() ? 3 : customer.hasNonNull("password") ? 1 : 2);
            result.put("isB2B", customer.path("b2b").asBoolean());
            return Reply.ok(result);
        });

        backend.on("POST", "api/prelogin/login", request -> {
            ObjectNode customer = backend.findCustomer(request.field("CustomerNumber"));
            if (customer == null || !samePhone(customer, request.field("Phone")) || !customer.hasNonNull("password")) {
                return loginError("NOT_FOUND", "Girdiğiniz bilgilere ait müşteri kaydı bulunamadı.");
            }
            if (customer.path("wrongPasswords").asInt() >= MAX_WRONG_PASSWORDS) {
                return loginError("BLOCKED", "Hesabınız bloke edilmiştir.");
            }
            if (!checkPassword(customer, request.field("Password"))) {
                customer.put("wrongPasswords", customer.path("wrongPasswords").asInt() + 1);
                return loginError(customer.path("wrongPasswords").asInt() >= MAX_WRONG_PASSWORDS ? "BLOCKED" : "WRONG_PASSWORD", "Şifrenizi hatalı girdiniz.");
            }
            customer.put("wrongPasswords", 0);
            if (customer.hasNonNull("passwordExpires") && LocalDate.now().isAfter(LocalDate.parse(customer.path("passwordExpires").asText()))) {
                return loginError("PASSWORDEXPIRED", "Şifrenizin geçerlilik süresi dolmuştur. Lütfen yeni şifrenizi belirleyiniz.");
            }
            String device = request.field("DeviceId");
            String registeredDevice = customer.path("deviceId").asText();
            if (!registeredDevice.isEmpty() && !registeredDevice.equals(device)) {
                // The new device is confirmed with an SMS code (prelogin/setDeviceId).
                String token = startConfirmation(backend, customer, "device", device);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("errorCode", "OTHER_DEVICE");
                result.put("message", "Farklı bir cihazdan giriş yapıyorsunuz. Telefonunuza gönderilen kod ile onaylayınız.");
                result.put("resultObject", Map.of("token", token));
                return Reply.error(400, result, (String) result.get("message"));
            }
            customer.put("deviceId", device);
            return Reply.ok(Map.of("isSuccess", true, "resultObject", openSession(backend, customer)));
        });

        backend.on("POST", "api/prelogin/setDeviceId", request -> {
            ObjectNode confirmation = confirmation(backend, request.field("Token"), "device");
            if (confirmation == null || !confirmation.path("smsCode").asText().equals(request.field("SMSCode"))) {
                return Reply.error(400, "Doğrulama kodu hatalı ya da süresi dolmuş.");
            }
            ObjectNode customer = backend.findCustomer(confirmation.path("customerNumber").asText());
            customer.put("deviceId", confirmation.path("deviceId").asText());
            backend.data.with("confirmations").remove(request.field("Token"));
            return Reply.ok(Map.of("isSuccess", true, "resultObject", openSession(backend, customer)));
        });

        backend.on("POST", "api/prelogin/ForgettenPassword", request -> {
            ObjectNode customer = backend.findCustomer(request.field("Number"));
            if (customer == null || !samePhone(customer, request.field("Phone"))) {
                return Reply.error(404, "Girdiğiniz bilgilere ait müşteri kaydı bulunamadı.");
            }
            if (!customer.hasNonNull("password")) {
                return Reply.error(400, "Online işlemler üyeliğiniz bulunmamaktadır.");
            }
            return Reply.ok(startConfirmation(backend, customer, "password", ""));
        });

        backend.on("POST", "api/prelogin/NewPassword", request -> {
            ObjectNode confirmation = confirmation(backend, request.field("Token"), "password");
            if (confirmation == null || !confirmation.path("smsCode").asText().equals(request.field("SMSCode"))) {
                return Reply.error(400, "Doğrulama kodu hatalı ya da süresi dolmuş.");
            }
            if (!request.field("NewPassword").equals(request.field("NewPasswordRepeat"))) {
                return Reply.error(400, "Şifreleriniz birbiriyle uyuşmuyor.");
            }
            ObjectNode customer = backend.findCustomer(confirmation.path("customerNumber").asText());
            setPassword(customer, request.field("NewPassword"), request.field("PasswordPeriod"), request.field("DeviceId"));
            backend.data.with("confirmations").remove(request.field("Token"));
            return Reply.ok(Map.of("isSuccess", true, "resultObject", openSession(backend, customer)));
        });

        backend.on("GET", "api/prelogin/logout", request -> {
            ObjectNode customer = request.customer();
            if (customer == null || !customer.path("customerNumber").asText().equals(request.param("customerNumber"))) {
                return Reply.error(401, "Oturumunuz sona ermiştir.");
            }
            backend.closeSession(request.token);
            return Reply.ok(true);
        });
    }

    /** The login data the app stores (CustomerInfoModel), with a new session token. */
    static Map<String, Object> openSession(Backend backend, ObjectNode customer) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", customer.path("id").asInt());
        user.put("customerNumber", customer.path("customerNumber").asText());
        user.put("customerName", customer.path("name").asText());
        user.put("customerSurname", customer.path("surname").asText());
        user.put("customerType", customer.path("customerType").asText());
        user.put("mobilePhoneNumber", customer.path("phone").asText());
        user.put("mail", customer.path("mail").asText());
        user.put("mustChangePassword", customer.path("mustChangePassword").asBoolean());
        user.put("accessToken", backend.openSession(customer.path("customerNumber").asText()));
        user.put("terminalTokenMobile", UUID.randomUUID().toString());
        return user;
    }

    /** Same number once everything but the digits is dropped ("(532) 111-2233" = "5321112233"). */
    static boolean samePhone(ObjectNode customer, String phone) {
        String digits = phone.replaceAll("\\D", "");
        return !digits.isEmpty() && customer.path("phone").asText().replaceAll("\\D", "").equals(digits);
    }

    /**
     * Starts (or, for the same customer and purpose, renews) a confirmation by SMS code and
     * returns its token.
     */
    static String startConfirmation(Backend backend, ObjectNode customer, String purpose, String deviceId) {
        ObjectNode confirmations = backend.data.with("confirmations");
        String token = null;
        for (Iterator<Map.Entry<String, JsonNode>> it = confirmations.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> entry = it.next();
            if (entry.getValue().path("customerNumber").asText().equals(customer.path("customerNumber").asText())
                    && entry.getValue().path("purpose").asText().equals(purpose)) {
                token = entry.getKey();
            }
        }
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        ObjectNode confirmation = confirmations.putObject(token);
        confirmation.put("customerNumber", customer.path("customerNumber").asText());
        confirmation.put("purpose", purpose);
        confirmation.put("deviceId", deviceId);
        sendSms(backend, confirmation);
        return token;
    }

    /** The confirmation of this token for the purpose, or null. */
    static ObjectNode confirmation(Backend backend, String token, String purpose) {
        JsonNode confirmation = backend.data.with("confirmations").get(token);
        return confirmation != null && (purpose == null || confirmation.path("purpose").asText().equals(purpose)) ? (ObjectNode) confirmation : null;
    }

    /** Sends the confirmation's customer a new code: to the log and to data.sms[phone]. */
    static void sendSms(Backend backend, ObjectNode confirmation) {
        ObjectNode customer = backend.findCustomer(confirmation.path("customerNumber").asText());
        String code = customer.hasNonNull("smsCode") ? customer.path("smsCode").asText()
                : String.format("%06d", new SecureRandom().nextInt(1000000));
        confirmation.put("smsCode", code);
        backend.data.with("sms").put(customer.path("phone").asText(), code);
        System.out.println("[backend] SMS to " + customer.path("phone").asText() + ": doğrulama kodunuz " + code);
    }

    /** Stores a password the app set (its hash), valid for the period in months, from this device. */
    static void setPassword(ObjectNode customer, String hash, String periodMonths, String deviceId) {
        customer.put("password", hash.trim().toUpperCase());
        customer.put("passwordHashed", true);
        customer.put("passwordExpires", LocalDate.now().plusMonths(periodMonths.isEmpty() ? 6 : Integer.parseInt(periodMonths.trim())).toString());
        customer.put("wrongPasswords", 0);
        customer.put("mustChangePassword", false);
        customer.put("deviceId", deviceId);
    }

    static boolean checkPassword(ObjectNode customer, String sentHash) throws NoSuchAlgorithmException {
        String password = customer.path("password").asText();
        return customer.path("passwordHashed").asBoolean() ? password.equals(sentHash.trim().toUpperCase()) : matches(password, sentHash);
    }

    private static Reply loginError(String errorCode, String message) {
        return Reply.error(400, Map.of("errorCode", errorCode, "message", message), message);
    }

    /**
     * The app hashes the password before sending it; any of the usual digests of the customer's
     * password, as upper-case hex, is accepted.
     */
    static boolean matches(String password, String sentHash) throws NoSuchAlgorithmException {
        for (String algorithm : new String[]{"SHA-256", "SHA-1", "MD5", "SHA-512"}) {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            if (hex.toString().equals(sentHash.trim().toUpperCase())) {
                return true;
            }
        }
        return false;
    }
}
