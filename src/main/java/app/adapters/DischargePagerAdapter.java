/*
 * Supplies the three pages of a discharge flow in order: the application request, the SMS
 * confirmation and a completion page. The first two receive both the shared argument bundle and
 * the presenter. The completion page gets only the bundle.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeApplicationRequestFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeProcessCompletedFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeRequestPresenter;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeSmsConfirmationFragment;

public final class DischargePagerAdapter extends FragmentStatePagerAdapter {
    private Bundle arguments;
    private DischargeRequestPresenter host;

    public DischargePagerAdapter(FragmentManager manager, Bundle arguments, DischargeRequestPresenter listener) {
        super(manager);
        this.arguments = arguments;
        this.host = listener;
    }

    /**
     * Only pages built after this call see the new bundle. FragmentStatePagerAdapter calls getItem
     * lazily, so fragments already created keep the bundle they were given.
     */
    public final void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            return DischargeApplicationRequestFragment.newInstance(this.host, this.arguments);
        } else if (position == 1) {
            return DischargeSmsConfirmationFragment.newInstance(this.host, this.arguments);
        } else {
            Bundle bundle = this.arguments;
            fragment = new DischargeProcessCompletedFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public final int getCount() {
        return 3;
    }
}
