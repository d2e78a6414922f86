/*
 * ButterKnife binding: the constructor looks up viewpager as a TextView and reRight as a
 * RelativeLayout and assigns them to the fragment; unbind nulls both.
 */
package com.evlavan.motion.ui.bdfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavan.motion.R;

public class BdVideoFragment_ViewBinding implements Unbinder {
  private BdVideoFragment target;

  @UiThread
  public BdVideoFragment_ViewBinding(BdVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'tvTitle'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.reRight, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BdVideoFragment target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.parentLayout = null;
  }
}
