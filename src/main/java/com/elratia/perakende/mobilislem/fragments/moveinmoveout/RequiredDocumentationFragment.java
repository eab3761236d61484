/*
 * Offers three document-list choices, each opening a DlsSelectionFragment through
 * mActivity.navigateTo. The choice travels as an int argument under "Selection", which
 * DlsSelectionFragment reads in onCreateView and forwards to its tab children. Clicks from all
 * three rows come to this fragment's onClick, which picks the value by view id.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

public class RequiredDocumentationFragment extends BaseFragment implements View.OnClickListener{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_required_documentation_selection, container, false);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The three rows are wired in onViewCreated, once the inflated layout exists.
        RelativeLayout layoutAvailableSubs = view.findViewById(R.id.layoutAvailablesubs);
        layoutAvailableSubs.setOnClickListener(this);

        RelativeLayout layoutUnavailablesubs = view.findViewById(R.id.layoutUnavailablesubs);
        layoutUnavailablesubs.setOnClickListener(this);

        RelativeLayout layoutExtraDocument = view.findViewById(R.id.layoutExtraDocument);
        layoutExtraDocument.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // layoutAvailablesubs sends 1, layoutUnavailablesubs sends 2 and layoutExtraDocument sends
        // 3; any other id does nothing.
        if (view.getId() == R.id.layoutAvailablesubs) {
            Fragment fragment = new DlsSelectionFragment();
            Bundle args = new Bundle();
            // The key must be exactly "Selection", matching the case DlsSelectionFragment reads,
            // since a different key would leave it with 0.
            args.putInt("Selection", 1);
            fragment.setArguments(args);
            // Each branch builds a new fragment, so every tap navigates to a fresh instance under
            // the same tag string.
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

        }else if (view.getId() == R.id.layoutUnavailablesubs) {
            Fragment fragment = new DlsSelectionFragment();
            Bundle args = new Bundle();
            args.putInt("Selection", 2);
            fragment.setArguments(args);
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }else if (view.getId() == R.id.layoutExtraDocument) {
            Fragment fragment = new DlsSelectionFragment();
            Bundle args = new Bundle();
            args.putInt("Selection", 3);
            fragment.setArguments(args);
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

}
