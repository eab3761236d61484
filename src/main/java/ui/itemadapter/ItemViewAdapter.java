package ui.itemadapter;

import android.view.View;
import android.view.ViewGroup;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Adds getView2 and getItemId2, shaped like getView and getItemId: the header view and header id
 * that a StickyListHeadersListView asks for.
 */
public interface ItemViewAdapter extends StickyListHeadersAdapter {
    View getView2(int position,View contentView,ViewGroup eRoot);

    long getItemId2(int position);

    @Override
    default View getHeaderView(int position, View convertView, ViewGroup parent) {
        return getView2(position, convertView, parent);
    }

    @Override
    default long getHeaderId(int position) {
        return getItemId2(position);
    }
}
