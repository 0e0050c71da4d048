/*
 * Looks up every view field that SignedContractActivity reads by resource id in a given view tree
 * and writes each one into the activity, and unbind later sets the same 79 fields back to null.
 * The one-argument constructor searches the window decor view, so the activity's layout must
 * already be attached when it runs. The fields form a group of ids without a suffix, a large group
 * ending in _sell, an agent group ending in _buyer and three icon views. All of them must exist in
 * the one inflated layout. Unbinding works once, and a second call throws.
 */
package com.torsatra.function.signcontract.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class SignedContractActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live, and null marks them cleared, which is the state
   * unbind checks before doing any work.
   */
  private SignedContractActivity target;

  @UiThread
  public SignedContractActivity_ViewBinding(SignedContractActivity target) {
    // Delegates with the decor view as the search root, so ids anywhere in the window's hierarchy
    // are found, provided they are attached at call time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedContractActivity_ViewBinding(SignedContractActivity target, View source) {
    // target is stored before any lookup, so a throwing lookup leaves this object pointing at the
    // activity and keeps the fields assigned so far. For example, a layout without
    // R.id.tv_location would leave tvBuildingName set and every field from tvLocation onward
    // untouched.
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted string is the field description used in that error. These first ids carry no _sell or
    // _buyer suffix.
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvPropertySize = Utils.findRequiredViewAsType(source, R.id.tv_property_size, "field 'tvPropertySize'", TextView.class);
    target.tvPropertyType = Utils.findRequiredViewAsType(source, R.id.tv_property_type, "field 'tvPropertyType'", TextView.class);
    target.tvPropertyNo = Utils.findRequiredViewAsType(source, R.id.tv_property_no, "field 'tvPropertyNo'", TextView.class);
    target.tvContractPeriodTo = Utils.findRequiredViewAsType(source, R.id.tv_contract_period_to, "field 'tvContractPeriodTo'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvAnnualRent = Utils.findRequiredViewAsType(source, R.id.tv_annual_rent, "field 'tvAnnualRent'", TextView.class);
    target.tvSecurityDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_security_deposit_amount, "field 'tvSecurityDepositAmount'", TextView.class);
    target.tvModeOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_mode_of_payment, "field 'tvModeOfPayment'", TextView.class);
    // Both supplementary-terms containers are requested as LinearLayout, so the layout must
    // declare a LinearLayout or a subclass under that id, and a FrameLayout with the same id would
    // fail the type check.
    target.linSupplementaryTerms = Utils.findRequiredViewAsType(source, R.id.lin_supplementary_terms, "field 'linSupplementaryTerms'", LinearLayout.class);
    // linRentRoot and linSellRoot, the latter bound further down, are separate containers. A view
    // hidden with GONE is still found by id, so both sections must be in the layout whatever their
    // visibility.
    target.linRentRoot = Utils.findRequiredViewAsType(source, R.id.lin_rent_root, "field 'linRentRoot'", LinearLayout.class);
    // The class check accepts subclasses, so an ImageButton under this id passes because it
    // extends ImageView, while a plain View fails.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // From here most ids end in _sell, and the fields follow the id in camel case, so
    // tv_property_status_sell becomes tvPropertyStatusSell. Renaming an id therefore means
    // changing both the R.id reference and the field line.
    target.tvPropertyStatusSell = Utils.findRequiredViewAsType(source, R.id.tv_property_status_sell, "field 'tvPropertyStatusSell'", TextView.class);
    target.tvPlotNumberSell = Utils.findRequiredViewAsType(source, R.id.tv_plot_number_sell, "field 'tvPlotNumberSell'", TextView.class);
    target.tvTypeOfAreaSell = Utils.findRequiredViewAsType(source, R.id.tv_type_of_area_sell, "field 'tvTypeOfAreaSell'", TextView.class);
    // The id is matched exactly as written, including the capital N, because resource names are
    // case-sensitive. If the layout changes the case, this R.id constant no longer exists and the
    // build fails here.
    target.tvTitleDeedNumberSell = Utils.findRequiredViewAsType(source, R.id.tv_title_deed_Number_sell, "field 'tvTitleDeedNumberSell'", TextView.class);
    target.tvLocationSell = Utils.findRequiredViewAsType(source, R.id.tv_location_sell, "field 'tvLocationSell'", TextView.class);
    target.tvPropertyNumbeSell = Utils.findRequiredViewAsType(source, R.id.tv_property_numbe_sell, "field 'tvPropertyNumbeSell'", TextView.class);
    target.tvTypeOfPropertySell = Utils.findRequiredViewAsType(source, R.id.tv_type_of_property_sell, "field 'tvTypeOfPropertySell'", TextView.class);
    target.tvProjectNameSell = Utils.findRequiredViewAsType(source, R.id.tv_project_name_sell, "field 'tvProjectNameSell'", TextView.class);
    target.tvAreaSell = Utils.findRequiredViewAsType(source, R.id.tv_area_sell, "field 'tvAreaSell'", TextView.class);
    target.tvMasterDeveloperNameSell = Utils.findRequiredViewAsType(source, R.id.tv_master_developer_name_sell, "field 'tvMasterDeveloperNameSell'", TextView.class);
    target.tvPresentUseSell = Utils.findRequiredViewAsType(source, R.id.tv_present_use_sell, "field 'tvPresentUseSell'", TextView.class);
    target.tvCommunityNumberSell = Utils.findRequiredViewAsType(source, R.id.tv_community_number_sell, "field 'tvCommunityNumberSell'", TextView.class);
    target.tvAdditionalInformationSell = Utils.findRequiredViewAsType(source, R.id.tv_additional_information_sell, "field 'tvAdditionalInformationSell'", TextView.class);
    target.tvTypeOfSaleSell = Utils.findRequiredViewAsType(source, R.id.tv_type_of_sale_sell, "field 'tvTypeOfSaleSell'", TextView.class);
    target.tvNocFromDeveloperSell = Utils.findRequiredViewAsType(source, R.id.tv_noc_from_developer_sell, "field 'tvNocFromDeveloperSell'", TextView.class);
    target.tvSellPriceSell = Utils.findRequiredViewAsType(source, R.id.tv_sell_price_sell, "field 'tvSellPriceSell'", TextView.class);
    target.tvSellerAgentCommissionSell = Utils.findRequiredViewAsType(source, R.id.tv_seller_agent_commission_sell, "field 'tvSellerAgentCommissionSell'", TextView.class);
    target.tvBuyerAgentCommissionSell = Utils.findRequiredViewAsType(source, R.id.tv_buyer_agent_commission_sell, "field 'tvBuyerAgentCommissionSell'", TextView.class);
    target.tvTermsConditionsSell = Utils.findRequiredViewAsType(source, R.id.tv_terms_conditions_sell, "field 'tvTermsConditionsSell'", TextView.class);
    target.linSupplementaryTermsSell = Utils.findRequiredViewAsType(source, R.id.lin_supplementary_terms_sell, "field 'linSupplementaryTermsSell'", LinearLayout.class);
    target.linSellRoot = Utils.findRequiredViewAsType(source, R.id.lin_sell_root, "field 'linSellRoot'", LinearLayout.class);
    // This class only assigns the two buttons to fields and attaches no listeners to them.
    target.btContactCustomerService = Utils.findRequiredViewAsType(source, R.id.bt_contact_customer_service, "field 'btContactCustomerService'", Button.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    // These five ids use a text_ prefix rather than tv_, while the fields keep the tv prefix, so
    // searching the layout for the field's id pattern will not find them.
    target.tvListedPriceSell = Utils.findRequiredViewAsType(source, R.id.text_listed_price_sell, "field 'tvListedPriceSell'", TextView.class);
    target.tvOriginalPriceSell = Utils.findRequiredViewAsType(source, R.id.text_original_price_sell, "field 'tvOriginalPriceSell'", TextView.class);
    target.tvPaidAmountSell = Utils.findRequiredViewAsType(source, R.id.text_paid_amount_sell, "field 'tvPaidAmountSell'", TextView.class);
    target.tvServiceChargeSell = Utils.findRequiredViewAsType(source, R.id.text_service_charge_sell, "field 'tvServiceChargeSell'", TextView.class);
    target.tvBalanceAmountSell = Utils.findRequiredViewAsType(source, R.id.text_balance_amount_sell, "field 'tvBalanceAmountSell'", TextView.class);
    // Eleven agent details with a _sell suffix run from office name to mobile, and the same eleven
    // appear next with a _buyer suffix in the same order.
    target.tvOfficeNameSell = Utils.findRequiredViewAsType(source, R.id.tv_office_name_sell, "field 'tvOfficeNameSell'", TextView.class);
    target.tvLicenseAuthoritySell = Utils.findRequiredViewAsType(source, R.id.tv_license_authority_sell, "field 'tvLicenseAuthoritySell'", TextView.class);
    target.tvOrnSell = Utils.findRequiredViewAsType(source, R.id.tv_orn_sell, "field 'tvOrnSell'", TextView.class);
    target.tvLicenseNumberSell = Utils.findRequiredViewAsType(source, R.id.tv_license_number_sell, "field 'tvLicenseNumberSell'", TextView.class);
    target.tvFaxSell = Utils.findRequiredViewAsType(source, R.id.tv_fax_sell, "field 'tvFaxSell'", TextView.class);
    target.tvPhoneSell = Utils.findRequiredViewAsType(source, R.id.tv_phone_sell, "field 'tvPhoneSell'", TextView.class);
    target.tvAddressSell = Utils.findRequiredViewAsType(source, R.id.tv_address_sell, "field 'tvAddressSell'", TextView.class);
    target.tvEmailSell = Utils.findRequiredViewAsType(source, R.id.tv_email_sell, "field 'tvEmailSell'", TextView.class);
    target.tvAgentNameSell = Utils.findRequiredViewAsType(source, R.id.tv_agent_name_sell, "field 'tvAgentNameSell'", TextView.class);
    target.tvBrnSell = Utils.findRequiredViewAsType(source, R.id.tv_brn_sell, "field 'tvBrnSell'", TextView.class);
    target.tvMobileSell = Utils.findRequiredViewAsType(source, R.id.tv_mobile_sell, "field 'tvMobileSell'", TextView.class);
    // The buyer group mirrors the seller lookups field for field, so a new detail for both sides
    // needs a line in each group here and another pair in unbind.
    target.tvOfficeNameBuyer = Utils.findRequiredViewAsType(source, R.id.tv_office_name_buyer, "field 'tvOfficeNameBuyer'", TextView.class);
    target.tvLicenseAuthorityBuyer = Utils.findRequiredViewAsType(source, R.id.tv_license_authority_buyer, "field 'tvLicenseAuthorityBuyer'", TextView.class);
    target.tvOrnBuyer = Utils.findRequiredViewAsType(source, R.id.tv_orn_buyer, "field 'tvOrnBuyer'", TextView.class);
    target.tvLicenseNumberBuyer = Utils.findRequiredViewAsType(source, R.id.tv_license_number_buyer, "field 'tvLicenseNumberBuyer'", TextView.class);
    target.tvFaxBuyer = Utils.findRequiredViewAsType(source, R.id.tv_fax_buyer, "field 'tvFaxBuyer'", TextView.class);
    target.tvPhoneBuyer = Utils.findRequiredViewAsType(source, R.id.tv_phone_buyer, "field 'tvPhoneBuyer'", TextView.class);
    target.tvAddressBuyer = Utils.findRequiredViewAsType(source, R.id.tv_address_buyer, "field 'tvAddressBuyer'", TextView.class);
    target.tvEmailBuyer = Utils.findRequiredViewAsType(source, R.id.tv_email_buyer, "field 'tvEmailBuyer'", TextView.class);
    target.tvAgentNameBuyer = Utils.findRequiredViewAsType(source, R.id.tv_agent_name_buyer, "field 'tvAgentNameBuyer'", TextView.class);
    target.tvBrnBuyer = Utils.findRequiredViewAsType(source, R.id.tv_brn_buyer, "field 'tvBrnBuyer'", TextView.class);
    target.tvMobileBuyer = Utils.findRequiredViewAsType(source, R.id.tv_mobile_buyer, "field 'tvMobileBuyer'", TextView.class);
    target.tvMortgageeSell = Utils.findRequiredViewAsType(source, R.id.tv_mortgagee_sell, "field 'tvMortgageeSell'", TextView.class);
    target.tvMortgageAmountSell = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_amount_sell, "field 'tvMortgageAmountSell'", TextView.class);
    // tvPaidAmountSell2 binds tv_paid_amount_sell2, while tvPaidAmountSell binds
    // text_paid_amount_sell above. A view carries one id, so the two fields refer to different
    // views.
    target.tvPaidAmountSell2 = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount_sell2, "field 'tvPaidAmountSell2'", TextView.class);
    target.tvMortgagePeriodFromSell = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_period_from_sell, "field 'tvMortgagePeriodFromSell'", TextView.class);
    target.tvMortgagePeriodToSell = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_period_to_sell, "field 'tvMortgagePeriodToSell'", TextView.class);
    target.tvMortgageLevelSell = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_level_sell, "field 'tvMortgageLevelSell'", TextView.class);
    target.tvNocAttachredSell = Utils.findRequiredViewAsType(source, R.id.tv_noc_attachred_sell, "field 'tvNocAttachredSell'", TextView.class);
    target.tvPropertyRentedSell = Utils.findRequiredViewAsType(source, R.id.tv_property_rented_sell, "field 'tvPropertyRentedSell'", TextView.class);
    target.tvNumberOfRentedPropertiesSell = Utils.findRequiredViewAsType(source, R.id.tv_number_of_rented_properties_sell, "field 'tvNumberOfRentedPropertiesSell'", TextView.class);
    // The field ivCommercail is bound to R.id.iv_commercial, so the spellings differ, and renaming
    // one side does not rename the other.
    target.ivIndustrial = Utils.findRequiredViewAsType(source, R.id.iv_industrial, "field 'ivIndustrial'", ImageView.class);
    target.ivCommercail = Utils.findRequiredViewAsType(source, R.id.iv_commercial, "field 'ivCommercail'", ImageView.class);
    target.ivResidential = Utils.findRequiredViewAsType(source, R.id.iv_residential, "field 'ivResidential'", ImageView.class);
    // The last three ids have no _sell suffix although they follow the sell group. Lookup order
    // has no effect on the result except in deciding which missing id fails first.
    target.tvPremisesNoRent = Utils.findRequiredViewAsType(source, R.id.tv_premises_no_rent, "field 'tvPremisesNoRent'", TextView.class);
    target.tvPlotNoRent = Utils.findRequiredViewAsType(source, R.id.tv_plot_no_rent, "field 'tvPlotNoRent'", TextView.class);
    target.tvContractValue = Utils.findRequiredViewAsType(source, R.id.tv_contract_value, "field 'tvContractValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling this.target before clearing makes a repeated call
    // hit the check and throw IllegalStateException instead of clearing twice.
    SignedContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must stay in step with the constructor, because a field bound there but left out
    // here keeps its view after unbind.
    target.tvBuildingName = null;
    target.tvLocation = null;
    target.tvPropertySize = null;
    target.tvPropertyType = null;
    target.tvPropertyNo = null;
    target.tvContractPeriodTo = null;
    target.tvFrom = null;
    target.tvAnnualRent = null;
    target.tvSecurityDepositAmount = null;
    target.tvModeOfPayment = null;
    target.linSupplementaryTerms = null;
    target.linRentRoot = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.tvPropertyStatusSell = null;
    target.tvPlotNumberSell = null;
    target.tvTypeOfAreaSell = null;
    target.tvTitleDeedNumberSell = null;
    target.tvLocationSell = null;
    target.tvPropertyNumbeSell = null;
    target.tvTypeOfPropertySell = null;
    target.tvProjectNameSell = null;
    target.tvAreaSell = null;
    target.tvMasterDeveloperNameSell = null;
    target.tvPresentUseSell = null;
    target.tvCommunityNumberSell = null;
    target.tvAdditionalInformationSell = null;
    target.tvTypeOfSaleSell = null;
    target.tvNocFromDeveloperSell = null;
    target.tvSellPriceSell = null;
    target.tvSellerAgentCommissionSell = null;
    target.tvBuyerAgentCommissionSell = null;
    target.tvTermsConditionsSell = null;
    target.linSupplementaryTermsSell = null;
    target.linSellRoot = null;
    target.btContactCustomerService = null;
    target.btSubmit = null;
    target.tvListedPriceSell = null;
    target.tvOriginalPriceSell = null;
    target.tvPaidAmountSell = null;
    target.tvServiceChargeSell = null;
    target.tvBalanceAmountSell = null;
    target.tvOfficeNameSell = null;
    target.tvLicenseAuthoritySell = null;
    target.tvOrnSell = null;
    target.tvLicenseNumberSell = null;
    target.tvFaxSell = null;
    target.tvPhoneSell = null;
    target.tvAddressSell = null;
    target.tvEmailSell = null;
    target.tvAgentNameSell = null;
    target.tvBrnSell = null;
    target.tvMobileSell = null;
    target.tvOfficeNameBuyer = null;
    target.tvLicenseAuthorityBuyer = null;
    target.tvOrnBuyer = null;
    target.tvLicenseNumberBuyer = null;
    target.tvFaxBuyer = null;
    target.tvPhoneBuyer = null;
    target.tvAddressBuyer = null;
    target.tvEmailBuyer = null;
    target.tvAgentNameBuyer = null;
    target.tvBrnBuyer = null;
    target.tvMobileBuyer = null;
    target.tvMortgageeSell = null;
    target.tvMortgageAmountSell = null;
    target.tvPaidAmountSell2 = null;
    target.tvMortgagePeriodFromSell = null;
    target.tvMortgagePeriodToSell = null;
    target.tvMortgageLevelSell = null;
    target.tvNocAttachredSell = null;
    target.tvPropertyRentedSell = null;
    target.tvNumberOfRentedPropertiesSell = null;
    target.ivIndustrial = null;
    target.ivCommercail = null;
    target.ivResidential = null;
    target.tvPremisesNoRent = null;
    target.tvPlotNoRent = null;
    target.tvContractValue = null;
  }
}
