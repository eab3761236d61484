/*
 * Part of the backend stand-in (see Backend.java): the customer account. A contract is one of the
 * seed's customers[].installations[] (its name is the account title) with the details in
 * stubs/backend/contracts.json under its installation number; its debt ("dept") is what its
 * account's invoices still have open (InvoiceApi).
 *
 * signup: a customer without an online account proves who they are with the first letters of
 * their name and surname, their identity number and phone; the answer is the token of an SMS
 * confirmation (PreLoginApi), and createPassword sets the password with that code. sendNewSmsCode
 * sends the code of any open confirmation again. The other calls need a live session: the
 * account with its contracts, the installations (with and without a smart device), whether a
 * contract holds a security deposit, and renaming a contract's account.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AccountApi implements Area {
    private static final Locale TURKISH = new Locale("tr", "TR");
    private static final String NO_SESSION = "Oturumunuz sona ermiştir.";

    @Override
    public void register(Backend backend) {
        JsonNode contracts;
        try {
            contracts = backend.seed("contracts");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        backend.on("POST", "api/account/signup", request -> {
            ObjectNode customer = backend.findCustomer(request.field("citizenNumber"));
            if (customer == null || !PreLoginApi.samePhone(customer, request.field("mobilePhoneNumber"))
                    || !startsWith(customer.path("name").asText(), request.field("customerName"))
                    || !startsWith(customer.path("surname").asText(), request.field("customerSurname"))) {
                return Reply.error(400, "Girdiğiniz bilgiler kayıtlarımızla uyuşmamaktadır.");
            }
            if (customer.hasNonNull("password")) {
                return Reply.error(400, "Online işlemler üyeliğiniz bulunmaktadır. Şifrenizle giriş yapabilirsiniz.");
            }
            return Reply.ok(Map.of("isSuccess", true, "resultObject", PreLoginApi.startConfirmation(backend, customer, "signup", "")));
        });

        backend.on("POST", "api/account/createPassword", request -> {
            ObjectNode confirmation = PreLoginApi.confirmation(backend, request.field("customerIdentifier"), "signup");
            if (confirmation == null || !confirmation.path("smsCode").asText().equals(request.field("tempPassword"))) {
                return Reply.error(400, "Doğrulama kodu hatalı ya da süresi dolmuş.");
            }
            if (!request.field("newPassword").equals(request.field("newPasswordRepeat"))) {
                return Reply.error(400, "Şifreleriniz birbiriyle uyuşmuyor.");
            }
            ObjectNode customer = backend.findCustomer(confirmation.path("customerNumber").asText());
            PreLoginApi.setPassword(customer, request.field("newPassword"), request.field("passwordPeriod"), request.field("deviceId"));
            backend.data.with("confirmations").remove(request.field("customerIdentifier"));
            return Reply.ok(Map.of("isSuccess", true, "resultObject", customer(customer)));
        });

        backend.on("POST", "api/account/sendNewSmsCode", request -> {
            ObjectNode confirmation = PreLoginApi.confirmation(backend, request.param("customerIdentifier"), null);
            if (confirmation == null) {
                return Reply.error(400, "İşleminizin süresi dolmuştur. Lütfen yeniden başlayınız.");
            }
            PreLoginApi.sendSms(backend, confirmation);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("isSuccess", true);
            result.put("resultObject", null);
            return Reply.ok(result);
        });

        backend.on("GET", "api/account/contracts", request -> {
            ObjectNode customer = request.customer();
            return customer == null ? Reply.error(401, NO_SESSION) : Reply.ok(contracts(backend, customer, contracts));
        });

        backend.on("GET", "api/account/myAccount", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("customer", customer(customer));
            account.put("accountAndContractList", contracts(backend, customer, contracts));
            MyAccountApi.details(backend, customer, account);
            return Reply.ok(account);
        });

        backend.on("GET", "api/installations/wrapper", request -> {
            ObjectNode customer = request.customer();
            if (customer == null || !customer.path("customerNumber").asText().equals(request.param("customerNumber"))) {
                return Reply.error(401, NO_SESSION);
            }
            List<JsonNode> withDevice = new ArrayList<>();
            List<JsonNode> withoutDevice = new ArrayList<>();
            for (JsonNode installation : customer.path("installations")) {
                (installation.hasNonNull("deviceId") ? withDevice : withoutDevice).add(installation);
            }
            return Reply.ok(Map.of("isSuccess", true, "resultObject", Map.of("installations", withoutDevice, "installationsWithDeviceInfo", withDevice)));
        });

        backend.on("GET", "api/Customer/hasDeposit", request -> {
            ObjectNode customer = request.customer();
            if (customer == null || !customer.path("customerNumber").asText().equals(request.param("customerNumber"))) {
                return Reply.error(401, NO_SESSION);
            }
            boolean hasDeposit = false;
            for (JsonNode installation : customer.path("installations")) {
                hasDeposit |= contracts.path(installation.path("installationNumber").asText()).path("deposit").asDouble() > 0;
            }
            return Reply.ok(Map.of("hasDeposit", hasDeposit));
        });

        backend.on("POST", "api/contract/saveContractAccountName", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            for (JsonNode installation : customer.path("installations")) {
                String number = installation.path("installationNumber").asText();
                if (number.equals(request.field("InstallationNumber"))
                        && contracts.path(number).path("accountNumber").asText().equals(request.field("AccountId"))) {
                    ((ObjectNode) installation).put("name", request.field("AccountName").trim());
                    return Reply.ok(Map.of("isSuccess", true, "resultObject", true));
                }
            }
            return Reply.error(404, "Sözleşme hesabı bulunamadı.");
        });
    }

    /** The customer's contracts as the app reads them (TRAccountAndContract). */
    private static List<Map<String, Object>> contracts(Backend backend, ObjectNode customer, JsonNode details) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonNode installation : customer.path("installations")) {
            Map<String, Object> contract = new LinkedHashMap<>();
            details.path(installation.path("installationNumber").asText()).fields().forEachRemaining(field -> contract.put(field.getKey(), field.getValue()));
            contract.remove("deposit");
            contract.put("customerNumber", customer.path("customerNumber").asText());
            contract.put("installanNumber", installation.path("installationNumber").asText());
            contract.put("accountTitle", installation.path("name").asText());
            contract.put("dept", InvoiceApi.amount(InvoiceApi.unpaid(backend, details.path(installation.path("installationNumber").asText()).path("accountNumber").asText())));
            list.add(contract);
        }
        return list;
    }

    /** The customer as the app reads it (TRCustomer). */
    private static Map<String, Object> customer(ObjectNode customer) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("customerNumber", customer.path("customerNumber").asText());
        result.put("customerType", customer.path("customerType").asText());
        result.put("customerName", customer.path("name").asText());
        result.put("customerSurname", customer.path("surname").asText());
        result.put("citizenNumber", customer.path("citizenNumber").asText());
        result.put("taxNumber", customer.path("taxNumber").asText());
        result.put("mail", customer.path("mail").asText());
        result.put("mobilePhoneNumber", customer.path("phone").asText());
        result.put("fullName", customer.path("name").asText() + " " + customer.path("surname").asText());
        return result;
    }

    /** The first letters given match the start of the name, in Turkish letter case. */
    private static boolean startsWith(String name, String letters) {
        String given = letters.trim().toLowerCase(TURKISH);
        return !given.isEmpty() && name.toLowerCase(TURKISH).startsWith(given);
    }
}
