/*
 * ButterKnife binding for TextFieldRenderer. The constructor looks up three views by id in the
 * inflated layout and assigns them to the renderer, and unbind clears them.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.google.android.material.textfield.TextInputLayout;

public class TextFieldRenderer_ViewBinding implements Unbinder {
    private TextFieldRenderer target;

    /**
     * Runs on the UI thread, right after the renderer's layout is inflated.
     */
    @UiThread
    public TextFieldRenderer_ViewBinding(TextFieldRenderer target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so the layout must contain all three views.
        target.editText = Utils.findRequiredViewAsType(source, R.id.text, "field 'editText'", EditText.class);
        target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'mTextInputLayout'", TextInputLayout.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_text_field, "field 'tvError'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TextFieldRenderer target = this.target;
        // A second unbind finds target null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is dropped first, then each bound field is nulled so the
            // renderer no longer holds the views.
            this.target = null;
            target.editText = null;
            target.mTextInputLayout = null;
            target.tvError = null;
        }
    }
}
