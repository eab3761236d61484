/*
 * Renders a multi-choice survey question as tappable answer rows inside an AdapterLinearLayout,
 * and each tap flips that answer's selected flag. The adapter wraps the question's own answer
 * list, so toggles write straight into the question model, and notifyDataSetChanged redraws the
 * rows from it. For required questions, validate sets the error flag and shows or hides the error
 * text depending on whether any answer is selected.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.elratia.perakende.mobilislem.nmodel.AnswersItem;

import java.util.Iterator;
import java.util.List;

public class MultiSelectRenderer extends EditRenderer<AnketQuestionsItem> {
    private final AnketQuestionsItem question;
    private LayoutInflater inflater;
    private AnswersAdapter adapter;

    public MultiSelectRenderer(LinearLayout parent, AnketQuestionsItem question) {
        super(parent);
        this.question = question;
        this.inflater = LayoutInflater.from(getContext());

        List answers = question.getAnswers();
        // The adapter holds the same list object as the question, so selection changes made
        // through it are seen by validate.
        this.adapter = new AnswersAdapter(answers);
    }

    @BindView(R.id.adapter_linear_layout)
    AdapterLinearLayout mAdapterLinearLayout;
    @BindView(R.id.error_multi_select)
    AppCompatTextView tvError;

    /**
     * Flips one answer, so a selected answer becomes unselected and the reverse, then has the
     * adapter rebind so the row colours follow. position must be a valid index into the answers.
     */
    static void toggleAnswer(MultiSelectRenderer renderer, int position) {
        renderer.question.getAnswers().get(position).setIsSelected(!renderer.question.getAnswers().get(position).isIsSelected());
        renderer.adapter.notifyDataSetChanged();
    }

    @Override
    public final void render() {
        View view = this.inflater.inflate(R.layout.anket_edit_multi_select, this.getContainer(), false);
        ButterKnife.bind(this, view);
        getContainer().addView(view);
        setView(view);
        // The adapter is attached only after binding, since mAdapterLinearLayout is null until
        // then.
        mAdapterLinearLayout.setAdapter(MultiSelectRenderer.this.adapter);
    }

    @Override
    public final void validate() {
        // Optional questions are not checked, so their error state is left as it was.
        if (question.isMustHaveAnswer()) {
            boolean isSelected = false;
            Iterator iterator = question.getAnswers().iterator();

            // Walks all answers; each selected one sets isSelected and hides the error text. When
            // the list runs out, the error is set and shown if nothing was selected, and cleared
            // otherwise. An empty answer list on a required question ends in the error state.
            while (true) {
                AnswersItem answersItem;
                do {
                    if (!iterator.hasNext()) {
                        if (!isSelected) {
                            question.setHasError(true);
                            question.setErrorMessage(getContext().getString(R.string.need_answer_dropdown));
                            tvError.setVisibility(View.VISIBLE);
                        } else {
                            question.setHasError(false);
                        }
                        return;
                    }

                    answersItem = (AnswersItem) iterator.next();
                } while (!answersItem.isIsSelected());

                isSelected = true;
                tvError.setVisibility(View.GONE);
            }
        }

    }

    static LayoutInflater getInflater(MultiSelectRenderer renderer) {
        return renderer.inflater;
    }

    final class AnswersAdapter extends BaseAdapter {
        private final List<AnswersItem> answers;

        public AnswersAdapter(List<AnswersItem> answers) {
            this.answers = answers;
        }

        @Override
        public final int getCount() {
            return this.answers.size();
        }

        @Override
        public final Object getItem(int position) {
            return this.answers.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Every row reports id 0, so rows are told apart by position only.
            return 0L;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            ViewHolder viewHolder;
            // A row is inflated only when there is no view to reuse; a reused row already carries
            // its ViewHolder in the tag.
            if (convertView == null) {
                itemView = MultiSelectRenderer.getInflater(MultiSelectRenderer.this).inflate(R.layout.anket_multi_select_item, parent, false);
                itemView.setTag(new ViewHolder(itemView));
            }

            viewHolder = (MultiSelectRenderer.AnswersAdapter.ViewHolder) itemView.getTag();
            AnswersItem answersItem = (AnswersItem) getItem(position);
            ViewHolder.getTextView(viewHolder).setText(answersItem.getText());
            // Selected answers get the green selector and white text, and unselected ones the
            // white selector and slate text. Both properties are set each time, so a reused row
            // never keeps an old style.
            if (answersItem.isIsSelected()) {
                ViewCompat.setBackground(ViewHolder.getBackgroundView(viewHolder), ContextCompat.getDrawable(MultiSelectRenderer.this.getContext(), R.drawable.selector_ocean_green));
                ViewHolder.getTextView(viewHolder).setTextColor(ContextCompat.getColor(MultiSelectRenderer.this.getContext(), R.color.color_white));
            } else {
                ViewCompat.setBackground(ViewHolder.getBackgroundView(viewHolder), ContextCompat.getDrawable(MultiSelectRenderer.this.getContext(), R.drawable.selector_white));
                ViewHolder.getTextView(viewHolder).setTextColor(ContextCompat.getColor(MultiSelectRenderer.this.getContext(), R.color.slate));
            }

            // The listener is replaced on every bind, so a reused row toggles the answer at its
            // current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    MultiSelectRenderer.toggleAnswer(MultiSelectRenderer.this, position);
                }
            });
            return itemView;
        }

        private final class ViewHolder {
            private AppCompatTextView textView;
            private RelativeLayout backgroundView;

            public ViewHolder(View view) {
                textView = view.findViewById(R.id.text);
                backgroundView = view.findViewById(R.id.back);
            }

            static AppCompatTextView getTextView(ViewHolder holder) {
                return holder.textView;
            }

            static RelativeLayout getBackgroundView(ViewHolder holder) {
                return holder.backgroundView;
            }
        }
    }
}
