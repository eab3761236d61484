/*
 * Base for editable question renderers. It adds a validate step to QuestionRenderer for checking
 * answers.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.widget.LinearLayout;

import renderer.QuestionRenderer;

public abstract class EditRenderer<T> extends QuestionRenderer<T> {

    public EditRenderer(LinearLayout root) {
        super(root);
    }

    public abstract void validate();
}
