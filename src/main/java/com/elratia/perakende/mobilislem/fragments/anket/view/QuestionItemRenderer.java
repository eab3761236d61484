/*
 * Renders a single question with its answer in one row, with both texts taken from
 * AnketUtils.getQuestionAndAnswer. createView inflates the layout, binds it, adds it to the
 * container, stores the view and calls populateContent.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;

import renderer.AnketUtils;
import renderer.QuestionRenderer;

public class QuestionItemRenderer extends QuestionRenderer<AnketQuestionsItem> {

    private final AnketQuestionsItem question;

    @BindView(R.id.question)
    AppCompatTextView tvQuestion;

    @BindView(R.id.answer)
    AppCompatTextView tvAnswer;

    public QuestionItemRenderer(LinearLayout containerUI, AnketQuestionsItem data) {
        super(containerUI);
        this.question = data;
    }

    @Override
    public void populateContent() {
        super.populateContent();
        View container = getView();
        // Nothing is filled before createView has stored a view.
        if (container == null) {
            return;
        }
        // The pair is raw, so both parts are cast to CharSequence; any other element type throws
        // ClassCastException.
        Pair pair = AnketUtils.getQuestionAndAnswer(question);
        tvQuestion.setText((CharSequence) pair.first);
        tvAnswer.setText((CharSequence) pair.second);
    }

    @Override
    public void createView() {
        if (getContainer() == null) {
            return;
        }
        // The container only supplies layout parameters here; the view is added explicitly on the
        // next lines.
        View view = LayoutInflater.from(getContainer().getContext()).inflate(R.layout.anket_view_question, getContainer(), false);
        ButterKnife.bind(this, view);
        getContainer().addView(view);
        setView(view);
        populateContent();
    }
}
