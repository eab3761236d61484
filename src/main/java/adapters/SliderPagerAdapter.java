/*
 * Feeds a ViewPager three fixed pages, creating a new fragment for a position when the pager first
 * asks for it.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerSlider1;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerSlider2;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerSlider3;

/**
 * The three information pages shown to a new customer before the contracts.
 */
public class SliderPagerAdapter extends FragmentPagerAdapter {

    public SliderPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page on screen reaches the resumed state, and the
        // neighbouring pages the pager keeps stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DCNewCustomerSlider1();
            case 1:
                return new DCNewCustomerSlider2();
            // Any position other than 0 and 1 gives the third page.
            default:
                return new DCNewCustomerSlider3();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
