/*
 * Binds notification entities to rows of item_notify_message_list, showing the title, time,
 * content and an unread dot. Taps go out through two listener interfaces that the host registers
 * with setters. A delete tap reports the position stored in the view's tag at bind time. A row tap
 * reads the holder's layout position at the moment of the click.
 */
package com.torsatra.function.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsatra.R;
import com.torsatra.function.message.entity.NotifyInfoMsgEntity;

import java.util.List;

/**
 * Notification adapter
 */

public class NotifyMsgListAdapter extends BaseQuickAdapter<NotifyInfoMsgEntity, BaseViewHolder> {
    /**
     * Optional; the delete handler checks it for null and does nothing while it is unset.
     */
    private OnDeleteClickLister mDeleteClickListener;
    private OnClickItemLister onClickItemLister;
    /**
     * The Context argument is not used; the list is handed to the base adapter as its backing
     * data, so later changes to it show after a notify call.
     */
    public NotifyMsgListAdapter(List data, Context mContext) {
        super(R.layout.item_notify_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyInfoMsgEntity item) {
        ImageView imgNewMsg = helper.getView(R.id.img_new_msg);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_msg_content = helper.getView(R.id.tv_msg_content);
        LinearLayout notifyLayout = helper.getView(R.id.notify_message_layout);

        tv_title.setText(item.alert);
        tv_time.setText(item.createTime);
        tv_msg_content.setText(item.details.sysMsg);

        // An isRead of 0 marks the message as unread and shows the dot; any other value hides it.
        if (item.isRead == 0) {
            imgNewMsg.setVisibility(View.VISIBLE);
        } else {
            imgNewMsg.setVisibility(View.GONE);
        }

        TextView deleteTv = helper.getView(R.id.tv_delete);

        // The tag is rewritten on every bind, so a recycled view always reports its current row.
        // The listener is attached only once per view and reads the tag at click time, so it stays
        // correct after recycling.
        deleteTv.setTag(helper.getLayoutPosition());
        if (!deleteTv.hasOnClickListeners()) {
            deleteTv.setOnClickListener(v -> {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                }
            });
        }
        // The listener is replaced on each bind and calls onClickItemLister without a null check,
        // so setOnClickItemLister must be called before any row can be tapped.
        notifyLayout.setOnClickListener(v -> onClickItemLister.onClickItem(helper.getLayoutPosition()));
    }
    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteListener) {
        mDeleteClickListener = mDeleteListener;
    }

    public interface OnDeleteClickLister{
        void onDeleteClick(View v, int pos);
    }
    public void setOnClickItemLister(OnClickItemLister onClickItemLister) {
        this.onClickItemLister = onClickItemLister;
    }

    public interface OnClickItemLister{
        void onClickItem(int pos);
    }
}
