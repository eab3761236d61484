/*
 * Provides shared behaviour for fragments hosted by MainActivity. onCreate stores the host both as
 * MainActivity and as BackHandlerInterface and prepares a ProgressDialog; onViewCreated binds the
 * optional info, loading and retry views with ButterKnife; onStart tells the host it is ready. The
 * visibility and text helpers do nothing when their view is absent from the layout, and the
 * loading and retry helpers also show the surrounding info container. Subclasses can react to
 * their enter and exit animations through the listener hooks that onCreateAnimation registers.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;

public abstract class BaseFragment extends Fragment implements
        Animation.AnimationListener {

    /**
     * The four views below are optional, so layouts without them still bind, and each helper
     * checks for null first.
     */
    @BindView(R.id.viewInfoText)
    @Nullable
    TextView viewInfoText;

    @BindView(R.id.viewInfo)
    @Nullable
    public View viewInfo;

    @BindView(R.id.pbLoading)
    @Nullable
    public View pbLoading;

    @BindView(R.id.viewRetry)
    @Nullable
    public View viewRetry;

    /**
     * Set in onCreate and used in onStart, which runs later, so it is non-null there.
     */
    protected BackHandlerInterface backHandlerInterface;
    public MainActivity mActivity ;
    /**
     * Created in onCreate with the progress_text message; nothing in this class shows or dismisses
     * it.
     */
    ProgressDialog progressDialog;

    public final MainActivity getMainActivity() {
        return mActivity;
    }

    public final void setInfoText(String infoText) {
        if (viewInfoText == null) {
            return;
        }

        viewInfoText.setText(infoText);
    }

    public final void setRetryListener(View.OnClickListener retryClickListener) {
        if (viewRetry == null) {
            return;
        }

        viewRetry.setOnClickListener(retryClickListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MainActivity cast runs before the interface check, so a host that is not a
        // MainActivity fails here with a ClassCastException rather than with the message below.
        mActivity = (MainActivity)getActivity();
        if (!(getActivity() instanceof BackHandlerInterface)) {
            throw new ClassCastException(
                    "Hosting activity must implement BackHandlerInterface");
        } else {
            backHandlerInterface = (BackHandlerInterface) getActivity();
        }
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage(getString(R.string.progress_text));
    }
    @Override
    public final Animation onCreateAnimation(int transit, boolean enter,
                                             int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);

        // Loads the resource only when the superclass supplied no animation and a resource id was
        // given, since nextAnim 0 means none. Registering this fragment as the listener is what
        // makes onAnimationStart and onAnimationEnd fire.
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            anim.setAnimationListener(this);
        }

        return anim;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * By default a back press is reported as not handled; subclasses override this to return true
     * when they consume it.
     */
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Signals the host on every start, including when the fragment starts again after being
        // stopped, not just the first time.
        backHandlerInterface.onHostReady();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
    }

    public final void setInfoVisible(boolean visible) {
        if (viewInfo == null) {
            return;
        }

        if (visible) {
            viewInfo.setVisibility(View.VISIBLE);
        } else {
            viewInfo.setVisibility(View.GONE);
        }
    }

    public void setLoadingVisible(boolean visible) {

        if (pbLoading == null) {
            return;
        }

        // Shows the info container whenever this helper runs, even when hiding the loader:
        // setLoadingVisible(false) leaves viewInfo VISIBLE and only sets pbLoading to GONE.
        setInfoVisible(true);

        if (visible) {
            pbLoading.setVisibility(View.VISIBLE);
        } else {
            pbLoading.setVisibility(View.GONE);
        }
    }

    public final void setRetryVisible(boolean visible) {
        if (viewRetry == null) {
            return;
        }

        // Same rule as the loading helper: calling this with false still leaves the info container
        // visible.
        setInfoVisible(true);

        if (visible) {
            viewRetry.setVisibility(View.VISIBLE);
        } else {
            viewRetry.setVisibility(View.GONE);
        }
    }

    public final void styleButton(Button button, Boolean enabled)
    {
        // Unboxes enabled, so passing null throws NullPointerException. getActivity() must also be
        // non-null, so the fragment has to be attached.
        if (enabled == true) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }

        if (enabled == true) {
            button.setBackgroundResource(R.drawable.appointment_success_button_background);
            // Both branches use white text; only the background drawable distinguishes enabled
            // from disabled.
            button.setTextColor(this.getActivity().getResources().getColor(R.color.color_white));
        } else {
            button.setBackgroundResource(R.drawable.appointment_point_disable_button);
            button.setTextColor(this.getActivity().getResources().getColor(R.color.color_white));
        }
    }
    /**
     * Implemented by the host activity; onCreate rejects a host that lacks it.
     */
    public interface BackHandlerInterface {
        void onHostReady();
    }
}
