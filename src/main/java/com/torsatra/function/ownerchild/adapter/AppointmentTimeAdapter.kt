/*
 * Binds a list of appointment records to rows and wires each row's buttons to navigation and
 * network calls. onBindViewHolder fills the house code, name, time and salesman mobile, then picks
 * the status label. It checks isFinish first and reservationStatus second, and the choice also
 * depends on whether the viewer is the proprietor. Row taps and the rebook button open a web
 * detail page, and the continue button opens a chat room when a groupId exists. The arrive button
 * sends the current location to punch and marks the row as arrived on success. Cancelling goes
 * through a confirm dialog to one of two endpoints, and on success either one posts BaseEvent(1L)
 * instead of editing the list here.
 */
package com.torsatra.function.ownerchild.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torsatra.R
import com.torsatra.base.net.RetrofitHelper
import com.torsatra.base.net.manager.MySelfInfo
import com.torsatra.base.utils.EventBusUtil
import com.torsatra.common.CommonWebViewActivity
import com.torsatra.common.Config
import com.torsatra.constant.UserConstant
import com.torsatra.event.BaseEvent
import com.torsatra.function.chat.ui.AppointmentTimeRoomActivity
import com.torsatra.function.ownerchild.base.Service
import com.torsatra.function.ownerchild.entity.AppointmentScheduleEntity
import com.torsatra.until.FirebaseAnalyticsUtils
import com.torsatra.until.GetLocationUtil
import com.torsatra.view.ViewHolder
import com.welvono.http.BaseCallBack
import com.welvono.http.BaseCallModel
import com.welvono.until.ToastUtils
import com.welvono.view.PromptDialog
import retrofit2.Response

/**
 * data is only read by position, and the one mutation is setting isFinish on an entity after a
 * successful punch. houseType 0 selects renter wording and any other value selects buyer wording.
 * isProprietor switches the cancellation labels to the owner's side and hides the rebook and
 * arrive buttons.
 */
class AppointmentTimeAdapter(val data: List<AppointmentScheduleEntity>, val houseType: Int, val isProprietor: Boolean = false) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the view itself
     * when it lays it out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.createViewHolder(parent.context, LayoutInflater.from(parent.context).inflate(R.layout.item_appointment_time, parent, false))

    override fun getItemCount(): Int = data.size

    /**
     * Holders are recycled, so every view whose state varies per status is first reset to a
     * default here and only then changed by the status branches below.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = data[position]
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvBuyerAssistant = holder.getView<TextView>(R.id.tv_buyer_assistant)
        val tipAssistant = holder.getView<TextView>(R.id.tip_assistant)
        val btProgress = holder.getView<TextView>(R.id.bt_progress)
        val btContinue = holder.getView<TextView>(R.id.bt_continue)
        val btArrive = holder.getView<TextView>(R.id.bt_arrive)

        holder.setText(R.id.tv_house_num, entity.houseCode)
        holder.setText(R.id.tv_title, entity.houseName)
        tvTime.text = entity.startApartmentTime
        // Falls back to lastMsg.startApartmentTime only when the entity's own time is empty, so an
        // empty startApartmentTime with lastMsg time "10:00" shows "10:00".
        if (TextUtils.isEmpty(entity.startApartmentTime) && entity.lastMsg != null && !TextUtils.isEmpty(entity.lastMsg.startApartmentTime)) {
            tvTime.text = entity.lastMsg.startApartmentTime
        }
        // These defaults undo whatever a previous row left behind; without them a recycled holder
        // could keep a hidden assistant line, a green time or a visible arrive button.
        tvBuyerAssistant.visibility = View.VISIBLE
        tipAssistant.visibility = View.VISIBLE
        tvBuyerAssistant.text = entity.salesmanMobile
        tvTime.setTextColor(holder.mContext.resources.getColor(R.color.color_666666))
        tvBuyerAssistant.setTextColor(holder.mContext.resources.getColor(R.color.color_666666))
        btProgress.visibility = View.GONE
        btContinue.visibility = View.GONE
        btArrive.visibility = View.GONE
        tvStatus.visibility = View.VISIBLE
        // isFinish wins over reservationStatus: a record with reservationStatus 0 and isFinish 2
        // shows the arrived label with no buttons, because the status switch is never reached.
        if (entity.isFinish == 2) {
            tvStatus.text = holder.mContext.getString(R.string.arrived)
        } else if (entity.isFinish == 1) {
            tvStatus.text = holder.mContext.getString(R.string.view_completed)
        } else {
            when (entity.reservationStatus) {
                // In this state both buttons show, the progress button becomes a grey cancel
                // button, the assistant line is hidden and the time turns green.
                0//预约中
                -> {
                    tvStatus.text = holder.mContext.getString(R.string.appointmenting)
                    btProgress.visibility = View.VISIBLE
                    btContinue.visibility = View.VISIBLE
                    //开启会话
                    if (TextUtils.isEmpty(entity.groupId)) {
                        btContinue.background = holder.mContext.resources.getDrawable(R.drawable.bg_rect_gray_d5d5d5)
                        btContinue.setTextColor(holder.mContext.resources.getColor(R.color.color_d5d5d5))
                    } else {
                        btContinue.background = holder.mContext.resources.getDrawable(R.drawable.bg_rect_green)
                        btContinue.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                    }
                    btProgress.background = holder.mContext.resources.getDrawable(R.drawable.bg_rect_gray)
                    btProgress.setTextColor(holder.mContext.resources.getColor(R.color.color_666666))
                    btProgress.text = holder.mContext.getString(R.string.cancel_appointment)
                    tvTime.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                    tvBuyerAssistant.visibility = View.GONE
                    tipAssistant.visibility = View.GONE
                    // Unlike the fallback above, here lastMsg's time replaces the entity's time
                    // even when startApartmentTime is not empty.
                    if (entity.lastMsg != null && !TextUtils.isEmpty(entity.lastMsg.startApartmentTime)) {
                        tvTime.text = entity.lastMsg.startApartmentTime
                    }
                }
                1//房主/买房取消
                -> if (isProprietor) {
                    tvStatus.text =
                            if (houseType == 0) holder.mContext.getString(R.string.the_renter_has_cancelled_the_show) else holder.mContext.getString(R.string.buyers_has_cancelled_the_show)
                }
                else {
                    tvStatus.text = holder.mContext.getString(R.string.i_have_canceled_my_view)

                    btProgress.visibility = View.VISIBLE
                    btProgress.text = holder.mContext.getString(R.string.reappointment)
                    btProgress.background = holder.mContext.resources.getDrawable(R.drawable.bg_rect_green_02a45c)
                    btProgress.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                }
                2//房主取消
                -> if (isProprietor) {
                    tvStatus.text = holder.mContext.getString(R.string.i_have_canceled_my_view)
                } else {
                    tvStatus.text = holder.mContext.getString(R.string.the_owner_cancelled_the_view)
                }
                3//预约超时
                -> {
                    tvStatus.text = holder.mContext.getString(R.string.appointment_timeout)
                    if (!isProprietor) {
                        btProgress.visibility = View.VISIBLE
                        btProgress.text = holder.mContext.getString(R.string.reappointment)
                        btProgress.background = holder.mContext.resources.getDrawable(R.drawable.bg_rect_green_02a45c)
                        btProgress.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                    }
                }
                4//已预约
                -> if (entity.isFinish == 1) {
                    tvStatus.text = holder.mContext.getString(R.string.view_completed)
                } else if (entity.isFinish == 0) {
                    tvStatus.visibility = View.GONE
                    btProgress.visibility = View.VISIBLE
                    btProgress.background = holder.mContext.resources.getDrawable(R.drawable.bg_rect_gray)
                    btProgress.setTextColor(holder.mContext.resources.getColor(R.color.color_666666))
                    btProgress.text = holder.mContext.getString(R.string.cancel_appointment)
                    tvTime.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                    tvBuyerAssistant.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                }
                5//预约失败
                -> {
                    tvStatus.text = holder.mContext.getString(R.string.appointment_failure)
                    if (!isProprietor) {
                        btProgress.visibility = View.VISIBLE
                        btProgress.text = holder.mContext.getString(R.string.reappointment)
                        btProgress.background = holder.mContext.resources.getDrawable(R.drawable.bg_rect_green_02a45c)
                        btProgress.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                    }
                }
                6//签单预约取消/买房
                -> if (isProprietor) {
                    tvStatus.text = if (houseType == 0) holder.mContext.getString(R.string.renter_cancelled_appointment) else holder.mContext.getString(R.string.buyers_cancelled_appointment)
                } else {
                    tvStatus.text = holder.mContext.getString(R.string.i_have_cancelled_appointment)
                    btProgress.visibility = View.VISIBLE
                    btProgress.text = holder.mContext.getString(R.string.reappointment)
                    btProgress.background = holder.mContext.resources.getDrawable(R.drawable.bg_rect_green_02a45c)
                    btProgress.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                }
                7//签单预约取消
                -> if (isProprietor) {
                    tvStatus.text = holder.mContext.getString(R.string.i_have_cancelled_appointment)
                } else {
                    tvStatus.text = holder.mContext.getString(R.string.owner_cancelled_appointment)
                }
                8//签单已预约
                -> if (entity.isFinish == 1) {
                    tvStatus.text = holder.mContext.getString(R.string.view_completed)
                } else if (entity.isFinish == 0) {
                    tvStatus.visibility = View.VISIBLE
                    btProgress.visibility = View.VISIBLE
                    tvStatus.text = holder.mContext.getString(R.string.pending2)
                    btProgress.background = holder.mContext.resources.getDrawable(R.drawable.bg_rect_gray)
                    btProgress.setTextColor(holder.mContext.resources.getColor(R.color.color_666666))
                    btProgress.text = holder.mContext.getString(R.string.cancel_appointment)
                    tvTime.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                    tvBuyerAssistant.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                    if (!isProprietor) {
                        // This is the only branch that makes the arrive button visible, so punch
                        // can only be triggered from status 8 with isFinish 0.
                        btArrive.visibility = View.VISIBLE
                    }
                }
                9//签单预约超时
                -> {
                    tvStatus.text = holder.mContext.getString(R.string.meeting_overdue)
                    if (!isProprietor) {
                        btProgress.visibility = View.VISIBLE
                        btProgress.text = holder.mContext.getString(R.string.reappointment)
                        btProgress.background = holder.mContext.resources.getDrawable(R.drawable.bg_rect_green_02a45c)
                        btProgress.setTextColor(holder.mContext.resources.getColor(R.color.color_02A45C))
                    }
                }
            }
        }
        //房屋信息
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A tap anywhere on the row logs an analytics event and then opens the same detail
                // page as the rebook button.
                FirebaseAnalyticsUtils.logEvent(holder.mContext, FirebaseAnalyticsUtils.Event.PROPERTY_BOOKED_RENT_CLICKS)
                jumpHouseInfActivity(holder.mContext, entity)
            }
        })
        //成功到达
        btArrive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Coordinates are read from GetLocationUtil when the button is clicked and sent as
                // strings.
                val latitude = GetLocationUtil.getInstance().latitude
                val longitude = GetLocationUtil.getInstance().longitude
                // position is the value captured at bind time, and the lambda runs only when punch
                // reports success.
                punch(MySelfInfo.get().getToken(), entity.id.toString() + "", longitude.toString() + "", latitude.toString() + "") {
                    //成功
                    if (it) {
                        // Setting isFinish to 2 and rebinding makes the row show the arrived
                        // label, because isFinish 2 is checked before any status.
                        entity.isFinish = 2
                        notifyItemChanged(position)
                    }
                }
            }
        })
        //继续沟通
        btContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The chat room gets the group id, name and the whole entity as a Parcelable, so
                // the entity class must implement Parcelable or the cast throws.
                if (!TextUtils.isEmpty(entity.groupId)) {
                    val intent = Intent(holder.mContext, AppointmentTimeRoomActivity::class.java)
                    intent.putExtra("groupId", entity.groupId)
                    intent.putExtra("groupName", entity.groupName)
                    intent.putExtra("houseInf", entity as Parcelable)
                    holder.mContext.startActivity(intent)
                }
            }
        })
        btProgress.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The action is chosen by comparing the button's current text with string
                // resources, so the label set during binding acts as the mode; changing a label in
                // one place and not the other breaks the dispatch.
                val text = btProgress.text
                // For example, status 5 with a non-proprietor sets the reappointment text, so a
                // click opens the detail page.
                if (text == holder.mContext.getString(R.string.reappointment)) {//跳转
                    jumpHouseInfActivity(holder.mContext, entity)
                } else if (text == holder.mContext.getString(R.string.cancel_appointment)) {//取消预约
                    // The left button only closes the dialog, while the right button closes it and
                    // then sends the cancel request.
                    val promptDialog: PromptDialog = object : PromptDialog(holder.mContext, R.style.MyDialog) {
                        override fun onClickLeft() {
                            cancel()
                        }

                        override fun onClickRight() {
                            cancel()
                            // The record is read again from data by the bound position, and its
                            // fields supply the request arguments, while entity's status picks the
                            // endpoint.
                            val current = data[position]
                            // Status 0 uses cancelReservation, status 4 or 8 uses
                            // cancelAppointment with isOwner and standby1, and any other status
                            // sends nothing.
                            when (entity.reservationStatus) {
                                //取消预约
                                0 -> cancelReservation("" + current.id, MySelfInfo.get().token)
                                8//签单已预约
                                , 4//已预约
                                -> cancelAppointment("" + current.id, MySelfInfo.get().token, current.isOwner, current.standby1)
                            }
                        }

                    }
                    // The labels, title and message are set before showDialog so the dialog opens
                    // with its final text.
                    promptDialog.setLeftBtString(R.string.cancel)
                    promptDialog.setRightBtString(R.string.ok)
                    promptDialog.setTitle(R.string.hint)
                    promptDialog.setContentString(R.string.cancel_house)
                    promptDialog.showDialog()
                }
            }
        })
    }

    //跳转房屋信息
    private fun jumpHouseInfActivity(context: Context, entity: AppointmentScheduleEntity) {
        // userId stays empty when no user info is loaded, which gives a URL ending in "?userId=".
        var userId = ""
        if (UserConstant.userInfEntity != null) {
            userId = UserConstant.userInfEntity.id.toString() + ""
        }
        FirebaseAnalyticsUtils.logEvent(context, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW)
        // For example, houseId 42 and user id 7 give newBaseHtmlUrl + "/detail/42?userId=7".
        val url = Config.newBaseHtmlUrl + "/detail/" + entity.houseId + "?userId=" + userId
        // The context is cast to Activity, so this needs the holder's context to be an Activity.
        CommonWebViewActivity.start(context as Activity, url, context.getString(R.string.housing_details), false)
    }

    //成功抵达
    private fun punch(tokene: String, applicationId: String, longitude: String, latitude: String, listener: (Boolean) -> Unit) {
        // The listener is called only on success, always with true; a failure shows a toast and
        // never calls it, and an expired token does nothing at all.
        RetrofitHelper.getInstance().getService(Service::class.java).punch(tokene, applicationId, longitude, latitude).enqueue(object : BaseCallBack<BaseCallModel<Any>>() {
            override fun onSuccess(response: Response<BaseCallModel<Any>>) {
                listener.invoke(true)
            }

            override fun onFailure(message: String) {
                ToastUtils.showToast(message)
            }

            override fun onTokenOverdue() {

            }
        })
    }

    //取消预约
    private fun cancelAppointment(id: String, tokene: String, isOwner: String, standby1: String) {
        // On success this posts BaseEvent(1L) for subscribers to react to and leaves the adapter's
        // data unchanged; a failure shows the server message as a toast.
        RetrofitHelper.getInstance().getService(Service::class.java).cancelAppointment(id, tokene, isOwner, standby1).enqueue(object : BaseCallBack<BaseCallModel<Any>>() {
            override fun onSuccess(response: Response<BaseCallModel<Any>>) {
                EventBusUtil.post(BaseEvent<Any>(1L))
            }

            override fun onFailure(message: String) {
                ToastUtils.showToast(message)
            }

            override fun onTokenOverdue() {
            }
        })
    }

    //取消预约沟通
    private fun cancelReservation(id: String, tokene: String) {
        // This follows the same callback pattern as cancelAppointment, but sends only the id and
        // token.
        RetrofitHelper.getInstance().getService(Service::class.java).cancelReservation(id, tokene).enqueue(object : BaseCallBack<BaseCallModel<Any>>() {
            override fun onSuccess(response: Response<BaseCallModel<Any>>) {
                EventBusUtil.post(BaseEvent<Any>(1L))
            }

            override fun onFailure(message: String) {
                ToastUtils.showToast(message)
            }

            override fun onTokenOverdue() {
            }
        })
    }
}
