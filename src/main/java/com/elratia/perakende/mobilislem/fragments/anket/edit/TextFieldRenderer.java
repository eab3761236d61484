/*
 * Renderer for a free-text question. It inflates an input layout, shows the first answer's text
 * with the question text as hint, and keeps that answer updated through TextFieldWatcher. validate
 * reads the stored answer, not the view, to flag a required but empty answer and toggle the error
 * label.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.google.android.material.textfield.TextInputLayout;

class TextFieldRenderer extends EditRenderer<AnketQuestionsItem> {

    @BindView(R.id.text)
    EditText editText;

    @BindView(R.id.text_input_layout)
    TextInputLayout mTextInputLayout;

    @BindView(R.id.error_text_field)
    TextView tvError;

    /**
     * The question whose first answer holds the typed text. TextFieldWatcher writes to it and
     * validate reads it.
     */
    private final AnketQuestionsItem question;

    public TextFieldRenderer(LinearLayout root, AnketQuestionsItem question) {
        super(root);
        this.question = question;
    }

    @Override
    public final void render() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.anket_edit_text_field, getContainer(), false);
        // Binding must run before the fields below are used, because ButterKnife fills editText,
        // mTextInputLayout and tvError from this inflated view.
        ButterKnife.bind(this, rootView);
        getContainer().addView(rootView);
        onViewAdded(rootView);

        // The answer list must contain at least one item, and item 0 stores the text.
        editText.setText(question.getAnswers().get(0).getText());
        mTextInputLayout.setHint(question.getText());

        // The watcher is attached after setText, so restoring the saved text does not write back
        // into the answer.
        editText.addTextChangedListener(new TextFieldWatcher(this));
    }

    @Override
    public final void validate() {
        // TextUtils.isEmpty treats null and an empty string alike. A required question with no
        // text gets the error flag and message, while every other case clears the flag.
        if (TextUtils.isEmpty(question.getAnswers().get(0).getText())
                && question.isMustHaveAnswer()) {
            question.setHasError(true);
            question.setErrorMessage(getContext().getString(R.string.need_answer_text));
            tvError.setVisibility(View.VISIBLE);
        } else {
            question.setHasError(false);
            tvError.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessor that lets TextFieldWatcher reach the private question.
     */
    static AnketQuestionsItem getQuestion(TextFieldRenderer renderer) {
        return renderer.question;
    }
}
