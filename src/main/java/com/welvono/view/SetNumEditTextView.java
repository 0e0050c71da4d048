/*
 * Compound stepper widget built from a minus button, a number field and a plus button inflated
 * from a layout. The count lives in num and is clamped to the range 0 to 10 by button taps. Every
 * tap or setter that changes it goes through resetButtonStatus, which greys out and disables the
 * button at a bound and writes num back into the field. Typed text is never parsed into num;
 * onClick only checks that the field is not empty.
 */
package com.welvono.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welvono.R;
import com.welvono.until.ToastUtils;

public class SetNumEditTextView extends LinearLayout implements View.OnClickListener {
  private ImageButton imgMinus;
  private ImageButton imgAdd;
  private EditText etNumInput;
  /**
   * The current value, and the only source for getCurNum, whatever the field happens to show.
   */
  private int num = 0;
  private int min = 0;
  private int max = 10;
  private Context context;
  private OnSetNumEditTextViewClickListener onSetNumEditTextViewClickListener;

  public interface OnSetNumEditTextViewClickListener{
    void onSetNumEditTextViewClick(View view, int num);
  }

  public SetNumEditTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context=context;
    // initView must run first, because the buttons are looked up only after inflation and
    // initOnClick registers on them.
    initView();
    initOnClick();
  }

  public void setOnSetNumEditTextViewClickListener(OnSetNumEditTextViewClickListener onSetNumEditTextViewClickListener) {
    this.onSetNumEditTextViewClickListener = onSetNumEditTextViewClickListener;
  }

  private void initOnClick() {
    imgMinus.setOnClickListener(this);
    imgAdd.setOnClickListener(this);
  }

  private void initView() {
    LayoutInflater.from(context).inflate(R.layout.layout_set_num_et,this);
    imgMinus = (ImageButton)findViewById(R.id.imgbt_minus);
    imgAdd = (ImageButton)findViewById(R.id.imgbt_add);
    etNumInput = (EditText)findViewById(R.id.et_num_input);
    etNumInput.setText(num + "");
  }

  @Override
  public void onClick(View view) {
    // An empty field stops both buttons with a toast, so num and the listener are left untouched.
    if (etNumInput.getText().toString().isEmpty()){
      ToastUtils.showToast(R.string.input_null);
      return;
    }
    int id = view.getId();
    if (id == R.id.imgbt_minus){
      num--;
      // Example: at num 0 with min 0, minus gives -1, which is pulled back to 0; at 9, plus
      // reaches max 10.
      if (num < min){
        num = min;
      }
    }else if (id == R.id.imgbt_add){
      num++;
      if (num > max){
        num = max;
      }
    }
    resetButtonStatus();
    // Reports the clamped value, even when clamping left it unchanged.
    onSetNumEditTextViewClickListener.onSetNumEditTextViewClick(this, num);
  }

  private void resetButtonStatus(){
    // The checks use exact equality, so a value set outside the range through setCurNum leaves
    // both buttons enabled.
    if (num == min){
      imgMinus.setImageResource(R.mipmap.btn_minus_default);
      imgMinus.setClickable(false);
    }else{
      imgMinus.setImageResource(R.mipmap.btn_minus);
      imgMinus.setClickable(true);
    }
    if (num == max){
      imgAdd.setImageResource(R.mipmap.jh1);
      imgAdd.setClickable(false);
    }else{
      imgAdd.setImageResource(R.mipmap.btn_add);
      imgAdd.setClickable(true);
    }
    etNumInput.setText(num + "");
  }

  /**
   * INVISIBLE hides the field but keeps its space, so the buttons do not shift.
   */
  public void centerEditTextVisible(boolean visible){
    if (visible){
      etNumInput.setVisibility(View.VISIBLE);
    }else {
      etNumInput.setVisibility(View.INVISIBLE);
    }
  }

  public void resetView(){
    num = 0;
    resetButtonStatus();
  }

  public void setView(String data){
    etNumInput.setText(data);
  }

  /**
   * 仅设置显示文本，不修改当前数值
   */
  @Deprecated
  public void setViewData(String data){
    etNumInput.setText(data);
  }

  /**
   * 设置当前数值并刷新按钮状态
   */
  public void setCurNum(int num){
    this.num = num;
    resetButtonStatus();
  }

  /**
   * 设置加减按钮是否可用
   */
  public void setEnable(boolean enable){
    imgAdd.setImageResource(enable?R.mipmap.btn_add:R.mipmap.jh1);
    imgAdd.setClickable(enable);
    imgMinus.setImageResource(enable?R.mipmap.btn_minus:R.mipmap.btn_minus_default);
    imgMinus.setClickable(enable);
  }

  /**
   * Stores the value but leaves the field text unchanged, then locks both buttons until
   * setEnable(true), setCurNum or resetView enables them again.
   */
  public void setFixed(int validNum){
    num = validNum;
    setEnable(false);
  }

  public int getCurNum(){
    return num;
  }

  /**
   * 返回输入框中显示的文本
   */
  @Deprecated
  public String getViewData(){
    return etNumInput.getText().toString();
  }

  @Deprecated
  public void setImgbtMinusImgResource(int resId){
    imgMinus.setImageResource(resId);
  }

  @Deprecated
  public void setImgbtAddImgResource(int resId){
    imgAdd.setImageResource(resId);
  }

}
