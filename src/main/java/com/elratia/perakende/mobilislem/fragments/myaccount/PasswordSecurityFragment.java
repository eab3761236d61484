/*
 * Shows the user's recent-activity log in a ListView, filled from AccountService.getMyAccount, and
 * opens the password-change screen from the layoutAccountInfo row. onViewCreated wires the row and
 * stores the views, then onActivityCreated injects dependencies and starts the request. The shared
 * accountCallback hides the content while loading, shows it with the log list on success, and on
 * error calls showLoadError. The retry listener installed there calls loadAccount to repeat the
 * request through the same callback.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapters.RecentActivitiesAdapter;
import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.AccountService;

import java.util.ArrayList;

import javax.inject.Inject;

public class PasswordSecurityFragment extends BaseFragment implements View.OnClickListener {
  private View layoutContainer;
  private ListView listView;
  @Inject
  AccountService accountService;
  @Inject
  Context context;
  /**
   * One callback instance serves the first load and every retry; isActive reports whether the
   * fragment is still attached, using isAdded.
   */
  private RequestCallback<ResponseModel<AccountResultModel>> accountCallback = new RequestCallback<ResponseModel<AccountResultModel>>() {
    public final boolean isActive() {
      return PasswordSecurityFragment.this.isAdded();
    }

    public final void onError(Throwable e) {
      PasswordSecurityFragment.this.showLoadError();
    }

    public final void onErrorResult(ResponseModel<AccountResultModel> response) {
      PasswordSecurityFragment.this.showLoadError();
    }

    public final void onRequestFinish() {
    }

    public final void onRequestStart() {
      // 8 is View.GONE: the content stays hidden until a successful result.
      PasswordSecurityFragment.this.layoutContainer.setVisibility(8);
      PasswordSecurityFragment.this.setRetryVisible(false);
      PasswordSecurityFragment.this.setLoadingVisible(true);
    }

    public final void onResult(ResponseModel<AccountResultModel> response) {
      // On success the loading view is hidden, the container set VISIBLE (0), and the result's
      // getGetLogList entries are passed on to showLogList.
      PasswordSecurityFragment.this.setLoadingVisible(false);
      PasswordSecurityFragment.this.setInfoVisible(false);
      PasswordSecurityFragment.this.layoutContainer.setVisibility(0);
      PasswordSecurityFragment.this.showLogList(((AccountResultModel) response.getResult()).getGetLogList());
    }
  };

  public PasswordSecurityFragment() {
  }

  public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection must come before the request, because accountService is only set by the component.
    this.getMainActivity().getAppComponent().injectPasswordSecurityFragment(this);
    this.accountService.getMyAccount(this.accountCallback);
  }

  public final void onClick(View view) {
    // onViewCreated registers this listener only on the layoutAccountInfo row; that row opens
    // ChangePasswordFragment with MustLogout set to true.
    if (view.getId() == R.id.layoutAccountInfo) {
      MainActivity activity = this.mActivity;
      Fragment changePasswordFragment = new ChangePasswordFragment();
      Bundle arguments = new Bundle();
      arguments.putBoolean("MustLogout", true);
      changePasswordFragment.setArguments(arguments);
      activity.navigateTo(changePasswordFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
  }

  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_password_security, container, false);
  }

  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((RelativeLayout) view.findViewById(R.id.layoutAccountInfo)).setOnClickListener(this);
    ((TextView) view.findViewById(R.id.txtChangePassword)).setTypeface(this.mActivity.mediumTypeface);
    ((TextView) view.findViewById(R.id.txtHeader)).setTypeface(this.mActivity.mediumTypeface);
    // The callback uses these views, and they are stored here before onActivityCreated sends the
    // request.
    this.layoutContainer = view.findViewById(R.id.layout_container);
    this.listView = (ListView) view.findViewById(R.id.myList);
  }

  void loadAccount() {
    this.accountService.getMyAccount(this.accountCallback);
  }

  void showLogList(ArrayList logList) {
    // A new adapter is built for each successful response and replaces the previous list.
    RecentActivitiesAdapter adapter = new RecentActivitiesAdapter(this.getActivity(), logList);
    this.listView.setAdapter(adapter);
  }

  void showLoadError() {
    this.setRetryVisible(true);
    this.setLoadingVisible(false);
    this.layoutContainer.setVisibility(8);
    // A new RetryClickListener2 is installed on each error; clicking it calls loadAccount.
    this.setRetryListener(new RetryClickListener2(this));
  }
}
