/*
 * Shows the counter info list from the user's account data in a ListView, filled from what
 * AccountService.getMyAccount returns. onViewCreated stores the container and list views, then
 * onActivityCreated injects dependencies and starts the request. The shared accountCallback drives
 * the screen: onRequestStart hides the container and shows loading, onResult shows the container
 * and fills the list, and either error path goes to showLoadError. The retry button set there
 * calls loadAccount, which sends the same request through the same callback.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.adapters.MeterInfoAdapter;
import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;

import java.util.ArrayList;

import javax.inject.Inject;

public class AccountMeterInfoFragment extends BaseFragment implements View.OnClickListener {
  private View layoutContainer;
  private ListView listView;
  @Inject
  AccountService accountService;
  /**
   * One callback instance serves the first load and every retry, so each request toggles the same
   * views; isActive reports whether the fragment is still attached, using isAdded.
   */
  private RequestCallback<ResponseModel<AccountResultModel>> accountCallback = new RequestCallback<ResponseModel<AccountResultModel>>() {
    public final boolean isActive() {
      return AccountMeterInfoFragment.this.isAdded();
    }

    public final void onError(Throwable e) {
      AccountMeterInfoFragment.this.showLoadError();
    }

    public final void onErrorResult(ResponseModel<AccountResultModel> response) {
      AccountMeterInfoFragment.this.showLoadError();
    }

    public final void onRequestFinish() {
    }

    public final void onRequestStart() {
      // 8 is View.GONE, so the content stays hidden while loading and after an error.
      AccountMeterInfoFragment.this.layoutContainer.setVisibility(8);
      AccountMeterInfoFragment.this.setRetryVisible(false);
      AccountMeterInfoFragment.this.setLoadingVisible(true);
    }

    public final void onResult(ResponseModel<AccountResultModel> response) {
      // Hides the info view, makes the container VISIBLE (0) and passes the counter list from the
      // AccountResultModel result on to showCounterInfo.
      AccountMeterInfoFragment.this.setInfoVisible(false);
      AccountMeterInfoFragment.this.layoutContainer.setVisibility(0);
      AccountMeterInfoFragment.this.showCounterInfo(((AccountResultModel) response.getResult()).getCounterInfoList());
    }
  };

  public AccountMeterInfoFragment() {
  }

  public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection has to come before the request, because accountService is only set by the
    // component; by this point in the lifecycle onViewCreated has already stored the views the
    // callback touches.
    this.getMainActivity().getAppComponent().injectAccountMeterInfoFragment(this);
    this.accountService.getMyAccount(this.accountCallback);
  }

  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_display_meter_info, container, false);
  }

  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((TextView) view.findViewById(R.id.txtHeader)).setTypeface(this.mActivity.semiboldTypeface);
    this.layoutContainer = view.findViewById(R.id.layout_container);
    this.listView = (ListView) view.findViewById(R.id.myList);
  }

  public final void onClick(View view) {
  }

  void loadAccount() {
    this.accountService.getMyAccount(this.accountCallback);
  }

  void showCounterInfo(ArrayList counterInfoList) {
    // A new adapter is built for each successful response and replaces whatever list was shown.
    MeterInfoAdapter adapter = new MeterInfoAdapter(this.getActivity(), counterInfoList);
    this.listView.setAdapter(adapter);
  }

  void showLoadError() {
    this.setRetryVisible(true);
    this.setLoadingVisible(false);
    this.layoutContainer.setVisibility(8);
    // A new RetryClickListener is installed on each error; clicking it calls loadAccount.
    this.setRetryListener(new RetryClickListener(this));
  }
}
