/*
 * Runs a screen where the user picks a date and one of twelve hourly slots to view a house, then
 * joins an existing visit, books a free slot, or contacts support. onCreate reads the house id,
 * haveKey and leaseType from the intent, sets strCurDate to today, builds slots from 9:00 to
 * 20:00, and asks the presenter for booked times for that date and week. The contract callbacks
 * loadDataToView and setOwerSettingData rebuild the slots each time. They mark slots that are
 * already booked and slots the owner allows for the current week. The selected slot then decides
 * which button turns green and what onClick sends.
 */
package com.torsatra.function.appointment.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.appointment.contract.AppointmentContract;
import com.torsatra.function.appointment.model.AppointmentEntity;
import com.torsatra.function.appointment.model.EditVisitEntity;
import com.torsatra.function.appointment.presenter.AppointmentPresenter;
import com.torsatra.function.houseinf.model.HouseDetailedInfEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.view.CalendarView;
import com.welvono.view.PromptDialog;
import com.welvono.view.SelectVisitTimeView;
import com.welvono.view.entity.SelectVisitTimeViewEntity;

import io.smooch.core.Message;
import io.smooch.core.Smooch;
import io.smooch.ui.ConversationActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class AppointmentActivity extends BaseActivity implements AppointmentContract.View,
        SelectVisitTimeView.OnSelectVisitTimeViewClickListener, View.OnClickListener {
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.bt_service)
    Button btService;
    @BindView(R.id.bt_join)
    Button btJoin;
    @BindView(R.id.bt_ordered)
    Button btOrdered;
    @BindView(R.id.select_visit_time_view)
    public SelectVisitTimeView selectVisitTimeView;
    /**
     * The twelve slot entities, created once and changed in place by each reload. The same list is
     * handed back to selectVisitTimeView every time.
     */
    private List<SelectVisitTimeViewEntity> selectVisitTimeViewEntities;
    /**
     * Selected date as yyyy-MM-dd. It is set to today in initView and then replaced by calendar
     * taps, and it is used in every request and every visit time sent.
     */
    public String strCurDate = "";
    /**
     * Last tapped slot. Null means nothing is selected, and both the join and order buttons then
     * show a select-time toast.
     */
    private SelectVisitTimeViewEntity selectVisitTimeViewEntity;
    private int id;
    /**
     * Stays -1 when the extra is missing. A value of 1 opens every slot in loadDataToView.
     */
    private int haveKey;
    private int leaseType;
    @BindView(R.id.tv_cur_data)
    TextView tvCurData;
    private AppointmentEntity appointmentEntity;
    /**
     * Owner's allowed times per week. When null, every slot counts as an owner time.
     */
    public List<EditVisitEntity> editVisitEntities;
    public HouseDetailedInfEntity.HousesBean housesBean;
    private boolean isServiceContac;
    /**
     * 1 when the house passed in has a non-empty rentCustomerPhone, otherwise -1. A value of 1
     * also opens every slot.
     */
    private int accreditPlatform;

    /**
     * Entry point for callers without a house object. getIntentData reads these three ints back.
     */
    public static void start(Context context, int id, int haveKey, int leaseType) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("haveKey", haveKey);
        intent.putExtra("leaseType", leaseType);
        context.startActivity(intent);
    }

    /**
     * housesBean must be non-null, because its rentCustomerPhone is read here. accreditPlatform is
     * only added when that phone is non-empty.
     */
    public static void start(Context context, HouseDetailedInfEntity.HousesBean housesBean) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("house", housesBean);
        if (!TextUtils.isEmpty(housesBean.rentCustomerPhone)){
            intent.putExtra("accreditPlatform", 1);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without attaching and then added by hand, so the layout params come from
        // relContent.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_appointment, relContent, false);
        relContent.addView(view);
        // The order matters: views must be bound before use, and getIntentData must set id before
        // intData sends it. initView must set strCurDate before initSelectVisitTimeView and
        // intData read it.
        ButterKnife.bind(this);
        getPresenter().attachView(this);
        getIntentData();
        initView();
        initSelectVisitTimeView();
        setOnClickListener();
        intData();
    }

    /**
     * A house extra takes priority over the separate ints. Missing ints default to -1 and go to
     * the presenter as the string "-1".
     */
    private void getIntentData() {
        housesBean= getIntent().getParcelableExtra("house");
        if (housesBean== null) {
            id = getIntent().getIntExtra("id", -1);
            haveKey = getIntent().getIntExtra("haveKey", -1);
            leaseType = getIntent().getIntExtra("leaseType", -1);
        }else {
            id=housesBean.id;
            haveKey=housesBean.haveKey;
            leaseType=housesBean.leaseType;
        }
        accreditPlatform = getIntent().getIntExtra("accreditPlatform", -1);
    }

    private void intData() {
        ((AppointmentPresenter) mPresenter).getHouseAppointTime(strCurDate, id + "", haveKey + "", calendarView.getCurWeek());
        tvCurData.setText(strCurDate);
    }

    private void setOnClickListener() {
        btService.setOnClickListener(this);
        btJoin.setOnClickListener(this);
        btOrdered.setOnClickListener(this);
        // strCurDate is updated before the request, so later join and order taps use the date
        // picked here.
        calendarView.setOnCalendarViewClickListener(position -> {
            strCurDate = calendarView.getDateList().get(position);
            selectVisitTimeView.setData(strCurDate);
            ((AppointmentPresenter) mPresenter).getHouseAppointTime(strCurDate, id + "", haveKey + "", calendarView.getCurWeek());
        });
    }

    private void initSelectVisitTimeView() {
        selectVisitTimeViewEntities = new ArrayList<>();
        SelectVisitTimeViewEntity selectVisitTimeViewEntity;
        for (int i = 0; i < 12; i++) {
            selectVisitTimeViewEntity = new SelectVisitTimeViewEntity();
            // 9 + i is added as ints before the string is joined, so i = 0 gives "9:00" and i = 11
            // gives "20:00", with no leading zero.
            selectVisitTimeViewEntity.time = 9 + i + ":00";
            selectVisitTimeViewEntities.add(selectVisitTimeViewEntity);
        }
        selectVisitTimeView.setViewData(selectVisitTimeViewEntities);
        selectVisitTimeView.setOnSelectVisitTimeViewClickListener(this);
        selectVisitTimeView.setData(strCurDate);
    }

    private void initView() {
        titleBar.setTitleStr(R.string.viewing);
        // Locale.US keeps the digits ASCII whatever the device locale, so the date string sent to
        // the presenter has a fixed form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        //获得当前日期
        strCurDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    @Override
    protected IPresenter initPresenter() {
        return new AppointmentPresenter(this);
    }


    @Override
    public void onSelectVisitTimeViewClick(SelectVisitTimeViewEntity entity) {
        // While service contact is on, a tap clears the selection instead of choosing a slot.
        if (isServiceContac) {
            selectVisitTimeViewEntity = null;
            selectVisitTimeView.resetTextView();
            ToastUtils.showToast(R.string.service_contact);
            return;
        }
        this.selectVisitTimeViewEntity = entity;
        // An occupied slot can only be joined, so join turns green and order turns gray. A free
        // slot does the reverse.
        if (entity.isOccupy) {
            btJoin.setBackgroundResource(R.drawable.bg_rect_green2);
            btJoin.setTextColor(getResources().getColor(R.color.colorWhite));
            btOrdered.setBackgroundResource(R.drawable.bg_rect_gray2);
            btOrdered.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            btJoin.setBackgroundResource(R.drawable.bg_rect_gray2);
            btJoin.setTextColor(getResources().getColor(R.color.colorWhite));
            btOrdered.setBackgroundResource(R.drawable.bg_rect_green2);
            btOrdered.setTextColor(getResources().getColor(R.color.colorWhite));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_service:
                // Without CALL_PHONE the request is made with code 1 and the tap ends here, so the
                // user must tap again after granting.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                    EasyPermissions.requestPermissions(this, "We need to call, please open the targeting permission.", 1, Manifest.permission.CALL_PHONE);
                    return;
                }
                // The left button tracks an Adjust event and dials directly. The right button
                // opens the Smooch conversation screen and sends a message.
                PromptDialog promptDialog = new PromptDialog(this, R.style.MyDialog) {
                    @Override
                    public void onClickLeft() {
                        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
                        cancel();
                        Intent intent = new Intent();
                        //用于指定该Intent组件将要执行的动作
                        intent.setAction(Intent.ACTION_CALL);
                        //用于为Intent提供数据
                        intent.setData(Uri.parse("tel:+15550100000"));
                        //启动
                        AppointmentActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onClickRight() {
                        ConversationActivity.show(AppointmentActivity.this);
                        Smooch.getConversation().sendMessage(new Message(""));
                    }
                };
                promptDialog.setLeftBtString(R.string.telephone_consulting);
                promptDialog.setRightBtString(R.string.online_consulting);
                promptDialog.setTitle(R.string.hint);
                promptDialog.setContentString(R.string.contact_customer_service1);
                promptDialog.showDialog();
                break;
            case R.id.bt_join:
                if (selectVisitTimeViewEntity == null) {
                    ToastUtils.showToast(R.string.select_time);
                    return;
                }
                // Joining only applies to an occupied slot, so a free slot is ignored. The time
                // sent is the date, a space and the slot time, with type "1".
                if (!selectVisitTimeViewEntity.isOccupy) {
                    return;
                }
                ((AppointmentPresenter) mPresenter).addHouseAppointTime(UserConstant.curLanguageCode, strCurDate + " " + selectVisitTimeViewEntity.time, id + "", "1", haveKey + "", leaseType + "", "");
                break;
            case R.id.bt_ordered:
                if (selectVisitTimeViewEntity == null) {
                    ToastUtils.showToast(R.string.select_time);
                    return;
                }
                // In service-contact mode the booking goes out with type "2" and an empty time
                // instead of the chosen slot.
                if (isServiceContac) {
                    ((AppointmentPresenter) mPresenter).addHouseAppointTime(UserConstant.curLanguageCode, "", id + "", "2", haveKey + "", leaseType + "", "");
                    return;
                }
                if (selectVisitTimeViewEntity == null) {
                    ToastUtils.showToast(R.string.select_time);
                    return;
                }
                // Booking only applies to a free slot. A reminder is requested first, then the
                // booking is sent with type "0" and the same date-time string.
                if (selectVisitTimeViewEntity.isOccupy) {
                    return;
                }
                ((AppointmentPresenter) mPresenter).remindAppointment(id + "", strCurDate + " " + selectVisitTimeViewEntity.time);
                ((AppointmentPresenter) mPresenter).addHouseAppointTime(UserConstant.curLanguageCode, strCurDate + " " + selectVisitTimeViewEntity.time, id + "", "0", haveKey + "", leaseType + "", "");
                break;
        }
    }

    /**
     * Assumes the list holds exactly the twelve entries built in initSelectVisitTimeView. It
     * clears both flags and the selection and grays both buttons.
     */
    private void resetSelectVisitTimeView() {
        selectVisitTimeViewEntity = null;
        for (int i = 0; i < 12; i++) {
            SelectVisitTimeViewEntity entity = selectVisitTimeViewEntities.get(i);
            entity.isOwenrTime = false;
            entity.isOccupy = false;
        }
        selectVisitTimeView.resetTextView();
        btOrdered.setBackgroundResource(R.drawable.bg_rect_gray2);
        btOrdered.setTextColor(getResources().getColor(R.color.colorWhite));
        btJoin.setBackgroundResource(R.drawable.bg_rect_gray2);
        btJoin.setTextColor(getResources().getColor(R.color.colorWhite));

    }

    @Override
    public void setOwerSettingData(Object editVisitEntities) {
        // The owner schedule arrives separately, so the slots are rebuilt from the
        // appointmentEntity kept by an earlier loadDataToView call.
        this.editVisitEntities = (List<EditVisitEntity>) editVisitEntities;
        loadDataToView(appointmentEntity);
    }

    @Override
    public void loadDataToView(Object appointmentObject) {
        // The reset comes first so that marks from the previous date or week don't carry over.
        resetSelectVisitTimeView();
        String curWeek = calendarView.getCurWeek();
        appointmentEntity = (AppointmentEntity) appointmentObject;
        SelectVisitTimeViewEntity visitTimeViewEntity;
        for (AppointmentEntity.LookHouseDataBean lookHouseDataBean : appointmentEntity.lookHouseData) {
            for (int i = 0; i < selectVisitTimeViewEntities.size(); i++) {
                visitTimeViewEntity = selectVisitTimeViewEntities.get(i);
                // Takes the part after the space in the booked date-time. A leading zero is then
                // dropped, so "09:00" becomes "9:00" and matches the slot text.
                String s = lookHouseDataBean.startApartmentTime.split(" ")[1];
                if (!TextUtils.isEmpty(s) && s.startsWith("0")) {
                    s = s.substring(1, s.length());
                }
                if (s.equals(visitTimeViewEntity.time)) {
                    visitTimeViewEntity.isOccupy = true;
                    // Each booking marks at most one slot, the first one whose time matches.
                    break;
                }
            }
        }
        if (editVisitEntities!=null) {
            List<String> lists = null;
            for (EditVisitEntity editVisitEntitie : editVisitEntities) {
                // The owner schedule is chosen by the week string from the calendar. If no entry
                // matches, the owner allows no slot this week.
                if (editVisitEntitie.week.equals(curWeek)) {
                    lists = editVisitEntitie.time;
                    break;
                }
            }
            if (lists==null) {
                for (SelectVisitTimeViewEntity selectVisitTimeViewEntity : selectVisitTimeViewEntities) {
                    selectVisitTimeViewEntity.isOwenrTime = false;
                }
            }else {
                for (SelectVisitTimeViewEntity selectVisitTimeViewEntity : selectVisitTimeViewEntities) {
                    for (String list : lists) {
                        if (selectVisitTimeViewEntity.time.equals(list)) {
                            selectVisitTimeViewEntity.isOwenrTime = true;
                            break;
                        }
                    }
                }
            }
        }else {
            for (SelectVisitTimeViewEntity selectVisitTimeViewEntity : selectVisitTimeViewEntities) {
                selectVisitTimeViewEntity.isOwenrTime = true;
            }
        }
        // Holding the key or an accredited platform overrides the owner schedule and opens all
        // twelve slots.
        if (1==haveKey||accreditPlatform==1){
            for (SelectVisitTimeViewEntity selectVisitTimeViewEntity : selectVisitTimeViewEntities) {
                selectVisitTimeViewEntity.isOwenrTime = true;
            }
        }
        selectVisitTimeView.setViewData(selectVisitTimeViewEntities);
        // The list is pushed first, then the view refreshes its occupied styling from the updated
        // flags.
        selectVisitTimeView.setViewItemOccupyStatus();
    }

}
