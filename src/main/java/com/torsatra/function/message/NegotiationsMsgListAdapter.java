/*
 * Binds the negotiation message list, using one layout for every row. convert marks unread rows,
 * titles each row with the owner's or the member's name and fills rent or purchase details
 * depending on leaseType. Taps on the delete control and on the row body are passed, with the row
 * position, to listeners set through setOnDeleteClickListener and setOnItemClickLister.
 */
package com.torsatra.function.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsatra.R;
import com.torsatra.function.message.entity.NegotiationsMsgEntity;
import com.torsatra.until.FormatUtils;

import java.util.List;

/**
 * 洽谈消息列表
 */
public class NegotiationsMsgListAdapter extends BaseQuickAdapter<NegotiationsMsgEntity, BaseViewHolder> {

    /**
     * This is the delete callback. Taps on a delete control are ignored while it is null.
     */
    private OnDeleteClickLister mDeleteClickListener;
    /**
     * This is the row-tap callback. It must be set before rows can be tapped, because the row
     * handler calls it directly.
     */
    private NegotiationsMsgListAdapter.OnItemClickLister onItemClickLister;

    public NegotiationsMsgListAdapter(List data, Context context) {
        super(R.layout.item_negotiation_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NegotiationsMsgEntity item) {
        ImageView new_msg_img = helper.getView(R.id.img_new_msg);
        TextView negotiations_title_tv = helper.getView(R.id.negotiations_title_tv);
        TextView negotiations_time_tv = helper.getView(R.id.negotiations_time_tv);
        TextView negotiations_house_code_tv = helper.getView(R.id.negotiations_house_code_tv);
        TextView negotiations_start_rent_or_buy_time_tv = helper.getView(R.id.negotiations_start_rent_or_buy_time_tv);
        TextView negotiations_rent_price_tv = helper.getView(R.id.negotiations_rent_price_tv);
        TextView negotiations_rent_time_tv = helper.getView(R.id.negotiations_rent_time_tv);
        TextView negotiations_pay_node_tv = helper.getView(R.id.negotiations_pay_node_tv);
        RelativeLayout negotiations_layout = helper.getView(R.id.negotiations_layout);
        // isRead 0 shows the new-message dot and any other value hides it. Both branches are
        // needed because rows are reused.
        if (item.isRead == 0) {//未读
            new_msg_img.setVisibility(View.VISIBLE);
        } else {
            new_msg_img.setVisibility(View.GONE);
        }
        if (item.isOwner == 0) {//是否是业主。0：是。1:不是
            negotiations_title_tv.setText(item.ownerName);
        } else {
            negotiations_title_tv.setText(item.memberName);
        }

        negotiations_time_tv.setText(item.createTime);
        negotiations_house_code_tv.setText(item.houseCode);
        // leaseType 0 gives the move-in date, rental price, duration and cheque count. Any other
        // value gives the transfer date, house price and payment type, and hides the duration view
        // that a reused rent row may have shown.
        if (item.leaseType == 0) {//租房
            negotiations_start_rent_or_buy_time_tv.setText(mContext.getString(R.string.msg_move_in_date, item.leaseStartDate));
            negotiations_rent_price_tv.setText(mContext.getString(R.string.msg_rental_price, FormatUtils.INSTANCE.fmtMicrometer("" + item.leasePrice), mContext.getString(R.string.aed_year)));
            // A duration above 1 uses rent_units and any other duration uses rent_unit. For
            // example, a duration of 3 shows "3" followed by the rent_units text.
            String rent_units = Integer.valueOf(item.leaseDurationYear) > 1 ? mContext.getString(R.string.rent_units) : mContext.getString(R.string.rent_unit);
            negotiations_rent_time_tv.setText(mContext.getString(R.string.msg_lease_duration, item.leaseDurationYear + rent_units));
            negotiations_rent_time_tv.setVisibility(View.VISIBLE);
            String[] pay_nodes2 = mContext.getResources().getStringArray(R.array.pay_nodes2);
            String pay_node_str = "";
            //1,2,3,4,6,12
            switch (item.payNode) {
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
        } else {//购房
            negotiations_start_rent_or_buy_time_tv.setText(mContext.getString(R.string.msg_transfer_date, item.transferDate));
            negotiations_rent_price_tv.setText(mContext.getString(R.string.msg_house_price, FormatUtils.INSTANCE.fmtMicrometer("" + item.leasePrice), mContext.getString(R.string.aed)));
            negotiations_rent_time_tv.setVisibility(View.GONE);
            // A payType of "0" shows the cash label and any other value shows the loans2 label.
            negotiations_pay_node_tv.setText(mContext.getString(R.string.msg_pay_type, item.payType.equals("0") ? mContext.getString(R.string.cash) : mContext.getString(R.string.loans2)));
        }

        TextView tvDelte = helper.getView(R.id.tv_delete);
        // The position is written to the tag on every bind, but the listener is attached only once
        // per view and reads the tag when clicked. A recycled delete control therefore reports the
        // row it currently shows.
        tvDelte.setTag(helper.getLayoutPosition());
        if (!tvDelte.hasOnClickListeners()) {
            tvDelte.setOnClickListener(view -> {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag());
                }
            });
        }

        // A new row listener is set on each bind, and it reads the layout position when the row is
        // tapped rather than when it is bound.
        negotiations_layout.setOnClickListener(view -> onItemClickLister.onItemClick(helper.getLayoutPosition()));
    }

    public void setOnDeleteClickListener(OnDeleteClickLister li) {
        mDeleteClickListener = li;
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * The screen implements this to handle deleting the row at position; v is the tapped delete
     * control.
     */
    public interface OnDeleteClickLister {
        /**
         * 点击回调
         */
        void onDeleteClick(View v, int position);
    }

    /**
     * Receives the layout position of the tapped row.
     */
    public interface OnItemClickLister {
        void onItemClick(int pos);
    }
}
