/*
 * Renders a group header row that shows a title and an index/total counter; e.g. index 2 with
 * total 5 shows "2/5". render inflates the header layout against the parent without attaching it,
 * binds its two text views, then adds it to the parent and records it through setView.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;

import renderer.QuestionRenderer;

class AnketEditTitleRenderer extends QuestionRenderer<AnketQuestionsItem> {

    @BindView(R.id.title)
    AppCompatTextView txtTitle;
    @BindView(R.id.index)
    AppCompatTextView txtIndex;
    private final String title;
    private final int index;
    private final int total;

    public AnketEditTitleRenderer(String title, int index, int total, LinearLayout parent) {
        super(parent);
        this.title = title;
        this.index = index;
        this.total = total;
    }

    @Override
    public void render() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot false, the parent's layout params are applied while the view is still
        // added explicitly just below.
        View view = inflater.inflate(R.layout.anket_edit_question_header, getParent(), false);
        // Binding must come before the texts are set, since txtTitle and txtIndex are null until
        // then.
        ButterKnife.bind(this, view);
        getParent().addView(view);
        setView(view);
        txtTitle.setText(title);
        txtIndex.setText(index + "/" + total);
    }
}
