/*
 * Part of the backend stand-in (see Backend.java): the smart-meter dashboard's monthly consumption
 * and the application for a smart device.
 *
 * - Monthly consumption (iot/getMonthlyConsumption): the days of the month that StartTimestamp
 *   ("yyyy-MM-dd HH:mm") falls in, from the installation's hourly smart-meter readings (iot.json
 *   meters, Wh from a start day). Each day's kWh is priced at the single-time unit price of the
 *   installation's contract type (myaccount.json tariffPrices); the month's total, daily average,
 *   lowest and highest day come with it.
 * - Device application (customer/applyforiotdevice): name, identity number and phone are needed;
 *   the application is kept in data.iotApplications, one per identity number.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class SmartDeviceApi implements Area {
    private static final String NO_SESSION = "Oturumunuz sona ermiştir.";

    private JsonNode meters;
    private JsonNode myAccount;
    private ArrayNode applications;

    @Override
    public void register(Backend backend) {
        try {
            meters = backend.seed("iot").path("meters");
            myAccount = backend.seed("myaccount");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        applications = backend.data.putArray("iotApplications");

        backend.on("GET", "api/iot/getMonthlyConsumption", request -> {
            ObjectNode customer = request.customer();
            if (customer == null || !customer.path("customerNumber").asText().equals(request.param("PartnerId"))) {
                return Reply.error(401, NO_SESSION);
            }
            String installation = request.param("InstallationId");
            if (!owns(customer, installation)) {
                return Reply.error(404, "Tesisat bulunamadı.");
            }
            JsonNode meter = meters.path(installation);
            if (meter.isMissingNode()) {
                return Reply.error(404, "Bu tesisata ait akıllı sayaç verisi bulunamadı.");
            }
            YearMonth month = YearMonth.from(LocalDate.parse(request.param("StartTimestamp").substring(0, 10)));
            String contractType = myAccount.path("installations").path(installation).path("tariff").path("contractType").asText();
            double unitPrice = myAccount.path("tariffPrices").path(contractType).path("single").asDouble();
            return Reply.ok(Map.of("isSuccess", true, "resultObject", month(meter, month, unitPrice)));
        });

        backend.on("POST", "api/customer/applyforiotdevice", request -> {
            String tckn = request.field("tckn");
            if (request.field("fullName").isBlank() || request.field("phone").isBlank() || tckn.isBlank()) {
                return Reply.error(400, "Lütfen bilgilerinizi eksiksiz giriniz.");
            }
            for (JsonNode application : applications) {
                if (application.path("tckn").asText().equals(tckn)) {
                    return Reply.error(409, "Akıllı cihaz başvurunuz alınmış durumdadır.");
                }
            }
            ObjectNode customer = request.customer();
            ObjectNode application = applications.addObject();
            application.put("customerNumber", customer == null ? "" : customer.path("customerNumber").asText());
            for (String field : new String[]{"fullName", "tckn", "phone", "email", "installationNumber", "monthlyAvarageBillAmount"}) {
                application.put(field, request.field(field));
            }
            application.put("date", LocalDate.now().toString());
            return Reply.ok(Map.of());
        });
    }

    private static Map<String, Object> month(JsonNode meter, YearMonth month, double unitPrice) {
        LocalDate start = LocalDate.parse(meter.path("start").asText());
        JsonNode days = meter.path("hourly");
        List<Map<String, Object>> data = new ArrayList<>();
        double total = 0;
        double min = 0;
        double max = 0;
        for (int d = 0; d < days.size(); d++) {
            LocalDate date = start.plusDays(d);
            if (!YearMonth.from(date).equals(month)) {
                continue;
            }
            double kwh = 0;
            for (JsonNode wh : days.get(d)) {
                kwh += wh.asDouble() / 1000;
            }
            min = data.isEmpty() ? kwh : Math.min(min, kwh);
            max = Math.max(max, kwh);
            total += kwh;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("period", date.toString());
            item.put("consumption", number(kwh));
            item.put("price", number(kwh * unitPrice));
            data.add(item);
        }
        double average = data.isEmpty() ? 0 : total / data.size();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("transactionId", UUID.randomUUID().toString());
        result.put("data", data);
        result.put("avg_Consumption", number(average));
        result.put("avg_Consumption_Price", number(average * unitPrice));
        result.put("min_Consumption", number(min));
        result.put("min_Consumption_Price", number(min * unitPrice));
        result.put("max_Consumption", number(max));
        result.put("max_Consumption_Price", number(max * unitPrice));
        result.put("total_Consumption", number(total));
        result.put("total_Consumption_Price", number(total * unitPrice));
        return result;
    }

    private static boolean owns(JsonNode customer, String installationNumber) {
        for (JsonNode installation : customer.path("installations")) {
            if (installation.path("installationNumber").asText().equals(installationNumber)) {
                return true;
            }
        }
        return false;
    }

    private static String number(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
