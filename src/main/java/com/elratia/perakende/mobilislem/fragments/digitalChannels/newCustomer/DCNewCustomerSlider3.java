/*
 * Fills the third page's four TextViews with styled text. onCreateView inflates the layout, and
 * onViewCreated binds the views and applies color, underline and TypefaceSpan2 spans at fixed
 * offsets. Each offset must stay within the length of its string resource, or setSpan throws
 * IndexOutOfBoundsException. Editing a string's wording means rechecking every offset used for it.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.utils.TypefaceSpan2;

public class DCNewCustomerSlider3 extends Fragment {

    /**
     * These fields are null until ButterKnife.bind runs in onViewCreated.
     */
    @BindView(R.id.txt9) TextView text9;
    @BindView(R.id.txt10) TextView text10;
    @BindView(R.id.txt11) TextView text11;
    @BindView(R.id.txt12) TextView text12;

    /**
     * The fragment framework needs this empty public constructor to recreate the fragment.
     */
    public DCNewCustomerSlider3() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.notification_3, container, false);
    }

    /**
     * Context.getColor, used for every color span below, exists from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens first because each block below writes to a bound TextView.
        ButterKnife.bind(this, view);

        SpannableString ss9 = new SpannableString(getString(R.string.notification_text_9));
        // Only indices 0 through 22 get this color. Any later characters keep the TextView's own
        // text color.
        ss9.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text9.setText(ss9);
        text9.setMovementMethod(LinkMovementMethod.getInstance());
        text9.setHighlightColor(Color.TRANSPARENT);

        SpannableString ss10 = new SpannableString(getString(R.string.notification_text_10));
        ss10.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 94, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Orange and semibold mark 95 to 117, which is 22 characters after the black run ending at
        // 94.
        ss10.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.button_color_orange)), 95, 117, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss10.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 95, 117, 0);
        text10.setText(ss10);
        text10.setMovementMethod(LinkMovementMethod.getInstance());
        text10.setHighlightColor(Color.TRANSPARENT);


        SpannableString ss11 = new SpannableString(getString(R.string.notification_text_11));
        ss11.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The underlined semibold part, 26 to 70, stays inside the 96-character black run.
        ss11.setSpan(new UnderlineSpan(), 26, 70, 0);
        ss11.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 26, 70, 0);
        text11.setText(ss11);
        text11.setMovementMethod(LinkMovementMethod.getInstance());
        text11.setHighlightColor(Color.TRANSPARENT);

        SpannableString ss12 = new SpannableString(getString(R.string.notification_text_12));
        ss12.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 122, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The underlined semibold part ends at 122, the same end as the black run, so the string
        // needs at least 122 characters.
        ss12.setSpan(new UnderlineSpan(), 90, 122, 0);
        ss12.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 90, 122, 0);
        text12.setText(ss12);
        // The transparent highlight keeps a tapped region untinted while LinkMovementMethod
        // handles touches.
        text12.setMovementMethod(LinkMovementMethod.getInstance());
        text12.setHighlightColor(Color.TRANSPARENT);
    }
}
