/*
 * Part of the backend stand-in (see Backend.java): the smart-meter dashboard's consumption, reactive
 * rates, live reading and unit price, and the application for a smart device.
 *
 * - Consumption (iot/getHourlyConsumption, getDailyConsumption, getWeeklyConsumption,
 *   getMonthlyConsumption, getYearlyConsumption): the hour, day, week (7 days), month or year that
 *   StartTimestamp ("yyyy-MM-dd HH:mm") opens, from the installation's hourly smart-meter readings
 *   (iot.json meters, Wh from a start day), per hour (hour, day), day (week, month) or month (year).
 *   Each item's kWh is priced at the single-time unit price of the installation's contract type
 *   (myaccount.json tariffPrices); its base consumption counts each hour at that day's lowest
 *   hourly reading. The period's total, average, lowest and highest item come with it.
 * - Reactive rates (iot/getReactiveRates): the meter's daily inductive and capacitive readings
 *   (varh, iot.json meters reactive) of the month of its last reading, in percent of that month's
 *   active energy, and the installation's connection power (kW).
 * - Live reading (iot/requestInstantConsumption): for the logged-in customer's installation with
 *   that device id, the device's topic and the time and Wh of its last reading.
 * - Unit price (common/unitPrice): the single-time unit price of the installation's contract type.
 * - Device application (customer/applyforiotdevice): name, identity number and phone are needed;
 *   the application is kept in data.iotApplications, one per identity number.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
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

        // Each period call answers the period that StartTimestamp opens, split into hours (hour,
        // day), days (week, month) or months (year).
        period(backend, "Hourly", 1, ChronoUnit.HOURS, ChronoUnit.HOURS);
        period(backend, "Daily", 1, ChronoUnit.DAYS, ChronoUnit.HOURS);
        period(backend, "Weekly", 7, ChronoUnit.DAYS, ChronoUnit.DAYS);
        period(backend, "Monthly", 1, ChronoUnit.MONTHS, ChronoUnit.DAYS);
        period(backend, "Yearly", 1, ChronoUnit.YEARS, ChronoUnit.MONTHS);

        backend.on("GET", "api/iot/getReactiveRates", request -> {
            String installation = request.param("InstallationId");
            Reply denied = denied(request, request.param("PartnerId"), installation);
            if (denied != null) {
                return denied;
            }
            JsonNode meter = meters.path(installation);
            if (!meter.has("reactive")) {
                return Reply.error(404, "Bu tesisata ait reaktif tüketim verisi bulunamadı.");
            }
            // The month of the last reading: its reactive energy per active energy, in percent.
            LocalDate start = LocalDate.parse(meter.path("start").asText());
            JsonNode days = meter.path("hourly");
            YearMonth month = YearMonth.from(start.plusDays(days.size() - 1));
            double active = 0;
            double inductive = 0;
            double capacitive = 0;
            for (int d = 0; d < days.size(); d++) {
                if (YearMonth.from(start.plusDays(d)).equals(month)) {
                    for (JsonNode wh : days.get(d)) {
                        active += wh.asDouble();
                    }
                    inductive += meter.path("reactive").path(d).path(0).asDouble();
                    capacitive += meter.path("reactive").path(d).path(1).asDouble();
                }
            }
            Map<String, Object> rates = new LinkedHashMap<>();
            rates.put("inductiveRate", Math.round(inductive * 1000 / active) / 10.0);
            rates.put("capacitiveRate", Math.round(capacitive * 1000 / active) / 10.0);
            rates.put("connectionPower", meter.path("connectionPower").asDouble());
            return Reply.ok(Map.of("isSuccess", true, "resultObject", rates));
        });

        backend.on("POST", "api/iot/requestInstantConsumption", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            for (JsonNode installation : customer.path("installations")) {
                JsonNode meter = meters.path(installation.path("installationNumber").asText());
                if (!installation.path("deviceId").asText().equals(request.field("deviceId")) || meter.isMissingNode()) {
                    continue;
                }
                // The device sends its readings on its topic; the answer says which and when its
                // last reading (the last hour of the last day) was taken.
                JsonNode days = meter.path("hourly");
                String sensor = request.field("sensorType") + request.field("deviceId");
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("transactionId", UUID.randomUUID().toString());
                result.put("sensorId", sensor);
                result.put("topicString", request.field("consumerId") + "/" + sensor);
                result.put("createdTimestamp", LocalDate.parse(meter.path("start").asText()).plusDays(days.size() - 1)
                        + " 23:00:00");
                result.put("lastConsumption", days.get(days.size() - 1).get(23).asInt());
                return Reply.ok(Map.of("isSuccess", true, "resultObject", result));
            }
            return Reply.error(404, "Akıllı cihaz bulunamadı.");
        });

        backend.on("GET", "api/common/unitPrice", request -> {
            String installation = request.param("installationNumber");
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            if (!owns(customer, installation)) {
                return Reply.error(404, "Tesisat bulunamadı.");
            }
            return Reply.ok(Map.of("isSuccess", true, "resultObject", Map.of("Price", unitPrice(installation))));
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

    /** Adds api/iot/get<name>Consumption: the period of that length from StartTimestamp, per item unit. */
    private void period(Backend backend, String name, int length, ChronoUnit unit, ChronoUnit itemUnit) {
        backend.on("GET", "api/iot/get" + name + "Consumption", request -> {
            String installation = request.param("InstallationId");
            Reply denied = denied(request, request.param("PartnerId"), installation);
            if (denied != null) {
                return denied;
            }
            JsonNode meter = meters.path(installation);
            if (meter.isMissingNode()) {
                return Reply.error(404, "Bu tesisata ait akıllı sayaç verisi bulunamadı.");
            }
            LocalDateTime from = LocalDateTime.parse(request.param("StartTimestamp").substring(0, 13) + ":00",
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            return Reply.ok(Map.of("isSuccess", true, "resultObject",
                    consumption(meter, from, from.plus(length, unit), itemUnit, unitPrice(installation))));
        });
    }

    /** The customer isn't logged in or doesn't own the installation: the error; else null. */
    private static Reply denied(Request request, String partner, String installation) {
        ObjectNode customer = request.customer();
        if (customer == null || !customer.path("customerNumber").asText().equals(partner)) {
            return Reply.error(401, NO_SESSION);
        }
        return owns(customer, installation) ? null : Reply.error(404, "Tesisat bulunamadı.");
    }

    /** The single-time unit price of the installation's contract type (myaccount.json). */
    private double unitPrice(String installation) {
        String contractType = myAccount.path("installations").path(installation).path("tariff").path("contractType").asText();
        return myAccount.path("tariffPrices").path(contractType).path("single").asDouble();
    }

    /**
     * The hourly readings from one time up to another, summed per hour ("HH:00"), day
     * ("yyyy-MM-dd") or month ("yyyy-MM"), in kWh. An item's base consumption counts each of its
     * hours at the lowest hourly reading of that day.
     */
    private static Map<String, Object> consumption(JsonNode meter, LocalDateTime from, LocalDateTime to, ChronoUnit itemUnit, double unitPrice) {
        LocalDate start = LocalDate.parse(meter.path("start").asText());
        JsonNode days = meter.path("hourly");
        DateTimeFormatter itemFormat = DateTimeFormatter.ofPattern(itemUnit == ChronoUnit.HOURS ? "HH:00" : itemUnit == ChronoUnit.DAYS ? "yyyy-MM-dd" : "yyyy-MM");
        Map<String, double[]> items = new LinkedHashMap<>();
        for (int d = 0; d < days.size(); d++) {
            double lowest = Double.MAX_VALUE;
            for (JsonNode wh : days.get(d)) {
                lowest = Math.min(lowest, wh.asDouble());
            }
            for (int h = 0; h < days.get(d).size(); h++) {
                LocalDateTime time = start.plusDays(d).atTime(h, 0);
                if (!time.isBefore(from) && time.isBefore(to)) {
                    double[] sums = items.computeIfAbsent(time.format(itemFormat), key -> new double[2]);
                    sums[0] += days.get(d).get(h).asDouble() / 1000;
                    sums[1] += lowest / 1000;
                }
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        double total = 0;
        double min = 0;
        double max = 0;
        for (Map.Entry<String, double[]> entry : items.entrySet()) {
            double kwh = entry.getValue()[0];
            min = data.isEmpty() ? kwh : Math.min(min, kwh);
            max = Math.max(max, kwh);
            total += kwh;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("period", entry.getKey());
            item.put("consumption", kwh(kwh));
            item.put("price", number(kwh * unitPrice));
            item.put("baseConsumption", kwh(entry.getValue()[1]));
            item.put("baseConsumptionPrice", number(entry.getValue()[1] * unitPrice));
            data.add(item);
        }
        double average = data.isEmpty() ? 0 : total / data.size();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("transactionId", UUID.randomUUID().toString());
        result.put("data", data);
        result.put("avg_Consumption", kwh(average));
        result.put("avg_Consumption_Price", number(average * unitPrice));
        result.put("min_Consumption", kwh(min));
        result.put("min_Consumption_Price", number(min * unitPrice));
        result.put("max_Consumption", kwh(max));
        result.put("max_Consumption_Price", number(max * unitPrice));
        result.put("total_Consumption", kwh(total));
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

    /** kWh to the Wh, as the readings are. */
    private static String kwh(double value) {
        return String.format(Locale.ROOT, "%.3f", value);
    }
}
