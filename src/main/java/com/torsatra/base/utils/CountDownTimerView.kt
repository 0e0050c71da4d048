/*
 * Displays an mm:ss countdown in four single-digit TextViews and lowers it by one second per tick.
 * setTimeSecond splits a second count into digits, and start schedules a Timer whose task posts to
 * a Handler so countDown runs on the view's thread. countDown borrows digit by digit from seconds
 * up to minutes. When every digit would wrap, the display is set to 00:00, the timer is cancelled
 * and the listener is called. Detaching cancels a running timer and marks it to restart on the
 * next attach.
 */
package com.torsatra.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.orhanobut.logger.Logger
import com.torsatra.base.R

import java.util.Timer
import java.util.TimerTask

@SuppressLint("HandlerLeak")
class CountDownTimerView// 往布局中添加时间View
@JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs) {

    // Non-null only while counting; start and onDetachedFromWindow use it as the running flag.
    private var timer: Timer? = null
    private val minDecadeTv: TextView// 分
    private val minUnitTv: TextView
    private val secDecadeTv: TextView// 秒
    private val secUnitTv: TextView

    private var hourHundred: Int = 0// 时
    private var hourDecade: Int = 0
    private var hourUnit: Int = 0
    private var minDecade: Int = 0// 分
    private var minUnit: Int = 0
    private var secDecade: Int = 0// 秒
    private var secUnit: Int = 0

    private var onTimeCountDownOverListener: OnTimeCountDownOverListener? = null

    // Set only when a detach cancels a running timer, so onAttachedToWindow can restart it.
    private var resumeOnAttach: Boolean = false

    init {

        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_count_down_time, this)

        minDecadeTv = view.findViewById<View>(R.id.min_decade_tv) as TextView
        minUnitTv = view.findViewById<View>(R.id.min_unit_tv) as TextView
        secDecadeTv = view.findViewById<View>(R.id.sec_decade_tv) as TextView
        secUnitTv = view.findViewById<View>(R.id.sec_unit_tv) as TextView
    }

    /**
     * 开始计时
     */
    fun start() {
        // A second call to start while running does nothing, so ticks never double up. The first
        // tick fires at delay 0, so the display drops one second at once.
        if (timer == null) {

            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's background thread; sending a message moves the
                    // view update to the handler's thread.
                    handler.sendEmptyMessage(0)
                }
            }, 0, 1000)
        }
    }

    /**
     * 停止计时
     */
    private fun stop() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }

        // The listener is called on every stop, whether or not a timer was running.
        if (onTimeCountDownOverListener != null) {
            onTimeCountDownOverListener!!.onTimeCountDownOver()
        }
    }

    /**
     * 设置默认显示的时间,输入的是秒，所以小时和分钟可能超过限制.以最小单位进行内部换算
     */
    fun setTimeSecond(second: Int) {
        var showSec = second
        var showHour = 0
        var showMin = 0

        // Example: 3725 s gives 62 min, then 1 h 2 min, leaving 3725 - 3600 - 120 = 5 s. With no
        // hour digits, the hours are shown as minutes again: 62:05.
        if (showSec >= 60) showMin = showSec / 60

        // Hours are split off only above 60 minutes: 3600 s stays at 60 min with showHour 0, and
        // shows 60:00.
        if (showMin > 60) {
            showHour = showMin / 60
            showMin %= 60
        }

        showSec -= showHour * 60 * 60 + showMin * 60
        // A negative input never reaches the minute step, so it is clamped here and shows 00:00.
        if (showSec < 0) {
            showSec = 0
        }

        Logger.d("showHour: $showHour, showMin: $showMin, showSec: $showSec")

        // Hours are folded back into minutes, so the view shows total minutes and seconds.
        setTime(0, showHour * 60 + showMin, showSec)
    }

    /**
     * 设置默认显示的时间
     */
    private fun setTime(hour: Int, min: Int, sec: Int) {
        // Digits come from integer division and subtraction: 47 gives decade 4 and unit 7.
        hourDecade = hour / 10
        hourUnit = hour - hourDecade * 10
        minDecade = min / 10
        minUnit = min - minDecade * 10
        secDecade = sec / 10
        secUnit = sec - secDecade * 10

        minDecadeTv.text = minDecade.toString()
        minUnitTv.text = minUnit.toString()
        secDecadeTv.text = secDecade.toString()
        secUnitTv.text = secUnit.toString()
    }

    /**
     * 倒计时
     */
    private fun countDown() {
        // Each digit that wraps asks the next one up to decrement. For example, 10:00 becomes
        // 09:59: seconds unit 0→9, seconds tens 0→5, minutes unit 0→9, minutes tens 1→0.
        var isCarry: Boolean
        isCarry = isCarry4Unit(secUnitTv)// 秒
        if (isCarry) {
            isCarry = isCarry4Decade(secDecadeTv)
            if (isCarry) {
                isCarry = isCarry4Unit(minUnitTv)// 分
                if (isCarry) {
                    isCarry = isCarry4Decade(minDecadeTv)
                    // The end is caught only when 00:00 itself would wrap, so the listener fires
                    // one tick after 00:00 first appears.
                    if (isCarry) {
                        setTime(0, 0, 0)
                        stop()
                    }
                }
            }
        }
    }

    /**
     * 十位的进位处理,返回true则高一位要进位处理
     */
    private fun isCarry4Decade(tv: TextView): Boolean {
        // The digit is read back from the view text, so the TextViews hold the live state. Seconds
        // tens wrap to 5 so that :00 becomes :59.
        var currentNum: Int = Integer.valueOf(tv.text.toString())
        if (--currentNum < 0) {
            currentNum = 5
            tv.text = currentNum.toString()
            return true
        }
        tv.text = currentNum.toString()
        return false
    }

    /**
     * 个位的进位处理,返回true则十位要进位处理
     */
    private fun isCarry4Unit(tv: TextView): Boolean {
        // Units wrap to 9 for both minutes and seconds.
        var currentNum: Int = Integer.valueOf(tv.text.toString())
        if (--currentNum < 0) {
            currentNum = 9
            tv.text = currentNum.toString()
            return true
        }
        tv.text = currentNum.toString()
        return false
    }

    // The no-argument Handler binds to the Looper of the thread that builds the view.
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            countDown()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a running timer is marked for resume; a finished or never-started countdown stays
        // stopped after reattach. Queued ticks are dropped so none lands while detached.
        if (timer != null) {
            timer!!.cancel()
            timer = null
            resumeOnAttach = true
        }
        handler.removeCallbacksAndMessages(null)
    }

    fun setOnTimeCountDownOverListener(onTimeCountDownOverListener: OnTimeCountDownOverListener) {
        this.onTimeCountDownOverListener = onTimeCountDownOverListener
    }

    interface OnTimeCountDownOverListener {
        /**
         * 时间倒数完成监听
         */
        fun onTimeCountDownOver()
    }
}
