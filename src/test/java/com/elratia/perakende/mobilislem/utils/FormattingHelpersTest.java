/*
 * Checks MobileAppUtils' formatting and validation helpers: amount formatting, safe number
 * parsing, month names from date-time text, identity-number checks, semicolon-separated email
 * lists and empty-text detection.
 */
package com.elratia.perakende.mobilislem.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Amount, number, date and identity rules the bill, form and profile screens show and check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormattingHelpersTest {

    @Test
    public void amountsNumbersAndMonthsUseTurkishRules() throws Exception {
        // Amounts use a dot for thousands and a comma before two decimals: 1234.5 becomes
        // 1.234,50, and 0 becomes 0,00.
        assertEquals("1.234,50", MobileAppUtils.formatAmount(1234.5));
        assertEquals("0,00", MobileAppUtils.formatAmount(0));
        assertEquals(12.5, MobileAppUtils.parseDoubleSafe("12.5"), 0);
        // parseDoubleSafe returns 0 for empty or non-numeric text instead of throwing, and reads
        // the dot as the decimal separator.
        assertEquals(0, MobileAppUtils.parseDoubleSafe(""), 0);
        assertEquals(0, MobileAppUtils.parseDoubleSafe("abc"), 0);
        // The month is taken from an ISO date-time and given in Turkish: month 03 becomes Mart.
        assertEquals("Mart", MobileAppUtils.getMonthName("2023-03-15T10:00:00"));
    }

    @Test
    public void identityNumbersAndEmailListsAreChecked() {
        // The two numbers differ only in their last digit and only one passes, so the check
        // depends on that digit.
        assertTrue(MobileAppUtils.isValidIdentityNumber("10000000078"));
        assertFalse(MobileAppUtils.isValidIdentityNumber("10000000079"));
        // Addresses are separated by semicolons, and each item must be a whole address, so one
        // bare name fails the list.
        assertTrue(MobileAppUtils.isValidEmailList("ali@example.com;veli@example.com"));
        assertFalse(MobileAppUtils.isValidEmailList("ali@example.com;veli"));
        // The text NULL counts as empty, not only null or "".
        assertTrue(MobileAppUtils.isEmptyOrNullText("NULL"));
    }
}
