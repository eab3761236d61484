/*
 * Shows a list of automatic payment options taken from the user's account data. After injection in
 * onActivityCreated, it calls AccountService.getMyAccount with accountCallback. On start, the
 * callback hides the content and shows loading. It then either fills the ListView through
 * AutoPaymentOptionAdapter or switches to the retry state. The retry state installs an
 * AutoPaymentRefreshListener, which calls requestAccount and reruns the same request with the same
 * callback. The views the callback touches are looked up in onViewCreated, which the lifecycle
 * runs before onActivityCreated, so they exist when the first request starts.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import app.adapters.AutoPaymentOptionAdapter;
import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;

import java.util.ArrayList;

import javax.inject.Inject;

public class AutoPaymentOptionsFragment extends BaseFragment implements View.OnClickListener {

    @Inject
    AccountService accountService;
    @Inject
    Context context;

    private ListView optionsList;
    private View containerView;

    public AutoPaymentOptionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first: accountService is null until this call fills it, and the next
        // line uses it.
        getMainActivity().getAppComponent().inject(this);
        this.accountService.getMyAccount(accountCallback);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_automatic_payment_options, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored so accountCallback and showOptions can reach them; the callback dereferences
        // containerView on every state change.
        optionsList = (ListView) view.findViewById(R.id.myList);
        containerView = view.findViewById(R.id.layout_container);
    }

    /**
     * Sets a new adapter each time, so every successful reload rebuilds the whole list from the
     * latest result.
     */
    private void showOptions(final ArrayList optionList) {
        AutoPaymentOptionAdapter myCustomAdapter = new AutoPaymentOptionAdapter(getActivity(), optionList);
        this.optionsList.setAdapter(myCustomAdapter);
    }

    /**
     * Package-visible so AutoPaymentRefreshListener can rerun the account request from the retry
     * button.
     */
    void requestAccount() {
        this.accountService.getMyAccount(accountCallback);
    }

    private RequestCallback<ResponseModel<AccountResultModel>> accountCallback = new RequestCallback<ResponseModel<AccountResultModel>>() {
        @Override
        public boolean isActive() {
            // Tied to isAdded, so it turns false once the fragment is no longer attached to its
            // activity.
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            containerView.setVisibility(View.GONE);
            setRetryVisible(false);
            setLoadingVisible(true);
        }

        @Override
        public void onError(Throwable throwable) {
            showLoadError();
        }

        @Override
        public void onErrorResult(ResponseModel<AccountResultModel> result) {
            showLoadError();
        }

        @Override
        public void onResult(ResponseModel<AccountResultModel> result) {
            setInfoVisible(false);
            containerView.setVisibility(View.VISIBLE);
            // Takes the option list from the account result and hands it to showOptions, which
            // builds the adapter from it.
            showOptions(result.getResult().getAutoPaymentOptionList());
        }

        @Override
        public void onRequestFinish() {

        }

    };

    private void showLoadError() {
        setRetryVisible(true);
        setLoadingVisible(false);
        containerView.setVisibility(View.GONE);
        // A new listener is installed on every failure, each bound to this fragment, so a retry
        // always repeats getMyAccount with accountCallback.
        setRetryListener(new AutoPaymentRefreshListener(this));
    }


}
