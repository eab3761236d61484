/*
 * Address-level task that fills the spinners of an OutagesOnOtherLocationFragment. onResult
 * switches on the task's level. For City it fills mIlSpinner and attaches an
 * OtherLocationSelectionListener. For County it fills mIlceSpinner and attaches an
 * OtherLocationRegionListener. Both listeners receive this task, and isActive follows whether the
 * fragment is still added.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;

import java.util.List;

import app.adapters.LocationAdapter;
import app.network.AddressLevelTask;

final class OtherLocationSpinnerCallback extends AddressLevelTask
{
	final OutagesOnOtherLocationFragment fragment;
	OtherLocationSpinnerCallback(OutagesOnOtherLocationFragment _fragment, FragmentActivity context, AddressLevel level) {
		super(context, level);
		this.fragment = _fragment;
	}

	@Override
	public boolean isActive() {
		return fragment.isAdded();
	}

	@Override
	public void onResult(Object result) {
		ResponseModel responseModel = (ResponseModel) result;
		// Any level other than City or County matches no case and leaves both spinners untouched.
		switch(getLevel())
		{
			case City:
				List<TRLocationModel> cities = (List<TRLocationModel>)((ResultModel)responseModel.getResult()).getResultObject();
				// A prompt entry with id -1 is inserted at position 0, so the first real city sits
				// at index 1. The response list is changed in place and must support add.
				cities.add(0, new TRLocationModel("-1", fragment.getString(R.string.prompt_choose_city)));
				LocationAdapter adapter2 = new LocationAdapter(getContext(), cities);
				fragment.mIlSpinner.setAdapter(adapter2);
				fragment.mIlSpinner.setOnItemSelectedListener( new OtherLocationSelectionListener(this));
				break;
			case County:
				List<TRLocationModel> counties = (List<TRLocationModel>)((ResultModel)responseModel.getResult()).getResultObject();
				// The district prompt takes position 0 in the same way, shifting every county up
				// by one index.
				counties.add(0, new TRLocationModel("-1", fragment.getString(R.string.prompt_choose_district)));
				LocationAdapter adapter3 = new LocationAdapter(getContext(), counties);
				fragment.mIlceSpinner.setAdapter(adapter3);
				fragment.mIlceSpinner.setOnItemSelectedListener( new OtherLocationRegionListener(this));
				break;
		}
	}
}
