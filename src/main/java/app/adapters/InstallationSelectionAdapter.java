/*
 * Lists installations as radio-button rows for a selection dialog and tracks one chosen item. The
 * first choice is the installation whose number equals the active one reported by the
 * AppDataStore; after that, tapping a row makes that row the choice. The selected flag lives on
 * the item objects themselves. getView copies it into each radio button, so a tap updates the
 * flags and then asks the list to rebind.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;

import java.util.List;

public final class InstallationSelectionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<InstallationsWithDeviceInfoItem> installations;
    /**
     * The current choice. While it is null, getView keeps comparing each bound row with the active
     * installation number.
     */
    private InstallationsWithDeviceInfoItem selectedItem;
    private AppDataStore listener;

    public InstallationSelectionAdapter(Context context, List installations, AppDataStore listener) {
        this.inflater = LayoutInflater.from(context);
        this.installations = installations;
        this.listener = listener;
    }

    /**
     * Null until a row for the active installation has been bound or the user taps a row.
     */
    public final InstallationsWithDeviceInfoItem getSelectedItem() {
        return this.selectedItem;
    }

    public final int getCount() {
        return this.installations.size();
    }

    public final Object getItem(int position) {
        return this.installations.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        InstallationViewHolder holder;
        View view;

        final InstallationsWithDeviceInfoItem installation = this.installations.get(position);

        // The initial selection is evaluated on every bind, new or recycled, until an item is
        // selected, so a bind never overrides a choice the user already made.
        // getInstallationNumber() must be non-null here.
        if (this.selectedItem == null) {
            // If no installation matches the active number, selectedItem stays null and every
            // bound item is marked unselected.
            if (installation.getInstallationNumber().equals(this.listener.getActiveInstallationNumber())) {
                this.selectedItem = installation;
                installation.setSelected(true);
            } else {
                installation.setSelected(false);
            }
        }

        if (convertView == null) {
            holder = new InstallationViewHolder();
            view = this.inflater.inflate(R.layout.item_dialog_installation_selection_list, parent, false);

            holder.radioButton = view.findViewById(R.id.rbItem);
            holder.name = view.findViewById(R.id.tvInstallationName);
            holder.address = view.findViewById(R.id.tvAdress);

            // The radio button does not take clicks, so taps reach the row's listener, which owns
            // the selection logic.
            holder.radioButton.setClickable(false);

            view.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The holder is read from the tapped view's tag when the click happens, not
                    // captured at inflation, because the row may have been rebound to another
                    // installation since.
                    InstallationViewHolder vh = (InstallationViewHolder) view.getTag();
                    InstallationSelectionAdapter.this.selectedItem = vh.installation;
                    InstallationSelectionAdapter.this.selectedItem.setSelected(true);

                    // Clears every other item's flag by identity, so at most one item stays
                    // selected.
                    for (InstallationsWithDeviceInfoItem item : InstallationSelectionAdapter.this.installations) {
                        if (item != InstallationSelectionAdapter.this.selectedItem) {
                            item.setSelected(false);
                        }
                    }

                    // Rebinding the visible rows refreshes each radio button from its item's flag.
                    InstallationSelectionAdapter.this.notifyDataSetChanged();
                }
            });

            view.setTag(holder);

        } else {
            holder = (InstallationViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.name.setText(installation.getName());
        holder.address.setText(installation.getAddress());
        // Updated on every bind, so a click on a recycled row selects the installation it now
        // shows, not the one it was first created for.
        holder.installation = installation;
        holder.radioButton.setChecked(installation.isSelected());

        return view;
    }

    private static final class InstallationViewHolder {
        TextView address;
        InstallationsWithDeviceInfoItem installation;
        TextView name;
        RadioButton radioButton;

        private InstallationViewHolder() {
        }
    }
}
