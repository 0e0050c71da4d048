/*
 * Drives a listing submission made through customer service. It uploads every selected file,
 * collects the returned file ids into matching slots of one HousingResourceEntity, then sends the
 * whole entity in a single request. submitHousingResource resets two counters, starts one upload
 * per entry that has a file and counts each in imgNum, while every upload success callback counts
 * into uploadNum and fills a slot. When the two counts meet, submitHousingResourceEntity posts the
 * form and, on success, shows a one-button dialog that leads to the success screen. The entity is
 * shared and mutated by all callbacks, and mContext must be a CompleteHouseInfByServiceActivity
 * because later steps cast to it.
 */
package com.torsatra.function.completehouseinf.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.completehouseinf.Service;
import com.torsatra.function.completehouseinf.contract.ServiceContract;
import com.torsatra.function.completehouseinf.help.HousingResourceEntity;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.function.completehouseinf.help.UploadHelp;
import com.torsatra.function.completehouseinf.model.SubmitHousingEntity;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfByServiceActivity;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfSuccessActivity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.PromptDialog;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 通过客服完善房源信息的Presenter
 */

public class ServicePresenter extends BasePresenter<ServiceContract.View, ServiceContract.Model> implements ServiceContract.Presenter {

    /**
     * Count of upload success callbacks received in the current round. It is reset to 0 at the
     * start of each submitHousingResource call.
     */
    private int uploadNum = 0;
    /**
     * Count of uploads started in the current round, that is, entries whose file is non-null.
     * Submission happens when uploadNum catches up to this value.
     */
    private int imgNum = 0;

    /**
     * Keeps the context for the uploads, the success intent and the dialog. Callbacks cast it to
     * CompleteHouseInfByServiceActivity, so any other Context type would throw ClassCastException
     * there.
     */
    public ServicePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 检查POC图片和护照图片是否都已上传
     */
    private boolean checkIsAllImgSubmit(HousingResourceEntity housingResourceEntity) {
        return !housingResourceEntity.pocImg1.isEmpty()
                && !housingResourceEntity.pocImg2.isEmpty()
                && !housingResourceEntity.reoPassportImg1.isEmpty()
                && !housingResourceEntity.reoPassportImg2.isEmpty();
    }

    /**
     * Uploads each file in fileMap and submits housingResourceEntity once every started upload has
     * reported success. Results arrive asynchronously, so the entity's image fields are filled in
     * callback order. Example: three entries where one has a null file start two uploads, imgNum
     * becomes 2, and the second success callback triggers the submission.
     */
    @Override
    public void submitHousingResource(Map<Integer, List<UploadFileEntity>> fileMap, final HousingResourceEntity housingResourceEntity) {
        // One callback object serves all uploads of this call and closes over
        // housingResourceEntity, so every success writes into the same entity.
        UploadHelp uploadHelp = new UploadHelp() {
            @Override
            public void uploadFileSuccess(int type, String fid) {
                // This count is raised before the switch, so a success whose type matches no case
                // still advances it even though its fid is stored nowhere.
                uploadNum++;
                // The type code picks a group of slots, and within a group the fid goes into the
                // first slot that is still null. Slots already set, for example by an earlier
                // round on the same entity, are skipped. Once every slot of a group is filled,
                // further fids of that type are dropped.
                switch (type) {
                    case 11:
                        // With three uploads of type 11, the callbacks fill reoPassportImg1, then
                        // 2, then 3 in the order they return, not in list order.
                        if (housingResourceEntity.reoPassportImg1 == null) {
                            housingResourceEntity.reoPassportImg1 = fid;
                        } else if (housingResourceEntity.reoPassportImg2 == null) {
                            housingResourceEntity.reoPassportImg2 = fid;
                        } else if (housingResourceEntity.reoPassportImg3 == null) {
                            housingResourceEntity.reoPassportImg3 = fid;
                        }
                        break;
                    // Type 13 has ten slots, mandataryCopiesImg1 to mandataryCopiesImg10, so an
                    // eleventh success of this type stores nothing.
                    case 13:
                        if (housingResourceEntity.mandataryCopiesImg1 == null) {
                            housingResourceEntity.mandataryCopiesImg1 = fid;
                        } else if (housingResourceEntity.mandataryCopiesImg2 == null) {
                            housingResourceEntity.mandataryCopiesImg2 = fid;
                        } else if (housingResourceEntity.mandataryCopiesImg3 == null) {
                            housingResourceEntity.mandataryCopiesImg3 = fid;
                        } else if (housingResourceEntity.mandataryCopiesImg4 == null) {
                            housingResourceEntity.mandataryCopiesImg4 = fid;
                        } else if (housingResourceEntity.mandataryCopiesImg5 == null) {
                            housingResourceEntity.mandataryCopiesImg5 = fid;
                        } else if (housingResourceEntity.mandataryCopiesImg6 == null) {
                            housingResourceEntity.mandataryCopiesImg6 = fid;
                        } else if (housingResourceEntity.mandataryCopiesImg7 == null) {
                            housingResourceEntity.mandataryCopiesImg7 = fid;
                        } else if (housingResourceEntity.mandataryCopiesImg8 == null) {
                            housingResourceEntity.mandataryCopiesImg8 = fid;
                        } else if (housingResourceEntity.mandataryCopiesImg9 == null) {
                            housingResourceEntity.mandataryCopiesImg9 = fid;
                        } else if (housingResourceEntity.mandataryCopiesImg10 == null) {
                            housingResourceEntity.mandataryCopiesImg10 = fid;
                        }
                        break;
                    // Type 15 fills pocImg1 to pocImg3 by the same first-null rule.
                    case 15:
                        if (housingResourceEntity.pocImg1 == null) {
                            housingResourceEntity.pocImg1 = fid;
                        } else if (housingResourceEntity.pocImg2 == null) {
                            housingResourceEntity.pocImg2 = fid;
                        } else if (housingResourceEntity.pocImg3 == null) {
                            housingResourceEntity.pocImg3 = fid;
                        }
                        break;
                    case 17:
                        if (housingResourceEntity.mandataryPassportImg1 == null) {
                            housingResourceEntity.mandataryPassportImg1 = fid;
                        } else if (housingResourceEntity.mandataryPassportImg2 == null) {
                            housingResourceEntity.mandataryPassportImg2 = fid;
                        } else if (housingResourceEntity.mandataryPassportImg3 == null) {
                            housingResourceEntity.mandataryPassportImg3 = fid;
                        }
                        break;
                    case 19:
                        if (housingResourceEntity.mandataryVisaImg1 == null) {
                            housingResourceEntity.mandataryVisaImg1 = fid;
                        } else if (housingResourceEntity.mandataryVisaImg2 == null) {
                            housingResourceEntity.mandataryVisaImg2 = fid;
                        } else if (housingResourceEntity.mandataryVisaImg3 == null) {
                            housingResourceEntity.mandataryVisaImg3 = fid;
                        }
                        break;
                    case 21:
                        if (housingResourceEntity.mandataryIdcardImg1 == null) {
                            housingResourceEntity.mandataryIdcardImg1 = fid;
                        } else if (housingResourceEntity.mandataryIdcardImg2 == null) {
                            housingResourceEntity.mandataryIdcardImg2 = fid;
                        } else if (housingResourceEntity.mandataryIdcardImg3 == null) {
                            housingResourceEntity.mandataryIdcardImg3 = fid;
                        } else if (housingResourceEntity.mandataryIdcardImg4 == null) {
                            housingResourceEntity.mandataryIdcardImg4 = fid;
                        }
                        break;
                    // Type 23 has only two slots: letterAuthorization and letterAuthorization2.
                    case 23:
                        if (housingResourceEntity.letterAuthorization == null) {
                            housingResourceEntity.letterAuthorization = fid;
                        } else if (housingResourceEntity.letterAuthorization2 == null) {
                            housingResourceEntity.letterAuthorization2 = fid;
                        }
                        break;
                    case 27:
                        if (housingResourceEntity.formaConfirmImg1 == null) {
                            housingResourceEntity.formaConfirmImg1 = fid;
                        } else if (housingResourceEntity.formaConfirmImg2 == null) {
                            housingResourceEntity.formaConfirmImg2 = fid;
                        } else if (housingResourceEntity.formaConfirmImg3 == null) {
                            housingResourceEntity.formaConfirmImg3 = fid;
                        }
                        break;
                    // Type 29 has ten household image slots, and each assignment is also logged
                    // under the tag mwu-log.
                    case 29:
                        if (housingResourceEntity.houseHoldImg1 == null) {
                            housingResourceEntity.houseHoldImg1 = fid;
                            Log.i("mwu-log", "upload - houseHoldImg1->" + housingResourceEntity.houseHoldImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.houseHoldImg2 == null) {
                            housingResourceEntity.houseHoldImg2 = fid;
                            Log.i("mwu-log", "upload - houseHoldImg2->" + housingResourceEntity.houseHoldImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.houseHoldImg3 == null) {
                            housingResourceEntity.houseHoldImg3 = fid;
                            Log.i("mwu-log", "upload - houseHoldImg3->" + housingResourceEntity.houseHoldImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.houseHoldImg4 == null) {
                            housingResourceEntity.houseHoldImg4 = fid;
                            Log.i("mwu-log", "upload - houseHoldImg4->" + housingResourceEntity.houseHoldImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.houseHoldImg5 == null) {
                            housingResourceEntity.houseHoldImg5 = fid;
                            Log.i("mwu-log", "upload - houseHoldImg5->" + housingResourceEntity.houseHoldImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.houseHoldImg6 == null) {
                            housingResourceEntity.houseHoldImg6 = fid;
                            Log.i("mwu-log", "upload - houseHoldImg6->" + housingResourceEntity.houseHoldImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.houseHoldImg7 == null) {
                            housingResourceEntity.houseHoldImg7 = fid;
                            Log.i("mwu-log", "upload - houseHoldImg7->" + housingResourceEntity.houseHoldImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.houseHoldImg8 == null) {
                            housingResourceEntity.houseHoldImg8 = fid;
                            Log.i("mwu-log", "upload - houseHoldImg8->" + housingResourceEntity.houseHoldImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.houseHoldImg9 == null) {
                            housingResourceEntity.houseHoldImg9 = fid;
                            Log.i("mwu-log", "upload - houseHoldImg9->" + housingResourceEntity.houseHoldImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.houseHoldImg10 == null) {
                            housingResourceEntity.houseHoldImg10 = fid;
                            Log.i("mwu-log", "upload - houseHoldImg10->" + housingResourceEntity.houseHoldImg1 + " - fid ->" + fid);
                        }
                        break;
                    case 31:
                        if (housingResourceEntity.houseRentContractImg1 == null) {
                            housingResourceEntity.houseRentContractImg1 = fid;
                        } else if (housingResourceEntity.houseRentContractImg2 == null) {
                            housingResourceEntity.houseRentContractImg2 = fid;
                        } else if (housingResourceEntity.houseRentContractImg3 == null) {
                            housingResourceEntity.houseRentContractImg3 = fid;
                        } else if (housingResourceEntity.houseRentContractImg4 == null) {
                            housingResourceEntity.houseRentContractImg4 = fid;
                        }
                        break;
                }
                // Calls the no-argument overload, which compares the two counts only. Every
                // success callback reaches this check, but only the one that makes uploadNum equal
                // imgNum sends the form.
                if (checkIsAllImgSubmit()) {
                    // The entity is read as it stands now, after every slot of the round has been
                    // written.
                    submitHousingResourceEntity(housingResourceEntity);
                }
            }

            @Override
            public void uploadFileFailure(String error) {
                ((CompleteHouseInfByServiceActivity) mContext).hideLoading();
            }
        };
        // The counters are reset before any upload starts so counts from an earlier round cannot
        // satisfy the equality check. Image fields already set on the entity are not cleared.
        uploadNum = 0;
        imgNum = 0;
        Log.e("GG", "遍历提交开始");
        // If no entry has a non-null file, imgNum stays 0, no upload starts and no callback runs,
        // so this method never reaches submitHousingResourceEntity.
        for (Integer key : fileMap.keySet()) {
            // A null list for a key would throw NullPointerException in the inner loop.
            List<UploadFileEntity> fileList = fileMap.get(key);
            for (UploadFileEntity entity : fileList) {
                // Entries without a file are neither counted nor uploaded.
                if (entity.file != null) {
                    imgNum++;
                    // imgNum is raised before each upload starts, and the login token is taken
                    // from MySelfInfo for every call.
                    uploadHelp.uploadFile(mContext, entity, MySelfInfo.get().getToken());
                }
            }
        }
    }

    /**
     * True when every started upload has reported success. Both counts being 0 also gives true,
     * but with no uploads nothing reaches this check.
     */
    private boolean checkIsAllImgSubmit() {
        return uploadNum == imgNum;
    }

    /**
     * 提交房源信息
     *
     * @param entity 所有的数据
     */
    private void submitHousingResourceEntity(final HousingResourceEntity entity) {
        // Strips every "+" from the dialling code before sending, so "+44" becomes "44". The
        // entity itself is changed, and a null areaCode throws NullPointerException here.
        entity.areaCode = entity.areaCode.replace("+", "");
        Log.e("GG", "上传房源资料===>>>" + entity.toString());
        // Sends the whole form in one request. The arguments are positional, so their order must
        // match the parameter list of subimtHousingInf in Service exactly. The second argument is
        // the current time in milliseconds.
        RetrofitHelper.getInstance()
                .getService(Service.class)
                .subimtHousingInf(
                        entity.token,
                        System.currentTimeMillis(),
                        entity.languageVersion,
                        entity.applicantType,
                        entity.leaseType,
                        entity.applyType,
                        entity.housingTypeDictcode,
                        entity.city,
                        entity.community,
                        entity.subCommunity,
                        entity.property,
                        entity.address,
                        entity.longitude,
                        entity.latitude,
                        entity.phoneNumber,  //创建人电话
                        entity.villageName,
                        entity.buildingName,
                        entity.houseUnitNo,
                        entity.houseFloor,
                        entity.roomName,
                        entity.houseAcreage,
                        entity.parkingSpace,
                        entity.bathroomNum,
                        entity.bedroomNum,
                        entity.houseDecorationDictcode,
                        entity.houseConfigDictcode,
                        entity.housingStatus,
                        entity.payNode,
                        entity.isPromissoryBuild,
                        entity.startRentDate,
                        entity.isHouseLoan,
                        entity.houseRent,
                        entity.minHouseRent,
                        entity.contacts,
                        entity.email,
                        entity.facebook,
                        entity.twitter,
                        entity.instagram,
                        entity.rentCustomerName,
                        entity.rentCustomerPhone,
                        entity.haveKey,
                        entity.appointmentLookTime,
                        entity.isCustomerServiceRelation,
                        entity.advanceReservationDay,
                        entity.bargainHouseDate,
                        entity.remarks,
                        entity.mandataryCopiesImg1,
                        entity.mandataryCopiesImg2,
                        entity.mandataryCopiesImg3,
                        entity.mandataryCopiesImg4,
                        entity.mandataryCopiesImg5,
                        entity.mandataryCopiesImg6,
                        entity.mandataryCopiesImg7,
                        entity.mandataryCopiesImg8,
                        entity.mandataryCopiesImg9,
                        entity.mandataryCopiesImg10,
                        entity.mandataryPassportImg1,
                        entity.mandataryPassportImg2,
                        entity.mandataryPassportImg3,
                        entity.mandataryVisaImg1,
                        entity.mandataryVisaImg2,
                        entity.mandataryVisaImg3,
                        entity.mandataryIdcardImg1,
                        entity.mandataryIdcardImg2,
                        entity.mandataryIdcardImg3,
                        entity.mandataryIdcardImg4,
                        entity.letterAuthorization,
                        entity.letterAuthorization2,
                        entity.rentAuthorizationSignImg1,
                        entity.rentAuthorizationSignImg2,
                        entity.rentAuthorizationSignImg3,
                        entity.formaConfirmImg1,
                        entity.formaConfirmImg2,
                        entity.formaConfirmImg3,
                        entity.pocImg1,
                        entity.pocImg2,
                        entity.pocImg3,
                        entity.reoPassportImg1,
                        entity.reoPassportImg2,
                        entity.reoPassportImg3,
                        entity.houseRentContractImg1,
                        entity.houseRentContractImg2,
                        entity.houseRentContractImg3,
                        entity.houseRentContractImg4,
                        entity.houseHoldImg1,
                        entity.houseHoldImg2,
                        entity.houseHoldImg3,
                        entity.houseHoldImg4,
                        entity.houseHoldImg5,
                        entity.houseHoldImg6,
                        entity.houseHoldImg7,
                        entity.houseHoldImg8,
                        entity.houseHoldImg9,
                        entity.houseHoldImg10,
                        entity.houseSelfContainedDictcode,
                        entity.areaCode
                ).enqueue(new BaseCallBack<BaseCallModel<SubmitHousingEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<SubmitHousingEntity>> response) {
                        // The loading view is hidden first, then the toast and the confirmation
                        // dialog follow.
                        mView.hideLoading();
                        ToastUtils.showToast(R.string.submit_success);
                        // Only its houseId and applyId are used, on the success screen.
                        final SubmitHousingEntity submitHousingEntity = response.body().dataSet;
                        // Confirmation dialog whose left button alone is wired, leading to the
                        // success screen.
                        PromptDialog dialog = new PromptDialog(mContext, R.style.MyDialog) {
                            @Override
                            public void onClickLeft() {
                                // Opens the success screen with houseId, the lease type as
                                // houseType, the applyId and the address. It then finishes the form activity so
                                // that activity leaves the back stack.
                                Intent intent = new Intent(mContext, CompleteHouseInfSuccessActivity.class);
                                intent.putExtra("houseId", submitHousingEntity.houseId);
                                intent.putExtra("houseType", entity.leaseType);
                                intent.putExtra("applyId", submitHousingEntity.applyId);
                                intent.putExtra("address", entity.address);
                                mContext.startActivity(intent);
                                ((CompleteHouseInfByServiceActivity) mContext).finish();
                            }

                            @Override
                            public void onClickRight() {

                            }
                        };
                        // Outside touches do not close the dialog, and the right button is hidden
                        // below, so OK is the only button shown.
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
                    public void onTokenOverdue() {

                    }

                    // Hides the loading indicator and shows the server message. The entity keeps
                    // its file ids and the form stays open.
                    @Override
                    public void onFailure(String message) {
                        mView.hideLoading();
                        ToastUtils.showToast(message);
                    }


                });
    }
}
