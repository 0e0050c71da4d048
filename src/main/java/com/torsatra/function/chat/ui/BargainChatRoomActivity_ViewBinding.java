/*
 * Binds the views of the bargaining chat screen to fields of BargainChatRoomActivity and clears
 * them again on unbind. The constructor looks up a fixed sequence of ids under a root view, casts
 * each view to its declared widget type and writes it into the activity. unbind then nulls the
 * same fields and the stored target, exactly once. The appointment-viewing date, time and send
 * controls are bound in the same pass as the bargaining controls, so this screen's layout must
 * contain both sets.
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
 * Implements ButterKnife's Unbinder so the holder can release all bound views with one unbind
 * call.
 */
public class BargainChatRoomActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Its being null is the only signal that
     * the bindings were already cleared.
     */
    private BargainChatRoomActivity target;

    /**
     * Searches from the window's decor view, so the content layout must be set first; otherwise
     * the first required lookup throws IllegalStateException.
     */
    @UiThread
    public BargainChatRoomActivity_ViewBinding(BargainChatRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds one id under source and casts it to the given class. A missing view or a
     * wrong widget type throws IllegalStateException naming the quoted field, and fields assigned
     * before the failure stay set.
     */
    @UiThread
    public BargainChatRoomActivity_ViewBinding(BargainChatRoomActivity target, View source) {
        // Kept so unbind knows which activity's fields to null.
        this.target = target;

        // Every field assigned in this constructor has a matching null assignment in unbind, and a
        // new binding needs both.
        target.tvCurTime = Utils.findRequiredViewAsType(source,
                R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
        target.imgHouse = Utils.findRequiredViewAsType(source,
                R.id.img_house, "field 'imgHouse'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHouseId = Utils.findRequiredViewAsType(source,
                R.id.tv_house_id, "field 'tvHouseId'", TextView.class);
        // The field tvType is filled from tv_room_type, the same id that the appointment screen
        // binds to a field named tvRoomType.
        target.tvType = Utils.findRequiredViewAsType(source,
                R.id.tv_room_type, "field 'tvType'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source,
                R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.linHouseInf = Utils.findRequiredViewAsType(source,
                R.id.lin_house_inf, "field 'linHouseInf'", LinearLayout.class);
        target.linInputTitle = Utils.findRequiredViewAsType(source,
                R.id.lin_input_title, "field 'linInputTitle'", LinearLayout.class);
        target.linInputTitleLayout = Utils.findRequiredViewAsType(source,
                R.id.lin_input_title_layout, "field 'linInputTitleLayout'", LinearLayout.class);
        // This screen reads the container from chat_service_layout, while the appointment screen
        // binds a field of the same name from chat_service_layout1.
        target.chatServiceLayout = Utils.findRequiredViewAsType(source,
                R.id.chat_service_layout, "field 'chatServiceLayout'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
        // The price steppers come as minus button, price text and add button triples for top and
        // bottom. The buttons must be ImageButton views in the layout, or the cast fails.
        target.imgbtTopMinus = Utils.findRequiredViewAsType(source,
                R.id.imgbt_top_minus, "field 'imgbtTopMinus'", ImageButton.class);
        target.tvTopPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
        target.imgbtTopAdd = Utils.findRequiredViewAsType(source,
                R.id.imgbt_top_add, "field 'imgbtTopAdd'", ImageButton.class);
        target.imgbtBottomMinus = Utils.findRequiredViewAsType(source,
                R.id.imgbt_bottom_minus, "field 'imgbtBottomMinus'", ImageButton.class);
        target.tvBottomPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
        target.imgbtBottomAdd = Utils.findRequiredViewAsType(source,
                R.id.imgbt_bottom_add, "field 'imgbtBottomAdd'", ImageButton.class);
        target.btSend = Utils.findRequiredViewAsType(source,
                R.id.bt_send, "field 'btSend'", Button.class);
        target.linInputContent = Utils.findRequiredViewAsType(source,
                R.id.lin_input_content, "field 'linInputContent'", LinearLayout.class);
        target.linChatTab = Utils.findRequiredViewAsType(source,
                R.id.lin_chat_tab, "field 'linChatTab'", LinearLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source,
                R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvRentTime = Utils.findRequiredViewAsType(source,
                R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
        target.tvPayNode = Utils.findRequiredViewAsType(source,
                R.id.tv_pay_node, "field 'tvPayNode'", TextView.class);
        target.tvBedroomNum = Utils.findRequiredViewAsType(source,
                R.id.tv_bedroom_num, "field 'tvBedroomNum'", TextView.class);
        // The id is spelled differently from the field name, so use the id as written when
        // searching the layout.
        target.tvBathroomNum = Utils.findRequiredViewAsType(source,
                R.id.tv_batnrooms_num, "field 'tvBathroomNum'", TextView.class);
        target.tvAreaNum = Utils.findRequiredViewAsType(source,
                R.id.tv_area_number, "field 'tvAreaNum'", TextView.class);
        target.tvPayNodeTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_pay_node_title, "field 'tvPayNodeTitle'", TextView.class);

        // The selling-condition and time-row views below are required like all others, so the
        // layout must contain them even when the screen does not show them.
        target.tvTransferDate = Utils.findRequiredViewAsType(source,
                R.id.tv_transfer_date, "field 'tvTransferDate'", TextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source,
                R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.linSellConditions = Utils.findRequiredViewAsType(source,
                R.id.lin_sell_conditions, "field 'linSellConditions'", LinearLayout.class);
        target.linStartTime = Utils.findRequiredViewAsType(source,
                R.id.lin_start_time, "field 'linStartTime'", LinearLayout.class);
        target.linRentTime = Utils.findRequiredViewAsType(source,
                R.id.lin_rent_time, "field 'linRentTime'", LinearLayout.class);
        target.linPayNode = Utils.findRequiredViewAsType(source,
                R.id.lin_pay_node, "field 'linPayNode'", LinearLayout.class);
        target.textPrice = Utils.findRequiredViewAsType(source,
                R.id.text_price, "field 'textPrice'", TextView.class);


        // The appointment views come as text views paired with the LinearLayout around them, plus
        // a send button and the appointment tab and content containers.
        target.linInputTitleAppointment = Utils.findRequiredViewAsType(source,
                R.id.lin_input_title_appointment, "field 'linInputTitleAppointment'", LinearLayout.class);
        //预约看房选择日期
        target.tvAppointmentData = Utils.findRequiredViewAsType(source,
                R.id.tv_appointment_data, "field 'tvAppointmentData'", TextView.class);
        target.linAppointmentData = Utils.findRequiredViewAsType(source,
                R.id.lin_appointment_data, "field 'linAppointmentData'", LinearLayout.class);
        //预约看房选择时间
        target.tvAppointmentTime = Utils.findRequiredViewAsType(source,
                R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
        target.linAppointmentTime = Utils.findRequiredViewAsType(source,
                R.id.lin_appointment_time, "field 'linAppointmentTime'", LinearLayout.class);
        //预约看房发送
        target.btSendAppointment = Utils.findRequiredViewAsType(source,
                R.id.bt_send_appointment, "field 'btSendAppointment'", Button.class);
        target.linChatTabAppointment = Utils.findRequiredViewAsType(source,
                R.id.lin_chat_tab_appointment, "field 'linChatTabAppointment'", LinearLayout.class);
        target.linInputContentAppointment = Utils.findRequiredViewAsType(source,
                R.id.lin_input_content_appointment, "field 'linInputContentAppointment'", LinearLayout.class);


        // The bottom bar and condition views are required here just like the rest.
        target.linBottom = Utils.findRequiredViewAsType(source,
                R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.tvStartTimeTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_start_time_title, "field 'tvStartTimeTitle'", TextView.class);
        target.tvShowCondition = Utils.findRequiredViewAsType(source,
                R.id.tv_show_condition, "field 'tvShowCondition'", TextView.class);
        target.relImgShowCondition = Utils.findRequiredViewAsType(source,
                R.id.rel_img_show_condition, "field 'relImgShowCondition'", RelativeLayout.class);

        // Cast to the androidx RecyclerView, so the layout must declare rcv_msg with that class or
        // a subclass.
        target.listMsg = Utils.findRequiredViewAsType(source, R.id.rcv_msg, "field 'listMsg'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the stored target can be cleared before the activity's fields are
        // nulled through the local.
        BargainChatRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any repeat call trips the guard above rather than running the nulling
        // again.
        this.target = null;

        // Dropping each view reference lets the view tree be released. Activity code must not read
        // these fields after unbind, since they are null from here on.
        target.tvCurTime = null;
        target.imgHouse = null;
        target.tvTitle = null;
        target.tvHouseId = null;
        target.tvType = null;
        target.tvPriceUnit = null;
        target.linHouseInf = null;
        target.linInputTitle = null;
        target.linInputTitleLayout = null;
        target.chatServiceLayout = null;
        target.tvPrice = null;
        target.tvPriceTitle = null;
        target.imgbtTopMinus = null;
        target.tvTopPrice = null;
        target.imgbtTopAdd = null;
        target.imgbtBottomMinus = null;
        target.tvBottomPrice = null;
        target.imgbtBottomAdd = null;
        target.btSend = null;
        target.linInputContent = null;
        target.linChatTab = null;
        target.tvStartTime = null;
        target.tvRentTime = null;
        target.tvPayNode = null;
        target.tvBedroomNum = null;
        target.tvBathroomNum = null;
        target.tvAreaNum = null;
        target.tvPayNodeTitle = null;
        target.tvTransferDate = null;
        target.tvPayment = null;
        target.linSellConditions = null;
        target.linStartTime = null;
        target.linRentTime = null;
        target.linPayNode = null;
        target.textPrice = null;


        // The space after "target." is legal Java and has no effect; these lines clear the
        // appointment views bound in the constructor's appointment group.
        target.linInputTitleAppointment=null;
        target. tvAppointmentData=null;
        target. linAppointmentData=null;
        target. tvAppointmentTime=null;
        target. linAppointmentTime=null;
        target. btSendAppointment=null;
        target. linChatTabAppointment=null;
        target. linInputContentAppointment=null;

        // The list is cleared last, in the same order as its lookup. Only the field is nulled, and
        // nothing attached to the list is detached here.
        target.linBottom = null;
        target.tvStartTimeTitle = null;
        target.tvShowCondition = null;
        target.relImgShowCondition = null;
        target.listMsg = null;
    }
}
