/*
 * Lets the user pick an hours-and-minutes countdown and an on/off action for a Broadlink smart
 * socket, then writes it to the device. The device and time zone travel in the fragment arguments
 * that newInstance sets. Once the activity is created, the pickers are filled and the device's
 * current timers are fetched into timerEntries. The continue handler then appends the new entry
 * and sends the whole list with the TIMER command. Both the toggle and the submit path read the
 * power button's view tag to know which icon is shown, so the tag must be set before either runs.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket.addtime;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkDeviceManager;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkCommands.PowerCommand;
import com.elratia.perakende.mobilislem.broadlink.model.BroadlinkResponse;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.LifecycleSubscriber;
import com.elratia.perakende.mobilislem.utils.datepicker.LoopView;

import java.util.ArrayList;
import java.util.List;

public class AddSmartSocketCountdownFragment extends BaseFragment {

    @BindView(R.id.loop_view_hour)
    LoopView loopViewHour;

    /**
     * Default is "0", matching the hour picker's initial position 0. The listener stores padded
     * labels such as "07", which Integer.valueOf still parses as 7.
     */
    String selectedHour = "0";
    List<String> hourOptions = new ArrayList();

    /**
     * Default is "1", matching the minute picker's initial position 1, so untouched pickers yield
     * a one-minute countdown.
     */
    String selectedMinute = "1";
    List<String> minuteOptions = new ArrayList();

    /**
     * Formatted timer strings sent to the device as one list. It is filled with the device's
     * existing timers on load, plus the entry being submitted.
     */
    List<String> timerEntries = new ArrayList<>();

    @BindView(R.id.loop_view_minute)
    LoopView loopViewMinute;

    @BindView(R.id.btn_on_off)
    ImageButton btnOnOff;

    @BindView(R.id.btn_continue)
    Button btnContinue;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * The handlers below read back the keys "bldnaDevice" and "timeZone", so instances must be
     * created through this method.
     */
    public static AddSmartSocketCountdownFragment newInstance(BLDNADevice device, String timeZone) {
        AddSmartSocketCountdownFragment fragment = new AddSmartSocketCountdownFragment();
        Bundle args = new Bundle();
        args.putParcelable("bldnaDevice", device);
        args.putString("timeZone", timeZone);
        fragment.setArguments(args);
        return fragment;
    }

    public AddSmartSocketCountdownFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_smart_socket_countdown, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_on_off)
    public void onBtnOnOffClicked() {
        // Swaps the icon based on the current tag, then flips the tag to match, so the two stay in
        // step: from grey, the icon becomes yellow and the tag becomes yellow. The (int) cast
        // relies on the tag set in onActivityCreated.
        this.btnOnOff.setImageResource((int) btnOnOff.getTag() == R.drawable.ic_power_yellow ? R.drawable.ic_power_cool_grey : R.drawable.ic_power_yellow);

        if((int) btnOnOff.getTag() == R.drawable.ic_power_cool_grey) {
            this.btnOnOff.setTag(R.drawable.ic_power_yellow);
        } else {
            this.btnOnOff.setTag(R.drawable.ic_power_cool_grey);
        }
    }

    @OnClick(R.id.btn_continue)
    public void onBtnContinueClicked() {
        // Disabled so repeated taps cannot send overlapping requests. It is re-enabled only on
        // failure, since success leaves the screen.
        btnContinue.setEnabled(false);

        int hours = Integer.valueOf(selectedHour);
        int minutes = Integer.valueOf(selectedMinute);

        // Total seconds plus 2; for example, 1 hour 30 minutes gives 3600 + 1800 + 2 = 5402. The
        // on/off flag is true when the yellow icon is showing.
        int seconds = ((hours * 60) * 60 + (minutes * 60)) + 2;
        String data = BroadlinkDeviceManager.formatTimer(new android.support.v4.c.a_2(seconds, (int) btnOnOff.getTag() == R.drawable.ic_power_yellow),
                getArguments().getString("timeZone"));

        BLDNADevice bldnaDevice = getArguments().getParcelable("bldnaDevice");
        // Appended before sending because TIMER receives the full list, existing timers included.
        timerEntries.add(data);
        if(!TextUtils.isEmpty(data)) {
            PowerCommand.TIMER.execute(bldnaDevice.getDid(), timerEntries)
                    .subscribe(new LifecycleSubscriber(this) {
                        @Override
                        public void onNext(Object response) {
                            BroadlinkResponse broadlinkResponse = (BroadlinkResponse) response;
                            if (!broadlinkResponse.getResult().succeed()) {
                                // Removing the rejected entry keeps the list to the timers loaded
                                // from the device, so a retry does not send this one twice.
                                timerEntries.remove(data);
                                DialogUtils.showAlert(getContext(), "İşlem sırasında bir hata oluştu.");
                                btnContinue.setEnabled(true);
                            } else {
                                // On success the screen is closed by going back.
                                getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            timerEntries.remove(data);
                            DialogUtils.showAlert(getContext(), "İşlem sırasında bir hata oluştu.");
                            btnContinue.setEnabled(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts in the grey state. Both click paths unbox this tag, so it has to be set before
        // any tap.
        this.btnOnOff.setTag(R.drawable.ic_power_cool_grey);

        //Add hour options
        for(int i = 0; i < 24; i++) {
            String value = String.valueOf(i);
            // Zero-padded labels, e.g. 5 becomes "05", so picker index i holds the string for the
            // number i.
            this.hourOptions.add(i < 10 ? "0" + value : value);
        }

        //Add minute options
        for(int i = 0; i < 60; i++) {
            String value = String.valueOf(i);
            this.minuteOptions.add(i < 10 ? "0" + value : value);
        }

        this.loopViewHour.setLoop(true);
        this.loopViewHour.setInitPosition(0);
        this.loopViewHour.setDataList(this.hourOptions);

        this.loopViewMinute.setInitPosition(1);
        this.loopViewMinute.setLoop(true);
        this.loopViewMinute.setDataList(this.minuteOptions);

        // Pickers report an index, and the label at that index is stored, which keeps selectedHour
        // and selectedMinute as strings for the continue handler to parse.
        this.loopViewHour.setListener(index -> selectedHour = this.hourOptions.get(index));
        this.loopViewMinute.setListener(index -> selectedMinute = this.minuteOptions.get(index));

        BLDNADevice bldnaDevice = getArguments().getParcelable("bldnaDevice");
        PowerCommand.GET_TIMER.execute(bldnaDevice.getDid(), (String) null)
                .subscribe(new LifecycleSubscriber(this) {
                    @Override
                    public void onNext(Object response) {
                        BroadlinkResponse broadlinkResponse = (BroadlinkResponse) response;
                        // Null pairs are skipped. Each remaining pair is formatted with the same
                        // time zone used for new entries, so the list sent later is consistent.
                        for(android.support.v4.c.a_2 pair : BroadlinkDeviceManager.parseCountdowns(broadlinkResponse.getResult().getData())) {
                            if(pair != null) {
                                String entry = BroadlinkDeviceManager.formatTimer(pair, getArguments().getString("timeZone"));
                                timerEntries.add(entry);
                            }
                        }

                        // Loading ends on success and on error alike. On error no existing timers
                        // are added, so a later submit sends only what was added since.
                        progressBar.setVisibility(View.GONE);
                        btnContinue.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        btnContinue.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
