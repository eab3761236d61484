/*
 * Menu screen with two clickable rows, each opening another fragment. onCreateView only inflates
 * the layout. onViewCreated then binds the views with Butter Knife and registers this fragment as
 * the click listener for both rows. onClick tells the rows apart by view id and navigates through
 * the host activity held in mActivity. The installation-list row and the request-list row each
 * push their fragment under the same tag.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

import javax.inject.Inject;

public class FreeConsumerFragment extends BaseFragment implements View.OnClickListener {

    @Inject
    Context context;
    @BindView(R.id.layoutRequestFreeCons)
    RelativeLayout layoutRequestFreeCons;
    @BindView(R.id.layoutFollowFreeConsRequests)
    RelativeLayout layoutFollowFreeConsRequests;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_free_consumer,
                container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listener calls below, because the layout fields stay null
        // until then.
        ButterKnife.bind(this, view);
        MyApplication application = (MyApplication) mActivity.getApplication();

        layoutRequestFreeCons.setOnClickListener(this);
        layoutFollowFreeConsRequests.setOnClickListener(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public void onClick(View v) {
        // Both rows share this listener, so the view id picks the destination; a click from any
        // other view matches no case and does nothing.
        switch (v.getId()) {
            case R.id.layoutRequestFreeCons:
                mActivity.navigateTo(new ListFreeConsumerInstallationsFragment(),
                        "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
            case R.id.layoutFollowFreeConsRequests:
                mActivity.navigateTo(new FreeConsumerRequestListFragment(),
                        "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
        }
    }
}
