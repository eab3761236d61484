/*
 * Binds the survey form's views for ButterKnife. The constructor looks up each view by id, stores
 * it in the fragment's fields and wires the send button, and unbind undoes all of that.
 * ButterKnife.bind in SurveyFormFragment.onCreateView builds this class, so the fields are set
 * before onActivityCreated uses them. findRequiredView and findRequiredViewAsType throw when an id
 * is missing or the view has the wrong type, so the layout must contain every id looked up here.
 */
package com.elratia.perakende.mobilislem.fragments.survey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SurveyFormFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Cleared by unbind; a null target means the binding was already released.
     */
    private SurveyFormFragment target;
    /**
     * Kept so unbind can remove its click listener.
     */
    private View sendButton;

    @UiThread
    public SurveyFormFragment_ViewBinding(SurveyFormFragment target, View source) {
        super(target, source);
        this.target = target;
        target.spBuildingType = Utils.findRequiredViewAsType(source, R.id.spBuildingType,
                "field 'spBuildingType'", Spinner.class);
        target.spHomeType = Utils.findRequiredViewAsType(source, R.id.spHomeType,
                "field 'spHomeType'", Spinner.class);
        target.spRoomCount = Utils.findRequiredViewAsType(source, R.id.spRoomCount,
                "field 'spRoomCount'", Spinner.class);
        // The result is discarded. This lookup only makes binding fail when the layout lacks
        // viewRoomCount.
        Utils.findRequiredView(source, R.id.viewRoomCount, "field 'viewRoomCount'");
        target.viewRoomCountWrapper = Utils.findRequiredView(
                source, R.id.viewRoomCountTypeWrapper, "field 'viewRoomCountWrapper'"
        );
        target.spLivingCount = Utils.findRequiredViewAsType(source, R.id.spLivingCount,
                "field 'spLivingCount'", Spinner.class);
        target.spBuildingSize = Utils.findRequiredViewAsType(source, R.id.spBuildingSize,
                "field 'spBuildingSize'", Spinner.class);
        target.tvPeopleLiving = Utils.findRequiredViewAsType(source, R.id.tvPeopleLiving,
                "field 'tvPeopleLiving'", TextView.class);
        target.tvBuildingSizeType = Utils.findRequiredViewAsType(source, R.id.tvBuildingSizeType,
                "field 'tvBuildingSizeType'", TextView.class);
        target.tvHomeType = Utils.findRequiredViewAsType(source, R.id.tvHomeType,
                "field 'tvHomeType'", TextView.class);
        target.viewElectricDevice = Utils.findRequiredViewAsType(source, R.id.viewElectricDevice,
                "field 'viewElectricDevice'", LinearLayout.class);
        target.viewHeatingType = Utils.findRequiredViewAsType(source, R.id.viewHeatingType,
                "field 'viewHeatingType'", LinearLayout.class);
        target.viewCheckBoxWrapperForElectricDevices = Utils.findRequiredViewAsType(
                source, R.id.viewCheckBoxWrapperForElectricDevices,
                "field 'viewCheckBoxWrapperForElectricDevices'", LinearLayout.class
        );
        target.viewCheckBoxWrapperForHeating = Utils.findRequiredViewAsType(
                source, R.id.viewCheckBoxWrapperForHeating,
                "field 'viewCheckBoxWrapperForHeating'", LinearLayout.class
        );
        // The description text names clickSaveSurvey in the error thrown when btnSend is missing.
        this.sendButton = Utils.findRequiredView(source, R.id.btnSend, "method 'clickSaveSurvey'");
        // Clicks go through a debouncing listener, so taps arriving before the main thread has
        // handled the first one are dropped instead of calling clickSaveSurvey again.
        this.sendButton.setOnClickListener(new SaveSurveyClick(target));
    }

    @Override
    public void unbind() {
        // A second unbind throws. The first one nulls every field set in the constructor, so the
        // fragment keeps no references to the released views.
        SurveyFormFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.spBuildingType = null;
            target.spHomeType = null;
            target.spRoomCount = null;
            target.viewRoomCountWrapper = null;
            target.spLivingCount = null;
            target.spBuildingSize = null;
            target.tvPeopleLiving = null;
            target.tvBuildingSizeType = null;
            target.tvHomeType = null;
            target.viewElectricDevice = null;
            target.viewHeatingType = null;
            target.viewCheckBoxWrapperForElectricDevices = null;
            target.viewCheckBoxWrapperForHeating = null;
            // The listener is removed before the reference is dropped, so the button no longer
            // refers back to the fragment.
            this.sendButton.setOnClickListener(null);
            this.sendButton = null;
            super.unbind();
        }
    }

    /**
     * Forwards the debounced click to the fragment's send handler.
     */
    static final class SaveSurveyClick extends DebouncingOnClickListener {
        final SurveyFormFragment target;

        SaveSurveyClick(SurveyFormFragment target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.clickSaveSurvey();
        }
    }
}
