/*
 * Part of the backend stand-in (see Backend.java): the push-notification switches of the
 * logged-in customer (bill Z06, outage Z04, request Z05), "X" when allowed. All are allowed until
 * the customer changes one; a change names the customer's account it was made for, which is then
 * returned with the switches.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PushAllowanceApi implements Area {
    private static final String NO_SESSION = "Oturumunuz sona ermiştir.";
    private static final String[] PUSH_TYPES = {"Z06", "Z04", "Z05"};

    private JsonNode contracts;
    private ObjectNode allowances;

    @Override
    public void register(Backend backend) {
        try {
            contracts = backend.seed("contracts");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        allowances = backend.data.putObject("pushAllowances");

        backend.on("GET", "api/account/getPushAllowance", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            ObjectNode settings = settings(customer);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String type : PUSH_TYPES) {
                list.add(Map.of("pushType", type, "isSelected", settings.path(type).asText(),
                        "accountNumber", settings.path("accountNumber").asText()));
            }
            return Reply.ok(list);
        });
        backend.on("POST", "api/account/updatePushAllowance", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String type = request.field("pushType");
            String selected = request.field("isSelected");
            if (!List.of(PUSH_TYPES).contains(type) || !(selected.equals("X") || selected.isEmpty())) {
                return Reply.error(400, "Geçersiz bildirim tercihi.");
            }
            String account = request.field("installationNumber");
            if (!account.isEmpty() && !accounts(customer).contains(account)) {
                return Reply.error(404, "Sözleşme hesabı bulunamadı.");
            }
            ObjectNode settings = settings(customer);
            settings.put(type, selected);
            if (!account.isEmpty()) {
                settings.put("accountNumber", account);
            }
            return Reply.ok("Bildirim tercihiniz kaydedildi.");
        });
    }

    /** The customer's switches, all allowed at first, for the first account. */
    private ObjectNode settings(ObjectNode customer) {
        String number = customer.path("customerNumber").asText();
        if (!allowances.has(number)) {
            ObjectNode settings = allowances.putObject(number);
            for (String type : PUSH_TYPES) {
                settings.put(type, "X");
            }
            List<String> accounts = accounts(customer);
            settings.put("accountNumber", accounts.isEmpty() ? "" : accounts.get(0));
        }
        return (ObjectNode) allowances.get(number);
    }

    private List<String> accounts(ObjectNode customer) {
        List<String> accounts = new ArrayList<>();
        for (JsonNode installation : customer.path("installations")) {
            accounts.add(contracts.path(installation.path("installationNumber").asText()).path("accountNumber").asText());
        }
        return accounts;
    }
}
