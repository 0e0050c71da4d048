/*
 * Binds the activity's views: the constructor looks up six views by id and stores each in the
 * matching activity field, failing if one is missing or of the wrong type. unbind clears those
 * fields and can run only once.
 */
package com.torsatra.function.appointment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.CalendarView;
import com.welvono.view.SelectVisitTimeView;

public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    // With no source view given, the lookup runs from the window's decor view, which holds the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.btService = Utils.findRequiredViewAsType(source, R.id.bt_service, "field 'btService'", Button.class);
    target.btJoin = Utils.findRequiredViewAsType(source, R.id.bt_join, "field 'btJoin'", Button.class);
    target.btOrdered = Utils.findRequiredViewAsType(source, R.id.bt_ordered, "field 'btOrdered'", Button.class);
    target.selectVisitTimeView = Utils.findRequiredViewAsType(source, R.id.select_visit_time_view, "field 'selectVisitTimeView'", SelectVisitTimeView.class);
    target.tvCurData = Utils.findRequiredViewAsType(source, R.id.tv_cur_data, "field 'tvCurData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.btService = null;
    target.btJoin = null;
    target.btOrdered = null;
    target.selectVisitTimeView = null;
    target.tvCurData = null;
  }
}
