/*
 * Runs a form where the user lists a property to rent or sell, as the owner or as a holder of
 * power of attorney, collecting document photos, address, layout and price details into a
 * HousingResourceEntity. onCreate puts the layout into relContent, binds the views, attaches the
 * presenter and reads the role from the Intent. It then sets which sections show for that role and
 * mode, fills the facility grid and registers click handling. Each photo button opens a
 * camera-or-gallery popup under a numeric slot code. The result returns through onActivityResult,
 * which shows the image, sets that slot's boolean flag and stores the file in uploadFileEntities.
 * Picker labels are filled back through setTextViewStr by SelfPresenter popups, and submit checks
 * the flags and labels before copying every value into entity.
 */
package com.torsatra.function.completehouseinf.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.ConfigParameters;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.completehouseinf.contract.SelfContract;
import com.torsatra.function.completehouseinf.help.HousingResourceEntity;
import com.torsatra.function.completehouseinf.help.UploadFileEntity;
import com.torsatra.function.completehouseinf.presenter.SelfPresenter;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.HouseConfigUtil;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.HouseConfigView;
import com.welvono.until.FileUtil;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.GetImgWayPop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Desc 此activity业已废弃
 */

@Deprecated
public class CompleteHouseInfBySelfActivity2 extends BaseActivity implements View.OnClickListener, SelfContract.View {
    /**
     * Values of curType, chosen by the Rent and Sell rows in onClick; sumbitPageData sends the
     * current one as the leaseType string, e.g. TYPE_SELL becomes "1".
     */
    public final static int TYPE_RENT = 0;
    public final static int TYPE_SELL = 1;
    /**
     * Intent extra key that getIntentData reads into roleType; when the extra is missing, roleType
     * becomes -1.
     */
    public final static String TYPE_ROLE = "typeRole";

    /**
     * The two roleType values that intView and checkSubimtInf branch on; any other roleType, such
     * as the -1 default, gets the non-owner layout in intView and matches neither validation
     * branch in checkSubimtInf.
     */
    public final static int TYPE_ROLE_PRO = 0;
    public final static int TYPE_ROLE_POA = 1;

    public final static int M_HAVE = 0;
    public final static int M_NULL_ = 1;

    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Photo buttons come in _1/_2 pairs; onClick gives each button its own slot code, and
     * onActivityResult uses that code to pick the button that shows the chosen image.
     */
    @BindView(R.id.imgbt_passport_1)
    ImageButton imgbtPassport1;
    @BindView(R.id.imgbt_passport_2)
    ImageButton imgbtPassport2;
    @BindView(R.id.imgbt_house_deed_1)
    ImageButton imgbtHouseDeed1;
    @BindView(R.id.imgbt_house_deed_2)
    ImageButton imgbtHouseDeed2;
    @BindView(R.id.imgbt_upload_poa_1)
    ImageButton imgbtUploadPoa1;
    @BindView(R.id.imgbt_upload_poa_2)
    ImageButton imgbtUploadPoa2;
    @BindView(R.id.imgbt_upload_froma_1)
    ImageButton imgbtUploadFroma1;
    @BindView(R.id.imgbt_upload_froma_2)
    ImageButton imgbtUploadFroma2;
    @BindView(R.id.imgbt_authorized_passport_1)
    ImageButton imgbtAuthorizedPassport1;
    @BindView(R.id.imgbt_authorized_passport_2)
    ImageButton imgbtAuthorizedPassport2;
    @BindView(R.id.imgbt_client_visa_1)
    ImageButton imgbtClientVisa1;
    @BindView(R.id.imgbt_client_visa_2)
    ImageButton imgbtClientVisa2;
    @BindView(R.id.imgbt_the_client_id_card_1)
    ImageButton imgbtTheClientIdCard1;
    @BindView(R.id.imgbt_the_client_id_card_2)
    ImageButton imgbtTheClientIdCard2;
    @BindView(R.id.imgbt_when_entrusted_1)
    ImageButton imgbtWhenEntrusted1;
    @BindView(R.id.imgbt_when_entrusted_2)
    ImageButton imgbtWhenEntrusted2;
    @BindView(R.id.imgbt_upload_floorplan_1)
    ImageButton imgbtUploadFloorplan1;
    @BindView(R.id.imgbt_upload_floorplan_2)
    ImageButton imgbtUploadFloorplan2;
    /**
     * Section containers whose visibility intView sets from roleType and curType.
     */
    @BindView(R.id.rel_housing_resource_state)
    RelativeLayout relHousingResourceState;
    @BindView(R.id.lin_house_deed)
    LinearLayout linHouseDeed;
    @BindView(R.id.lin_house_passport)
    LinearLayout linHousePassport;
    @BindView(R.id.lin_floorplan)
    LinearLayout linFloorplan;
    @BindView(R.id.lin_poa)
    LinearLayout linPoa;
    @BindView(R.id.lin_froma)
    LinearLayout linFroma;
    @BindView(R.id.lin_authorized_passport)
    LinearLayout linAuthorizedPassport;
    @BindView(R.id.lin_client_visa)
    LinearLayout linClientVisa;
    @BindView(R.id.lin_authorized_passport_id)
    LinearLayout linAuthorizedPassportId;
    @BindView(R.id.lin_compelete_attorney)
    LinearLayout linCompeleteAttorney;
    //价格信息
    @BindView(R.id.img_rent)
    ImageView imgRent;
    /**
     * Rent and Sell rows act as a two-way radio choice; onClick swaps their icons and rewrites the
     * price title, labels and currency units.
     */
    @BindView(R.id.lin_rent)
    LinearLayout linRent;
    @BindView(R.id.img_sell)
    ImageView imgSell;
    @BindView(R.id.lin_sell)
    LinearLayout linSell;
    /**
     * Price labels and units whose text onClick switches between the rent wording with "AED/year"
     * and the sell wording with "AED".
     */
    @BindView(R.id.tv_expect_rent_sell)
    TextView tvExpectRentSell;
    @BindView(R.id.tv_unit_expect)
    TextView tvUnitExpect;
    @BindView(R.id.tv_low_rent_sell)
    TextView tvLowRentSell;
    @BindView(R.id.tv_unit_low)
    TextView tvUnitLow;
    @BindView(R.id.tv_title_price)
    TextView tvTitlePrice;
    /**
     * Start-of-lease row, shown only in rent mode by intView; its picker writes into tvOfTheTime.
     */
    @BindView(R.id.rel_start_rent)
    RelativeLayout relStartRent;
    //户型信息
    @BindView(R.id.tv_bathroom_number)
    TextView tvBathroomNumber;
    /**
     * Picker labels that start empty; setTextViewStr fills them after a presenter popup, and
     * checkSubimtInf treats empty text as "not chosen".
     */
    @BindView(R.id.tv_carport)
    TextView tvCarport;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    //地址信息
    @BindView(R.id.tv_house_position)
    TextView tvHousePosition;
    /**
     * Declared as a TextView; sumbitPageData sends its trimmed text as the city.
     */
    @BindView(R.id.et_house_position)
    TextView etHousePosition;
    @BindView(R.id.imgbt_house_position)
    ImageButton imgbtHousePosition;
    /**
     * Holds the start-of-lease date picked in the time popup; sumbitPageData sends its text as
     * startRentDate.
     */
    @BindView(R.id.tv_of_the_time)
    TextView tvOfTheTime;
    //编辑text
    @BindView(R.id.et_rent_year)
    EditText etRentYear;
    @BindView(R.id.et_low_rent_year)
    EditText etLowRentYear;
    @BindView(R.id.et_room_doorplates)
    EditText etRoomDoorplates;
    @BindView(R.id.et_house_number)
    EditText etHouseNumber;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_instagram)
    EditText etInstagram;
    @BindView(R.id.et_facebook)
    EditText etFacebook;
    @BindView(R.id.et_twitter)
    EditText etTwitter;

    @BindView(R.id.et_e_mail)
    EditText etEMail;
    @BindView(R.id.et_element)
    EditText etElement;
    @BindView(R.id.et_cell_name)
    EditText etCellName;
    @BindView(R.id.et_building_name)
    EditText etBuildingName;
    @BindView(R.id.tv_housing_types)
    TextView tvHousingTypes;
    /**
     * Grid that setConfigViewData fills with one HouseConfigView per facility id collected in
     * initData.
     */
    @BindView(R.id.gridlayout_config)
    GridLayout gridlayoutConfig;
    @BindView(R.id.et_house_type)
    EditText etHouseType;
    /**
     * Bound to the tv_type_condition id, which is also the id onClick and setTextViewStr use for
     * the layout (bedroom) picker.
     */
    @BindView(R.id.tv_type_condition)
    TextView tvHouseType;
    @BindView(R.id.tv_house_state)
    TextView tvHouseState;
    @BindView(R.id.tv_fitment_state)
    TextView tvFitmentState;
    @BindView(R.id.tv_housing_resource_state)
    TextView tvHousingResourceState;
    @BindView(R.id.tv_house_loan)
    TextView tvHouseLoan;
    @BindView(R.id.rel_house_loan)
    RelativeLayout relHouseLoan;
    @BindView(R.id.rel_pay_node)
    RelativeLayout relPayNode;
    /**
     * Selection values that sumbitPageData turns into strings; no code in this class assigns them,
     * so unset ints are sent as "0", and housingTypeItemsBean must be non-null before
     * sumbitPageData reads its id.
     */
    public int houseTypeItemsBean;//户型
    public int carSpace;//车库
    public int bathroomNum;//浴室数
    public HouseDisposalEntity.HouseConfig.HouseConfigItemsBean housingTypeItemsBean;//房屋类型
    public int houseDecorationItemsBean;//房屋装修
    public int payNode;//支付节点
    public int houseLoan;//房屋贷款
    public int houseingResource;//房源


    /**
     * Set once from the Intent in getIntentData and then only read; it drives layout, validation
     * and the applicantType sent.
     */
    private int roleType;//角色类型
    /**
     * Per-slot "image received" flags; onActivityResult sets each to true and nothing here resets
     * them, so a slot stays satisfied once any image has arrived for it.
     */
    private boolean passportPhotoPropertyOwner1;//业主护照/身份证
    private boolean passportPhotoPropertyOwner2;
    private boolean propertyCertificate1;//产权证
    private boolean propertyCertificate2;
    private boolean poaCopies1;//poa认证 复印件
    private boolean poaCopies2;
    private boolean forma1;//form a
    private boolean forma2;
    private boolean clientPassport1;//委托方客户护照
    private boolean clientPassport2;
    private boolean clientVisa1;//委托方客户签证
    private boolean clientVisa2;
    private boolean clientIdCard1;//委托方客户身份证
    private boolean clientIdCard2;
    private boolean powerAttorney1;//自签授权书
    private boolean powerAttorney2;
    private boolean housingPlan1;//户型图/房屋平面图
    private boolean housingPlan2;
    private boolean rentContract1;
    private boolean rentContract2;

    //进行出租的操作
    private int houseState;//房屋状态
    /**
     * Filled by disposePassBackData from the extras of the 10001 result; each stays null if that
     * result never arrives or lacks the extra, and sumbitPageData copies them as they are.
     */
    private String appointmentTime;//预约看房时间
    private String advanceDay;//提前预约时间
    private String renterName;//租客姓名
    private String renterPhone;//租客手机号
    private String completionDate;//竣工日期
    private String leaseContractImgUrl;//租约合同图片

    /**
     * Facility views built once in initData; they are added to gridlayoutConfig and kept here.
     */
    private List<HouseConfigView> houseConfigList = new ArrayList<>();
    /**
     * Starts in rent mode, so the first intView call in onCreate lays out the rent sections.
     */
    private int curType = TYPE_RENT;

    /**
     * One entity per screen, reused across submit taps; each successful submit overwrites its
     * fields in place.
     */
    private HousingResourceEntity entity = new HousingResourceEntity();
    /**
     * Files to upload, keyed by slot code: 11 to 30 for document photos and 31/32 for
     * lease-contract images; each key holds only the latest file for its slot.
     */
    private Map<Integer, UploadFileEntity> uploadFileEntities = new HashMap<>();
    /**
     * Facility dictionary ids, in dictionary order, that HouseConfigUtil turns into grid views.
     */
    private List<Integer> houseConfigId = new ArrayList<>();

    /**
     * 提交按键
     */
    @Override
    public void sumbitPageData() {
        // Validation runs first; on failure it has already shown a toast, and entity is left with
        // its earlier values.
        if (!checkSubimtInf())
            return;
        // Appending "" turns the numeric coordinates into their decimal text, e.g. 25.2 becomes
        // "25.2".
        entity.longitude = GetLocationUtil.getInstance().getLongitude() + "";
        entity.latitude = GetLocationUtil.getInstance().getLatitude() + "";
        // Token and language version are set again here after checkSubimtInf set them, so these
        // values are the ones left in entity.
        entity.token = MySelfInfo.get().getToken();
        entity.languageVersion = UserConstant.curLanguageCode;
        entity.applicantType = roleType + "";
        entity.leaseType = curType + "";
        // applyType is fixed to "0" for every submission from this screen.
        entity.applyType = "0";
        // Sends the id of the chosen housing-type dictionary item as text, so housingTypeItemsBean
        // must already hold a selection.
        entity.housingTypeDictcode = housingTypeItemsBean.id + "";//房屋类型字典数字
        // Each text field gets the same null-safe, trimmed read, so a blank field is sent as ""
        // and never as null.
        entity.city = etHousePosition.getText() == null ? "" : etHousePosition.getText().toString().trim();
        entity.villageName = etCellName.getText() == null ? "" : etCellName.getText().toString().trim();
        entity.buildingName = etBuildingName.getText() == null ? "" : etBuildingName.getText().toString().trim();
        entity.houseUnitNo = etElement.getText() == null ? "" : etElement.getText().toString().trim();
        entity.houseFloor = etRoomDoorplates.getText() == null ? "" : etRoomDoorplates.getText().toString().trim();
        entity.roomName = etHouseNumber.getText() == null ? "" : etHouseNumber.getText().toString().trim();//Room Number
        entity.houseAcreage = etArea.getText() == null ? "" : etArea.getText().toString().trim();
        // Picker results are sent as their int values in text form, e.g. a bathroom choice of 2
        // becomes "2".
        entity.bedroomNum = houseTypeItemsBean + "";//户型
        entity.parkingSpace = carSpace + "";
        entity.bathroomNum = bathroomNum + "";
        entity.housingStatus = houseState + "";
        entity.houseDecorationDictcode = houseDecorationItemsBean + "";
        entity.isPromissoryBuild = houseingResource + "";
        entity.isHouseLoan = houseLoan + "";
        entity.payNode = payNode + "";
        // Read in both modes, even though intView hides the start-of-lease row in sell mode.
        entity.startRentDate = tvOfTheTime.getText() == null ? "" : tvOfTheTime.getText().toString().trim();
        entity.houseRent = etRentYear.getText() == null ? "" : etRentYear.getText().toString().trim();
        entity.minHouseRent = etLowRentYear.getText() == null ? "" : etLowRentYear.getText().toString().trim();
        // Values from the house-state page are copied without a null check, so they stay null when
        // that page never returned data.
        entity.appointmentLookTime = appointmentTime;
        entity.advanceReservationDay = advanceDay;//提前预定天数
        entity.rentCustomerName = renterName;
        entity.rentCustomerPhone = renterPhone;
        entity.email = etEMail.getText() == null ? "" : etEMail.getText().toString().trim();
        entity.facebook = etFacebook.getText() == null ? "" : etFacebook.getText().toString().trim();
        entity.twitter = etTwitter.getText() == null ? "" : etTwitter.getText().toString().trim();
        entity.instagram = etInstagram.getText() == null ? "" : etInstagram.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // Sends each registered view's click to its action by view id; ids not listed here do
        // nothing.
        switch (v.getId()) {
            case R.id.bt_submit:
                sumbitPageData();
                break;
            // Slot codes: the gallery request uses the code as it is and the camera request uses
            // code × 10, and onActivityResult maps both back to the same slot, e.g. deed front 15
            // or 150.
            case R.id.imgbt_passport_1:
                showGetImgWayPop(11);
                break;
            case R.id.imgbt_passport_2:
                showGetImgWayPop(12);
                break;
            case R.id.imgbt_house_deed_1:
                showGetImgWayPop(15);
                break;
            case R.id.imgbt_house_deed_2:
                showGetImgWayPop(16);
                break;
            case R.id.imgbt_upload_poa_1:
                showGetImgWayPop(13);
                break;
            case R.id.imgbt_upload_poa_2:
                showGetImgWayPop(14);
                break;
            case R.id.imgbt_upload_froma_1:
                showGetImgWayPop(27);
                break;
            case R.id.imgbt_upload_froma_2:
                showGetImgWayPop(28);
                break;
            case R.id.imgbt_authorized_passport_1:
                showGetImgWayPop(17);
                break;
            case R.id.imgbt_authorized_passport_2:
                showGetImgWayPop(18);
                break;
            case R.id.imgbt_client_visa_1:
                showGetImgWayPop(19);
                break;
            case R.id.imgbt_client_visa_2:
                showGetImgWayPop(20);
                break;
            case R.id.imgbt_the_client_id_card_1:
                showGetImgWayPop(21);
                break;
            case R.id.imgbt_the_client_id_card_2:
                showGetImgWayPop(22);
                break;
            case R.id.imgbt_when_entrusted_1:
                showGetImgWayPop(23);
                break;
            case R.id.imgbt_when_entrusted_2:
                showGetImgWayPop(24);
                break;
            case R.id.imgbt_upload_floorplan_1:
                showGetImgWayPop(29);
                break;
            case R.id.imgbt_upload_floorplan_2:
                showGetImgWayPop(30);
                break;
            // Marks Rent as chosen, switches the price wording to yearly AED and calls intView so
            // the sections follow the new mode; text already typed is kept.
            case R.id.lin_rent:
                imgRent.setImageResource(R.mipmap.icon_selected);
                imgSell.setImageResource(R.mipmap.btn_default);
                tvTitlePrice.setText(R.string.rent_inf);
                tvExpectRentSell.setText(R.string.rent_year);
                tvLowRentSell.setText(R.string.low_rent_year);
                tvUnitExpect.setText("AED/year");
                tvUnitLow.setText("AED/year");
                curType = TYPE_RENT;
                intView();
                break;
            // Same switch for Sell, with units in plain AED; the required fields in checkSubimtInf
            // change with curType as well.
            case R.id.lin_sell:
                imgRent.setImageResource(R.mipmap.btn_default);
                imgSell.setImageResource(R.mipmap.icon_selected);
                tvTitlePrice.setText(R.string.sell_inf);
                tvExpectRentSell.setText(R.string.price_year);
                tvLowRentSell.setText(R.string.low_price_year);
                tvUnitExpect.setText("AED");
                tvUnitLow.setText("AED");
                curType = TYPE_SELL;
                intView();
                break;
            // Each picker opens a popup anchored on relContent; the cast needs initPresenter to
            // have returned a SelfPresenter, and the chosen text comes back through
            // setTextViewStr.
            case R.id.tv_bathroom_number:
                ((SelfPresenter) mPresenter).showBathroomNumPop(relContent);
                break;
            case R.id.tv_carport:
                ((SelfPresenter) mPresenter).showCarportPop(relContent);
                break;
            case R.id.tv_fitment_state:
                ((SelfPresenter) mPresenter).showHouseFitmentPop(relContent);
                break;
            case R.id.tv_house_loan:
                ((SelfPresenter) mPresenter).showHouseLoanPop(relContent);
                break;
            // The house-state popup also receives the current mode and role.
            case R.id.tv_house_state:
                ((SelfPresenter) mPresenter).showHouseStatePop(relContent, curType, roleType);
                break;
            case R.id.tv_housing_resource_state:
                ((SelfPresenter) mPresenter).showhousingResourcePop(relContent);
                break;
            case R.id.tv_housing_types:
                ((SelfPresenter) mPresenter).showHouseCategoryPop(relContent);
                break;
            case R.id.tv_of_the_time:
                ((SelfPresenter) mPresenter).showSelectTimePop(relContent);
                break;
            case R.id.tv_pay_time:
                ((SelfPresenter) mPresenter).showPayNodePop(relContent);
                break;
            case R.id.tv_type_condition:
                ((SelfPresenter) mPresenter).showHouseTypePop(relContent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns here, so the slot keeps any earlier image and flag.
        if (resultCode == RESULT_CANCELED)
            return;
        File file = null;
        // The 10001 result is checked before the camera branch; without this early return it would
        // fall under the requestCode >= 100 rule and be read as a photo file named 10001.jpg.
        if (requestCode == 10001) {
            disposePassBackData(data);
            return;
        }
        // Camera results carry no image in the Intent, because takePhoto told the camera where to
        // write; the same path is rebuilt from the code, e.g. slot 15 → request 150 →
        // CACHE_PATH/150.jpg.
        if (requestCode >= 100) {
            //拍照后的返回code必定是大于100的
            file = new File(ConfigParameters.CACHE_PATH + "/" + String.valueOf(requestCode) + ".jpg");
        } else {
            // Gallery results carry a content Uri that FileUtil.getPath turns into a file path;
            // with no Intent or no Uri, file stays null and the method returns.
            if (data != null && data.getData() != null) {
                String picPath = FileUtil.getPath(this, data.getData());
                File f = new File(picPath);
                file = f;
            }
        }
        if (file == null)
            return;

        // Gallery code n and camera code n×10 share a case, so either source updates the same
        // button, flag and map key, e.g. 150 and 15 both land on imgbtHouseDeed1 and key 15; codes
        // not listed are ignored.
        switch (requestCode) {
            case 110:
            case 11:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtPassport1);
                passportPhotoPropertyOwner1 = true;
                // The map keeps only the newest file per slot, so choosing a new image replaces
                // the earlier one for that slot.
                if (uploadFileEntities.get(11) != null)
                    uploadFileEntities.remove(11);
                uploadFileEntities.put(11, new UploadFileEntity(11, file));
                break;
            case 120:
            case 12:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtPassport2);
                passportPhotoPropertyOwner2 = true;
                if (uploadFileEntities.get(12) != null)
                    uploadFileEntities.remove(12);
                uploadFileEntities.put(12, new UploadFileEntity(12, file));
                break;
            case 130:
            case 13:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtUploadPoa1);
                poaCopies1 = true;
                if (uploadFileEntities.get(13) != null)
                    uploadFileEntities.remove(13);
                uploadFileEntities.put(13, new UploadFileEntity(13, file));
                break;
            case 140:
            case 14:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtUploadPoa2);
                poaCopies2 = true;
                if (uploadFileEntities.get(14) != null)
                    uploadFileEntities.remove(14);
                uploadFileEntities.put(14, new UploadFileEntity(14, file));
                break;
            case 150:
            case 15:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtHouseDeed1);
                propertyCertificate1 = true;
                if (uploadFileEntities.get(15) != null)
                    uploadFileEntities.remove(15);
                uploadFileEntities.put(15, new UploadFileEntity(15, file));
                break;
            case 160:
            case 16:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtHouseDeed2);
                propertyCertificate2 = true;
                if (uploadFileEntities.get(16) != null)
                    uploadFileEntities.remove(16);
                uploadFileEntities.put(16, new UploadFileEntity(16, file));
                break;
            case 170:
            case 17:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtAuthorizedPassport1);
                clientPassport1 = true;
                if (uploadFileEntities.get(17) != null)
                    uploadFileEntities.remove(17);
                uploadFileEntities.put(17, new UploadFileEntity(17, file));
                break;
            case 180:
            case 18:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtAuthorizedPassport2);
                clientPassport2 = true;
                if (uploadFileEntities.get(18) != null)
                    uploadFileEntities.remove(18);
                uploadFileEntities.put(18, new UploadFileEntity(18, file));
                break;
            case 19:
            case 190:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtClientVisa1);
                clientVisa1 = true;
                if (uploadFileEntities.get(19) != null)
                    uploadFileEntities.remove(19);
                uploadFileEntities.put(19, new UploadFileEntity(19, file));
                break;
            case 20:
            case 200:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtClientVisa2);
                clientVisa2 = true;
                if (uploadFileEntities.get(20) != null)
                    uploadFileEntities.remove(20);
                uploadFileEntities.put(20, new UploadFileEntity(20, file));
                break;
            case 21:
            case 210:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtTheClientIdCard1);
                clientIdCard1 = true;
                if (uploadFileEntities.get(21) != null)
                    uploadFileEntities.remove(21);
                uploadFileEntities.put(21, new UploadFileEntity(21, file));
                break;
            case 22:
            case 220:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtTheClientIdCard2);
                clientIdCard2 = true;
                if (uploadFileEntities.get(22) != null)
                    uploadFileEntities.remove(22);
                uploadFileEntities.put(22, new UploadFileEntity(22, file));
                break;
            case 23:
            case 230:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtWhenEntrusted1);
                powerAttorney1 = true;
                if (uploadFileEntities.get(23) != null)
                    uploadFileEntities.remove(23);
                uploadFileEntities.put(23, new UploadFileEntity(23, file));
                break;
            case 24:
            case 240:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtWhenEntrusted2);
                powerAttorney2 = true;
                if (uploadFileEntities.get(24) != null)
                    uploadFileEntities.remove(24);
                uploadFileEntities.put(24, new UploadFileEntity(24, file));
                break;
            case 27:
            case 270:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtUploadFroma1);
                forma1 = true;
                if (uploadFileEntities.get(27) != null)
                    uploadFileEntities.remove(27);
                uploadFileEntities.put(27, new UploadFileEntity(27, file));
                break;
            case 28:
            case 280:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtUploadFroma2);
                forma2 = true;
                if (uploadFileEntities.get(28) != null)
                    uploadFileEntities.remove(28);
                uploadFileEntities.put(28, new UploadFileEntity(28, file));
                break;
            case 29:
            case 290:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtUploadFloorplan1);
                housingPlan1 = true;
                if (uploadFileEntities.get(29) != null)
                    uploadFileEntities.remove(29);
                uploadFileEntities.put(29, new UploadFileEntity(29, file));
                break;
            case 30:
            case 300:
                ImageLoaderUtil.setImageFromPath(file.getPath(), imgbtUploadFloorplan2);
                housingPlan2 = true;
                if (uploadFileEntities.get(30) != null)
                    uploadFileEntities.remove(30);
                uploadFileEntities.put(30, new UploadFileEntity(30, file));
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen layout is inflated into the relContent container with attachToRoot false and
        // then added by hand.
        View homeView = LayoutInflater.from(this).inflate(R.layout.activity_compelete_house_self, relContent, false);
        relContent.addView(homeView);
        // Binding has to follow addView so the ids inside the inflated layout can be found.
        ButterKnife.bind(this);
        // Links the presenter to this view before any popup can be opened.
        getPresenter().attachView(this);
        titleBar.setTitleStr(R.string.improve_housing_inf);
        // roleType must be read before intView, which branches on it; listeners are registered
        // last, after the views and grid are ready.
        getIntentData();
        intView();
        initData();
        initOnClickListen();
    }

    //视图的展示
    private void intView() {
        // Each of the four role/mode branches sets all thirteen toggled sections, so every call
        // fixes the whole layout no matter what was shown before. The Form A row and the
        // completed-attorney row end hidden in every branch. Owner-rent shows deed, passport,
        // start date and pay node. Owner-sell shows deed, passport, floor plan, listing state and
        // loan. Both POA branches add the POA, authorized passport, visa and ID rows.
        if (roleType == TYPE_ROLE_PRO) {
            if (curType == TYPE_RENT) {
                linHouseDeed.setVisibility(View.VISIBLE);
                linHousePassport.setVisibility(View.VISIBLE);
                relStartRent.setVisibility(View.VISIBLE);
                relPayNode.setVisibility(View.VISIBLE);
                linCompeleteAttorney.setVisibility(View.GONE);
                //需要隐藏的view
                linFloorplan.setVisibility(View.GONE);
                linPoa.setVisibility(View.GONE);
                linFroma.setVisibility(View.GONE);
                linAuthorizedPassport.setVisibility(View.GONE);
                linClientVisa.setVisibility(View.GONE);
                linAuthorizedPassportId.setVisibility(View.GONE);
                relHousingResourceState.setVisibility(View.GONE);//房源状态
                relHouseLoan.setVisibility(View.GONE);
            } else {
                linHouseDeed.setVisibility(View.VISIBLE);
                linHousePassport.setVisibility(View.VISIBLE);
                linFloorplan.setVisibility(View.VISIBLE);
                relHousingResourceState.setVisibility(View.VISIBLE);
                relHouseLoan.setVisibility(View.VISIBLE);
                //需要隐藏的view
                linFroma.setVisibility(View.GONE);
                linPoa.setVisibility(View.GONE);
                linAuthorizedPassport.setVisibility(View.GONE);
                linClientVisa.setVisibility(View.GONE);
                linAuthorizedPassportId.setVisibility(View.GONE);
                linCompeleteAttorney.setVisibility(View.GONE);
                relStartRent.setVisibility(View.GONE);
                relPayNode.setVisibility(View.GONE);
            }
        } else {
            if (curType == TYPE_RENT) {
                linPoa.setVisibility(View.VISIBLE);
                linAuthorizedPassport.setVisibility(View.VISIBLE);
                linClientVisa.setVisibility(View.VISIBLE);
                linAuthorizedPassportId.setVisibility(View.VISIBLE);
                linHouseDeed.setVisibility(View.VISIBLE);
                linHousePassport.setVisibility(View.VISIBLE);
                relHousingResourceState.setVisibility(View.GONE);//房源状态
                relStartRent.setVisibility(View.VISIBLE);
                relPayNode.setVisibility(View.VISIBLE);
                linCompeleteAttorney.setVisibility(View.GONE);
                //需要隐藏的view
                linFroma.setVisibility(View.GONE);
                linFloorplan.setVisibility(View.GONE);
                relHouseLoan.setVisibility(View.GONE);
            } else {
                linPoa.setVisibility(View.VISIBLE);
                linAuthorizedPassport.setVisibility(View.VISIBLE);
                linClientVisa.setVisibility(View.VISIBLE);
                linAuthorizedPassportId.setVisibility(View.VISIBLE);
                linHouseDeed.setVisibility(View.VISIBLE);
                linHousePassport.setVisibility(View.VISIBLE);
                linFroma.setVisibility(View.VISIBLE);
                linFloorplan.setVisibility(View.VISIBLE);
                relHousingResourceState.setVisibility(View.VISIBLE);//房源状态
                relHouseLoan.setVisibility(View.VISIBLE);
                //需要隐藏的view
                linFroma.setVisibility(View.GONE);
                linCompeleteAttorney.setVisibility(View.GONE);
                relStartRent.setVisibility(View.GONE);
                relPayNode.setVisibility(View.GONE);
            }
        }
    }

    //获得前一个页面传入的数据
    private void getIntentData() {
        // Missing extra gives -1, which matches neither role constant.
        roleType = getIntent().getIntExtra(TYPE_ROLE, -1);
    }

    //数据初始化
    private void initData() {
        // When the shared dictionary has not been loaded, the method returns early and the
        // facility grid stays empty.
        if (UserConstant.houseDisposalEntity == null)
            return;
        // Collects the id of every facility item in dictionary order; HouseConfigUtil then builds
        // one view per id.
        for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean houseConfigBean : UserConstant.houseDisposalEntity.SYS_HOUSE_CONFIG_DICTCODE.items) {
            houseConfigId.add(houseConfigBean.id);
        }
        houseConfigList.addAll(HouseConfigUtil.getHouseConfigViewList(this, houseConfigId, true));
        // Adds the views to the grid; setConfigViewData clears the grid first, so this call leaves
        // only the new views.
        setConfigViewData(houseConfigList);
    }

    //监听的初始化
    private void initOnClickListen() {
        // Registers this activity for every view that onClick handles; a view with a case in
        // onClick but no listener here would never reach it.
        btSubmit.setOnClickListener(this);
        imgbtPassport1.setOnClickListener(this);
        imgbtPassport2.setOnClickListener(this);
        imgbtHouseDeed1.setOnClickListener(this);
        imgbtHouseDeed2.setOnClickListener(this);
        imgbtUploadPoa1.setOnClickListener(this);
        imgbtUploadPoa2.setOnClickListener(this);
        imgbtUploadFroma1.setOnClickListener(this);
        imgbtUploadFroma2.setOnClickListener(this);
        imgbtAuthorizedPassport1.setOnClickListener(this);
        imgbtAuthorizedPassport2.setOnClickListener(this);
        imgbtClientVisa1.setOnClickListener(this);
        imgbtClientVisa2.setOnClickListener(this);
        imgbtTheClientIdCard1.setOnClickListener(this);
        imgbtTheClientIdCard2.setOnClickListener(this);
        imgbtWhenEntrusted1.setOnClickListener(this);
        imgbtWhenEntrusted2.setOnClickListener(this);
        imgbtUploadFloorplan1.setOnClickListener(this);
        imgbtUploadFloorplan2.setOnClickListener(this);

        tvHousingResourceState.setOnClickListener(this);
        linRent.setOnClickListener(this);
        linSell.setOnClickListener(this);
        tvHouseType.setOnClickListener(this);//户型
        tvCarport.setOnClickListener(this);
        tvHouseState.setOnClickListener(this);
        tvHousingTypes.setOnClickListener(this);//房屋类型
        tvFitmentState.setOnClickListener(this);
        tvHouseLoan.setOnClickListener(this);
        tvPayTime.setOnClickListener(this);
        tvBathroomNumber.setOnClickListener(this);
        tvOfTheTime.setOnClickListener(this);
    }

    @Override
    protected IPresenter initPresenter() {
        // The casts to SelfPresenter in onClick depend on this method returning that type.
        return new SelfPresenter(this);
    }

    @Override
    public void showGetImgWayPop(final int ViewId) {
        // Without both camera and storage permission, a request is made (request code 1) and no
        // popup appears, so the user must tap the photo button again after granting.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "We need to take a photo or read the photo album, please open the targeting permission.", 1, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }

        // Both overrides start an activity and return null; the picked image arrives later in
        // onActivityResult under the request code set here.
        GetImgWayPop pop = new GetImgWayPop(this) {
            @Override
            public String takePhoto() {
                Intent getImageByCamera = new Intent();
                getImageByCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // The cache folder is created if it is missing, so the camera has a folder to
                // write into.
                File dir = new File(ConfigParameters.CACHE_PATH);
                if (!dir.exists())
                    dir.mkdirs();

                // Multiplying by 10 puts every camera code at 110 or above, which onActivityResult
                // reads as a camera result, e.g. slot 29 gives 290 and the file 290.jpg; retaking
                // a photo for a slot overwrites that same file.
                int requestCode = ViewId * 10;
                File file = new File(dir, String.valueOf(requestCode) + ".jpg");
                Uri uri;
                if (Build.VERSION.SDK_INT < 23) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.getUriForFile(CompleteHouseInfBySelfActivity2.this, "com.ucforward", file);
                }
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                CompleteHouseInfBySelfActivity2.this.startActivityForResult(getImageByCamera, requestCode);
                return null;
            }

            @Override
            public String getPhotoFromSD() {
                // The gallery request uses the slot code as it is, always below 100, so
                // onActivityResult resolves it from the returned Uri.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra("returnData", true);
                CompleteHouseInfBySelfActivity2.this.startActivityForResult(intent, ViewId);
                return null;
            }
        };
        pop.showPop(relContent);
    }

    @Override
    public void setTextViewStr(String str, int viewId) {
        // Presenter popups call this with the chosen text and the id of the label to fill; the
        // text set here is what checkSubimtInf checks for emptiness, and unknown ids are ignored.
        switch (viewId) {
            case R.id.tv_housing_types:
                tvHousingTypes.setText(str);
                break;
            case R.id.tv_type_condition:
                tvHouseType.setText(str);
                break;
            case R.id.tv_carport:
                tvCarport.setText(str);
                break;
            case R.id.tv_house_state:
                tvHouseState.setText(str);
                break;
            case R.id.tv_fitment_state:
                tvFitmentState.setText(str);
                break;
            case R.id.tv_housing_resource_state:
                tvHousingResourceState.setText(str);
                break;
            case R.id.tv_house_loan:
                tvHouseLoan.setText(str);
                break;
            case R.id.tv_pay_time:
                tvPayTime.setText(str);
                break;
            case R.id.tv_bathroom_number:
                tvBathroomNumber.setText(str);
                break;
            case R.id.tv_of_the_time:
                tvOfTheTime.setText(str);
                break;
        }
    }

    @Override
    public void loadDataToView(Object t) {
    }

    private void setConfigViewData(List<HouseConfigView> houseConfigList) {
        // Removing old children first keeps repeated calls from stacking duplicate cells.
        gridlayoutConfig.removeAllViews();
        // UNDEFINED position with weight 1f lets the grid place cells one after another and share
        // spare space equally.
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
        for (int i = 0; i < houseConfigList.size(); i++) {
            // Each child gets its own LayoutParams, built from the same two specs.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
            gridlayoutConfig.addView(houseConfigList.get(i), params);
        }
    }

    /**
     * 输入信息的判定
     */
    private boolean checkSubimtInf() {
        // Checks run in screen order for the role and mode; the first missing item shows one toast
        // and returns false, so only one problem is reported per tap. Every branch checks document
        // images first, then the address, layout and picker fields.
        if (roleType == TYPE_ROLE_PRO) {
            //出租的操作
            if (curType == TYPE_RENT) {
                // Owner renting needs both sides of the owner's passport and of the property deed;
                // the floor plan is not required.
                if (!passportPhotoPropertyOwner1 || !passportPhotoPropertyOwner2
                        || !propertyCertificate1 || !propertyCertificate2) {
                    ToastUtils.showToast(R.string.leave_out_img);
                    return false;
                }
                // A picker counts as chosen when its label text, trimmed, is non-empty; the text
                // comes from setTextViewStr.
                if (tvHousingTypes.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.select_home_types);
                    return false;
                }
                if (etCellName.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_cell_name);
                    return false;
                }
                if (etBuildingName.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_cell_name);
                    return false;
                }
                if (etElement.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.element_null);
                    return false;
                }

                if (etRoomDoorplates.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_floor_null);
                    return false;
                }
                if (etHouseNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_door_num_null);
                    return false;
                }
                if (etArea.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_area_null);
                    return false;
                }
                if (tvHouseType.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_house_type_null);
                    return false;
                }
                if (tvCarport.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.car_space_null);
                    return false;
                }
                if (tvBathroomNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.bathroom_num_null);
                    return false;
                }
                if (tvHouseState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.house_state_null);
                    return false;
                }
                if (tvFitmentState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.fitment_null);
                    return false;
                }
                // Pay node, start date and both rent amounts are required only in rent mode,
                // matching the rows intView shows for rent.
                if (tvPayTime.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.pay_node_null);
                    return false;
                }
                if (tvOfTheTime.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.of_the_time_null);
                    return false;
                }
                if (etRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.of_the_time_null);
                    return false;
                }
                if (etLowRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.of_the_time_null);
                    return false;
                }
            } else {//卖的提交
                // Owner selling needs the same four images as owner renting; the price fields are
                // not checked in either sell branch.
                if (!passportPhotoPropertyOwner1 || !passportPhotoPropertyOwner2
                        || !propertyCertificate1 || !propertyCertificate2) {
                    ToastUtils.showToast(R.string.leave_out_img);
                    return false;
                }
                if (tvHousingTypes.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.select_home_types);
                    return false;
                }
                if (etCellName.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_cell_name);
                    return false;
                }
                if (etBuildingName.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_cell_name);
                    return false;
                }
                if (etElement.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.element_null);
                    return false;
                }

                if (etRoomDoorplates.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_floor_null);
                    return false;
                }
                if (etHouseNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_door_num_null);
                    return false;
                }
                if (etArea.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_area_null);
                    return false;
                }
                if (tvHouseType.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_house_type_null);
                    return false;
                }
                if (tvCarport.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.car_space_null);
                    return false;
                }
                if (tvBathroomNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.bathroom_num_null);
                    return false;
                }
                if (tvHouseState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.house_state_null);
                    return false;
                }
                if (tvFitmentState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.fitment_null);
                    return false;
                }
                // Sell mode requires the listing-state picker instead of the rent-only fields.
                if (tvHousingResourceState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.housing_resource_null);
                    return false;
                }
            }

        } else if (roleType == TYPE_ROLE_POA) {
            //出租的操作
            if (curType == TYPE_RENT) {
                // POA mode needs twelve images: both sides of the owner's passport, POA copy,
                // deed, client passport, client visa and client ID.
                if (!passportPhotoPropertyOwner1 || !passportPhotoPropertyOwner2
                        || !poaCopies1 || !poaCopies2
                        || !propertyCertificate1 || !propertyCertificate2
                        || !clientPassport1 || !clientPassport2
                        || !clientVisa1 || !clientVisa2
                        || !clientIdCard1 || !clientIdCard2) {
                    ToastUtils.showToast(R.string.leave_out_img);
                    return false;
                }
                if (tvHousingTypes.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.select_home_types);
                    return false;
                }
                if (etCellName.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_cell_name);
                    return false;
                }
                if (etBuildingName.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_cell_name);
                    return false;
                }
                if (etElement.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.element_null);
                    return false;
                }

                if (etRoomDoorplates.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_floor_null);
                    return false;
                }
                if (etHouseNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_door_num_null);
                    return false;
                }
                if (etArea.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_area_null);
                    return false;
                }
                if (tvHouseType.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_house_type_null);
                    return false;
                }
                if (tvCarport.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.car_space_null);
                    return false;
                }
                if (tvBathroomNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.bathroom_num_null);
                    return false;
                }
                if (tvHouseState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.house_state_null);
                    return false;
                }
                if (tvFitmentState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.fitment_null);
                    return false;
                }
                if (tvPayTime.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.pay_node_null);
                    return false;
                }
                if (tvOfTheTime.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.of_the_time_null);
                    return false;
                }
                if (etRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.of_the_time_null);
                    return false;
                }
                if (etLowRentYear.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.of_the_time_null);
                    return false;
                }

            } else {//卖的提交
                // The POA sell image rule is the same twelve-image rule as POA rent.
                if (!passportPhotoPropertyOwner1 || !passportPhotoPropertyOwner2
                        || !poaCopies1 || !poaCopies2
                        || !propertyCertificate1 || !propertyCertificate2
                        || !clientPassport1 || !clientPassport2
                        || !clientVisa1 || !clientVisa2
                        || !clientIdCard1 || !clientIdCard2) {
                    ToastUtils.showToast(R.string.leave_out_img);
                    return false;
                }
                if (tvHousingTypes.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.select_home_types);
                    return false;
                }
                if (etCellName.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_cell_name);
                    return false;
                }
                if (etBuildingName.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.input_cell_name);
                    return false;
                }
                if (etElement.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.element_null);
                    return false;
                }

                if (etRoomDoorplates.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_floor_null);
                    return false;
                }
                if (etHouseNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_door_num_null);
                    return false;
                }
                if (etArea.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_area_null);
                    return false;
                }
                if (tvHouseType.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.room_house_type_null);
                    return false;
                }
                if (tvCarport.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.car_space_null);
                    return false;
                }
                if (tvBathroomNumber.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.bathroom_num_null);
                    return false;
                }
                if (tvHouseState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.house_state_null);
                    return false;
                }
                if (tvFitmentState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.fitment_null);
                    return false;
                }
                if (tvHousingResourceState.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(R.string.housing_resource_null);
                    return false;
                }
            }
        }
        // Reached only when every check for the branch passes, or when roleType matches neither
        // role; sumbitPageData sets applicantType, token and languageVersion again right after.
        entity.applicantType = roleType + "";
        entity.token = MySelfInfo.get().getToken();
        entity.languageVersion = "";
        return true;
    }

    /**
     * 处理房屋状态页面返回的数据
     */
    private void disposePassBackData(Intent data) {
        // The caller must pass a non-null Intent; without a houseState extra, houseState becomes
        // -1.
        houseState = data.getIntExtra("houseState", -1);
        // Only states 0 to 3 have a label; any other value, such as -1, leaves the label unchanged
        // while houseState still stores it.
        switch (houseState) {
            case 0:
                tvHouseState.setText(getString(R.string.vacant_room));
                break;
            case 1:
                tvHouseState.setText(getString(R.string.rent));
                break;
            case 2:
                tvHouseState.setText(getString(R.string.self_occupation));
                break;
            case 3:
                tvHouseState.setText(getString(R.string.quasi_existing_home));
                break;
            default:
                break;
        }
        // Each string extra is null when the returning page did not set it.
        appointmentTime = data.getStringExtra("appointmentTime");
        advanceDay = data.getStringExtra("advanceDay");
        renterName = data.getStringExtra("renterName");
        renterPhone = data.getStringExtra("renterPhone");
        completionDate = data.getStringExtra("completionDate");
        leaseContractImgUrl = data.getStringExtra("leaseContractImgUrl");
        // The lease-contract extra holds comma-separated paths; the first goes to key 31 and any
        // second to key 32, e.g. "a.jpg,b.jpg" fills both keys. Key 32 is cleared even when only
        // one path arrives, so an earlier second image does not linger. Paths after the second are
        // ignored.
        if (leaseContractImgUrl != null) {
            String[] urls = leaseContractImgUrl.split(",");
            if (uploadFileEntities.get(31) != null)
                uploadFileEntities.remove(31);
            uploadFileEntities.put(31, new UploadFileEntity(31, new File(urls[0])));
            if (uploadFileEntities.get(32) != null)
                uploadFileEntities.remove(32);
            if (urls.length > 1)
                uploadFileEntities.put(32, new UploadFileEntity(32, new File(urls[1])));
        }
        // Writes each received value to the log at error level under the tag "GG".
        Log.e("GG", "houseState = " + houseState);
        Log.e("GG", "appointmentTime = " + appointmentTime);
        Log.e("GG", "advanceDay = " + advanceDay);
        Log.e("GG", "renterName = " + renterName);
        Log.e("GG", "renterPhone = " + renterPhone);
        Log.e("GG", "completionDate = " + completionDate);
        Log.e("GG", "leaseContractImgUrl = " + leaseContractImgUrl);

    }
}
