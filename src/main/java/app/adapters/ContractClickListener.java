/*
 * Sends a click to one of several static handlers chosen by an integer type, passing the stored
 * target cast to the class that handler needs. ContractAdapter builds it with type 0 and itself as
 * target. Types 1 to 4 go to the other listed fragments.
 */
package app.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerSumaryFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionInfoFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesOnOtherLocationFragment;
import com.elratia.perakende.mobilislem.utils.ProfessionPickerFragment;

public final class ContractClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ContractClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Any type other than 0 to 4 falls to the default branch, so the target must then be a
        // ProfessionPickerFragment. A target of the wrong class throws ClassCastException on
        // click.
        switch (type) {
            case 0:
                ContractAdapter.showGpdrDialog((ContractAdapter) target, view);
                return;
            case 1:
                MainMenuFragment.showSurveyDialog((MainMenuFragment) target);
                return;
            case 2:
                DCOldCustomerSumaryFragment.closeSurveyAndNavigate((DCOldCustomerSumaryFragment) target, view);
                return;
            case 3:
                SubscriptionInfoFragment.showContractPdfDialog((SubscriptionInfoFragment) target);
                return;
            case 4:
                OutagesOnOtherLocationFragment.openOutagesSelection((OutagesOnOtherLocationFragment) target);
                return;
            default:
                ProfessionPickerFragment.confirmSelection((ProfessionPickerFragment) target);
        }
    }
}
