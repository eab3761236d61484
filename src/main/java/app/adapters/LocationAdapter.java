package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;

import java.util.List;

/**
 * Location adapter class.
 */


public final class LocationAdapter extends ArrayAdapter {

    /**
     * Inflater objects to create the view.
     */
    private LayoutInflater inflater;

    /**
     * List object for locations.
     */
    private List<TRLocationModel> locations;

    /**
     * Constructor method.
     *
     * @param context   application context.
     * @param locations list of locations.
     */
    public LocationAdapter(final Context context, final List locations) {
        // No objects go to the base class, so its own list stays empty; count, items and views all
        // come from the locations field.
        super(context, android.R.layout.simple_list_item_1);
        this.locations = locations;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Get the location object.
     *
     * @param position position.
     * @return the location object.
     */
    public final TRLocationModel getLocation(final int position) {
        return locations.get(position);
    }

    @Override
    public final int getCount() {
        return locations.size();
    }

    @Override
    public final Object getItem(final int i) {
        // Returns the location's display value, not the model; use getLocation for the model
        // itself.
        return locations.get(i).getValue();
    }

    @Override
    public final long getItemId(final int i) {
        // Ids are positions, so they change when the list is reordered.
        return i;
    }

    @Override
    public final View getView(final int i, final View view, final ViewGroup viewGroup) {
        // Inflates a fresh row on each call; the recycled view is not used.
        TextView label = (TextView) inflater.inflate(R.layout.item_ccc_intro_list
                , viewGroup, false).findViewById(R.id.txtItem);
        label.setText(locations.get(i).getValue());
        return label;
    }
}
