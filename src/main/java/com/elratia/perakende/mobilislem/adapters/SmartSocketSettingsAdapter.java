/*
 * Shows a list of smart socket settings models, one card per model. Each card has a header, an
 * editable device name with a save button, an on/off toggle, a nested list of time settings, and,
 * for device type 0 only, a nested list of countdowns. Every click is passed to the
 * SmartSocketActionListener, most of them with the model's device type. Left swipes on the nested
 * lists go through SwipeDragCallback to the ItemActionListener. The caller replaces the data
 * through setModels, and the showDeviceName flag decides whether binding overwrites the name
 * field.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.smartsocket.ItemActionListener;
import com.elratia.perakende.mobilislem.fragments.smartsocket.SmartSocketActionListener;
import com.elratia.perakende.mobilislem.fragments.smartsocket.SwipeDragCallback;
import com.elratia.perakende.mobilislem.nmodel.SmartSocketSettingsModel;

import java.util.List;

/**
 * The class extends the raw RecyclerView.Adapter, so onBindViewHolder casts each holder to
 * ViewHolderSmartSocket. That cast holds because onCreateViewHolder creates no other holder type.
 */
public final class SmartSocketSettingsAdapter extends RecyclerView.Adapter {

    /**
     * Receives every click from a card and is also handed to both nested adapters, so nested rows
     * report to the same listener.
     */
    SmartSocketActionListener listener;
    private Context context;
    private List<SmartSocketSettingsModel> models;
    /**
     * Passed into every SwipeDragCallback created for the nested time-settings and countdown
     * lists.
     */
    private ItemActionListener touchListener;
    /**
     * When false, binding skips setting the name, so the field keeps whatever text it already
     * holds.
     */
    public boolean showDeviceName = true;

    /**
     * The list is kept by reference and is not copied. getItemCount and binding read it directly,
     * so the caller owns its contents.
     */
    public SmartSocketSettingsAdapter(SmartSocketActionListener listener, ItemActionListener touchListener, Context context, List<SmartSocketSettingsModel> models) {
        this.listener = listener;
        this.touchListener = touchListener;
        this.context = context;
        this.models = models;
    }

    /**
     * Swaps the list and redraws every card, with no item-level diff.
     */
    public final void setModels(List<SmartSocketSettingsModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        view = LayoutInflater.from(context).inflate(R.layout.row_smartsocket_settings, viewGroup, false);
        return new ViewHolderSmartSocket(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolderSmartSocket holder2;
        holder2 = (ViewHolderSmartSocket) holder;
        // The position indexes straight into models, so it must be below models.size().
        final SmartSocketSettingsModel model = models.get(position);

        // The countdown empty hint shows only when both conditions hold. For example, type 0 with
        // no countdowns shows it, while type 1 never does, even with an empty list.
        holder2.txtCoundownInfo.setVisibility((model.getSmartSocketCountdownModelList().size() == 0 && model.getDeviceType() == 0) ? View.VISIBLE : View.GONE);
        // The time-settings hint shows whenever that list is empty, for any device type.
        holder2.txtTimeSettingsInfo.setVisibility(model.getSmartSocketTimeSettingsModelList().size() > 0 ? View.GONE : View.VISIBLE);

        holder2.txtHeaderTitle.setText(model.getHeaderTitle());
        holder2.imgbHeaderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.onHeaderInfoClick(v, model.getDeviceType());
            }
        });

        holder2.frameLayoutEditAlarmName.setVisibility(model.isChangeAlarmNameVisible() ? View.VISIBLE : View.GONE);
        holder2.edtAlarmName.setHint(model.getChangeAlarmNameHint());
        if (showDeviceName) {
            holder2.edtAlarmName.setText(model.getDeviceName());
        }
        holder2.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Sends the field's text as it is at click time, not the model's stored name.
                listener.onDeviceNameChanged(holder2.edtAlarmName.getText().toString());
            }
        });
        // A single model flag enables or disables both the save button and the field together.
        holder2.btnSave.setEnabled(model.isChangeAlarmNameEnabled());
        holder2.edtAlarmName.setEnabled(model.isChangeAlarmNameEnabled());

        holder2.txtOnOff.setText(model.getChangeAlarmStateTitle());
        // An ImageView stands in for a switch. Clicking it does not change the image; only a later
        // bind with the updated isAlarmStateOn changes it.
        holder2.swOnOff.setImageResource(model.isAlarmStateOn() ? R.drawable.on : R.drawable.off);
        holder2.swOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.onToggleState(model.getDeviceType());
            }
        });

        holder2.imgbTimeSettingsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.onTimeSettingsInfoClick(v, model.getDeviceType());
            }
        });

        // Device type 1 allows a single time setting, so its add button hides once one exists.
        // Type 0 always shows it. On a recycled holder the visible branch also restores the
        // enabled state and the icon.
        if (model.getDeviceType() == 1 && model.getSmartSocketTimeSettingsModelList().size() > 0) {
            holder2.btnAddTimeSettings.setVisibility(View.GONE);
        } else {
            holder2.btnAddTimeSettings.setVisibility(View.VISIBLE);
            holder2.btnAddTimeSettings.setEnabled(true);
            holder2.btnAddTimeSettings.setImageResource(R.drawable.ic_add_orange_yellow);
        }

        holder2.btnAddTimeSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.onAddTimeSetting(model.getDeviceType());
            }
        });

        holder2.txtTimeSettingsInfo.setText(model.getTimeSettingsInfoTitle());
        // The nested adapter is created once per holder; later binds swap its items. The swipe
        // helper is replaced on every bind, so the swipe callback carries the device type of the
        // current model.
        if (holder2.recyclerViewTimeSettings.getAdapter() == null) {
            // The adapter is null only on a holder's first bind, so the layout manager and nested
            // adapter are created once per holder.
            holder2.recyclerViewTimeSettings.setLayoutManager(new LinearLayoutManager(context));
            holder2.recyclerViewTimeSettings.setAdapter(new SmartSocketTimeSettingsAdapter(listener, context, model.getSmartSocketTimeSettingsModelList()));
        } else {
            SmartSocketTimeSettingsAdapter adapter = (SmartSocketTimeSettingsAdapter) holder2.recyclerViewTimeSettings.getAdapter();
            adapter.setItems(model.getSmartSocketTimeSettingsModelList());
            adapter.notifyDataSetChanged();
            // The old helper is detached before a new one is created. Otherwise two helpers would
            // both react to swipes on the same list.
            holder2.timeSettingsHelper.attachToRecyclerView(null);
        }
        // The helper is built with 0 and ItemTouchHelper.LEFT plus the device type of the model
        // now bound to this holder.
        holder2.timeSettingsHelper = new ItemTouchHelper(new SwipeDragCallback(0, ItemTouchHelper.LEFT, touchListener, model.getDeviceType()));
        holder2.timeSettingsHelper.attachToRecyclerView(holder2.recyclerViewTimeSettings);

        holder2.imgbCountdownInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                model.getDeviceType();
                listener.onCountdownInfoClick(v);
            }
        });

        holder2.btnAddCountdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.onAddCountdown();
            }
        });

        holder2.txtCoundownInfo.setText(model.getCountdownInfoTitle());
        // Only device type 0 has a countdown section; any other type hides it.
        if (model.getDeviceType() == 0) {
            holder2.rlCountdown.setVisibility(View.VISIBLE);
            if (holder2.recyclerViewCountdown.getAdapter() == null) {
                // The countdown rows are recycled, and their timers stopped, when the list leaves the window.
                LinearLayoutManager countdownLayout = new LinearLayoutManager(context);
                countdownLayout.setRecycleChildrenOnDetach(true);
                holder2.recyclerViewCountdown.setLayoutManager(countdownLayout);
                holder2.recyclerViewCountdown.setAdapter(new SmartSocketCountDownAdapter(listener, context, model.getSmartSocketCountdownModelList()));
                // This helper is attached once and never replaced. The branch runs only for device
                // type 0, so the device type it carries is always 0 and stays correct on later
                // binds.
                ItemTouchHelper.Callback callback = new SwipeDragCallback(0, ItemTouchHelper.LEFT, touchListener, model.getDeviceType());
                ItemTouchHelper helper = new ItemTouchHelper(callback);
                helper.attachToRecyclerView(holder2.recyclerViewCountdown);
            } else {
                // Later binds reuse the existing adapter and only swap in this model's countdown
                // items.
                SmartSocketCountDownAdapter adapter = (SmartSocketCountDownAdapter) holder2.recyclerViewCountdown.getAdapter();
                adapter.setItems(model.getSmartSocketCountdownModelList());
                adapter.notifyDataSetChanged();
            }
        } else {
            holder2.rlCountdown.setVisibility(View.GONE);
        }

        // isSwitchHidden shows the progress bar in place of the toggle, so exactly one of the two
        // is visible.
        holder2.progressBarSwitch.setVisibility(model.isSwitchHidden() ? View.VISIBLE : View.GONE);
        holder2.swOnOff.setVisibility(model.isSwitchHidden() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final int getItemCount() {
        // The row count follows the current models list, including any list set through setModels.
        return models.size();
    }

    /**
     * Holds one card's views. Being an inner class, it can reach the adapter's fields.
     */
    class ViewHolderSmartSocket extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_header_title)
        MyTextView txtHeaderTitle;
        @BindView(R.id.imgb_header_info)
        ImageButton imgbHeaderInfo;
        @BindView(R.id.fl_edit_alarm_name)
        FrameLayout frameLayoutEditAlarmName;
        @BindView(R.id.edt_alarm_name)
        EditText edtAlarmName;
        @BindView(R.id.btn_save)
        Button btnSave;
        @BindView(R.id.txt_on_off)
        MyTextView txtOnOff;
        @BindView(R.id.sw_on_off)
        ImageView swOnOff;
        @BindView(R.id.imgb_time_settings_info)
        ImageButton imgbTimeSettingsInfo;
        @BindView(R.id.btn_add_time_settings)
        ImageButton btnAddTimeSettings;
        @BindView(R.id.txt_time_settings_info)
        MyTextView txtTimeSettingsInfo;
        @BindView(R.id.recycler_view_time_settings)
        RecyclerView recyclerViewTimeSettings;
        @BindView(R.id.imgb_countdown_info)
        ImageButton imgbCountdownInfo;
        @BindView(R.id.btn_add_coundown)
        ImageButton btnAddCountdown;
        @BindView(R.id.txt_countdown_info)
        MyTextView txtCoundownInfo;
        @BindView(R.id.recycler_view_countdown)
        RecyclerView recyclerViewCountdown;
        @BindView(R.id.rl_countdown)
        RelativeLayout rlCountdown;
        @BindView(R.id.pb_sw_on_off)
        ProgressBar progressBarSwitch;
        /**
         * Not bound from the layout and null until the first bind. That bind sets it in the same
         * pass that creates the adapter, so the detach in the else branch always finds it set.
         */
        ItemTouchHelper timeSettingsHelper;

        public ViewHolderSmartSocket(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every annotated view is filled before
            // onBindViewHolder first uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
