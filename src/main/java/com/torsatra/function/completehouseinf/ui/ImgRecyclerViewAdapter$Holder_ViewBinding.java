/*
 * Binds the one delete-image button of an ImgRecyclerViewAdapter.Holder row by resource id, and
 * clears it in unbind(). A repeated unbind() throws because the target is already null.
 */
package com.torsatra.function.completehouseinf.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.torsatra.view.MyDelImageButton;

public class ImgRecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private ImgRecyclerViewAdapter.Holder target;

  @UiThread
  public ImgRecyclerViewAdapter$Holder_ViewBinding(ImgRecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or it is not a MyDelImageButton.
    target.myDelImageButton = Utils.findRequiredViewAsType(source, R.id.my_del_img_view, "field 'myDelImageButton'", MyDelImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgRecyclerViewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDelImageButton = null;
  }
}
