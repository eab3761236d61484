/*
 * Renders a single-choice survey question as a spinner whose first entry is a placeholder,
 * followed by one entry per answer. It keeps the answers' selected flags in step with the spinner.
 * render inflates and binds the layout and fills the adapter, then posts a
 * DropDownSelectionRunnable and sets a DropDownItemSelectedListener, both given this renderer.
 * validate flags the question and turns the spinner red when a required answer is missing, and
 * restores the normal styling otherwise. The question's answer list is the shared state: selection
 * writes it, and position lookup and validation read it.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.elratia.perakende.mobilislem.nmodel.AnswersItem;

import java.util.ArrayList;

import app.adapters.ChoiceArrayAdapter;

class DropDownSingleSelectEditRenderer extends EditRenderer<AnketQuestionsItem> {
    private final AnketQuestionsItem question;
    private final Context context;
    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.spinner_down_image)
    ImageView mSpinnerDownImage;
    @BindView(R.id.spinner_container)
    RelativeLayout mSpinnerContainer;
    @BindView(R.id.spinner_title)
    AppCompatTextView mSpinnerTitle;

    public DropDownSingleSelectEditRenderer(LinearLayout container, AnketQuestionsItem question) {
        super(container);
        this.question = question;
        this.context = container.getContext();
    }

    // Spinner position 0 is the placeholder entry, so answer i sits at position i + 1.
    static void selectAnswerAt(DropDownSingleSelectEditRenderer renderer, int position) {
        // When position is from 1 to the answer count, exactly one answer ends selected; position
        // 0 clears them all. For example, position 2 marks answer 1 and unmarks the rest.
        boolean isSelected = false;

        for (int i = 0; i < renderer.question.getAnswers().size(); ++i) {
            if (i == position - 1) {
                ((AnswersItem) renderer.question.getAnswers().get(i)).setIsSelected(true);
                isSelected = true;
            } else {
                ((AnswersItem) renderer.question.getAnswers().get(i)).setIsSelected(false);
            }
        }

        // A required question left on the placeholder is flagged here. This method only ever sets
        // the flag; clearing it happens in validate.
        if (renderer.question.isMustHaveAnswer() && !isSelected) {
            renderer.question.setHasError(true);
        }

    }

    /**
     * Maps the first selected answer back to its spinner position by adding one, and returns 0,
     * the placeholder, when none is selected. For example, answers with only the second one
     * selected give 2.
     */
    private int findSelectedPosition() {
        for (int i = 0; i < question.getAnswers().size(); i++) {
            if (question.getAnswers().get(i).isIsSelected()) {
                return i + 1;
            }
        }
        return 0;
    }

    @Override
    public final void render() {
        View view = LayoutInflater.from(context).inflate(R.layout.anket_edit_dropdown, getContainer(), false);
        // Binding must come before the bound spinner views are used below.
        ButterKnife.bind(this, view);

        getContainer().addView(view);
        setView(view);

        mSpinnerTitle.setText(question.getText());

        // The placeholder text is added first so that list index and spinner position line up.
        ArrayList list = new ArrayList<>();
        list.add(context.getString(R.string.spinner_select));
        for (AnswersItem answersItem : question.getAnswers()) {
            list.add(answersItem.getText());
        }
        ChoiceArrayAdapter adapter = new ChoiceArrayAdapter(context, list, 0);

        mSpinner.setAdapter(adapter);
        // Queued to run later on the UI thread, after render has returned and the adapter is in
        // place.
        mSpinner.post(new DropDownSelectionRunnable(this));
        mSpinner.setOnItemSelectedListener(new DropDownItemSelectedListener(this));
    }

    @Override
    public final void validate() {
        // A required question still on the placeholder gets a red border, an orange arrow tint and
        // a message. Every other case resets the styling and clears the error, including all
        // optional questions.
        if (question.isMustHaveAnswer() && findSelectedPosition() == 0) {
            question.setErrorMessage(getContext().getString(R.string.need_answer_dropdown));
            question.setHasError(true);
            ViewCompat.setBackground(mSpinnerContainer, ContextCompat.getDrawable(getContext(), R.drawable.layout_border_red));
            mSpinnerDownImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.reddish_orange));
        } else {
            question.setErrorMessage("");
            question.setHasError(false);
            ViewCompat.setBackground(mSpinnerContainer, ContextCompat.getDrawable(getContext(), R.drawable.layout_border_blue));
            mSpinnerDownImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.slate));
        }

    }

    static int getSelectedPosition(DropDownSingleSelectEditRenderer renderer) {
        return renderer.findSelectedPosition();
    }
}
