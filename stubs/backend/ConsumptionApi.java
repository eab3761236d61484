/*
 * Part of the backend stand-in (see Backend.java): the contract dashboard's consumption data and
 * the "describe your home" survey.
 *
 * Bills per account number come from stubs/backend/consumption.json. The latest-invoices
 * comparison returns an account's bills (newest first, at most monthsBackward) with the daily
 * average and the same month of the year before. The area and neighbourhood profiles are computed
 * from the stored bills of the same tariff group (and city, or neighbourhood), month by month, and
 * scaled to the logged-in customer's survey answers: the number of people (or employees) and the
 * size of the home (or workplace). The survey answers are kept per customer; iscompleted reads them.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ConsumptionApi implements Area {
    private static final String[] MONTHS = {"january", "february", "march", "april", "may", "june", "july",
            "august", "september", "october", "november", "december"};

    private JsonNode bills;
    private JsonNode contracts;
    /** Survey answer ids per customer number. */
    private ObjectNode answers;

    @Override
    public void register(Backend backend) {
        try {
            bills = backend.seed("consumption").path("bills");
            contracts = backend.seed("contracts");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        answers = backend.data.putObject("surveyAnswers");

        backend.on("POST", "api/consumption/CompareLatestInvoices", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, "Oturumunuz sona ermiştir.");
            }
            String account = request.field("contractNo");
            if (contractOf(customer, account) == null) {
                return Reply.error(404, "Sözleşme bulunamadı.");
            }
            int months = request.json().path("monthsBackward").asInt(13);
            return Reply.ok(Map.of("isSuccess", true, "resultObject", latestInvoices(backend, account, months)));
        });
        backend.on("POST", "api/Consumption/GetProfileValues", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, "Oturumunuz sona ermiştir.");
            }
            ArrayNode profiles = backend.mapper.createArrayNode();
            List<String> seen = new ArrayList<>();
            for (Iterator<JsonNode> it = contracts.elements(); it.hasNext(); ) {
                JsonNode contract = it.next();
                String key = contract.path("iL_ADI").asText() + "|" + contract.path("accountType").asText();
                if (!seen.contains(key)) {
                    seen.add(key);
                    profiles.add(profile(backend, customer, contract.path("iL_ADI").asText(), null,
                            contract.path("accountType").asText(), false));
                }
            }
            return Reply.ok(Map.of("isSuccess", true, "resultObject", profiles));
        });
        backend.on("GET", "api/consumption/disctrictConsumptions", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, "Oturumunuz sona ermiştir.");
            }
            return Reply.ok(Map.of("isSuccess", true, "resultObject", profile(backend, customer, request.param("City"),
                    request.param("Neighborhood"), request.param("Group"), true)));
        });
        backend.on("GET", "api/survey/iscompleted", request -> {
            if (request.customer() == null) {
                return Reply.error(401, "Oturumunuz sona ermiştir.");
            }
            return Reply.ok(Map.of("isSuccess", true, "resultObject", answers.has(request.param("customerNumber"))));
        });
        backend.on("POST", "api/survey/SendAnswers", request -> {
            ObjectNode customer = request.customer();
            String number = request.field("CustomerNumber");
            if (customer == null || !customer.path("customerNumber").asText().equals(number)) {
                return Reply.error(401, "Oturumunuz sona ermiştir.");
            }
            JsonNode ids = field(request.json(), "AnswerIds");
            if (!ids.isArray() || !(contains(ids, 1) || contains(ids, 2))) {
                return Reply.error(400, "Lütfen bina tipini seçiniz.");
            }
            answers.set(number, ids);
            return Reply.ok(Map.of("isSuccess", true, "resultObject", true));
        });
    }

    /** The customer's contract with this account number, or null. */
    private JsonNode contractOf(JsonNode customer, String accountNumber) {
        for (JsonNode installation : customer.path("installations")) {
            JsonNode contract = contracts.path(installation.path("installationNumber").asText());
            if (contract.path("accountNumber").asText().equals(accountNumber)) {
                return contract;
            }
        }
        return null;
    }

    private ArrayNode latestInvoices(Backend backend, String account, int months) {
        ArrayNode result = backend.mapper.createArrayNode();
        JsonNode list = bills.path(account);
        for (int i = 0; i < list.size() && i < months; i++) {
            JsonNode bill = list.get(i);
            ObjectNode item = result.addObject();
            item.put("contractNo", account);
            item.put("billingPeriod", bill.path("billingPeriod").asText());
            item.put("amount", bill.path("amount").asDouble());
            item.put("consumption", bill.path("consumption").asDouble());
            item.put("totalDays", bill.path("totalDays").asInt());
            item.put("dailyAverageConsumption", daily(bill));
            // The bill twelve months older, where the list reaches that far.
            JsonNode lastYear = i + 12 < list.size() ? list.get(i + 12) : null;
            item.put("lastYearBillingPeriod", lastYear == null ? null : lastYear.path("billingPeriod").asText());
            item.put("lastYearAmount", lastYear == null ? 0 : lastYear.path("amount").asDouble());
            item.put("lastYearConsumption", lastYear == null ? 0 : lastYear.path("consumption").asDouble());
            item.put("lastYearDailyAverageConsumption", lastYear == null ? 0 : daily(lastYear));
        }
        return result;
    }

    private static double daily(JsonNode bill) {
        return round(bill.path("consumption").asDouble() / Math.max(1, bill.path("totalDays").asInt()));
    }

    /**
     * Per calendar month, the mean daily consumption of the stored bills of the tariff group in
     * the city (and neighbourhood, when given), times the customer's household factor. Months
     * without bills take the mean of the others.
     */
    private ObjectNode profile(Backend backend, JsonNode customer, String city, String neighborhood, String group, boolean numbers) {
        double[] sum = new double[12];
        int[] count = new int[12];
        for (Iterator<JsonNode> it = contracts.elements(); it.hasNext(); ) {
            JsonNode contract = it.next();
            if (!contract.path("iL_ADI").asText().equalsIgnoreCase(city)
                    || !contract.path("accountType").asText().equalsIgnoreCase(group)
                    || (neighborhood != null && !contract.path("mahallE_ADI").asText().equalsIgnoreCase(neighborhood))) {
                continue;
            }
            for (JsonNode bill : bills.path(contract.path("accountNumber").asText())) {
                int month = Integer.parseInt(bill.path("billingPeriod").asText().substring(5, 7)) - 1;
                sum[month] += daily(bill);
                count[month]++;
            }
        }
        double factor = householdFactor(answers.path(customer.path("customerNumber").asText()));
        double total = 0;
        int filled = 0;
        for (int m = 0; m < 12; m++) {
            if (count[m] > 0) {
                total += sum[m] / count[m];
                filled++;
            }
        }
        double mean = filled == 0 ? 0 : total / filled;
        ObjectNode profile = backend.mapper.createObjectNode();
        profile.put("citName", city);
        profile.put("tariffGroupName", group);
        profile.put("regionName", neighborhood == null ? city : neighborhood);
        double yearly = 0;
        for (int m = 0; m < 12; m++) {
            double value = round((count[m] > 0 ? sum[m] / count[m] : mean) * factor);
            yearly += value;
            if (numbers) {
                profile.put(MONTHS[m], value);
            } else {
                profile.put(MONTHS[m], String.valueOf(value));
            }
        }
        profile.put("dailyAverage", String.valueOf(round(yearly / 12)));
        return profile;
    }

    /**
     * 1 without answers. People 0..5+ (ids 13-18) or employee bands (19-22) and size bands
     * (home 29-33, workplace 34-39) scale it: more people and more room use more.
     */
    static double householdFactor(JsonNode ids) {
        if (!ids.isArray()) {
            return 1;
        }
        double people = 1;
        double size = 1;
        for (JsonNode id : ids) {
            int answer = id.asInt();
            if (answer >= 13 && answer <= 18) {
                people = 0.6 + 0.2 * (answer - 13);
            } else if (answer >= 19 && answer <= 22) {
                people = 0.8 + 0.4 * (answer - 19);
            } else if (answer >= 29 && answer <= 33) {
                size = 0.7 + 0.15 * (answer - 29);
            } else if (answer >= 34 && answer <= 39) {
                size = 0.7 + 0.15 * (answer - 34);
            }
        }
        return people * size;
    }

    private static boolean contains(JsonNode ids, int value) {
        for (JsonNode id : ids) {
            if (id.asInt() == value) {
                return true;
            }
        }
        return false;
    }

    /** A field of the body by name in any letter case; a missing node when absent. */
    private static JsonNode field(JsonNode body, String name) {
        for (Iterator<Map.Entry<String, JsonNode>> it = body.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> entry = it.next();
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return body.path(name);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
