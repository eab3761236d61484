/*
 * Shows a web page inside the fragment and reports the visit through the account service. Once the
 * view exists, the fragment injects its dependencies, sets up a WebView with JavaScript on, opens
 * a progress dialog, and starts the load. It also sends a log call. The web client and the request
 * callback are each given the fragment itself. The package-level static getters expose its dialog
 * and web view to other code in the package.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.ServerConfig;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.rest.services.AccountService;

import javax.inject.Inject;

public class CampaignDetailFragment extends BaseFragment implements View.OnClickListener {
    private WebView webView;
    private ProgressDialog progressDialog;
    @Inject
    AppDataStore deviceInfo;
    @Inject
    AccountService accountService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_campaings_and_products_detail, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The dialog is shown before the client is attached and the load starts, so the
        // progressDialog field is already set when the client receives this fragment.
        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading_text));
        webView.setWebViewClient(new IntentUrlWebViewClient(this));
        webView.loadUrl(ServerConfig.url("https://trusturk.page.link/og5W"));
        // The log call is made after the page load has been started, and its outcome goes to the
        // callback built with this fragment.
        accountService.sendDaskPageLog(deviceInfo.getCustomerNumber(), new AccountRequestCallback(this));
    }

    /**
     * Returns null if called before onViewCreated has assigned the field, and the same holds for
     * getWebView.
     */
    static ProgressDialog getProgressDialog(CampaignDetailFragment fragment) {
        return fragment.progressDialog;
    }

    static WebView getWebView(CampaignDetailFragment fragment) {
        return fragment.webView;
    }

    @Override
    public void onClick(View v) {

    }
}
