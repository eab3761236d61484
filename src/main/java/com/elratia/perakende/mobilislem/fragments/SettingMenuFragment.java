/*
 * Settings screen that inflates fragment_setting_menu and routes clicks on its three rows to
 * notification settings, password and security, or communication preferences. Each screen is
 * opened through the host activity's navigateTo with the shared tag. The Context and AppDataStore
 * are injected in onActivityCreated, so they are null until then; the click handler needs them
 * only for the communication-preference row.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.myaccount.ExplanationOfPreferencesFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.PasswordSecurityFragment;
import com.elratia.perakende.mobilislem.fragments.profile.NotificationSettingsFragment;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import javax.inject.Inject;

import app.prefs.AppDataStore;

public class SettingMenuFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The app component sets this in onActivityCreated, and it is passed with preferenceStore to
     * the contract check.
     */
    @Inject
    Context context;
    @Inject
    AppDataStore preferenceStore;

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
    }

    @Override
    public void onClick(View view) {
        // The handler compares view ids, so one listener instance serves all three rows registered
        // in onCreateView.
        if (view.getId() == R.id.layoutNotificationSettings) {
            NotificationSettingsFragment NotificationSettingsFragment = new NotificationSettingsFragment();
            this.mActivity.navigateTo(NotificationSettingsFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.layoutPasswordSecurity) {
            PasswordSecurityFragment passwordSecurityFragment = new PasswordSecurityFragment();
            this.mActivity.navigateTo(passwordSecurityFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.layoutCommunicationPref && MobileAppUtils.checkContractOrWarn(this.preferenceStore, this.context)) {
            this.preferenceStore.setCommunicationPrefPending(false);
            ExplanationOfPreferencesFragment explanationOfPreferencesFragment = new ExplanationOfPreferencesFragment();
            this.mActivity.navigateTo(explanationOfPreferencesFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the view is returned unattached for the fragment manager to
        // add.
        View inflate = layoutInflater.inflate(R.layout.fragment_setting_menu, viewGroup, false);
        ((RelativeLayout) inflate.findViewById(R.id.layoutNotificationSettings)).setOnClickListener(this);
        ((RelativeLayout) inflate.findViewById(R.id.layoutPasswordSecurity)).setOnClickListener(this);
        ((RelativeLayout) inflate.findViewById(R.id.layoutCommunicationPref)).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
    }
}
