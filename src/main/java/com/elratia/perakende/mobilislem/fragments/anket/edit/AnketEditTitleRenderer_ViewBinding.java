/*
 * Fills AnketEditTitleRenderer's two text views from a header view by id and clears them on
 * unbind. A missing or wrongly typed view makes the constructor fail, and a second unbind throws
 * IllegalStateException.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class AnketEditTitleRenderer_ViewBinding implements Unbinder
{
	private AnketEditTitleRenderer target;
	
	@UiThread
	public AnketEditTitleRenderer_ViewBinding(final AnketEditTitleRenderer target, final View source)
	{
		this.target = target;
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", AppCompatTextView.class);
		target.txtIndex = Utils.findRequiredViewAsType(source, R.id.index, "field 'txtIndex'", AppCompatTextView.class);
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		AnketEditTitleRenderer target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so the null check above catches any later unbind call.
		this.target = null;
		target.txtTitle = null;
		target.txtIndex = null;
	}
}
