/*
 * Checks an eleven-digit number: no leading zero, an even last digit, and two check digits
 * computed from the first nine.
 */
package com.elratia.perakende.mobilislem.utils;

public final class IdentityNumberValidator {
    
    public static boolean isValid(String identity) {
        if (identity.length() < 11)
            return false;

        if (identity.startsWith("0"))
            return false;

        char[] id = identity.toCharArray();
        int i;

        int c[] = new int[id.length];
        for (i = 0; i < id.length; i++) {
            // A non-digit character throws NumberFormatException here.
            Integer x = Integer.parseInt("" + id[i]);
            c[i] = x.intValue();
        }

        if (c[10] % 2 != 0) {
            return false;
        }

        int evenTotal = 0;
        int oddTotal = 0;
        int total = 0;

        for (i = 0; i < 9; i++) {
            total += c[i];
            if (i % 2 == 0) {
                oddTotal += c[i];
            } else {
                evenTotal += c[i];
            }
        }

        total += c[9];

        // the difference may be negative, so bring the remainder into 0..9
        if ((((oddTotal * 7 - evenTotal) % 10) + 10) % 10 != c[9]) {
            return false;
        }

        return total % 10 == c[10];
    }
}
