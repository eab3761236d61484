/*
 * The constructor builds the whole view tree in code: a right-aligned row of cancel and save
 * buttons above two equal-width LoopView wheels. The wheels are filled from the builder's lists,
 * with their start positions clamped into range. The popup keeps both lists as state. secondData
 * is replaced through updateSecondData, which is how a new second column gets in after
 * onSecondaryChanged. Save reads both wheel positions, dismisses the popup and then reports, but
 * reports nothing when either list is empty.
 */
package picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elratia.perakende.mobilislem.model.DatePickerModel;
import com.elratia.perakende.mobilislem.utils.datepicker.LoopView;
import com.elratia.perakende.mobilislem.utils.datepicker.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with two wheels: the first picks a period, the second one of the items the
 * listener builds for it (rebuilt whenever the first wheel moves). Save reports both positions and
 * items; cancel only closes.
 */
public class DatePickerPopup extends PopupWindow {

    /**
     * Told the chosen positions and items on save, and asked for a new second column whenever the
     * first one changes (initialization is true for the first build when the popup opens).
     */
    public interface SelectionListener {
        void onDatesSelected(int firstPickerState, int secondPickerState, DatePickerModel firstModel, DatePickerModel secondModel);

        void onSecondaryChanged(boolean initialization, DatePickerModel firstPickerSelection, boolean spinnerVisible);
    }

    /**
     * The same root LinearLayout that setContentView receives, exposed as a public final field.
     */
    public final View contentView;
    private final LoopView firstWheel;
    private final LoopView secondWheel;
    private final SelectionListener listener;
    /**
     * With rangeMode off, the second wheel always stays visible. With it on, the spinnerVisible
     * argument of updateSecondData decides.
     */
    private final boolean rangeMode;
    /**
     * Neither list is null after construction, because null lists from the builder or from
     * updateSecondData become empty lists.
     */
    private List<DatePickerModel> firstData;
    private List<DatePickerModel> secondData;

    public DatePickerPopup(final Builder builder) {
        super(builder.activity);
        listener = builder.listener;
        rangeMode = builder.rangeMode;
        firstData = builder.firstData != null ? builder.firstData : new ArrayList<DatePickerModel>();
        secondData = builder.secondData != null ? builder.secondData : new ArrayList<DatePickerModel>();

        final LinearLayout root = new LinearLayout(builder.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final LinearLayout buttons = new LinearLayout(builder.activity);
        // Gravity.END places both buttons at the trailing edge, cancel before save.
        buttons.setGravity(Gravity.END);
        final Button cancel = new Button(builder.activity);
        cancel.setText(builder.cancelText);
        cancel.setTextColor(builder.cancelColor);
        final Button save = new Button(builder.activity);
        save.setText(builder.saveText);
        save.setTextColor(builder.saveColor);
        buttons.addView(cancel);
        buttons.addView(save);
        root.addView(buttons);

        final LinearLayout wheels = new LinearLayout(builder.activity);
        firstWheel = new LoopView(builder.activity);
        secondWheel = new LoopView(builder.activity);
        // Width 0 with weight 1 on both wheels splits the row evenly between them.
        wheels.addView(firstWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(secondWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        // Positions are clamped before the items are set. For example, firstState 7 with five
        // items becomes 4, and -2 becomes 0.
        firstWheel.setInitPosition(clamp(builder.firstState, firstData));
        firstWheel.setItems(displayValues(firstData));
        secondWheel.setInitPosition(clamp(builder.secondState, secondData));
        secondWheel.setItems(displayValues(secondData));
        // Every move of the first wheel asks the listener for a new second column, passing
        // initialization false and rangeMode as spinnerVisible.
        firstWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is the wheel's new position, so firstData.get(index) is the period now
                // shown.
                listener.onSecondaryChanged(false, firstData.get(index), rangeMode);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int first = firstWheel.getValue();
                int second = secondWheel.getValue();
                dismiss();
                // If either list is empty, save closes the popup without a report, since get would
                // have no item to return.
                if (!firstData.isEmpty() && !secondData.isEmpty()) {
                    listener.onDatesSelected(first, second, firstData.get(first), secondData.get(second));
                }
            }
        });

        contentView = root;
        setContentView(root);
        // Full screen width, with the height wrapped to the buttons and wheels.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input and the back key closes it.
        setFocusable(true);
    }

    /**
     * Replaces the second wheel's items, keeping its position where it still fits.
     */
    public void updateSecondData(List<DatePickerModel> data, boolean spinnerVisible) {
        secondData = data != null ? data : new ArrayList<DatePickerModel>();
        // The old position is read from the wheel before the new items go in, then clamped; for
        // example, position 5 on a new three-item list becomes 2.
        secondWheel.setInitPosition(clamp(secondWheel.getValue(), secondData));
        secondWheel.setItems(displayValues(secondData));
        // Hidden, taking no space, only when rangeMode is on and spinnerVisible is false; every
        // other combination shows the wheel.
        secondWheel.setVisibility(spinnerVisible || !rangeMode ? View.VISIBLE : View.GONE);
    }

    private static int clamp(int position, List<DatePickerModel> data) {
        // With an empty list, min gives -1 and max lifts it to 0.
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private static List<String> displayValues(List<DatePickerModel> data) {
        final List<String> values = new ArrayList<>();
        for (DatePickerModel model : data) {
            // The wheels show only each model's display value. The models stay in firstData and
            // secondData for the save report.
            values.add(model.getDisplayValue());
        }
        return values;
    }

    public static class Builder {
        private final Activity activity;
        private final SelectionListener listener;
        /**
         * Both texts stay null unless set. Both colours stay 0, a fully transparent colour int,
         * until applyDefaults or a colour setter runs.
         */
        private String saveText;
        private String cancelText;
        private int saveColor;
        private int cancelColor;
        private List<DatePickerModel> firstData;
        private List<DatePickerModel> secondData;
        /**
         * Start positions are 0 unless set, and the popup clamps them into each list's range.
         */
        private int firstState;
        private int secondState;
        private boolean rangeMode;

        public Builder(Activity activity, SelectionListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        /**
         * Plain black buttons until the colours are set.
         */
        public Builder applyDefaults() {
            // Overwrites both colours, so call it before setSaveColor and setCancelColor or it
            // undoes them.
            saveColor = Color.BLACK;
            cancelColor = Color.BLACK;
            return this;
        }

        public Builder setSaveText(String text) {
            saveText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSaveColor(int color) {
            saveColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /**
         * A null list is allowed; the popup replaces it with an empty one.
         */
        public Builder setFirstData(List<DatePickerModel> data) {
            firstData = data;
            return this;
        }

        public Builder setSecondData(List<DatePickerModel> data) {
            secondData = data;
            return this;
        }

        public Builder setFirstState(int position) {
            firstState = position;
            return this;
        }

        public Builder setSecondState(int position) {
            secondState = position;
            return this;
        }

        /**
         * Week and year pickers: the second wheel shows only while the listener says so.
         */
        public Builder setRangeMode(boolean rangeMode) {
            this.rangeMode = rangeMode;
            return this;
        }
    }
}
