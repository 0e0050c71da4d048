/*
 * Links an ImageViewRecyclerViewAdapter.Holder to its item view by filling its image field, and
 * clears that field again on unbind. Unbind works only once per binding.
 */
package com.torsatra.function.houseimage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class ImageViewRecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private ImageViewRecyclerViewAdapter.Holder target;

  @UiThread
  public ImageViewRecyclerViewAdapter$Holder_ViewBinding(ImageViewRecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    // Fails at once if the source has no R.id.img or that view is not an ImageView; the quoted
    // field name appears in the error text.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewRecyclerViewAdapter.Holder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
