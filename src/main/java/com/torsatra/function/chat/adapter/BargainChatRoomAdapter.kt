/*
 * Binds bargaining chat messages to three row layouts through BaseMultiItemQuickAdapter: item type
 * 0 is a sent offer, 1 a received offer and 2 a system notice. How each row is filled depends on
 * the constructor's houseType and isProprietor and on each message's operateStatus and sender
 * codes. Several branches cast the context to BargainChatRoomActivity and call showChatTab(false)
 * once a negotiation ends, so the adapter must be created with that activity. Button taps are
 * registered with addOnClickListener for the adapter's child-click handler, while taps on the
 * customer-service link go to the listener given to setOnClickServiceListener.
 */
package com.torsatra.function.chat.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torsatra.R
import com.torsatra.function.chat.model.MsgEntity
import com.torsatra.function.chat.ui.BargainChatRoomActivity
import com.torsatra.sp.SharedPreferencesHelper
import com.torsatra.until.DateUtil
import com.torsatra.until.FormatUtils
import com.welvono.http.RetrofitHelper
import com.welvono.until.ImageLoaderUtil

/**
 * houseType 0 selects the lin_rent fields and any other value selects the lin_sell fields.
 * isProprietor decides which avatars, texts and action buttons each side sees.
 */
class BargainChatRoomAdapter(
    val context: Context,
    datas: List<MsgEntity>,
    private val isProprietor: Boolean,
    private val houseType: Int
) :
    BaseMultiItemQuickAdapter<MsgEntity, BaseViewHolder>(datas) {
    /**
     * MsgEntity.itemType must return one of these keys for its row to be inflated; convert binds
     * only these three values.
     */
    init {
        addItemType(0, R.layout.item_bargain_send)
        addItemType(1, R.layout.item_bargain_receive)
        addItemType(2, R.layout.item_bargain_system)
    }
    /**
     * Stays null until setOnClickServiceListener is called, and until then taps on the service
     * link do nothing.
     */
    private var onClickServiceListener: OnClickServiceListener? = null
    override fun convert(helper: BaseViewHolder, item: MsgEntity) {
        when (item.itemType) {
            0 -> {
                setSendMessageLayout(helper, item)
            }
            1 -> {
                setReceiveMessageLayout(helper, item)
            }
            2 -> {
                setSystemMessageLayout(helper, item)
            }
        }

    }

    /**
     * The offer details are filled first, then the avatar and time; both role branches load the
     * same preference path and differ only in the placeholder image.
     */
    private fun setSendMessageLayout(helper: BaseViewHolder, item: MsgEntity) {
        if (houseType == 0) {
            setSendRentMessageLayout(helper, item)
        } else {
            setSendSaleMessageLayout(helper, item)
        }
        val imgMy = helper.getView<ImageView>(R.id.img_my)
        val hashMap = SharedPreferencesHelper.getString(mContext, "avatar")
        hashMap?.let {
            // A null or empty stored path skips the image load entirely.
            if (hashMap.isNotEmpty()) {
                if (isProprietor) {
                    ImageLoaderUtil.loadRoundedImg(
                        mContext,
                        RetrofitHelper.getBaseImgUrl() + hashMap,
                        imgMy,
                        R.mipmap.yezhu
                    )
                } else {
                    ImageLoaderUtil.loadRoundedImg(
                        mContext,
                        RetrofitHelper.getBaseImgUrl() + hashMap,
                        imgMy,
                        R.mipmap.touxiangnan
                    )
                }
            }
        }


        // A msgTime of zero or below, as on a message not yet stamped, shows the current time
        // instead.
        helper.setText(
            R.id.tv_cur_time,
            DateUtil.millisecondToDate(if (item.msgTime > 0) item.msgTime else System.currentTimeMillis())
        )
    }

    /**
     * 发送卖房消息布局
     */
    private fun setSendSaleMessageLayout(helper: BaseViewHolder, item: MsgEntity) {
        // Only this section is made visible here; the rent section is handled by
        // setSendRentMessageLayout.
        val linSell = helper.getView<View>(R.id.lin_sell)
        linSell.visibility = View.VISIBLE

        item.transferDate?.let {
            // Keeps the text before the first space, so a stamp such as "D T" shows only "D"; a
            // value with no space is shown whole.
            helper.setText(R.id.tv_transfer_date, item.transferDate!!.split(" ")[0])
        }

        // payType 0 shows the cash string and any other value shows loans2.
        helper.setText(
            R.id.tv_payment,
            if (item.payType == 0) R.string.cash else R.string.loans2
        )

        helper.setText(R.id.tv_house_price, FormatUtils.fmtMicrometer(item.price))
    }

    /**
     * SYS
     */
    private fun setSystemMessageLayout(helper: BaseViewHolder, item: MsgEntity) {
        // tv_help is hidden first; only the seller-refusal branch below makes it visible again.
        val tvMsg = helper.getView<TextView>(R.id.tv_msg)
        val tvCurTime = helper.getView<TextView>(R.id.tv_cur_time)
        val tvSender = helper.getView<TextView>(R.id.tv_sender)
        val btRequest = helper.getView<Button>(R.id.bt_request)
        val imgSys = helper.getView<ImageView>(R.id.img_sys)
        val tvHelper = helper.getView<TextView>(R.id.tv_help)
        tvHelper.visibility = View.GONE
        helper.setText(
            R.id.tv_cur_time,
            DateUtil.millisecondToDate(if (item.msgTime > 0) item.msgTime else System.currentTimeMillis())
        )

        // Each status branch sets the message text, sender label, icon and request-button
        // visibility. Any combination not listed, such as status 1 from a sender other than 3,
        // sets only the time and the hidden help line.
        if (item.operateStatus == 3) {
            tvMsg.text = context?.getText(R.string.bargaining_help)
            // Only status 3 registers bt_request, so it is the only system row whose button
            // reaches the child-click handler.
            helper.addOnClickListener(R.id.bt_request)
            tvSender.text = context?.getText(R.string.system_messages)
            imgSys.setImageResource(R.mipmap.tongzhixiaoxi)
            btRequest.visibility = View.VISIBLE
        } else if (item.operateStatus == 4) {
            tvMsg.text = context?.getText(R.string.get_bargaining_help)
            tvSender.text = context?.getText(R.string.buyer_assistant_1)
            imgSys.setImageResource(R.mipmap.yewuyuan)
            btRequest.visibility = View.GONE
        } else if (item.operateStatus == 6) {
            tvMsg.text = context?.getText(R.string.get_bargaining_help1)
            tvSender.text = context?.getText(R.string.buyer_assistant_1)
            imgSys.setImageResource(R.mipmap.yewuyuan)
            btRequest.visibility = View.GONE
        } else if (item.operateStatus == 7) {
            tvMsg.text = context?.getText(R.string.get_bargaining_help2)
            tvSender.text = context?.getText(R.string.system_messages_1)
            tvSender.text = context?.getText(R.string.buyer_assistant_1)
            imgSys.setImageResource(R.mipmap.yewuyuan)
            btRequest.visibility = View.GONE
        } else if (item.operateStatus == 1 && item.sender == 3) {
            if (isProprietor) {
                tvMsg.text =
                    (context?.getText(R.string.salesman_bargaining_success_1).toString() + item.userName + context?.getText(R.string.salesman_bargaining_success_3))
            } else {
                tvMsg.text =
                    (context?.getText(R.string.salesman_bargaining_success_1).toString() + item.userName + context?.getText(R.string.salesman_bargaining_success_2))
            }
            tvSender.text = context?.getText(R.string.buyer_assistant_1)
            imgSys.setImageResource(R.mipmap.yewuyuan)
            btRequest.visibility = View.GONE
            (context as BargainChatRoomActivity).showChatTab(false)
            tvCurTime.visibility = View.VISIBLE
        } else if (item.operateStatus == 2 && item.sender == 3) {
            if (isProprietor) {
                tvMsg.text =
                    (context?.getText(R.string.salesman_bargaining_refuse_1).toString() + item.userName + context?.getText(R.string.salesman_bargaining_refuse_3))
            } else {
                tvMsg.text =
                    (context?.getText(R.string.salesman_bargaining_refuse_1).toString() + item.userName + context?.getText(R.string.salesman_bargaining_refuse_2))
            }
            tvSender.text = context?.getText(R.string.buyer_assistant_1)
            imgSys.setImageResource(R.mipmap.yewuyuan)
            btRequest.visibility = View.GONE
            (context as BargainChatRoomActivity).showChatTab(false)
            tvCurTime.visibility = View.VISIBLE
            tvHelper.visibility = View.VISIBLE
            val endedText =
                context.getString(R.string.owner_refuses_the_terms_negotiation_is_ended)
            // The plain ended text comes first and the linked text is appended to it, so only the
            // tail of tv_help is clickable.
            val message = SpannableStringBuilder(endedText)
            val serviceText =
                context.getString(R.string.contact_online_customer_service)
            val serviceLink = SpannableStringBuilder(serviceText)
            // Without LinkMovementMethod the TextView does not send touches to
            // ClickableSpan.onClick, and the link would not respond.
            tvHelper.movementMethod = LinkMovementMethod.getInstance()
            val serviceClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickServiceListener?.onClickService()
                }

                // Draws the link in colorPrimary with an underline instead of the default link
                // style.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
                    ds.isUnderlineText = true
                }
            }

            // The span covers the whole service text, from 0 to its length. EXCLUSIVE_EXCLUSIVE
            // stops text added at either end from joining the span.
            serviceLink.setSpan(serviceClick, 0, serviceLink.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            message.append(serviceLink)
            tvHelper.text = message
        }

    }


    /**
     * 发送出租信息的布局
     */
    private fun setSendRentMessageLayout(helper: BaseViewHolder, item: MsgEntity) {
        // The rent section is shown and filled with start time, duration, price and payment
        // interval.
        val linRent = helper.getView<View>(R.id.lin_rent)
        linRent.visibility = View.VISIBLE
        helper.setText(R.id.tv_of_the_time, item.startTime)
        if (item.rentDuration != null) {
            // A duration above 1 takes the plural unit string and 1 or less takes the singular, so
            // 1 gives "1" + rent_unit and 12 gives "12" + rent_units. A null duration leaves the
            // field untouched.
            helper.setText(
                R.id.tv_length_of_lease, item.rentDuration.toString() +
                        helper.itemView.context.getString(if (item.rentDuration!!.toInt() > 1) R.string.rent_units else R.string.rent_unit)
            )
        }
        helper.setText(R.id.tv_rental_price, FormatUtils.fmtMicrometer(item.price))
        // payNode codes "1", "2", "3", "4", "6" and "12" map to array indices 0 to 5, so "6" shows
        // payNodes2[4]. Any other code shows an empty string. The array needs at least six
        // entries.
        val payNodes2: Array<String> = helper.itemView.context.resources
            .getStringArray(R.array.pay_nodes2)
        val payNode2 = when (item.payNode) {
            "1" -> payNodes2[0]
            "2" -> payNodes2[1]
            "3" -> payNodes2[2]
            "4" -> payNodes2[3]
            "6" -> payNodes2[4]
            "12" -> payNodes2[5]
            else -> ""
        }
        helper.setText(R.id.tv_pay_node, payNode2)
    }

    /**
     * 设置接收消息布局
     */
    private fun setReceiveMessageLayout(helper: BaseViewHolder, item: MsgEntity) {
        // Operates as an open offer either when status is 0 or when a proprietor views an accepted
        // message from sender 0. In BaseViewHolder setGone(id, true) makes the view visible, so
        // this shows the offer card lin_msg and hides tv_end.
        if (item.operateStatus == 0 || (item.operateStatus == 1 && isProprietor && item.sender == 0)) {
            helper.setGone(R.id.lin_msg, true)
            helper.setGone(R.id.tv_end, false)
            if (houseType == 0) {
                setReceiveRentMessageLayout(helper, item)
            } else {
                setReceiveSaleMessageLayout(helper, item)
            }
            helper.setText(
                R.id.tv_cur_time,
                DateUtil.millisecondToDate(if (item.msgTime > 0) item.msgTime else System.currentTimeMillis())
            )


            //只有最后一条消息才显示操作按钮
            if (helper.adapterPosition == mData.size - 1) {
                if (isProprietor) {
                    helper.setGone(
                        R.id.lin_chat_bottom,
                        item.sender == 0
                    )
                } else {
                    helper.setGone(R.id.lin_chat_bottom, item.sender == 1)
                }
                helper.addOnClickListener(R.id.bt_consent)
                helper.addOnClickListener(R.id.bt_negotiate)
                helper.addOnClickListener(R.id.bt_reject)
            } else {
                // Older rows hide the buttons explicitly because recycled views may still have
                // them visible from an earlier bind.
                helper.setGone(R.id.lin_chat_bottom, false)
            }


        } else {
            // For settled messages the offer card is hidden, and tv_cur_time is reused to hold the
            // outcome text instead of a time.
            helper.setGone(R.id.lin_msg, false)
            helper.setGone(R.id.tv_end, false)
            if (item.operateStatus == 1) {//接受
                if (isProprietor) {
                    if (item.sender == 1) {
                        (context as BargainChatRoomActivity).showChatTab(false)
                        helper.setText(
                            R.id.tv_cur_time,
                            R.string.i_agrees_with_the_terms_negotiation_is_ended
                        )
                    }
                } else {
                    if (item.sender == 1) {
                        (context as BargainChatRoomActivity).showChatTab(false)
                        helper.setText(
                            R.id.tv_cur_time,
                            R.string.owner_agrees_with_the_terms_negotiation_is_ended
                        )
                    } else {
                        helper.setText(R.id.tv_cur_time, R.string.i_agrees_with_the_terms)
                    }

                }
            } else if (item.operateStatus == 2) {//拒绝
                (context as BargainChatRoomActivity).showChatTab(false)
                if (isProprietor) {
                    if (item.sender == 1) {
                        helper.setText(
                            R.id.tv_cur_time,
                            R.string.i_refuse_the_terms_negotiation_is_ended
                        )
                    } else {
                        if (houseType == 0) {
                            helper.setText(
                                R.id.tv_cur_time,
                                R.string.tenant_refuses_the_terms_negotiation_is_ended
                            )
                        } else {
                            helper.setText(
                                R.id.tv_cur_time,
                                R.string.buyer_refuses_the_terms_negotiation_is_ended
                            )
                        }
                    }

                } else {
                    // When the owner refused a non-proprietor, tv_end shows owner_rejuct.
                    // tv_cur_time gets the ended text plus the same clickable service link that
                    // the system layout builds.
                    if (item.sender == 1) {
                        val tvCurTime = helper.getView<TextView>(R.id.tv_cur_time)

                        helper.setGone(R.id.tv_end, true)

                        val tvEnd = helper.getView<TextView>(R.id.tv_end)
                        tvEnd.text = context?.getText(R.string.owner_rejuct)
                        val endedText =
                            context.getString(R.string.owner_refuses_the_terms_negotiation_is_ended)
                        val message = SpannableStringBuilder(endedText)
                        val serviceText =
                            context.getString(R.string.contact_online_customer_service)
                        val serviceLink = SpannableStringBuilder(serviceText)
                        tvCurTime.movementMethod =
                            LinkMovementMethod.getInstance()
                        val serviceClick = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onClickServiceListener?.onClickService()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color =
                                    ContextCompat.getColor(context, R.color.colorPrimary)
                                ds.isUnderlineText = true
                            }
                        }

                        serviceLink.setSpan(serviceClick, 0, serviceLink.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        message.append(serviceLink)
                        tvCurTime.text = message
                    } else {
                        // tv_end was already hidden above; it is hidden again here before the
                        // refusal text is set.
                        helper.setGone(R.id.tv_end, false)
                        helper.setText(R.id.tv_cur_time, R.string.i_refuse_the_terms_negotiation_is_ended)
                    }

                }
            }
        }

        // The other party's avatar is a fixed resource chosen by role, and no remote image is
        // loaded for it.
        if (isProprietor) {
            val imgReceive = helper.getView<ImageView>(R.id.img_receive)
            imgReceive.setImageResource(R.mipmap.touxiangnan)
        } else {
            val imgReceive = helper.getView<ImageView>(R.id.img_receive)
            imgReceive.setImageResource(R.mipmap.yezhu)
        }
    }

    /**
     * 接收卖房消息布局
     */
    private fun setReceiveSaleMessageLayout(helper: BaseViewHolder, item: MsgEntity) {
        // The receive-side sale fields use the same formatting rules as setSendSaleMessageLayout,
        // with the section shown through setGone.
        helper.setGone(R.id.lin_sell, true)

        item.transferDate?.let {
            helper.setText(R.id.tv_transfer_date, item.transferDate!!.split(" ")[0])
        }

        helper.setText(
            R.id.tv_payment,
            if (item.payType == 0) R.string.cash else R.string.loans2
        )

        helper.setText(R.id.tv_house_price, FormatUtils.fmtMicrometer(item.price))
    }

    /**
     * 接收出租信息的布局
     */
    private fun setReceiveRentMessageLayout(helper: BaseViewHolder, item: MsgEntity) {
        // Same fields and rules as setSendRentMessageLayout, except that strings come from the
        // adapter's context instead of the row's context.
        helper.setGone(R.id.lin_rent, true)
        helper.setText(R.id.tv_of_the_time, item.startTime)
        helper.setText(R.id.tv_rental_price, FormatUtils.fmtMicrometer(item.price))
        if (item.rentDuration != null) {
            helper.setText(
                R.id.tv_length_of_lease,
                item.rentDuration.toString() + context.getString(if (item.rentDuration!!.toInt() > 1) R.string.rent_units else R.string.rent_unit)
            )
        }

        val payNodes2: Array<String> = context.resources
            .getStringArray(R.array.pay_nodes2)
        val payNode2 = when (item.payNode) {
            "1" -> payNodes2[0]
            "2" -> payNodes2[1]
            "3" -> payNodes2[2]
            "4" -> payNodes2[3]
            "6" -> payNodes2[4]
            "12" -> payNodes2[5]
            else -> ""
        }
        helper.setText(R.id.tv_pay_node, payNode2)
    }

    /**
     * Replaces any listener set earlier; the ClickableSpans read this field when clicked, so a
     * later call also affects links already bound.
     */
    fun setOnClickServiceListener(onClickServiceListener: OnClickServiceListener) {
        this.onClickServiceListener = onClickServiceListener
    }

    /**
     * Called from the ClickableSpan on both the system refusal row and the received refusal row.
     */
    interface OnClickServiceListener {
        fun onClickService()
    }
}
