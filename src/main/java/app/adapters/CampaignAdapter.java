/*
 * Feeds a list view a constant number of rows, each an inflated item_campaigns_and_products_list
 * layout tagged with a CampaignViewHolder. getView inflates only when the list offers no recycled
 * row and otherwise reuses that row with its stored tag. No row reads any data, and getItem gives
 * null.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;

public final class CampaignAdapter extends BaseAdapter {

    /**
     * Empty view holder; the item views are not bound yet.
     */
    private static final class CampaignViewHolder {
    }

    private LayoutInflater inflater;

    public CampaignAdapter(final FragmentActivity activity) {
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // The row count is fixed at seven and does not depend on any list, so the view always
        // shows seven rows.
        return 7;
    }

    @Override
    public final Object getItem(final int i) {
        return null;
    }

    @Override
    public final long getItemId(final int i) {
        return i;
    }

    @SuppressWarnings("UnusedAssignment")
    @Override
    public final View getView(final int i, final View view, final ViewGroup viewGroup) {
        final CampaignViewHolder holder;
        View viewToReturn = view;
        // The row is inflated with attachToRoot false so that the list attaches it itself. The tag
        // set below is what the else branch reads back from recycled rows.
        if (view == null) {
            holder = new CampaignViewHolder();
            viewToReturn = inflater.inflate(R.layout.item_campaigns_and_products_list, viewGroup, false);
            final TextView txtHeader = viewToReturn.findViewById(R.id.txtHeader);
            final TextView txtContent = viewToReturn.findViewById(R.id.txtContent);
            viewToReturn.setTag(holder);
        } else {
            holder = (CampaignViewHolder) view.getTag();
        }

        return viewToReturn;

    }
}
