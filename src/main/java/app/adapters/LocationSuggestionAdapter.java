/*
 * Supplies dropdown suggestions for location search results, one platform one-line row per
 * LocationSearchResultItem showing its description. The same list is handed to ArrayAdapter and
 * also kept here, and the count, item and view overrides all read the kept list. A recycled row is
 * reused and only its text is replaced.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.nmodel.LocationSearchResultItem;

import java.util.List;

public final class LocationSuggestionAdapter extends ArrayAdapter {

    private List<LocationSearchResultItem> items;

    private int layoutResId;

    public LocationSuggestionAdapter(final MainActivity activity, final List items) {
        super(activity, android.R.layout.simple_dropdown_item_1line, items);
        this.items = items;
        layoutResId = android.R.layout.simple_dropdown_item_1line;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return items.get(position);
    }

    @SuppressWarnings({"ConstantConditions", "HardCodedStringLiteral"})
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {

// reuse the recycled view when available

        View view = convertView;

        // A row is inflated only when none is recycled. The platform layout contains the TextView
        // with id text1 that is looked up below.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(layoutResId, parent, false);
        }

        TextView textView = view.findViewById(android.R.id.text1);

// set item text to text view

        textView.setText(items.get(position).getDescription());

        return view;
    }
}
