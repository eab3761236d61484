/*
 * Attaches the ViewHolderSavings checkbox and text view from a list row, and clears both in
 * unbind.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class SavingListAdapter$ViewHolderSavings_ViewBinding implements Unbinder
{
    private SavingListAdapter.ViewHolderSavings target;

    @UiThread
    public SavingListAdapter$ViewHolderSavings_ViewBinding(SavingListAdapter.ViewHolderSavings target, View source) {
        this.target = target;
        // The typed lookup fails if the id is missing or the view is not of the requested class.
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'mCheckbox'", CheckBox.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SavingListAdapter.ViewHolderSavings target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind throws instead of running twice.
        this.target = null;

        target.mCheckbox = null;
        target.mTextView = null;

    }
}
