/*
 * Shows a strip of seven day cells starting from today, each with a short weekday name, a day of
 * month and a selection marker, and reports which cell the user taps. The constructor first
 * inflates the layout and finds the cells (initView), then attaches click handling and marks cell
 * 1 selected, then fills the labels and dateList (initDate). The later steps use the views that
 * initView finds, so that order must hold. onClick clears the highlight on every cell, highlights
 * the tapped one, stores its weekday label in strCurWeek and passes its 0–6 index to the listener.
 * dateList holds the seven dates as yyyy-MM-dd strings in cell order, so a reported index picks a
 * date from getDateList.
 */
package com.welvono.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welvono.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarView extends LinearLayout implements View.OnClickListener {
    private Context context;
    /**
     * Filled once by initDate with seven yyyy-MM-dd strings, index 0 being today; getDateList
     * hands out this same list object.
     */
    private List<String> dateList = new ArrayList<>();
    private LinearLayout lin1, lin2, lin3, lin4, lin5, lin6, lin7;
    private TextView tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7;
    private TextView tvDate1, tvDate2, tvDate3, tvDate4, tvDate5, tvDate6, tvDate7;
    private ImageView ivDate1, ivDate2, ivDate3, ivDate4, ivDate5, ivDate6, ivDate7;
    /**
     * Short weekday label of the selected cell, such as "Tue"; initDate sets it to today's label
     * and onClick updates it.
     */
    private String strCurWeek;
    /**
     * 当前日期
     **/
    private long curDateMsec;
    /**
     * Today's weekday on a 0–6 scale, Sunday being 0.
     */
    private int curWeek;
    private OnCalendarViewClickListener onCalendarViewClickListener;

    public void setOnCalendarViewClickListener(OnCalendarViewClickListener onCalendarViewClickListener) {
        this.onCalendarViewClickListener = onCalendarViewClickListener;
    }

    public List<String> getDateList() {
        return dateList;
    }

    /**
     * The index is 0–6 for the tapped cell, or -1 if the click came from a view other than the
     * seven cells.
     */
    public interface OnCalendarViewClickListener {
        void onCalendarViewClick(int index);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        // Must come after initView, which assigns every view this step and initDate use.
        setOnClickLinstener();
        initDate();
    }

    private void initDate() {
        curDateMsec = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and subtracting one gives
        // the 0–6 scale that setWeekDate's switch expects.
        curWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        Date date1 = new Date(curDateMsec);
        // Today's entry is added before its labels are set, while the later cells add theirs
        // afterwards; either way the list order matches the cell order.
        dateList.add(sdf.format(date1));
        setWeekDate(curWeek, tvWeek1, sdf.format(date1), tvDate1, true);

        // Each later cell adds whole days of 86,400,000 ms to the current time, so cell 7 adds
        // 518,400,000 ms, six days. The weekday wraps with (curWeek + n) % 7: if today is Friday
        // (5), cell 3 gets (5 + 2) % 7 = 0, Sunday.
        Date date2 = new Date(curDateMsec + 86400000);
        setWeekDate((curWeek + 1) % 7, tvWeek2, sdf.format(date2), tvDate2, false);
        dateList.add(sdf.format(date2));

        Date date3 = new Date(curDateMsec + 172800000);
        setWeekDate((curWeek + 2) % 7, tvWeek3, sdf.format(date3), tvDate3, false);
        dateList.add(sdf.format(date3));

        Date date4 = new Date(curDateMsec + 259200000);
        setWeekDate((curWeek + 3) % 7, tvWeek4, sdf.format(date4), tvDate4, false);
        dateList.add(sdf.format(date4));

        Date date5 = new Date(curDateMsec + 345600000);
        setWeekDate((curWeek + 4) % 7, tvWeek5, sdf.format(date5), tvDate5, false);
        dateList.add(sdf.format(date5));

        Date date6 = new Date(curDateMsec + 432000000);
        setWeekDate((curWeek + 5) % 7, tvWeek6, sdf.format(date6), tvDate6, false);
        dateList.add(sdf.format(date6));

        Date date7 = new Date(curDateMsec + 518400000);
        setWeekDate((curWeek + 6) % 7, tvWeek7, sdf.format(date7), tvDate7, false);
        dateList.add(sdf.format(date7));
    }

    /**
     * Writes the abbreviation for week 0–6 into tvWeek and records it as strCurWeek only for
     * today's cell; a week outside 0–6 leaves tvWeek and strCurWeek unchanged.
     */
    private void setWeekDate(int week, TextView tvWeek, String strDate, TextView tvDate, boolean isNow) {
        switch (week) {
            case 0:
                tvWeek.setText("Sun");
                if (isNow)
                    strCurWeek = "Sun";
                break;
            case 1:
                tvWeek.setText("Mon");
                if (isNow)
                    strCurWeek = "Mon";
                break;
            case 2:
                tvWeek.setText("Tue");
                if (isNow)
                    strCurWeek = "Tue";
                break;
            case 3:
                tvWeek.setText("Wed");
                if (isNow)
                    strCurWeek = "Wed";
                break;
            case 4:
                tvWeek.setText("Thur");
                if (isNow)
                    strCurWeek = "Thur";
                break;
            case 5:
                tvWeek.setText("Fri");
                if (isNow)
                    strCurWeek = "Fri";
                break;
            case 6:
                tvWeek.setText("Sat");
                if (isNow)
                    strCurWeek = "Sat";
                break;
        }
        // A yyyy-MM-dd string splits into three parts, and the last one, the two-digit day of
        // month with its leading zero, is all the cell shows.
        String[] split = strDate.split("-");
        tvDate.setText(split[(split.length - 1)]);
    }

    /**
     * Besides registering this view as the click handler of all seven cells, sets the starting
     * look: only cell 1, today, shows its marker, a white date and a primary-coloured weekday. The
     * weekday colours of cells 2–7 are left as the layout defines them.
     */
    private void setOnClickLinstener() {
        lin1.setOnClickListener(this);
        lin2.setOnClickListener(this);
        lin3.setOnClickListener(this);
        lin4.setOnClickListener(this);
        lin5.setOnClickListener(this);
        lin6.setOnClickListener(this);
        lin7.setOnClickListener(this);

        ivDate1.setVisibility(VISIBLE);
        ivDate2.setVisibility(GONE);
        ivDate3.setVisibility(GONE);
        ivDate4.setVisibility(GONE);
        ivDate5.setVisibility(GONE);
        ivDate6.setVisibility(GONE);
        ivDate7.setVisibility(GONE);

        tvWeek1.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvDate1.setTextColor(getResources().getColor(R.color.colorWhite));

        tvDate2.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate3.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate4.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate5.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate6.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate7.setTextColor(getResources().getColor(R.color.colorTextAssist));
    }

    private void initView() {
        // Inflates straight into this LinearLayout, so the cells become its children and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_calendar_view, this);

        lin1 = findViewById(R.id.lin_1);
        lin2 = findViewById(R.id.lin_2);
        lin3 = findViewById(R.id.lin_3);
        lin4 = findViewById(R.id.lin_4);
        lin5 = findViewById(R.id.lin_5);
        lin6 = findViewById(R.id.lin_6);
        lin7 = findViewById(R.id.lin_7);

        tvWeek1 = findViewById(R.id.tv_week_1);
        tvWeek2 = findViewById(R.id.tv_week_2);
        tvWeek3 = findViewById(R.id.tv_week_3);
        tvWeek4 = findViewById(R.id.tv_week_4);
        tvWeek5 = findViewById(R.id.tv_week_5);
        tvWeek6 = findViewById(R.id.tv_week_6);
        tvWeek7 = findViewById(R.id.tv_week_7);

        tvDate1 = findViewById(R.id.tv_date_1);
        tvDate2 = findViewById(R.id.tv_date_2);
        tvDate3 = findViewById(R.id.tv_date_3);
        tvDate4 = findViewById(R.id.tv_date_4);
        tvDate5 = findViewById(R.id.tv_date_5);
        tvDate6 = findViewById(R.id.tv_date_6);
        tvDate7 = findViewById(R.id.tv_date_7);

        ivDate1 = findViewById(R.id.iv_date_1);
        ivDate2 = findViewById(R.id.iv_date_2);
        ivDate3 = findViewById(R.id.iv_date_3);
        ivDate4 = findViewById(R.id.iv_date_4);
        ivDate5 = findViewById(R.id.iv_date_5);
        ivDate6 = findViewById(R.id.iv_date_6);
        ivDate7 = findViewById(R.id.iv_date_7);
    }

    @Override
    public void onClick(View v) {
        // Every cell is reset to hidden markers and unselected colours first, so only the branch
        // matched below leaves one cell highlighted.
        ivDate1.setVisibility(GONE);
        ivDate2.setVisibility(GONE);
        ivDate3.setVisibility(GONE);
        ivDate4.setVisibility(GONE);
        ivDate5.setVisibility(GONE);
        ivDate6.setVisibility(GONE);
        ivDate7.setVisibility(GONE);

        tvDate1.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate2.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate3.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate4.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate5.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate6.setTextColor(getResources().getColor(R.color.colorTextAssist));
        tvDate7.setTextColor(getResources().getColor(R.color.colorTextAssist));

        tvWeek1.setTextColor(getResources().getColor(R.color.colorBlack));
        tvWeek2.setTextColor(getResources().getColor(R.color.colorBlack));
        tvWeek3.setTextColor(getResources().getColor(R.color.colorBlack));
        tvWeek4.setTextColor(getResources().getColor(R.color.colorBlack));
        tvWeek5.setTextColor(getResources().getColor(R.color.colorBlack));
        tvWeek6.setTextColor(getResources().getColor(R.color.colorBlack));
        tvWeek7.setTextColor(getResources().getColor(R.color.colorBlack));

        //index表示响应事件的控件序号：0-6，其余为-1
        int index = -1;
        // Cells are matched by their container id. strCurWeek copies the label already shown in
        // the cell, so it always matches what setWeekDate wrote there.
        if (v.getId() == R.id.lin_1) {
            tvDate1.setTextColor(getResources().getColor(R.color.colorWhite));
            ivDate1.setVisibility(VISIBLE);
            tvWeek1.setTextColor(getResources().getColor(R.color.colorPrimary));
            strCurWeek = tvWeek1.getText().toString();
            index = 0;
        } else if (v.getId() == R.id.lin_2) {
            tvDate2.setTextColor(getResources().getColor(R.color.colorWhite));
            tvWeek2.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivDate2.setVisibility(VISIBLE);
            strCurWeek = tvWeek2.getText().toString();
            index = 1;
        } else if (v.getId() == R.id.lin_3) {
            tvWeek3.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvDate3.setTextColor(getResources().getColor(R.color.colorWhite));
            ivDate3.setVisibility(VISIBLE);
            strCurWeek = tvWeek3.getText().toString();
            index = 2;
        } else if (v.getId() == R.id.lin_4) {
            tvWeek4.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvDate4.setTextColor(getResources().getColor(R.color.colorWhite));
            ivDate4.setVisibility(VISIBLE);
            strCurWeek = tvWeek4.getText().toString();
            index = 3;
        } else if (v.getId() == R.id.lin_5) {
            tvWeek5.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvDate5.setTextColor(getResources().getColor(R.color.colorWhite));
            ivDate5.setVisibility(VISIBLE);
            strCurWeek = tvWeek5.getText().toString();
            index = 4;
        } else if (v.getId() == R.id.lin_6) {
            tvWeek6.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvDate6.setTextColor(getResources().getColor(R.color.colorWhite));
            ivDate6.setVisibility(VISIBLE);
            strCurWeek = tvWeek6.getText().toString();
            index = 5;
        } else if (v.getId() == R.id.lin_7) {
            tvWeek7.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvDate7.setTextColor(getResources().getColor(R.color.colorWhite));
            ivDate7.setVisibility(VISIBLE);
            strCurWeek = tvWeek7.getText().toString();
            index = 6;
        }

        // The listener is optional; without one a tap only moves the highlight. A click on any
        // other view still calls it, with -1.
        if (onCalendarViewClickListener != null) {
            onCalendarViewClickListener.onCalendarViewClick(index);
        }
    }

    /**
     * Returns the selected cell's weekday label, or today's label if no cell has been tapped yet.
     */
    public String getCurWeek() {
        return strCurWeek;
    }
}
