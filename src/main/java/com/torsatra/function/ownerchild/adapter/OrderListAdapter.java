/*
 * Binds OrderEntity items into item_order rows for either the owner or the other party, chosen by
 * isOwner. Each bind resets the action button and divider to hidden, fills the order, house and
 * owner text, and reads the status text from the shared OrderStatus map. It chooses the button
 * label from payStatus, isPerfect and orderPayInfo, and attaches fresh listeners that capture that
 * row's entity. The button listener sends the user to the invoice, client-info, contract, payment
 * or payment-status screen along the same branches as the label. A tap on the row opens the house
 * detail web page instead.
 */
package com.torsatra.function.ownerchild.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.OrderStatus;
import com.torsatra.function.ownerchild.entity.OrderEntity;
import com.torsatra.function.signcontract.ui.CompleteClientInfActivity;
import com.torsatra.function.signcontract.ui.InvoiceActivity;
import com.torsatra.function.signcontract.ui.PaymentActivity;
import com.torsatra.function.signcontract.ui.PaymentStatusActivity;
import com.torsatra.function.signcontract.ui.SignedContractActivity;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.view.RoundImageView;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;
import java.util.Map;

public class OrderListAdapter extends BaseListviewAdapter {

    /**
     * When true, the action button and divider stay hidden for every row; it is also forwarded to
     * the contract or payment screen as the isOwner extra.
     */
    private boolean isOwner = false;

    /**
     * Maps an order's orderStatus number to the OrderStatus whose tip is shown as the state text.
     */
    private Map<Integer,OrderStatus>allOrderStatus;

    public OrderListAdapter(List dates, Context context, boolean isOwner) {
        super(dates, context);
        this.isOwner = isOwner;
        // The status map may still be loading here (BaseOwnerFragment fetches it after creating the
        // adapter); absGetView reads it again while it is null. A status with no entry gets no text.
        allOrderStatus = UserConstant.getOrderStatuses();
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final OrderEntity entity = (OrderEntity) datas.get(position);
        // The entity is read after the holder is resolved, and everything below is rebound on
        // every call, so recycled rows never keep the previous order's values.
        ImageLoaderUtil.load(context, entity.houseMainImg, viewHolder.img);
        viewHolder.tvOrderReference.setText(entity.orderCode);
        // Example: ownerId 15 gives the title_buy_house string followed by "-15".
        viewHolder.tvRole.setText(context.getString(R.string.title_buy_house) + "-" + entity.ownerId);
        // The area is appended directly with no space, for example "1200SqFt".
        viewHolder.tvPrice.setText(entity.houseAcreage + "SqFt");
        viewHolder.tvLocatio.setText(entity.address);
        viewHolder.tvHouseName.setText(entity.subCommunity+","+entity.community+","+entity.city);
        viewHolder.tvTime.setText(entity.createTime);
        // Both start hidden so that cancelled rows, owner rows and recycled rows show no stale
        // button; only the non-owner branch below makes them visible.
        viewHolder.btnProgress.setVisibility(View.GONE);
        viewHolder.lineBottom.setVisibility(View.GONE);
        String ownerName=entity.ownerNickName;
        if(TextUtils.isEmpty(ownerName)){
            // A non-empty nickname wins. Otherwise, with curLanguageCode "0", family name and
            // given name are joined with no space, for example "BA". With any other code the
            // result is given name, a space, then family name, for example "A B".
            ownerName = UserConstant.curLanguageCode.equals("0")? entity.ownerFamilyName+entity.ownerName:
                    entity.ownerName+" "+entity.ownerFamilyName;
        }
        viewHolder.tvOwner.setText(ownerName);
        if(entity.isCancel==0) {
            if(allOrderStatus==null) allOrderStatus = UserConstant.getOrderStatuses();
            // The state text is cleared first, so a missing map or a status with no entry leaves
            // it empty instead of showing a recycled row's text.
            viewHolder.tvCurState.setText("");
            if(allOrderStatus!=null){
                OrderStatus orderStatus=allOrderStatus.get(entity.orderStatus);
                if(orderStatus!=null) {
                    viewHolder.tvCurState.setText(orderStatus.getTip());
                }
            }
            // Paid with isPerfect 0 gives ask_for_invoice, and any other isPerfect gives
            // preview_invoice, both green. Unpaid gives complete_payment when orderPayInfo is
            // null, otherwise payment2, both on the solid red-orange background.
            if (entity.payStatus != 0) {        //已支付
                if (entity.isPerfect == 0) {
                    viewHolder.btnProgress.setText(R.string.ask_for_invoice);
                    viewHolder.btnProgress.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    viewHolder.btnProgress.setBackgroundResource(R.drawable.bg_rect_green6);
                } else {
                    viewHolder.btnProgress.setText(R.string.preview_invoice);
                    viewHolder.btnProgress.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    viewHolder.btnProgress.setBackgroundResource(R.drawable.bg_rect_green6);
                }
            } else {
                if (entity.orderPayInfo == null) {
                    viewHolder.btnProgress.setText(R.string.complete_payment);
                    viewHolder.btnProgress.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    viewHolder.btnProgress.setBackgroundResource(R.drawable.bg_rect_solid_ff6f61);
                } else {
                    viewHolder.btnProgress.setText(R.string.payment2);
                    viewHolder.btnProgress.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    viewHolder.btnProgress.setBackgroundResource(R.drawable.bg_rect_solid_ff6f61);
                }
            }
            //房主
            if (isOwner) {
                viewHolder.btnProgress.setVisibility(View.GONE);
                viewHolder.lineBottom.setVisibility(View.GONE);
            }else {
                viewHolder.btnProgress.setVisibility(View.VISIBLE);
                viewHolder.lineBottom.setVisibility(View.VISIBLE);
            }
        }else{
            // A cancelled order only changes the state text; the button keeps the hidden state set
            // above.
            viewHolder.tvCurState.setText(R.string.trading_ailed);
        }

        if (entity.orderType == 0) {
            viewHolder.ivCurStateTitle.setImageResource(R.mipmap.icon_rent);
        } else {
            viewHolder.ivCurStateTitle.setImageResource(R.mipmap.icon_sale);
        }

        // orderType 0 uses the rent icon and a yearly suffix with no space, for example
        // "50,000AED/year"; any other value gives "50,000AED".
        viewHolder.tvCurPrice.setText(entity.formatOrderAmount + (entity.orderType == 0 ? "AED/year" : "AED"));
        // A new listener is made on every bind, so it always acts on the entity shown in this row,
        // not on one bound earlier to the same view.
        viewHolder.btnProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelled orders ignore the tap even if the button were visible.
                if(entity.isCancel!=0){
                    return;
                }
                Intent intent = new Intent();
                if (entity.payStatus != 0) {    //已支付
                    // Only isPerfect 1 opens the invoice. Every other value, including ones the
                    // label treats as preview_invoice, goes to CompleteClientInfActivity.
                    if (entity.isPerfect == 1) {    //已开发票
                        intent.putExtra("pdfPath", entity.pdfPath);
                        intent.putExtra("isSendOver", entity.isSendOver);
                        intent.putExtra("orderId", entity.id);
                        intent.setComponent(new ComponentName(context, InvoiceActivity.class));
                    } else {
                        intent.putExtra("orderId", entity.id);
                        intent.putExtra("orderType", entity.orderType);
                        intent.setComponent(new ComponentName(context, CompleteClientInfActivity.class));
                    }
                    context.startActivity(intent);
                } else {
                    if (entity.orderPayInfo == null) {  //未填写支付信息
                        if (isOwner) {
                            intent.setComponent(new ComponentName(context, SignedContractActivity.class));
                            intent.putExtra("orderType", entity.orderType);
                            intent.putExtra("orderId", entity.id);
                        } else {
                            intent.setComponent(new ComponentName(context, PaymentActivity.class));
                            if (!TextUtils.isEmpty(entity.houseCode)) {
                                intent.putExtra("houseNo", entity.houseCode);
                            }
                            intent.putExtra("orderId", entity.id);
                        }
                        // isOwner is passed to both the contract screen and the payment screen, so
                        // the target can tell which side opened it.
                        intent.putExtra("isOwner", isOwner);
                        context.startActivity(intent);

                    } else {//支付信息详情
                        // Once payment information exists, the detail screen is opened through its
                        // own start helper with false as its last argument.
                        PaymentStatusActivity.start(context, entity.id, false);
                    }
                }
            }
        });

        //跳转房源详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = UserConstant.userInfEntity != null ?
                        "" + UserConstant.userInfEntity.id : "";
                FirebaseAnalyticsUtils.logEvent(context, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                String url = Config.newBaseHtmlUrl + "/detail/" + entity.houseId + "?userId=" + userId;
                CommonWebViewActivity.start((Activity) context, url, context.getString(R.string.housing_details), false);
            }
        });
        //订单状态为6或8时不显示按钮
        if (6 == entity.orderStatus
                || 8 == entity.orderStatus) {
            // This check runs last, so it overrides the VISIBLE set for non-owner rows above.
            viewHolder.btnProgress.setVisibility(View.GONE);
            viewHolder.lineBottom.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tv_order_reference)
        TextView tvOrderReference;
        @BindView(R.id.tv_role)
        TextView tvRole;
        @BindView(R.id.tv_locatio)
        TextView tvLocatio;
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_cur_state_title)
        ImageView ivCurStateTitle;
        @BindView(R.id.tv_cur_state)
        TextView tvCurState;
        @BindView(R.id.tv_cur_price)
        TextView tvCurPrice;
        @BindView(R.id.tv_owner)
        TextView tvOwner;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.bt_progress)
        Button btnProgress;
        @BindView(R.id.img)
        RoundImageView img;
        @BindView(R.id.ll_owner)
        LinearLayout llOwner;
        @BindView(R.id.line_bottom)
        View lineBottom;

        ViewHolder(View view) {
            // Binding runs once per inflated row; recycled rows reuse this holder without another
            // lookup.
            ButterKnife.bind(this, view);
        }

    }

}
