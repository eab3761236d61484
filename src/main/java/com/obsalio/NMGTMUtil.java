/*
 * Turns a flat parameter map from a tag-manager callback into one Obsalio event and sends it.
 * sendNMEventByMap first checks and removes the action type and class name entries. It then
 * switches on the class name, builds the matching event and copies optional fields from short
 * keys, converting numbers through asDouble and asInteger. Product and content events need a
 * nested object built from the same map by createObsalioProduct or createObsalioContent; when that
 * fails, no event is sent. The caller's map is changed, since the two routing entries are removed
 * from it.
 */
package com.obsalio;

import com.obsalio.events.ObsalioEventBannerOpen;
import com.obsalio.events.ObsalioEventCategoryView;
import com.obsalio.events.ObsalioEventInAppPurchase;
import com.obsalio.events.ObsalioEventLogin;
import com.obsalio.events.ObsalioEventRegister;
import com.obsalio.events.ObsalioEventScreenView;
import com.obsalio.events.ObsalioEventSearch;
import com.obsalio.events.ObsalioEventShare;
import com.obsalio.events.commerce.ObsalioEventCartAddProduct;
import com.obsalio.events.commerce.ObsalioEventCartRemoveProduct;
import com.obsalio.events.commerce.ObsalioEventCartView;
import com.obsalio.events.commerce.ObsalioEventOrderCancel;
import com.obsalio.events.commerce.ObsalioEventProductComment;
import com.obsalio.events.commerce.ObsalioEventProductRate;
import com.obsalio.events.commerce.ObsalioEventProductView;
import com.obsalio.events.commerce.ObsalioEventPurchase;
import com.obsalio.events.commerce.ObsalioEventWishList;
import com.obsalio.events.commerce.ObsalioProduct;
import com.obsalio.events.media.ObsalioContent;
import com.obsalio.events.media.ObsalioEventContentComment;
import com.obsalio.events.media.ObsalioEventContentRate;
import com.obsalio.events.media.ObsalioEventContentView;

import java.util.List;
import java.util.Map;

/**
 * Maps Tag Manager parameter maps onto Obsalio events. Field values are read under short keys such
 * as "ea" or "ec", and the event type is chosen by the "class_name" entry.
 */
public class NMGTMUtil {

    /**
     * Value the action_type entry must hold; any other value, including an absent entry, stops
     * sendNMEventByMap before an event is built.
     */
    private static final String NM_EVENT_ACTION_TYPE = "obsalio_event";

    /**
     * Both routing keys are removed from the map by sendNMEventByMap, so the event builders below
     * never see them as fields.
     */
    private static final String ACTION_TYPE_KEY = "action_type";
    private static final String CLASSNAME_TYPE_KEY = "class_name";

    /**
     * Each KEY_ constant is both a case label in sendNMEventByMap and the exact class_name text a
     * caller must send. The match is case-sensitive, so "obsalioEventLogin" matches no case and
     * nothing is sent.
     */
    private static final String KEY_ObsalioEventCartAddProduct = "ObsalioEventCartAddProduct";
    private static final String KEY_ObsalioEventCartRemoveProduct = "ObsalioEventCartRemoveProduct";
    private static final String KEY_ObsalioEventProductComment = "ObsalioEventProductComment";
    private static final String KEY_ObsalioEventProductRate = "ObsalioEventProductRate";
    private static final String KEY_ObsalioEventProductView = "ObsalioEventProductView";
    private static final String KEY_ObsalioEventWishList = "ObsalioEventWishList";
    private static final String KEY_ObsalioEventCartView ="ObsalioEventCartView";
    private static final String KEY_ObsalioEventOrderCancel="ObsalioEventOrderCancel";
    private static final String KEY_ObsalioEventPurchase="ObsalioEventPurchase";
    private static final String KEY_ObsalioEventContentComment="ObsalioEventContentComment";
    private static final String KEY_ObsalioEventContentRate="ObsalioEventContentRate";
    private static final String KEY_ObsalioEventContentView="ObsalioEventContentView";
    private static final String KEY_ObsalioEventBannerOpen="ObsalioEventBannerOpen";
    private static final String KEY_ObsalioEventCategoryView="ObsalioEventCategoryView";
    private static final String KEY_ObsalioEventLogin="ObsalioEventLogin";
    private static final String KEY_ObsalioEventRegister="ObsalioEventRegister";
    private static final String KEY_ObsalioEventSearch ="ObsalioEventSearch";
    private static final String KEY_ObsalioEventShare="ObsalioEventShare";
    private static final String KEY_ObsalioEventScreenView="ObsalioEventScreenView";
    private static final String KEY_ObsalioEventInAppPurchase="ObsalioEventInAppPurchase";


    /**
     * Returns a Double for any Number or numeric String and null for anything else, so callers can
     * pass a raw map value without checking its type. For example 5 gives 5.0, "12.5" gives 12.5,
     * and "abc", null or a Boolean give null.
     */
    static Double asDouble(Object object) {
        if (object instanceof Number) {
            return ((Number) object).doubleValue();
        }
        if (object instanceof String) {
            try {
                return Double.parseDouble((String) object);
            } catch (NumberFormatException ignored) {
            }
        }
        // Reached for null, for non-numeric types and for strings that fail to parse; the parse
        // error is swallowed.
        return null;
    }

    /**
     * Same rules as asDouble, but to Integer. A Number is truncated by intValue, so 3.9 gives 3
     * and a Long beyond int range wraps, while the string "3.9" fails parseInt and gives null.
     */
    static Integer asInteger(Object object) {
        if (object instanceof Number) {
            return ((Number) object).intValue();
        }
        if (object instanceof String) {
            try {
                return Integer.parseInt((String) object);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }


    /**
     * Extends Throwable rather than Exception, so the catch (Exception) in createObsalioProduct
     * does not intercept it, and sendNMEventByMap names it explicitly in its catch.
     */
    static class ProductException extends Throwable {
    }

    /**
     * Builds the product from ea and eb as text and eq through asDouble. All three keys must be
     * present. ea and eb go through String.valueOf, so a null value becomes the text "null".
     * Optional fields are set to null when their key is absent. An Exception thrown while building
     * is logged and turned into ProductException; one example is a ClassCastException when ga, ef
     * or eg is not a List or eh is not a String.
     */
    public static ObsalioProduct createObsalioProduct(Map<String, Object> eventParams) throws ProductException {
        injection.InjectedValue<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);
        try {
            // containsKey checks presence only, so {ea: "p1", eb: "Shoe", eq: null} passes here
            // and hands a null price to the builder.
            if (eventParams.containsKey("ea") && eventParams.containsKey("eb") && eventParams.containsKey("eq")) {
                return new ObsalioProduct.Builder(
                        String.valueOf(eventParams.get("ea")),
                        String.valueOf(eventParams.get("eb")),
                        asDouble(eventParams.get("eq")))
                        .setBrandId(eventParams.containsKey("gd") ? String.valueOf(eventParams.get("gd")) : null)
                        .setBrandName(eventParams.containsKey("eh") ? (String) eventParams.get("eh") : null)
                        .setCampaignId(eventParams.containsKey("ge") ? (String) eventParams.get("ge") : null)
                        .setCategoryIds(eventParams.containsKey("ga") ? (List<String>) eventParams.get("ga") : null)
                        .setCategoryNames(eventParams.containsKey("ef") ? (List<String>) eventParams.get("ef") : null)
                        .setKeywords(eventParams.containsKey("eg") ? (List<String>) eventParams.get("eg") : null)
                        .setVariant(eventParams.containsKey("ei") ? (String) eventParams.get("ei") : null)
                        .build();
            } else {
                // The ProductException thrown next is not caught by the catch below, since that
                // catch takes only Exception, so only this message is logged for missing keys.
                logger.getValue().e("ID, Name and Price must be given for creating a ObsalioProduct event.");
                throw new ProductException();
            }
        } catch (Exception e) {
            // Reached when a cast or the builder throws; a null e.getMessage() is appended as the
            // text "null".
            logger.getValue().e("Cannot create ObsalioProduct! Reason :: " + e.getMessage());
            throw new ProductException();
        }
    }

    static class ContentException extends Throwable {
    }

    /**
     * Same contract as createObsalioProduct, but the third required key is "ed", read as an
     * Integer through asInteger.
     */
    public static ObsalioContent createObsalioContent(Map<String, Object> eventParams) throws ContentException {
        injection.InjectedValue<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);
        try {
            // ed is read with asInteger, so "2" gives 2 and "video" gives null while still passing
            // this key check.
            if (eventParams.containsKey("ea") && eventParams.containsKey("eb") && eventParams.containsKey("ed")) {
                return new ObsalioContent.Builder(
                        String.valueOf(eventParams.get("ea")),
                        String.valueOf(eventParams.get("eb")),
                        asInteger(eventParams.get("ed")))
                        .setProvider(eventParams.containsKey("ee") ? String.valueOf(eventParams.get("ee")) : null)
                        .setCategoryIds(eventParams.containsKey("ga") ? (List<String>) eventParams.get("ga") : null)
                        .setCategoryNames(eventParams.containsKey("ef") ? (List<String>) eventParams.get("ef") : null)
                        .setKeywords(eventParams.containsKey("eg") ? (List<String>) eventParams.get("eg") : null)
                        .build();
            } else {
                // The ContentException thrown next is not caught by the catch (Exception) below,
                // because it extends Throwable.
                logger.getValue().e("ID, Name and Type must be given for creating a ObsalioContent event.");
                throw new ContentException();
            }
        } catch (Exception e) {
            logger.getValue().e("Cannot create ObsalioContent! Reason :: " + e.getMessage());
            throw new ContentException();
        }
    }

    /**
     * Returns true only for the nine commerce class names, CartAddProduct through Purchase.
     * Content, banner, category, login, register, search, share, screen-view and in-app names give
     * false even though sendNMEventByMap handles them. A null eventName throws
     * NullPointerException, since equals is called on it.
     */
    public static boolean isNMEvent(String eventName) {
        return eventName.equals(KEY_ObsalioEventCartAddProduct) ||
                eventName.equals(KEY_ObsalioEventCartRemoveProduct) ||
                eventName.equals(KEY_ObsalioEventProductComment) ||
                eventName.equals(KEY_ObsalioEventProductRate) ||
                eventName.equals(KEY_ObsalioEventProductView) ||
                eventName.equals(KEY_ObsalioEventWishList) ||
                eventName.equals(KEY_ObsalioEventCartView) ||
                eventName.equals(KEY_ObsalioEventOrderCancel) ||
                eventName.equals(KEY_ObsalioEventPurchase);
    }


    /**
     * Sends at most one event per call. An invalid action type sends a GTM log event instead. An
     * unknown or missing class name, or a failed product or content build, sends nothing.
     * Exceptions other than ProductException and ContentException, such as a ClassCastException
     * from a List cast in a case below, are not caught and reach the caller.
     */
    public static void sendNMEventByMap(Map<String, Object> eventParams) {
        // remove both reads and deletes the entry. String.valueOf turns a missing entry into
        // "null", which fails the equality check, so the map must carry action_type=obsalio_event.
        if (!NM_EVENT_ACTION_TYPE.equals(String.valueOf(eventParams.remove(ACTION_TYPE_KEY)))) {
            Obsalio.sendEvent(new ObsalioLogEvent("GTM", "Invalid action type."));
            return;
        }
        // Stays null when no case matches or a builder throws, and that is how nothing gets sent.
        ObsalioEvent event = null;
        // A missing class_name becomes the text "null" rather than null, so the switch never
        // throws and simply matches no case.
        String className = String.valueOf(eventParams.remove(CLASSNAME_TYPE_KEY));
        try {
            switch (className) {
                case KEY_ObsalioEventCartAddProduct: {
                    // createObsalioProduct throws before event is assigned, so a failed product
                    // leaves event null and skips sending.
                    final ObsalioEventCartAddProduct cartAddProductEvent = new ObsalioEventCartAddProduct(createObsalioProduct(eventParams));
                    event = cartAddProductEvent;
                    // ec is the count and er the basket total. Each setter runs only when its key
                    // is present, so an absent key leaves that field unset by this code.
                    if (eventParams.containsKey("ec")) {
                        cartAddProductEvent.setCount(asInteger(eventParams.get("ec")));
                    }
                    if (eventParams.containsKey("er")) {
                        cartAddProductEvent.setBasketTotal(asDouble(eventParams.get("er")));
                    }
                    break;
                }
                case KEY_ObsalioEventCartRemoveProduct: {
                    final ObsalioEventCartRemoveProduct cartRemoveProductEvent = new ObsalioEventCartRemoveProduct(createObsalioProduct(eventParams));
                    event = cartRemoveProductEvent;
                    if (eventParams.containsKey("ec")) {
                        cartRemoveProductEvent.setCount(asInteger(eventParams.get("ec")));
                    }
                    break;
                }
                case KEY_ObsalioEventProductComment: {
                    event = new ObsalioEventProductComment(createObsalioProduct(eventParams));
                    break;
                }
                case KEY_ObsalioEventProductRate: {
                    final ObsalioEventProductRate productRateEvent = new ObsalioEventProductRate(createObsalioProduct(eventParams));
                    event = productRateEvent;
                    if (eventParams.containsKey("eo")) {
                        productRateEvent.setRating(asInteger(eventParams.get("eo")));
                    }
                    break;
                }
                case KEY_ObsalioEventProductView: {
                    final ObsalioEventProductView productViewEvent = new ObsalioEventProductView(createObsalioProduct(eventParams));
                    event = productViewEvent;
                    break;
                }
                case KEY_ObsalioEventWishList: {
                    final ObsalioEventWishList wishListEvent = new ObsalioEventWishList(createObsalioProduct(eventParams));
                    event = wishListEvent;
                    break;
                }
                // Cart view carries no product; er and ec here mean subtotal and item count.
                case KEY_ObsalioEventCartView: {
                    final ObsalioEventCartView cartViewEvent = new ObsalioEventCartView();
                    event = cartViewEvent;
                    if (eventParams.containsKey("er")) {
                        cartViewEvent.setSubTotal(asDouble(eventParams.get("er")));
                    }
                    if (eventParams.containsKey("ec")) {
                        cartViewEvent.setItemCount(asInteger(eventParams.get("ec")));
                    }
                    break;
                }
                // es is the grand total and em the payment method, which String.valueOf stores as
                // text even when a number is sent; 3 becomes "3".
                case KEY_ObsalioEventOrderCancel: {
                    final ObsalioEventOrderCancel orderCancelEvent = new ObsalioEventOrderCancel();
                    event = orderCancelEvent;
                    if (eventParams.containsKey("er")) {
                        orderCancelEvent.setSubTotal(asDouble(eventParams.get("er")));
                    }
                    if (eventParams.containsKey("ec")) {
                        orderCancelEvent.setItemCount(asInteger(eventParams.get("ec")));
                    }
                    if (eventParams.containsKey("es")) {
                        orderCancelEvent.setGrandTotal(asDouble(eventParams.get("es")));
                    }
                    if (eventParams.containsKey("em")) {
                        orderCancelEvent.setPaymentMethod(String.valueOf(eventParams.get("em")));
                    }
                    break;
                }
                case KEY_ObsalioEventPurchase: {
                    final ObsalioEventPurchase purchaseEvent = new ObsalioEventPurchase();
                    event = purchaseEvent;

                    // Purchase reads ec as item count and fz as product count, two separate
                    // counters. ep, el and ek give shipping cost, discount and coupon.
                    if (eventParams.containsKey("er")) {
                        purchaseEvent.setSubTotal(asDouble(eventParams.get("er")));
                    }
                    if (eventParams.containsKey("ec")) {
                        purchaseEvent.setItemCount(asInteger(eventParams.get("ec")));
                    }
                    if (eventParams.containsKey("fz")) {
                        purchaseEvent.setProductCount(asInteger(eventParams.get("fz")));
                    }
                    if (eventParams.containsKey("es")) {
                        purchaseEvent.setGrandTotal(asDouble(eventParams.get("es")));
                    }
                    if (eventParams.containsKey("em")) {
                        purchaseEvent.setPaymentMethod(String.valueOf(eventParams.get("em")));
                    }
                    if (eventParams.containsKey("ep")) {
                        purchaseEvent.setShippingCost(asDouble(eventParams.get("ep")));
                    }
                    if (eventParams.containsKey("el")) {
                        purchaseEvent.setDiscount(asDouble(eventParams.get("el")));
                    }
                    if (eventParams.containsKey("ek")) {
                        purchaseEvent.setCoupon(String.valueOf(eventParams.get("ek")));
                    }
                    // "items" is checked but not mapped to the event
                    eventParams.containsKey("items");
                    break;
                }
                // Content events need ea, eb and ed; a missing one throws ContentException, which
                // is caught below, and nothing is sent.
                case KEY_ObsalioEventContentComment: {
                    event = new ObsalioEventContentComment(createObsalioContent(eventParams));
                    break;
                }
                case KEY_ObsalioEventContentRate: {
                    final ObsalioEventContentRate contentRateEvent = new ObsalioEventContentRate(createObsalioContent(eventParams));
                    event = contentRateEvent;
                    if (eventParams.containsKey("eo")) {
                        contentRateEvent.setRating(asInteger(eventParams.get("eo")));
                    }
                    break;
                }
                case KEY_ObsalioEventContentView: {
                    event = new ObsalioEventContentView(createObsalioContent(eventParams));
                    break;
                }
                // Banner open needs no keys; with none present, an event with no id or keywords is
                // still sent.
                case KEY_ObsalioEventBannerOpen: {
                    final ObsalioEventBannerOpen bannerOpenEvent = new ObsalioEventBannerOpen();
                    event = bannerOpenEvent;
                    if (eventParams.containsKey("ea")) {
                        bannerOpenEvent.setId(String.valueOf(eventParams.get("ea")));
                    }
                    if (eventParams.containsKey("eg")) {
                        bannerOpenEvent.setKeywords((List<String>) eventParams.get("eg"));
                    }
                    break;
                }
                case KEY_ObsalioEventCategoryView: {
                    final ObsalioEventCategoryView categoryViewEvent = new ObsalioEventCategoryView();
                    event = categoryViewEvent;
                    // ga holds a List of category ids for products, but here it is turned into one
                    // String, so a List value becomes its toString text, such as "[c1, c2]" for an
                    // ArrayList.
                    if (eventParams.containsKey("ga")) {
                        categoryViewEvent.setId(String.valueOf(eventParams.get("ga")));
                    }

                    if (eventParams.containsKey("ef")) {
                        categoryViewEvent.setName(String.valueOf(eventParams.get("ef")));
                    }
                    break;
                }
                // Login and register both read uid and are sent even when it is absent.
                case KEY_ObsalioEventLogin: {
                    final ObsalioEventLogin loginEvent = new ObsalioEventLogin();
                    event = loginEvent;
                    if (eventParams.containsKey("uid")) {
                        loginEvent.setUserId(String.valueOf(eventParams.get("uid")));
                    }
                    break;
                }
                case KEY_ObsalioEventRegister: {
                    final ObsalioEventRegister registerEvent = new ObsalioEventRegister();
                    event = registerEvent;
                    if (eventParams.containsKey("uid")) {
                        registerEvent.setUserId(String.valueOf(eventParams.get("uid")));
                    }
                    break;
                }
                case KEY_ObsalioEventSearch: {
                    final ObsalioEventSearch searchEvent = new ObsalioEventSearch();
                    event = searchEvent;
                    // en is the search query and ec the result count, while ec means a count of
                    // items in the cart cases.
                    if (eventParams.containsKey("en")) {
                        searchEvent.setQuery(String.valueOf(eventParams.get("en")));
                    }
                    if (eventParams.containsKey("ec")) {
                        searchEvent.setResultCount(asInteger(eventParams.get("ec")));
                    }
                    break;
                }
                case KEY_ObsalioEventShare: {
                    final ObsalioEventShare shareEvent = new ObsalioEventShare();
                    event = shareEvent;
                    if (eventParams.containsKey("ej")) {
                        shareEvent.setChannel(String.valueOf(eventParams.get("ej")));
                    }
                    if (eventParams.containsKey("ea")) {
                        shareEvent.setContent(String.valueOf(eventParams.get("ea")));
                    }
                    break;
                }
                // Screen view gives keys meanings of its own: ee is the page id, ea the page name,
                // ef and ej the referrer id and name, eh and ei view lists, el the time in page
                // and eg keywords. eh, ei and eg must hold Lists, or the cast throws past the
                // catch below.
                case KEY_ObsalioEventScreenView: {
                    final ObsalioEventScreenView screenViewEvent = new ObsalioEventScreenView();
                    event = screenViewEvent;
                    if (eventParams.containsKey("ee")) {
                        screenViewEvent.setPageId(String.valueOf(eventParams.get("ee")));
                    }
                    if (eventParams.containsKey("ea")) {
                        screenViewEvent.setPageName(String.valueOf(eventParams.get("ea")));
                    }
                    if (eventParams.containsKey("ef")) {
                        screenViewEvent.setReferrerPageId(String.valueOf(eventParams.get("ef")));
                    }
                    if (eventParams.containsKey("ej")) {
                        screenViewEvent.setReferrerPageName(String.valueOf(eventParams.get("ej")));
                    }
                    if (eventParams.containsKey("ej")) {
                        screenViewEvent.setReferrerPageName(String.valueOf(eventParams.get("ej")));
                    }
                    if (eventParams.containsKey("eh")) {
                        screenViewEvent.setViewList((List<String>) eventParams.get("eh"));
                    }
                    if (eventParams.containsKey("ei")) {
                        screenViewEvent.setReferrerViewList((List<String>) eventParams.get("ei"));
                    }
                    if (eventParams.containsKey("el")) {
                        screenViewEvent.setTimeInPage(asDouble(eventParams.get("el")));
                    }
                    if (eventParams.containsKey("eg")) {
                        screenViewEvent.setKeywords((List<String>) eventParams.get("eg"));
                    }
                    break;
                }
                // In-app purchase reads the same id, name, price, count and category keys as the
                // product path, but none is required. A failed List cast throws out of this method
                // instead of leading to a skipped event.
                case KEY_ObsalioEventInAppPurchase: {
                    final ObsalioEventInAppPurchase inAppEvent = new ObsalioEventInAppPurchase();
                    event = inAppEvent;
                    if (eventParams.containsKey("ea")) {
                        inAppEvent.setId(String.valueOf(eventParams.get("ea")));
                    }
                    if (eventParams.containsKey("eb")) {
                        inAppEvent.setName(String.valueOf(eventParams.get("eb")));
                    }
                    if (eventParams.containsKey("eq")) {
                        inAppEvent.setPrice(asDouble(eventParams.get("eq")));
                    }
                    if (eventParams.containsKey("ec")) {
                        inAppEvent.setCount(asInteger(eventParams.get("ec")));
                    }
                    if (eventParams.containsKey("ga")) {
                        inAppEvent.setCategoryIds((List<String>) eventParams.get("ga"));
                    }
                    if (eventParams.containsKey("ef")) {
                        inAppEvent.setCategoryNames((List<String>) eventParams.get("ef"));
                    }
                    if (eventParams.containsKey("eg")) {
                        inAppEvent.setKeywords((List<String>) eventParams.get("eg"));
                    }
                    break;
                }
            }
        } catch (ProductException | ContentException e) {
            // missing product or content fields: no event is sent
        }
        // event is set only when a case built one, so Obsalio.sendEvent runs at most once per map.
        if (event != null) {
            Obsalio.sendEvent(event);
        }
    }
}
