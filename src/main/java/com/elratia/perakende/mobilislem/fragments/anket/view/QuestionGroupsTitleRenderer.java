/*
 * Renders the title bar of a question group, using a layout chosen by the caller that must contain
 * closed_state_title, open_state_title and edit. populateContent picks which title is visible from
 * the inherited enabled flag and RenderState. Tapping the closed title calls
 * listener.onSecondAction and tapping edit calls listener.onFirstAction.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionGroup;

import java.util.List;

import renderer.QuestionRenderer;
import renderer.RenderState;

public class QuestionGroupsTitleRenderer extends QuestionRenderer<List<AnketQuestionGroup>> {

    /**
     * Implemented by the caller to handle this title's two taps: onFirstAction for the edit button
     * and onSecondAction for the closed title.
     */
    public interface Listener {
        void onFirstAction();

        void onSecondAction();
    }

    private final int layoutRes;

    private final Listener listener;

    @BindView(R.id.closed_state_title)
    RelativeLayout rlClosedStateTitle;

    @BindView(R.id.open_state_title)
    RelativeLayout rlOpenStateTitle;

    /**
     * title is the layout resource inflated by createView, so each section can supply its own
     * header design.
     */
    public QuestionGroupsTitleRenderer(LinearLayout containerUI, @LayoutRes int title, Listener l) {
        super(containerUI);
        layoutRes = title;
        listener = l;
    }

    @Override
    public void populateContent() {
        // Nothing happens before createView has stored a view.
        View container = getView();
        if (container == null) {
            return;
        }
        // The disabled check comes before the state checks. A disabled group hides the open title
        // and leaves the closed title visible but unclickable, whatever its state.
        if (!isEnabled()) {
            rlOpenStateTitle.setVisibility(View.GONE);
            rlClosedStateTitle.setEnabled(false);
        } else if (getState() == RenderState.OPEN) {
            rlClosedStateTitle.setVisibility(View.GONE);
            rlOpenStateTitle.setVisibility(View.VISIBLE);
        } else if (getState() == RenderState.CLOSED) {
            rlClosedStateTitle.setVisibility(View.VISIBLE);
            rlOpenStateTitle.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.closed_state_title)
    void open() {
        listener.onSecondAction();
    }

    @OnClick(R.id.edit)
    void edit() {
        listener.onFirstAction();
    }

    /**
     * Inflates the caller's layout and binds it, then adds it to the container and applies the
     * current state.
     */
    @Override
    public void createView() {
        if (getContainer() == null) {
            return;
        }
        View view = LayoutInflater.from(getContainer().getContext()).inflate(layoutRes, getContainer(), false);
        ButterKnife.bind(this, view);
        getContainer().addView(view);
        setView(view);
        populateContent();
    }
}
