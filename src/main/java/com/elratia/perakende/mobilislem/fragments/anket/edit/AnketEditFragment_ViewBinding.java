/*
 * Binds AnketEditFragment's views from its inflated layout, wires the update button, and clears
 * those bindings on unbind. The constructor looks up each required view by id and fails when one
 * is missing or has the wrong type. It attaches an UpdateClickListener to the button. unbind nulls
 * the fragment's view fields, detaches the listener, and then lets the base class clear its own
 * bindings; a second call throws.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public class AnketEditFragment_ViewBinding extends BaseFragment_ViewBinding {
	private AnketEditFragment target;
	
	private View updateButtonView;
	
	@UiThread
	public AnketEditFragment_ViewBinding(final AnketEditFragment target, final View source)
	{
		super(target, source);
		this.target = target;
		target.llQuestionContainer = Utils.findRequiredViewAsType(source, R.id.questions_contianer, "field 'llQuestionContainer'", LinearLayout.class);
		View view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'update'");
		// The cast's result is dropped; the call only checks that the view is a Button, since the
		// fragment has no field for it.
		Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
		// Kept so unbind can remove the click listener afterwards.
		updateButtonView = view;
		view.setOnClickListener(new UpdateClickListener(target));
		target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'mErrorLayout'", ExpandableRelativeLayout.class);
		target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", AppCompatTextView.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
	}
	
	@Override
	public void unbind()
	{
		AnketEditFragment target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields so the check above rejects any repeated unbind.
		this.target = null;
		target.llQuestionContainer = null;
		target.mErrorLayout = null;
		target.mErrorText = null;
		target.mScrollView = null;
		updateButtonView.setOnClickListener(null);
		updateButtonView = null;
		super.unbind();
	}
}
