/*
 * Shows a page of four styled text blocks. onCreateView inflates the layout. onViewCreated then
 * binds the four TextViews through ButterKnife and gives each one a SpannableString built from a
 * string resource, with color, underline and TypefaceSpan2 spans at fixed character offsets. Those
 * offsets fit only the current text of each string. If a string is shortened or translated, the
 * styling moves, and setSpan throws IndexOutOfBoundsException when an end passes the string's
 * length.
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

public class DCNewCustomerSlider1 extends Fragment {

    /**
     * ButterKnife.bind in onViewCreated fills these fields. They are null until then.
     */
    @BindView(R.id.txt1) TextView text1;
    @BindView(R.id.txt2) TextView text2;
    @BindView(R.id.txt3) TextView text3;
    @BindView(R.id.txt4) TextView text4;

    /**
     * The fragment framework needs this empty public constructor to recreate the fragment.
     */
    public DCNewCustomerSlider1() {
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
        return inflater.inflate(R.layout.notification_1, container, false);
    }

    /**
     * Context.getColor exists only from API 23, which this annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, or the text fields used below are still null.
        ButterKnife.bind(this, view);

        SpannableString ss1 = new SpannableString(getString(R.string.notification_text_1));
        // A span covers its start index up to, but not including, its end index, so 0 to 54 styles
        // characters 0 through 53. A SpannableString's text cannot change, so the exclusive flag
        // has no visible effect.
        ss1.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 0, 54, 0);
        text1.setText(ss1);
        // LinkMovementMethod lets the TextView handle touches on link spans. The transparent
        // highlight stops a tapped region from being tinted.
        text1.setMovementMethod(LinkMovementMethod.getInstance());
        text1.setHighlightColor(Color.TRANSPARENT);


        SpannableString ss2 = new SpannableString(getString(R.string.notification_text_2));
        ss2.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Underline and semibold both cover 31 to 75, which is 44 characters inside the black run
        // ending at 120.
        ss2.setSpan(new UnderlineSpan(), 31, 75, 0);
        ss2.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 31, 75, 0);
        text2.setText(ss2);
        text2.setMovementMethod(LinkMovementMethod.getInstance());
        text2.setHighlightColor(Color.TRANSPARENT);

        SpannableString ss3 = new SpannableString(getString(R.string.notification_text_3));
        // The string must hold at least 171 characters. The underlined semibold part, 70 to 95, is
        // 25 characters.
        ss3.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 171, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(new UnderlineSpan(), 70, 95, 0);
        ss3.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 70, 95, 0);
        text3.setText(ss3);
        text3.setMovementMethod(LinkMovementMethod.getInstance());
        text3.setHighlightColor(Color.TRANSPARENT);

        SpannableString ss4 = new SpannableString(getString(R.string.notification_text_4));
        ss4.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.almost_black)), 0, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The orange run covers 73 up to 127, so this string needs at least 127 characters.
        ss4.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.button_color_orange)), 73, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss4.setSpan(new TypefaceSpan2(MyApplication.Fonts.hindSemibold), 72, 127, 0);
        text4.setText(ss4);
        text4.setMovementMethod(LinkMovementMethod.getInstance());
        text4.setHighlightColor(Color.TRANSPARENT);
    }
}
