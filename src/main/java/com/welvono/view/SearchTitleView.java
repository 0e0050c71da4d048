/*
 * A search title bar that inflates a text field with back, clear and search buttons into this
 * LinearLayout and forwards the buttons to one OnClickSearchListener. The view registers itself as
 * both click handler and text watcher, so every button click goes through onClick and every edit
 * goes through afterTextChanged. afterTextChanged shows the clear button only while the field has
 * text. A listener must be set with setOnClickSearchListener before any click has an effect.
 */
package com.welvono.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welvono.R;
import com.welvono.until.ToastUtils;

public class SearchTitleView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private Context context;
    private ImageButton imgbtBack;
    private ImageButton imgbtClean;
    private EditText etSearch;
    private Button btSearch;

    private OnClickSearchListener onClickSearchListener;

    public void setSearchStr(String str) {
        this.etSearch.setText(str);
    }

    /**
     * Returns the field text with leading and trailing whitespace removed, the same form that
     * OnClickSearch receives.
     */
    public String getSearchStr() {
        return this.etSearch.getText().toString().trim();
    }

    public void setOnClickSearchListener(OnClickSearchListener onClickSearchListener) {
        this.onClickSearchListener = onClickSearchListener;
    }

    /**
     * initView must run before initOnClick, because the listeners are attached to the child views
     * that initView looks up.
     */
    public SearchTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initOnClick();
    }

    private void initOnClick() {
        this.imgbtBack.setOnClickListener(this);
        this.imgbtClean.setOnClickListener(this);
        this.btSearch.setOnClickListener(this);
        this.etSearch.addTextChangedListener(this);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_search_title, this);
        this.imgbtBack = findViewById(R.id.imgbt_back);
        this.imgbtClean = findViewById(R.id.imgbt_clean);
        this.etSearch = findViewById(R.id.et_search);
        this.btSearch = findViewById(R.id.bt_search);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click returns here, so the clear button also leaves the text
        // as it is.
        if (onClickSearchListener == null) {
            new NullPointerException();
            return;
        }

        int id = v.getId();
        if (id == R.id.imgbt_back) {
            onClickSearchListener.OnClickBack();
        } else if (id == R.id.imgbt_clean) {
            etSearch.setText("");
            onClickSearchListener.OnClickClean();
        } else if (id == R.id.bt_search) {
            // A blank or whitespace-only query shows a toast and never reaches the listener.
            if (etSearch.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast(R.string.input_null);
                return;
            }
            onClickSearchListener.OnClickSearch(etSearch.getText().toString().trim());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText also fires this watcher, so text set through setSearchStr toggles the clear
        // button too.
        if (s.length() > 0) {
            imgbtClean.setVisibility(VISIBLE);
        } else {
            imgbtClean.setVisibility(GONE);
        }
    }

    /**
     * Callbacks for the three buttons; OnClickClean fires after the field has already been
     * emptied.
     */
    public interface OnClickSearchListener {
        void OnClickBack();

        void OnClickClean();

        void OnClickSearch(String str);
    }

}
