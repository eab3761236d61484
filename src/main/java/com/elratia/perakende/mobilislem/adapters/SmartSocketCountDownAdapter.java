/*
 * Shows a list of countdowns. Each row gives the hours, minutes and seconds left and a power icon
 * chosen by the item's switch state. Binding a row starts a one-second CountDownTimer held on that
 * row's holder. Each tick redraws the digits and writes the seconds left back onto the item, so a
 * row bound later resumes from that point. An older timer on the holder is cancelled before a new
 * one starts and again when the row is recycled. When a timer runs out, the fragment is asked to
 * remove that item by its id.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.c.a_2;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.smartsocket.SmartSocketFragment;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class SmartSocketCountDownAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<a_2> items;
    SmartSocketFragment fragment;

    public SmartSocketCountDownAdapter(SmartSocketFragment fragment, Context context, List<a_2> items) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no rows are shown until items are given.
        return items == null ? 0 : items.size();
    }

    public final void setItems(List<a_2> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.row_smartsocket_countdown, parent, false);
        return new ViewHolderSmartSocketCountdown(this, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        final ViewHolderSmartSocketCountdown countdown = (ViewHolderSmartSocketCountdown) holder;

        final a_2 item = items.get(i);

        countdown.imgbStatus.setImageResource(item.isSwitchOn() ? R.drawable.ic_power_yellow : R.drawable.ic_power_cool_grey);

        // A reused holder may still own the timer of the item it showed before; cancelling it
        // first keeps two timers from writing into the same text views.
        if (null != countdown.timer) {
            countdown.timer.cancel();
            countdown.timer = null;
        }
        // Runs for item.getSeconds() times 1000 ms and ticks once per second.
        countdown.timer = new CountDownTimer(item.getSeconds() *1000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Splits the remaining milliseconds into clock fields, with hours taken modulo 24.
                // For example, 3725000 ms gives 1 h, 2 min and 5 s, which show after zero padding
                // as 01, 02 and 05.
                int hou = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                int min = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int sec = (int) ((millisUntilFinished / 1000) % 60);

                String h = String.valueOf(hou);
                String m = String.valueOf(min);
                String s = String.valueOf(sec);

                h = (h.length() == 1) ? "0" + h : h;
                m = (m.length() == 1) ? "0" + m : m;
                s = (s.length() == 1) ? "0" + s : s;

                countdown.txtHour.setText(String.valueOf(h));
                countdown.txtMinute.setText(String.valueOf(m));
                countdown.txtSecond.setText(String.valueOf(s));

                // remember the remaining seconds on the item
                item.setSeconds((int) (millisUntilFinished / 1000));

            }

            public void onFinish() {
                // The item is named by its id rather than its adapter position, because positions
                // can shift while the timer runs.
                fragment.removeCountdown(item.getId());
            }

        }.start();

    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A row that leaves the list stops its timer; binding it again starts one from the seconds left.
        ViewHolderSmartSocketCountdown countdown = (ViewHolderSmartSocketCountdown) holder;
        if (null != countdown.timer) {
            countdown.timer.cancel();
            countdown.timer = null;
        }
    }

    public static class ViewHolderSmartSocketCountdown extends RecyclerView.ViewHolder {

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
         * The timer now driving this row's text, or null when none runs; the adapter both creates
         * it on bind and cancels it on rebind or recycle.
         */
        CountDownTimer timer;

        public ViewHolderSmartSocketCountdown(SmartSocketCountDownAdapter adapter, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
