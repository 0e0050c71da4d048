/*
 * Binds the views of the appointment chat screen's layout to fields of AppointmentTimeRoomActivity
 * and later clears them again. The constructor walks one fixed list of resource ids. It looks up
 * each id under a root view, casts the view to the field's declared type and stores it straight
 * into the activity's field. unbind reverses this by nulling the same fields and the stored
 * target, and it can run only once. Both methods must cover exactly the same fields, because a
 * field that is bound but never cleared keeps its view reachable after unbind.
 */
package com.torsatra.function.chat.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

/**
 * Implements ButterKnife's Unbinder so that whoever holds this object can release every bound view
 * with a single unbind call.
 */
public class AppointmentTimeRoomActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is non-null from construction until the first
     * unbind, and its being null is what marks the binding as spent.
     */
    private AppointmentTimeRoomActivity target;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window. The
     * activity's content layout must already be set; otherwise the first required lookup finds
     * nothing and throws IllegalStateException.
     */
    @UiThread
    public AppointmentTimeRoomActivity_ViewBinding(AppointmentTimeRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequiredViewAsType call looks up one id under source and casts the result to
     * the given class. An absent id, or a view of another type, throws IllegalStateException whose
     * message includes the quoted field description. Lookups run in order, so a failure leaves the
     * earlier fields of target assigned and the later ones untouched.
     */
    @UiThread
    public AppointmentTimeRoomActivity_ViewBinding(AppointmentTimeRoomActivity target, View source) {
        // Stored before any lookup, so a finished instance always holds the target that unbind
        // will clear.
        this.target = target;

        // Every assignment here needs a matching null assignment in unbind. The quoted string
        // appears only in error messages and should name the field it fills.
        target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
        target.imgHouse = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'imgHouse'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.linHouseInf = Utils.findRequiredViewAsType(source, R.id.lin_house_inf, "field 'linHouseInf'", LinearLayout.class);
        target.linInputTitleAppointment = Utils.findRequiredViewAsType(source, R.id.lin_input_title_appointment, "field 'linInputTitleAppointment'", LinearLayout.class);
        // The id carries a suffix that the field name lacks. The bargain chat binding fills a
        // field of the same name from chat_service_layout, so the two screens look this container
        // up by different ids.
        target.chatServiceLayout = Utils.findRequiredViewAsType(source, R.id.chat_service_layout1, "field 'chatServiceLayout'", LinearLayout.class);
        target.linInputTitleAppointmentLayout = Utils.findRequiredViewAsType(source, R.id.lin_input_title_appointment_layout, "field 'linInputTitleAppointmentLayout'", LinearLayout.class);
        target.tvAppointmentData = Utils.findRequiredViewAsType(source, R.id.tv_appointment_data, "field 'tvAppointmentData'", TextView.class);
        target.linAppointmentData = Utils.findRequiredViewAsType(source, R.id.lin_appointment_data, "field 'linAppointmentData'", LinearLayout.class);
        target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
        target.linAppointmentTime = Utils.findRequiredViewAsType(source, R.id.lin_appointment_time, "field 'linAppointmentTime'", LinearLayout.class);
        target.btSendAppointment = Utils.findRequiredViewAsType(source, R.id.bt_send_appointment, "field 'btSendAppointment'", Button.class);
        target.linChatTabAppointment = Utils.findRequiredViewAsType(source, R.id.lin_chat_tab_appointment, "field 'linChatTabAppointment'", LinearLayout.class);
        target.linInputTitle = Utils.findRequiredViewAsType(source, R.id.lin_input_title, "field 'linInputTitle'", LinearLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_start_time, "field 'linStartTime'", LinearLayout.class);
        target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
        target.linRentTime = Utils.findRequiredViewAsType(source, R.id.lin_rent_time, "field 'linRentTime'", LinearLayout.class);
        target.tvTransferDate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_date, "field 'tvTransferDate'", TextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.linSellConditions = Utils.findRequiredViewAsType(source, R.id.lin_sell_conditions, "field 'linSellConditions'", LinearLayout.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The top and bottom price controls each come as a minus button, a price text and an add
        // button. The buttons are cast to ImageButton, so the layout must declare those ids as
        // ImageButton or a subclass.
        target.imgbtTopMinus = Utils.findRequiredViewAsType(source, R.id.imgbt_top_minus, "field 'imgbtTopMinus'", ImageButton.class);
        target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
        target.imgbtTopAdd = Utils.findRequiredViewAsType(source, R.id.imgbt_top_add, "field 'imgbtTopAdd'", ImageButton.class);
        target.imgbtBottomMinus = Utils.findRequiredViewAsType(source, R.id.imgbt_bottom_minus, "field 'imgbtBottomMinus'", ImageButton.class);
        target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
        target.imgbtBottomAdd = Utils.findRequiredViewAsType(source, R.id.imgbt_bottom_add, "field 'imgbtBottomAdd'", ImageButton.class);
        target.tvPayNode = Utils.findRequiredViewAsType(source, R.id.tv_pay_node, "field 'tvPayNode'", TextView.class);
        target.linPayNode = Utils.findRequiredViewAsType(source, R.id.lin_pay_node, "field 'linPayNode'", LinearLayout.class);
        target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
        target.linInputContent = Utils.findRequiredViewAsType(source, R.id.lin_input_content, "field 'linInputContent'", LinearLayout.class);
        target.linChatTab = Utils.findRequiredViewAsType(source, R.id.lin_chat_tab, "field 'linChatTab'", LinearLayout.class);
        target.linInputContentAppointment = Utils.findRequiredViewAsType(source, R.id.lin_input_content_appointment, "field 'linInputContentAppointment'", LinearLayout.class);
        target.tvBedroomNum = Utils.findRequiredViewAsType(source, R.id.tv_bedroom_num, "field 'tvBedroomNum'", TextView.class);
        // The field name and the id are spelled differently, so search by the id as written when
        // tracing this view in the layout.
        target.tvBathroomNum = Utils.findRequiredViewAsType(source, R.id.tv_batnrooms_num, "field 'tvBathroomNum'", TextView.class);
        target.tvAreaNum = Utils.findRequiredViewAsType(source, R.id.tv_area_number, "field 'tvAreaNum'", TextView.class);
        // The cast is to the androidx RecyclerView class, so a layout that declares this id with
        // any other widget fails the type check here.
        target.listMsg = Utils.findRequiredViewAsType(source, R.id.rcv_msg, "field 'listMsg'", RecyclerView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
        target.tvStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_time_title, "field 'tvStartTimeTitle'", TextView.class);
        target.imgShowCondition = Utils.findRequiredViewAsType(source, R.id.img_show_condition, "field 'imgShowCondition'", ImageView.class);
        target.relImgShowCondition2 = Utils.findRequiredViewAsType(source, R.id.rel_img_show_condition2, "field 'relImgShowCondition2'", RelativeLayout.class);
        target.tvShowCondition = Utils.findRequiredViewAsType(source, R.id.tv_show_condition, "field 'tvShowCondition'", TextView.class);
        target.relImgShowCondition = Utils.findRequiredViewAsType(source, R.id.rel_img_show_condition, "field 'relImgShowCondition'", RelativeLayout.class);
        target.linInputTitleLayout = Utils.findRequiredViewAsType(source, R.id.lin_input_title_layout, "field 'linInputTitleLayout'", LinearLayout.class);
        target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
        target.tvShowCondition2 = Utils.findRequiredViewAsType(source, R.id.tv_show_condition2, "field 'tvShowCondition2'", TextView.class);
        target.tvPayNodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_node_title, "field 'tvPayNodeTitle'", TextView.class);
        // This is the last lookup, so a missing house id view is reported only after every view
        // above it has been found.
        target.tvHouseId = Utils.findRequiredViewAsType(source, R.id.tv_house_id, "field 'tvHouseId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the instance field can be cleared at once while the activity stays
        // reachable for the nulling below.
        AppointmentTimeRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields makes any repeat call hit the guard above
        // instead of nulling the fields twice.
        this.target = null;

        // Nulling each view field drops the activity's references into the view tree. After this,
        // activity code that reads these fields gets null, so it must not use them once unbind has
        // run.
        target.tvCurTime = null;
        target.imgHouse = null;
        target.tvTitle = null;
        target.tvRoomType = null;
        target.tvPriceUnit = null;
        target.linHouseInf = null;
        target.linInputTitleAppointment = null;
        target.chatServiceLayout = null;
        target.linInputTitleAppointmentLayout = null;
        target.tvAppointmentData = null;
        target.linAppointmentData = null;
        target.tvAppointmentTime = null;
        target.linAppointmentTime = null;
        target.btSendAppointment = null;
        target.linChatTabAppointment = null;
        target.linInputTitle = null;
        target.tvStartTime = null;
        target.linStartTime = null;
        target.tvRentTime = null;
        target.linRentTime = null;
        target.tvTransferDate = null;
        target.tvPayment = null;
        target.linSellConditions = null;
        target.textPrice = null;
        target.tvPrice = null;
        target.imgbtTopMinus = null;
        target.tvTopPrice = null;
        target.imgbtTopAdd = null;
        target.imgbtBottomMinus = null;
        target.tvBottomPrice = null;
        target.imgbtBottomAdd = null;
        target.tvPayNode = null;
        target.linPayNode = null;
        target.btSend = null;
        target.linInputContent = null;
        target.linChatTab = null;
        target.linInputContentAppointment = null;
        target.tvBedroomNum = null;
        target.tvBathroomNum = null;
        target.tvAreaNum = null;
        // Only the field reference is dropped here; nothing attached to the list, such as an
        // adapter, is detached by this method.
        target.listMsg = null;
        target.linBottom = null;
        target.tvImgNum = null;
        target.imgCollection = null;
        target.tvStartTimeTitle = null;
        target.imgShowCondition = null;
        target.relImgShowCondition2 = null;
        target.tvShowCondition = null;
        target.relImgShowCondition = null;
        target.linInputTitleLayout = null;
        target.tvPriceTitle = null;
        target.tvShowCondition2 = null;
        target.tvPayNodeTitle = null;
        target.tvHouseId = null;
    }
}
