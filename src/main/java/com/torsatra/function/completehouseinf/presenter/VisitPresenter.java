/*
 * Sends a completed housing-listing form to the server and handles the reply for the visit-based
 * entry screen. The constructor stores a context that is later used to build the prompt dialog,
 * start the next screen and finish the current one. submitHousingResourceEntity normalises the
 * area code, passes each form field of the entity as a separate positional argument to the
 * Retrofit service, and enqueues the call. On success it hides the view's loading state and shows
 * a one-button prompt whose button opens the success screen with identifiers from the response. On
 * failure it hides loading if the view is still attached and toasts the message.
 */
package com.torsatra.function.completehouseinf.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.completehouseinf.Service;
import com.torsatra.function.completehouseinf.contract.VisiterContract;
import com.torsatra.function.completehouseinf.help.HousingResourceEntity;
import com.torsatra.function.completehouseinf.model.SubmitHousingEntity;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfByVisitActivity;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfSuccessActivity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.PromptDialog;

import retrofit2.Response;

/**
 * mView and mContext are inherited from BasePresenter. mView is checked for null inside the
 * network callbacks because the reply can arrive after the view has been detached.
 */
public class VisitPresenter extends BasePresenter<VisiterContract.View, VisiterContract.Model> implements VisiterContract.Presenter {

    /**
     * The context must be a CompleteHouseInfByVisitActivity, because the success dialog casts
     * mContext to that type to finish it. Any other Context leads to a ClassCastException when the
     * dialog's button is pressed.
     */
    public VisitPresenter(Context context) {
        mContext = context;
    }


    /**
     * Mutates the given entity in place (areaCode), so callers see the stripped value afterwards.
     * entity.areaCode must be non-null, or replace throws NullPointerException before any request
     * is made. The method returns right after enqueueing, and the outcome arrives only through the
     * callback below.
     */
    public void submitHousingResourceEntity(HousingResourceEntity entity) {
        //去掉区号的+
        entity.areaCode=entity.areaCode.replace("+","");
        Log.e("GG", "上传房源资料===>>>" + entity.toString());
        // Arguments are positional and must stay in the service method's parameter order. Dropping
        // or inserting one shifts every later field into the wrong request parameter, with no
        // compile error wherever neighbouring types match. The second argument is the current time
        // in milliseconds, taken when the call is built.
        RetrofitHelper.getInstance()
                .getService(Service.class)
                .subimtHousingInf(
                        entity.token,
                        System.currentTimeMillis(),
                        entity.languageVersion,
                        entity.applicantType,//申请人类型
                        entity.leaseType,
                        entity.applyType,
                        entity.housingTypeDictcode,
                        entity.city,
                        entity.community,
                        entity.subCommunity,
                        entity.property,//产权
                        entity.address,//小区地址
                        entity.longitude,//地址经纬度
                        entity.latitude,//地址经纬度
                        entity.phoneNumber,//联系方式
                        entity.villageName,//村庄名字
                        entity.buildingName,//建筑名字
                        entity.houseUnitNo,//单元号
                        entity.houseFloor,//楼层
                        entity.roomName,//门牌号
                        entity.houseAcreage,//面积
                        entity.parkingSpace,//车位数
                        entity.bathroomNum,//卫生间数
                        entity.bedroomNum,//室
                        entity.houseDecorationDictcode,
                        entity.houseConfigDictcode,
                        entity.housingStatus,//房源状态
                        entity.payNode,//缴费日期
                        entity.isPromissoryBuild,//是否期房
                        entity.startRentDate,//起租时间
                        entity.isHouseLoan,//银行贷款
                        entity.houseRent,//期望租金
                        entity.minHouseRent,//最低租金
                        entity.contacts,//联系人姓名
                        entity.email,//电子邮箱
                        entity.facebook,//Facebook账号
                        entity.twitter,//推特账号
                        entity.instagram,//Instagram账号
                        entity.rentCustomerName,//预约客户姓名
                        entity.rentCustomerPhone,//预约客户号码
                        entity.haveKey,//是否有钥匙
                        entity.appointmentLookTime,//约看时间
                        entity.isCustomerServiceRelation,//和客服关系
                        entity.advanceReservationDay,//提前预约天数
                        entity.bargainHouseDate,//房东期望成交时间
                        entity.remarks,//备注事宜
                        entity.mandataryCopiesImg1,//户主护照
                        entity.mandataryCopiesImg2,
                        entity.mandataryCopiesImg3,
                        entity.mandataryCopiesImg4,
                        entity.mandataryCopiesImg5,
                        entity.mandataryCopiesImg6,
                        entity.mandataryCopiesImg7,
                        entity.mandataryCopiesImg8,
                        entity.mandataryCopiesImg9,
                        entity.mandataryCopiesImg10,
                        entity.mandataryPassportImg1,//委托人护照
                        entity.mandataryPassportImg2,
                        entity.mandataryPassportImg3,
                        entity.mandataryVisaImg1,//委托人签证
                        entity.mandataryVisaImg2,
                        entity.mandataryVisaImg3,
                        entity.mandataryIdcardImg1,//委托人身份证
                        entity.mandataryIdcardImg2,
                        entity.mandataryIdcardImg3,
                        entity.mandataryIdcardImg4,
                        entity.letterAuthorization,//委托代理
                        entity.letterAuthorization2,//委托表格
                        entity.rentAuthorizationSignImg1,//委托代理合同
                        entity.rentAuthorizationSignImg2,
                        entity.rentAuthorizationSignImg3,
                        entity.formaConfirmImg1,//签署表格
                        entity.formaConfirmImg2,
                        entity.formaConfirmImg3,
                        entity.pocImg1,//签字表
                        entity.pocImg2,
                        entity.pocImg3,
                        entity.reoPassportImg1,//房东护照
                        entity.reoPassportImg2,
                        entity.reoPassportImg3,
                        entity.houseRentContractImg1,//房屋租赁合同
                        entity.houseRentContractImg2,
                        entity.houseRentContractImg3,
                        entity.houseRentContractImg4,
                        entity.houseHoldImg1,//房产证
                        entity.houseHoldImg2,
                        entity.houseHoldImg3,
                        entity.houseHoldImg4,
                        entity.houseHoldImg5,
                        entity.houseHoldImg6,
                        entity.houseHoldImg7,
                        entity.houseHoldImg8,
                        entity.houseHoldImg9,
                        entity.houseHoldImg10,
                        entity.houseSelfContainedDictcode,//是否独立
                        entity.areaCode//国旗区号
                )
                .enqueue(new BaseCallBack<BaseCallModel<SubmitHousingEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<SubmitHousingEntity>> response) {
                        // When the view is gone nothing else runs, so no toast or dialog appears
                        // in that case.
                        if (mView == null) return;
                        ToastUtils.showToast(R.string.submit_success);
                        mView.hideLoading();
                        // Only the left button is used; the right one is hidden below, which is
                        // why onClickRight is left empty.
                        PromptDialog dialog = new PromptDialog(mContext, R.style.MyDialog) {
                            @Override
                            public void onClickLeft() {
                                // houseId and applyId are read from the captured response when the
                                // button is pressed, not when the reply arrives. houseType carries
                                // the entity's leaseType, and address is the address that was sent
                                // in the request.
                                Intent intent = new Intent(mContext,CompleteHouseInfSuccessActivity.class);
                                intent.putExtra("houseId",response.body().dataSet.houseId);
                                intent.putExtra("houseType",entity.leaseType);
                                intent.putExtra("applyId",response.body().dataSet.applyId);
                                intent.putExtra("address",entity.address);
                                // The success screen is started before the form screen is
                                // finished, so going back from the success screen does not return
                                // to the submitted form.
                                mContext.startActivity(intent);
                                ((CompleteHouseInfByVisitActivity)mContext).finish();
                            }

                            @Override
                            public void onClickRight() {

                            }
                        };
                        // A tap outside the dialog does not dismiss it, so a stray touch cannot
                        // skip the OK button and its navigation step.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setLeftBtString(R.string.ok);
                        dialog.setLeftBtBg(0);
                        dialog.setRightBtVisible(false);
                        dialog.setContentString(R.string.information_submitted_service);
                        dialog.setTitleVisible(true);
                        dialog.setTitle(R.string.hint);
                        dialog.showDialog();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Loading is hidden only while the view is attached. The message is
                        // toasted either way, since ToastUtils does not go through the view.
                        if (mView != null) mView.hideLoading();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }


}
