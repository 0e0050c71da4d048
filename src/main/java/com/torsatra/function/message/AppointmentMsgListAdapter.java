package com.torsatra.function.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsatra.R;
import com.torsatra.function.message.entity.AppointmentMsgEntity;

import java.util.List;

/**
 * 预约消息列表: viewing reminders, with a swipe delete button and a row tap.
 */
public class AppointmentMsgListAdapter extends BaseQuickAdapter<AppointmentMsgEntity, BaseViewHolder> {
    private OnDeleteClickLister mDeleteClickListener;
    private OnItemClickLister onItemClickLister;

    public AppointmentMsgListAdapter(List data, Context context) {
        super(R.layout.item_appointment_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentMsgEntity item) {
        ImageView imgNewMsg = helper.getView(R.id.img_new_msg);
        TextView titleTv = helper.getView(R.id.appointment_title_tv);
        TextView timeTv = helper.getView(R.id.appointment_time_tv);
        TextView houseCodeTv = helper.getView(R.id.appointment_house_code_tv);
        TextView viewingTimeTv = helper.getView(R.id.appointment_viewing_time_tv);
        LinearLayout appointmentLayout = helper.getView(R.id.appointment_message_layout);

        imgNewMsg.setVisibility(item.isRead == 0 ? View.VISIBLE : View.GONE);
        // isOwner 0: I am the owner, so the other side is the member
        titleTv.setText(item.isOwner == 0 ? item.memberName : item.ownerName);
        timeTv.setText(item.createTime);
        houseCodeTv.setText(item.houseCode);
        viewingTimeTv.setText(mContext.getString(R.string.msg_appointment_time, item.startApartmentTime));

        TextView tvDelete = helper.getView(R.id.tv_delete);
        tvDelete.setTag(helper.getLayoutPosition());
        if (!tvDelete.hasOnClickListeners()) {
            tvDelete.setOnClickListener(view -> {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag());
                }
            });
        }
        appointmentLayout.setOnClickListener(view -> {
            if (onItemClickLister != null) {
                onItemClickLister.onItemClick(helper.getLayoutPosition());
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickLister li) {
        mDeleteClickListener = li;
    }

    public void setOnItemClickListener(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }

    public interface OnItemClickLister {
        void onItemClick(int pos);
    }
}
