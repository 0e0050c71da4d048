/*
 * Binds ExpenseCalendarEntity rows into recycled item_expense_record views that show a creation
 * time, a payment amount and a house name. The three text views are cached in a Holder stored as
 * each row view's tag and are rewritten on every bind.
 */
package com.torsatra.function.ownerchild.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.function.ownerchild.entity.ExpenseCalendarEntity;
import com.torsatra.until.FormatUtils;

import java.util.List;

/**
 * 缴费记录
 */
public class ConsumptionRecordAdapter extends BaseListviewAdapter {
    public ConsumptionRecordAdapter(List datas, Context ctx) {
        super(datas, ctx);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // datas must hold only ExpenseCalendarEntity objects for this cast to succeed.
        ExpenseCalendarEntity entity =  (ExpenseCalendarEntity) datas.get(position);
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expense_record, parent, false);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvMoney = convertView.findViewById(R.id.tv_money);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        holder.tvTime.setText(entity.createTime);
        // paymentAmount is turned into a string by concatenation and passed to
        // FormatUtils.INSTANCE.fmtMicrometer, and the returned text is shown as it is.
        holder.tvMoney.setText(FormatUtils.INSTANCE.fmtMicrometer(entity.paymentAmount+""));
        holder.tvTitle.setText(entity.houseName);
        return convertView;
    }

    class Holder{
        TextView tvTime;
        TextView tvMoney;
        TextView tvTitle;
    }
}
