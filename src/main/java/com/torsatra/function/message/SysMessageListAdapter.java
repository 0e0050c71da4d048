/*
 * Binds system message entities to item_sys_message_list rows. Each row shows an unread dot, a
 * picture loaded with a placeholder, and the subject, time and description taken from the item's
 * details. Clicks are not handled here; the activity registers an item click listener through the
 * base adapter.
 */
package com.torsatra.function.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsatra.R;
import com.torsatra.function.message.entity.SystemMessageEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

/**
 * 系统消息adapter
 */

public class SysMessageListAdapter extends BaseQuickAdapter<SystemMessageEntity,BaseViewHolder> {



    /**
     * The Context argument is ignored. The list is the backing data shared with the activity,
     * which appends to it and calls notifyDataSetChanged.
     */
    public SysMessageListAdapter(List data, Context mContext) {
        super(R.layout.item_sys_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageEntity item) {

        ImageView imgNewMsg = helper.getView(R.id.img_new_msg);
        ImageView imageTitle= (ImageView) helper.getView(R.id.sys_msg_iv);
        TextView title= (TextView) helper.getView(R.id.sys_msg_title_tv);
        TextView time= (TextView) helper.getView(R.id.sys_msg_time_tv);
        TextView content= (TextView) helper.getView(R.id.sys_msg_content_tv);

        // An isRead of 0 shows the dot. The activity sets the value to 1 after a successful read
        // request, so the next bind hides the dot.
        if (item.isRead == 0) {
            imgNewMsg.setVisibility(View.VISIBLE);
        } else {
            imgNewMsg.setVisibility(View.GONE);
        }
        // mContext here is the base adapter's own field; R.drawable.system_pic_place_holder is
        // shown while the picture loads or when it cannot be loaded.
        ImageLoaderUtil.load(mContext, item.details.picture, imageTitle, R.drawable.system_pic_place_holder);
        title.setText(item.details.subject);
        time.setText(item.createTime);
        content.setText(item.details.description);
    }
}
