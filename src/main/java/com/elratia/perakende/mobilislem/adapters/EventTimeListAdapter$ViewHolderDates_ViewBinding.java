/*
 * Looks up three views of a date row by id and assigns them to the fields of an
 * EventTimeListAdapter.ViewHolderDates. It clears them again on unbind, and a second unbind is an
 * error.
 */
package com.elratia.perakende.mobilislem.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class EventTimeListAdapter$ViewHolderDates_ViewBinding implements Unbinder {
    private EventTimeListAdapter.ViewHolderDates holder;

    @UiThread
    public EventTimeListAdapter$ViewHolderDates_ViewBinding(EventTimeListAdapter.ViewHolderDates viewHolderDates, View view) {
        this.holder = viewHolderDates;
        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted string names the field in that error message.
        viewHolderDates.mRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'mRoot'", RelativeLayout.class);
        viewHolderDates.mImageView = Utils.findRequiredViewAsType(view, R.id.img_selected, "field 'mImageView'", ImageView.class);
        viewHolderDates.mTextView = Utils.findRequiredViewAsType(view, R.id.txt_day, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventTimeListAdapter.ViewHolderDates viewHolderDates = this.holder;
        // holder is set to null by the first unbind, so any later call ends here with an
        // exception.
        if (viewHolderDates == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the holder reference and its view fields lets the views be released even while
        // the holder object is still referenced.
        this.holder = null;
        viewHolderDates.mRoot = null;
        viewHolderDates.mImageView = null;
        viewHolderDates.mTextView = null;
    }
}
