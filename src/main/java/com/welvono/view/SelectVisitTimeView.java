/*
 * Keeps one TextView per entity in textViews, in the same order as entities. build recreates the
 * rows and views whenever setViewData supplies a list. refresh restyles every view from its
 * entity's isSelect, isOwenrTime, isOccupy and time fields. Taps go through onSlotClick, which
 * checks isEnabled, writes isSelect on the entities themselves, then refreshes and notifies the
 * listener. setData changes only the date that isPast compares with today, so it restyles without
 * rebuilding; setMultiple takes effect at the next refresh or tap.
 */
package com.welvono.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvono.until.DisplayUtil;
import com.welvono.view.entity.SelectVisitTimeViewEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Grid of visit time slots ("9:00" ... "20:00"), four a row.
 * Single mode (visitor booking): a slot can be picked when the owner offers it (isOwenrTime) and,
 * on today's date, its hour has not passed; picking one drops the previous pick. Occupied slots
 * (already booked by someone) are marked and still pickable, to join that viewing.
 * Multiple mode (owner setting times): every slot toggles.
 */
public class SelectVisitTimeView extends LinearLayout {

    private static final int COLUMNS = 4;
    /**
     * The list given to setViewData is kept as it is, and isSelect is written straight onto its
     * entities, so the caller's list sees the picks.
     */
    private List<SelectVisitTimeViewEntity> entities = new ArrayList<>();
    private final List<TextView> textViews = new ArrayList<>();
    private boolean multiple;
    private String date;
    private OnSelectVisitTimeViewClickListener listener;

    public SelectVisitTimeView(Context context) {
        this(context, null);
    }

    public SelectVisitTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    /** The date (yyyy-MM-dd) the slots are for. */
    public void setData(String date) {
        this.date = date;
        refresh();
    }

    public void setViewData(List<SelectVisitTimeViewEntity> entities) {
        // A null list becomes an empty one, which build turns into no rows.
        this.entities = entities == null ? new ArrayList<SelectVisitTimeViewEntity>() : entities;
        build();
    }

    /** Redraws the slots after their occupied / offered flags changed. */
    public void setViewItemOccupyStatus() {
        refresh();
    }

    /** Drops every pick. */
    public void resetTextView() {
        for (SelectVisitTimeViewEntity entity : entities) {
            entity.isSelect = false;
        }
        refresh();
    }

    /** Time of the picked slot, null when none is picked. */
    public String getTime() {
        for (SelectVisitTimeViewEntity entity : entities) {
            if (entity.isSelect) {
                return entity.time;
            }
        }
        return null;
    }

    public void setOnSelectVisitTimeViewClickListener(OnSelectVisitTimeViewClickListener listener) {
        this.listener = listener;
    }

    private void build() {
        removeAllViews();
        textViews.clear();
        int margin = DisplayUtil.dp2px(getContext(), 4);
        LinearLayout row = null;
        for (int i = 0; i < entities.size(); i++) {
            // A new row starts every COLUMNS items, so row is already set when the TextView is
            // added below.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setPadding(0, margin * 2, 0, margin * 2);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSlotClick(position);
                }
            });
            // Zero width with weight 1 shares each row equally among its four cells.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(margin, margin, margin, margin);
            row.addView(tv, params);
            textViews.add(tv);
        }
        // Keeps the last row's cells the width of the others.
        while (row != null && row.getChildCount() < COLUMNS) {
            row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
        }
        refresh();
    }

    private boolean isEnabled(SelectVisitTimeViewEntity entity) {
        // In multiple mode neither the owner flag nor the time of day limits a slot.
        if (multiple) {
            return true;
        }
        return entity.isOwenrTime && !isPast(entity.time);
    }

    private boolean isPast(String time) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Only slots on today's date can be past; a missing date, another date or a missing time
        // leaves the slot open.
        if (date == null || !date.equals(today) || time == null) {
            return false;
        }
        try {
            // The hour is the text before the first colon, and a slot counts as past once that
            // hour has begun: at 14:30, "14:00" is past and "15:00" is not. A time that does not
            // parse is treated as not past.
            int hour = Integer.parseInt(time.split(":")[0].trim());
            return hour <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void onSlotClick(int position) {
        SelectVisitTimeViewEntity entity = entities.get(position);
        // Disabled slots ignore taps, leaving the picks and the listener untouched.
        if (!isEnabled(entity)) {
            return;
        }
        if (multiple) {
            entity.isSelect = !entity.isSelect;
        } else {
            // Single mode clears every pick first, so at most one slot stays selected.
            for (SelectVisitTimeViewEntity e : entities) {
                e.isSelect = false;
            }
            // Tapping the slot that is already picked in single mode keeps it selected rather than
            // toggling it off.
            entity.isSelect = true;
        }
        refresh();
        if (listener != null) {
            listener.onSelectVisitTimeViewClick(entity);
        }
    }

    private void refresh() {
        int primary = Color.parseColor("#1E7FD8");
        // Bounded by both lists, so a refresh before build, or with sizes that differ, touches
        // only existing pairs.
        for (int i = 0; i < textViews.size() && i < entities.size(); i++) {
            SelectVisitTimeViewEntity entity = entities.get(i);
            TextView tv = textViews.get(i);
            tv.setText(entity.time);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(DisplayUtil.dp2px(getContext(), 4));
            // The checks run in this order, so a selected slot shows as selected even if it has
            // since become disabled, and the occupied style applies only to enabled slots.
            if (entity.isSelect) {
                bg.setColor(primary);
                tv.setTextColor(Color.WHITE);
            } else if (!isEnabled(entity)) {
                bg.setColor(Color.parseColor("#EEEEEE"));
                tv.setTextColor(Color.parseColor("#BBBBBB"));
            } else if (entity.isOccupy) {
                bg.setColor(Color.WHITE);
                bg.setStroke(DisplayUtil.dp2px(getContext(), 1), Color.parseColor("#F5A623"));
                tv.setTextColor(Color.parseColor("#F5A623"));
            } else {
                bg.setColor(Color.WHITE);
                bg.setStroke(DisplayUtil.dp2px(getContext(), 1), primary);
                tv.setTextColor(Color.parseColor("#333333"));
            }
            tv.setBackground(bg);
        }
    }

    public interface OnSelectVisitTimeViewClickListener {
        void onSelectVisitTimeViewClick(SelectVisitTimeViewEntity entity);
    }
}
