/*
 * Confirms a submitted tariff change. It shows the new tariff label and the application number
 * passed in as arguments, opens an informational dialog, and offers a close button that returns to
 * the main menu.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

public class ChangeTariffStep4Fragment extends BaseFragment implements View.OnClickListener {
    private Button closeButton;
    private View rootView;
    private MyTextView tariffText;
    private MyTextView applicationNoText;
    private String applicationNo;
    private String tariffChange;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_tariff_step4, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are optional here; a missing value leaves the matching view with its layout
        // text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            applicationNo = bundle.getString("ApplicationNo");
            tariffChange = bundle.getString("TariffChange");
        }

        // Views are looked up through rootView, which onCreateView stored before this callback
        // runs.
        tariffText = rootView.findViewById(R.id.txtTariff);
        applicationNoText = rootView.findViewById(R.id.txtApplicationNo);

        // A label such as Tek Zaman is shown as Tek Zaman Tarife.
        if (tariffChange != null)
            tariffText.setText(tariffChange + " Tarife");

        closeButton = rootView.findViewById(R.id.btnClose);
        closeButton.setTypeface(mActivity.regularTypeface);
        closeButton.setOnClickListener(this);

        if (applicationNo != null)
            applicationNoText.setText(applicationNo);

        // The dialog opens each time onActivityCreated runs, including when the fragment's view is
        // created again.
        DialogUtils.showMessage(getContext(), getContext().getResources().getString(R.string.tariff_step_4_popup_message), getContext().getResources().getString(R.string.action_ok));

        getActivity();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {


            // The stack is cleared first, so the main menu opens on an empty stack rather than on
            // top of the finished tariff steps.
            mActivity.clearFragmentStack();
            mActivity.navigateTo(new MainMenuFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }
}
