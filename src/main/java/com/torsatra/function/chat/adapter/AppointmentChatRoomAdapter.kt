/*
 * Binds appointment chat messages into a list: item type 0 uses the send layout, and types 1 and 2
 * share the receive layout. Sent rows show the visit date, the visit time, the message time and
 * the saved avatar. Received rows depend on operateStatus: reply buttons while pending, or a
 * result line once the request is agreed or refused. The result text is chosen by isProprietor,
 * the sender and a house type. A refusal seen by the non-proprietor ends with a link that calls
 * the registered OnClickServiceListener.
 */
package com.torsatra.function.chat.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torsatra.R
import com.torsatra.function.chat.model.MsgEntity
import com.torsatra.function.chat.ui.AppointmentTimeRoomActivity
import com.torsatra.sp.SharedPreferencesHelper
import com.torsatra.until.DateUtil
import com.torsatra.until.FirebaseAnalyticsUtils
import com.welvono.http.RetrofitHelper
import com.welvono.until.ImageLoaderUtil

/**
 * For statuses 1 and 2, context must be an AppointmentTimeRoomActivity, because those branches
 * cast it to hide its appointment tab.
 */
class AppointmentChatRoomAdapter(
        internal val context: Context,
        datas: List<MsgEntity>, private val isProprietor: Boolean, private val houseType: Int) : BaseMultiItemQuickAdapter<MsgEntity, BaseViewHolder>(datas) {
    /**
     * Null until setOnClickServiceListener is called; until then, tapping the link does nothing.
     */
    private var onClickServiceListener: OnClickServiceListener? = null
    /**
     * Holds the msgTime values already logged as a rent success. It lasts only as long as this
     * adapter, and messages that share a msgTime are logged once.
     */
    private val loggedRentSuccess = mutableSetOf<Long>()

    init {
        // Type 0 is a sent message; types 1 and 2 are received and share one layout.
        addItemType(0, R.layout.item_appointment_send)
        addItemType(1, R.layout.item_appointment_receive)
        addItemType(2, R.layout.item_appointment_receive)
    }

    override fun convert(helper: BaseViewHolder, item: MsgEntity) {
        when (item.getItemType()) {
            0 -> setSendMessageLayout(helper, item)
            1 -> setReceiveMessageLayout(helper, item)
            2 -> setReceiveMessageLayout(helper, item)
            else -> {
            }
        }
    }

    private fun setSendMessageLayout(helper: BaseViewHolder, item: MsgEntity) {
        helper.setText(R.id.tv_visit_data, item.visitData)
        helper.setText(R.id.tv_visit_time, item.visitTime)
        helper.setText(R.id.tv_cur_time, DateUtil.millisecondToDate(item.msgTime))
        val view = helper.getView<ImageView>(R.id.img_my)
        // The saved avatar path is joined to the base image URL; when no path is saved, no image
        // is loaded.
        val string = SharedPreferencesHelper.getString(mContext, "avatar")
        if (string != null && !string.isEmpty()) {
            ImageLoaderUtil.loadRoundedImg(mContext, RetrofitHelper.getBaseImgUrl() + string, view)
        }
    }

    private fun setReceiveMessageLayout(helper: BaseViewHolder, item: MsgEntity) {
        // Statuses other than 0, 1 and 2 match no branch and set nothing on the row.
        when (item.operateStatus) {
            0 -> {
                // setGone shows the view when passed true, so lin_msg is visible only while the
                // request is pending.
                helper.setGone(R.id.lin_msg, true)
                helper.setText(R.id.tv_visit_data, item.visitData)
                helper.setText(R.id.tv_visit_time, item.visitTime)
                helper.setText(R.id.tv_cur_time, DateUtil.millisecondToDate(item.msgTime))

                // Only the last row shows the bottom bar. With 5 items, position 4 shows it and
                // positions 0 to 3 hide it.
                helper.setGone(R.id.lin_chat_bottom, helper.adapterPosition == data.size - 1)

                // These child clicks reach the adapter's item-child click listener as consent,
                // negotiate and reject.
                helper.addOnClickListener(R.id.bt_consent)
                helper.addOnClickListener(R.id.bt_negotiate)
                helper.addOnClickListener(R.id.bt_reject)
            }
            1// 同意
            -> {
                (context as AppointmentTimeRoomActivity).linChatTabAppointment.visibility = View.GONE
                helper.setGone(R.id.lin_msg, false)
                // Text is picked by viewpoint, then by sender. For the proprietor, sender 0 gives
                // the other party's wording, chosen by the constructor's houseType (0 or any other
                // value).
                if (isProprietor) {
                    if (item.sender == 0) {
                        if (houseType == 0) {
                            helper.setText(R.id.tv_cur_time, R.string.owner_confirms_the_appointment_request_is_ended)
                        } else {
                            helper.setText(R.id.tv_cur_time, R.string.buyer_confirms_the_appointment_request_is_ended)
                        }
                    } else {
                        helper.setText(R.id.tv_cur_time, R.string.i_confirm_the_appointment_request_is_ended)
                    }
                } else {
                    // For the non-proprietor, sender 0 gives the first-person wording; any other
                    // sender gives the owner's wording and logs the rent-success event.
                    if (item.sender == 0) {
                        helper.setText(R.id.tv_cur_time, R.string.i_confirm_the_appointment_request_is_ended_It_can_be_viewed_in_the_appointment)
                    } else {
                        // This runs on every bind of this row, so the event is logged only the
                        // first time this adapter binds a given message.
                        if (loggedRentSuccess.add(item.msgTime)) {
                            FirebaseAnalyticsUtils.logEvent(context, FirebaseAnalyticsUtils.Event.BOOK_RENT_SUCCESS)
                        }
                        helper.setText(R.id.tv_cur_time, R.string.owner_confirms_the_appointment_re_uest_is_ended_it_can_be_viewed_in_the_appointment)
                    }
                }
            }
            2 -> {
                (context as AppointmentTimeRoomActivity).linChatTabAppointment.visibility = View.GONE
                helper.setGone(R.id.lin_msg, false)
                if (isProprietor) {
                    if (item.sender == 0) {
                        // Here the wording is chosen by the message's own houseType, not the
                        // constructor's.
                        if (item.houseType == 0) {
                            helper.setText(R.id.tv_cur_time, R.string.tenant_refuse_the_appointment_request_is_ended)
                        } else {
                            helper.setText(R.id.tv_cur_time, R.string.buyer_refuse_the_appointment_request_is_ended)
                        }
                    } else {
                        helper.setText(R.id.tv_cur_time, R.string.i_refuse_the_appointment_request_is_ended)
                    }
                } else {
                    if (item.sender == 0) {
                        helper.setText(R.id.tv_cur_time, R.string.i_refuse_the_appointment_request_is_ended)
                    } else {
                        // The refusal text is built as the ended message followed by a tappable
                        // customer-service link.
                        val view = helper.getView<TextView>(R.id.tv_cur_time)

                        val endedText = context.getString(R.string.owner_refuse_the_appointment_request_is_ended)
                        val message = SpannableStringBuilder(endedText)

                        val serviceText = context.getString(R.string.contact_online_customer_service)
                        val serviceLink = SpannableStringBuilder(serviceText)
                        // Without LinkMovementMethod, the TextView would not pass taps to the
                        // ClickableSpan.
                        view.movementMethod = LinkMovementMethod.getInstance()

                        // The span covers the whole link text, from 0 to its length, so appending
                        // it carries the span into message.
                        serviceLink.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                if (onClickServiceListener != null) {
                                    onClickServiceListener!!.onClickService()
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
                                ds.isUnderlineText = true
                            }
                        }, 0, serviceLink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        message.append(serviceLink)

                        view.text = message
                    }
                }
            }
        }

    }

    /**
     * Called when the customer-service link in a refusal row is tapped.
     */
    interface OnClickServiceListener {
        fun onClickService()
    }

    /**
     * Replaces any earlier listener. The span reads this field at tap time, so setting it after
     * binding still works.
     */
    fun setOnClickServiceListener(onClickServiceListener: OnClickServiceListener) {
        this.onClickServiceListener = onClickServiceListener
    }
}
