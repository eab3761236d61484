/*
 * HACapability whose onEvent ignores its context, event name and report entirely.
 */
package ucs.remote;

import android.content.Context;

import com.huawei.wisesecurity.ucs.credential.outer.HACapability;

import report.Report;

public final class NoOpHaCapability implements HACapability {
    public void onEvent(Context context, String event, Report options) { }
}
