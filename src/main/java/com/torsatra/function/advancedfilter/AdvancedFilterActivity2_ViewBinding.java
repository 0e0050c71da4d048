/*
 * Connects AdvancedFilterActivity2's view fields to views in its layout, and later releases them.
 * The constructor looks up each layout id under a root view, checks its type, and stores the
 * result in the matching field of the activity. unbind clears the stored activity and then sets
 * every one of those fields to null. It may run only once per binding; a second call throws. Every
 * field filled in the constructor is nulled in unbind, so a new binding must be added to both
 * lists.
 */
package com.torsatra.function.advancedfilter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.ConditionFluisView;
import com.welvono.view.SetNumEditTextView;

public class AdvancedFilterActivity2_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind; a null value means the bindings are already cleared.
	 */
	private AdvancedFilterActivity2 target;

	/**
	 * Uses the window's decor view as the search root, so the activity's layout must be attached
	 * before this constructor runs.
	 */
	@UiThread
	public AdvancedFilterActivity2_ViewBinding(AdvancedFilterActivity2 target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AdvancedFilterActivity2_ViewBinding(AdvancedFilterActivity2 target, View source) {
		this.target = target;

		target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
		target.linPosition = Utils.findRequiredViewAsType(source, R.id.lin_position, "field 'linPosition'", LinearLayout.class);

		target.etPriceLow = Utils.findRequiredViewAsType(source, R.id.et_price_low, "field 'etPriceLow'", EditText.class);
		target.etPriceHigh = Utils.findRequiredViewAsType(source, R.id.et_price_high, "field 'etPriceHigh'", EditText.class);
		target.tvLeastRoom = Utils.findRequiredViewAsType(source, R.id.tv_least_room, "field 'tvLeastRoom'", TextView.class);
		// The four SetNumEditTextView fields hold least and most counts for rooms and bathrooms,
		// each paired with a TextView label bound just before it.
		target.setRoomLeast = Utils.findRequiredViewAsType(source, R.id.set_room_least, "field 'setRoomLeast'", SetNumEditTextView.class);
		target.tvMostRoom = Utils.findRequiredViewAsType(source, R.id.tv_most_room, "field 'tvMostRoom'", TextView.class);
		target.setRoomMost = Utils.findRequiredViewAsType(source, R.id.set_room_most, "field 'setRoomMost'", SetNumEditTextView.class);
		target.tvBathroomLeast = Utils.findRequiredViewAsType(source, R.id.tv_bathroom_least, "field 'tvBathroomLeast'", TextView.class);
		target.setBathroomLeast = Utils.findRequiredViewAsType(source, R.id.set_bathroom_least, "field 'setBathroomLeast'", SetNumEditTextView.class);
		target.tvBathroomMost = Utils.findRequiredViewAsType(source, R.id.tv_bathroom_most, "field 'tvBathroomMost'", TextView.class);
		target.setBathroomMost = Utils.findRequiredViewAsType(source, R.id.set_bathroom_most, "field 'setBathroomMost'", SetNumEditTextView.class);

		target.conditionHousingCharacteristics = Utils.findRequiredViewAsType(source, R.id.condition_housing_characteristics, "field 'conditionHousingCharacteristics'", ConditionFluisView.class);
		target.conditionFitment = Utils.findRequiredViewAsType(source, R.id.condition_fitment, "field 'conditionFitment'", ConditionFluisView.class);
		target.conditionHousingTypes = Utils.findRequiredViewAsType(source, R.id.condition_housing_types, "field 'conditionHousingTypes'", ConditionFluisView.class);
		target.btAddSubscriber = Utils.findRequiredViewAsType(source, R.id.bt_add_subscriber, "field 'btAddSubscriber'", Button.class);

		target.btToList = Utils.findRequiredViewAsType(source, R.id.bt_to_list, "field 'btToList'", Button.class);
		target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'etKeyWord'", EditText.class);
		target.ivXiaokaijian = Utils.findRequiredViewAsType(source, R.id.iv_xiaokaijian, "field 'ivXiaokaijian'", ImageView.class);

		target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
		// The field name and the id differ here: rcvPayItem is filled from R.id.rcv_pay_time.
		target.rcvPayItem = Utils.findRequiredViewAsType(source, R.id.rcv_pay_time, "field 'rcvPayItem'", RecyclerView.class);
		target.rcvHouseType = Utils.findRequiredViewAsType(source, R.id.rcv_house_type, "field 'rcvHouseType'", RecyclerView.class);

		target.rcvHouseType2 = Utils.findRequiredViewAsType(source, R.id.rcv_house_type2, "field 'rcvHouseType2'", RecyclerView.class);
		target.etMinBuildingArea = Utils.findRequiredViewAsType(source, R.id.et_min_building_area, "field 'etMinBuildingArea'", EditText.class);
		target.etMaxBuildingArea = Utils.findRequiredViewAsType(source, R.id.et_max_building_area, "field 'etMaxBuildingArea'", EditText.class);
		target.linBedroom = Utils.findRequiredViewAsType(source, R.id.lin_bedroom, "field 'linBedroom'", LinearLayout.class);
		target.rcvHouseBedrooms = Utils.findRequiredViewAsType(source, R.id.rcv_house_bedrooms, "field 'rcvHouseBedrooms'", RecyclerView.class);
		target.rcvHouseBathrooms = Utils.findRequiredViewAsType(source, R.id.rcv_house_bathrooms, "field 'rcvHouseBathrooms'", RecyclerView.class);
		target.rcvHouseParking = Utils.findRequiredViewAsType(source, R.id.rcv_house_parking, "field 'rcvHouseParking'", RecyclerView.class);

		// tvPriceTip is filled from R.id.tv_price, so its field name and id also differ.
		target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPriceTip'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdvancedFilterActivity2 target = this.target;
		// A second unbind finds target already null and throws, rather than failing later on a
		// null dereference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so the guard above catches any later call
		// even though the fields are reset through the local copy.
		this.target = null;

		// Nulling each field leaves the activity holding no references to the views.
		target.tvPosition = null;
		target.linPosition = null;
		target.etPriceLow = null;
		target.etPriceHigh = null;
		target.tvLeastRoom = null;
		target.setRoomLeast = null;
		target.tvMostRoom = null;
		target.setRoomMost = null;
		target.tvBathroomLeast = null;
		target.setBathroomLeast = null;
		target.tvBathroomMost = null;
		target.setBathroomMost = null;
		target.conditionHousingCharacteristics = null;
		target.conditionFitment = null;
		target.conditionHousingTypes = null;
		target.btAddSubscriber = null;

		target.btToList = null;
		target.etKeyWord = null;
		target.ivXiaokaijian = null;

		target.llPayTime = null;
		target.rcvPayItem = null;
		target.rcvHouseType = null;

		target.rcvHouseType2 = null;
		target.etMinBuildingArea = null;
		target.etMaxBuildingArea = null;
		target.linBedroom = null;
		target.rcvHouseBedrooms = null;
		target.rcvHouseBathrooms = null;
		target.rcvHouseParking = null;

		target.tvPriceTip = null;
	}
}
