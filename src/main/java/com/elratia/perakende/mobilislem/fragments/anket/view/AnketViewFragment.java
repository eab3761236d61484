/*
 * Shows a filled-in survey as an installations section and, for customers whose type is not "T", a
 * products section. onActivityCreated takes the AnketModal from saved state or the arguments; if
 * there is none, it asks IOTService for it, with this fragment as the RequestCallback, and
 * onResult unwraps the reply. showModal then builds a title renderer plus the question renderers
 * for each section and calls createView on all of them in order. The model is written back in
 * onSaveInstanceState so a recreated fragment redraws without a new request, and errors switch the
 * base screen to a retry state.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AnketModal;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import app.network.RequestCallback;
import app.prefs.AppDataStore;
import renderer.AnketUtils;
import renderer.QuestionRenderer;
import renderer.RenderState;

public class AnketViewFragment extends BaseFragment implements RequestCallback {

    @Inject
    AppDataStore userSession;

    @Inject
    IOTService iotService;

    private AnketModal modal;

    @BindView(R.id.installations_container)
    LinearLayout llInstallationsContainer;

    @BindView(R.id.products_container)
    LinearLayout llProductsContainer;


    @BindView(R.id.update_success_view)
    RelativeLayout mUpdateSuccessView;

    private QuestionGroupsTitleRenderer installationsGroup;
    private QuestionGroupsTitleRenderer productsGroup;
    private QuestionRendererFactory groupFactory;
    /**
     * Every renderer built by showModal, in display order: each section's title renderer comes
     * first, followed by the question renderers that QuestionRendererFactory made for that
     * section.
     */
    private ArrayList renderers = new ArrayList();

    /**
     * A null anketModal makes onActivityCreated load the survey over the network. fromScreen is
     * stored as FROM_UPDATE, which on first creation pops the back stack with popFragmentsTo(2)
     * and shows the success banner.
     */
    public static AnketViewFragment newInstance(@Nullable AnketModal anketModal, boolean fromScreen) {

        Bundle args = new Bundle();
        args.putParcelable("MODAL", anketModal);
        args.putBoolean("FROM_UPDATE", fromScreen);
        AnketViewFragment fragment = new AnketViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        ((AppComponent3) context).getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it already exists when onActivityCreated reaches showModal.
        groupFactory = new QuestionRendererFactory();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_anket_view, container, false);
        // Binding must happen here, because showModal hands the bound containers to the renderers
        // it creates.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A restored model takes priority. The FROM_UPDATE branch is skipped in that case, so the
        // back-stack pop and the banner happen only when the fragment is first created, not after
        // recreation.
        if (savedInstanceState != null) {
            modal = savedInstanceState.getParcelable("MODAL");
        } else {
            modal = getArguments().getParcelable("MODAL");
            if (getArguments().getBoolean("FROM_UPDATE", false)) {
                mActivity.popFragmentsTo(2);
                mUpdateSuccessView.setVisibility(View.VISIBLE);
            }
        }

        // With no model yet, the request is started and the result comes back through onResult,
        // which calls showModal.
        if (modal == null) {
            loadAnket(this);
        } else {
            showModal(modal);
        }
    }

    /**
     * Package-level static helpers that let other code start a reload with this fragment as the
     * callback, or read the model it currently holds.
     */
    static void loadAnket(AnketViewFragment fragment) {
        fragment.iotService.getAnket(fragment);
    }

    static AnketModal getModal(AnketViewFragment fragment) {
        return fragment.modal;
    }

    private void showModal(AnketModal anketModal) {
        modal = anketModal;
        int titleLayout = R.layout.information_title_installation;
        // The customer type is compared case-insensitively. For "T", the installations title uses
        // the merchant layout and the products section below is not built at all.
        if (MobileAppUtils.getCustomerType(userSession).equalsIgnoreCase("T")) {
            titleLayout = R.layout.information_title_merchant;
        }
        installationsGroup = new QuestionGroupsTitleRenderer(llInstallationsContainer, titleLayout, new AnketWizardNavigator(this));
        // The installations title is opened only when AnketUtils reports its questions as
        // answered; otherwise it keeps the renderer's default state.
        if (AnketUtils.isAnswered(modal.getInstallations()))
            installationsGroup.setState(RenderState.OPEN);
        renderers.add(installationsGroup);
        renderers.addAll(groupFactory.createQuestionRenderers(modal.getInstallations(), llInstallationsContainer));
        if (!MobileAppUtils.getCustomerType(userSession).equalsIgnoreCase("T")) {
            productsGroup = new QuestionGroupsTitleRenderer(llProductsContainer, R.layout.information_title_product, new AnketEditNavigator(this));
            // The products title is disabled until installations are answered, and it is opened
            // only when both groups are answered. For example, if installations are answered but
            // products are not, it stays enabled with its default state.
            if (!AnketUtils.isAnswered(modal.getInstallations()))
                productsGroup.disable();
            else if (AnketUtils.isAnswered(modal.getProducts()))
                productsGroup.setState(RenderState.OPEN);
            renderers.add(productsGroup);
            renderers.addAll(groupFactory.createQuestionRenderers(modal.getProducts(), llProductsContainer));
        }
        // The renderers in one section share a container, so calling createView in list order adds
        // each title view above that section's questions.
        for (QuestionRenderer DummyRenderer : (ArrayList<QuestionRenderer>) renderers) {
            DummyRenderer.createView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onActivityCreated, so the restored survey is shown directly.
        outState.putParcelable("MODAL", modal);
    }

    @Override
    public void onError(Throwable throwable) {
        // The retry control is shown with a listener holding this fragment, so the survey can be
        // requested again.
        setRetryVisible(true);
        setLoadingVisible(false);
        setRetryListener(new AnketViewClickListener(this));
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is still attached to its activity.
        return isAdded();
    }

    @Override
    public void onRequestStart() {
        setLoadingVisible(true);
    }

    @Override
    public void onRequestFinish() {
        setLoadingVisible(false);
    }

    @Override
    public void onResult(Object o) {
        // Assumes the reply has the shape ResponseModel of ResultModel of AnketModal; any other
        // type throws ClassCastException here.
        ResponseModel<ResultModel<AnketModal>> modal = (ResponseModel<ResultModel<AnketModal>>) o;
        setLoadingVisible(false);
        // All three status overlays are cleared before the sections are drawn.
        setInfoVisible(false);
        setRetryVisible(false);
        showModal(modal.getResult().getResultObject());
    }

    @Override
    public void onErrorResult(Object o) {
        ResponseModel<ResultModel<AnketModal>> modal = (ResponseModel<ResultModel<AnketModal>>) o;
        // A reply that reports an error ends the same way as a transport failure: retry shown,
        // loader hidden.
        setRetryVisible(true);
        setLoadingVisible(false);
        setRetryListener(new AnketViewClickListener(this));
    }
}
