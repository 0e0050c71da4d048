// Stand-in for jzxiang TimePickerDialog (not served): an androidx DialogFragment holding an
// android DatePicker limited to the builder's min/max millis. The sure button reports the picked
// day (time of day kept from the current millis) to the callback; cancel closes it.
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder mBuilder;

    private static TimePickerDialog newInstance(Builder builder) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mBuilder = builder;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder is not saved: a dialog recreated after process death closes itself.
        if (mBuilder == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Builder b = mBuilder;
        final Calendar current = Calendar.getInstance();
        long millis = b.currentMillis > 0 ? b.currentMillis : System.currentTimeMillis();
        if (b.minMillis > 0 && millis < b.minMillis) {
            millis = b.minMillis;
        }
        if (b.maxMillis > 0 && millis > b.maxMillis) {
            millis = b.maxMillis;
        }
        current.setTimeInMillis(millis);
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = (Calendar) current.clone();
            picked.set(year, month, dayOfMonth);
            if (b.callBack != null) {
                b.callBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
            }
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        if (b.minMillis > 0) {
            dialog.getDatePicker().setMinDate(b.minMillis);
        }
        if (b.maxMillis > 0) {
            dialog.getDatePicker().setMaxDate(b.maxMillis);
        }
        if (!TextUtils.isEmpty(b.title)) {
            dialog.setTitle(b.title);
        }
        // The dialog stays its own button listener, which reports the date on the sure button.
        if (!TextUtils.isEmpty(b.sureText)) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, b.sureText, dialog);
        }
        if (!TextUtils.isEmpty(b.cancelText)) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, b.cancelText, dialog);
        }
        // Here themeColor tints only the text of the two buttons. The library also colors its
        // title bar with it.
        if (b.themeColor != 0) {
            dialog.setOnShowListener(d -> {
                for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                    Button button = dialog.getButton(which);
                    if (button != null) {
                        button.setTextColor(b.themeColor);
                    }
                }
            });
        }
        return dialog;
    }

    public static class Builder {
        private String cancelText;
        private String sureText;
        private String title;
        private String yearText;
        private String monthText;
        private String dayText;
        /**
         * cyclic and type are stored but never read. The DatePicker always shows year, month and
         * day with no wrapping, unlike the library's wheels.
         */
        private boolean cyclic = true;
        private long minMillis;
        private long maxMillis;
        private long currentMillis;
        private int themeColor;
        private Type type = Type.YEAR_MONTH_DAY;
        /**
         * The wheel colors and text size are stored but never read, because the platform
         * DatePicker draws itself.
         */
        private int wheelNormalColor;
        private int wheelSelectorColor;
        private int wheelTextSize;
        private OnDateSetListener callBack;

        public Builder setCancelStringId(String cancel) {
            cancelText = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            sureText = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        /** The year, month and day labels and the wheel styling belong to the wheel picker; the
         * DatePicker here shows the locale's own names. */
        public Builder setYearText(String year) {
            yearText = year;
            return this;
        }

        public Builder setMonthText(String month) {
            monthText = month;
            return this;
        }

        public Builder setDayText(String day) {
            dayText = day;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillis = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillis = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillis = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            wheelNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            wheelSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            wheelTextSize = size;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return newInstance(this);
        }
    }
}
