/*
 * Renderer that inflates a fixed divider layout into the question container. The factory adds one
 * after each group when building a wizard.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;

import renderer.QuestionRenderer;

final class DividerEditRenderer extends QuestionRenderer<AnketQuestionsItem> {

    public DividerEditRenderer(LinearLayout container) {
        super(container);
    }

    @Override
    public final void render() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false, so the view is added explicitly and then reported
        // through onViewAdded.
        View render = inflater.inflate(R.layout.anket_edit_divider, getContainer(), false);

        getContainer().addView(render);
        onViewAdded(render);
    }
}
