/*
 * Part of the backend stand-in (see Backend.java): the calls before and at login. The customers
 * are the seed's "customers"; each has a customer, citizen or tax number, a phone, and (once
 * registered for the app) a password and the device it was registered from.
 *
 * preLoginValidation: the number and phone must belong to one customer; isAuthorized is 1 for a
 * registered customer, 2 for one not yet registered, 3 for one the call centre has to handle.
 * login: checks the password (the app sends its hash, upper-case hex) and the device; five wrong
 * passwords block the customer. A successful login opens a session whose token the app sends as
 * "Authorization: Bearer <token>". logout closes it; without a live session it answers 401.
 */
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
            if (customer == null || !customer.path("phone").asText().equals(request.field("Phone"))) {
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
            if (customer == null || !customer.path("phone").asText().equals(request.field("Phone")) || !customer.hasNonNull("password")) {
                return loginError("NOT_FOUND", "Girdiğiniz bilgilere ait müşteri kaydı bulunamadı.");
            }
            if (customer.path("wrongPasswords").asInt() >= MAX_WRONG_PASSWORDS) {
                return loginError("BLOCKED", "Hesabınız bloke edilmiştir.");
            }
            if (!matches(customer.path("password").asText(), request.field("Password"))) {
                customer.put("wrongPasswords", customer.path("wrongPasswords").asInt() + 1);
                return loginError(customer.path("wrongPasswords").asInt() >= MAX_WRONG_PASSWORDS ? "BLOCKED" : "WRONG_PASSWORD", "Şifrenizi hatalı girdiniz.");
            }
            customer.put("wrongPasswords", 0);
            String device = request.field("DeviceId");
            String registeredDevice = customer.path("deviceId").asText();
            if (!registeredDevice.isEmpty() && !registeredDevice.equals(device)) {
                // The new device is confirmed with an SMS code (prelogin/setDeviceId).
                String token = UUID.randomUUID().toString();
                ObjectNode pending = backend.data.with("pendingDevices").putObject(token);
                pending.put("customerNumber", customer.path("customerNumber").asText());
                pending.put("deviceId", device);
                pending.put("smsCode", customer.path("smsCode").asText());
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("errorCode", "OTHER_DEVICE");
                result.put("message", "Farklı bir cihazdan giriş yapıyorsunuz. Telefonunuza gönderilen kod ile onaylayınız.");
                result.put("token", token);
                return Reply.error(400, result, (String) result.get("message"));
            }
            customer.put("deviceId", device);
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
            return Reply.ok(Map.of("isSuccess", true, "resultObject", user));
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
