/*
 * Part of the backend stand-in (see Backend.java): the smart-home (IoT) calls of the profile,
 * survey and alarm screens.
 *
 * - Home and product survey (iot/survey): the template of stubs/backend/iot.json for the customer
 *   type ("M" home, "T" workplace) until the installation's survey is sent; what is sent is kept
 *   per partner and installation and read back.
 * - Survey results (iot/getSurveyResults): the share of each owned appliance (answered "Var") in
 *   the appliances' yearly consumption (iot.json productConsumption; air conditioners times their
 *   number), in whole percent adding up to 100.
 * - Profile (iot/getProfile): the installation's smart-meter readings (iot.json meters, hourly Wh
 *   from a start day): total, daily average, the day with the highest consumption, the weekday
 *   with the highest average and the busiest hour on weekdays and at weekends.
 * - Alarms (iot/getNotificationPreferences, setActivityNotification, setDistanceNotification):
 *   consumption-increase alarms by days and hours, and distance alarms; alarm id "0" adds one (at
 *   most three of a kind per installation), status "D" deletes, anything else updates.
 * - Distance check (iot/checkDistanceNotification, sent when the phone leaves an alarm's
 *   geofence): for an active alarm, the last day's consumption is compared with the average of
 *   the days before; an increase of at least the alarm's ratio adds a notification
 *   (data.iotNotifications).
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IotApi implements Area {
    private static final String NO_SESSION = "Oturumunuz sona ermiştir.";
    private static final String[] DAY_NAMES = {"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"};

    private JsonNode seed;
    private ObjectNode surveys;
    private ArrayNode alarms;
    private ArrayNode notifications;
    private int lastAlarmId;

    @Override
    public void register(Backend backend) {
        try {
            seed = backend.seed("iot");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        surveys = backend.data.putObject("iotSurveys");
        alarms = backend.data.putArray("iotAlarms");
        notifications = backend.data.putArray("iotNotifications");

        backend.on("GET", "api/iot/survey", request -> {
            if (installation(request, request.param("PartnerId"), request.param("InstallationId")) == null) {
                return denied(request);
            }
            JsonNode survey = surveys.get(key(request.param("PartnerId"), request.param("InstallationId")));
            if (survey == null) {
                survey = seed.path("survey").path(request.param("customerType").equalsIgnoreCase("T") ? "T" : "M").deepCopy();
            }
            return Reply.ok(Map.of("isSuccess", true, "resultObject", survey));
        });
        backend.on("POST", "api/iot/survey", request -> {
            if (installation(request, request.field("partnerId"), request.field("installationId")) == null) {
                return denied(request);
            }
            JsonNode survey = request.json().path("surveyData");
            if (!survey.path("installations").isArray()) {
                return Reply.error(400, "Anket bilgileri eksik.");
            }
            surveys.set(key(request.field("partnerId"), request.field("installationId")), survey);
            return Reply.ok(Map.of("isSuccess", true, "resultObject", survey));
        });
        backend.on("GET", "api/iot/getSurveyResults", request -> {
            if (installation(request, request.param("PartnerId"), request.param("InstallationId")) == null) {
                return denied(request);
            }
            JsonNode survey = surveys.path(key(request.param("PartnerId"), request.param("InstallationId")));
            return Reply.ok(Map.of("isSuccess", true, "resultObject", Map.of("products", productShares(survey))));
        });
        backend.on("GET", "api/iot/getProfile", request -> {
            if (installation(request, request.param("PartnerId"), request.param("InstallationId")) == null) {
                return denied(request);
            }
            JsonNode meter = seed.path("meters").path(request.param("InstallationId"));
            if (meter.isMissingNode()) {
                return Reply.error(404, "Bu tesisata ait akıllı sayaç verisi bulunamadı.");
            }
            return Reply.ok(Map.of("isSuccess", true, "resultObject", profile(meter)));
        });

        backend.on("GET", "api/iot/getNotificationPreferences", request -> {
            String partner = request.param("partnerId");
            String installationId = request.param("installationId");
            if (installation(request, partner, installationId) == null) {
                return denied(request);
            }
            List<JsonNode> activity = new ArrayList<>();
            List<JsonNode> distance = new ArrayList<>();
            for (JsonNode alarm : alarms) {
                if (alarm.path("partnerId").asText().equals(partner) && alarm.path("installationId").asText().equals(installationId)) {
                    ObjectNode item = ((ObjectNode) alarm).deepCopy();
                    item.remove(List.of("partnerId", "installationId", "kind"));
                    (alarm.path("kind").asText().equals("distance") ? distance : activity).add(item);
                }
            }
            return Reply.ok(Map.of("isSuccess", true, "resultObject",
                    Map.of("activityNotifications", activity, "distanceNotifications", distance)));
        });
        backend.on("POST", "api/iot/setActivityNotification", request -> setAlarm(request, "activity"));
        backend.on("POST", "api/iot/setDistanceNotification", request -> setAlarm(request, "distance"));
        backend.on("POST", "api/iot/checkDistanceNotification", request -> {
            ObjectNode customer = request.customer();
            if (customer == null || !customer.path("customerNumber").asText().equals(request.field("partnerId"))) {
                return Reply.error(401, NO_SESSION);
            }
            ObjectNode alarm = alarm(request.field("partnerId"), request.field("alarmId"), "distance");
            if (alarm == null || !alarm.path("installationId").asText().equals(request.field("installationId"))) {
                return Reply.error(404, "Alarm bulunamadı.");
            }
            JsonNode meter = seed.path("meters").path(alarm.path("installationId").asText());
            if (alarm.path("status").asText().equals("A") && !meter.isMissingNode()) {
                int increase = lastDayIncrease(meter);
                if (increase >= alarm.path("consIncreaseRatio").asInt()) {
                    ObjectNode notification = notifications.addObject();
                    notification.put("partnerId", alarm.path("partnerId").asText());
                    notification.put("installationId", alarm.path("installationId").asText());
                    notification.put("alarmId", alarm.path("alarmId").asInt());
                    notification.put("message", alarm.path("alarmName").asText() + ": evinizden uzaktayken elektrik tüketiminiz %"
                            + increase + " arttı.");
                }
            }
            return Reply.ok(Map.of("isSuccess", true));
        });
    }

    /**
     * Adds (alarm id "0"), deletes (status "D") or updates an alarm of the logged-in partner. An
     * update finds the alarm by its id alone, as the switches send no installation.
     */
    private Reply setAlarm(Request request, String kind) throws Exception {
        ObjectNode customer = request.customer();
        String partner = request.field("partnerId");
        if (customer == null || !customer.path("customerNumber").asText().equals(partner)) {
            return Reply.error(401, NO_SESSION);
        }
        JsonNode body = request.json();
        String status = request.field("status");
        if (!status.equals("A") && !status.equals("P") && !status.equals("D")) {
            return Reply.error(400, "Geçersiz alarm durumu.");
        }
        if (kind.equals("activity") && !status.equals("D") && !body.path("days").isObject()) {
            return Reply.error(400, "Alarm günleri eksik.");
        }
        ObjectNode alarm;
        if (request.field("alarmId").equals("0")) {
            String installationId = request.field("installationId");
            if (installation(request, partner, installationId) == null) {
                return Reply.error(404, "Tesisat bulunamadı.");
            }
            int count = 0;
            for (JsonNode other : alarms) {
                if (other.path("partnerId").asText().equals(partner) && other.path("installationId").asText().equals(installationId)
                        && other.path("kind").asText().equals(kind)) {
                    count++;
                }
            }
            if (count >= 3) {
                return Reply.error(400, "En fazla 3 alarm tanımlayabilirsiniz.");
            }
            alarm = alarms.addObject();
            alarm.put("alarmId", ++lastAlarmId);
            alarm.put("partnerId", partner);
            alarm.put("installationId", installationId);
            alarm.put("kind", kind);
        } else {
            alarm = alarm(partner, request.field("alarmId"), kind);
            if (alarm == null) {
                return Reply.error(404, "Alarm bulunamadı.");
            }
            if (status.equals("D")) {
                for (int i = 0; i < alarms.size(); i++) {
                    if (alarms.get(i) == alarm) {
                        alarms.remove(i);
                        break;
                    }
                }
                return Reply.ok(Map.of("isSuccess", true, "resultObject", Map.of("alarmId", alarm.path("alarmId").asText(), "status", "D")));
            }
        }
        alarm.put("alarmName", request.field("alarmName"));
        alarm.put("status", status);
        if (kind.equals("distance")) {
            alarm.put("distance", body.path("distance").asInt());
            alarm.put("consIncreaseRatio", body.path("consIncreaseRatio").asInt());
        } else {
            alarm.put("beginTime", request.field("beginTime"));
            alarm.put("endTime", request.field("endTime"));
            alarm.put("consIncreaseRatio", request.field("consIncreaseRatio"));
            alarm.set("days", body.path("days").deepCopy());
        }
        return Reply.ok(Map.of("isSuccess", true, "resultObject", Map.of("alarmId", alarm.path("alarmId").asText(), "status", status)));
    }

    private ObjectNode alarm(String partner, String alarmId, String kind) {
        for (JsonNode alarm : alarms) {
            if (alarm.path("partnerId").asText().equals(partner) && alarm.path("alarmId").asText().equals(alarmId)
                    && alarm.path("kind").asText().equals(kind)) {
                return (ObjectNode) alarm;
            }
        }
        return null;
    }

    /** Each owned appliance's share of the owned appliances' yearly consumption, in whole percent. */
    private List<Map<String, Object>> productShares(JsonNode survey) {
        Map<String, Double> owned = new LinkedHashMap<>();
        for (JsonNode group : survey.path("products")) {
            for (JsonNode question : group.path("questions")) {
                JsonNode yearly = seed.path("productConsumption").path(question.path("text").asText());
                if (yearly.isMissingNode() || !question.path("answers").path(0).path("isSelected").asBoolean()) {
                    continue;
                }
                // An appliance asked with a count (the air conditioners) counts that many times.
                int count = 1;
                for (JsonNode sub : question.path("subQuestions")) {
                    JsonNode answers = sub.path("answers");
                    for (int i = 0; i < answers.size(); i++) {
                        if (answers.get(i).path("isSelected").asBoolean()) {
                            count = i + 1;
                        }
                    }
                }
                owned.put(question.path("text").asText(), yearly.asDouble() * count);
            }
        }
        double total = owned.values().stream().mapToDouble(Double::doubleValue).sum();
        List<Map<String, Object>> shares = new ArrayList<>();
        int given = 0;
        String largest = null;
        for (Map.Entry<String, Double> entry : owned.entrySet()) {
            int percentage = (int) Math.round(entry.getValue() * 100 / total);
            given += percentage;
            shares.add(new LinkedHashMap<>(Map.of("productName", entry.getKey(), "percentage", percentage)));
            if (largest == null || entry.getValue() > owned.get(largest)) {
                largest = entry.getKey();
            }
        }
        // Rounding may miss 100 by a point or two; the largest share takes up the difference.
        for (Map<String, Object> share : shares) {
            if (share.get("productName").equals(largest)) {
                share.put("percentage", (int) share.get("percentage") + 100 - given);
            }
        }
        return shares;
    }

    private static Map<String, Object> profile(JsonNode meter) {
        LocalDate start = LocalDate.parse(meter.path("start").asText());
        JsonNode days = meter.path("hourly");
        long total = 0;
        long maxDayTotal = -1;
        LocalDate maxDay = start;
        double[] weekdaySums = new double[7];
        int[] weekdayCounts = new int[7];
        double[][] hourSums = new double[2][24];
        int[] hourCounts = new int[2];
        for (int d = 0; d < days.size(); d++) {
            LocalDate date = start.plusDays(d);
            int weekday = date.getDayOfWeek().getValue() - 1;
            int weekend = weekday >= 5 ? 1 : 0;
            long dayTotal = 0;
            for (int h = 0; h < 24; h++) {
                int value = days.get(d).get(h).asInt();
                dayTotal += value;
                hourSums[weekend][h] += value;
            }
            hourCounts[weekend]++;
            total += dayTotal;
            weekdaySums[weekday] += dayTotal;
            weekdayCounts[weekday]++;
            if (dayTotal > maxDayTotal) {
                maxDayTotal = dayTotal;
                maxDay = date;
            }
        }
        int busiestWeekday = 0;
        for (int w = 1; w < 7; w++) {
            if (weekdayCounts[w] > 0 && weekdaySums[w] / weekdayCounts[w] > weekdaySums[busiestWeekday] / Math.max(1, weekdayCounts[busiestWeekday])) {
                busiestWeekday = w;
            }
        }
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("totalConsumption", String.valueOf(total));
        profile.put("dailyAverageConsumption", String.valueOf(Math.round((double) total / Math.max(1, days.size()))));
        profile.put("maxConsumptionDate", maxDay.toString());
        profile.put("maxConsumptionDay", String.valueOf(busiestWeekday + 1));
        profile.put("maxConsumptionDayText", DAY_NAMES[busiestWeekday]);
        profile.put("maxConsumptionIntervalWeekdays", hourCounts[0] == 0 ? "" : interval(hourSums[0]));
        profile.put("maxConsumptionIntervalWeekend", hourCounts[1] == 0 ? "" : interval(hourSums[1]));
        return profile;
    }

    /** The hour with the highest consumption, as "18:00 - 19:00". */
    private static String interval(double[] hours) {
        int busiest = 0;
        for (int h = 1; h < 24; h++) {
            if (hours[h] > hours[busiest]) {
                busiest = h;
            }
        }
        return String.format("%02d:00 - %02d:00", busiest, (busiest + 1) % 24);
    }

    /** How many percent the last day's consumption lies above the average of the days before. */
    private static int lastDayIncrease(JsonNode meter) {
        JsonNode days = meter.path("hourly");
        double before = 0;
        for (int d = 0; d < days.size() - 1; d++) {
            before += dayTotal(days.get(d));
        }
        before /= Math.max(1, days.size() - 1);
        return (int) Math.floor((dayTotal(days.get(days.size() - 1)) / before - 1) * 100);
    }

    private static double dayTotal(JsonNode day) {
        double sum = 0;
        for (Iterator<JsonNode> it = day.elements(); it.hasNext(); ) {
            sum += it.next().asInt();
        }
        return sum;
    }

    private static String key(String partner, String installationId) {
        return partner + "/" + installationId;
    }

    private static Reply denied(Request request) {
        return request.customer() == null ? Reply.error(401, NO_SESSION) : Reply.error(404, "Tesisat bulunamadı.");
    }

    /** The installation, if the partner is the logged-in customer and owns it. */
    private static ObjectNode installation(Request request, String partner, String installationId) {
        ObjectNode customer = request.customer();
        if (customer == null || !customer.path("customerNumber").asText().equals(partner)) {
            return null;
        }
        for (JsonNode installation : customer.path("installations")) {
            if (installation.path("installationNumber").asText().equals(installationId)) {
                return (ObjectNode) installation;
            }
        }
        return null;
    }
}
