/*
 * Binds the views of RevisePhoneNumNameActivity's layout to its fields by id, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root;
 * the two-argument constructor looks up each id under the given root with
 * Utils.findRequiredViewAsType, which raises an error instead of returning null when a view is
 * missing or of another type. unbind is meant to be called once: it detaches the target and nulls
 * every bound field, and a second call throws.
 */
package com.torsatra.function.ownerchild;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class RevisePhoneNumNameActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RevisePhoneNumNameActivity target;

  @UiThread
  public RevisePhoneNumNameActivity_ViewBinding(RevisePhoneNumNameActivity target) {
    // Searches the whole activity window, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevisePhoneNumNameActivity_ViewBinding(RevisePhoneNumNameActivity target,
      View source) {
    // Stored first so unbind can later reach the same activity.
    this.target = target;

    // The string argument names the field in the error raised when R.id.et_name is missing or is
    // not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.changTypeTv = Utils.findRequiredViewAsType(source, R.id.chang_type_tv, "field 'changTypeTv'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.linName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'linName'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Field names differ from ids here: lastName takes R.id.lin_lastname, and firstName below
    // takes R.id.lin_firstname.
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lin_lastname, "field 'lastName'", LinearLayout.class);
    target.etLastname = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'etLastname'", EditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.lin_firstname, "field 'firstName'", LinearLayout.class);
    target.etFirstname = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'etFirstname'", EditText.class);
    target.linEmail = Utils.findRequiredViewAsType(source, R.id.lin_email, "field 'linEmail'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.btVerification = Utils.findRequiredViewAsType(source, R.id.bt_verification, "field 'btVerification'", Button.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.linPhone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'linPhone'", LinearLayout.class);
    target.btAreaCode = Utils.findRequiredViewAsType(source, R.id.bt_area_code, "field 'btAreaCode'", Button.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    // linTerms binds to R.id.ll_terms, whose prefix differs from the other layout ids.
    target.linTerms = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'linTerms'", LinearLayout.class);
    target.customerServiceTv = Utils.findRequiredViewAsType(source, R.id.customer_service_tv, "field 'customerServiceTv'", TextView.class);
    target.customerServiceLayout = Utils.findRequiredViewAsType(source, R.id.customer_service_layout, "field 'customerServiceLayout'", LinearLayout.class);
    // btCancel is bound as a TextView, so the layout element only needs to be a TextView or a
    // subclass of it.
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", TextView.class);
    target.imgbtLastname = Utils.findRequiredViewAsType(source, R.id.imgbt_lastname, "field 'imgbtLastname'", ImageButton.class);
    target.imgbtFirstname = Utils.findRequiredViewAsType(source, R.id.imgbt_firstname, "field 'imgbtFirstname'", ImageButton.class);
    target.imgbtEmail = Utils.findRequiredViewAsType(source, R.id.imgbt_email, "field 'imgbtEmail'", ImageButton.class);
    target.imgbtName = Utils.findRequiredViewAsType(source, R.id.imgbt_name, "field 'imgbtName'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisePhoneNumNameActivity target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // Every field set in the constructor is reset to null here to release the views; a field added
    // to the constructor must also be cleared in this list.
    target.etName = null;
    target.changTypeTv = null;
    target.tvTip = null;
    target.linName = null;
    target.etPhone = null;
    target.lastName = null;
    target.etLastname = null;
    target.firstName = null;
    target.etFirstname = null;
    target.linEmail = null;
    target.etEmail = null;
    target.etVerification = null;
    target.btVerification = null;
    target.btConfirm = null;
    target.linPhone = null;
    target.btAreaCode = null;
    target.tvTerms = null;
    target.linTerms = null;
    target.customerServiceTv = null;
    target.customerServiceLayout = null;
    target.btCancel = null;
    target.imgbtLastname = null;
    target.imgbtFirstname = null;
    target.imgbtEmail = null;
    target.imgbtName = null;
  }
}
