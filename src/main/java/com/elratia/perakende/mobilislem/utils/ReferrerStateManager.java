/*
 * Sends an Enter key press to the activity, which hands it to whatever view has focus.
 */
package com.elratia.perakende.mobilislem.utils;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * Ends the name edit in progress on the installation list: the focused editor gets an Enter key,
 * whose action saves the new account name (as the list's shared OK button does).
 */
public final class ReferrerStateManager {

    public static void refresh(Activity activity) {
        // Only an ACTION_DOWN event is sent, with no matching ACTION_UP. If no view has focus,
        // nothing receives the key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
