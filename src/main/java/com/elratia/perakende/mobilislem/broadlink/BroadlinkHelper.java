/*
 * Turns a timer's repeat-day digits into the Turkish short day names shown on screen, always
 * listed in Monday-to-Sunday order.
 */
package com.elratia.perakende.mobilislem.broadlink;

/**
 * Text helpers for the smart plug's timers.
 */
public final class BroadlinkHelper {

    /**
     * Index 0 is Monday, matching day digit 1; the loop reads DAY_NAMES[day - 1].
     */
    private static final String[] DAY_NAMES = {"Pzt", "Sal", "Çar", "Per", "Cum", "Cmt", "Paz"};

    private BroadlinkHelper() {
    }

    /**
     * The repeat days of a timer ("1" Monday ... "7" Sunday) as short day names, e.g. "135" gives
     * "Pzt, Çar, Cum".
     */
    public static String formatRepeatDays(String days) {
        StringBuilder text = new StringBuilder();
        // Walks the week in order rather than the input, so "531" also gives "Pzt, Çar, Cum".
        // Repeated digits and characters other than 1 to 7 are ignored, and null or "" gives "".
        for (int day = 1; day <= 7; day++) {
            if (days != null && days.indexOf((char) ('0' + day)) >= 0) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(DAY_NAMES[day - 1]);
            }
        }
        return text.toString();
    }
}
