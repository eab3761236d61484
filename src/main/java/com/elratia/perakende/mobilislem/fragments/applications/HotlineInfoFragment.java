/*
 * Shows the hotline information screen and turns a tail section of two string resources into
 * tappable, colored links. onViewCreated builds a SpannableString for each text, with a click span
 * and a ForegroundColorSpan over the same character range, then sets a LinkMovementMethod so taps
 * reach the click spans. NoUnderlineClickableSpan is a ClickableSpan that keeps the default link
 * drawing but drops the underline.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public class HotlineInfoFragment extends BaseFragment implements View.OnClickListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_positive_world, container, false);
        return view;
    }

    /**
     * No view in this fragment is given this listener, so the empty body is never reached from the
     * shown setup.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyTextView txt724 = (MyTextView) view.findViewById(R.id.txt_724);
        MyTextView txt4444372 = (MyTextView) view.findViewById(R.id.txt_444_4_372);
        ApprovalCallback approvalSpan = new ApprovalCallback(this);
        ApproveClickListener approvalSpan2 = new ApproveClickListener(this);
        String originalText = getString(R.string.hizmet_7_24);
        SpannableString spannableString = new SpannableString(originalText);
        // The span covers the eight characters before the last one: for a 40-character string that
        // is indices 31 to 38, and index 39 stays plain. The resource must be at least 9
        // characters long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(approvalSpan, originalText.length() - 9, originalText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primaryYellow)), originalText.length() - 9, originalText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt724.setText(spannableString);
        // Without LinkMovementMethod the TextView would still draw the spans but would never pass
        // taps to the click span.
        txt724.setMovementMethod(LinkMovementMethod.getInstance());

        String originalText2 = getString(R.string.call_444_4_372);
        SpannableString spannableString2 = new SpannableString(originalText2);
        // This range is ten characters that end twenty before the end: for a 50-character string
        // it is indices 20 to 29. The resource must be at least 30 characters long, or setSpan
        // throws.
        spannableString2.setSpan(approvalSpan2, originalText2.length() - 30, originalText2.length() - 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_dark_blue)), originalText2.length() - 30, originalText2.length() - 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt4444372.setText(spannableString2);
        txt4444372.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Its onClick does nothing, so it only changes how linked text is drawn.
     */
    public static class NoUnderlineClickableSpan extends ClickableSpan {
        public NoUnderlineClickableSpan() {
        }

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // This runs after the base class applies the link color and underline, so only the
            // underline is removed and the link color stays.
            ds.setUnderlineText(false);
        }
    }


}
