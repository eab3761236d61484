/*
 * Connects SavingInitialFragment's annotated fields and click handlers to the inflated layout, and
 * undoes that in unbind. The constructor looks up each required view by id, assigns the four
 * images and the label to the fragment, and attaches one debouncing listener to each clickable
 * view. The continue button gets a listener but no field. References to the clickable views are
 * kept so that unbind can detach their listeners, and the target reference also guards against
 * unbinding twice.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SavingInitialFragment_ViewBinding extends BaseFragment_ViewBinding
{
    private SavingInitialFragment target;

    /**
     * Kept only so that unbind can remove the listener set on this view.
     */
    private View viewEnviroment;

    private View viewFamily;

    private View viewMySelf;

    private View viewFuture;

    private View viewContinue;

    @UiThread
    public SavingInitialFragment_ViewBinding(final SavingInitialFragment target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView throws if the layout lacks the id, and its message names the field and
        // method given here.
        view = Utils.findRequiredView(source, R.id.ivSavingForEnviroment, "field 'ivSavingForEnviroment' and method 'clickSaving'");
        target.ivSavingForEnviroment = Utils.castView(view, R.id.ivSavingForEnviroment, "field 'ivSavingForEnviroment'", ImageView.class);
        this.viewEnviroment = view;
        view.setOnClickListener(new EnviromentClickListener(target));
        view = Utils.findRequiredView(source, R.id.ivSavingForFamily, "field 'ivSavingForFamily' and method 'clickSaving'");
        target.ivSavingForFamily = Utils.castView(view, R.id.ivSavingForFamily, "field 'ivSavingForFamily'", ImageView.class);
        this.viewFamily = view;
        view.setOnClickListener(new FamilyClickListener(target));
        view = Utils.findRequiredView(source, R.id.ivSavingForMySelf, "field 'ivSavingForMySelf' and method 'clickSaving'");
        target.ivSavingForMySelf = Utils.castView(view, R.id.ivSavingForMySelf, "field 'ivSavingForMySelf'", ImageView.class);
        this.viewMySelf = view;
        view.setOnClickListener(new MySelfClickListener(target));
        view = Utils.findRequiredView(source, R.id.ivSavingForFuture, "field 'ivSavingForFuture' and method 'clickSaving'");
        target.ivSavingForFuture = Utils.castView(view, R.id.ivSavingForFuture, "field 'ivSavingForFuture'", ImageView.class);
        this.viewFuture = view;
        view.setOnClickListener(new FutureClickListener(target));
        // The label has no click handler, so only the typed lookup is needed and no view reference
        // is kept.
        target.tvSelectedMotiviation = Utils.findRequiredViewAsType(source, R.id.tvSelectedMotiviation, "field 'tvSelectedMotiviation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnContinueMotivation, "method 'clickContinue'");
        this.viewContinue = view;
        view.setOnClickListener(new ContinueClickListener(target));
    }

    @Override
    public void unbind() {
        SavingInitialFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind call hit the exception above.
        this.target = null;
        target.ivSavingForEnviroment = null;
        target.ivSavingForFamily = null;
        target.ivSavingForMySelf = null;
        target.ivSavingForFuture = null;
        target.tvSelectedMotiviation = null;
        // Listeners are removed so that these views no longer hold the fragment through them.
        this.viewEnviroment.setOnClickListener(null);
        this.viewEnviroment = null;
        this.viewFamily.setOnClickListener(null);
        this.viewFamily = null;
        this.viewMySelf.setOnClickListener(null);
        this.viewMySelf = null;
        this.viewFuture.setOnClickListener(null);
        this.viewFuture = null;
        this.viewContinue.setOnClickListener(null);
        this.viewContinue = null;
        super.unbind();
    }
}
