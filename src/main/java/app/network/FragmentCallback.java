/*
 * Ties a request's lifecycle to a BaseFragment's loading and info views. Start hides info and
 * shows loading, and finish hides loading. Both error paths hide loading, show info and pop a
 * message dialog. The constructor registers the retry listener on the fragment, and isActive
 * follows whether the fragment is still added.
 */
package app.network;

import android.content.Context;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

/**
 * Utility callback for Fragments
 */
public abstract class FragmentCallback<T> implements RequestCallback<T> {
    private final BaseFragment fragment;

    public FragmentCallback(BaseFragment fragment, View.OnClickListener retryListener) {
        this.fragment = fragment;
        fragment.setRetryListener(retryListener);
    }


    @Override
    public final boolean isActive() {
        // Returns false once the fragment is detached, so the callback then reports itself
        // inactive.
        return fragment.isAdded();
    }


    @Override
    public final void onError(Throwable th) {
        fragment.setLoadingVisible(false);
        fragment.setInfoVisible(true);
        // The context is null once the fragment is detached; the dialog is then skipped, but the
        // view toggles above still run.
        if (fragment.getContext() != null) {
            Context context = fragment.getContext();
            DialogUtils.showMessage(context, context.getString(R.string.unexpected_error), context.getString(R.string.action_close));
        }
    }


    @Override
    public final void onErrorResult(T t) {
        fragment.setLoadingVisible(false);
        fragment.setInfoVisible(true);
        // A missing context, or a result that is not a ResponseModel, falls back to onError(null),
        // which shows the generic unexpected-error message only when a context exists.
        if (fragment.getContext() == null || !(t instanceof ResponseModel)) {
            onError(null);
            return;
        }
        Context context = fragment.getContext();
        DialogUtils.showMessage(context, ((ResponseModel) t).getErrorMessage(), context.getString(R.string.action_close));
    }


    @Override
    public void onRequestStart() {
        fragment.setInfoVisible(false);
        fragment.setLoadingVisible(true);
    }


    @Override
    public final void onRequestFinish() {
        fragment.setLoadingVisible(false);
    }
}
