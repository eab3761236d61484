/*
 * Part of the backend stand-in (see Backend.java): branch appointments and the security-deposit
 * calculator. Seed data in stubs/backend/appointments.json: appointment types, cities, districts,
 * branches (with coordinates and type: 1 customer-service centre, 2 electricity centre), working
 * hours, fast-subscription parameters, deposit amounts per tariff group, and appointments already
 * booked, kept in data.appointments.
 *
 * A branch offers the slots of the next working days (weekdays from tomorrow) between the first and
 * last hour; a slot is free while no booked appointment of that branch holds it. createAppointment
 * books a free slot for the given identity number, the list (api/appointments/v2) shows the
 * identity number's appointments of a status, UpdateAppointment moves one to another free slot,
 * CancelAppointment cancels it. CreateUpdateActivityFastSubscription keeps the fast-subscription
 * data of an appointment (mode C create, U update, D delete), read back by
 * GetFastSubscriptionAppointment; an appointment with such data reports isFastSubsRulesOk. The
 * personal-data consent log (AddKvkkLog, a form post) is kept in data.gpdrLogs.
 *
 * The older care-centre screens send the same calls in their own form: the list without a number
 * (the logged-in customer's) and without a status (all but the cancelled ones), whose rows also
 * carry the process type, the customer and the time as appointmentHour (HH:mm:ss, which those
 * screens parse; the newer ones read time, HH:mm); a slot list whose days also have fixedTime;
 * UpdateAppointment with UpdateId and a dd.MM.yyyy date.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppointmentApi implements Area {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final String CREATED = "Created";
    private static final String CANCELLED = "Cancelled";

    @Override
    public void register(Backend backend) {
        JsonNode seed;
        try {
            seed = backend.seed("appointments");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ArrayNode appointments = backend.data.putArray("appointments");
        appointments.addAll((ArrayNode) seed.path("appointments").deepCopy());
        ObjectNode fastSubscriptions = backend.data.putObject("fastSubscriptions");

        backend.on("GET", "api/appointments/v2/types", request -> Reply.ok(result(seed.path("types"))));

        backend.on("GET", "api/customeroperation/getcitiesfromservice", request -> Reply.ok(result(seed.path("cities"))));

        backend.on("GET", "api/customeroperation/getDistrictsByPlateCode", request -> {
            List<JsonNode> districts = new ArrayList<>();
            for (JsonNode district : seed.path("districts")) {
                if (district.path("plateCode").asText().equals(request.param("platecode"))) {
                    districts.add(district);
                }
            }
            return Reply.ok(result(districts));
        });

        backend.on("GET", "api/customeroperation/getBranchesbyDistrictId", request -> {
            List<JsonNode> branches = new ArrayList<>();
            for (JsonNode branch : seed.path("branches")) {
                if (branch.path("districtId").asText().equals(request.param("districtId"))) {
                    branches.add(branch);
                }
            }
            return Reply.ok(result(branches));
        });

        // Branches within 50 km of the point, nearest first, each with its distance in metres.
        backend.on("GET", "api/appointments/v2/GetBranchesByLocation", request -> {
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(request.param("latitude"));
                lng = Double.parseDouble(request.param("longitude"));
            } catch (NumberFormatException e) {
                return Reply.error(400, "Konum bilgisi geçersiz.");
            }
            List<ObjectNode> near = new ArrayList<>();
            for (JsonNode branch : seed.path("branches")) {
                double distance = distance(lat, lng, branch.path("lat").asDouble(), branch.path("lng").asDouble());
                if (distance <= 50000) {
                    near.add(((ObjectNode) branch.deepCopy()).put("distance", (float) distance));
                }
            }
            near.sort((a, b) -> Double.compare(a.path("distance").asDouble(), b.path("distance").asDouble()));
            return Reply.ok(result(near));
        });

        backend.on("GET", "api/appointments/v2/getMaxOperationCount", request -> {
            List<Integer> counts = new ArrayList<>();
            for (int count = 2; count <= seed.path("maxOperationCount").asInt(); count++) {
                counts.add(count);
            }
            return Reply.ok(result(counts));
        });

        backend.on("GET", "api/appointments/v2/getAvailableTimeList", request -> {
            JsonNode branch = branch(seed, request.param("branchId"));
            if (branch == null) {
                return Reply.error(404, "Şube bulunamadı.");
            }
            JsonNode hours = seed.path("workingHours");
            List<Map<String, Object>> days = new ArrayList<>();
            for (LocalDate day : workingDays(hours.path("days").asInt())) {
                List<Map<String, Object>> times = new ArrayList<>();
                for (LocalDateTime slot : slots(day, hours)) {
                    Map<String, Object> time = new LinkedHashMap<>();
                    time.put("time", ISO.format(slot));
                    time.put("isAvailable", booked(appointments, branch.path("id").asInt(), slot, null) == null);
                    times.add(time);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("branchId", branch.path("id").asInt());
                entry.put("mhmName", branch.path("name").asText());
                entry.put("mhmAddress", branch.path("address").asText());
                entry.put("date", ISO.format(day.atStartOfDay()));
                entry.put("periodOfTime", hours.path("periodMinutes").asInt());
                entry.put("timeList", times);
                entry.put("fixedTime", List.of());
                days.add(entry);
            }
            return Reply.ok(result(days));
        });

        backend.on("POST", "api/appointments/IsElratiaCustomer", request -> {
            String number = request.field("Tckn").isEmpty() ? request.field("Vkn") : request.field("Tckn");
            return Reply.ok(backend.findCustomer(number) != null);
        });

        backend.on("GET", "api/appointments/GetFastSubscriptionParameters", request -> Reply.ok(seed.path("fastSubscriptionParameters")));

        backend.on("POST", "api/appointments/v2/createAppointment", request -> {
            JsonNode branch = branch(seed, request.field("branchId"));
            if (branch == null) {
                return Reply.error(404, "Şube bulunamadı.");
            }
            String identity = request.field("taxOrCountryId").isEmpty() ? request.field("PasaportNumber") : request.field("taxOrCountryId");
            if (identity.isEmpty() || request.field("name").isEmpty() || request.field("telephone").replaceAll("\\D", "").length() != 10) {
                return Reply.error(400, "Kimlik, ad ve telefon bilgileri zorunludur.");
            }
            LocalDateTime slot;
            try {
                slot = LocalDate.parse(request.field("dateTime"), DAY).atTime(LocalTime.parse(request.field("hour"), HOUR));
            } catch (DateTimeParseException e) {
                return Reply.error(400, "Randevu tarihi geçersiz.");
            }
            String problem = slotProblem(seed, appointments, branch, slot, null);
            if (problem != null) {
                return Reply.error(409, problem);
            }
            ObjectNode appointment = appointments.addObject();
            appointment.put("id", nextId(appointments));
            appointment.put("citizenNumber", identity);
            appointment.put("branchId", branch.path("id").asInt());
            appointment.put("reasonId", request.field("reasonId").isEmpty() ? 0 : Integer.parseInt(request.field("reasonId")));
            appointment.put("reason", request.field("reason"));
            appointment.put("date", ISO.format(slot));
            appointment.put("operationCount", request.field("OperationCount").isEmpty() ? 1 : Integer.parseInt(request.field("OperationCount")));
            appointment.put("status", CREATED);
            appointment.put("name", request.field("name"));
            appointment.put("surname", request.field("surname"));
            appointment.put("telephone", request.field("telephone"));
            appointment.put("mail", request.field("mail"));
            appointment.put("userType", request.field("UserType").isEmpty() ? 1 : Integer.parseInt(request.field("UserType")));

            Map<String, Object> created = new LinkedHashMap<>();
            created.put("id", appointment.path("id").asInt());
            created.put("appointmentDate", appointment.path("date").asText());
            created.put("appointmentTypeId", appointment.path("reasonId").asInt());
            created.put("appointmentTypeName", appointment.path("reason").asText());
            created.put("appointmentStatusName", CREATED);
            created.put("branchId", branch.path("id").asInt());
            created.put("branchName", branch.path("name").asText());
            created.put("citizenNumber", identity);
            created.put("operationCount", appointment.path("operationCount").asInt());
            created.put("canbeCancelled", true);
            created.put("canbeUpdated", true);
            return Reply.ok(result(created));
        });

        // The identity number's appointments of the given status; when none is given (the older care-centre
        // screens, which read no status), all but the cancelled ones.
        backend.on("GET", "api/appointments/v2", request -> {
            String number = request.param("citizenOrTaxNumber");
            if (number.isEmpty() && request.customer() != null) {
                number = request.customer().path("citizenNumber").asText().isEmpty()
                        ? request.customer().path("taxNumber").asText() : request.customer().path("citizenNumber").asText();
            }
            String status = request.param("appointmentStatus");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonNode appointment : appointments) {
                if (!number.isEmpty() && appointment.path("citizenNumber").asText().equals(number)
                        && (status.isEmpty() ? !CANCELLED.equals(appointment.path("status").asText())
                                : appointment.path("status").asText().equalsIgnoreCase(status))) {
                    list.add(listItem(seed, fastSubscriptions, appointment));
                }
            }
            return Reply.ok(result(list));
        });

        backend.on("POST", "api/appointments/v2/UpdateAppointment", request -> {
            ObjectNode appointment = find(appointments, request.field("AppointmentId").isEmpty() ? request.field("UpdateId") : request.field("AppointmentId"));
            if (appointment == null || !CREATED.equals(appointment.path("status").asText())) {
                return Reply.error(404, "Randevu bulunamadı.");
            }
            LocalDateTime slot;
            try {
                String day = request.field("DateTime");
                slot = LocalDate.parse(day, day.contains(".") ? DAY : ISO_DAY).atTime(LocalTime.parse(request.field("Hour"), HOUR));
            } catch (DateTimeParseException e) {
                return Reply.error(400, "Randevu tarihi geçersiz.");
            }
            JsonNode branch = branch(seed, appointment.path("branchId").asText());
            String problem = slotProblem(seed, appointments, branch, slot, appointment);
            if (problem != null) {
                return Reply.error(409, problem);
            }
            appointment.put("date", ISO.format(slot));
            return Reply.ok(result(null));
        });

        backend.on("GET", "api/appointments/v2/CancelAppointment", request -> {
            ObjectNode appointment = find(appointments, request.param("appointmentId"));
            if (appointment == null || !CREATED.equals(appointment.path("status").asText())) {
                return Reply.error(404, "Randevu bulunamadı.");
            }
            appointment.put("status", CANCELLED);
            return Reply.ok(result(null));
        });

        backend.on("POST", "api/appointments/CreateUpdateActivityFastSubscription", request -> {
            ObjectNode appointment = find(appointments, request.field("appointmentId"));
            if (appointment == null) {
                return Reply.error(404, "Randevu bulunamadı.");
            }
            String id = appointment.path("id").asText();
            String mode = request.field("transactionMode");
            if (mode.equals("D")) {
                fastSubscriptions.remove(id);
                return Reply.ok(result(true));
            }
            if (!mode.equals("C") && !mode.equals("U")) {
                return Reply.error(400, "İşlem tipi geçersiz.");
            }
            ObjectNode record = fastSubscriptions.putObject(id);
            for (String name : new String[]{"installationNumber", "counterNumber", "tariffParamSapValue", "minorTariffGroupParamSapValue",
                    "timeInfoParamSapValue", "properyOwnerName", "daskNumber", "customerCitizenNumber", "customerTaxNumber",
                    "ownerCitizenNumber", "ownerTaxNumber"}) {
                record.put(name, request.field(name));
            }
            record.put("isCustomerPropertyOwner", Boolean.parseBoolean(request.field("isCustomerPropertyOwner")));
            record.put("isPropertyOwnerCorporate", Boolean.parseBoolean(request.field("isPropertyOwnerCorporate")));
            return Reply.ok(result(true));
        });

        backend.on("GET", "api/appointment/GetFastSubscriptionAppointment", request -> {
            ObjectNode appointment = find(appointments, request.param("appointmentId"));
            JsonNode record = appointment == null ? null : fastSubscriptions.get(appointment.path("id").asText());
            if (record == null) {
                return Reply.error(404, "Hızlı abonelik bilgisi bulunamadı.");
            }
            Map<String, Object> history = new LinkedHashMap<>();
            history.put("appointmentId", appointment.path("id").asText());
            history.put("installationNumber", record.path("installationNumber").asText());
            history.put("counterNumber", record.path("counterNumber").asText());
            history.put("isCounterSelected", record.path("installationNumber").asText().isEmpty() ? 1 : 0);
            history.put("tariffSapValue", record.path("tariffParamSapValue").asText());
            history.put("minorTariffGroupSapValue", record.path("minorTariffGroupParamSapValue").asText());
            history.put("timeInfoSapValue", record.path("timeInfoParamSapValue").asText());
            history.put("isCustomerPropertyOwner", record.path("isCustomerPropertyOwner").asBoolean());
            history.put("isPropertyOwnerCorporate", record.path("isPropertyOwnerCorporate").asBoolean());
            history.put("properyOwnerName", record.path("properyOwnerName").asText());
            history.put("ownerCitizenNumber", record.path("ownerCitizenNumber").asText());
            history.put("ownerTaxNumber", record.path("ownerTaxNumber").asText());
            history.put("customerCitizenNumber", record.path("customerCitizenNumber").asText());
            history.put("customerTaxNumber", record.path("customerTaxNumber").asText());
            history.put("daskNumber", record.path("daskNumber").asText());
            history.put("paymentChoice", "");
            history.put("fsParameters", seed.path("fastSubscriptionParameters"));
            return Reply.ok(history);
        });

        // Deposit of the tariff group for a contract number (10 digits starting with 4), with tax.
        backend.on("POST", "api/SecurityDeposit/CalcDeposit", request -> {
            String contract = request.field("ContractNumber").trim();
            if (!contract.matches("4\\d{9}")) {
                return Reply.error(400, "Sözleşme hesap numarası geçersiz.");
            }
            JsonNode deposit = seed.path("deposits").path(request.field("Kondigr"));
            if (deposit.isMissingNode()) {
                return Reply.error(400, "Tarife grubu geçersiz.");
            }
            double amount = deposit.path("amount").asDouble();
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("message", deposit.path("name").asText());
            price.put("depositAmount", String.format(java.util.Locale.ROOT, "%.2f", amount));
            price.put("taxAmount", String.format(java.util.Locale.ROOT, "%.2f", amount * seed.path("depositTaxRate").asDouble()));
            return Reply.ok(result(price));
        });

        backend.on("POST", "api/customeroperation/AddKvkkLog", request -> {
            Map<String, String> form = Backend.parseQuery(request.body);
            String name = form.getOrDefault("namesurname", "");
            if (name.isEmpty() || form.getOrDefault("tckn", "").isEmpty() && form.getOrDefault("pasaportnumber", "").isEmpty()) {
                return Reply.error(400, "Ad soyad ve kimlik bilgisi zorunludur.");
            }
            ObjectNode log = backend.data.withArray("gpdrLogs").addObject();
            log.put("nameSurname", name);
            log.put("tckn", form.getOrDefault("tckn", ""));
            log.put("passportNumber", form.getOrDefault("pasaportnumber", ""));
            log.put("channel", form.getOrDefault("channel", ""));
            return Reply.ok(null);
        });
    }

    private static Map<String, Object> result(Object value) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isSuccess", true);
        result.put("message", null);
        result.put("resultObject", value);
        return result;
    }

    private static JsonNode branch(JsonNode seed, String id) {
        for (JsonNode branch : seed.path("branches")) {
            if (branch.path("id").asText().equals(id)) {
                return branch;
            }
        }
        return null;
    }

    private static ObjectNode find(ArrayNode appointments, String id) {
        for (JsonNode appointment : appointments) {
            if (appointment.path("id").asText().equals(id)) {
                return (ObjectNode) appointment;
            }
        }
        return null;
    }

    private static int nextId(ArrayNode appointments) {
        int max = 0;
        for (JsonNode appointment : appointments) {
            max = Math.max(max, appointment.path("id").asInt());
        }
        return max + 1;
    }

    /** The booked appointment holding this branch's slot, other than the one given; null if free. */
    private static JsonNode booked(ArrayNode appointments, int branchId, LocalDateTime slot, JsonNode except) {
        for (JsonNode appointment : appointments) {
            if (appointment != except && appointment.path("branchId").asInt() == branchId
                    && CREATED.equals(appointment.path("status").asText())
                    && appointment.path("date").asText().equals(ISO.format(slot))) {
                return appointment;
            }
        }
        return null;
    }

    /** Why the slot cannot be booked, or null when it can. */
    private static String slotProblem(JsonNode seed, ArrayNode appointments, JsonNode branch, LocalDateTime slot, JsonNode except) {
        JsonNode hours = seed.path("workingHours");
        if (!workingDays(hours.path("days").asInt()).contains(slot.toLocalDate()) || !slots(slot.toLocalDate(), hours).contains(slot)) {
            return "Seçilen tarih ve saat randevuya açık değil.";
        }
        if (booked(appointments, branch.path("id").asInt(), slot, except) != null) {
            return "Seçilen saat dolu. Lütfen başka bir saat seçin.";
        }
        return null;
    }

    private static List<LocalDate> workingDays(int count) {
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate day = LocalDate.now().plusDays(1); days.size() < count; day = day.plusDays(1)) {
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                days.add(day);
            }
        }
        return days;
    }

    private static List<LocalDateTime> slots(LocalDate day, JsonNode hours) {
        List<LocalDateTime> slots = new ArrayList<>();
        LocalTime last = LocalTime.parse(hours.path("last").asText(), HOUR);
        for (LocalTime time = LocalTime.parse(hours.path("first").asText(), HOUR); !time.isAfter(last); time = time.plusMinutes(hours.path("periodMinutes").asInt())) {
            slots.add(day.atTime(time));
        }
        return slots;
    }

    private static Map<String, Object> listItem(JsonNode seed, ObjectNode fastSubscriptions, JsonNode appointment) {
        JsonNode branch = branch(seed, appointment.path("branchId").asText());
        LocalDateTime date = LocalDateTime.parse(appointment.path("date").asText(), ISO);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("appointmentId", appointment.path("id").asText());
        item.put("appointmentDate", appointment.path("date").asText());
        item.put("appointmentHour", SECONDS.format(date));
        item.put("time", HOUR.format(date));
        item.put("branchId", appointment.path("branchId").asInt());
        item.put("mhm", branch == null ? "" : branch.path("name").asText());
        item.put("mhmAddress", branch == null ? "" : branch.path("address").asText());
        item.put("reason", appointment.path("reason").asText());
        item.put("reasonId", appointment.path("reasonId").asInt());
        item.put("operationCount", appointment.path("operationCount").asText());
        item.put("isFastSubsRulesOk", fastSubscriptions.has(appointment.path("id").asText()));
        item.put("processType", appointment.path("reason").asText());
        item.put("processTypeId", appointment.path("reasonId").asInt());
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("id", appointment.path("citizenNumber").asText());
        customer.put("name", appointment.path("name").asText());
        customer.put("lastname", appointment.path("surname").asText());
        customer.put("phone", appointment.path("telephone").asText());
        customer.put("email", appointment.path("mail").asText());
        customer.put("userType", appointment.path("userType").asInt(appointment.path("citizenNumber").asText().length() == 10 ? 2 : 1));
        item.put("customer", customer);
        return item;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
