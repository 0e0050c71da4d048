/*
 * Connects CompleteClientInfActivity to the client-information form views. The constructor finds
 * each required view under a root view and stores it in the matching activity field: the text
 * fields, the two LinearLayout sections, the three scan lists with their labels, and the commit
 * button. unbind() later clears those fields and the stored target. Views must be bound before the
 * activity reads any of these fields, and unbind may run only once per binding.
 */
package com.torsatra.function.signcontract.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class CompleteClientInfActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind(); null means the bindings are already
   * cleared.
   */
  private CompleteClientInfActivity target;

  @UiThread
  public CompleteClientInfActivity_ViewBinding(CompleteClientInfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteClientInfActivity_ViewBinding(CompleteClientInfActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the exception that ButterKnife throws when the id is
    // missing or the view is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNationality = Utils.findRequiredViewAsType(source, R.id.et_nationality, "field 'etNationality'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etPassportNumber = Utils.findRequiredViewAsType(source, R.id.et_passport_number, "field 'etPassportNumber'", EditText.class);
    target.linSell = Utils.findRequiredViewAsType(source, R.id.lin_sell, "field 'linSell'", LinearLayout.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    // These three RecyclerViews are only found and assigned here; no adapter or layout manager is
    // set on them.
    target.recyPassportScan = Utils.findRequiredViewAsType(source, R.id.recy_passport_scan, "field 'recyPassportScan'", RecyclerView.class);
    target.recyVisaScanning = Utils.findRequiredViewAsType(source, R.id.recy_visa_scanning, "field 'recyVisaScanning'", RecyclerView.class);
    target.recyEidScanning = Utils.findRequiredViewAsType(source, R.id.recy_eid_scanning, "field 'recyEidScanning'", RecyclerView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
    target.tvPassportScan = Utils.findRequiredViewAsType(source, R.id.tv_passport_scan, "field 'tvPassportScan'", TextView.class);
    target.tvVisaScanning = Utils.findRequiredViewAsType(source, R.id.tv_visa_scanning, "field 'tvVisaScanning'", TextView.class);
    target.tvEidScanning = Utils.findRequiredViewAsType(source, R.id.tv_eid_scanning, "field 'tvEidScanning'", TextView.class);
    target.linEid = Utils.findRequiredViewAsType(source, R.id.lin_eid, "field 'linEid'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", EditText.class);
    target.etTrnNo = Utils.findRequiredViewAsType(source, R.id.et_trn_no, "field 'etTrnNo'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so the fields can still be cleared after the member is
    // set to null.
    CompleteClientInfActivity target = this.target;
    // A second unbind() on the same binding fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references into the view hierarchy. After
    // this, code that reads these fields must expect null.
    target.tvTitle = null;
    target.etName = null;
    target.etNationality = null;
    target.etIdCard = null;
    target.etPassportNumber = null;
    target.linSell = null;
    target.etTel = null;
    target.etMail = null;
    target.recyPassportScan = null;
    target.recyVisaScanning = null;
    target.recyEidScanning = null;
    target.btCommit = null;
    target.tvPassportScan = null;
    target.tvVisaScanning = null;
    target.tvEidScanning = null;
    target.linEid = null;
    target.etAddress = null;
    target.etPostcode = null;
    target.etTrnNo = null;
    target.etDescription = null;
  }
}
