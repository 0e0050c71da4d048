/*
 * Binds the message-centre list, where each row is one message category (item type 0 to 3) drawn
 * with its own layout: an icon, an unread badge, a title in the current language, a time and
 * details that depend on the type. The base multi-item adapter picks the layout from each item's
 * getItemType() and then calls convert, which fills that layout from the item and its nested data
 * object. Negotiation rows also switch between a rent and a purchase presentation on
 * data.leaseType. They take their labels from string and array resources through the adapter's
 * context.
 */
package com.torsatra.function.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsatra.R;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.message.entity.MessageListEntity;
import com.torsatra.until.FormatUtils;

import java.util.List;

public class MessageListAdapter extends BaseMultiItemQuickAdapter<MessageListEntity.TypeListEntity, BaseViewHolder> {

    /**
     * Registers one layout per item type, so an item whose getItemType() returns 0, 1, 2 or 3 is
     * drawn with the matching layout. A new category needs both an addItemType call here and a
     * case in convert, because convert's switch leaves the row unfilled for any other type.
     */
    public MessageListAdapter(List data, Context mContext) {
        super(data);
        //数据布局
        addItemType(0, R.layout.item_msg_center_sys_list);
        addItemType(1, R.layout.item_msg_center_notifications_list);
        addItemType(2, R.layout.item_msg_center_appointments_list);
        addItemType(3, R.layout.item_msg_center_negotiations_list);
    }

    /**
     * Fills one row. In this method mContext is the context field inherited from the base adapter,
     * because the constructor's parameter of that name is out of scope here. Each case looks up
     * ids from its own layout, so a case may only touch ids that exist in the layout registered
     * for that type. For the title, language code "0" selects cname and any other code selects
     * ename.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageListEntity.TypeListEntity item) {

        switch (item.getItemType()) {
            case 0://系统消息
                ((ImageView) helper.getView(R.id.system_msg_img)).setImageResource(R.mipmap.xitongxiaoxi3);
                TextView system_msg_unread_num_tv = helper.getView(R.id.system_msg_unread_num_tv);
                // The badge rule is the same in every case. A count above 0 shows the badge and a
                // count above 999 is capped, while 0 or less hides it. For example, 5 shows "5",
                // 1500 first gets "1500" and then "999+", and 0 hides the badge. The else branch
                // is needed because rows are reused and may still show a previous item's badge.
                int num = item.data.unreadNum;
                if (num > 0) {
                    system_msg_unread_num_tv.setVisibility(View.VISIBLE);
                    system_msg_unread_num_tv.setText("" + num);
                    if (num > 999) {
                        system_msg_unread_num_tv.setText("999+");
                    }
                } else {
                    system_msg_unread_num_tv.setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.system_msg_title_tv)).setText("0".equals(UserConstant.curLanguageCode) ? item.cname : item.ename);
                ((TextView) helper.getView(R.id.system_msg_time_tv)).setText(item.data.createTime);
                ((TextView) helper.getView(R.id.system_msg_content_tv)).setText(item.data.alert);
                break;
            case 1://通知消息
                ((ImageView) helper.getView(R.id.notifications_img)).setImageResource(R.mipmap.tongzhi3);
                // Uses the same badge and title handling as the system case; only the content line
                // comes from msg_content instead of alert.
                TextView notifications_unread_num_tv = helper.getView(R.id.notifications_unread_num_tv);
                int notifications_num = item.data.unreadNum;
                if (notifications_num > 0) {
                    notifications_unread_num_tv.setVisibility(View.VISIBLE);
                    notifications_unread_num_tv.setText("" + notifications_num);
                    if (notifications_num > 999) {
                        notifications_unread_num_tv.setText("999+");
                    }
                } else {
                    notifications_unread_num_tv.setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.notifications_title_tv)).setText("0".equals(UserConstant.curLanguageCode) ? item.cname : item.ename);
                ((TextView) helper.getView(R.id.notifications_time_tv)).setText(item.data.createTime);
                ((TextView) helper.getView(R.id.notifications_content_tv)).setText(item.data.msg_content);
                break;
            case 2://看房预约
                ((ImageView) helper.getView(R.id.appointments_img)).setImageResource(R.mipmap.yuyue3);
                // Uses the same badge handling. This type shows a house code and puts
                // startApartmentTime into the msg_appointment_time string instead of showing a
                // content line.
                TextView appointments_unread_num_tv = helper.getView(R.id.appointments_unread_num_tv);
                int appointments_num = item.data.unreadNum;
                if (appointments_num > 0) {
                    appointments_unread_num_tv.setVisibility(View.VISIBLE);
                    appointments_unread_num_tv.setText("" + appointments_num);
                    if (appointments_num > 999) {
                        appointments_unread_num_tv.setText("999+");
                    }
                } else {
                    appointments_unread_num_tv.setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.appointments_title_tv)).setText("0".equals(UserConstant.curLanguageCode) ? item.cname : item.ename);
                ((TextView) helper.getView(R.id.appointments_time_tv)).setText(item.data.createTime);
                ((TextView) helper.getView(R.id.appointments_house_code_tv)).setText(item.data.houseCode);
                ((TextView) helper.getView(R.id.appointments_viewing_time_tv)).setText(mContext.getString(R.string.msg_appointment_time, item.data.startApartmentTime));
                break;
            case 3://洽谈
                ((ImageView) helper.getView(R.id.negotiations_img)).setImageResource(R.mipmap.yijia3);
                TextView negotiations_unread_num_tv = helper.getView(R.id.negotiations_unread_num_tv);
                int negotiations_num = item.data.unreadNum;
                if (negotiations_num > 0) {
                    negotiations_unread_num_tv.setVisibility(View.VISIBLE);
                    negotiations_unread_num_tv.setText("" + negotiations_num);
                    if (negotiations_num > 999) {
                        negotiations_unread_num_tv.setText("999+");
                    }
                } else {
                    negotiations_unread_num_tv.setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.negotiations_title_tv)).setText("0".equals(UserConstant.curLanguageCode) ? item.cname : item.ename);
                ((TextView) helper.getView(R.id.negotiations_time_tv)).setText(item.data.createTime);
                ((TextView) helper.getView(R.id.negotiations_house_code_tv)).setText(item.data.houseCode);
                TextView negotiations_viewing_time_tv = helper.getView(R.id.negotiations_viewing_time_tv);
                TextView negotiations_rent_price_tv = helper.getView(R.id.negotiations_rent_price_tv);
                TextView negotiations_rent_time_tv = helper.getView(R.id.negotiations_rent_time_tv);
                TextView negotiations_pay_node_tv = helper.getView(R.id.negotiations_pay_node_tv);
                // leaseType 0 gives the rent presentation and any other value the purchase one.
                // Each branch sets the visibility of the rent-time, price and pay-node views
                // itself, because a reused row may come from the other branch with different views
                // hidden.
                if (item.data.leaseType == 0) {//租房
                    negotiations_viewing_time_tv.setText(mContext.getString(R.string.msg_move_in_date, item.data.leaseStartDate));
                    negotiations_rent_price_tv.setText(mContext.getString(R.string.msg_rental_price, FormatUtils.INSTANCE.fmtMicrometer("" + item.data.leasePrice), mContext.getString(R.string.aed_year)));
                    // The price text is filled even though the view is then hidden; the purchase
                    // branch makes the view visible again.
                    negotiations_rent_price_tv.setVisibility(View.GONE);//不显示租金金额
                    // A duration above 1 takes the rent_units string and any other duration takes
                    // rent_unit. For example, a duration of 2 becomes "2" followed by the
                    // rent_units text.
                    String rent_units = Integer.valueOf(item.data.leaseDurationYear) > 1 ? mContext.getString(R.string.rent_units) : mContext.getString(R.string.rent_unit);
                    negotiations_rent_time_tv.setText(mContext.getString(R.string.msg_lease_duration, item.data.leaseDurationYear + rent_units));
                    negotiations_rent_time_tv.setVisibility(View.VISIBLE);
                    String[] pay_nodes2 = mContext.getResources().getStringArray(R.array.pay_nodes2);
                    String pay_node_str = "";
                    //1,2,3,4,6,12
                    switch (item.data.payNode) {
                        case "1":
                            pay_node_str = pay_nodes2[0];
                            break;
                        case "2":
                            pay_node_str = pay_nodes2[1];
                            break;
                        case "3":
                            pay_node_str = pay_nodes2[2];
                            break;
                        case "4":
                            pay_node_str = pay_nodes2[3];
                            break;
                        case "6":
                            pay_node_str = pay_nodes2[4];
                            break;
                        case "12":
                            pay_node_str = pay_nodes2[5];
                            break;
                    }
                    negotiations_pay_node_tv.setText(mContext.getString(R.string.msg_number_of_cheque, pay_node_str));
                    negotiations_pay_node_tv.setVisibility(View.GONE);//不显示付款方式
                } else {//购房
                    negotiations_viewing_time_tv.setText(mContext.getString(R.string.msg_transfer_date, item.data.transferDate));
                    negotiations_rent_price_tv.setText(mContext.getString(R.string.msg_house_price, FormatUtils.INSTANCE.fmtMicrometer("" + item.data.leasePrice), mContext.getString(R.string.aed)));
                    negotiations_rent_time_tv.setVisibility(View.GONE);
                    // A payType of "0" shows the cash label and any other value shows the loans2
                    // label.
                    negotiations_pay_node_tv.setText(mContext.getString(R.string.msg_pay_type, item.data.payType.equals("0") ? mContext.getString(R.string.cash) : mContext.getString(R.string.loans2)));
                    negotiations_rent_price_tv.setVisibility(View.VISIBLE);
                    negotiations_pay_node_tv.setVisibility(View.VISIBLE);
                }
                break;
        }

    }
}
