/*
 * Binds the survey wizard fragment's progress bar, progress text, pager, disclaimer container and
 * text, and two navigation buttons from the inflated source view into the fragment's fields. It
 * also wires the next and previous buttons to the fragment's onNext and onPrev through debouncing
 * click listeners. The superclass binding runs first. unbind reverses the work once: it clears the
 * fields and listeners, then hands off to the superclass.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AnketWizardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AnketWizardFragment target;

  /**
   * Kept so unbind can detach the click listener from the same button view it was set on.
   */
  private View viewNext;

  private View viewPrevious;

  @UiThread
  public AnketWizardFragment_ViewBinding(final AnketWizardFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProgressText'", AppCompatTextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mDisclamer = Utils.findRequiredViewAsType(source, R.id.disclamer_container, "field 'mDisclamer'", LinearLayout.class);
    target.mDisclamerTextBox = Utils.findRequiredViewAsType(source, R.id.disclamer_textbox, "field 'mDisclamerTextBox'", MyTextView.class);
    // Looked up as a plain View first so one instance can be cast into the field and also receive
    // the listener. The description string names the field and method in the failure if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mButtonNext' and method 'onNext'");
    target.mButtonNext = Utils.castView(view, R.id.btn_next, "field 'mButtonNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new NextClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mButtonPrevious' and method 'onPrev'");
    target.mButtonPrevious = Utils.castView(view, R.id.btn_previous, "field 'mButtonPrevious'", Button.class);
    viewPrevious = view;
    view.setOnClickListener(new PreviousClickListener(target));
  }

  @Override
  public final void unbind() {
    AnketWizardFragment target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mProgressText = null;
    target.mViewPager = null;
    target.mDisclamer = null;
    target.mDisclamerTextBox = null;
    target.mButtonNext = null;
    target.mButtonPrevious = null;

    // Removing the listeners stops the button views from holding the fragment through
    // NextClickListener and PreviousClickListener after unbind.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;

    super.unbind();
  }
}
