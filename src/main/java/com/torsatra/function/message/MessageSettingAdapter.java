/*
 * Draws each message type as a row with a localized title and a switch image, and turns a tap on
 * the switch into a server update of the whole setting. A tap flips the tapped item's open flag,
 * joins the msg_type of every open item into one string and sends that string. A successful reply
 * redraws the list, and a failure flips the flag back before redrawing.
 */
package com.torsatra.function.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.message.entity.MessageSettingEntity;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Response;

public class MessageSettingAdapter extends BaseListviewAdapter<MessageSettingEntity> {

    public MessageSettingAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int i, View view, ViewGroup parent) {
        Holder holder;
        final MessageSettingEntity entity = datas.get(i);
        // Rows are reused in the usual ListView way. A new row keeps its child views in a Holder
        // stored as its tag, and a recycled row takes them back from that tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.item_message_setting, parent, false);
            holder.tvTitle = view.findViewById(R.id.tv_title);
            holder.imgbtRemind = view.findViewById(R.id.imgbt_remind);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Language code "0" selects cname and any other code selects ename.
        if (UserConstant.curLanguageCode.equals("0")) {
            holder.tvTitle.setText(entity.cname);
        } else {
            holder.tvTitle.setText(entity.ename);
        }
        if (entity.open) {
            holder.imgbtRemind.setImageResource(R.mipmap.switch_on);
        } else {
            holder.imgbtRemind.setImageResource(R.mipmap.switch_off);
        }
        // A new listener is set on every bind, so a recycled switch always acts on the item
        // currently shown in its row.
        holder.imgbtRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the request. The switch image is redrawn when the request
                // returns, and the flag is flipped back if it fails.
                entity.open = !entity.open;
                //生成字符串
                String str = "";
                // Adds a leading comma for each open item. For example, open types 1 and 3 give
                // ",1,3", and no open items give the empty string. The loop variable hides the
                // tapped entity only inside the loop.
                for (MessageSettingEntity entity : datas) {
                    if (entity.open) {
                        str += "," + entity.msg_type;
                    }
                }
                // Here entity is again the tapped item, which the request flips back if it fails.
                setMemMsgSetting(str, entity);
            }
        });
        return view;
    }

    /**
     * 3.设置会员消息提示设置
     *
     * @param str str
     */
    public void setMemMsgSetting(String str, final MessageSettingEntity changed) {
        RetrofitHelper.getInstance().getService(Service.class)
                .setMemMsgSetting(MySelfInfo.get().getToken(), str)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Restores the tapped flag so the redrawn switch shows the state it had
                        // before the tap.
                        changed.open = !changed.open;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }


    /**
     * Holds the cached child views of one row, kept in the row view's tag.
     */
    class Holder {
        TextView tvTitle;
        ImageButton imgbtRemind;
    }
}
