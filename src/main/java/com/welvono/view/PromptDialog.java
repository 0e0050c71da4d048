/*
 * A two-button prompt dialog built from its own layout, with a title, content text, and left and
 * right buttons whose text, background and visibility callers set through small setters. The
 * constructor inflates the view, wires both buttons and lets a touch outside cancel the dialog.
 * Each button click calls the matching abstract callback and then cancels the dialog, so
 * subclasses supply only onClickLeft and onClickRight.
 */
package com.welvono.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvono.R;

public abstract class PromptDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btLeft;
    private Button btRight;
    private View viewMiddle;
    private View lineTop;

    public PromptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
        // Must run after initView because it needs the buttons found there. Because it is
        // protected and called from the constructor, an override runs before the subclass's own
        // fields are initialised.
        setOnClickListener();
        this.setCanceledOnTouchOutside(true);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT));

        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        btLeft = view.findViewById(R.id.bt_left);
        btRight = view.findViewById(R.id.bt_right);
        viewMiddle = view.findViewById(R.id.view_midddle);
        lineTop = view.findViewById(R.id.line_top);
    }

    public void showDialog() {
        this.show();
    }

    public void hideDialog() {
        this.cancel();
    }

    /**
     * Toggles the title and the content text together, unlike setTitleVisible, which pairs the
     * title with the top divider line.
     */
    public void showTitle(boolean isShow) {
        if (isShow) {
            tvTitle.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        }
    }


    /**
     * setTitleString and setTitle both set the layout's title view from a string resource.
     */
    public void setTitleString(int id) {
        tvTitle.setText(id);
    }

    /** Most callers set the title this way; the window's own title is hidden (MyDialog). */
    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public void setContentString(int id) {
        tvContent.setText(id);
    }

    public void setLeftBtString(int id) {
        btLeft.setText(id);
    }

    public void setRightBtString(int id) {
        btRight.setText(id);
    }

    public void setLeftBtBg(int id) {
        btLeft.setBackgroundResource(id);
    }

    public void setLeftBtTextColor(int color) {
        btLeft.setTextColor(color);
    }

    public void setRightBtBg(int id) {
        btRight.setBackgroundResource(id);
    }

    /**
     * The middle divider is hidden along with the right button, so a lone left button has no
     * separator beside it.
     */
    public void setRightBtVisible(boolean isShow) {
        if (isShow) {
            btRight.setVisibility(View.VISIBLE);
            viewMiddle.setVisibility(View.VISIBLE);
        } else {
            btRight.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.GONE);
        }
    }

    public void setTitleVisible(boolean isShow) {
        if (isShow) {
            lineTop.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            lineTop.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }
    }

    protected void setOnClickListener() {
        btLeft.setOnClickListener(this);
        btRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_left) {
            onClickLeft();
        } else if (id == R.id.bt_right) {
            onClickRight();
        }
        // Runs after either callback, and for any other clicked view too, so the dialog closes
        // after every click. cancel also fires any registered cancel listener.
        hideDialog();
    }

    public abstract void onClickLeft();

    public abstract void onClickRight();
}
