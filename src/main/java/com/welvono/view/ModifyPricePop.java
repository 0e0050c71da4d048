/*
 * A bottom-anchored popup for editing a price in fixed steps. Two step sizes, top (default 1000)
 * and bottom (default 10000), are added to or subtracted from the integer shown in the price
 * field, and the confirm button passes the current text to the subclass through onConfirmClick.
 * The constructor inflates the layout, finds the views and registers this class as the click
 * listener for all six buttons, so the setters and clicks depend on it having run. showPop dims
 * the host Activity to half opacity, and the dismiss listener sets it back to full opacity on each
 * dismiss.
 */
package com.welvono.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvono.R;

public abstract class ModifyPricePop extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View contentView;
    private TextView tvTitle;
    private TextView tvPrice;
    private Button btCancel;

    private Button btConfirm;

    private TextView tvTopPrice;
    private TextView tvBottomPrice;

    private ImageButton btTopMinus;

    private ImageButton btTopAdd;

    private ImageButton btBottomMinus;

    private ImageButton btBottomAdd;

    /**
     * Step sizes used by the add and minus buttons. The setters also refresh the labels that show
     * them.
     */
    private int topPrice = 1000;
    private int bottomPrice = 10000;

    public void setTopPrice(int topPrice) {
        this.topPrice = topPrice;
        tvTopPrice.setText(topPrice + "");
    }

    public void setBottomPrice(int bottomPrice) {
        this.bottomPrice = bottomPrice;
        tvBottomPrice.setText(bottomPrice + "");
    }

    /**
     * The context must be an Activity. Both showPop and the dismiss listener cast it to read and
     * write the window's alpha, so any other context throws ClassCastException there.
     */
    public ModifyPricePop(Context mContext) {
        this.context = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_modify_price, null);

        //设置PhotoPop的宽度和高度
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置PhotoPop的背景
        this.setBackgroundDrawable(dw);
        //设置PhotoPop是否可以获得焦点
        this.setFocusable(true);
        //设置PhotoPop点击外面可关闭
        this.setOutsideTouchable(true);

        //将popwindowview添加到PhotoPop上面设置
        this.setContentView(contentView);

        //关闭时恢复Activity窗口亮度
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });

        tvTitle = contentView.findViewById(R.id.tv_title);
        tvPrice = contentView.findViewById(R.id.tv_price);
        btCancel = contentView.findViewById(R.id.bt_cancel);
        btConfirm = contentView.findViewById(R.id.bt_confirm);
        tvTopPrice = contentView.findViewById(R.id.tv_top_price);
        tvBottomPrice = contentView.findViewById(R.id.tv_bottom_price);
        // The labels show the default steps until setTopPrice or setBottomPrice replaces them.
        tvTopPrice.setText(topPrice + "");
        tvBottomPrice.setText(bottomPrice + "");

        btTopMinus = contentView.findViewById(R.id.imgbt_top_minus);
        btTopAdd = contentView.findViewById(R.id.imgbt_top_add);
        btBottomMinus = contentView.findViewById(R.id.imgbt_bottom_minus);
        btBottomAdd = contentView.findViewById(R.id.imgbt_bottom_add);

        btCancel.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
        btTopMinus.setOnClickListener(this);
        btTopAdd.setOnClickListener(this);
        btBottomMinus.setOnClickListener(this);
        btBottomAdd.setOnClickListener(this);
    }


    public void showPop(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Starts the slide-in animation once the window is placed, then dims the Activity behind
        // it to alpha 0.5.
        contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_show));
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Every step button parses the price text with Integer.valueOf, so text set through
        // setEtPrice must be a plain integer, or the parse throws NumberFormatException.
        int vId = v.getId();
        if (vId == R.id.bt_cancel) {
            dismiss();
        } else if (vId == R.id.bt_confirm) {
            // Only confirm passes the text trimmed. Confirm does not dismiss the popup here.
            onConfirmClick(tvPrice.getText().toString().trim());
        } else if (vId == R.id.imgbt_top_add) {
            int price = Integer.valueOf(tvPrice.getText().toString());
            tvPrice.setText("" + (price + topPrice));
            btTopMinus.setImageResource(R.mipmap.btn_minus);
        } else if (vId == R.id.imgbt_top_minus) {
            // A subtraction is refused when the price is below the step, and the minus icon is
            // greyed instead. For example, price 500 with step 1000 stays at 500, while price 3000
            // becomes 2000. Pressing add restores the active icon.
            if (Integer.valueOf(tvPrice.getText().toString()) < topPrice) {
                btTopMinus.setImageResource(R.mipmap.btn_minus_default);
                return;
            }
            int price = Integer.valueOf(tvPrice.getText().toString());
            tvPrice.setText("" + (price - topPrice));

        } else if (vId == R.id.imgbt_bottom_add) {
            btBottomMinus.setImageResource(R.mipmap.btn_minus);
            int price = Integer.valueOf(tvPrice.getText().toString());
            tvPrice.setText("" + (price + bottomPrice));
        } else if (vId == R.id.imgbt_bottom_minus) {
            if (Integer.valueOf(tvPrice.getText().toString()) < bottomPrice) {
                btBottomMinus.setImageResource(R.mipmap.btn_minus_default);
                return;
            }
            int price = Integer.valueOf(tvPrice.getText().toString());
            tvPrice.setText("" + (price - bottomPrice));
        }
    }

    public void setEtPrice(String price) {
        this.tvPrice.setText(price);
    }

    public abstract void onConfirmClick(String price);
}
