/*
 * Binds five views of an AppointmentTimeProprietorFragment layout onto the fragment's fields by
 * resource ID, and unbinds them by nulling the same fields.
 */
package com.torsatra.function.ownerchild.ui;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.torsatra.view.ViewPagerSilder;

public final class AppointmentTimeProprietorFragment_ViewBinding implements Unbinder {
  private AppointmentTimeProprietorFragment target;

  /**
   * Each lookup is required: a missing view ID throws with the field name in the message, so the
   * layout and the fields must stay in step.
   */
  @UiThread
  public AppointmentTimeProprietorFragment_ViewBinding(AppointmentTimeProprietorFragment target,
      View source) {
    this.target = target;

    target.mTextRent = Utils.findRequiredViewAsType(source, R.id.tx_rent, "field 'mTextRent'", TextView.class);
    target.mViewRent = Utils.findRequiredView(source, R.id.view_rent, "field 'mViewRent'");
    target.mTextSale = Utils.findRequiredViewAsType(source, R.id.tx_sale, "field 'mTextSale'", TextView.class);
    target.mViewSale = Utils.findRequiredView(source, R.id.view_sale, "field 'mViewSale'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerSilder.class);
  }

  @Override
  public void unbind() {
    AppointmentTimeProprietorFragment target = this.target;
    // A second unbind throws because target is cleared first, which also drops this binder's
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextRent = null;
    target.mViewRent = null;
    target.mTextSale = null;
    target.mViewSale = null;
    target.mViewPager = null;
  }
}
