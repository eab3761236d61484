/*
 * Shows the first wifi setup step: it inflates the step layout, binds the link text view through
 * ButterKnife and makes the links in that text respond to taps.
 */
package com.elratia.perakende.mobilislem.fragments.wifi;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;

public class WifiStepOneFragment extends Fragment {

    @BindView(R.id.link_text)
    TextView linkText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wifi_step_one,container,false);
        // Binding fills linkText, so it has to run before the next line; until then the field is
        // null.
        ButterKnife.bind(this,v);
        // LinkMovementMethod makes link spans in the text clickable; without it taps on them do
        // nothing.
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
        return v;
    }
}
