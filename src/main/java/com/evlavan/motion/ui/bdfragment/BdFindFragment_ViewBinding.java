/*
 * ButterKnife binding: the constructor finds the reRight view in the inflated layout and assigns
 * it to parentLayout, and unbind clears it again.
 */
package com.evlavan.motion.ui.bdfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavan.motion.R;

public class BdFindFragment_ViewBinding implements Unbinder {
  private BdFindFragment target;

  @UiThread
  public BdFindFragment_ViewBinding(BdFindFragment target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.reRight, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BdFindFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
  }
}
