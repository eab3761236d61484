/*
 * Screen that shows a count taken from the Count argument and offers two buttons. onCreate reads
 * the count and onCreateView inflates, injects and binds. onActivityCreated then wires the buttons
 * and formats the count, so both the argument and the views are ready before the text is set. One
 * button posts a BackPressedEvent on the default EventBus. The other clears the fragment stack and
 * pushes the main menu and then the request list.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import events.BackPressedEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;

import org.greenrobot.eventbus.EventBus;

public class FreeConsumerSuccessFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btnAnamenu)
    Button btnAnamenu;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.txtsuccessRequestCount)
    MyTextView txtsuccessRequestCount;

    /**
     * Stays 0 when no arguments are supplied, which then displays as 00.
     */
    private int count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_free_consumer_success, container, false);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        btnAnamenu.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        String count_text = "";
        count_text = count + "";
        // Values below 10 get a leading zero: 7 shows as 07, while 12 stays 12.
        if (count < 10)
            count_text = "0" + count_text;
        // The padded count is the format argument of the success_request_count_text string
        // resource.
        txtsuccessRequestCount.setText(getString(R.string.success_request_count_text, count_text));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            count = getArguments().getInt("Count");
        }
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAnamenu) {
            // The main-menu button does not navigate itself; it posts a back-press event for
            // whatever subscriber handles it.
            EventBus.getDefault().post(new BackPressedEvent());
        } else if (v.getId() == R.id.btnContinue) {
            // The stack is cleared before the two pushes, so the main menu and then the request
            // list are added onto an empty stack.
            mActivity.clearFragmentStack();
            mActivity.navigateTo(new MainMenuFragment(),
                    "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            mActivity.navigateTo(new FreeConsumerRequestListFragment(),
                    "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }
}
