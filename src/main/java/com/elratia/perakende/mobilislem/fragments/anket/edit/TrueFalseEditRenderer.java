/*
 * Renderer for two-choice questions, built by the factory for types 1 and 5. It inflates a radio
 * group, mirrors the choice into the first two answers, and posts AnketEditChangedEvent on every
 * choice. For type 5 it also renders sub-questions inside an expandable layout, which opens on the
 * first button and closes on the other. Validation then covers those sub-questions, and while the
 * layout is expanded the error is shown on the sub-question header instead of the main label.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.elratia.perakende.mobilislem.nmodel.AnswersItem;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import renderer.QuestionRenderer;

public class TrueFalseEditRenderer extends EditRenderer<AnketQuestionsItem> {

    @BindView(R.id.soru)
    AppCompatTextView mQuestion;

    @BindView(R.id.error_true_false)
    AppCompatTextView mErrorText;

    @BindView(R.id.var_yok_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.expandable_linear_layout)
    ExpandableLinearLayout mExpandableLinearLayout;

    /**
     * Created in render only when the question has header text and stays null otherwise, which
     * clearError and showError check.
     */
    AppCompatTextView subQuestionHeader;

    /**
     * Built once in the constructor from the root container's context and reused for the item and
     * the header.
     */
    private LayoutInflater inflater;

    private final AnketQuestionsItem question;
    private final EditRendererFactory rendererFactory;

    /**
     * Filled in render only for type 5 questions. validate reads it only for type 5 with the first
     * button checked.
     */
    private ArrayList subRenderers;

    /**
     * Writes the checked button into the answers and expands or collapses the sub-questions.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // -1 arrives from clearCheck, which render uses for unanswered questions. That case
            // leaves the answers unchanged and posts no event.
            if (checkedId == -1) {
                return;
            }
            // The first button marks answer 0 selected and answer 1 not, and any other button does
            // the reverse, so the answer list needs at least two items.
            if (checkedId == R.id.radio_var) {
                // The layout is toggled only for type 5 and only when its current state differs
                // from the wanted one.
                if(TrueFalseEditRenderer.this.question.getType() == 5 && !mExpandableLinearLayout.isExpanded()) {
                    mExpandableLinearLayout.expand();
                }
                TrueFalseEditRenderer.this.question.getAnswers().get(0).setIsSelected(true);
                TrueFalseEditRenderer.this.question.getAnswers().get(1).setIsSelected(false);
            } else {
                if(TrueFalseEditRenderer.this.question.getType() == 5 && mExpandableLinearLayout.isExpanded()) {
                    mExpandableLinearLayout.collapse();
                }
                TrueFalseEditRenderer.this.question.getAnswers().get(1).setIsSelected(true);
                TrueFalseEditRenderer.this.question.getAnswers().get(0).setIsSelected(false);
            }

            // Posted on every choice, including one restored in render().
            EventBus.getDefault().post(new AnketEditChangedEvent());
        }
    };

    public TrueFalseEditRenderer(EditRendererFactory rendererFactory, LinearLayout root, AnketQuestionsItem question) {
        super(root);

        // Context comes from the root container, since no view of this renderer exists before
        // render.
        Context context = root.getContext();

        this.question = question;
        this.rendererFactory = rendererFactory;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void render() {
        // Inflated with attachToRoot false and added explicitly so onViewAdded sees the same view.
        final View rootView = inflater.inflate(R.layout.anket_true_false_edit_item, getContainer(), false);
        // Binding must precede any use of mQuestion, mRadioGroup or mExpandableLinearLayout.
        ButterKnife.bind(this, rootView);
        getContainer().addView(rootView);
        onViewAdded(rootView);
        mQuestion.setText(question.getText());


        // The header goes into the expandable layout before any sub-question views, so it appears
        // first.
        if (!TextUtils.isEmpty(question.getSubQuestionHeaderText())) {
            subQuestionHeader = (AppCompatTextView) inflater.inflate(R.layout.anket_edit_subquestion_header, mExpandableLinearLayout, false);
            subQuestionHeader.setText(question.getSubQuestionHeaderText());
            mExpandableLinearLayout.addView(subQuestionHeader);
        }

        List<AnswersItem> answers = question.getAnswers();
        // The listener is set before the saved answer is restored below, so a check() there runs
        // it and posts a change event during render.
        mRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
        if (question.getType() == 5) {
            // Sub-questions render into the expandable layout, nested under this question.
            subRenderers = rendererFactory.createRenderers(question.getSubQuestions(), mExpandableLinearLayout);
            for (Object renderer : subRenderers) {
                ((QuestionRenderer) renderer).render();
            }
            // Runs after the header and all sub-question views have been added.
            mExpandableLinearLayout.initLayout();
        }

        // Restores the saved choice. A selected answer 0 checks the first button and expands the
        // layout, a selected answer 1 checks the second and collapses it, and no selection clears
        // the check and collapses it.
        if (answers.get(0).isIsSelected()) {
            mRadioGroup.check(R.id.radio_var);
            mExpandableLinearLayout.expand();
        } else if (answers.get(1).isIsSelected()) {
            mRadioGroup.check(R.id.radio_yok);
            mExpandableLinearLayout.collapse();
        } else {
            mRadioGroup.clearCheck();
            mExpandableLinearLayout.collapse();
        }
    }

    @Override
    public final void validate() {
        // Only required questions are checked, so optional ones keep their previous error state
        // and display.
        if (question.isMustHaveAnswer()) {
            // -1 means no button is checked.
            if (mRadioGroup.getCheckedRadioButtonId() == -1) {
                question.setHasError(true);
                showError();
            } else {
                question.setHasError(false);
                clearError();
            }

            // Sub-questions count only when the first button is checked. Then each sub-renderer
            // validates, and any required sub-question with an error marks this question as
            // erroneous too.
            if (question.getType() == 5) {
                if (mRadioGroup.getCheckedRadioButtonId() == R.id.radio_var) {
                    for (Object r : subRenderers) {
                        // The instanceof check keeps validate from being called on a renderer that
                        // is not an EditRenderer.
                        if (r instanceof EditRenderer) {
                            ((EditRenderer) r).validate();
                        }
                    }

                    // Runs after the sub-validations so it reads their fresh hasError flags.
                    // showError may be called once per failing sub-question.
                    for (AnketQuestionsItem q : question.getSubQuestions()) {
                        if (q.isMustHaveAnswer() && q.isHasError()) {
                            question.setHasError(true);
                            showError();
                        }
                    }
                }
            }
        }
    }

    public final void clearError() {
        // For an expanded type 5 question with a header, the header colour is reset to slate.
        // Otherwise the error label is hidden.
        if (question.getType() == 5 && mExpandableLinearLayout.isExpanded() && subQuestionHeader != null) {
            subQuestionHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.slate));
        } else {
            mErrorText.setVisibility(View.GONE);
        }
    }

    public final void showError() {
        // Shows an error only when the question is required and flagged, and otherwise falls back
        // to clearError. For an expanded type 5 question the label is hidden and any header turns
        // reddish orange, so the error points at the sub-questions.
        if (question.isMustHaveAnswer() && question.isHasError()) {
            if (question.getType() == 5 && mExpandableLinearLayout.isExpanded()) {
                mErrorText.setVisibility(View.GONE);
                if (subQuestionHeader != null) {
                    subQuestionHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.reddish_orange));
                }
            } else {
                mErrorText.setVisibility(View.VISIBLE);
            }
        } else {
            clearError();
        }
    }

}
