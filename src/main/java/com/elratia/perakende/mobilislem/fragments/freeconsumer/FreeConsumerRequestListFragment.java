/*
 * Paged list of requests, shown in a RecyclerView. On first display, onViewCreated creates the
 * shared items list and asks the service for page 1. When the view is re-created, the items
 * already fetched are kept, and the empty-state layout is shown if there are none. Each response
 * reaches the callback, which appends to items, refreshes the adapter and decides whether more
 * pages may exist. A RequestListScrollListener gets this fragment and the layout manager, and the
 * static accessors at the bottom expose hasMore, loading, page and loadPage to it. The new-request
 * button opens the installation list.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.RequestCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.adapters.FreeConsumerRequestAdapter;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.FreeConsumerInstallation;
import com.elratia.perakende.mobilislem.model.FreeConsumerRequestListModel;
import com.elratia.perakende.mobilislem.model.FreeConsumerRequestListResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.FreeConsumerService;

import java.util.ArrayList;

import javax.inject.Inject;

public class FreeConsumerRequestListFragment extends BaseFragment implements InstallationSelectionListener, View.OnClickListener {

  @BindView(R.id.rvInstallations)
  RecyclerView rvInstallations;
  @BindView(R.id.btnNewRequest)
  Button btnNewRequest;

  @BindView(R.id.layoutProgress)
  ConstraintLayout progress;

  @BindView(R.id.layoutNoData)
  ConstraintLayout noData;

  @Inject
  FreeConsumerService service;

  @Inject
  Context context;

  private FreeConsumerRequestListModel listModel;

  /**
   * hasMore turns false when a page returns fewer than 4 items or the server answers 404. loading
   * is set in loadPage and cleared by stopLoading after a successful result.
   */
  private boolean hasMore = true;
  private boolean loading = false;
  /**
   * Starts at 1 for the first request; inside this class it changes only through setPage.
   */
  private int page = 1;

  private FreeConsumerRequestAdapter adapter;
  /**
   * Stays null until the first onViewCreated, so a fragment instance whose view is re-created
   * keeps its fetched items and does not fetch page 1 again.
   */
  private ArrayList items = null;


  /**
   * Passed with every service request; isActive returns isAdded, reporting whether the fragment is
   * still attached to its activity.
   */
  private RequestCallback callback = new RequestCallback() {
    @Override
    public boolean isActive() {
      return isAdded();
    }

    @Override
    public void onResult(Object result) {
      ResponseModel response = (ResponseModel) result;
      // Hides any empty-state view left over from an earlier failed load before showing data.
      noData.setVisibility(View.GONE);
      FreeConsumerRequestListResponseModel resp = (FreeConsumerRequestListResponseModel) response.getResult();
      listModel = resp.getData();
      // Results are appended rather than replaced, so each page extends the rows already shown.
      items.addAll(listModel.getItems());
      int total = listModel.getTotalCount();
      adapter.notifyDataSetChanged();

      // A short page ends paging: a page with 3 items sets hasMore to false, while one with 4 or
      // more keeps it true.
      if (listModel.getItems().size() < 4) {
        hasMore = false;
      }
      else
        hasMore = true;
      // Only a successful result clears loading here.
      stopLoading();
    }

    @Override
    public void onError(Throwable t) {
      progress.setVisibility(View.GONE);
    }

    @Override
    public void onRequestStart() {
      progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFinish() {
      progress.setVisibility(View.GONE);
    }

    @Override
    public void onErrorResult(Object result) {
      ResponseModel response = (ResponseModel) result;
      noData.setVisibility(View.GONE);
      // The empty-state view is shown only when nothing has been loaded yet; an error on a later
      // page keeps the existing rows visible.
      if (items.size() == 0) {
        noData.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
      }
      // A 404 is taken as the end of the list; other status codes leave hasMore as it was.
      if (response.getStatusCode() == 404)
        hasMore = false;
    }
  };

  private void loadPage(int p) {
    // Set before the request goes out, so isLoading reports a fetch in progress while it runs.
    loading = true;
    service.getApplicationList(String.valueOf(p), callback);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_free_consumer_request_list,
            container, false);
    // Views are bound and dependencies injected here, before onViewCreated uses btnNewRequest, the
    // service and the layout manager.
    ButterKnife.bind(this, rootView);
    ((BaseActivity) getActivity()).getAppComponent().inject(this);
    // This manager is what onViewCreated later reads back and casts for the scroll listener.
    rvInstallations.setLayoutManager(new LinearLayoutManager(getContext()));
    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    MyApplication application = (MyApplication) mActivity.getApplication();

    btnNewRequest.setOnClickListener(this);

    if (items == null) {
      items = new ArrayList<>();
      loadPage(page);
    } else if (items.size() == 0)
      noData.setVisibility(View.VISIBLE);


    // A new adapter is made on every view creation but wraps the same items list, so appends from
    // the callback appear through it.
    adapter = new FreeConsumerRequestAdapter(getContext(), items);
    rvInstallations.setAdapter(adapter);

    // The cast holds because onCreateView installed a LinearLayoutManager on this same
    // RecyclerView.
    final LinearLayoutManager layoutManager = (LinearLayoutManager) rvInstallations.getLayoutManager();

    // Each view creation attaches a listener to the fresh RecyclerView, giving it this fragment so
    // it can reach the static paging accessors.
    rvInstallations.addOnScrollListener(new RequestListScrollListener(this, layoutManager));

  }

  private void stopLoading() {
    loading = false;
  }

  @Override
  public void onInstallationSelected(FreeConsumerInstallation installation, boolean isChecked) {

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {

    }
  }

  @Override
  public void onClick(View view) {
    // Only the new-request button is wired to this listener; it opens the installation list.
    switch (view.getId()) {
      case R.id.btnNewRequest:
        mActivity.navigateTo(new ListFreeConsumerInstallationsFragment(),
                "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        break;
    }
  }

  /**
   * Package-level accessors for RequestListScrollListener.
   */
  static boolean canLoadMore(FreeConsumerRequestListFragment fragment) {
    return fragment.hasMore;
  }

  static ArrayList getItems(FreeConsumerRequestListFragment fragment) {
    return fragment.items;
  }

  static boolean isLoading(FreeConsumerRequestListFragment fragment) {
    return fragment.loading;
  }

  static int getPage(FreeConsumerRequestListFragment fragment) {
    return fragment.page;
  }

  static void setPage(FreeConsumerRequestListFragment fragment, int page) {
    // Changes the stored page number only and starts no request; fetching happens through
    // loadPage.
    fragment.page = page;
  }

  static void loadPage(FreeConsumerRequestListFragment fragment, int page) {
    // Delegates to the private loadPage, which sets loading and starts the request with the shared
    // callback.
    fragment.loadPage(page);
  }
}
