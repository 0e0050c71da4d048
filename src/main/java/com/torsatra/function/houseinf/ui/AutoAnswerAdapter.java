package com.torsatra.function.houseinf.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.houseinf.model.AutoAnswerEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.view.ChangeDatePopwindow;
import com.welvono.view.SelectConditionsFluisView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for auto-answer rules. Every clickable control in a row shares this one listener
 * and carries its row index as a tag. leaseType picks which input block is shown and which fields
 * are submitted on confirm.
 */
public class AutoAnswerAdapter extends BaseListviewAdapter implements View.OnClickListener {

    private View view;
    private Drawable noSelect;
    private Drawable select;
    private int leaseType; // 0 出租 1 出售


    /**
     * setCompoundDrawables draws nothing for a drawable without bounds. Both drawables are given
     * bounds once here and then shared by every row.
     */
    public AutoAnswerAdapter(LinearLayout view, int leaseType, List datas, Context context) {
        super(datas, context);
        this.leaseType = leaseType;
        this.view = view;
        select = context.getResources().getDrawable(R.mipmap.icon_selected);
        noSelect = context.getResources().getDrawable(R.mipmap.btn_default);

        select.setBounds(0, 0, select.getMinimumWidth(), select.getMinimumHeight());
        noSelect.setBounds(0, 0, noSelect.getMinimumWidth(), noSelect.getMinimumHeight());
    }


    /**
     * 注意这里的position是与按钮绑定的,所以获取的数组内容是对应Item的数据
     */
    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer set by setTag in absGetView. Any view routed to this
        // listener must carry that tag.
        final int position = (int) v.getTag();
        // Handlers change the list item in place. refreshViewData then rebuilds the rows from the
        // changed items.
        final AutoAnswerEntity.AutoAnswerListBean entity = (AutoAnswerEntity.AutoAnswerListBean) datas.get(position);
        switch (v.getId()) {


            //租期
            case R.id.tv_length_of_lease:
                ((BaseActivity) context).hideKeyboard();
                final SelectConditionsFluisView leaseCondition = new SelectConditionsFluisView(context) {
                    @Override
                    public void onClickConfirm(String data) {
                        entity.rentTime = data;
                        ((AutoAnswerActivity) AutoAnswerAdapter.this.context).refreshViewData();
                    }
                };

                // absGetView shows the "all" label only when rentTime is exactly
                // "1,2,3,4,5,6,7,8,9,10". That check must list the same numbers as these options.
                List<String> leastList = new ArrayList<>();


                leastList.add(context.getString(R.string.all));
                leastList.add("1");
                leastList.add("2");
                leastList.add("3");
                leastList.add("4");
                leastList.add("5");
                leastList.add("6");
                leastList.add("7");
                leastList.add("8");
                leastList.add("9");
                leastList.add("10");

                leaseCondition.setFluidLayoutData(leastList, entity.rentTime, context.getString(R.string.rent_unit), UserConstant.curLanguageCode);
                leaseCondition.showPop(view);

                ((AutoAnswerActivity) context).refreshViewData();
                break;

            case R.id.tv_of_the_date:
                ChangeDatePopwindow mChangeBirthDialog = new ChangeDatePopwindow(context);
                mChangeBirthDialog.setDate("2017", "6", "20");
                mChangeBirthDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        // The date is stored without zero padding, e.g. year 2017, month 6, day 20
                        // gives "2017-6-20". Confirm strips only a trailing " 00:00:00".
                        entity.beginRentDate = year + "-" + month + "-" + day;
                        ((AutoAnswerActivity) context).refreshViewData();
                    }
                });
                break;

            case R.id.tv_pay_node:
                ((BaseActivity) context).hideKeyboard();
                final SelectConditionsFluisView payNodeCondition = new SelectConditionsFluisView(context) {
                    @Override
                    public void onClickConfirm(String data) {
                        entity.payNode = data;
                        ((AutoAnswerActivity) AutoAnswerAdapter.this.context).refreshViewData();
                    }
                };
                // As with lease length, absGetView shows "all" only for the exact string
                // "1,2,3,4,6,12", so these options and that string must match.
                List<String> roomTypeList = new ArrayList();

                roomTypeList.add(context.getString(R.string.all));
                roomTypeList.add("1");
                roomTypeList.add("2");
                roomTypeList.add("3");
                roomTypeList.add("4");
                roomTypeList.add("6");
                roomTypeList.add("12");

                payNodeCondition.setFluidLayoutData(roomTypeList, entity.payNode, context.getString(R.string.cheques), UserConstant.curLanguageCode);
                payNodeCondition.showPop(view);
                payNodeCondition.setTitle(R.string.select_pay_node);

                ((AutoAnswerActivity) context).refreshViewData();
                break;
            //现金交易
            case R.id.bt_cash:
                // In absGetView any value other than "0" marks the "no" button as selected, and
                // payType "0" hides the approval block.
                entity.payType = "0";
                entity.hasExpectApprove = "-1"; // 这里修改本地的实体类  默认给不需要-1
                ((AutoAnswerActivity) context).refreshViewData();
                break;

            //贷款交易
            case R.id.bt_loans:
                entity.payType = "1";  // 1 贷款 0 现金
                entity.hasExpectApprove = "1";  // 0 需要 1 不需要
                ((AutoAnswerActivity) context).refreshViewData();

                break;

            //需要核准
            case R.id.bt_yes:
                entity.hasExpectApprove = "0";
                ((AutoAnswerActivity) context).refreshViewData();
                break;

            //不需要核准
            case R.id.bt_no:
                entity.hasExpectApprove = "1";
                ((AutoAnswerActivity) context).refreshViewData();
                break;

            //开关自动回复
            case R.id.imgbt_switch_auto_answer:

                // Any nonzero isOpen counts as on. A toggle always leaves it as 0 or 1.
                if (entity.isOpen == 0) {
                    entity.isOpen = 1;
                } else {
                    entity.isOpen = 0;
                }
                ((AutoAnswerActivity) context).refreshViewData();
                break;

            //删除本条自动回复
            case R.id.bt_del:
                //如果为新创建的，直接删除
                if (entity.isNewCreate) {

                    // A rule created on this screen has no server copy, so removing it from the
                    // list is enough. Existing rules are deleted through the presenter, and this
                    // list is not touched here.
                    datas.remove(entity);
                    ((AutoAnswerActivity) context).refreshViewData();
                } else {
                    Log.e("GG", "id = " + entity.id);
                    ((AutoAnswerActivity) context).presenter.delDataAutoAnswer(MySelfInfo.get().getToken(), entity.id + "");
                }
                break;

            //确认修改
            case R.id.bt_confirm: {

                // Concatenating with "" gives a String even when the source is null. A null
                // rentTime or payNode becomes the text "null".
                String id = entity.id + "";
                String token = MySelfInfo.get().getToken();
                String isOpen = entity.isOpen + "";
                String houseId = ((AutoAnswerActivity) context).houseId + "";

                String rentTime = null;
                String houseRentPrice;
                String inexpensiveHouseRentPrice;

                String payNode = null;
                String beginRentDate = null;
                String payType = null;
                String hasExpectApprove = null;
                //如果是 出租
                if (leaseType == 0) {  // 0 出租 1 出售
                    // 租期
                    rentTime = entity.rentTime + "";

                    // 付款方式
                    payNode = entity.payNode + "";

                    // 起始日期
                    beginRentDate = entity.beginRentDate;

                    //获取提交数据时删掉时分秒
                    if (beginRentDate != null && beginRentDate.contains(" 00:00:00"))
                        beginRentDate = beginRentDate.replace(" 00:00:00", "");
                } else {
                    //支付方式
                    payType = entity.payType;

                    //核准需求
                    hasExpectApprove = entity.hasExpectApprove;

                }

                // 价格
                houseRentPrice = entity.houseRentPrice;

                // Only a null or empty price stops submission here. A field the user clears is
                // already "0" through the watcher, so it passes this check.
                if(TextUtils.isEmpty(houseRentPrice)){
                    ToastUtils.showToast(R.string.input_price);
                    return;
                }

                inexpensiveHouseRentPrice = entity.inexpensiveHouseRentPrice;

                if(TextUtils.isEmpty(inexpensiveHouseRentPrice)){
                    ToastUtils.showToast(R.string.input_price);
                    return;
                }

                // 提交时 houseRentPrice 为较低价格，inexpensiveHouseRentPrice 为较高价格
                if(Double.parseDouble(houseRentPrice)>Double.parseDouble(inexpensiveHouseRentPrice)){
                    // 高于低价格 将 他们的位置交换
                    String lowPrice = inexpensiveHouseRentPrice;

                    // The two prices are swapped so the lower one is always sent as
                    // houseRentPrice. For example, entering 5000 and 3000 sends houseRentPrice
                    // 3000 and inexpensiveHouseRentPrice 5000.
                    inexpensiveHouseRentPrice = houseRentPrice;

                    houseRentPrice = lowPrice;
                }


                Log.e("GG", "id = " + id);
                Log.e("GG", "isOpen = " + isOpen);
                Log.e("GG", "houseId = " + houseId);
                Log.e("GG", "rentTime = " + rentTime);

                Log.e("GG", "houseRentPrice = " + houseRentPrice);

                Log.e("GG", "inexpensiveHouseRentPrice = " + inexpensiveHouseRentPrice);

                Log.e("GG", "payNode = " + payNode);
                Log.e("GG", "beginRentDate = " + beginRentDate);

                Log.e("GG", "payType = " + payType);
                Log.e("GG", "hasExpectApprove = " + hasExpectApprove);

                //如果为新创建的自动回复信息
                if (entity.isNewCreate) {
                    ((AutoAnswerActivity) context).presenter.addAutoAnswer(token, isOpen, houseId, rentTime, houseRentPrice, inexpensiveHouseRentPrice, payNode, beginRentDate, payType, hasExpectApprove);
                }
                //修改自动回复信息
                else {
                    ((AutoAnswerActivity) context).presenter.upDataAutoAnswer(token, id, isOpen, houseId, rentTime, houseRentPrice, inexpensiveHouseRentPrice, payNode, beginRentDate, payType, hasExpectApprove);

                }

            }
            break;

            default:
                break;
        }

    }


    /**
     * 创建每一项的视图，绑定点击事件并显示数据
     */
    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so every call inflates a new row and attaches fresh listeners
        // and watchers, each bound to this position's entity.
        View view = null;
        Holder vHolder = null;
        final AutoAnswerEntity.AutoAnswerListBean entity = (AutoAnswerEntity.AutoAnswerListBean) datas.get(position);
        view = LayoutInflater.from(context).inflate(R.layout.item_auto_answer, parent, false);

        vHolder = new Holder(view);
        vHolder.tvOfTheDate.setOnClickListener(this);
        // onClick reads the item from this tag, so each listened view needs the current position
        // set.
        vHolder.tvOfTheDate.setTag(position);

        vHolder.tvLengthOfLease.setOnClickListener(this);
        vHolder.tvLengthOfLease.setTag(position);

        vHolder.tvPayNode.setOnClickListener(this);
        vHolder.tvPayNode.setTag(position);

        vHolder.btCash.setOnClickListener(this);
        vHolder.btCash.setTag(position);

        vHolder.btLoans.setOnClickListener(this);
        vHolder.btLoans.setTag(position);

        vHolder.btYes.setOnClickListener(this);
        vHolder.btYes.setTag(position);

        vHolder.btNo.setOnClickListener(this);
        vHolder.btNo.setTag(position);

        vHolder.btDel.setOnClickListener(this);
        vHolder.btDel.setTag(position);

        vHolder.btConfirm.setOnClickListener(this);
        vHolder.btConfirm.setTag(position);

        vHolder.imgbtSwitchAutoAnswer.setOnClickListener(this);
        vHolder.imgbtSwitchAutoAnswer.setTag(position);


        //如果是 出租
        if (leaseType == 0) {
            // leaseType 0 (rent) shows the first block, and any other value shows the second.
            vHolder.linAutoAnswer1.setVisibility(View.VISIBLE);
            vHolder.linAutoAnswer2.setVisibility(View.GONE);
        }
        // 出售
        else {
            vHolder.linAutoAnswer1.setVisibility(View.GONE);
            vHolder.linAutoAnswer2.setVisibility(View.VISIBLE);
        }

        // Any other payNode value, including null, is shown as is.
        if (entity.payNode != null && entity.payNode.equals("1,2,3,4,6,12"))
            vHolder.tvPayNode.setText(context.getString(R.string.all));
        else
            vHolder.tvPayNode.setText(entity.payNode);

        if (entity.rentTime != null && entity.rentTime.equals("1,2,3,4,5,6,7,8,9,10"))
            vHolder.tvLengthOfLease.setText(R.string.all);
        else
            vHolder.tvLengthOfLease.setText(entity.rentTime);


        //初始化核准按钮的状态
        if ("0".equals(entity.hasExpectApprove)) {
            // Only "0" selects "yes". Null, "-1" and "1" all select "no".
            vHolder.btYes.setCompoundDrawables(select, null, null, null);
            vHolder.btNo.setCompoundDrawables(noSelect, null, null, null);
        } else {
            vHolder.btNo.setCompoundDrawables(select, null, null, null);
            vHolder.btYes.setCompoundDrawables(noSelect, null, null, null);
        }


        //初始化交易按钮的状态
        //现金交易
        if ("0".equals(entity.payType)) {
            // Only "0" counts as cash. Null or any other value is treated as a loan and shows the
            // approval block.
            vHolder.btCash.setCompoundDrawables(select, null, null, null);
            vHolder.btLoans.setCompoundDrawables(noSelect, null, null, null);
            vHolder.linExamineAndApprove.setVisibility(View.GONE);

        }
        //如果是贷款交易或按揭交易
        else {
            vHolder.btLoans.setCompoundDrawables(select, null, null, null);
            vHolder.btCash.setCompoundDrawables(noSelect, null, null, null);
            vHolder.linExamineAndApprove.setVisibility(View.VISIBLE);
        }


        //初始化开关回复按钮
        if (entity.isOpen == 0) {
            // Matches the toggle rule in onClick, where only 0 means off.
            vHolder.imgbtSwitchAutoAnswer.setImageResource(R.mipmap.switch_off);
        } else {
            vHolder.imgbtSwitchAutoAnswer.setImageResource(R.mipmap.switch_on);
        }


        //出租与出售的价格文案
        if (leaseType == 0) {
            vHolder.tvPrice.setText(R.string.price_aed);
        } else {
            vHolder.tvPrice.setText(R.string.sales_price);
        }

        //显示数据
        //起始时间
        if (entity.beginRentDate != null)
            vHolder.tvOfTheDate.setText(entity.beginRentDate.replace(" 00:00:00", ""));
        //价格1
        vHolder.etPrice.setText(entity.houseRentPrice);
        // The watcher writes edits straight into the entity because confirm reads prices from the
        // entity, not the EditText. It is added after setText, so filling the field does not fire
        // it. Cleared text is stored as "0".
        vHolder.etPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                entity.houseRentPrice = s.toString().equals("") ? "0" : s.toString();
            }
        });

        //价格2
        vHolder.etPrice2.setText(entity.inexpensiveHouseRentPrice);
        vHolder.etPrice2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                entity.inexpensiveHouseRentPrice = s.toString().equals("") ? "0" : s.toString();
            }
        });

        return view;
    }


    /**
     * Holds the views of one row. A new holder is made for every row view.
     */
    static class Holder {
        View viewItem;

        @BindView(R.id.imgbt_switch_auto_answer)
        ImageButton imgbtSwitchAutoAnswer;
        @BindView(R.id.tv_of_the_date)
        TextView tvOfTheDate;
        @BindView(R.id.tv_length_of_lease)
        TextView tvLengthOfLease;
        @BindView(R.id.tv_pay_node)
        TextView tvPayNode;
        @BindView(R.id.lin_auto_answer_1)
        LinearLayout linAutoAnswer1;
        @BindView(R.id.bt_cash)
        Button btCash;
        @BindView(R.id.bt_loans)
        Button btLoans;
        @BindView(R.id.bt_yes)
        Button btYes;
        @BindView(R.id.bt_no)
        Button btNo;
        @BindView(R.id.bt_del)
        TextView btDel;
        @BindView(R.id.bt_confirm)
        TextView btConfirm;
        @BindView(R.id.et_price)
        EditText etPrice;
        @BindView(R.id.et_price_2)
        EditText etPrice2;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.lin_examine_and_approve)
        LinearLayout linExamineAndApprove;
        @BindView(R.id.lin_auto_answer_2)
        LinearLayout linAutoAnswer2;


        Holder(View itemView) {
            ButterKnife.bind(this, itemView);
            viewItem = itemView;
        }
    }
}
