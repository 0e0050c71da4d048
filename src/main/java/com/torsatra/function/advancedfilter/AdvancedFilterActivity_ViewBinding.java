/*
 * Connects AdvancedFilterActivity's twelve view fields to its layout and releases them later. The
 * constructor looks up each id under a root view and assigns the typed result to the activity
 * field. unbind nulls the same twelve fields and may be called only once.
 */
package com.torsatra.function.advancedfilter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.ConditionFluisView;

public class AdvancedFilterActivity_ViewBinding implements Unbinder {
	private AdvancedFilterActivity target;

	@UiThread
	public AdvancedFilterActivity_ViewBinding(AdvancedFilterActivity target) {
		// The decor view is used as the search root, so this constructor works only after the
		// layout is attached; AdvancedFilterActivity calls bind after addView for this reason.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AdvancedFilterActivity_ViewBinding(AdvancedFilterActivity target, View source) {
		this.target = target;

		// A missing id or a wrong view type throws at once and names the field, so the layout must
		// contain all twelve views.
		target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
		target.conditionArea = Utils.findRequiredViewAsType(source, R.id.condition_area, "field 'conditionArea'", ConditionFluisView.class);
		target.conditionHouseType = Utils.findRequiredViewAsType(source, R.id.condition_house_type, "field 'conditionHouseType'", ConditionFluisView.class);
		target.conditionHousingCharacteristics = Utils.findRequiredViewAsType(source, R.id.condition_housing_characteristics, "field 'conditionHousingCharacteristics'", ConditionFluisView.class);
		target.conditionFitment = Utils.findRequiredViewAsType(source, R.id.condition_fitment, "field 'conditionFitment'", ConditionFluisView.class);
		target.conditionHousingTypes = Utils.findRequiredViewAsType(source, R.id.condition_housing_types, "field 'conditionHousingTypes'", ConditionFluisView.class);
		target.conditionFloor = Utils.findRequiredViewAsType(source, R.id.condition_floor, "field 'conditionFloor'", ConditionFluisView.class);
		target.conditionLift = Utils.findRequiredViewAsType(source, R.id.condition_lift, "field 'conditionLift'", ConditionFluisView.class);
		target.etLow = Utils.findRequiredViewAsType(source, R.id.et_low, "field 'etLow'", EditText.class);
		target.etHigh = Utils.findRequiredViewAsType(source, R.id.et_high, "field 'etHigh'", EditText.class);
		target.btReset = Utils.findRequiredViewAsType(source, R.id.bt_reset, "field 'btReset'", Button.class);
		target.btAddSubscriber = Utils.findRequiredViewAsType(source, R.id.bt_add_subscriber, "field 'btAddSubscriber'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdvancedFilterActivity target = this.target;
		// A repeated unbind throws, because target was set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvPosition = null;
		target.conditionArea = null;
		target.conditionHouseType = null;
		target.conditionHousingCharacteristics = null;
		target.conditionFitment = null;
		target.conditionHousingTypes = null;
		target.conditionFloor = null;
		target.conditionLift = null;
		target.etLow = null;
		target.etHigh = null;
		target.btReset = null;
		target.btAddSubscriber = null;
	}
}
