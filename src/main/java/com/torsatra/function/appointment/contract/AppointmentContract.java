/*
 * Defines the MVP contract for the appointment screen, in which a presenter connects a View to a
 * Model that issues the network requests.
 */
package com.torsatra.function.appointment.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

public interface AppointmentContract {
    /**
     * Adds nothing beyond IPresenter and only fixes the View and Model types.
     */
    public interface Presenter extends IPresenter<View, Model> {

    }

    /**
     * Every method returns void and the result arrives later. The int requestCode is handed back
     * with the result so the receiver can tell responses apart, but remindAppointment takes no
     * code.
     */
    public interface Model extends BaseModel {
        /**
         * 获取业主期望服务时间
         */
        void getOwnerSettingData(int requestCode, String houseId, String token);

        /**
         * 看房预约历史请求数据
         */
        void getAppointmentData(int requestCode, String startApartmentTime, String houseId, String token);

        /**
         * 期望预约提交数据
         */
        void addAppointmentData(int requestCode, String token, String languageVersion, String startApartmentTime, String houseId, String appointmentType, String haveKey, String houseType, String isToSee);

        /**
         * 提醒预约看房
         */
        void remindAppointment(String houseId, String appointmentTime, String token);
    }

    /**
     * T is the payload type of the owner's expected times, and the presenter passes it through
     * without checking it.
     */
    public interface View<T> extends BaseView {
        /**
         * 设置业主发布时间信息
         */
        void setOwerSettingData(T ownerSettingData);
    }
}
