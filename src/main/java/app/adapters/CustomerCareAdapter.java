/*
 * Backs a list or spinner that shows one line of text per entry, with viewMode choosing the
 * element type: 0 for plain text, 1 for LocationSelectionVo, and any other value for
 * TRCustomerCareCenter. buildItemView, getItem and getItemId each switch on that mode. The layout
 * passed to the constructor is used only by the base drop-down view, while getView inflates
 * item_ccc_intro_list on every call. In mode 0, position 0 is greyed out and cannot be selected.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;
import com.elratia.perakende.mobilislem.vo.LocationSelectionVo;

import java.util.ArrayList;

public final class CustomerCareAdapter
        extends ArrayAdapter {
    public final int viewMode;
    private ArrayList items;
    private LayoutInflater inflater;

    public CustomerCareAdapter(Context context, int layoutResId, ArrayList itemList, int mode) {
        // Only the layout goes to the base adapter and no items, so getCount is overridden to read
        // this class's list.
        super(context, layoutResId);
        this.viewMode = mode;
        // Every mode ends with the same list and inflater stored.
        switch (mode) {
            case 0: {
                this.items = itemList;
                this.inflater = LayoutInflater.from(context);
                return;
            }
            case 2: {
                this.items = itemList;
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.items = itemList;
        this.inflater = LayoutInflater.from(context);
    }

    public final TextView buildItemView(int position, ViewGroup parent) {
        // Case labels match by value, so mode 0 reaches the code after the switch, mode 1 its own
        // case, and every other mode, including 2, the default branch.
        switch (this.viewMode) {
            default: {
                View root = inflater.inflate(R.layout.item_ccc_intro_list, parent, false);
                TextView txtItem = (TextView) root.findViewById(R.id.txtItem);
                txtItem.setText(((TRCustomerCareCenter) this.items.get(position)).getName());
                return txtItem;
            }
            case 1: {
                View root = inflater.inflate(R.layout.item_ccc_intro_list, parent, false);
                LocationSelectionVo locVo = (LocationSelectionVo) this.items.get(position);
                TextView txtItem = (TextView) root.findViewById(R.id.txtItem);
                txtItem.setText(locVo.getLocationName());
                return txtItem;
            }
            case 0:
        }
        View root = inflater.inflate(R.layout.item_ccc_intro_list, parent, false);
        TextView txtItem = (TextView) root.findViewById(R.id.txtItem);
        // In mode 0 each element must be a CharSequence for this cast.
        txtItem.setText((CharSequence) this.items.get(position));
        return txtItem;
    }

    @Override
    public final int getCount() {
        switch (this.viewMode) {
            default: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 0:
        }
        return this.items.size();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (this.viewMode) {
            default: {
                return super.getDropDownView(position, convertView, parent);
            }
            case 0: {
                // The direct cast requires the constructor's layout to be a bare TextView;
                // position 0 is then greyed and disabled to match isEnabled.
                View dropDownView = super.getDropDownView(position, convertView, parent);
                TextView dropItem = (TextView) dropDownView;
                if (position == 0) {
                    dropItem.setTextColor(-7829368);
                    dropItem.setEnabled(false);
                } else {
                    dropItem.setTextColor(-16777216);
                }
                return dropDownView;
            }
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.viewMode) {
            default: {
                // Modes other than 0 return the shown name; mode 0 returns the element itself.
                return ((TRCustomerCareCenter) this.items.get(position)).getName();
            }
            case 1: {
                LocationSelectionVo locVo = (LocationSelectionVo) this.items.get(position);
                return locVo.getLocationName();
            }
            case 0:
        }
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        switch (this.viewMode) {
            default: {
                return super.getItemId(position);
            }
            case 1: {
                // Mode 1 parses the location id as a long, e.g. "34" gives 34; a non-numeric id
                // throws NumberFormatException.
                return Long.parseLong(((LocationSelectionVo) this.items.get(position)).getLocationId());
            }
            case 2:
        }
        // Only mode 2 reaches this point and uses the district id, while other modes besides 1 use
        // the base id.
        TRCustomerCareCenter center = (TRCustomerCareCenter) this.items.get(position);
        return center.getDistrictsId();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.viewMode) {
            case 0: {
                return this.buildItemView(position, parent);
            }
            case 1: {
                return this.buildItemView(position, parent);
            }
        }
        return this.buildItemView(position, parent);
    }

    @Override
    public final boolean isEnabled(int position) {
        switch (this.viewMode) {
            default: {
                return super.isEnabled(position);
            }
            case 0: {
                // Only mode 0 disables position 0; other modes defer to the base adapter.
                return position != 0;
            }
        }
    }
}
