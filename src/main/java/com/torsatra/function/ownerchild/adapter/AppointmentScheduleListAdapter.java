/*
 * Renders the appointment list, one row per AppointmentScheduleEntity, and handles two actions per
 * row: cancelling the appointment and calling the salesman. absGetView fills a recycled row and
 * stores the row position as the tag of the clickable views. onClick, the single listener for all
 * rows, reads that tag back to find the entity in datas. Cancelling goes through a confirmation
 * dialog to cancelReservation, which sends the request asynchronously, closes the dialog on
 * success and posts a BaseEvent. Calling needs the CALL_PHONE permission and a non-empty salesman
 * mobile number before it asks for confirmation and dials.
 */
package com.torsatra.function.ownerchild.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.event.BaseEvent;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.function.ownerchild.entity.AppointmentScheduleEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.PromptDialog;

import java.util.List;

import retrofit2.Response;

public class AppointmentScheduleListAdapter extends BaseListviewAdapter<AppointmentScheduleEntity> implements View.OnClickListener{


    /**
     * Takes a raw List that is passed to the base adapter. Its items must be
     * AppointmentScheduleEntity objects, or the get in absGetView fails with a cast error.
     */
    public AppointmentScheduleListAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        AppointmentScheduleEntity appointmentScheduleEntity = datas.get(position);
        // View holder pattern: a new row is inflated and its child views are looked up once, then
        // cached in the row's tag. Recycled rows reuse the cached Holder.
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_appointment_schedule,parent,false);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.btCancel = convertView.findViewById(R.id.bt_cancel);
            holder.imgHouse = convertView.findViewById(R.id.img_house);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvType = convertView.findViewById(R.id.tv_type);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            holder.tvOwner = convertView.findViewById(R.id.tv_role);
            holder.tvSalesman = convertView.findViewById(R.id.tv_salesman);
            holder.tvPosition = convertView.findViewById(R.id.tv_position);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }
        holder.tvTime.setText(appointmentScheduleEntity.startApartmentTime);
        // The same listener serves every row, so the position tag set next is what tells rows
        // apart. It is rewritten on every bind because a recycled row shows a different position.
        holder.btCancel.setOnClickListener(this);
        holder.btCancel.setTag(position);
        // houseMainImg is passed as it is, without a base URL.
        ImageLoaderUtil.loadRoundedCorners(context,appointmentScheduleEntity.houseMainImg,holder.imgHouse);
        holder.tvTitle.setText(appointmentScheduleEntity.houseName);
        // Appends the unit directly, e.g. houseAcreage 850 shows as "850SqFt".
        holder.tvType.setText(appointmentScheduleEntity.houseAcreage+"SqFt");
        // houseType 0 adds a per-year suffix: formatPrice "90,000" shows "90,000AED/" followed by
        // the year string. Any other type shows "90,000AED".
        holder.tvPrice.setText(appointmentScheduleEntity.formatPrice+(appointmentScheduleEntity.houseType==0?"AED/"+context.getString(R.string.year):"AED"));
        // isOwner "1" labels the user as renter (houseType 0) or buyer (other types); any other
        // value labels them as owner. The colour is the same in all three cases.
        if(appointmentScheduleEntity.isOwner.equals("1")){
            if(appointmentScheduleEntity.houseType==0){
                holder.tvOwner.setText(R.string.i_renter);
                holder.tvOwner.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }else{
                holder.tvOwner.setText(R.string.i_buyers);
                holder.tvOwner.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }
        }else{
            holder.tvOwner.setText(R.string.i_woner);
            holder.tvOwner.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }
        // With no salesman name the text is hidden, and no tag or listener is set on it for this
        // bind.
        if(TextUtils.isEmpty(appointmentScheduleEntity.salesmanName)){
            holder.tvSalesman.setVisibility(View.GONE);
        }else{
            holder.tvSalesman.setVisibility(View.VISIBLE);
            holder.tvSalesman.setText(context.getString(R.string.salesman)+appointmentScheduleEntity.salesmanName);
            holder.tvSalesman.setOnClickListener(this);
            holder.tvSalesman.setTag(position);
        }
        holder.tvPosition.setText(appointmentScheduleEntity.community);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Both clickable views carry an Integer position tag, and the cast assumes one was set.
        final int position = (int) v.getTag();
        switch (v.getId()){
            case R.id.bt_cancel:
                // A new dialog is created on each click. Its right button looks up the entity by
                // the captured position and passes the dialog itself to cancelReservation, so the
                // dialog stays open until the request succeeds.
                PromptDialog promptDialog = new PromptDialog(context,R.style.MyDialog) {
                    @Override
                    public void onClickLeft() {
                        cancel();
                    }

                    @Override
                    public void onClickRight() {
                        AppointmentScheduleEntity entity = AppointmentScheduleListAdapter.this.datas.get(position);
                        AppointmentScheduleListAdapter.this.cancelReservation(entity.id+"", MySelfInfo.get().getToken(),entity.isOwner,entity.standby1,this);
                    }
                };
                promptDialog.setLeftBtString(R.string.cancel);
                promptDialog.setRightBtString(R.string.ok);
                promptDialog.setTitle(R.string.hint);
                promptDialog.setContentString(R.string.cancel_house);
                promptDialog.showDialog();
                break;
            case R.id.tv_salesman:
                    // Without the CALL_PHONE permission the user sees a toast and a permission
                    // request is made instead of a call, so the click has to be repeated after
                    // granting. The cast requires the adapter's context to be an Activity.
                    if (ActivityCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToast(R.string.app_get_permissions_call);
                        ActivityCompat.requestPermissions((Activity) context, MainActivity.PERMISSIONS_STORAGE,1);
                    }else{
                        AppointmentScheduleEntity appointmentScheduleEntity = datas.get(position);
                        final String salesmanMobile = appointmentScheduleEntity.salesmanMobile;
                        // A null or empty mobile number does nothing; otherwise the user confirms
                        // before dialing.
                        if(!TextUtils.isEmpty(salesmanMobile)){
                            PromptDialog callPhonePromptDialog = new PromptDialog(context,R.style.MyDialog) {
                                @Override
                                public void onClickLeft() {
                                    cancel();
                                }

                                @Override
                                public void onClickRight() {
                                    cancel();
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    // ACTION_CALL places the call directly rather than opening the
                                    // dialer, which is why the permission check above is needed.
                                    // Whitespace around the number is trimmed.
                                    intent.setData(Uri.parse("tel:"+salesmanMobile.trim()));
                                    AppointmentScheduleListAdapter.this.context.startActivity(intent);
                                }
                            };
                            callPhonePromptDialog.setLeftBtString(R.string.cancel);
                            callPhonePromptDialog.setRightBtString(R.string.ok);
                            callPhonePromptDialog.setTitle(R.string.hint);
                            callPhonePromptDialog.setContentString(R.string.call_salesman);
                            callPhonePromptDialog.showDialog();
                        }
                    }
                break;
        }
    }

    /**
     * Cancels the appointment and closes the dialog on success.
     * @param id appointment id
     */
    private void cancelReservation(String id, String token, String isOwner,String standby1, PromptDialog promptDialog) {
        // Passes id, token, isOwner and standby1 to cancelAppointment as they are. enqueue returns
        // at once, and the outcome arrives through the callback.
        Log.e("Request", "id = " + id+",isOwner\uff1d"+isOwner+",standby1="+standby1);
        RetrofitHelper.getInstance().getService(Service.class).cancelAppointment(id,token,isOwner,standby1).enqueue(new BaseCallBack<BaseCallModel<Object>>() {
            @Override
            public void onTokenOverdue() {
            }
            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                // After the dialog closes, BaseEvent(1L) is posted so subscribers elsewhere can
                // react to the cancellation. This adapter does not remove the row itself.
                promptDialog.cancel();
                EventBusUtil.post(new BaseEvent(1L));
            }

            @Override
            public void onFailure(String error) {
                // On failure the error text is shown and the dialog stays open for another try.
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Caches a row's child views so a recycled row is rebound without repeating the findViewById
     * calls.
     */
    class Holder{
        TextView tvTime;
        Button btCancel;
        ImageView imgHouse;
        TextView tvTitle;
        TextView tvType;
        TextView tvPrice;
        TextView tvOwner;
        TextView tvSalesman;
        TextView tvPosition;
    }
}
