package com.elratia.perakende.mobilislem.adapters;

import android.os.CountDownTimer;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

/**
 * Holds the row views bound by ButterKnife and the timer currently driving them.
 */
public class SmartSocketCountDownAdapter$ViewHolderSmartSocketCountdown extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_root)
    public RelativeLayout relativeLayout;

    @BindView(R.id.txt_hour)
    MyTextView txtHour;

    @BindView(R.id.txt_minute)
    MyTextView txtMinute;

    @BindView(R.id.txt_second)
    MyTextView txtSecond;

    @BindView(R.id.img_status)
    ImageButton imgbStatus;

    /**
     * Kept here so a later bind of this row can cancel the timer that is still running.
     */
    CountDownTimer timer;

    public SmartSocketCountDownAdapter$ViewHolderSmartSocketCountdown(SmartSocketCountDownAdapter adapter, View itemView) {
        super(itemView);
        // Fills the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this, itemView);

    }

}
