/*
 * Sends paged schedule and owner reservation requests through the shared Retrofit service and
 * turns each asynchronous reply into one of three abstract callbacks, which a subclass routes
 * onward. Both requests handle replies the same way. A null data set becomes an empty list, and
 * the page number passed in is returned together with a has-next flag read from the reply's page
 * info.
 */
package com.torsatra.function.ownerchild.model

import com.torsatra.base.net.RetrofitHelper
import com.torsatra.function.ownerchild.base.Service
import com.torsatra.function.ownerchild.contract.AppointmentTimeContract
import com.torsatra.function.ownerchild.entity.AppointmentScheduleEntity
import com.welvono.http.BaseCallBack
import com.welvono.http.BaseCallModel
import retrofit2.Response

/**
 * description:预约时间
 */
abstract class AppointmentTimeModel:AppointmentTimeContract.Model{
    override fun getAppointmentScheduleData(token: String, houseType: String, isFinish: String, pageIndex: Int, pageSize: Int) {
        // Page index and size go to the service as strings. This method returns at once, and the
        // reply arrives later on the callback object below.
        RetrofitHelper.getInstance().getService(Service::class.java).getAppointmentScheduleData(token, houseType, pageIndex.toString(), pageSize.toString()).enqueue(
            object : BaseCallBack<BaseCallModel<List<AppointmentScheduleEntity>>>() {
                override fun onSuccess(response: Response<BaseCallModel<List<AppointmentScheduleEntity>>>) {
                    // Replacing a null data set with an empty list means getDataSuccess never
                    // receives a null list.
                    if (response.body()!!.dataSet == null) {
                        response.body()!!.dataSet = ArrayList<AppointmentScheduleEntity>()
                    }
                    // Returning pageIndex tells the receiver which page this result belongs to.
                    // For example, a reply to a page 2 request arrives with requestPage 2.
                    getDataSuccess(response.body()!!.dataSet, pageIndex, isHasNextPage(response.body()))
                }

                override fun onFailure(message: String) {
                    getDataFailed(message)
                }

                // Token expiry on this request is passed on to the abstract
                // onTokenOverdue.
                override fun onTokenOverdue() {
                    this@AppointmentTimeModel.onTokenOverdue()
                }
            })
    }

    override fun ownerReservationList(token: String, houseType: String, reservationStatus: String?, pageIndex: Int, pageSize: Int) {
        // Same flow as the schedule request, plus a fixed filter argument and an optional
        // reservation status that may be null.
        RetrofitHelper.getInstance().getService(Service::class.java).ownerReservationList(token, houseType,"0,1", reservationStatus, pageIndex.toString(), pageSize.toString()).enqueue(object : BaseCallBack<BaseCallModel<List<AppointmentScheduleEntity>>>() {
            override fun onSuccess(response: Response<BaseCallModel<List<AppointmentScheduleEntity>>>) {
                if (response.body()!!.dataSet == null) {
                    response.body()!!.dataSet = ArrayList<AppointmentScheduleEntity>()
                }
                getDataSuccess(response.body()!!.dataSet, pageIndex, isHasNextPage(response.body()))
            }

            override fun onFailure(message: String) {
                getDataFailed(message)
            }

            override fun onTokenOverdue() {
                this@AppointmentTimeModel.onTokenOverdue()
            }
        })

    }

    /**
     * Nothing is released or cancelled here.
     */
    override fun onDestroy() {

    }

    abstract fun onTokenOverdue()

    abstract fun getDataSuccess(datas: List<AppointmentScheduleEntity>, requestPage: Int, hasNextPage: Boolean)

    abstract fun getDataFailed(msg: String)

    /**
     * A missing reply or missing page info counts as no further pages, so paging stops instead of
     * failing.
     */
    private fun isHasNextPage(baseCallModel: BaseCallModel<*>?): Boolean {
        return if (baseCallModel == null || baseCallModel.pageInfo == null) false else baseCallModel.pageInfo.hasNextPage
    }
}
