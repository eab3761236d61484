/*
 * Part of the backend stand-in (see Backend.java): the "my account" screens. The data of each
 * customer stays on the seed's customer (customers[]); stubs/backend/myaccount.json adds what the
 * seed lacks (landline, work type, company titles, campaign permissions, per-contract SMS/e-mail
 * choices, deposit IBANs, the operation log) and, per installation, its meter, automatic payment,
 * deposit and tariff.
 *
 * account/myAccount (AccountApi) gets the rest of the account through details(): meters,
 * automatic payments, deposits, communication choices and the recent operations.
 * account/editCustomer stores the e-mail, landline, mobile (the phone the next login asks for) and
 * work type; account/updatecampaign the campaign permissions (the same "permissions" that
 * CustomerOperation/savecollecteddata writes) and each contract's SMS/e-mail choice;
 * account/updatePassword checks the current password and stores the new one as the login
 * (PreLoginApi) reads it. CustomerOperation/contractiban answers the IBANs stored for the deposit
 * accounts, CustomerOperation/updateiban checks (mod-97) and stores one.
 * KVKK data collection: a customer whose contact details or communication choices are still to be
 * confirmed ("dataCollection") gets the popup from customer/datacollecting and the contracts from
 * customer/kvkk until editCustomer / updatecampaign confirm them; customer/datacollectingkvkklog
 * keeps who read the notice; CustomerOperation/getHtmlByRegionId gives the notice of a region and
 * the address of its PDF, which CustomerOperation/kvkkPdf writes.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MyAccountApi implements Area {
    static final String NO_SESSION = "Oturumunuz sona ermiştir.";
    private static final List<String> WORK_TYPES = List.of("0010", "0020", "0030", "0060", "0070", "0080", "0090");

    @Override
    public void register(Backend backend) {
        JsonNode seed;
        try {
            seed = backend.seed("myaccount");
            backend.data.set("contractDetails", backend.seed("contracts"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.data.set("installationDetails", seed.path("installations"));
        seed.path("customers").fields().forEachRemaining(entry -> {
            ObjectNode customer = backend.findCustomer(entry.getKey());
            entry.getValue().fields().forEachRemaining(field -> {
                if (customer != null && !customer.has(field.getKey())) {
                    customer.set(field.getKey(), field.getValue().deepCopy());
                }
            });
        });

        backend.on("POST", "api/account/editCustomer", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            JsonNode body = request.json();
            String mobile = text(body, "mobilePhoneNumber").replaceAll("\\D", "");
            String landline = text(body, "phoneNumber").replaceAll("\\D", "");
            String mail = text(body, "mail").trim();
            String workType = text(body, "workType");
            if (!mobile.matches("5\\d{9}")) {
                return Reply.error(400, "Lütfen geçerli bir cep telefonu numarası giriniz.");
            }
            if (!landline.isEmpty() && landline.length() != 10) {
                return Reply.error(400, "Lütfen geçerli bir sabit telefon numarası giriniz.");
            }
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]{2,}")) {
                return Reply.error(400, "Lütfen geçerli bir e-posta adresi giriniz.");
            }
            if (!workType.isEmpty() && !WORK_TYPES.contains(workType)) {
                return Reply.error(400, "Çalışma durumu geçersiz.");
            }
            customer.put("phone", mobile);
            customer.put("landLinePhone", landline);
            customer.put("mail", mail);
            if (!workType.isEmpty()) {
                customer.put("workType", workType);
            }
            customer.with("dataCollection").put("account", false);
            log(customer, "Hesabım", "EDIT_CUSTOMER", "İletişim bilgileri güncellendi.");
            Map<String, Object> edited = new LinkedHashMap<>();
            edited.put("customerNumber", customer.path("customerNumber").asText());
            edited.put("mail", mail);
            edited.put("phoneNumber", landline);
            edited.put("mobilePhoneNumber", mobile);
            edited.put("workType", customer.path("workType").asText());
            return Reply.ok(Map.of("customer", edited));
        });

        backend.on("POST", "api/account/updatecampaign", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            JsonNode body = request.json();
            ObjectNode notifications = customer.with("contractNotifications");
            List<String> accounts = accountNumbers(backend, customer);
            for (JsonNode campaign : body.path("AccountCampaigns")) {
                String account = text(campaign, "AccountNumber");
                if (accounts.contains(account)) {
                    ObjectNode choice = notifications.putObject(account);
                    choice.put("sms", campaign.path("IsSMS").asBoolean());
                    choice.put("mail", campaign.path("IsMail").asBoolean());
                }
            }
            ObjectNode permissions = customer.with("permissions");
            permissions.put("emailCampaignApproval", body.path("isMail").asBoolean());
            permissions.put("mobileCampaignApproval", body.path("isMobile").asBoolean());
            permissions.put("smsCampaignApproval", body.path("isSMS").asBoolean());
            permissions.put("callApproval", body.path("isCalling").asBoolean());
            permissions.put("internalAnnounceApproval", body.path("isInSabanciGroup").asBoolean());
            permissions.put("externalAnnounceApproval", body.path("isOutOfSabanciGroup").asBoolean());
            customer.with("dataCollection").put("information", false);
            log(customer, "Hesabım", "UPDATE_CAMPAIGN", "İletişim tercihleri güncellendi.");
            return Reply.ok("İletişim tercihleriniz başarıyla güncellenmiştir.");
        });

        backend.on("POST", "api/account/updatePassword", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            // The app shows what follows the first "-" of the message.
            if (!PreLoginApi.checkPassword(customer, request.field("CurrentPassword"))) {
                return Reply.error(500, "PWD01-Mevcut şifrenizi hatalı girdiniz.");
            }
            String hash = request.field("NewPassword").trim().toUpperCase();
            if (hash.isEmpty() || !hash.equals(request.field("NewPasswordAgain").trim().toUpperCase())) {
                return Reply.error(500, "PWD02-Yeni şifreleriniz birbiriyle uyuşmuyor.");
            }
            if (PreLoginApi.checkPassword(customer, hash)) {
                return Reply.error(500, "PWD03-Yeni şifreniz mevcut şifrenizle aynı olamaz.");
            }
            if (!request.field("PasswordPeriod").trim().matches("1|3|6")) {
                return Reply.error(500, "PWD04-Lütfen şifre geçerlilik süresini seçiniz.");
            }
            PreLoginApi.setPassword(customer, hash, request.field("PasswordPeriod"), request.field("DeviceId"));
            log(customer, "Güvenlik", "CHANGE_PASSWORD", "Şifre değiştirildi.");
            return Reply.ok("Şifreniz başarıyla değiştirilmiştir.");
        });

        backend.on("POST", "api/CustomerOperation/contractiban", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            // The app writes the accounts as ['a','b'], which is no strict JSON.
            List<String> accounts = accountNumbers(backend, customer);
            Map<String, String> ibans = new LinkedHashMap<>();
            for (String item : request.body.replaceAll("[\\[\\]'\"\\s]", "").split(",")) {
                String iban = customer.path("depositIbans").path(item).asText();
                if (accounts.contains(item) && !iban.isEmpty()) {
                    ibans.put(item, iban);
                }
            }
            return Reply.ok(ibans);
        });

        backend.on("POST", "api/CustomerOperation/updateiban", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String account = request.field("AccountNumber");
            if (!accountNumbers(backend, customer).contains(account)) {
                return Reply.error(404, "Sözleşme hesabı bulunamadı.");
            }
            String iban = DischargeApi.fullIban(request.field("Iban"));
            if (!DischargeApi.validIban(iban)) {
                return Reply.error(400, "Girdiğiniz IBAN geçerli değildir. Lütfen kontrol ediniz.");
            }
            customer.with("depositIbans").put(account, iban);
            log(customer, "Güvence Bedeli", "UPDATE_IBAN", account + " sözleşme hesabı için IBAN güncellendi.");
            return Reply.ok(Map.of("message", "IBAN bilginiz başarıyla güncellenmiştir."));
        });

        backend.on("POST", "api/customer/datacollecting", request -> {
            ObjectNode customer = sameCustomer(request);
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            boolean account = customer.path("dataCollection").path("account").asBoolean();
            boolean information = customer.path("dataCollection").path("information").asBoolean();
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("isPopup", account || information);
            result.put("isAccountRedirect", account);
            result.put("isInformationRedirect", information);
            result.put("contracts", account || information ? accountNumbers(backend, customer) : List.of());
            return Reply.ok(result);
        });

        backend.on("POST", "api/customer/kvkk", request -> {
            ObjectNode customer = sameCustomer(request);
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            boolean pending = customer.path("dataCollection").path("account").asBoolean()
                    || customer.path("dataCollection").path("information").asBoolean();
            return Reply.ok(Map.of("contracts", pending ? accountNumbers(backend, customer) : List.of()));
        });

        backend.on("POST", "api/customer/datacollectingkvkklog", request -> {
            ObjectNode customer = request.customer();
            if (customer == null || !customer.path("customerNumber").asText().equals(request.field("CustomerNumber"))) {
                return Reply.error(401, NO_SESSION);
            }
            ObjectNode entry = backend.data.withArray("dataCollectingKvkkLogs").addObject();
            entry.put("customerNumber", request.field("CustomerNumber"));
            entry.put("contract", request.field("Contract"));
            entry.put("date", LocalDateTime.now().withNano(0).toString());
            return Reply.ok(null);
        });

        backend.on("GET", "api/CustomerOperation/getHtmlByRegionId", request -> {
            String region = request.param("regionId").trim();
            StringBuilder html = new StringBuilder("<h3>").append(seed.path("kvkk").path("title").asText()).append("</h3>");
            for (String line : kvkkLines(seed, region)) {
                html.append("<p>").append(line).append("</p>");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("regionId", region.matches("-?\\d+") ? Integer.parseInt(region) : 0);
            result.put("htmlText", html.toString());
            result.put("pdfUrl", backend.url() + "/api/CustomerOperation/kvkkPdf?regionId=" + region);
            return Reply.ok(result);
        });

        backend.on("GET", "api/CustomerOperation/kvkkPdf", request -> {
            byte[] pdf = SubscriptionApi.pdf(seed.path("kvkk").path("title").asText(), kvkkLines(seed, request.param("regionId").trim()));
            return Reply.raw("application/pdf", new String(pdf, StandardCharsets.US_ASCII));
        });
    }

    /**
     * Adds to the account that account/myAccount answers what these screens read: the landline,
     * work type and titles of the customer, each contract's tariff and start date, and the lists.
     */
    @SuppressWarnings("unchecked")
    static void details(Backend backend, ObjectNode customer, Map<String, Object> account) {
        JsonNode installations = backend.data.path("installationDetails");
        JsonNode contracts = backend.data.path("contractDetails");
        Map<String, Object> person = (Map<String, Object>) account.get("customer");
        person.put("phoneNumber", customer.path("landLinePhone").asText());
        person.put("workType", customer.path("workType").asText());
        person.put("customerTitle1", customer.path("customerTitle1").asText(customer.path("name").asText()));
        person.put("customerTitle2", customer.path("customerTitle2").asText(customer.path("surname").asText()));
        for (Map<String, Object> contract : (List<Map<String, Object>>) account.get("accountAndContractList")) {
            JsonNode tariff = installations.path(String.valueOf(contract.get("installanNumber"))).path("tariff");
            contract.put("timeType", tariff.path("timeType").asText());
            contract.put("startDate", tariff.path("startDate").asText());
        }

        List<Map<String, Object>> meters = new ArrayList<>();
        List<Map<String, Object>> payments = new ArrayList<>();
        List<Map<String, Object>> deposits = new ArrayList<>();
        List<Map<String, Object>> choices = new ArrayList<>();
        for (JsonNode installation : customer.path("installations")) {
            String number = installation.path("installationNumber").asText();
            JsonNode contract = contracts.path(number);
            JsonNode extra = installations.path(number);
            String accountNumber = contract.path("accountNumber").asText();
            String address = contract.path("address").asText() + " " + contract.path("ilce_ADI").asText() + " / " + contract.path("iL_ADI").asText();

            Map<String, Object> meter = new LinkedHashMap<>();
            meter.put("counterSerialNumber", extra.path("meter").path("counterSerialNumber").asText());
            meter.put("address", address);
            meter.put("mark", extra.path("meter").path("mark").asText());
            meter.put("companyCode", extra.path("meter").path("companyCode").asText());
            meter.put("companyName", contract.path("contractCompantyName").asText());
            meters.add(meter);

            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("account", accountNumber);
            payment.put("bankName", extra.path("autoPayment").path("bankName").asText());
            payment.put("hashOrder", extra.path("autoPayment").path("hashOrder").asText());
            payment.put("adress", address);
            payment.put("companyName", contract.path("contractCompantyName").asText());
            payment.put("companyCode", extra.path("autoPayment").path("companyCode").asText());
            payments.add(payment);

            if (contract.path("deposit").asDouble() > 0) {
                Map<String, Object> deposit = new LinkedHashMap<>();
                deposit.put("account", accountNumber);
                deposit.put("adress", address);
                deposit.put("companyName", contract.path("contractCompantyName").asText());
                deposit.put("teminatTipi", extra.path("deposit").path("teminatTipi").asText());
                deposit.put("teminatTarihi", extra.path("deposit").path("teminatTarihi").asText());
                deposit.put("teminatTutari", String.format("%.2f TL", contract.path("deposit").asDouble()).replace('.', ','));
                deposits.add(deposit);
            }

            JsonNode choice = customer.path("contractNotifications").path(accountNumber);
            Map<String, Object> smsOrMail = new LinkedHashMap<>();
            smsOrMail.put("accountNumber", accountNumber);
            smsOrMail.put("sms", choice.path("sms").asBoolean() ? "X" : "");
            smsOrMail.put("eMail", choice.path("mail").asBoolean() ? "X" : "");
            choices.add(smsOrMail);
        }
        JsonNode permissions = customer.path("permissions");
        Map<String, Object> campaign = new LinkedHashMap<>();
        campaign.put("inSabanciGroup", permissions.path("internalAnnounceApproval").asBoolean());
        campaign.put("outOfSabanciGroup", permissions.path("externalAnnounceApproval").asBoolean());
        campaign.put("email", permissions.path("emailCampaignApproval").asBoolean());
        campaign.put("mobile", permissions.path("mobileCampaignApproval").asBoolean());
        campaign.put("calling", permissions.path("callApproval").asBoolean());
        campaign.put("sms", permissions.path("smsCampaignApproval").asBoolean());

        List<Map<String, Object>> logs = new ArrayList<>();
        ArrayNode operations = customer.withArray("operationLogs");
        for (int i = operations.size() - 1; i >= 0; i--) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", i + 1);
            entry.put("customerId", customer.path("customerNumber").asText());
            operations.get(i).fields().forEachRemaining(field -> entry.put(field.getKey(), field.getValue().asText()));
            logs.add(entry);
        }

        account.put("counterInfoList", meters);
        account.put("autoPaymentOptionList", payments);
        account.put("guarantyInfoList", deposits);
        account.put("accountInfoSmsOrEMailList", choices);
        account.put("campaignNotificationOption", campaign);
        account.put("getLogList", logs);
    }

    /** Adds an entry to the customer's recent operations (shown under password and security). */
    static void log(ObjectNode customer, String category, String code, String description) {
        ObjectNode entry = customer.withArray("operationLogs").addObject();
        entry.put("operationCategory", category);
        entry.put("operationCode", code);
        entry.put("description", description);
        entry.put("operationDate", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }

    /** The contract account numbers of the customer's installations. */
    static List<String> accountNumbers(Backend backend, ObjectNode customer) {
        List<String> accounts = new ArrayList<>();
        for (JsonNode installation : customer.path("installations")) {
            accounts.add(backend.data.path("contractDetails").path(installation.path("installationNumber").asText()).path("accountNumber").asText());
        }
        return accounts;
    }

    /** A field of a JSON object by name in any letter case, blanks around the name ignored; "" when absent or null. */
    static String text(JsonNode node, String name) {
        for (Iterator<String> names = node.fieldNames(); names.hasNext(); ) {
            String field = names.next();
            if (field.trim().equalsIgnoreCase(name)) {
                return node.get(field).isNull() ? "" : node.get(field).asText();
            }
        }
        return "";
    }

    /** The logged-in customer, when the body's customerNumber is theirs. */
    private static ObjectNode sameCustomer(Request request) throws IOException {
        ObjectNode customer = request.customer();
        return customer != null && customer.path("customerNumber").asText().equals(request.field("customerNumber")) ? customer : null;
    }

    private static List<String> kvkkLines(JsonNode seed, String region) {
        List<String> lines = new ArrayList<>();
        String area = seed.path("kvkk").path("regions").path(region).asText();
        if (!area.isEmpty()) {
            lines.add(area + " müşterilerimiz için geçerlidir.");
        }
        seed.path("kvkk").path("text").forEach(line -> lines.add(line.asText()));
        return lines;
    }
}
