/*
 * Renders a type 4 question as one row per selected answer, adding the rows to the answers
 * container inside its own inflated layout. createView inflates, binds, adds, stores the view and
 * then calls populateContent. Questions of other types get the empty layout only.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.elratia.perakende.mobilislem.nmodel.AnswersItem;

import renderer.QuestionRenderer;

public class MultiSelectQuestionItemRenderer extends QuestionRenderer<AnketQuestionsItem> {
    private final AnketQuestionsItem question;

    @BindView(R.id.answers_container)
    LinearLayout llAnswersContainer;

    public MultiSelectQuestionItemRenderer(LinearLayout containerUI, AnketQuestionsItem data) {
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

        if (question.getType() == 4) {
            // Only the first selected answer's row shows the question text. For example, with
            // answers A (selected), B and C (selected), two rows are added: the question with A,
            // then C with the question label hidden.
            boolean questionShown = false;
            for (AnswersItem answersItem : question.getAnswers()) {
                if (answersItem.isIsSelected()) {
                    // The container only supplies layout parameters; the row is attached to
                    // llAnswersContainer below.
                    View view = LayoutInflater.from(getContainer().getContext()).inflate(R.layout.anket_view_answer, getContainer(), false);
                    if (!questionShown) {
                        ((AppCompatTextView) view.findViewById(R.id.question)).setText(question.getText());
                        questionShown = true;
                    } else
                        view.findViewById(R.id.question).setVisibility(View.GONE);
                    ((AppCompatTextView) view.findViewById(R.id.answer)).setText(answersItem.getText());
                    llAnswersContainer.addView(view);
                }
            }
        }
    }

    @Override
    public void createView() {
        if (getContainer() == null) {
            return;
        }
        View view = LayoutInflater.from(getContainer().getContext()).inflate(R.layout.anket_view_multiselect_question, getContainer(), false);
        ButterKnife.bind(this, view);
        getContainer().addView(view);
        setView(view);
        populateContent();
    }
}
