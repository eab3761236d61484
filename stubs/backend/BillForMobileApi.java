/*
 * Part of the backend stand-in (see Backend.java): the "read your meter, get your bill" service
 * (ReadyFly). ReadyFly/get tells the app whether the logged-in customer may use it, which shows or
 * hides its entry in the "other" menu: a customer with "readyFly": true in the seed may.
 *
 * The meters of the installations that take part are in stubs/backend/readyfly.json (serial number
 * on the meter's barcode, rate type, the registers the meter shows), with the reading requests
 * already made. isExist: the customer has given both ReadyFly consents (KVKK and ISG, logged by
 * CustomerOperation/insertKvkkLog). getList: the customer's installations with a meter, four a
 * page, filtered by installation number or address. hasAppr: the installation has an e-invoice
 * approval (contracts.json "E-FATURA", or one given through mobilRequestUpdate with an SMS or
 * e-mail channel).
 * processimage: there is no character recognition here. The photo must be there (Base64); the
 * reading answered is what the simulated meter of the sent serial number shows on the register
 * being read (T0, or T1, T2, T3 in turn), kept under a new transaction id. updateDeviceData
 * records whether the customer accepted (1) or rejected (0) that reading; a rejected register is
 * read again. billing takes the accepted readings of every register of the installation (values
 * and transaction ids must match what was read), makes a billed request and shows it first in
 * OrderList (four a page, newest first).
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class BillForMobileApi implements Area {
    private static final String NO_SESSION = "Oturumunuz sona ermiştir.";
    private static final Locale TURKISH = new Locale("tr", "TR");
    private static final int PAGE_SIZE = 4;

    private JsonNode meters;
    private JsonNode contracts;
    private ArrayNode requests;
    /** Readings made from photos, by transaction id. */
    private final Map<String, ObjectNode> transactions = new LinkedHashMap<>();
    /** E-invoice approvals given here, by installation number. */
    private final Map<String, Boolean> eInvoice = new LinkedHashMap<>();

    @Override
    public void register(Backend backend) {
        try {
            JsonNode seed = backend.seed("readyfly");
            meters = seed.path("meters");
            requests = (ArrayNode) seed.path("requests");
            contracts = backend.seed("contracts");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        backend.on("GET", "api/ReadyFly/get", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            return Reply.ok(customer.path("readyFly").asBoolean(false));
        });

        backend.on("GET", "api/ReadyFly/isExist", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            boolean kvkk = false;
            boolean isg = false;
            for (JsonNode log : backend.data.withArray("kvkkLogs")) {
                if (log.path("customerNumber").asText().equals(customer.path("customerNumber").asText())) {
                    kvkk |= log.path("menuName").asText().equals("Readifly KVKK");
                    isg |= log.path("menuName").asText().equals("Readifly ISG");
                }
            }
            return Reply.ok(kvkk && isg);
        });

        backend.on("GET", "api/ReadyFly/getList", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String keyword = request.param("keyword").trim().toLowerCase(TURKISH);
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonNode installation : customer.path("installations")) {
                String number = installation.path("installationNumber").asText();
                JsonNode meter = meters.path(number);
                String address = contracts.path(number).path("address").asText();
                if (meter.isMissingNode() || !(number.contains(keyword) || address.toLowerCase(TURKISH).contains(keyword))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("address", address);
                item.put("installation", number);
                item.put("rateType", meter.path("rateType").asText());
                item.put("rfgText", meter.path("rfgText").asText());
                item.put("rfgType", meter.path("rfgType").asText());
                item.put("serial", meter.path("serial").asText());
                found.add(item);
            }
            List<Map<String, Object>> page = page(found, request.param("PageIndex"), request.param("pageSize"));
            if (page.isEmpty()) {
                return Reply.error(404, "Sayacını okuyabileceğiniz tesisat bulunamadı.");
            }
            return Reply.ok(Map.of("data", page));
        });

        backend.on("GET", "api/ReadyFly/hasAppr", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String number = request.param("installationNumber");
            if (!owns(customer, number)) {
                return Reply.error(404, "Tesisat bulunamadı.");
            }
            return Reply.ok(hasEInvoice(number));
        });

        backend.on("POST", "api/ReadyFly/mobilRequestUpdate", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String number = request.field("AnlageNumber");
            boolean email = Boolean.parseBoolean(request.field("IsEmail"));
            boolean sms = Boolean.parseBoolean(request.field("IsSms"));
            String message;
            if (!owns(customer, number)) {
                message = "Tesisat bulunamadı.";
            } else if (!email && !sms) {
                message = "E-fatura için SMS ya da e-posta seçiniz.";
            } else if (email && !request.field("EmailAddress").contains("@")) {
                message = "Kayıtlı e-posta adresiniz bulunmamaktadır.";
            } else if (sms && request.field("MobilePhoneNumber").replaceAll("\\D", "").length() < 10) {
                message = "Kayıtlı cep telefonu numaranız bulunmamaktadır.";
            } else {
                eInvoice.put(number, true);
                return Reply.ok(Map.of("data", true, "message", "E-fatura onayınız alınmıştır."));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("data", false);
            answer.put("message", message);
            return Reply.ok(answer);
        });

        backend.on("POST", "api/ReadyFly/processimage", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String serial = request.field("serialNumber");
            String number = installationOfSerial(customer, serial);
            if (number == null) {
                return Reply.error(404, "Sayaç bulunamadı.");
            }
            byte[] photo;
            try {
                photo = Base64.getMimeDecoder().decode(request.field("contentBase64"));
            } catch (IllegalArgumentException e) {
                photo = new byte[0];
            }
            if (photo.length == 0) {
                return Reply.error(400, "Fotoğraf okunamadı, lütfen tekrar çekiniz.");
            }
            String register = nextRegister(number, serial);
            ObjectNode transaction = backend.mapper.createObjectNode();
            String id = UUID.randomUUID().toString();
            transaction.put("customerNumber", customer.path("customerNumber").asText());
            transaction.put("installation", number);
            transaction.put("serial", serial);
            transaction.put("register", register);
            transaction.put("code", meters.path(number).path("registers").path(register).asText());
            transaction.put("photoBytes", photo.length);
            transaction.put("status", "pending");
            transactions.put(id, transaction);
            return Reply.ok(Map.of("code", transaction.path("code").asText(), "transactionId", id));
        });

        backend.on("POST", "api/ReadyFly/updateDeviceData", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            ObjectNode transaction = transactions.get(request.field("TransactionId"));
            if (transaction == null || !transaction.path("status").asText().equals("pending")
                    || !transaction.path("customerNumber").asText().equals(customer.path("customerNumber").asText())) {
                return Reply.ok(false);
            }
            transaction.put("status", request.field("ResultCode").equals("1") ? "accepted" : "rejected");
            return Reply.ok(true);
        });

        backend.on("POST", "api/ReadyFly/billing", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String number = request.field("Anlage");
            if (!owns(customer, number) || meters.path(number).isMissingNode()) {
                return Reply.error(404, "Tesisat bulunamadı.");
            }
            List<ObjectNode> readings = new ArrayList<>();
            for (Iterator<String> registers = meters.path(number).path("registers").fieldNames(); registers.hasNext(); ) {
                String register = registers.next();
                ObjectNode transaction = transactions.get(request.field(register + "Id"));
                if (transaction == null || !transaction.path("status").asText().equals("accepted")
                        || !transaction.path("installation").asText().equals(number)
                        || !transaction.path("register").asText().equals(register)
                        || !transaction.path("code").asText().equals(request.field(register))) {
                    return Reply.error(400, "Endeks bilgileriniz doğrulanamadı, lütfen sayacınızı tekrar okuyunuz.");
                }
                readings.add(transaction);
            }
            LocalDateTime now = LocalDateTime.now();
            ObjectNode order = requests.insertObject(0);
            order.put("customerNumber", customer.path("customerNumber").asText());
            order.put("anlage", number);
            order.put("zmobno", String.format(Locale.ROOT, "RF%07d", requests.size()));
            order.put("adatsoll", now.format(DateTimeFormatter.ISO_LOCAL_DATE));
            order.put("atime", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            order.put("statu", "Faturalandı");
            for (ObjectNode reading : readings) {
                order.put(reading.path("register").asText().toLowerCase(Locale.ROOT), Double.parseDouble(reading.path("code").asText()));
                reading.put("status", "billed");
            }
            order.put("opbel", String.format(Locale.ROOT, "31%010d", requests.size()));
            order.put("ernam", "MOBIL");
            return Reply.ok(true);
        });

        backend.on("GET", "api/ReadyFly/OrderList", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            List<JsonNode> own = new ArrayList<>();
            for (JsonNode order : requests) {
                if (order.path("customerNumber").asText().equals(customer.path("customerNumber").asText())) {
                    own.add(order);
                }
            }
            List<JsonNode> page = page(own, request.param("pageIndex"), String.valueOf(PAGE_SIZE));
            if (page.isEmpty()) {
                return Reply.error(404, "Sayaç okuma talebiniz bulunmamaktadır.");
            }
            return Reply.ok(page);
        });
    }

    private static <T> List<T> page(List<T> items, String pageIndex, String pageSize) {
        int size = pageSize.matches("\\d+") && Integer.parseInt(pageSize) > 0 ? Integer.parseInt(pageSize) : PAGE_SIZE;
        int index = pageIndex.matches("\\d+") ? Math.max(1, Integer.parseInt(pageIndex)) : 1;
        int from = (index - 1) * size;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static boolean owns(ObjectNode customer, String installationNumber) {
        for (JsonNode installation : customer.path("installations")) {
            if (installation.path("installationNumber").asText().equals(installationNumber)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasEInvoice(String installationNumber) {
        return eInvoice.getOrDefault(installationNumber, contracts.path(installationNumber).path("invoiceType").asText().equals("E-FATURA"));
    }

    private String installationOfSerial(ObjectNode customer, String serial) {
        for (JsonNode installation : customer.path("installations")) {
            String number = installation.path("installationNumber").asText();
            if (!serial.isEmpty() && meters.path(number).path("serial").asText().equals(serial)) {
                return number;
            }
        }
        return null;
    }

    /**
     * The first register of the meter without an accepted reading still to be billed. When all
     * have one, the unbilled readings are dropped and the meter is read from its first register.
     */
    private String nextRegister(String installationNumber, String serial) {
        List<String> accepted = new ArrayList<>();
        for (ObjectNode transaction : transactions.values()) {
            if (transaction.path("serial").asText().equals(serial) && transaction.path("status").asText().equals("accepted")) {
                accepted.add(transaction.path("register").asText());
            }
        }
        Iterator<String> registers = meters.path(installationNumber).path("registers").fieldNames();
        String first = registers.next();
        for (String register = first; ; register = registers.next()) {
            if (!accepted.contains(register)) {
                return register;
            }
            if (!registers.hasNext()) {
                break;
            }
        }
        for (ObjectNode transaction : transactions.values()) {
            if (transaction.path("serial").asText().equals(serial) && transaction.path("status").asText().equals("accepted")) {
                transaction.put("status", "dropped");
            }
        }
        return first;
    }
}
