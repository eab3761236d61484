/*
 * Shows the saving tips of one category as a RecyclerView checklist and saves every change. Each
 * row binds a SavingsModel's text and checked state, and tapping either the checkbox or its text
 * flips that state. The checked-change listener writes the flag back to the model, then serializes
 * the whole list with Jackson into the SavingPreferenceStore setter chosen by savingType.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.SavingsModel;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import app.prefs.SavingPreferenceStore;

/**
 * adapter implementation for the saving tips list
 *
 * in onCreateViewHolder part we create the view from a layout
 * in onBindViewHolder we set some properties such as text or checkbox check state
 */
public final class SavingListAdapter extends RecyclerView.Adapter
{

	/**
	 * Bound through ButterKnife, so the matching ViewBinding class sets both fields before
	 * onBindViewHolder uses them.
	 */
	class ViewHolderSavings extends RecyclerView.ViewHolder
	{

		@BindView(R.id.checkBox1)
		CheckBox mCheckbox;

		@BindView(R.id.textView1)
		TextView mTextView;

		public ViewHolderSavings(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


	private List<SavingsModel> items = new ArrayList<>();
	private Context context;
	private final LayoutInflater inflater;
	// 0 lighting, 1 kitchen, 2 household appliances, 3 conditioning
	private int savingType;
	private SavingPreferenceStore listener;
	private ObjectMapper mapper;

	public SavingListAdapter(List<SavingsModel> items, Context ctx,int savingType, SavingPreferenceStore listener, ObjectMapper mapper)
	{
		// The caller's list is stored by reference, so the adapter and the caller share the same
		// models; a null list fails at getItemCount.
		this.items = items;
		context = ctx;
		inflater = LayoutInflater.from(ctx);
		this.savingType = savingType;
		this.listener = listener;
		this.mapper = mapper;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position)
	{
		View view = inflater.inflate(R.layout.list_item_checkbox, viewGroup, false);
		return new ViewHolderSavings(view);
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{

		final ViewHolderSavings holder = (ViewHolderSavings) viewHolder;
		final SavingsModel model = items.get(position);

		holder.mTextView.setText(model.getText());

		holder.mTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes through setChecked so that the checkbox listener below updates the model
				// and saves. For example, tapping an unchecked row's text checks it and writes the
				// list once.
				holder.mCheckbox.setChecked(!model.isChecked());
			}
		});

		// Values outside 0 to 3 leave the checkbox background unchanged.
		switch(savingType) {
			case 3:
				holder.mCheckbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_saving_conditioning_checkbox));
				break;
			case 2:
				holder.mCheckbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_saving_household_appliance_checkbox));
				break;
			case 1:
				holder.mCheckbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_saving_kitchen_checkbox));
				break;
			case 0:
				holder.mCheckbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_saving_lighting_checkbox));
				break;
		}

		// The old listener is removed before the state is set; otherwise a recycled row would fire
		// the previous row's listener and save the wrong model.
		holder.mCheckbox.setOnCheckedChangeListener(null);
		holder.mCheckbox.setChecked(model.isChecked());
		// The tag carries the model bound now, and the listener reads it instead of capturing the
		// position.
		holder.mCheckbox.setTag(model);
		holder.mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				SavingsModel checkedModel = (SavingsModel) holder.mCheckbox.getTag();
				checkedModel.setChecked(isChecked);

				// Each toggle rewrites the whole category, not just the changed item.
				dispatchSaving(SavingListAdapter.this, savingType);
			}
		});
	}

	static int getSavingType(SavingListAdapter adapter)
	{
		return adapter.savingType;
	}

	/**
	 * Saves the whole list under the key of the saving type.
	 */
	static void dispatchSaving(SavingListAdapter adapter, int savingType)
	{
		// If serialization throws, the stack trace is printed and the setter still receives this
		// initial value.
		String strToSave = "";
		try {
			strToSave = adapter.mapper.writeValueAsString(SavingsModel.convertSimpleModel(adapter.items));
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}

		// Uses the same 0 to 3 mapping as the checkbox backgrounds; other values store nothing.
		switch(savingType) {
			case 3:
				adapter.listener.setConditioning(strToSave);
				break;
			case 2:
				adapter.listener.setHouseholdAppliance(strToSave);
				break;
			case 1:
				adapter.listener.setKitchen(strToSave);
				break;
			case 0:
				adapter.listener.setLighting(strToSave);
				break;
		}
	}
}
