/*
 * Backs a spinner whose entries are either plain strings (mode 0) or survey answers (any other
 * mode), and keeps the first entry unselectable. getView and getItem go through buildItemView and
 * getItemText, which pick the element type from viewMode. The drop-down rows come from the base
 * ArrayAdapter and are then recoloured so position 0 looks disabled. No row is recycled: every
 * getView call inflates a new layout.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.SurveyQuestionAnswerModel;

import java.util.List;

public final class ChoiceArrayAdapter
        extends ArrayAdapter {
    /**
     * 0 means the items are Strings; any other value means SurveyQuestionAnswerModel.
     */
    public final int viewMode;
    private List items;
    private LayoutInflater inflater;

    public ChoiceArrayAdapter(Context context, List itemList, int mode) {
        // The base adapter gets the spinner layout and text id but no items, so getCount is
        // overridden to read this class's list.
        super(context, R.layout.item_spinner, R.id.txtItem);
        this.viewMode = mode;
        switch (mode) {
            case 0: {
                this.items = itemList;
                this.inflater = LayoutInflater.from(context);
                break;
            }
            default: {
                this.items = itemList;
                this.inflater = LayoutInflater.from(context);
            }
        }
    }

    public final TextView buildItemView(int position, ViewGroup parent) {
        switch (this.viewMode) {
            case 0: {
                // Inflates a new layout on each call and ignores any recycled view.
                View root = inflater.inflate(R.layout.item_spinner, parent, false);
                String text = (String) this.items.get(position);
                TextView txtItem = (TextView) root.findViewById(R.id.txtItem);
                ((ViewGroup) root).removeView(txtItem);
                txtItem.setText(text);
                return txtItem;
            }
        }
        View root = inflater.inflate(R.layout.item_spinner, parent, false);
        SurveyQuestionAnswerModel answer = (SurveyQuestionAnswerModel) this.items.get(position);
        TextView txtItem = (TextView) root.findViewById(R.id.txtItem);
        ((ViewGroup) root).removeView(txtItem);
        // The answer key is stored as an Integer tag on the view, so a caller can map the shown
        // text back to its key.
        txtItem.setTag(Integer.valueOf(answer.getKey()));
        txtItem.setText(answer.getValue());
        return txtItem;
    }

    public final String getItemText(int position) {
        switch (this.viewMode) {
            case 0: {
                return (String) this.items.get(position);
            }
        }
        return ((SurveyQuestionAnswerModel) this.items.get(position)).getValue();
    }

    @Override
    public final int getCount() {
        switch (this.viewMode) {
            case 0: {
                return this.items.size();
            }
        }
        return this.items.size();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (this.viewMode) {
            case 0: {
                View dropDownView = super.getDropDownView(position, convertView, parent);
                // The cast requires the drop-down row's root to be a LinearLayout whose first
                // child is the text view.
                TextView dropItem = (TextView) ((LinearLayout) dropDownView).getChildAt(0);
                // Position 0 gets a different colour and is disabled, matching isEnabled, so it is
                // shown but cannot be picked.
                if (position == 0) {
                    dropItem.setTextColor(-7829368);
                    dropItem.setEnabled(false);
                } else {
                    dropItem.setTextColor(-16777216);
                }
                return dropDownView;
            }
        }
        View dropDownView = super.getDropDownView(position, convertView, parent);
        TextView dropItem = (TextView) ((LinearLayout) dropDownView).getChildAt(0);
        if (position == 0) {
            dropItem.setTextColor(-7829368);
            dropItem.setEnabled(false);
        } else {
            dropItem.setTextColor(-16777216);
        }
        return dropDownView;
    }

    @Override
    public final Object getItem(int position) {
        switch (this.viewMode) {
            case 0: {
                // Returns the display text rather than the model object, in both modes.
                return this.getItemText(position);
            }
        }
        return this.getItemText(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.viewMode) {
            case 0: {
                return this.buildItemView(position, parent);
            }
        }
        return this.buildItemView(position, parent);
    }

    @Override
    public final boolean isEnabled(int position) {
        switch (this.viewMode) {
            case 0: {
                // Only position 0 is disabled; every other position is selectable.
                return position != 0;
            }
        }
        return position != 0;
    }
}
