/*
 * Defines both sides of the appointment schedule screen. The model starts paged requests for
 * schedule or owner reservation data. The view receives each page, a failure message or an
 * expired-token notice.
 */
package com.torsatra.function.ownerchild.contract

import com.torsatra.base.BaseModel
import com.torsatra.base.BaseView
import com.torsatra.function.ownerchild.entity.AppointmentScheduleEntity

/**
 * description:获取预约时间相关协议
 */
interface AppointmentTimeContract {
    interface Model : BaseModel {
        /**
         * 获取预约时间的数据
         */
        fun getAppointmentScheduleData(token: String, houseType: String, isFinish: String, pageIndex: Int, pageSize: Int)
        /**
         * 获取房主预约列表的数据
         */
        fun ownerReservationList(token: String, houseType: String, reservationStatus: String?, pageIndex: Int, pageSize: Int)

    }

    interface View : BaseView<Any?> {
        fun getDataSuccess(datas: List<AppointmentScheduleEntity>, requestPage: Int, hasNextPage: Boolean)

        fun getDataFailed(msg: String)

        /**
         * Empty by default, so implementers only need the three callbacks around it.
         */
        override fun loadDataToView(data: Any?) {

        }

        fun onTokenOverdue()
    }
}
