/*
 * Connects each bound field of ComplaintHouseActivity to its view by id, and clears the fields
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor searches any given root view. Each lookup fails if the view is missing
 * or of another type. unbind nulls every field and may be called only once.
 */
package com.torsatra.function.houseinf.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class ComplaintHouseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ComplaintHouseActivity target;

  @UiThread
  public ComplaintHouseActivity_ViewBinding(ComplaintHouseActivity target) {
    // Searches the whole window's view tree, so the layout must already be attached, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintHouseActivity_ViewBinding(ComplaintHouseActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error text, so a missing or wrongly typed view points
    // straight at the field; the sixteen lookups match the activity's @BindView fields.
    target.imgbtHouseLeased = Utils.findRequiredViewAsType(source, R.id.imgbt_house_leased, "field 'imgbtHouseLeased'", ImageButton.class);
    target.relHouseLeased = Utils.findRequiredViewAsType(source, R.id.rel_house_leased, "field 'relHouseLeased'", RelativeLayout.class);
    target.imgbtPriceFalse = Utils.findRequiredViewAsType(source, R.id.imgbt_price_false, "field 'imgbtPriceFalse'", ImageButton.class);
    target.relPriceFalse = Utils.findRequiredViewAsType(source, R.id.rel_price_false, "field 'relPriceFalse'", RelativeLayout.class);
    target.imgbtImgFalse = Utils.findRequiredViewAsType(source, R.id.imgbt_img_false, "field 'imgbtImgFalse'", ImageButton.class);
    target.relImgFalse = Utils.findRequiredViewAsType(source, R.id.rel_img_false, "field 'relImgFalse'", RelativeLayout.class);
    target.imgbtHouseInexistence = Utils.findRequiredViewAsType(source, R.id.imgbt_house_inexistence, "field 'imgbtHouseInexistence'", ImageButton.class);
    target.relHouseInexistence = Utils.findRequiredViewAsType(source, R.id.rel_house_inexistence, "field 'relHouseInexistence'", RelativeLayout.class);
    target.imgbtOther = Utils.findRequiredViewAsType(source, R.id.imgbt_other, "field 'imgbtOther'", ImageButton.class);
    target.relOther = Utils.findRequiredViewAsType(source, R.id.rel_other, "field 'relOther'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumberWords = Utils.findRequiredViewAsType(source, R.id.tv_number_words, "field 'tvNumberWords'", TextView.class);
    target.imgbtDocument1 = Utils.findRequiredViewAsType(source, R.id.imgbt_document_1, "field 'imgbtDocument1'", ImageButton.class);
    target.imgbtDocument2 = Utils.findRequiredViewAsType(source, R.id.imgbt_document_2, "field 'imgbtDocument2'", ImageButton.class);
    target.imgbtDocument3 = Utils.findRequiredViewAsType(source, R.id.imgbt_document_3, "field 'imgbtDocument3'", ImageButton.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintHouseActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means any use of these fields after unbind fails with a null
    // pointer.
    target.imgbtHouseLeased = null;
    target.relHouseLeased = null;
    target.imgbtPriceFalse = null;
    target.relPriceFalse = null;
    target.imgbtImgFalse = null;
    target.relImgFalse = null;
    target.imgbtHouseInexistence = null;
    target.relHouseInexistence = null;
    target.imgbtOther = null;
    target.relOther = null;
    target.etContent = null;
    target.tvNumberWords = null;
    target.imgbtDocument1 = null;
    target.imgbtDocument2 = null;
    target.imgbtDocument3 = null;
    target.btSubmit = null;
  }
}
