package com.elratia.perakende.mobilislem.utils;

/**
 * Told by IbanMaskWatcher, after each edit, whether the IBAN field holds a whole IBAN.
 */
public interface MarkerInterface {
    void checkIbanMatch();

    void resetIban();
}
