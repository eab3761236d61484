/*
 * Connects a settings fragment to its inflated layout. The constructor looks up views by id,
 * stores two recycler views and two buttons into the fragment's fields, and attaches one debounced
 * click listener to each of seven clickable views. Each listener forwards its click to a matching
 * fragment method. The views are also held here so that unbind can detach every listener and null
 * the fragment's fields. After that the binding cannot be used again.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding
{
    /**
     * Set to null by unbind; unbind checks it to detect a second call.
     */
    private SettingsFragment target;
    /**
     * These seven view references exist only so unbind can remove the listeners that the
     * constructor attached.
     */
    private View btnEditDistanceView;
    private View btnEditEventView;
    private View identifyEventView;
    private View identifyDistanceView;
    private View wifiSettingsView;
    private View etkinlikInfoView;
    private View mesafeInfoView;

    @UiThread
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, quoting the given description, when
        // the id is absent from source or the view has the wrong type. A bad layout therefore
        // fails right here at bind time.
        target.recyclerViewEvent = Utils.findRequiredViewAsType(source, R.id.recyclerview_event, "field 'recyclerViewEvent'", RecyclerView.class);
        target.recyclerViewDistance = Utils.findRequiredViewAsType(source, R.id.recyclerview_distance, "field 'recyclerViewDistance'", RecyclerView.class);
        // The description names both the field and the handler method, so a missing view is
        // reported against both.
        View editDistance = Utils.findRequiredView(source, R.id.btn_edit_distance, "field 'btnEditDistance' and method 'onBtnEditDistanceClicked'");
        target.btnEditDistance = Utils.castView(editDistance, R.id.btn_edit_distance, "field 'btnEditDistance'", Button.class);
        btnEditDistanceView = editDistance;
        // The listener keeps a reference to the fragment until unbind clears it.
        editDistance.setOnClickListener(new EditDistanceClickListener(target));
        View editEvent = Utils.findRequiredView(source, R.id.btn_edit_event, "field 'btnEditEvent' and method 'onBtnEditEventClicked'");
        target.btnEditEvent = Utils.castView(editEvent, R.id.btn_edit_event, "field 'btnEditEvent'", Button.class);
        btnEditEventView = editEvent;
        editEvent.setOnClickListener(new EditEventClickListener(target));
        // This view only gets a click handler and is not stored in the fragment, so unbind just
        // detaches its listener.
        View identifyEvent = Utils.findRequiredView(source, R.id.rl_identify_event, "method 'onIdentifyEventClicked'");
        identifyEventView = identifyEvent;
        identifyEvent.setOnClickListener(new IdentifyEventClickListener(target));
        View identifyDistance = Utils.findRequiredView(source, R.id.rl_identify_distance, "method 'onIdentifyDistanceClicked'");
        identifyDistanceView = identifyDistance;
        identifyDistance.setOnClickListener(new IdentifyDistanceClickListener(target));
        View wifiSettings = Utils.findRequiredView(source, R.id.wifi_settings, "method 'onWifiSettingsClicked'");
        wifiSettingsView = wifiSettings;
        wifiSettings.setOnClickListener(new WifiSettingsClickListener(target));
        View etkinlikInfo = Utils.findRequiredView(source, R.id.etkinlik_info, "method 'onBtnEtkinlikInfoClicked'");
        etkinlikInfoView = etkinlikInfo;
        etkinlikInfo.setOnClickListener(new EtkinlikInfoClickListener(target));
        View mesafeInfo = Utils.findRequiredView(source, R.id.mesafe_info, "method 'onBtnEditDistanceInfoClicked'");
        mesafeInfoView = mesafeInfo;
        mesafeInfo.setOnClickListener(new MesafeInfoClickListener(target));
    }

    @Override
    public final void unbind() {
        SettingsFragment target = this.target;
        // A null target means unbind has already run; a second call falls through to the
        // IllegalStateException below.
        if(target != null) {
            this.target = null;
            target.recyclerViewEvent = null;
            target.recyclerViewDistance = null;
            target.btnEditDistance = null;
            target.btnEditEvent = null;
            btnEditDistanceView.setOnClickListener(null);
            btnEditDistanceView = null;
            btnEditEventView.setOnClickListener(null);
            btnEditEventView = null;
            identifyEventView.setOnClickListener(null);
            identifyEventView = null;
            identifyDistanceView.setOnClickListener(null);
            identifyDistanceView = null;
            wifiSettingsView.setOnClickListener(null);
            wifiSettingsView = null;
            etkinlikInfoView.setOnClickListener(null);
            etkinlikInfoView = null;
            mesafeInfoView.setOnClickListener(null);
            mesafeInfoView = null;
            // The parent unbind runs last, after this class has cleared its own fields and
            // listeners.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
