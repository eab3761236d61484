/*
 * Shows one page of a survey wizard. It reads a question group from its arguments, shows the group
 * title, and has an EditRendererFactory build renderers for the group's questions into the
 * questions container. Each renderer is rendered once when the view is created, told of resumes in
 * onResume, and, if it is an EditRenderer, asked to validate through validateAll. The renderer
 * list built in onCreateView is shared by the later callbacks, so they depend on the view having
 * been created first.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionGroup;

import java.util.ArrayList;
import java.util.Iterator;

import renderer.QuestionRenderer;

public class AnketWizardItemFragment extends BaseFragment {
    public static final int DEFAULT_INDEX;
    private EditRendererFactory rendererFactory;
    private ArrayList renderers;
    @BindView(R.id.questions_contianer)
    LinearLayout mQuestionsContainer;
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.anket_wizard_item, container, false);
        rendererFactory = new EditRendererFactory();
        // The group must be passed under the key GROUP. Without it, group is null and the title
        // call below throws.
        AnketQuestionGroup group = (AnketQuestionGroup) this.getArguments().getParcelable("GROUP");
        // Binding has to come before mTitle and mQuestionsContainer are used just below, since
        // both are null until then.
        ButterKnife.bind(this, view);
        mTitle.setText(group.getTitle());
        renderers = rendererFactory.createRenderers(group.getQuestions(), mQuestionsContainer);

        // The renderers shown in this package each append their view to the container, so list
        // order sets on-screen order.
        for (Iterator iterator = renderers.iterator(); iterator.hasNext(); ) {
            QuestionRenderer renderer = (QuestionRenderer) iterator.next();
            renderer.render();
        }

        this.mQuestionsContainer.invalidate();
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Iterator iterator = renderers.iterator();

        while (iterator.hasNext()) {
            QuestionRenderer renderer = (QuestionRenderer) iterator.next();
            renderer.onResume();
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive while no view is bound, so the container is checked for null before
        // it is redrawn.
        if (mQuestionsContainer != null) {
            mQuestionsContainer.invalidate();
        }

    }

    /**
     * Only renderers that are EditRenderer instances are validated; others in the list are
     * skipped. Like onResume, this needs onCreateView to have filled renderers first.
     */
    public final void validateAll() {
        Iterator iterator = renderers.iterator();

        while (iterator.hasNext()) {
            QuestionRenderer renderer = (QuestionRenderer) iterator.next();
            if (renderer instanceof EditRenderer) {
                ((EditRenderer) renderer).validate();
            }
        }

    }

    static {
        DEFAULT_INDEX = 0;
    }
}
