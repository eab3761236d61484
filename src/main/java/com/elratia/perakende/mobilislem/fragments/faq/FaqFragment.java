/*
 * Shows the FAQ page in a WebView. onActivityCreated injects the Context field through the
 * component of the host BaseActivity. onViewCreated turns on the loading indicator, loads the page
 * with JavaScript enabled and installs LoadingWebViewClient, which turns the indicator off once
 * the page has finished loading.
 */
package com.elratia.perakende.mobilislem.fragments.faq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

import javax.inject.Inject;

public class FaqFragment extends BaseFragment implements View.OnClickListener {

    private WebView webView;

    @Inject
    Context context;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes the host activity is a BaseActivity; any other host makes this cast throw a
        // ClassCastException.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.getAppComponent().injectFaqFragment(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_faq, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays visible until LoadingWebViewClient.onPageFinished hides it, so a page that never
        // finishes leaves the indicator showing.
        setLoadingVisible(true);

        webView = (WebView) view.findViewById(R.id.webView);
        webView.loadUrl("https://m.utility.example/tr/sikca-sorulan-sorular");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoadingWebViewClient(this));



    }

    @Override
    public void onClick(View view) {

    }
}
