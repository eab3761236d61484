/*
 * Renders one question as a header row plus an expandable list of the sub-answers that were given.
 * createView inflates the layout, binds it, adds it to the container, records it with setView and
 * then calls populateContent, which fills content only for type 5 questions. The expand button
 * toggles the list and swaps the arrow icon and the question text colour to match.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.elratia.perakende.mobilislem.nmodel.AnswersItem;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import renderer.AnketUtils;
import renderer.QuestionRenderer;

public class ExpandedQuestionItemRenderer extends QuestionRenderer<AnketQuestionsItem> {

    private final AnketQuestionsItem question;
    private final Context context;

    @BindView(R.id.expandable_linear_layout)
    ExpandableLinearLayout expandableLinearLayout;

    @BindView(R.id.question)
    AppCompatTextView tvQuestion;

    @BindView(R.id.answer)
    AppCompatTextView tvAnswer;

    @BindView(R.id.arrow_image)
    ImageView arrowImage;

    public ExpandedQuestionItemRenderer(LinearLayout containerUI, AnketQuestionsItem data) {
        super(containerUI);
        this.question = data;
        // Kept so that onExpandClicked can resolve drawables and colours.
        context = containerUI.getContext();
    }

    @Override
    public void populateContent() {
        super.populateContent();
        View container = getView();
        // Nothing is filled before createView has stored a view.
        if (container == null) {
            return;
        }

        // For type 5, the header shows the question and answer pair from AnketUtils, and each
        // qualifying sub-answer becomes a row in the expandable list.
        if (question.getType() == 5) {
            Pair pair = AnketUtils.getQuestionAndAnswer(question);
            tvQuestion.setText((CharSequence) pair.first);
            tvAnswer.setText((CharSequence) pair.second);
            for (AnketQuestionsItem item : question.getSubQuestions()) {
                for (AnswersItem answersItem : item.getAnswers()) {
                    // Because && binds tighter than ||, a sub-question that is not type 6 adds one
                    // row per selected answer, and a type 6 sub-question adds one row per answer
                    // with non-empty text. For example, a type 6 item with answers "" and "abc"
                    // adds a single row showing "abc".
                    if (item.getType() != 6 && answersItem.isIsSelected() || item.getType() == 6 && !TextUtils.isEmpty(answersItem.getText())) {
                        // The container is passed only to supply layout parameters (attachToRoot
                        // is false). The row is then added to the expandable layout instead of the
                        // container.
                        View view = LayoutInflater.from(getContainer().getContext()).inflate(R.layout.anket_view_answer, getContainer(), false);
                        ((AppCompatTextView) view.findViewById(R.id.question)).setText(item.getText());
                        ((AppCompatTextView) view.findViewById(R.id.answer)).setText(answersItem.getText());
                        expandableLinearLayout.addView(view);
                    }
                }
            }
        }
    }


    @Override
    public void createView() {
        if (getContainer() == null) {
            return;
        }
        View view = LayoutInflater.from(getContainer().getContext()).inflate(R.layout.anket_view_expanded_question, getContainer(), false);
        ButterKnife.bind(this, view);
        getContainer().addView(view);
        setView(view);
        populateContent();
    }

    @OnClick(R.id.expand_button)
    public void onExpandClicked() {
        // The current expansion state decides which way to toggle. Collapsing shows the down arrow
        // and grey text; expanding shows the up arrow and the slate colour.
        if (expandableLinearLayout.isExpanded()) {
            expandableLinearLayout.collapse();
            arrowImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_down_24dp));
            tvQuestion.setTextColor(ContextCompat.getColor(context, R.color.color_grey));
        } else {
            expandableLinearLayout.expand();
            arrowImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_up_24dp));
            tvQuestion.setTextColor(ContextCompat.getColor(context, R.color.slate));
        }
    }
}
