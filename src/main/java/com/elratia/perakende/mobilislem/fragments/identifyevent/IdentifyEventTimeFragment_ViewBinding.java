/*
 * Connects IdentifyEventTimeFragment's fields to views in its inflated layout when
 * ButterKnife.bind runs in onCreateView, and throws if a required id is missing or has the wrong
 * type. Continue clicks go through a debouncing listener to onBtnContinueClicked. unbind reverses
 * this: it nulls each field, detaches the click listener, then lets the base binding release its
 * own views.
 */
package com.elratia.perakende.mobilislem.fragments.identifyevent;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;
import com.elratia.perakende.mobilislem.utils.datepicker.LoopView;

public class IdentifyEventTimeFragment_ViewBinding extends BaseFragment_ViewBinding {
   private IdentifyEventTimeFragment target;
   /**
    * Kept so that unbind can detach the click listener from the same view.
    */
   private View btnContinueView;

   public IdentifyEventTimeFragment_ViewBinding(final IdentifyEventTimeFragment target, View source) {
      super(target, source);
      this.target = target;
      target.recyclerTimes = Utils.findRequiredViewAsType(source, R.id.recyclerview_times, "field 'recyclerTimes'", RecyclerView.class);
      // Looked up once and used for both the field and the click handler; the description text
      // appears in the exception if the view is missing.
      View view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onBtnContinueClicked'");
      target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
      this.btnContinueView = view;
      // Debouncing drops rapid repeat taps, on top of the fragment disabling the button itself.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onBtnContinueClicked();
         }
      });
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.startTimePicker = Utils.findRequiredViewAsType(source, R.id.loop_view_start, "field 'startTimePicker'", LoopView.class);
      target.endTimePicker = Utils.findRequiredViewAsType(source, R.id.loop_view_end, "field 'endTimePicker'", LoopView.class);
      target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", MyTextView.class);
      target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'txtEnd'", MyTextView.class);
      target.rlTimeSettings = Utils.findRequiredViewAsType(source, R.id.rl_time_settings, "field 'rlTimeSettings'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      IdentifyEventTimeFragment target = this.target;
      // A null target marks bindings that are already released, so a second unbind throws instead
      // of passing silently.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.recyclerTimes = null;
         target.btnContinue = null;
         target.progressBar = null;
         target.startTimePicker = null;
         target.endTimePicker = null;
         target.txtStart = null;
         target.txtEnd = null;
         target.rlTimeSettings = null;
         this.btnContinueView.setOnClickListener(null);
         this.btnContinueView = null;
         // The base bindings are released last, after this class's own fields.
         super.unbind();
      }
   }
}
