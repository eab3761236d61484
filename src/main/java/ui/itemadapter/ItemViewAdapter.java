package ui.itemadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adds getView2 and getItemId2, shaped like getView and getItemId.
 */
public interface ItemViewAdapter extends ListAdapter {
    View getView2(int position,View contentView,ViewGroup eRoot);

    long getItemId2(int position);
}
