/*
 * Shows every question of a survey modal on one scrolling page and sends the modal once no
 * question is flagged with an error. newInstance stores a copy of the modal and a TYPE in the
 * arguments. onActivityCreated picks the installations groups for YURT_TYPE or the products groups
 * otherwise, builds renderers through EditRendererFactory and renders them into the container.
 * update runs each EditRenderer's validate, counts flagged questions, and then either calls
 * sendSurvey or scrolls up and shows the error panel with the count.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AnketModal;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionGroup;
import com.elratia.perakende.mobilislem.nmodel.AnketQuestionsItem;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import renderer.QuestionRenderer;

public class AnketEditFragment extends BaseFragment {
    private AnketModal modal;
    @BindView(R.id.questions_contianer)
    LinearLayout llQuestionContainer;
    @BindView(R.id.error_container)
    ExpandableRelativeLayout mErrorLayout;
    @BindView(R.id.error_text)
    AppCompatTextView mErrorText;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    private ArrayList<QuestionRenderer<AnketQuestionsItem>> renderers = new ArrayList<>();
    /**
     * Set by validateGroups and read right after it in update to fill the error text; it counts
     * flagged questions, not groups.
     */
    private int errorCount;

    @Inject
    IOTService iotService;
    private int type;
    private static final int YURT_TYPE = 0;
    private static final int ISYERI_TYPE = 1;
    public static final int DEFAULT_EDIT_TYPE = YURT_TYPE;

    static AnketModal getModal(AnketEditFragment fragment) {
        return fragment.modal;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        mErrorLayout.collapse();
        // A missing TYPE argument falls back to YURT_TYPE, which selects the installations list
        // below.
        type = this.getArguments().getInt("TYPE", YURT_TYPE);

        // A saved modal wins over the arguments, so edits made before the fragment was recreated
        // are kept instead of reloading the original copy.
        if (savedInstanceState != null) {
            modal = (AnketModal) savedInstanceState.getParcelable("MODAL");
        } else {
            modal = this.getArguments().getParcelable("MODAL");
        }

        EditRendererFactory editRendererFactory = new EditRendererFactory();
        // Cleared before refilling because onActivityCreated can run again on the same fragment
        // instance, which would otherwise keep old renderers next to the new ones.
        renderers.clear();

        if (type == YURT_TYPE)
            renderers.addAll(editRendererFactory.createGroupRenderers(modal.getInstallations(), llQuestionContainer, true));
        else
            renderers.addAll(editRendererFactory.createGroupRenderers(modal.getProducts(), llQuestionContainer, false));

        for (QuestionRenderer<AnketQuestionsItem> questionQuestionRenderer : renderers) {
            questionQuestionRenderer.render();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anket_edit, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_update)
    public void update(Button btnUpdate) {

        // Renderers are validated before the model is scanned; validateGroups only reads each
        // question's hasError flag and does not set it.
        for (QuestionRenderer<AnketQuestionsItem> renderer : renderers) {
            if (renderer instanceof EditRenderer) {
                ((EditRenderer) renderer).validate();
            }
        }

        boolean valid;

        if (type == ISYERI_TYPE) {
            valid = validateGroups(modal.getProducts());
        } else {
            valid = validateGroups(modal.getInstallations());
        }

        if (valid) {
            iotService.sendSurvey(modal, new AnketEditResultCallback(this, getContext()));
            mErrorLayout.collapse();
        } else {
            mScrollView.smoothScrollTo(0, 0);
            // The format gets a noun chosen by type and the count from the scan above; e.g. three
            // flagged questions in ISYERI_TYPE pass "ürün" and 3.
            mErrorText.setText(getString(R.string.anket_error_text, (type == ISYERI_TYPE ? "ürün" : "konut"), errorCount));
            mErrorLayout.expand();
        }
    }


    /**
     * Returns false if any question in any group is flagged and leaves errorCount at the number of
     * flagged questions; an empty group list gives true and zero.
     */
    private boolean validateGroups(List<AnketQuestionGroup> groups) {
        boolean valid = true;
        errorCount = 0;
        for (AnketQuestionGroup installation : groups) {
            for (AnketQuestionsItem question : installation.getQuestions()) {
                if (question.isHasError()) {
                    valid = false;
                    errorCount++;
                }
            }
        }
        return valid;

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        System.out.println(modal);
        // Stored under the same "MODAL" key that onActivityCreated checks in the saved state
        // before the arguments.
        outState.putParcelable("MODAL", modal);
        super.onSaveInstanceState(outState);
    }

    public static AnketEditFragment newInstance(AnketModal modal, int type) {
        Bundle args = new Bundle();
        AnketEditFragment fragment = new AnketEditFragment();
        args.putInt("TYPE", type);
        // Copies the modal through a parcel so the fragment edits its own instance
        Parcel parcel = Parcel.obtain();
        modal.writeToParcel(parcel, 0);
        // Rewinding to position 0 is required before createFromParcel; otherwise reading would
        // start after the data just written.
        parcel.setDataPosition(0);
        modal = AnketModal.CREATOR.createFromParcel(parcel);
        args.putParcelable("MODAL", modal);
        fragment.setArguments(args);
        return fragment;
    }
}
