/*
 * Builds its whole view in code: a Cancel/Confirm button row above three NumberPicker wheels.
 * Changing the year or month calls updateDays, which resets the day wheel's maximum to the length
 * of the chosen month. The day wheel therefore always matches the chosen year and month. The
 * constructor seeds the wheels with today's date through setDate. Confirm passes the three values
 * to the OnBirthListener when one is set, and both buttons dismiss the popup.
 */
package com.welvono.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvono.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom popup with year, month and day wheels. Confirm reports the date as strings, month and
 * day two digits ("2020", "06", "09"); it starts at today unless setDate says otherwise.
 */
public class ChangeDatePopwindow extends PopupWindow {

    private final NumberPicker npYear;
    private final NumberPicker npMonth;
    private final NumberPicker npDay;
    /**
     * Optional; while it is null, Confirm only dismisses.
     */
    private OnBirthListener onBirthListener;

    public ChangeDatePopwindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));

        LinearLayout buttons = new LinearLayout(context);
        TextView tvCancel = button(context, R.string.cancel);
        TextView tvOk = button(context, R.string.confirm);
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tvOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        npYear = new NumberPicker(context);
        npMonth = new NumberPicker(context);
        npDay = new NumberPicker(context);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // The year wheel spans 111 years, from a hundred before the current year to ten after it.
        npYear.setMinValue(year - 100);
        npYear.setMaxValue(year + 10);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        // No maximum is set here; updateDays sets it from the month, the first time through the
        // setDate call below.
        npDay.setMinValue(1);
        wheels.addView(npYear);
        wheels.addView(npMonth);
        wheels.addView(npDay);
        root.addView(wheels);

        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        npYear.setOnValueChangedListener(fixDays);
        npMonth.setOnValueChangedListener(fixDays);
        // Calendar.MONTH is zero-based, hence the +1 to match the 1..12 month wheel.
        setDate(String.valueOf(year), String.valueOf(today.get(Calendar.MONTH) + 1),
                String.valueOf(today.get(Calendar.DAY_OF_MONTH)));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBirthListener != null) {
                    // Month and day are zero-padded with Locale.US so the digits stay ASCII in
                    // every locale, e.g. 6 becomes "06"; the year is passed unpadded.
                    onBirthListener.onClick(String.valueOf(npYear.getValue()),
                            String.format(Locale.US, "%02d", npMonth.getValue()),
                            String.format(Locale.US, "%02d", npDay.getValue()));
                }
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private static TextView button(Context context, int text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        // 12dp converted to pixels with the screen density, e.g. 36 px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only year, month and day 1 are set; day 1
        // exists in every month, so set never rolls over.
        c.clear();
        // Wheel month 1..12 minus one gives Calendar's zero-based month; e.g. February of a leap
        // year gives a maximum of 29, and April gives 30.
        c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Shows the given date; values out of the wheels' ranges are clamped. */
    public void setDate(String year, String month, String day) {
        // The year and month are set before updateDays and the day after it, so the day wheel's
        // maximum already fits the month when the day is placed; Integer.parseInt throws
        // NumberFormatException on non-numeric input.
        npYear.setValue(Integer.parseInt(year));
        npMonth.setValue(Integer.parseInt(month));
        updateDays();
        npDay.setValue(Integer.parseInt(day));
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }
}
