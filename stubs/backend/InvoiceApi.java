/*
 * Part of the backend stand-in (see Backend.java): bills, card payment and invoices. The invoices
 * of each contract account are in stubs/backend/invoices.json (charges B1 usage, B2 system usage,
 * B3 other, B4 taxes; an invoice may be split into installments; payments made so far). Which
 * accounts a customer holds comes from the seed's installations and stubs/backend/contracts.json.
 *
 * payment/CreditCard lists the unpaid bills (one per unpaid installment). The payment check
 * (checkapprovalstateandgetpaymentparams) tells whether that bill can be paid by card for that
 * amount. paymentweb/payment is the bank's card page: its form is checked against the cards of
 * stubs/backend/payment.json (number, expiry, CVV, limit) and the bill; a payment that passes is
 * booked on the invoice (the bill leaves the unpaid list), takes the amount off the card's limit
 * and leads to the ReturnUrl page, which holds the receipt (EReceipt) for the app. Receipts and
 * paid invoices can be mailed; the mails are kept in backend.data "invoiceMails". Past invoices,
 * the last invoice, one invoice's detail and its PDF are built from the same data; past invoices
 * of account "-1" are those of all the customer's accounts.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class InvoiceApi implements Area {
    static final String CARD_CHANNEL = "Kredi Kartı";
    private static final String NO_SESSION = "Oturumunuz sona ermiştir.";
    private static final DateTimeFormatter DISPLAY_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private Backend backend;
    private JsonNode contracts;
    private ObjectNode invoices;
    private ObjectNode payment;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        try {
            contracts = backend.seed("contracts");
            backend.data.set("invoices", backend.seed("invoices"));
            backend.data.set("payment", backend.seed("payment"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        invoices = (ObjectNode) backend.data.get("invoices");
        payment = (ObjectNode) backend.data.get("payment");

        backend.on("GET", "api/payment/CreditCard", request -> {
            String account = request.param("accountNumber");
            if (!owns(request.customer(), account)) {
                return denied(request.customer());
            }
            List<Map<String, Object>> openItems = new ArrayList<>();
            for (JsonNode invoice : invoices(account)) {
                for (JsonNode bill : unpaidBills(invoice)) {
                    openItems.add(openItem(request.customer(), account, invoice, bill));
                }
            }
            return Reply.ok(Map.of("openItemList", openItems));
        });

        backend.on("GET", "api/payment/checkapprovalstateandgetpaymentparams", request -> {
            String account = request.param("accountnumber");
            if (!owns(request.customer(), account)) {
                return denied(request.customer());
            }
            String refusal = refusal(account, request.param("invoiceNumber"), request.param("installmentOrder"), request.param("amount"));
            Map<String, Object> limit = new LinkedHashMap<>();
            limit.put("success", refusal == null);
            limit.put("errorMessage", refusal);
            limit.put("maxPayableAmount", amount(payment.path("maxCardPayment").asDouble()));
            return Reply.ok(limit);
        });

        backend.on("GET", "paymentweb/payment", request -> {
            ObjectNode customer = backend.customerOfToken(request.param("token"));
            if (!owns(customer, request.param("accountnumber"))) {
                return page("Ödeme", "<p>" + NO_SESSION + "</p>");
            }
            return cardForm(request.param("amount"), request.param("invoicenumber"), request.param("accountnumber"),
                    request.param("installmentorder"), request.param("token"), null);
        });

        backend.on("POST", "paymentweb/pay", request -> {
            Map<String, String> form = Backend.parseQuery(request.body);
            String account = form.getOrDefault("accountnumber", "");
            String document = form.getOrDefault("invoicenumber", "");
            String order = form.getOrDefault("installmentorder", "");
            String amount = form.getOrDefault("amount", "");
            String token = form.getOrDefault("token", "");
            ObjectNode customer = backend.customerOfToken(token);
            if (!owns(customer, account)) {
                return page("Ödeme", "<p>" + NO_SESSION + "</p>");
            }
            String refusal = refusal(account, document, order, amount);
            if (refusal == null) {
                refusal = chargeCard(form.getOrDefault("cardnumber", ""), form.getOrDefault("expirymonth", ""),
                        form.getOrDefault("expiryyear", ""), form.getOrDefault("cvv", ""), Double.parseDouble(amount));
            }
            if (refusal != null) {
                return cardForm(amount, document, account, order, token, refusal);
            }
            ObjectNode invoice = invoice(account, document);
            ObjectNode booked = invoice.withArray("payments").addObject();
            booked.put("installment", order(order));
            booked.put("amount", Double.parseDouble(amount));
            booked.put("date", LocalDate.now().toString());
            booked.put("channel", CARD_CHANNEL);
            String receiptId = UUID.randomUUID().toString();
            backend.data.with("paymentReceipts").set(receiptId, receipt(customer, account, invoice, Double.parseDouble(amount)));
            return Reply.raw("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta http-equiv=\"refresh\" content=\"0;url=ReturnUrl?receipt=" + receiptId + "\"></head>"
                    + "<body><p>Ödemeniz alındı, yönlendiriliyorsunuz...</p></body></html>");
        });

        backend.on("GET", "paymentweb/ReturnUrl", request -> {
            JsonNode receipt = backend.data.with("paymentReceipts").get(request.param("receipt"));
            if (receipt == null) {
                return page("Ödeme", "<p>Makbuz bulunamadı.</p>");
            }
            return page("Ödeme Başarılı", "<p>" + receipt.path("AmountText").asText() + " tutarındaki ödemeniz alınmıştır.</p>"
                    + "<input type=\"hidden\" id=\"EReceipt\" value=\"" + html(backend.mapper.writeValueAsString(receipt)) + "\">");
        });

        backend.on("POST", "api/payment/SendMail4EReceiptAfterSuccess", request -> {
            ObjectNode customer = request.customer();
            if (customer == null) {
                return Reply.error(401, NO_SESSION);
            }
            String document = request.field("DocumentNumber");
            for (JsonNode receipt : backend.data.with("paymentReceipts")) {
                if (receipt.path("DocumentNumber").asText().equals(document)
                        && receipt.path("CustomerNumber").asText().equals(customer.path("customerNumber").asText())) {
                    return Reply.ok(mail(customer, request.field("Mail"), "Tahsilat makbuzu " + document));
                }
            }
            return Reply.ok(false);
        });

        backend.on("POST", "api/payment/SendMail4EReceipt", request -> {
            String account = holder(request.customer(), request.field("AccountNumber"), request.field("Op"));
            if (!owns(request.customer(), account)) {
                return denied(request.customer());
            }
            ObjectNode invoice = invoice(account, request.field("Op"));
            if (invoice == null || remaining(invoice) > 0.005) {
                return Reply.ok(false);
            }
            return Reply.ok(mail(request.customer(), request.field("MailTo"), "Tahsilat makbuzu " + invoice.path("documentNumber").asText()));
        });

        backend.on("GET", "api/invoice/pastinvoices", request -> {
            ObjectNode customer = request.customer();
            String account = request.param("accountnumber");
            // "-1" is the list's "Tüm Sözleşme Hesapları": every account of the customer, newest first.
            boolean all = account.equals("-1") && customer != null;
            if (!all && !owns(customer, account)) {
                return denied(customer);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            List<Map<String, Object>> combo = new ArrayList<>();
            double expired = 0;
            double unpaid = 0;
            for (JsonNode contract : contractsOf(customer)) {
                String number = contract.path("accountNumber").asText();
                combo.add(Map.of("adress", contract.path("address").asText(), "userContratcAccountId", number));
                if (all || number.equals(account)) {
                    for (JsonNode invoice : invoices(number)) {
                        items.add(debtItem(customer, invoice));
                    }
                    expired += expired(number);
                    unpaid += unpaid(backend, number);
                }
            }
            if (all) {
                items.sort((a, b) -> b.get("invoiceDocDate").toString().compareTo(a.get("invoiceDocDate").toString()));
            }
            Map<String, Object> debtList = new LinkedHashMap<>();
            debtList.put("items", items);
            debtList.put("totalExpiredAmount", round(expired));
            debtList.put("totalUnpaidAamount", round(unpaid));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("contractsInfoForCombo", combo);
            result.put("debtList", debtList);
            result.put("statementList", Map.of("items", List.of(), "total", 0.0));
            return Reply.ok(result);
        });

        backend.on("GET", "api/invoice/lastinvoice", request -> {
            ObjectNode customer = request.customer();
            String account = request.param("accountNumber");
            if (!owns(customer, account)) {
                return denied(customer);
            }
            for (JsonNode invoice : invoices(account)) {
                if (!invoice.path("documentNumber").asText().isEmpty()) {
                    Map<String, Object> last = debtItem(customer, invoice);
                    last.put("totalExpiredAmount", expired(account));
                    last.put("totalUnpaidAamount", unpaid(backend, account));
                    return Reply.ok(last);
                }
            }
            return Reply.error(404, "Faturanız bulunmamaktadır.");
        });

        backend.on("GET", "api/contract/invoice", request -> {
            ObjectNode customer = request.customer();
            String account = holder(customer, request.param("id"), request.param("op"));
            if (!owns(customer, account)) {
                return denied(customer);
            }
            ObjectNode invoice = invoice(account, request.param("op"));
            return invoice == null ? Reply.error(404, "Fatura bulunamadı.") : Reply.ok(detail(customer, account, invoice));
        });

        backend.on("GET", "api/contract/downloadpdf", request -> {
            ObjectNode customer = request.customer();
            String account = holder(customer, request.param("vkont"), request.param("opbel"));
            if (!owns(customer, account)) {
                return denied(customer);
            }
            ObjectNode invoice = invoice(account, request.param("opbel"));
            if (invoice == null) {
                return Reply.error(404, "Fatura bulunamadı.");
            }
            return Reply.ok(Base64.getEncoder().encodeToString(pdf(customer, account, invoice)));
        });
    }

    // ---- accounts and invoices

    /** The contracts (contracts.json entries) of the customer's installations. */
    private List<JsonNode> contractsOf(ObjectNode customer) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode installation : customer.path("installations")) {
            JsonNode contract = contracts.path(installation.path("installationNumber").asText());
            if (!contract.isMissingNode()) {
                list.add(contract);
            }
        }
        return list;
    }

    private boolean owns(ObjectNode customer, String account) {
        if (customer == null || account.isEmpty()) {
            return false;
        }
        for (JsonNode contract : contractsOf(customer)) {
            if (contract.path("accountNumber").asText().equals(account)) {
                return true;
            }
        }
        return false;
    }

    /** No session: 401; an account of someone else: not found. */
    private static Reply denied(ObjectNode customer) {
        return customer == null ? Reply.error(401, NO_SESSION) : Reply.error(404, "Sözleşme hesabı bulunamadı.");
    }

    /** An invoice opened from the list of all accounts comes with account "-1": the customer's account that holds it. */
    private String holder(ObjectNode customer, String account, String document) {
        if (account.equals("-1") && customer != null) {
            for (JsonNode contract : contractsOf(customer)) {
                String number = contract.path("accountNumber").asText();
                if (invoice(number, document) != null) {
                    return number;
                }
            }
        }
        return account;
    }

    private JsonNode contractOf(ObjectNode customer, String account) {
        for (JsonNode contract : contractsOf(customer)) {
            if (contract.path("accountNumber").asText().equals(account)) {
                return contract;
            }
        }
        return MissingNode.getInstance();
    }

    private JsonNode invoices(String account) {
        return invoices.path("accounts").path(account).path("invoices");
    }

    private ObjectNode invoice(String account, String document) {
        for (JsonNode invoice : invoices(account)) {
            if (!document.isEmpty() && invoice.path("documentNumber").asText().equals(document)) {
                return (ObjectNode) invoice;
            }
        }
        return null;
    }

    /** What the account's invoices still have open: also its contract's debt ("dept", AccountApi and DischargeApi). */
    static double unpaid(Backend backend, String account) {
        double unpaid = 0;
        for (JsonNode invoice : backend.data.path("invoices").path("accounts").path(account).path("invoices")) {
            unpaid += remaining(invoice);
        }
        return round(unpaid);
    }

    /** What is still open of the bills whose due date has passed. */
    private double expired(String account) {
        double expired = 0;
        for (JsonNode invoice : invoices(account)) {
            for (JsonNode bill : unpaidBills(invoice)) {
                if (LocalDate.parse(bill.path("dueDate").asText()).isBefore(LocalDate.now())) {
                    expired += bill.path("amount").asDouble();
                }
            }
        }
        return round(expired);
    }

    /** B1 + B2 + B3 + B4, or the amount of a debt that is no invoice (a deposit). */
    static double total(JsonNode invoice) {
        if (!invoice.has("charges")) {
            return invoice.path("amount").asDouble();
        }
        double total = 0;
        for (JsonNode charge : invoice.path("charges")) {
            total += charge.asDouble();
        }
        return round(total);
    }

    private static double paid(JsonNode invoice) {
        double paid = 0;
        for (JsonNode payment : invoice.path("payments")) {
            paid += payment.path("amount").asDouble();
        }
        return round(paid);
    }

    static double remaining(JsonNode invoice) {
        return round(total(invoice) - paid(invoice));
    }

    private static boolean isPaid(JsonNode invoice, int order) {
        for (JsonNode payment : invoice.path("payments")) {
            if (payment.path("installment").asInt() == order) {
                return true;
            }
        }
        return false;
    }

    /**
     * The bills still open on an invoice, each {order, amount, dueDate}: its unpaid installments,
     * or the whole invoice (order 0) while it is unpaid.
     */
    private List<JsonNode> unpaidBills(JsonNode invoice) {
        List<JsonNode> bills = new ArrayList<>();
        if (invoice.path("documentNumber").asText().isEmpty()) {
            return bills;
        }
        if (invoice.has("installments")) {
            for (JsonNode installment : invoice.path("installments")) {
                if (!isPaid(invoice, installment.path("order").asInt())) {
                    bills.add(installment);
                }
            }
        } else if (!isPaid(invoice, 0)) {
            ObjectNode whole = backend.mapper.createObjectNode();
            whole.put("order", 0);
            whole.put("amount", total(invoice));
            whole.put("dueDate", invoice.path("dueDate").asText());
            bills.add(whole);
        }
        return bills;
    }

    private static int order(String order) {
        try {
            return Integer.parseInt(order.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Why the bill cannot be paid by card for this amount now, or null when it can.
     */
    private String refusal(String account, String document, String order, String amount) {
        ObjectNode invoice = invoice(account, document);
        JsonNode bill = null;
        if (invoice != null) {
            for (JsonNode open : unpaidBills(invoice)) {
                if (open.path("order").asInt() == order(order)) {
                    bill = open;
                }
            }
        }
        if (bill == null) {
            return "Bu fatura için ödenecek borç bulunmamaktadır.";
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return "Ödeme tutarı geçersiz.";
        }
        if (Math.abs(value - bill.path("amount").asDouble()) > 0.005) {
            return "Ödeme tutarı borç tutarıyla uyuşmuyor.";
        }
        if (value > payment.path("maxCardPayment").asDouble()) {
            return "Kredi kartı ile tek seferde en fazla " + tl(payment.path("maxCardPayment").asDouble()) + " ödeme yapılabilir.";
        }
        return null;
    }

    // ---- the card page

    /**
     * Checks the card against the bank's cards and takes the amount off its limit; the reason for
     * a refusal otherwise.
     */
    private String chargeCard(String number, String month, String year, String cvv, double amount) {
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() < 13 || !luhn(digits)) {
            return "Kart numarası geçersiz.";
        }
        for (JsonNode card : payment.path("cards")) {
            if (!card.path("number").asText().equals(digits)) {
                continue;
            }
            String[] expiry = card.path("expiry").asText().split("/");
            if (!expiry[0].equals(month.trim()) || !expiry[1].equals(year.trim()) || !card.path("cvv").asText().equals(cvv.trim())) {
                break;
            }
            if (YearMonth.of(2000 + Integer.parseInt(expiry[1]), Integer.parseInt(expiry[0])).isBefore(YearMonth.now())) {
                return "Kartınızın son kullanma tarihi geçmiştir.";
            }
            if (card.path("limit").asDouble() < amount) {
                return "Kartınızın limiti yetersiz.";
            }
            ((ObjectNode) card).put("limit", round(card.path("limit").asDouble() - amount));
            return null;
        }
        return "Kart bilgileri doğrulanamadı.";
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private Reply cardForm(String amount, String document, String account, String order, String token, String error) {
        StringBuilder form = new StringBuilder();
        form.append("<p>Fatura: ").append(html(document)).append("<br>Tutar: ").append(html(amount)).append(" TL</p>");
        if (error != null) {
            form.append("<p id=\"error\" style=\"color:#c62828\">").append(html(error)).append("</p>");
        }
        form.append("<form method=\"post\" action=\"pay\">");
        for (String[] hidden : new String[][]{{"amount", amount}, {"invoicenumber", document}, {"accountnumber", account},
                {"installmentorder", order}, {"token", token}}) {
            form.append("<input type=\"hidden\" name=\"").append(hidden[0]).append("\" value=\"").append(html(hidden[1])).append("\">");
        }
        form.append("<p>Kart Üzerindeki İsim<br><input name=\"cardHolder\" autocomplete=\"cc-name\"></p>")
                .append("<p>Kart Numarası<br><input name=\"cardNumber\" inputmode=\"numeric\" autocomplete=\"cc-number\"></p>")
                .append("<p>Son Kullanma Tarihi (AA/YY)<br><input name=\"expiryMonth\" size=\"2\"> / <input name=\"expiryYear\" size=\"2\"></p>")
                .append("<p>CVV<br><input name=\"cvv\" size=\"4\" inputmode=\"numeric\"></p>")
                .append("<p><button type=\"submit\">Öde</button></p></form>");
        return page("Kredi Kartı ile Ödeme", form.toString());
    }

    private static Reply page(String title, String body) {
        return Reply.raw("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>");
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- what the app reads

    private Map<String, Object> openItem(ObjectNode customer, String account, JsonNode invoice, JsonNode bill) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("companyCode", invoices.path("companyCode").asText());
        item.put("orderId", invoice.path("documentNumber").asText() + "-" + bill.path("order").asInt());
        item.put("amount", amount(bill.path("amount").asDouble()));
        item.put("accountNumber", account);
        item.put("currency", invoices.path("currency").asText());
        item.put("dueDate", bill.path("dueDate").asText() + "T00:00:00");
        item.put("documentNumber", invoice.path("documentNumber").asText());
        item.put("userName", customer.path("name").asText());
        item.put("userSurname", customer.path("surname").asText());
        item.put("description", invoice.path("period").asText() + " dönemi elektrik faturası");
        item.put("orderOfInstallment", String.valueOf(bill.path("order").asInt()));
        item.put("postingDate", invoice.path("invoiceDate").asText() + "T00:00:00");
        item.put("paymentUserName", "");
        item.put("paymentPassword", "");
        item.put("isWaitingToSaveSap", false);
        return item;
    }

    private ObjectNode receipt(ObjectNode customer, String account, JsonNode invoice, double amount) {
        ObjectNode receipt = backend.mapper.createObjectNode();
        receipt.put("AccountNumber", account);
        receipt.put("Amount", amount);
        receipt.put("AmountText", tl(amount));
        receipt.put("CompanyCode", invoices.path("companyCode").asText());
        receipt.put("Currency", invoices.path("currency").asText());
        receipt.put("CustomerName", customer.path("name").asText());
        receipt.put("CustomerNumber", customer.path("customerNumber").asText());
        receipt.put("CustomerSurname", customer.path("surname").asText());
        receipt.put("DocumentNumber", invoice.path("documentNumber").asText());
        receipt.put("DueDate", display(invoice.path("dueDate").asText()));
        receipt.put("InvoiceDescription", invoice.path("period").asText() + " dönemi elektrik faturası");
        receipt.put("Mail", customer.path("mail").asText());
        receipt.put("PaymentDate", LocalDate.now().format(DISPLAY_DATE));
        receipt.put("IsPdf", false);
        return receipt;
    }

    private boolean mail(ObjectNode customer, String addresses, String subject) {
        List<String> to = new ArrayList<>();
        for (String address : addresses.split("[;,]")) {
            if (!address.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return false;
            }
            to.add(address.trim());
        }
        ObjectNode mail = backend.data.withArray("invoiceMails").addObject();
        mail.put("customerNumber", customer.path("customerNumber").asText());
        mail.set("to", backend.mapper.valueToTree(to));
        mail.put("subject", subject);
        return true;
    }

    private Map<String, Object> debtItem(ObjectNode customer, JsonNode invoice) {
        double remaining = remaining(invoice);
        JsonNode last = invoice.path("payments").path(invoice.path("payments").size() - 1);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("balanceAmount", remaining);
        item.put("companyCode", invoices.path("companyCode").asText());
        item.put("customerNumber", customer.path("customerNumber").asText());
        item.put("debtAmount", total(invoice));
        item.put("debtType", invoice.path("debtType").asText("Fatura"));
        item.put("documentNumber", invoice.path("documentNumber").asText());
        item.put("invoiceDocDate", invoice.path("invoiceDate").asText());
        item.put("invoiceDueDate", invoice.path("dueDate").asText());
        item.put("obpelDocumentNumber", invoice.path("documentNumber").asText());
        item.put("paidAmount", paid(invoice));
        item.put("paymentDate", last.path("date").asText(null));
        item.put("paymentchannel", last.path("channel").asText(null));
        item.put("status", remaining > 0.005 ? "Unpaid" : "Paid");
        return item;
    }

    private Map<String, Object> detail(ObjectNode customer, String account, JsonNode invoice) {
        double total = total(invoice);
        double remaining = remaining(invoice);
        JsonNode charges = invoice.path("charges");
        List<Map<String, Object>> chargeList = new ArrayList<>();
        String[][] names = {{"B1", "Enerji Bedeli"}, {"B2", "Sistem Kullanım Bedeli"}, {"B3", "Diğer Bedeller"}, {"B4", "Vergi ve Fonlar"}};
        for (String[] name : names) {
            chargeList.add(charge(name[0], name[1], charges.path(name[0]).asDouble(), null));
        }
        chargeList.add(charge("B5", "Fatura Tutarı", total, List.of(charge("B5A", "Muhtelif Mahsup", 0.0, null),
                charge("B5B", "Yuvarlama", 0.0, null))));
        chargeList.add(charge("C6", "Ödenecek Tutar", remaining, null));

        int days = invoice.path("days").asInt(1);
        int lastDays = invoice.path("lastPeriodDays").asInt(1);
        Map<String, Object> usage = new LinkedHashMap<>();
        usage.put("id", "T");
        usage.put("description", "Aktif Tüketim");
        usage.put("valueOfThisMonth", invoice.path("consumption").asText());
        usage.put("valueOfConsumptionThisMonth", round(invoice.path("consumption").asDouble() / days));
        usage.put("valueOfConsumptionLastMonth", round(invoice.path("lastPeriodConsumption").asDouble() / lastDays));
        usage.put("lastUsageTotal", invoice.path("lastPeriodConsumption").asText());
        usage.put("usageText", "NORMAL");

        JsonNode contract = contractOf(customer, account);
        Map<String, Object> general = new LinkedHashMap<>();
        general.put("invoicePeriod", invoice.path("period").asText());
        general.put("invoiceId", invoice.path("invoiceNumber").asText());
        general.put("nameSurname", customer.path("name").asText() + " " + customer.path("surname").asText());
        general.put("address", contract.path("address").asText());
        general.put("customerGroup", contract.path("accountType").asText());
        general.put("companyCode", invoices.path("companyCode").asText());

        Map<String, Object> header = new LinkedHashMap<>();
        header.put("amount", total);
        header.put("dueDate", display(invoice.path("dueDate").asText()));
        header.put("firstReadinDate", display(invoice.path("firstReadingDate").asText()));
        header.put("invoiceNumber", invoice.path("invoiceNumber").asText());
        header.put("invoiceDate", display(invoice.path("invoiceDate").asText()));
        header.put("lastReadingDate", display(invoice.path("lastReadingDate").asText()));
        header.put("taxAmount", charges.path("B4").asDouble());
        header.put("totalDays", days);
        header.put("totalUsage", invoice.path("consumption").asDouble());

        Map<String, Object> service = new LinkedHashMap<>();
        service.put("chargeSummary", Map.of("totalAmount", total, "thisMonthValue", total, "lastMontValue", 0.0));
        service.put("chargesCollection", chargeList);
        service.put("generalInformation", general);
        service.put("invoice", header);
        service.put("readingCollection", List.of(Map.of("id", "T", "usageText", "NORMAL", "valueOfThisMonth", invoice.path("consumption").asText())));
        service.put("usageCollection", List.of(usage));

        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("contractAccountNumber", account);
        detail.put("debtItem", debtItem(customer, invoice));
        if (remaining <= 0.005) {
            JsonNode last = invoice.path("payments").path(invoice.path("payments").size() - 1);
            Map<String, Object> receipt = new LinkedHashMap<>();
            receipt.put("accountNumber", account);
            receipt.put("amount", paid(invoice));
            receipt.put("companyCode", invoices.path("companyCode").asText());
            receipt.put("currency", invoices.path("currency").asText());
            receipt.put("customerName", customer.path("name").asText());
            receipt.put("customerNumber", customer.path("customerNumber").asText());
            receipt.put("customerSurname", customer.path("surname").asText());
            receipt.put("documentNumber", invoice.path("documentNumber").asText());
            receipt.put("dueDate", invoice.path("dueDate").asText());
            receipt.put("isPdf", false);
            receipt.put("paymentDate", last.path("date").asText());
            detail.put("eReceipt", receipt);
        }
        detail.put("invoiceNumber", invoice.path("invoiceNumber").asText());
        detail.put("invoiceServiceResult", service);
        detail.put("isSingle", true);
        detail.put("usageTotalVal", invoice.path("consumption").asDouble());
        return detail;
    }

    private static Map<String, Object> charge(String id, String text, double value, List<Map<String, Object>> subCharges) {
        Map<String, Object> charge = new LinkedHashMap<>();
        charge.put("id", id);
        charge.put("text", text);
        charge.put("value", round(value));
        if (subCharges != null) {
            charge.put("subCharges", subCharges);
        }
        return charge;
    }

    /**
     * The invoice as a one-page PDF (PDF 1.4, Helvetica): header, period, readings, consumption,
     * charges and the amount still to pay.
     */
    private byte[] pdf(ObjectNode customer, String account, JsonNode invoice) {
        JsonNode charges = invoice.path("charges");
        List<String> lines = new ArrayList<>();
        lines.add("ELEKTRIK FATURASI");
        lines.add("Fatura No: " + invoice.path("invoiceNumber").asText());
        lines.add("Sozlesme Hesap No: " + account);
        lines.add("Musteri: " + customer.path("name").asText() + " " + customer.path("surname").asText());
        lines.add("Donem: " + invoice.path("period").asText());
        lines.add("Fatura Tarihi: " + display(invoice.path("invoiceDate").asText()) + "   Son Odeme Tarihi: " + display(invoice.path("dueDate").asText()));
        lines.add("Okuma: " + display(invoice.path("firstReadingDate").asText()) + " - " + display(invoice.path("lastReadingDate").asText()));
        lines.add("Tuketim: " + invoice.path("consumption").asText() + " kWh (" + invoice.path("days").asText() + " gun)");
        lines.add("Enerji Bedeli: " + tl(charges.path("B1").asDouble()));
        lines.add("Sistem Kullanim Bedeli: " + tl(charges.path("B2").asDouble()));
        lines.add("Diger Bedeller: " + tl(charges.path("B3").asDouble()));
        lines.add("Vergi ve Fonlar: " + tl(charges.path("B4").asDouble()));
        lines.add("Fatura Tutari: " + tl(total(invoice)));
        lines.add("Odenecek Tutar: " + tl(remaining(invoice)));
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (String line : lines) {
            text.append('(').append(ascii(line).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }

    /** Turkish letters the PDF's standard font cannot show, as their plain Latin letters. */
    private static String ascii(String text) {
        String from = "çğıöşüÇĞİÖŞÜ";
        String to = "cgiosuCGIOSU";
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            int i = from.indexOf(c);
            result.append(i >= 0 ? to.charAt(i) : c < 128 ? c : '?');
        }
        return result.toString();
    }

    // ---- numbers and dates

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** An amount as the app's bill list reads it, e.g. "497.70". */
    static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** An amount as shown to the customer, e.g. "1.234,50 TL". */
    static String tl(double value) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("tr", "TR"))).format(value) + " TL";
    }

    private static String display(String isoDate) {
        return isoDate.isEmpty() ? "" : LocalDate.parse(isoDate).format(DISPLAY_DATE);
    }
}
