/*
 * Drives the self-service house listing form. Each show...Pop method fills a bottom picker, puts
 * the chosen label into a TextView through the view, and writes a coded value straight onto fields
 * of CompleteHouseInfBySelfActivity, so the view must be that Activity. Picker labels come from
 * string resources or from the dictionaries in UserConstant.houseDisposalEntity, shown as
 * itemValue when UserConstant.curLanguageCode is "0" and as itemValueEn otherwise. Submission runs
 * in two stages. First submitHousingResource uploads every attached file and slots each returned
 * fid into the HousingResourceEntity by its mark. Once the count of successes matches the count of
 * started uploads, it joins the selected config ids and posts the entity through the Retrofit
 * Service, and the outcome reaches the caller through OnSubmitCallBack.
 */
package com.torsatra.function.completehouseinf.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.completehouseinf.Service;
import com.torsatra.function.completehouseinf.contract.SelfContract;
import com.torsatra.function.completehouseinf.help.HousingResourceEntity;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.function.completehouseinf.help.UploadHelp;
import com.torsatra.function.completehouseinf.model.HousingTypeItemsBeanSection;
import com.torsatra.function.completehouseinf.model.SubmitHousingEntity;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfBySelfActivity;
import com.torsatra.function.completehouseinf.ui.HouseStateActivity;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.HouseConfigView;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.BottomListPop;
import com.welvono.view.BottomListPop2;
import com.welvono.view.ChangeDatePopwindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Presenter that works through mView and the Context it is given, and holds the uploadNum and
 * imgNum counters that one submission shares across its upload callbacks.
 */
public class SelfPresenter extends BasePresenter<SelfContract.View, SelfContract.Model> implements SelfContract.Presenter {

    /**
     * mContext is also cast to Activity when the house state screen is launched, so it must be an
     * Activity for that path.
     */
    public SelfPresenter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void showhousingResourcePop(View view) {
        // Position 0 is the forward-delivery entry and position 1 the ready-house entry, and the
        // click handler relies on this order.
        List<String> datas = new ArrayList<>();
        datas.add(mContext.getString(R.string.forward_housing_delivery));
        datas.add(mContext.getString(R.string.ready_house));
        // BottomListPop is subclassed in place, and its onItemOnClick receives the tapped
        // zero-based position, which is stored as houseingResource.
        new BottomListPop(mContext, datas) {

            @Override
            public void onItemOnClick(int houseingResource) {
                mView.setTextViewStr(datas.get(houseingResource), R.id.tv_housing_resource_state);
                ((CompleteHouseInfBySelfActivity) mView).houseingResource = houseingResource;

                // Position 0 hides the house state row, sets houseState to -1 and blanks the
                // appointment, advance-day, renter, completion-date and lease-contract fields, so
                // values entered under the other choice are not carried along. Position 1 only
                // shows the row and leaves those fields as they are.
                if (houseingResource == 0) {
                    ((CompleteHouseInfBySelfActivity) mView).isExistingHome = false;
                    ((CompleteHouseInfBySelfActivity) mView).relHouseState.setVisibility(View.GONE);
                    ((CompleteHouseInfBySelfActivity) mView).houseState = -1;

                    ((CompleteHouseInfBySelfActivity) mView).appointmentTime = ("");
                    ((CompleteHouseInfBySelfActivity) mView).advanceDay = ("");
                    ((CompleteHouseInfBySelfActivity) mView).renterName = ("");
                    ((CompleteHouseInfBySelfActivity) mView).renterPhone = ("");
                    ((CompleteHouseInfBySelfActivity) mView).completionDate = ("");
                    ((CompleteHouseInfBySelfActivity) mView).leaseContractImgUrl = ("");

                } else {
                    ((CompleteHouseInfBySelfActivity) mView).isExistingHome = true;
                    ((CompleteHouseInfBySelfActivity) mView).relHouseState.setVisibility(View.VISIBLE);
                }
            }
        }.showPop(view);
    }

    @Override
    public void showBathroomNumPop(View view) {
        List<String> datas = new ArrayList<>();
        // Builds labels for 1 to 10 bathrooms. From 2 upward the unit gets an appended "s", unless
        // the language code is "0".
        for (int i = 1; i <= 10; i++) {
            if (i > 1 && !"0".equals(UserConstant.curLanguageCode)) {
                datas.add(i + " " + mContext.getString(R.string.bathroom_unit) + "s");
            } else {
                datas.add(i + " " + mContext.getString(R.string.bathroom_unit));
            }

        }
        new BottomListPop(mContext, datas) {

            @Override
            public void onItemOnClick(int position) {
                // Positions are zero-based, so bathroomNum is position + 1: tapping the first
                // entry, "1 ...", stores 1.
                mView.setTextViewStr(datas.get(position), R.id.tv_bathroom_number);
                ((CompleteHouseInfBySelfActivity) mView).bathroomNum = position + 1;
            }
        }.showPop(view);
    }

    @Override
    public void showHouseTypePop(View view) {
        List<String> datas = new ArrayList<>();
        // The studio entry sits at position 0, followed by 1 to 10 rooms, so for rooms the list
        // position equals the room count.
        datas.add(mContext.getString(R.string.studio));
        for (int i = 1; i < 11; i++) {
            if (i > 1 && !"0".equals(UserConstant.curLanguageCode)) {
                datas.add(i + " " + mContext.getString(R.string.room) + "s");
            } else {
                datas.add(i + " " + mContext.getString(R.string.room));
            }
        }

        new BottomListPop(mContext, datas) {

            @Override
            public void onItemOnClick(int houseTypeItemsBean) {
                mView.setTextViewStr(datas.get(houseTypeItemsBean), R.id.tv_type_condition);
                // A studio is stored as 100 rather than 0. Any other position is the room count
                // itself: the "3 rooms" entry at position 3 stores 3.
                if (houseTypeItemsBean == 0) {
                    ((CompleteHouseInfBySelfActivity) mView).houseTypeItemsBean = 100;
                } else {
                    ((CompleteHouseInfBySelfActivity) mView).houseTypeItemsBean = houseTypeItemsBean;
                }

            }
        }.showPop(view);
    }

    @Override
    public void showCarportPop(View view) {
        List<String> datas = new ArrayList<>();
        // Position 0 means none and position 1 means have, and carSpace stores that position
        // directly as 0 or 1.
        datas.add(mContext.getString(R.string.null_m));
        datas.add(mContext.getString(R.string.have_m));
        new BottomListPop(mContext, datas) {

            @Override
            public void onItemOnClick(int carSpace) {

                mView.setTextViewStr(datas.get(carSpace), R.id.tv_carport);
                ((CompleteHouseInfBySelfActivity) mView).carSpace = carSpace;

            }
        }.showPop(view);
    }

    @Override
    public void showHouseStatePop(View view, int curType, int roleType) {
        final List<String> list1 = new ArrayList<>();
        // Without the dictionary loaded there is nothing to list, so no popup is shown.
        if (UserConstant.houseDisposalEntity == null) {
            return;
        }
        for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean item : UserConstant.houseDisposalEntity.SYS_HOUSE_STATE_DICTCODE.items) {
            if ("0".equals(UserConstant.curLanguageCode)) {
                list1.add(item.itemValue);
            } else {
                list1.add(item.itemValueEn);
            }
            // Labels follow the order of the SYS_HOUSE_STATE_DICTCODE items. For a rental, the
            // item with id 20059 is removed right after it is appended, so it never appears, and
            // every label after it sits one position lower than its dictionary order.
            if (curType == CompleteHouseInfBySelfActivity.TYPE_RENT && item.id == 20059) {
                list1.remove(list1.size() - 1);
            }
        }
        new BottomListPop(mContext, list1) {

            @Override
            public void onItemOnClick(int state) {
                // The tapped position, not the item id, goes to HouseStateActivity as houseState,
                // together with the house and role types. The result returns to the hosting
                // Activity under request code 10001.
                Intent intent = new Intent(SelfPresenter.this.mContext, HouseStateActivity.class);
                intent.putExtra("houseType", curType);
                intent.putExtra("roleType", roleType);
                intent.putExtra("houseState", state);
                ((Activity) SelfPresenter.this.mContext).startActivityForResult(intent, 10001);
            }
        }.showPop(view);
    }

    /**
     * Returns one section. It starts with a header, which is commercial when standby1 is "0" and
     * residence for any other value. Every SYS_HOUSING_TYPE_DICTCODE item whose standby1 equals
     * the argument follows. If the dictionary or that entry is missing, only the header comes
     * back. standby1 must not be null, because equals is called on it.
     */
    public List<HousingTypeItemsBeanSection<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>> getHouseTypeData(String standby1) {
        List<HousingTypeItemsBeanSection<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>> strings = new ArrayList<>();
        strings.add(new HousingTypeItemsBeanSection<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>(true, mContext.getString("0".equals(standby1) ? R.string.the_commercial : R.string.the_residence)));
        if (UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean item : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if (standby1.equals(item.standby1)) {
                    strings.add(new HousingTypeItemsBeanSection<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>(item));
                }
            }
        }
        return strings;
    }

    @Override
    public void showHouseCategoryPop(View view) {

        List<String> strings = new ArrayList<>();
        List<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean> strings2 = new ArrayList<>();
        // Returns before any section is built when the dictionary is absent.
        if (UserConstant.houseDisposalEntity == null) {
            return;
        }
        List<HousingTypeItemsBeanSection<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>> housingTypeItemsBeanSections = getHouseTypeData("0");
        // Commercial items (standby1 "0") come first, then residential ones (standby1 "1"), each
        // under its own header.
        housingTypeItemsBeanSections.addAll(getHouseTypeData("1"));

        new BottomListPop2(mContext, housingTypeItemsBeanSections) {
            @Override
            public void onItemOnClick(SectionEntity data) {
                // Headers are labels only, so tapping one changes nothing.
                if (data.isHeader) {
                    return;
                }
                // The whole dictionary item is kept on the Activity as housingTypeItemsBean, not
                // just its label, so later steps can read its fields.
                HouseDisposalEntity.HouseConfig.HouseConfigItemsBean t = (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean) data.t;
                if ("0".equals(UserConstant.curLanguageCode)) {
                    mView.setTextViewStr(t.itemValue, R.id.tv_housing_types);
                } else {
                    mView.setTextViewStr(t.itemValueEn, R.id.tv_housing_types);
                }
                ((CompleteHouseInfBySelfActivity) mView).housingTypeItemsBean = t;
            }

            @Override
            public void onConvert(final TextView helper, SectionEntity item) {
                // Each row shows the item's text in the current language, chosen the same way as
                // the label set on click.
                HouseDisposalEntity.HouseConfig.HouseConfigItemsBean t = (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean) item.t;
                if ("0".equals(UserConstant.curLanguageCode)) {
                    helper.setText(t.itemValue);
                } else {
                    helper.setText(t.itemValueEn);
                }


            }
        }.showPop(view);
    }

    @Override
    public void showHouseFitmentPop(View view) {
        List<String> datas = new ArrayList<>();
        // houseDecorationItemsBean stores the position: 0 for have_furniture, 1 for null_furniture
        // and 2 for semi_furnished, in the order added here.
        datas.add(mContext.getString(R.string.have_furniture));
        datas.add(mContext.getString(R.string.null_furniture));
        datas.add(mContext.getString(R.string.semi_furnished));
        new BottomListPop(mContext, datas) {

            @Override
            public void onItemOnClick(int houseDecorationItemsBean) {
                mView.setTextViewStr(datas.get(houseDecorationItemsBean), R.id.tv_fitment_state);
                ((CompleteHouseInfBySelfActivity) mView).houseDecorationItemsBean = houseDecorationItemsBean;
            }
        }.showPop(view);
    }

    @Override
    public void showHouseLoanPop(View view) {
        List<String> datas = new ArrayList<>();
        // Uses the same none/have order as the carport picker, so houseLoan ends up 0 for none and
        // 1 for have.
        datas.add(mContext.getString(R.string.null_m));
        datas.add(mContext.getString(R.string.have_m));
        new BottomListPop(mContext, datas) {

            @Override
            public void onItemOnClick(int isHouseLoan) {
                mView.setTextViewStr(datas.get(isHouseLoan), R.id.tv_house_loan);
                ((CompleteHouseInfBySelfActivity) mView).houseLoan = isHouseLoan;
            }
        }.showPop(view);
    }

    @Override
    public void showPayNodePop(View view) {
        // Entries come from the pay_nodes string array, and the switch below assumes its first six
        // entries are in the order that maps to 12, 6, 4, 3, 2 and 1.
        final String[] payNodes = mContext.getResources().getStringArray(R.array.pay_nodes);

        new BottomListPop(mContext, Arrays.asList(payNodes)) {
            @Override
            public void onItemOnClick(int position) {
                mView.setTextViewStr(payNodes[position], R.id.tv_pay_time);
                // Positions 0 to 5 map to payNode 12, 6, 4, 3, 2 and 1, so the third entry
                // (position 2) stores 4. Any position past 5 leaves payNode as it was, while the
                // label still updates.
                switch (position) {
                    case 0:
                        ((CompleteHouseInfBySelfActivity) mView).payNode = 12;
                        break;
                    case 1:
                        ((CompleteHouseInfBySelfActivity) mView).payNode = 6;
                        break;
                    case 2:
                        ((CompleteHouseInfBySelfActivity) mView).payNode = 4;
                        break;
                    case 3:
                        ((CompleteHouseInfBySelfActivity) mView).payNode = 3;
                        break;
                    case 4:
                        ((CompleteHouseInfBySelfActivity) mView).payNode = 2;
                        break;
                    case 5:
                        ((CompleteHouseInfBySelfActivity) mView).payNode = 1;
                        break;
                    default:
                        break;

                }
            }
        }.showPop(view);
    }

    /**
     * Parses a yyyy-MM-dd string and returns, in the same format, the date that lies day days
     * earlier; a negative day moves forward. The product is computed in long through 24L, so large
     * day counts do not overflow int: day 3 subtracts 259,200,000 ms.
     */
    public static String getDateStr(String Date, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date mDate = null;
        try {
            mDate = sdf.parse(Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //nDay ：n天之前的时间
        mDate = new Date(mDate.getTime() - day * 24L * 60L * 60L * 1000L);

        SimpleDateFormat formateString = new SimpleDateFormat("yyyy-MM-dd");
        return formateString.format(mDate);
    }

    @Override
    public void showSelectTimePop(View view) {
        // Opens the date wheel anchored at the bottom of the given view. The chosen date is
        // checked and shown in the listener below.
        ChangeDatePopwindow show = new ChangeDatePopwindow(mContext);
        show.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        show.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = simpleDateFormat.parse(year + "-" + month + "-" + day);
                    Date currentDate = new Date();
                    // Formatting and reparsing today, and today plus 90 days, drops the time of
                    // day. Both bounds are therefore midnight, and the picked date, also parsed at
                    // midnight, can equal either one.
                    Date oldDate = simpleDateFormat.parse(simpleDateFormat.format(currentDate));   //当前日期
                    Date newDate = simpleDateFormat.parse(simpleDateFormat.format(new Date(currentDate.getTime() + 90L * 24 * 3600 * 1000)));//90天以后的日期
                    // Accepts dates from today through 90 days ahead, both inclusive. The label is
                    // built from the raw year, month and day strings, and nothing is stored on the
                    // Activity here.
                    if (date.getTime() >= oldDate.getTime() && date.getTime() <= newDate.getTime()) {
                        //在日期范围内
                        mView.setTextViewStr(year + "-" + month + "-" + day, R.id.tv_of_the_time);
                    } else {
                        //不在范围内
                        ToastUtils.showToast(R.string.not_a_valid_date);
                    }

                } catch (ParseException e) {
                    // An unparseable pick is only logged, and the label stays unchanged.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 提交房源资料
     *
     * @param houseConfigList           房子配置设备
     * @param supportingFacilityList    房子自带设备
     * @param upFiles                   需要上传files的实体
     * @param housingResourceEntity     需要实体
     * @param submitHousingResourceBack 提交后回调
     */
    public void submitHousingResource(final int houseCount, final int houseId, final List<HouseConfigView> supportingFacilityList, final List<HouseConfigView> houseConfigList, final Map<Integer, List<UploadFileEntity>> upFiles,
                                      final HousingResourceEntity housingResourceEntity, final OnSubmitCallBack submitHousingResourceBack) {
        // Each success callback fills the next free slot for its mark and then checks whether
        // every started upload has succeeded.
        UploadHelp uploadHelp = new UploadHelp() {
            @Override
            public void uploadFileSuccess(int mark, String fid) {
                // Counted before a slot is chosen, so a fid whose slots are all taken, or whose
                // mark has no case, still counts toward completion but is not stored.
                uploadNum++;
                // Marks select the document group: 13 copies (10 slots), 17 passport (3), 19 visa
                // (3), 21 ID card (4), 23 authorization letter (2), 27 confirmation form (3), 29
                // household (10), 11 reoPassport (3), 15 poc (3) and 31 rent contract (4). Slots
                // fill in the order the callbacks arrive, not in list order.
                switch (mark) {
                    case 13:
                        // A slot counts as free only while it is null, so fields already set on
                        // the entity before the call push new fids into later slots.
                        if (housingResourceEntity.mandataryCopiesImg1 == null) {
                            housingResourceEntity.mandataryCopiesImg1 = fid;
                            Log.i("mwu-log", "upload - mandataryCopiesImg1->" + housingResourceEntity.mandataryCopiesImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryCopiesImg2 == null) {
                            housingResourceEntity.mandataryCopiesImg2 = fid;
                            Log.i("mwu-log", "upload - mandataryCopiesImg2->" + housingResourceEntity.mandataryCopiesImg2 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryCopiesImg3 == null) {
                            housingResourceEntity.mandataryCopiesImg3 = fid;
                            Log.i("mwu-log", "upload - mandataryCopiesImg3->" + housingResourceEntity.mandataryCopiesImg3 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryCopiesImg4 == null) {
                            housingResourceEntity.mandataryCopiesImg4 = fid;
                            Log.i("mwu-log", "upload - mandataryCopiesImg4->" + housingResourceEntity.mandataryCopiesImg4 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryCopiesImg5 == null) {
                            housingResourceEntity.mandataryCopiesImg5 = fid;
                            Log.i("mwu-log", "upload - mandataryCopiesImg5->" + housingResourceEntity.mandataryCopiesImg5 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryCopiesImg6 == null) {
                            housingResourceEntity.mandataryCopiesImg6 = fid;
                            Log.i("mwu-log", "upload - mandataryCopiesImg6->" + housingResourceEntity.mandataryCopiesImg6 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryCopiesImg7 == null) {
                            housingResourceEntity.mandataryCopiesImg7 = fid;
                            Log.i("mwu-log", "upload - mandataryCopiesImg7->" + housingResourceEntity.mandataryCopiesImg7 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryCopiesImg8 == null) {
                            housingResourceEntity.mandataryCopiesImg8 = fid;
                            Log.i("mwu-log", "upload - mandataryCopiesImg8->" + housingResourceEntity.mandataryCopiesImg8 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryCopiesImg9 == null) {
                            housingResourceEntity.mandataryCopiesImg9 = fid;
                            Log.i("mwu-log", "upload - mandataryCopiesImg9->" + housingResourceEntity.mandataryCopiesImg9 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryCopiesImg10 == null) {
                            housingResourceEntity.mandataryCopiesImg10 = fid;
                            Log.i("mwu-log", "upload - mandataryCopiesImg10->" + housingResourceEntity.mandataryCopiesImg10 + " - fid ->" + fid);
                        }
                        break;
                    case 17:
                        if (housingResourceEntity.mandataryPassportImg1 == null) {
                            housingResourceEntity.mandataryPassportImg1 = fid;
                            Log.i("mwu-log", "upload - mandataryPassportImg1->" + housingResourceEntity.mandataryPassportImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryPassportImg2 == null) {
                            housingResourceEntity.mandataryPassportImg2 = fid;
                            Log.i("mwu-log", "upload - mandataryPassportImg2->" + housingResourceEntity.mandataryPassportImg2 + " - fid ->" + fid);
                        } else if (housingResourceEntity.mandataryPassportImg3 == null) {
                            housingResourceEntity.mandataryPassportImg3 = fid;
                            Log.i("mwu-log", "upload - mandataryPassportImg3->" + housingResourceEntity.mandataryPassportImg3 + " - fid ->" + fid);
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
                    case 29:
                        if (housingResourceEntity.houseHoldImg1 == null) {
                            housingResourceEntity.houseHoldImg1 = fid;
                        } else if (housingResourceEntity.houseHoldImg2 == null) {
                            housingResourceEntity.houseHoldImg2 = fid;
                        } else if (housingResourceEntity.houseHoldImg3 == null) {
                            housingResourceEntity.houseHoldImg3 = fid;
                        } else if (housingResourceEntity.houseHoldImg4 == null) {
                            housingResourceEntity.houseHoldImg4 = fid;
                        } else if (housingResourceEntity.houseHoldImg5 == null) {
                            housingResourceEntity.houseHoldImg5 = fid;
                        } else if (housingResourceEntity.houseHoldImg6 == null) {
                            housingResourceEntity.houseHoldImg6 = fid;
                        } else if (housingResourceEntity.houseHoldImg7 == null) {
                            housingResourceEntity.houseHoldImg7 = fid;
                        } else if (housingResourceEntity.houseHoldImg8 == null) {
                            housingResourceEntity.houseHoldImg8 = fid;
                        } else if (housingResourceEntity.houseHoldImg9 == null) {
                            housingResourceEntity.houseHoldImg9 = fid;
                        } else if (housingResourceEntity.houseHoldImg10 == null) {
                            housingResourceEntity.houseHoldImg10 = fid;
                        }
                        break;
                    case 11:
                        if (housingResourceEntity.reoPassportImg1 == null) {
                            housingResourceEntity.reoPassportImg1 = fid;
                        } else if (housingResourceEntity.reoPassportImg2 == null) {
                            housingResourceEntity.reoPassportImg2 = fid;
                        } else if (housingResourceEntity.reoPassportImg3 == null) {
                            housingResourceEntity.reoPassportImg3 = fid;
                        }
                        break;
                    case 15:
                        if (housingResourceEntity.pocImg1 == null) {
                            housingResourceEntity.pocImg1 = fid;
                            Log.i("mwu-log", "upload - pocImg1->" + housingResourceEntity.pocImg1 + " - fid ->" + fid);
                        } else if (housingResourceEntity.pocImg2 == null) {
                            housingResourceEntity.pocImg2 = fid;
                            Log.i("mwu-log", "upload - pocImg2->" + housingResourceEntity.pocImg2 + " - fid ->" + fid);
                        } else if (housingResourceEntity.pocImg3 == null) {
                            housingResourceEntity.pocImg3 = fid;
                            Log.i("mwu-log", "upload - pocImg3->" + housingResourceEntity.pocImg3 + " - fid ->" + fid);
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

                // Becomes true only once uploadNum catches up with imgNum. Until then each success
                // just records its fid.
                if (checkIsAllImgSubmit()) {
                    Log.e("GG", "图片提交完毕");
                    //处理选中房子配置
                    String houseConfigStr = "";
                    // Selected ids 3 and 7 build the string ",3,7", and trim later turns it into
                    // "3,7".
                    for (HouseConfigView houseConfigView : houseConfigList) {
                        if (houseConfigView.isSelect) {
                            houseConfigStr = houseConfigStr + "," + houseConfigView.id;
                        }
                    }
                    //处理选中房子自带的设备
                    String supportingFacilityStr = "";
                    for (HouseConfigView supportingFacilityView : supportingFacilityList) {
                        if (supportingFacilityView.isSelect) {
                            supportingFacilityStr = supportingFacilityStr + "," + supportingFacilityView.id;
                        }
                    }

                    housingResourceEntity.houseConfigDictcode = houseConfigStr;
                    housingResourceEntity.houseSelfContainedDictcode = supportingFacilityStr;
                    // When nothing is selected the string is empty, so it skips trim and is sent
                    // as empty.
                    if (!TextUtils.isEmpty(housingResourceEntity.houseConfigDictcode)) {
                        housingResourceEntity.houseConfigDictcode = trim(housingResourceEntity.houseConfigDictcode);
                    }
                    if (!TextUtils.isEmpty(housingResourceEntity.houseSelfContainedDictcode)) {
                        housingResourceEntity.houseSelfContainedDictcode = trim(housingResourceEntity.houseSelfContainedDictcode);
                    }
                    // Runs only on the success that completes the count, so the entity is posted
                    // with every fid stored so far.
                    submitHousingResourceEntity(housingResourceEntity, submitHousingResourceBack);
                }

            }

            @Override
            public void uploadFileFailure(String net) {
                // One failed upload reports failure at once. uploadNum is not advanced here, so
                // the completion check cannot pass for this submission afterwards.
                submitHousingResourceBack.onSubmitFailure();
            }
        };
        // Both counters are fields shared by the presenter and persist between submissions, so
        // they are reset before any upload starts.
        uploadNum = 0;
        imgNum = 0;
        Log.e("GG", "遍历提交开始");
        Iterator<Integer> iterable = upFiles.keySet().iterator();
        while (iterable.hasNext()) {
            int mark = iterable.next();
            List<UploadFileEntity> fileEntities = upFiles.get(mark);
            for (UploadFileEntity fileEntitie : fileEntities) {
                // Entries without a file are neither counted nor uploaded. If no entry has a file,
                // no upload callback ever runs and nothing is submitted from this method.
                if (fileEntitie.file != null) {
                    imgNum++;
                    // Each upload carries the current user token from MySelfInfo.
                    uploadHelp.uploadFile(mContext, fileEntitie, MySelfInfo.get().getToken());
                }
            }
        }
    }
    //去除无用的“，”
    private String trim(String s) {
        String s1;
        //以逗号开头，去除开头的
        if (s.startsWith(",")) {
            // Removes one character and recurses, so every leading comma goes first and then every
            // trailing one: ",,3,7," becomes "3,7", while inner commas stay.
            s1 = new String(new StringBuffer(s).deleteCharAt(0));
            return trim(s1);
        }
        //以逗号结束，去除结尾的
        if (s.endsWith(",")) {
            s1 = new String(new StringBuffer(s).deleteCharAt(s.length() - 1));
            return trim(s1);
        }
        return s;

    }

    /**
     * Compares successes reported so far with uploads started.
     */
    private boolean checkIsAllImgSubmit() {
        return uploadNum == imgNum;
    }

    /**
     * imgNum counts uploads started and uploadNum the successes reported. Both are reset at the
     * start of submitHousingResource.
     */
    private int uploadNum = 0;
    private int imgNum = 0;

    private void submitHousingResourceEntity(final HousingResourceEntity entity, final OnSubmitCallBack onSubmitCallBack) {
        // Removes every "+" from areaCode before sending, so "+12" becomes "12". areaCode must not
        // be null.
        entity.areaCode = entity.areaCode.replace("+", "");
        Log.e("GG", "上传房源资料===>>>" + entity.toString());
        // Arguments reach the Service method by position, so their order must match its parameter
        // list; the second one is the current time in milliseconds. The rentAuthorizationSignImg
        // fields are sent as they stand, since no upload mark fills them here.
        RetrofitHelper.getInstance().getService(Service.class)
                .subimtHousingInf(entity.token, System.currentTimeMillis(), entity.languageVersion, entity.applicantType, entity.leaseType, entity.applyType,
                        entity.housingTypeDictcode, entity.city, entity.community, entity.subCommunity, entity.property, entity.address, entity.longitude, entity.latitude, entity.phoneNumber, entity.villageName, entity.buildingName,
                        entity.houseUnitNo, entity.houseFloor, entity.roomName, entity.houseAcreage, entity.parkingSpace, entity.bathroomNum, entity.bedroomNum, entity.houseDecorationDictcode,
                        entity.houseConfigDictcode, entity.housingStatus, entity.payNode, entity.isPromissoryBuild, entity.startRentDate, entity.isHouseLoan, entity.houseRent, entity.minHouseRent,
                        entity.contacts, entity.email, entity.facebook, entity.twitter, entity.instagram, entity.rentCustomerName, entity.rentCustomerPhone, entity.haveKey, entity.appointmentLookTime,
                        entity.isCustomerServiceRelation, entity.advanceReservationDay, entity.bargainHouseDate, entity.remarks, entity.mandataryCopiesImg1, entity.mandataryCopiesImg2, entity.mandataryCopiesImg3,
                        entity.mandataryCopiesImg4, entity.mandataryCopiesImg5, entity.mandataryCopiesImg6, entity.mandataryCopiesImg7, entity.mandataryCopiesImg8,
                        entity.mandataryCopiesImg9, entity.mandataryCopiesImg10, entity.mandataryPassportImg1, entity.mandataryPassportImg2, entity.mandataryPassportImg3, entity.mandataryVisaImg1, entity.mandataryVisaImg2, entity.mandataryVisaImg3,
                        entity.mandataryIdcardImg1, entity.mandataryIdcardImg2, entity.mandataryIdcardImg3, entity.mandataryIdcardImg4, entity.letterAuthorization, entity.letterAuthorization2,
                        entity.rentAuthorizationSignImg1, entity.rentAuthorizationSignImg2, entity.rentAuthorizationSignImg3, entity.formaConfirmImg1,entity.formaConfirmImg2,entity.formaConfirmImg3,entity.pocImg1, entity.pocImg2, entity.pocImg3, entity.reoPassportImg1, entity.reoPassportImg2, entity.reoPassportImg3,
                        entity.houseRentContractImg1, entity.houseRentContractImg2, entity.houseRentContractImg3, entity.houseRentContractImg4,
                        entity.houseHoldImg1, entity.houseHoldImg2, entity.houseHoldImg3, entity.houseHoldImg4, entity.houseHoldImg5, entity.houseHoldImg6, entity.houseHoldImg7,
                        entity.houseHoldImg8, entity.houseHoldImg9, entity.houseHoldImg10, entity.houseSelfContainedDictcode, entity.areaCode)
                .enqueue(new BaseCallBack<BaseCallModel<SubmitHousingEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<SubmitHousingEntity>> response) {
                        ToastUtils.showToast(R.string.submit_success);
                        // houseId and applyId are read from dataSet in the response body, and
                        // leaseType is passed back from the submitted entity.
                        int houseId = response.body().dataSet.houseId;
                        onSubmitCallBack.onSubmitSuccess(houseId, response.body().dataSet.applyId, entity.leaseType);
                    }

                    // An expired token gets no handling here: no toast is shown and neither
                    // callback runs.
                    @Override
                    public void onTokenOverdue() {

                    }

                    @Override
                    public void onFailure(String net) {
                        // Shows the failure text to the user before reporting failure to the
                        // caller.
                        ToastUtils.showToast(net);
                        onSubmitCallBack.onSubmitFailure();
                    }
                });
    }

    /**
     * Reports the result of submitHousingResource. Success gets the new houseId, its applyId and
     * the submitted leaseType. Failure fires on a failed upload or a failed request.
     */
    public interface OnSubmitCallBack {
        void onSubmitSuccess(int houseId, int applyId, String leaseType);

        void onSubmitFailure();
    }
}
