package search;

import java.util.HashMap;

/**
 * Result of the digital-customer search, read by key: "error", "musteri" (a customer),
 * "gsm" (the phone matches), "uye" (already a member) and "message".
 */
public class DigitalCustomerSearchResult extends HashMap<String, Object> {
}
