/*
 * Binds the five views of one notification row to the fields of EventAdapter's view holder and
 * clears them again. The constructor does the lookups by id, and unbind() resets the same fields
 * to null and may be called only once.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

/**
 * A null target means unbind() has already run.
 */
public class EventAdapter$ViewHolderEvents_ViewBinding implements Unbinder {
    private EventAdapter.ViewHolderEvents target;

    /**
     * Every lookup is required, so a row layout missing one of these ids fails here at binding
     * time.
     */
    @UiThread
    public EventAdapter$ViewHolderEvents_ViewBinding(EventAdapter.ViewHolderEvents target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'linearLayout'", LinearLayout.class);
        target.mTextViewEventName = Utils.findRequiredViewAsType(source, R.id.txt_event_name, "field 'mTextViewEventName'", TextView.class);
        target.mTextViewEventDescription = Utils.findRequiredViewAsType(source, R.id.txt_event_description, "field 'mTextViewEventDescription'", TextView.class);
        target.mSwitchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'mSwitchNotification'", SwitchCompat.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete_event, "field 'btnDelete'", ImageButton.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        EventAdapter.ViewHolderEvents target = this.target;
        // A repeated unbind() throws because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.mTextViewEventName = null;
        target.mTextViewEventDescription = null;
        target.mSwitchNotification = null;
        target.btnDelete = null;
    }
}
