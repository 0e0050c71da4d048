/*
 * Lays a transparent, cursorless number field over a row of six equal-width bordered boxes, so
 * touches on the boxes reach the field and its text is shown one character per box. The length
 * filter caps the field at COUNT characters. afterTextChanged keeps content, the boxes and the
 * listener in step on every change.
 */
package com.torsatra.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a numeric verification code. A hidden field takes the typing; each change tells
 * the listener: inputComplete after a digit is added, deleteContent after one is removed.
 */
public class VerificationCodeView extends FrameLayout {

    private static final int COUNT = 6;
    private final TextView[] boxes = new TextView[COUNT];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;
    /**
     * Last text seen by the watcher; it starts empty and is what getInputContent returns.
     */
    private String content = "";

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke((int) density, Color.parseColor("#CCCCCC"));
            bg.setCornerRadius(4 * density);
            box.setBackground(bg);
            // Zero width with weight 1 splits the row's width equally among the boxes; each box is
            // 48dp tall with 4dp side margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the field at six characters, so content never holds more characters than there are
        // boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setBackground(null);
        // Transparent text, no background and no cursor leave only the boxes visible while the
        // field still takes focus and keyboard input.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Added after the row, so it is drawn on top and receives the touches; its height matches
        // the boxes.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The previous value is kept to tell additions from removals.
                String old = content;
                content = s.toString();
                for (int i = 0; i < COUNT; i++) {
                    // Box i shows the i-th character or is cleared; e.g. "123" fills the first
                    // three boxes and empties the rest.
                    boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Equal length also counts as an addition, so a same-length replacement
                    // reports inputComplete; the listener reads the digits through
                    // getInputContent.
                    if (content.length() >= old.length()) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.deleteContent();
                    }
                }
            }
        });
    }

    public String getInputContent() {
        return content;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
