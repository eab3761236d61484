/*
 * Base for full-screen dialogs whose layout is chosen by the subclass. The constructor sets the
 * content, binds views, turns off cancel on outside taps and sizes the window to fill the screen.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;

public abstract class LayoutDialog extends Dialog {

	public abstract int getLayoutId();

	public LayoutDialog(@NonNull Context context) {
		super(context, R.style.MainDialog);

		// getLayoutId runs inside the superclass constructor, before subclass field initializers,
		// so it must return a value that does not depend on subclass fields.
		setContentView(getLayoutId());
		ButterKnife.bind(this);

		setCanceledOnTouchOutside(false);

		final Window window = getWindow();

		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

		window.setGravity(Gravity.CENTER);

	}
}
