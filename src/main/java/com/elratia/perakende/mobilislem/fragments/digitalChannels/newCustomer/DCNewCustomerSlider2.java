/*
 * Fills the second page's four TextViews with styled text. onCreateView inflates the layout, and
 * onViewCreated binds the views and applies almost_black, button_color_orange, underline and
 * TypefaceSpan2 spans at fixed character offsets. The offsets fit only the current string
 * resources. A shorter string makes setSpan throw IndexOutOfBoundsException.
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

public class DCNewCustomerSlider2 extends Fragment {

    /**
     * These fields are null until ButterKnife.bind runs in onViewCreated.
     */
    @BindView(R.id.txt5) TextView text5;
    @BindView(R.id.txt6) TextView text6;
    @BindView(R.id.txt7) TextView text7;
    @BindView(R.id.txt8) TextView text8;

    /**
     * The fragment framework uses this empty public constructor when it recreates the fragment.
     */
    public DCNewCustomerSlider2() {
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
        return inflater.inflate(R.layout.notification_2, container, false);
    }

    /**
     * Context.getColor, used for every color span below, needs API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields must be bound before the styling below reads them.
        ButterKnife.bind(this, view);

        SpannableString ss5 = new SpannableString(getString(R.string.notification_text_5));
        // The one color span needs at least 67 characters in the string.
        ss5.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text5.setText(ss5);
        text5.setMovementMethod(LinkMovementMethod.getInstance());
        text5.setHighlightColor(Color.TRANSPARENT);

        SpannableString ss6 = new SpannableString(getString(R.string.notification_text_6));
        // Three color runs, 0 to 92, 93 to 162 and 163 to 253, make black, orange and black parts.
        // The string must hold at least 253 characters.
        ss6.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss6.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.button_color_orange)), 93, 162, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss6.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 163, 253, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The underlined semibold part, 23 to 47, lies inside the first black run.
        ss6.setSpan(new UnderlineSpan(), 23, 47, 0);
        ss6.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 23, 47, 0);
        // This repeats the orange run's range, so that part is both orange and semibold.
        ss6.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 93, 162, 0);
        text6.setText(ss6);
        // LinkMovementMethod handles touches on link spans, and the transparent highlight keeps a
        // tapped region untinted.
        text6.setMovementMethod(LinkMovementMethod.getInstance());
        text6.setHighlightColor(Color.TRANSPARENT);


        SpannableString ss7 = new SpannableString(getString(R.string.notification_text_7));
        // This uses the same black, orange, black pattern with runs 0 to 47, 48 to 99 and 100 to
        // 185. The orange run is also set semibold.
        ss7.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss7.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.button_color_orange)), 48, 99, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss7.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 100, 185, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss7.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 48, 99, 0);
        text7.setText(ss7);
        text7.setMovementMethod(LinkMovementMethod.getInstance());
        text7.setHighlightColor(Color.TRANSPARENT);

        SpannableString ss8 = new SpannableString(getString(R.string.notification_text_8));
        ss8.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 157, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The underlined semibold part covers 26 characters, from 19 to 45, inside the
        // 157-character black run.
        ss8.setSpan(new UnderlineSpan(), 19, 45, 0);
        ss8.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 19, 45, 0);
        text8.setText(ss8);
        text8.setMovementMethod(LinkMovementMethod.getInstance());
        text8.setHighlightColor(Color.TRANSPARENT);
    }
}
