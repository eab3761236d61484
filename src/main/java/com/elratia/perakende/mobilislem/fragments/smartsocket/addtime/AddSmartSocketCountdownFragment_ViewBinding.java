/*
 * Connects the countdown fragment's fields and click handlers to views in its inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id and assigns it to the
 * target. Both buttons forward clicks to the fragment's handlers through debouncing listeners. The
 * two button views are kept so their listeners can be removed later.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket.addtime;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.elratia.perakende.mobilislem.utils.datepicker.LoopView;

public class AddSmartSocketCountdownFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null, so a second unbind throws.
   */
  private AddSmartSocketCountdownFragment target;

  private View btnOnOffView;
  private View btnContinueView;

  @UiThread
  public AddSmartSocketCountdownFragment_ViewBinding(final AddSmartSocketCountdownFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.loopViewHour = Utils.findRequiredViewAsType(source, R.id.loop_view_hour, "field 'loopViewHour'", LoopView.class);
    target.loopViewMinute = Utils.findRequiredViewAsType(source, R.id.loop_view_minute, "field 'loopViewMinute'", LoopView.class);
    // Looked up as a plain View first, so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_on_off, "field 'btnOnOff' and method 'onBtnOnOffClicked'");
    target.btnOnOff = Utils.castView(view, R.id.btn_on_off, "field 'btnOnOff'", ImageButton.class);
    btnOnOffView = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, which
    // limits double taps on the toggle and submit buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOnOffClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onBtnContinueClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnContinueClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddSmartSocketCountdownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loopViewHour = null;
    target.loopViewMinute = null;
    target.btnOnOff = null;
    target.btnContinue = null;
    target.progressBar = null;

    // Listeners are cleared so the views no longer reference the fragment.
    btnOnOffView.setOnClickListener(null);
    btnOnOffView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
