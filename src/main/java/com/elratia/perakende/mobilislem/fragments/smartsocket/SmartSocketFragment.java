/*
 * Countdowns are identified by guid, so the id passed must be the one the entry was listed with.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

/**
 * The smart plug screen that shows the countdowns: a countdown that has run out leaves its list.
 */
public interface SmartSocketFragment {
    void removeCountdown(String guid);
}
