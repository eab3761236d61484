/*
 * Renders a single-choice survey question as a radio group, adding one button per answer and
 * giving each button the answer's index as its view id. render stores the question's answer list
 * in a field that selectAnswerAt, getAnswers and validate then read. It also checks the button of
 * an answer that is already selected. Selection changes go to a RadioCheckedChangeListener, and
 * validate sets the error flag and shows or hides the error text for required questions.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.elratia.perakende.mobilislem.nmodel.AnswersItem;

import java.util.Iterator;
import java.util.List;

class RadioSingleSelectRenderer extends EditRenderer<AnketQuestionsItem> {
    private final AnketQuestionsItem question;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.error_radio)
    AppCompatTextView tvError;
    private List<AnswersItem> answers;

    public RadioSingleSelectRenderer(LinearLayout parent, AnketQuestionsItem question) {
        super(parent);
        this.question = question;
    }

    /**
     * Marks only the answer at position as selected and clears the rest, and does nothing before
     * render has set answers. A position outside the list, such as -1, clears every answer.
     */
    static void selectAnswerAt(RadioSingleSelectRenderer renderer, int position) {
        if (renderer.answers != null) {
            for (int i = 0; i < renderer.answers.size(); ++i) {
                AnswersItem options = (AnswersItem) renderer.answers.get(i);
                if (i == position) {
                    options.setIsSelected(true);
                } else {
                    options.setIsSelected(false);
                }
            }
        }

    }

    @Override
    public final void render() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.anket_edit_radio_single_select, getContainer(), false);
        ButterKnife.bind(this, view);
        getContainer().addView(view);
        setView(view);

        Iterator iterator = (answers = question.getAnswers()).iterator();

        while (iterator.hasNext()) {
            AnswersItem answersItem = (AnswersItem) iterator.next();
            LayoutInflater.from(getContext()).inflate(R.layout.anket_edit_radio_button, mRadioGroup, true);

            // The new button is the only one still carrying the layout id; its id becomes the answer index.
            RadioButton rbItem = mRadioGroup.findViewById(R.id.rbItem);
            rbItem.setText(answersItem.getText());
            // The id equals the answer's index, so the third answer gets id 2 and a checked id can
            // be read back as an answer index.
            rbItem.setId(answers.indexOf(answersItem));
            if (answersItem.isIsSelected()) {
                mRadioGroup.check(rbItem.getId());
            }
        }

        // The listener is attached after the loop, so the check calls for preselected answers
        // above do not reach it.
        mRadioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this));
    }

    @Override
    public final void validate() {
        // Requires render to have run, since answers is set there. With a selected answer the
        // error flag and text are cleared; with none, the error flag is set and the text shown.
        if (question.isMustHaveAnswer()) {
            Iterator iterator = answers.iterator();

            AnswersItem answersItem;
            do {
                if (!iterator.hasNext()) {
                    question.setHasError(true);
                    tvError.setVisibility(View.VISIBLE);
                    return;
                }

                answersItem = (AnswersItem) iterator.next();
            } while (!answersItem.isIsSelected());

            question.setHasError(false);
            tvError.setVisibility(View.GONE);
        }

    }

    /**
     * Exposes the answer list, which stays null until render runs.
     */
    static List getAnswers(RadioSingleSelectRenderer renderer) {
        return renderer.answers;
    }
}
