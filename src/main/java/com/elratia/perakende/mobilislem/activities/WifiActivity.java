/*
 * Hosts the Wi-Fi change screen: it sets the layout, toolbar and title, binds views with
 * ButterKnife, and puts WifiStepOneFragment in the fragment container without a back-stack entry.
 */
package com.elratia.perakende.mobilislem.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.wifi.WifiStepOneFragment;

public class WifiActivity extends AppCompatActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // Must follow setContentView so btn_close and back_cross exist when
        // WifiActivity_ViewBinding looks them up.
        ButterKnife.bind(this);
        setTitle(R.string.title_change_wifi);
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.fragment_container, new WifiStepOneFragment())
                                   .disallowAddToBackStack().commitAllowingStateLoss();

    }

    /**
     * Both ids reach this method through the listener classes that WifiActivity_ViewBinding
     * attaches.
     */
    @OnClick({ R.id.btn_close, R.id.back_cross})
    public void finishMe() {
        finish();
    }
}
