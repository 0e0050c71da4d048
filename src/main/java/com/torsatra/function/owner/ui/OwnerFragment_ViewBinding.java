/*
 * Looks up each view the owner fragment uses under a given root view and stores it in the matching
 * field of that fragment, then clears those fields again on unbind. The constructor must run after
 * the layout holding all twenty-four ids exists under source, because each lookup is required and
 * throws if its id is absent. unbind may run only once per binding; after it the fragment's view
 * fields are all null and must not be used until a new binding is made.
 */
package com.torsatra.function.owner.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class OwnerFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null value here marks the binding as
     * already released.
     */
    private OwnerFragment target;

    /**
     * There is no overload taking only the fragment, so the caller must pass the fragment's
     * inflated root, and the UiThread mark means these view lookups belong on the main thread.
     */
    @UiThread
    public OwnerFragment_ViewBinding(OwnerFragment target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class. If the view is
        // missing or of another type, it throws IllegalStateException naming the quoted field, so
        // the bind stops at that line and the fields assigned before it stay set.
        target.imgHeadshot = Utils.findRequiredViewAsType(source, R.id.img_headshot, "field 'imgHeadshot'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.linConsumptionRecord = Utils.findRequiredViewAsType(source, R.id.lin_consumption_record, "field 'linConsumptionRecord'", LinearLayout.class);
        target.linMyHousing = Utils.findRequiredViewAsType(source, R.id.lin_my_housing, "field 'linMyHousing'", LinearLayout.class);
        target.linAppointmentSchedule = Utils.findRequiredViewAsType(source, R.id.lin_appointment_schedule, "field 'linAppointmentSchedule'", LinearLayout.class);
        target.linSubscriptionList = Utils.findRequiredViewAsType(source, R.id.lin_subscription_list, "field 'linSubscriptionList'", LinearLayout.class);
        target.linBrowsingHistory = Utils.findRequiredViewAsType(source, R.id.lin_browsing_history, "field 'linBrowsingHistory'", LinearLayout.class);
        target.linLoveList = Utils.findRequiredViewAsType(source, R.id.lin_love_list, "field 'linLoveList'", LinearLayout.class);
        target.linCheckingList = Utils.findRequiredViewAsType(source, R.id.lin_checking_list, "field 'linCheckingList'", LinearLayout.class);
        target.linBargainingList = Utils.findRequiredViewAsType(source, R.id.lin_bargaining_list, "field 'linBargainingList'", LinearLayout.class);
        target.linSuccessfulTradesList = Utils.findRequiredViewAsType(source, R.id.lin_successful_trades_list, "field 'linSuccessfulTradesList'", LinearLayout.class);
        target.linIntendingRemind = Utils.findRequiredViewAsType(source, R.id.lin_intending_remind, "field 'linIntendingRemind'", LinearLayout.class);
        target.inviteFriends = Utils.findRequiredViewAsType(source, R.id.invite_friends, "field 'inviteFriends'", RelativeLayout.class);
        target.relService = Utils.findRequiredViewAsType(source, R.id.rel_service, "field 'relService'", RelativeLayout.class);
        target.relOpinion = Utils.findRequiredViewAsType(source, R.id.rel_opinion, "field 'relOpinion'", RelativeLayout.class);
        target.relSetting = Utils.findRequiredViewAsType(source, R.id.rel_setting, "field 'relSetting'", RelativeLayout.class);
        target.imgIconBargain = Utils.findRequiredViewAsType(source, R.id.img_icon_bargain, "field 'imgIconBargain'", ImageView.class);
        target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'msgLayout'", FrameLayout.class);
        // The field name and the id differ here, unreadNumTv reading tv_unreadNum, so renaming
        // either side means changing this line too.
        target.unreadNumTv = Utils.findRequiredViewAsType(source, R.id.tv_unreadNum, "field 'unreadNumTv'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
        target.linOrderCenter = Utils.findRequiredViewAsType(source, R.id.lin_order_center, "field 'linOrderCenter'", LinearLayout.class);
        target.relHeadTitle = Utils.findRequiredViewAsType(source, R.id.rel_head_title, "field 'relHeadTitle'", RelativeLayout.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", ImageButton.class);
    }

    /**
     * Reads and nulls the stored fragment before touching its fields, so a second call on this
     * binding finds null and throws instead of clearing again.
     */
    @Override
    @CallSuper
    public void unbind() {
        OwnerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor set, one per lookup above, so the fragment no
        // longer holds the old view tree; any later use of these fields meets null.
        target.imgHeadshot = null;
        target.tvName = null;
        target.tvPhone = null;
        target.linConsumptionRecord = null;
        target.linMyHousing = null;
        target.linAppointmentSchedule = null;
        target.linSubscriptionList = null;
        target.linBrowsingHistory = null;
        target.linLoveList = null;
        target.linCheckingList = null;
        target.linBargainingList = null;
        target.linSuccessfulTradesList = null;
        target.linIntendingRemind = null;
        target.inviteFriends = null;
        target.relService = null;
        target.relOpinion = null;
        target.relSetting = null;
        target.imgIconBargain = null;
        target.msgLayout = null;
        target.unreadNumTv = null;
        target.btnShare = null;
        target.linOrderCenter = null;
        target.relHeadTitle = null;
        target.btnEdit = null;
    }
}
