/*
 * Declares the three roles of the automatic reply rules screen for one house: a model whose four
 * calls get, add, delete and update rules, each tagged with a request code, a view that redraws or
 * reloads, and a presenter tying them together.
 */
package com.torsatra.function.houseinf.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

public interface AutoAnswerContract {
    interface Model extends BaseModel {
        void getAutoAnswerData(int requestCode, String token, String houseId);

        /**
         * Every field, prices included, is passed as text.
         */
        void addAutoAnswerData(int requestCode, String startRentTime, String paymentCycle, String payType, String appointmentHouse, String houseRentPrice, String houseMaxRentPrice, String unableContact, String houseId, String leaseType, String status);

        void delAutoAnswerData(int requestCode, String token, String autoReplyId);

        /**
         * Takes the same fields as addAutoAnswerData, in the same order, led by the id of the rule
         * to change.
         */
        void upAutoAnswerData(int requestCode, String id, String startRentTime, String paymentCycle, String payType, String appointmentHouse, String houseRentPrice, String houseMaxRentPrice, String unableContact, String houseId, String leaseType, String status);
    }

    interface View extends BaseView {
        /**
         * Redraws the screen from the entity it holds, after a local edit.
         */
        void refreshViewData();

        /**
         * Loads the house's rules again from the server.
         */
        void initData();
    }

    /**
     * Adds no methods; its calls come from IPresenter, typed to this contract's View and Model.
     */
    interface Presenter extends IPresenter<View, Model> {

    }
}
