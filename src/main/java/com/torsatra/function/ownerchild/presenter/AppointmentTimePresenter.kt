/*
 * Connects the appointment view to the network model. The init block installs an anonymous model
 * whose callbacks forward results to the attached view. The two public methods pass request
 * parameters straight to that model.
 */
package com.torsatra.function.ownerchild.presenter

import android.content.Context
import com.torsatra.base.BasePresenter
import com.torsatra.function.ownerchild.contract.AppointmentTimeContract
import com.torsatra.function.ownerchild.entity.AppointmentScheduleEntity
import com.torsatra.function.ownerchild.model.AppointmentTimeModel

/**
 * description:获取预约时间出租出售
 */
class AppointmentTimePresenter(val context: Context) : BasePresenter<AppointmentTimeContract.View,AppointmentTimeContract.Model>(){
    init {
        mModel = object : AppointmentTimeModel() {
            override fun getDataSuccess(datas: List<AppointmentScheduleEntity>, requestPage: Int, hasNextPage: Boolean) {
                // Each callback checks that a view is attached, so a reply that arrives after the
                // view is gone is dropped.
                if (mView != null){
                    mView?.getDataSuccess(datas,requestPage,hasNextPage)
                }
            }

            override fun getDataFailed(msg: String) {
                if (mView != null){
                    mView?.getDataFailed(msg)
                }
            }

            override fun onTokenOverdue() {
                if (mView != null){
                    mView?.onTokenOverdue()
                }
            }
        }
    }

    /**
     * Returns immediately, and the outcome reaches the view later through one of the callbacks
     * above.
     */
    fun getAppointmentScheduleData(token: String, houseType: String, isFinish: String, pageIndex: Int, pageSize: Int){
        mModel.getAppointmentScheduleData(token, houseType,  isFinish,pageIndex,pageSize)
    }

    fun ownerReservationList(token: String, houseType: String,  reservationStatus: String?,pageIndex: Int, pageSize: Int){
        mModel.ownerReservationList(token, houseType,  reservationStatus,pageIndex,pageSize)
    }
}
