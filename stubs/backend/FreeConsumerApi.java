/*
 * Part of the backend stand-in (see Backend.java): applying as a free (eligible) consumer. The
 * logged-in customer's installations (the seed's customers[].installations, with address, contract
 * number and account type from stubs/backend/contracts.json) can be applied for once each; the
 * applications are kept in data.freeConsumerApplications.
 *
 * get: the installations not yet applied for, filtered by an optional keyword (installation
 * number or address), one page of pageSize at a time (PageIndex from 1); post: an application for
 * the listed installations with a mobile number (10 digits starting with 5); getApplicationList:
 * the customer's applications, newest first, paged the same way. A page past the end answers 404.
 * customer/freeconsumer (the eligible-customer form, with or without login): full name (two parts),
 * mobile number (10 digits starting with 5), monthly amount and email, kept in data.eligibleCustomerForms.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FreeConsumerApi implements Area {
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

        backend.on("GET", "api/freeConsumer/get", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String keyword = request.param("keyword").trim().toLowerCase(TURKISH);
            List<Map<String, Object>> installations = new ArrayList<>();
            for (JsonNode installation : customer.path("installations")) {
                String number = installation.path("installationNumber").asText();
                JsonNode contract = contracts.path(number);
                String address = contract.path("address").asText();
                if (application(backend, number) != null
                        || !(number.contains(keyword) || address.toLowerCase(TURKISH).contains(keyword))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("installationNumber", number);
                item.put("address", address);
                item.put("contract", contract.path("contractNumber").asText());
                item.put("installationType", contract.path("accountType").asText());
                installations.add(item);
            }
            List<Map<String, Object>> page = page(installations, request);
            if (page.isEmpty()) {
                return Reply.error(404, "Başvuru yapılabilecek tesisat bulunamadı.");
            }
            return Reply.ok(Map.of("data", Map.of("installations", page, "totalCount", installations.size())));
        });

        backend.on("POST", "api/freeConsumer/post", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String phone = request.field("PhoneNumber");
            JsonNode list = request.json().path("InstallmentList");
            if (!phone.matches("5\\d{9}") || list.size() == 0) {
                return Reply.ok(Map.of("isSuccess", false, "message", "Başvuru bilgileri eksik."));
            }
            for (JsonNode number : list) {
                if (!owns(customer, number.asText()) || application(backend, number.asText()) != null) {
                    return Reply.ok(Map.of("isSuccess", false, "message", number.asText() + " numaralı tesisat için başvuru yapılamaz."));
                }
            }
            ArrayNode applications = backend.data.withArray("freeConsumerApplications");
            String date = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
            for (JsonNode number : list) {
                ObjectNode application = applications.addObject();
                application.put("referenceNumber", String.valueOf(6000001 + applications.size() - 1));
                application.put("customerNumber", customer.path("customerNumber").asText());
                application.put("installationNumber", number.asText());
                application.put("phoneNumber", phone);
                application.put("date", date);
                application.put("status", "Başvurunuz alındı");
            }
            return Reply.ok(Map.of("isSuccess", true, "message", "Başvurunuz alınmıştır."));
        });

        backend.on("GET", "api/freeConsumer/getApplicationList", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonNode application : backend.data.withArray("freeConsumerApplications")) {
                if (application.path("customerNumber").asText().equals(customer.path("customerNumber").asText())) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (String field : new String[]{"referenceNumber", "installationNumber", "date", "status"}) {
                        item.put(field, application.path(field).asText());
                    }
                    items.add(0, item);
                }
            }
            List<Map<String, Object>> page = page(items, request);
            if (page.isEmpty()) {
                return Reply.error(404, "Başvurunuz bulunmamaktadır.");
            }
            return Reply.ok(Map.of("data", Map.of("items", page, "totalCount", items.size())));
        });

        backend.on("POST", "api/customer/freeconsumer", request -> {
            String name = request.field("FullName").trim();
            String amount = request.field("MonthlyAmount");
            String email = request.field("Email");
            if (!name.contains(" ") || !request.field("Phone").matches("5\\d{9}")
                    || !amount.matches("\\d+") || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.error(400, "Lütfen bilgilerinizi eksiksiz giriniz.");
            }
            ObjectNode customer = request.customer();
            ObjectNode form = backend.data.withArray("eligibleCustomerForms").addObject();
            form.put("customerNumber", customer == null ? "" : customer.path("customerNumber").asText());
            form.put("fullName", name);
            form.put("phone", request.field("Phone"));
            form.put("monthlyAmount", amount);
            form.put("email", email);
            form.put("marketingAccess", request.json().path("MarketingAccess").asInt());
            form.put("date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
            return Reply.ok(Map.of());
        });
    }

    /** The items of page PageIndex (from 1) of pageSize items; empty past the end. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> items, Request request) {
        int size = Math.max(1, parse(request.param("pageSize"), 10));
        int from = (Math.max(1, parse(request.param("PageIndex"), 1)) - 1) * size;
        return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean owns(ObjectNode customer, String number) {
        for (JsonNode installation : customer.path("installations")) {
            if (installation.path("installationNumber").asText().equals(number)) {
                return true;
            }
        }
        return false;
    }

    /** The application made for the installation, or null. */
    static JsonNode application(Backend backend, String number) {
        for (JsonNode application : backend.data.withArray("freeConsumerApplications")) {
            if (application.path("installationNumber").asText().equals(number)) {
                return application;
            }
        }
        return null;
    }
}
