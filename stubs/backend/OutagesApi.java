/*
 * Part of the backend stand-in (see Backend.java): outages and outage reports. Seed data in
 * stubs/backend/outages.json: the address tree (city, county, bucak, village, district, street; a
 * street has coordinates), the address of each contract account, the report categories, the
 * planned outages (each on some streets of one county, starting a number of days from today) and
 * reports already made, kept in data.outageTickets.
 *
 * getoutages lists the outages of the account's county that have not ended by the given day;
 * getzoneoutages those of a city, or of one of its counties, narrowed to a district or street when
 * one is given. The address calls list one level of the tree under the codes they name.
 * getCustomeraddress answers the address of one of the logged-in customer's accounts;
 * getCustomerAddressByCoords (the app writes the path with a trailing space, which Retrofit's URL
 * parser trims, so the request comes without it) the street nearest to the point, within 5 km. createTicket checks that the address levels belong
 * together and the category exists, and files a report for the logged-in customer; GetMyOutages
 * lists that customer's reports.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.Collator;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OutagesApi implements Area {
    private static final String[] LEVELS = {"city", "county", "town", "village", "district", "street"};
    private static final String[] CHILDREN = {"counties", "towns", "villages", "districts", "streets"};
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String NO_SESSION = "Oturumunuz sona ermiştir.";
    private static final double MAX_DISTANCE_KM = 5;

    /** One place of the address tree with the place above it. */
    private static final class Place {
        final int level;
        final JsonNode node;
        final Place parent;

        Place(int level, JsonNode node, Place parent) {
            this.level = level;
            this.node = node;
            this.parent = parent;
        }

        String key() {
            return node.path("key").asText();
        }

        String name() {
            return node.path("value").asText();
        }

        /** This place or the one above it at the given level. */
        Place at(int level) {
            Place place = this;
            while (place != null && place.level > level) {
                place = place.parent;
            }
            return place;
        }
    }

    private final Map<String, Place> places = new HashMap<>();

    @Override
    public void register(Backend backend) {
        JsonNode seed;
        JsonNode contracts;
        try {
            seed = backend.seed("outages");
            contracts = backend.seed("contracts");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonNode city : seed.path("cities")) {
            index(0, city, null);
        }
        ArrayNode tickets = backend.data.putArray("outageTickets");
        tickets.addAll((ArrayNode) seed.path("tickets").deepCopy());

        backend.on("GET", "api/customerOperation/getoutages", request -> {
            JsonNode address = seed.path("addresses").path(request.param("accountNumber"));
            Place street = places.get(key(5, address.path("street").asText()));
            if (street == null) {
                return Reply.ok(result(true, null, outages(seed, day(request), null, null, null)));
            }
            return Reply.ok(result(true, null, outages(seed, day(request), street.at(0).key(), street.at(1).key(), null)));
        });

        backend.on("GET", "api/customerOperation/getzoneoutages", request -> {
            if (!places.containsKey(key(0, request.param("cityId")))) {
                return Reply.error(400, result(false, "İl seçiniz.", null), "İl seçiniz.");
            }
            String area = !request.param("streetId").isEmpty() ? key(5, request.param("streetId"))
                    : !request.param("townshipId").isEmpty() ? key(4, request.param("townshipId")) : null;
            return Reply.ok(result(true, null, outages(seed, day(request), request.param("cityId"), request.param("countyId"), area)));
        });

        backend.on("GET", "api/CustomerOperation/getcities", request -> Reply.ok(result(true, null, children(null, 0))));
        backend.on("GET", "api/CustomerOperation/getcounties", request ->
                Reply.ok(result(true, null, children(places.get(key(0, request.param("cityId"))), 1))));
        backend.on("GET", "api/CustomerOperation/getTowns", request ->
                Reply.ok(result(true, null, children(under(key(1, request.param("countyId")), request.param("cityId")), 2))));
        backend.on("GET", "api/CustomerOperation/getVillages", request ->
                Reply.ok(result(true, null, children(under(key(2, request.param("townId")), request.param("cityId")), 3))));
        backend.on("GET", "api/CustomerOperation/getDistrict", request ->
                Reply.ok(result(true, null, children(under(key(3, request.param("villageId")), request.param("cityId")), 4))));
        backend.on("GET", "api/CustomerOperation/getStreets", request ->
                Reply.ok(result(true, null, children(under(key(4, request.param("townshipId")), request.param("cityId")), 5))));

        backend.on("GET", "api/CustomerOperation/getTicketCategories", request -> Reply.ok(seed.path("ticketCategories")));

        backend.on("GET", "api/CustomerOperation/getCustomeraddress", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String account = request.param("vkonto");
            boolean own = false;
            for (JsonNode installation : customer.path("installations")) {
                own |= contracts.path(installation.path("installationNumber").asText()).path("accountNumber").asText().equals(account);
            }
            JsonNode address = seed.path("addresses").path(account);
            Place street = places.get(key(5, address.path("street").asText()));
            if (!own || street == null) {
                return Reply.error(404, result(false, "Adres bilgisi bulunamadı.", null), "Adres bilgisi bulunamadı.");
            }
            return Reply.ok(result(true, null, address(street, address, null)));
        });

        backend.on("GET", "api/CustomerOperation/getCustomerAddressByCoords", request -> {
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(request.param("lat"));
                lng = Double.parseDouble(request.param("lng"));
            } catch (NumberFormatException e) {
                return Reply.error(400, result(false, "Konum bilgisi geçersiz.", null), "Konum bilgisi geçersiz.");
            }
            Place nearest = null;
            double best = Double.MAX_VALUE;
            for (Place place : places.values()) {
                if (place.level == 5) {
                    double distance = distanceKm(lat, lng, place.node.path("lat").asDouble(), place.node.path("lng").asDouble());
                    if (distance < best) {
                        best = distance;
                        nearest = place;
                    }
                }
            }
            if (nearest == null || best > MAX_DISTANCE_KM) {
                return Reply.error(404, result(false, "Bu konumda kayıtlı adres bulunamadı.", null), "Bu konumda kayıtlı adres bulunamadı.");
            }
            return Reply.ok(result(true, null, address(nearest, null, String.format(Locale.ROOT, "%.2f", best))));
        });

        backend.on("POST", "api/CustomerOperation/createTicket", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            if (!customer.path("customerNumber").asText().equals(request.field("customerNo"))) {
                return Reply.error(403, result(false, "Müşteri bilgisi hatalı.", null), "Müşteri bilgisi hatalı.");
            }
            Place street = places.get(key(5, request.field("streetId")));
            String[] given = {request.field("cityId"), request.field("countyId"), request.field("townshipId"),
                    request.field("villageId"), request.field("districtId")};
            boolean matches = street != null;
            for (int level = 0; matches && level < given.length; level++) {
                // Bucak and village may be left unchosen ("-1" or empty); the others must be the
                // street's own.
                boolean optional = (level == 2 || level == 3) && (given[level].isEmpty() || given[level].equals("-1"));
                matches = optional || street.at(level).key().equals(given[level]);
            }
            if (!matches) {
                return Reply.error(400, result(false, "Adres bilgileri birbiriyle uyuşmuyor.", null), "Adres bilgileri birbiriyle uyuşmuyor.");
            }
            if (categoryName(seed, request.field("categoryId")) == null) {
                return Reply.error(400, result(false, "Arıza türü seçiniz.", null), "Arıza türü seçiniz.");
            }
            String number = String.valueOf(3000000001L + tickets.size());
            ObjectNode ticket = tickets.addObject();
            ticket.put("ticketNo", number);
            ticket.put("customerNo", request.field("customerNo"));
            ticket.put("phoneNumber", request.field("phoneNumber"));
            ticket.put("tesisatNo", request.field("tesisatNo"));
            ticket.put("street", street.key());
            ticket.put("apartmentNo", request.field("apartmentNo"));
            ticket.put("categoryId", request.field("categoryId"));
            ticket.put("note", request.field("note"));
            ticket.put("date", LocalDateTime.now().withNano(0).format(ISO));
            ticket.put("status", "Bildiriminiz alındı");
            return Reply.ok(result(true, null, number));
        });

        backend.on("GET", "api/CustomerOperation/GetMyOutages", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String number = customer.path("customerNumber").asText();
            if (!number.equals(request.param("accountNumber"))) {
                return Reply.error(403, "Müşteri bilgisi hatalı.");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonNode ticket : tickets) {
                Place street = places.get(key(5, ticket.path("street").asText()));
                if (ticket.path("customerNo").asText().equals(number) && street != null) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("il", street.at(0).name());
                    item.put("ilce", street.at(1).name());
                    item.put("mahalle", street.at(4).name());
                    item.put("sokak", street.name());
                    item.put("requestDate", ticket.path("date").asText());
                    item.put("requestNumber", ticket.path("ticketNo").asText());
                    item.put("requestDetail", ticket.path("status").asText());
                    item.put("requestSubject", categoryName(seed, ticket.path("categoryId").asText()));
                    item.put("companyName", "");
                    list.add(item);
                }
            }
            return Reply.ok(list);
        });
    }

    private void index(int level, JsonNode node, Place parent) {
        Place place = new Place(level, node, parent);
        places.put(key(level, place.key()), place);
        if (level < CHILDREN.length) {
            for (JsonNode child : node.path(CHILDREN[level])) {
                index(level + 1, child, place);
            }
        }
    }

    private static String key(int level, String code) {
        return LEVELS[level] + ":" + code;
    }

    /** The place with this key, when it lies in the given city. */
    private Place under(String key, String cityId) {
        Place place = places.get(key);
        return place != null && place.at(0).key().equals(cityId) ? place : null;
    }

    /** The places one level below the parent (the cities for no parent), as {key, value}. */
    private List<Map<String, String>> children(Place parent, int level) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Place place : places.values()) {
            if (place.level == level && (level == 0 ? place.parent == null : place.parent == parent && parent != null)) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("key", place.key());
                item.put("value", place.name());
                list.add(item);
            }
        }
        Collator turkish = Collator.getInstance(new Locale("tr"));
        list.sort((a, b) -> turkish.compare(a.get("value"), b.get("value")));
        return list;
    }

    /** The "date" parameter (yyyy-MM-dd), today when absent. */
    private static LocalDate day(Request request) {
        String date = request.param("date");
        return date.isEmpty() ? LocalDate.now() : LocalDate.parse(date.substring(0, 10));
    }

    /**
     * The outages not ended by the day, in the city (when given) and county (when given), touching
     * the area (a district or street key, when given), with their addresses.
     */
    private Map<String, Object> outages(JsonNode seed, LocalDate day, String city, String county, String area) {
        List<Map<String, Object>> outages = new ArrayList<>();
        List<Map<String, Object>> addresses = new ArrayList<>();
        for (JsonNode outage : seed.path("outages")) {
            LocalDate start = LocalDate.now().plusDays(outage.path("startInDays").asInt());
            LocalDate end = start.plusDays(Math.max(1, outage.path("days").asInt()) - 1);
            if (end.isBefore(day) || city == null
                    || !outage.path("city").asText().equals(city)
                    || !(county == null || county.isEmpty() || outage.path("county").asText().equals(county))) {
                continue;
            }
            List<Map<String, Object>> streets = new ArrayList<>();
            for (JsonNode code : outage.path("streets")) {
                Place street = places.get(key(5, code.asText()));
                if (street != null && (area == null || area.equals(key(5, street.key())) || area.equals(key(4, street.at(4).key())))) {
                    Map<String, Object> address = new LinkedHashMap<>();
                    address.put("talepNo", outage.path("talepNo").asText());
                    address.put("townshipCode", street.at(2).key());
                    address.put("townshipName", street.at(2).name());
                    address.put("munvillCode", street.at(3).key());
                    address.put("munvillName", street.at(3).name());
                    address.put("cityPartCode", street.at(4).key());
                    address.put("cityPart", street.at(4).name());
                    address.put("streetCode", street.key());
                    address.put("street", street.name());
                    streets.add(address);
                }
            }
            if (streets.isEmpty()) {
                continue;
            }
            Place countyPlace = places.get(key(1, outage.path("county").asText()));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("talepNo", outage.path("talepNo").asText());
            item.put("startDate", start.toString());
            item.put("startTime", outage.path("startTime").asText());
            item.put("endDate", end.toString());
            item.put("endTime", outage.path("endTime").asText());
            item.put("cityCode", countyPlace.at(0).key());
            item.put("cityName", countyPlace.at(0).name());
            item.put("countyCode", countyPlace.key());
            item.put("countyName", countyPlace.name());
            item.put("outageAddressesList", streets);
            outages.add(item);
            addresses.addAll(streets);
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("kesintiler", outages);
        model.put("kesintiAdresleri", addresses);
        return model;
    }

    /** The address of a street as the app reads it (GetCustomerAdress). */
    private static Map<String, Object> address(Place street, JsonNode details, String distance) {
        String[][] names = {{"ilKodu", "ilAdi"}, {"ilceKodu", "ilceAdi"}, {"bucakKodu", "bucakAdi"},
                {"koyKodu", "koyAdi"}, {"mahalleKodu", "mahalleAdi"}, {"sokakKodu", "sokakAdi"}};
        Map<String, Object> address = new LinkedHashMap<>();
        for (int level = 0; level < names.length; level++) {
            address.put(names[level][0], street.at(level).key());
            address.put(names[level][1], street.at(level).name());
        }
        address.put("disKapiNo", details == null ? "" : details.path("disKapiNo").asText());
        address.put("icKapiNo", details == null ? "" : details.path("icKapiNo").asText());
        address.put("tesisatNumarasi", details == null ? "" : details.path("tesisatNumarasi").asText());
        address.put("uzaklik_KM ", distance);
        return address;
    }

    private static String categoryName(JsonNode seed, String id) {
        for (Map.Entry<String, JsonNode> category : (Iterable<Map.Entry<String, JsonNode>>) seed.path("ticketCategories")::fields) {
            if (category.getValue().asText().equals(id)) {
                return category.getKey();
            }
        }
        return null;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, Object> result(boolean success, String message, Object object) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isSuccess", success);
        result.put("message", message);
        result.put("resultObject", object);
        return result;
    }
}
