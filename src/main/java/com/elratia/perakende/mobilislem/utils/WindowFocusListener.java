/*
 * Callback that receives whether a window gained or lost focus.
 */
package com.elratia.perakende.mobilislem.utils;

public interface WindowFocusListener {

    public void onWindowFocusChanged(boolean hasFocus);
}
