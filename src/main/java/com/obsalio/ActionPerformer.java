package com.obsalio;

import android.content.Context;

import com.google.gson.l;

/**
 * Performs a push action.
 */
interface ActionPerformer {

    /**
     * Perform the action.
     */
    void performAction(Context context, l action);
}
