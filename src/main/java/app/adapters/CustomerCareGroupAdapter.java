/*
 * Feeds an AnimatedExpandableListView with care-center groups, each a GroupItem whose children are
 * shown as single text rows. Group and child views are recycled through small holders stored as
 * view tags. Both fonts are loaded once from assets in the constructor, so every bind reuses them.
 * Ids are the plain positions and are declared stable.
 */
package app.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.AnimatedExpandableListView;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterFragment;

import java.util.ArrayList;
import java.util.List;

public final class CustomerCareGroupAdapter extends AnimatedExpandableListView.BaseExpandableAdapter {

    /**
     * Child view holder class.
     */
    private static final class ChildViewHolder {

        TextView textView;
    }

    /**
     * Group view holder class.
     */
    private static final class GroupViewHolder {

        TextView titleView;
        View lineView;
    }

    /**
     * Holds the groups with their children.
     */
    private List<CustomerCareCenterFragment.GroupItem> groups;

    private LayoutInflater inflater;

    private Typeface boldTypeface;

    private Typeface regularTypeface;

    public CustomerCareGroupAdapter(final FragmentActivity activity, final ArrayList groups) {
        inflater = LayoutInflater.from(activity);
        // Stored as given. Every callback indexes into this list and into each group's children
        // list, so both must be non-null.
        this.groups = groups;
        // Creating the typefaces here rather than per row avoids reading the font assets on every
        // bind.
        boldTypeface = Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/Hind-Medium.ttf");
        regularTypeface = Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/Hind-Regular.ttf");
    }

    @Override
    public final View getChildView(final int groupPosition, final int childPosition,
                                   final View convertView, final ViewGroup parent) {
        // Children are cast to ChildItem, so each group's children list must hold only that type.
        final CustomerCareCenterFragment.ChildItem child = (CustomerCareCenterFragment.ChildItem)
                groups.get(groupPosition).children.get(childPosition);
        ChildViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ChildViewHolder();
            view = inflater.inflate(R.layout.item_ccc_intro_list, parent, false);
            holder.textView = view.findViewById(R.id.txtItem);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildViewHolder) view.getTag();
        }
        holder.textView.setText(child.name);
        holder.textView.setTypeface(regularTypeface);
        return view;
    }

    @Override
    public final int getGroupChildrenCount(final int i) {
        // Counts the group's own children list, so a group whose list is empty has no child rows.
        return groups.get(i).children.size();
    }

    @Override
    public final Object getChild(final int groupPosition, final int childPosition) {
        return groups.get(groupPosition).children.get(childPosition);
    }

    @Override
    public final Object getGroup(final int i) {
        return groups.get(i);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final View getGroupView(final int groupPosition, final boolean b, final View convertView, final ViewGroup parent) {
        final CustomerCareCenterFragment.GroupItem item = groups.get(groupPosition);
        GroupViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new GroupViewHolder();
            view = inflater.inflate(R.layout.item_ccc_intro_list_group, parent, false);
            holder.titleView = view.findViewById(R.id.txtHeader);
            holder.lineView = view.findViewById(R.id.viewLine);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GroupViewHolder) view.getTag();
        }
        holder.titleView.setText(item.title);
        holder.titleView.setTypeface(boldTypeface);

        // Only the last group hides its divider line, where groupPosition + 1 equals the group
        // count (index 4 of 5 groups, for example).
        if ((groupPosition + 1) == groups.size()) {
            holder.lineView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final long getChildId(final int groupPos, final int childPos) {
        return childPos;
    }

    @Override
    public final long getGroupId(final int i) {
        return i;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(final int groupPos, final int childPos) {
        // Every child row is reported as selectable.
        return true;
    }
}
