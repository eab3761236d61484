/*
 * Sizes a progress bar to a percentage of its parent's width and sets its colour drawable, with a
 * floor of one tenth of the parent. For a 400 px parent, 35% gives 140 px and 5% gives 20 px,
 * which is raised to 40 px; values above 100 are not capped.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

final class ProgressBarWidthRunnable implements Runnable {
  final RelativeLayout layout;

  final int progressPercent;

  final int backgroundRes;

  ProgressBarWidthRunnable(RelativeLayout layout, int progressPercent, int backgroundRes) {
    this.layout = layout;
    this.progressPercent = progressPercent;
    this.backgroundRes = backgroundRes;
  }

  @Override
  public void run() {
    float parentWidth = ((View) layout.getParent()).getWidth();
    // the bar never gets narrower than a tenth of its parent
    final float myWidth = Math.max((progressPercent * parentWidth) / 100, parentWidth * 0.1f);
    // The cast requires the bar's parent to be a FrameLayout, otherwise this throws
    // ClassCastException.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
    params.width = (int) myWidth;

    layout.setLayoutParams(params);
    layout.setBackgroundResource(backgroundRes);
  }
}
