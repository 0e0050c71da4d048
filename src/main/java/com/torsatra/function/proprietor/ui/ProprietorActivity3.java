/*
 * Runs the owner-facing screen: an FAQ list, a horizontally paged list of the user's houses split
 * into rent and sell tabs, two phone-entry forms with an area-code picker and validation, and a
 * customer-service call button. onCreate inflates the layout into relContent, binds views,
 * attaches the presenter and registers for EventBus, then builds the views before initData starts
 * the requests. Results return through refreshViewData for the FAQ, setCount for the counter and
 * getMyHouseListListener for house pages. Those pages are sorted into rentList and sellList, and
 * notifyHouseList shows one of them according to leaseType. The sticky subscribers below either
 * reload data after a login or close the screen.
 */
package com.torsatra.function.proprietor.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.SetFragmentPositionEvent;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.constant.KeyConstant;
import com.torsatra.constant.UserConstant;
import com.torsatra.event.LoginEvent;
import com.torsatra.function.home.FAQAdapter;
import com.torsatra.function.home.model.HomePageInfEntity;
import com.torsatra.function.home.ui.QuestionActivity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.ownerchild.entity.MyHousesEntity;
import com.torsatra.function.proprietor.contract.ProprietorFragmentContract;
import com.torsatra.function.proprietor.model.ProprietorEntity;
import com.torsatra.function.proprietor.model.ProprietorModel;
import com.torsatra.function.proprietor.presenter.ProprietorFragmentPresenter;
import com.torsatra.function.tenant.model.SearchKeywordEntity;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.SelectRegionalFragment;
import com.welvono.Activity.help.SelectItemEntity;
import com.welvono.view.PromptDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 房东页
 */
public class ProprietorActivity3 extends BaseActivity implements ProprietorFragmentContract.View, View.OnClickListener {

	@BindView(R.id.spinner_faq)
	NiceSpinner spinnerFaq;

	@BindView(R.id.rcv_faq)
	RecyclerView rcvFaq;
	@BindView(R.id.lin_questions)
	LinearLayout linQuestions;
	@BindView(R.id.ll_faq_title)
	LinearLayout llFaqTitle;
	@BindView(R.id.rel_root_1)
	RelativeLayout relRoot1;
	@BindView(R.id.lin_root)
	LinearLayout linRoot;
	/**
	 * People number
	 */
	@BindView(R.id.tv_people_number)
	TextView tvPeopleNumber;

	/**
	 * Target value of the counter animation; setCount stores the number it is animating towards.
	 */
	private long peopleNumber = 0;// 人数

	/**
	 * 检查进度
	 */
	@BindView(R.id.tv_check_progress)
	TextView tvCheckProgress;
	@BindView(R.id.tv_map_buy)
	TextView tvMapSell;
	@BindView(R.id.tv_map_rent)
	TextView tvMapRent;
	@BindView(R.id.et_phone_num1)
	public EditText etPhoneNum1;//电话号码
	@BindView(R.id.et_phone_num2)
	public EditText etPhoneNum2;//电话号码
	@BindView(R.id.tv_area_code1)
	TextView tvAreaCode1;//地区
	@BindView(R.id.tv_area_code2)
	TextView tvAreaCode2;//地区
	@BindView(R.id.rcv_my_house)
	RecyclerView rcvMyHouse;
	@BindView(R.id.tv_my_house_no_data)
	TextView tvMyHouseNoData;

	@BindView(R.id.img_app_introduce)
	ImageView imgAppIntroduce;

	@BindView(R.id.tv_ad_1)
	TextView tvAd1;

	@BindView(R.id.bt_appointment1)
	Button btAppointment1;
	@BindView(R.id.bt_appointment2)
	Button btAppointment2;
	@BindView(R.id.imgbt_service)
	ImageButton imgbtService;
	@BindView(R.id.rel_back)
	RelativeLayout relBack;
	/**
	 * Last entity passed to refreshViewData; it stays null until the first response arrives, and
	 * the lin_questions click does nothing while it is null.
	 */
	private ProprietorEntity proprietorEntity;
	/**
	 * Proprietor Phone Number
	 */
	private static String proprietorPhoneNum;
	/**
	 * Area code taken from the user info in initData, without the "+" prefix; a null or empty
	 * value makes initData fall back to "+971".
	 */
	private static String area;
	/**
	 * Other controller
	 */
	private FAQAdapter faqAdapter;
	/**
	 * Created once in onCreate and added to id_container on every area-code click; fragmentIsShow
	 * records whether it is on screen so onBackPressed removes it instead of closing the activity.
	 */
	private SelectRegionalFragment selectRegionalFragment;
	private boolean fragmentIsShow;

	private MyHouseAdapter myHouseAdapter;
	/**
	 * Page of the house list last requested: initData resets it to 1 and the scroll listener
	 * increments it, and putHousesList reads it to decide between replacing and appending.
	 */
	private int curPage = 1;
	/**
	 * Further pages are requested from the scroll listener only while this is false.
	 */
	private boolean loadAll;
	private ProprietorModel.OnGetMyHouseListListener getMyHouseListListener;
	/**
	 * Phone text as normalized by the last checkPhoneNum call (for "+971" a leading 0 is removed);
	 * the submit handlers write it back into the field they checked.
	 */
	private String correctPhone = "";
	private List<MyHousesEntity> rentList = new ArrayList<>();
	private List<MyHousesEntity> sellList = new ArrayList<>();
	/**
	 * 0 selects rentList and any other value selects sellList in notifyHouseList; tv_map_rent sets
	 * 0 and tv_map_buy sets 1.
	 */
	private int leaseType = 0;
	/**
	 * Sticky subscription: besides new posts, the most recent LoginEvent already posted is
	 * delivered when registration happens, and initData then reloads phone, area code and house
	 * data for the current user.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onLoginEvent(LoginEvent loginEvent) {
		initData();
	}

	/**
	 * Either of these two event types closes the screen; the overloads share a name, and EventBus
	 * picks the one to call by the parameter's event type.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void setFragmentPosition(SetFragmentPositionEvent event) {
		finish();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void setFragmentPosition(SearchKeywordEntity entity) {
		finish();
	}

	//region >>>>>>>>>>>>>>>>>>>>>> 生命周期

	/**
	 * Create Setting View And InitData
	 *
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated without attaching and then added, so the container supplies the layout params;
		// ButterKnife.bind must run after addView or the bound views would not yet be in the
		// hierarchy.
		View view = LayoutInflater.from(this).inflate(R.layout.fragment_proprietor, relContent, false);
		relContent.addView(view);

		ButterKnife.bind(this);

		getPresenter().attachView(this);
		EventBusUtil.register(this);

		// iniView has to run before initData, because initData can call notifyHouseList, which
		// uses myHouseAdapter created in iniView.
		iniView();
		initData();
		setOnClickListener();
		setRootServiceClick(imgbtService);
		selectRegionalFragment = new SelectRegionalFragment();
		// Integer.valueOf requires curLanguageCode to be a numeric string.
		selectRegionalFragment.setCurLanguageType(Integer.valueOf(UserConstant.curLanguageCode));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters so sticky events no longer reach a destroyed activity; subscribe is disposed
		// only when it has been set.
		EventBusUtil.unregister(this);
		if (subscribe != null) {
			subscribe.dispose();
		}
	}

	private void iniView() {
		// Starts with an empty list; pages arrive through getMyHouseListListener and are shown via
		// notifyHouseList.
		myHouseAdapter = new MyHouseAdapter(this, new ArrayList<MyHousesEntity>());
		rcvMyHouse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rcvMyHouse.setAdapter(myHouseAdapter);

		getResources().getStringArray(R.array.spinner_entries);
		spinnerFaq.setVisibility(View.GONE);


		Glide.with(this).load(com.torsatra.R.drawable.banner_proprietor).into(imgAppIntroduce);

		// Returning false stops the FAQ list from scrolling on its own, so its rows move only with
		// the surrounding layout.
		rcvFaq.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false; // Vertical scrolling was disabled
			}
		});
		DividerItemDecoration itemDivider = new DividerItemDecoration(this, RecyclerView.VERTICAL);
		itemDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_line_gray_divider));
		rcvFaq.addItemDecoration(itemDivider);
		// Starts with no data; refreshViewData supplies the articles once the presenter responds.
		faqAdapter = new FAQAdapter(null);
		rcvFaq.setAdapter(faqAdapter);

		rcvMyHouse.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				Log.e("infoo", "newState:" + newState + "---" + recyclerView.computeHorizontalScrollExtent() + "----" + recyclerView.computeHorizontalScrollOffset()
						+ "--" + recyclerView.computeHorizontalScrollRange());
				// The end of the list is reached when the visible width plus the scrolled offset
				// equals the total width, e.g. extent 1080 + offset 920 == range 2000; the check
				// runs when scrolling stops or a drag starts.
				int computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent();
				int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
				int computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();
				// 横向滚动到末尾时加载下一页
				if ((newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING)
						&& (computeHorizontalScrollExtent + computeHorizontalScrollOffset == computeHorizontalScrollRange)) {
					// curPage is raised before the request, so the response has curPage above 1
					// and putHousesList appends to the current lists instead of replacing them.
					if (!loadAll) {
						//请求数据
						curPage++;
						((ProprietorFragmentPresenter) mPresenter).getMyHouseList(getMyHouseListListener, curPage);
					}

				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);


			}
		});
	}

	/**
	 * Init Area Code And Phone Number, Then Get Proprietor Index Data And My House Data
	 */
	private void initData() {
		//Set mobile number by mobile phone
		if (null != UserConstant.userInfEntity) {
			proprietorPhoneNum = UserConstant.userInfEntity.memberMoble;
			area = UserConstant.userInfEntity.area;
			// Both area-code labels always show the same code; a null or empty area falls back to
			// "+971".
			if (area == null || area.isEmpty()) {
				tvAreaCode1.setText("+971");
				tvAreaCode2.setText("+971");
			} else {
				tvAreaCode1.setText("+" + area);
				tvAreaCode2.setText("+" + area);
			}
		}

		// Maximum phone length follows the area code: "+971" allows 10 characters, "+86" 11, and
		// any other code 15; the same rule is repeated in the area picker callback and in
		// checkPhoneNum.
		if (tvAreaCode1.getText().equals("+971")) {
			etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
			etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
		} else if (tvAreaCode1.getText().equals("+86")) {
			etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
			etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		} else {
			etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
			etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
		}

		// The stored phone is copied into both forms only when one is known; otherwise the fields
		// keep their current text.
		if (null != proprietorPhoneNum) {
			etPhoneNum1.setText(proprietorPhoneNum);
			etPhoneNum2.setText(proprietorPhoneNum);
		}

		// With no token the lists are emptied and the "not logged in" text is shown at once; the
		// index and house requests below are still sent in both cases.
		if (TextUtils.isEmpty(MySelfInfo.get().getToken())){
			tvMyHouseNoData.setText(R.string.not_logged_in);
			rentList.clear();
			sellList.clear();
			notifyHouseList();
		}else {
			tvMyHouseNoData.setText(R.string.no_data2);
		}
		// Rebuilt on every initData call; the scroll listener passes whichever instance is
		// current, so later pages go through the same sorting path.
		getMyHouseListListener = new ProprietorModel.OnGetMyHouseListListener() {
			@Override
			public void onSuccess(List<MyHousesEntity> myHousesEntityList) {
				Log.d("dev", myHousesEntityList.toString());
				putHousesList(myHousesEntityList);
				notifyHouseList();
			}

			@Override
			public void onTokenOverdue() {

			}
		};

		//Get Proprietor Index Data
		((ProprietorFragmentPresenter) mPresenter).getProprietorPGInf();
		// Reset so that the first response after a reload replaces the lists rather than appending
		// to stale entries.
		curPage = 1;
		((ProprietorFragmentPresenter) mPresenter).getMyHouseList(getMyHouseListListener,curPage);
	}

	/**
	 * Hands the selected list to the adapter and shows the "no data" text only when that list is
	 * empty, e.g. leaseType 1 with an empty sellList shows the text even if rentList has items.
	 */
	private void notifyHouseList() {
		if (leaseType == 0) {
			myHouseAdapter.setNewData(rentList);
			tvMyHouseNoData.setVisibility(rentList.isEmpty() ? View.VISIBLE : View.GONE);
		} else {
			myHouseAdapter.setNewData(sellList);
			tvMyHouseNoData.setVisibility(sellList.isEmpty() ? View.VISIBLE : View.GONE);
		}
		myHouseAdapter.notifyDataSetChanged();
	}

	/**
	 * On page 1 both lists are cleared first; each entity with leaseType 0 goes to rentList and
	 * every other value goes to sellList. Example: page 1 with types [0,1,0] gives 2 rent and 1
	 * sell; page 2 with [1] then gives 2 sell.
	 */
	private void putHousesList(List<MyHousesEntity> myHousesEntityList){
		if (1 == curPage){
			rentList.clear();
			sellList.clear();
		}
		for (MyHousesEntity houseEntity:myHousesEntityList){
			if(houseEntity.leaseType == 0) {
				rentList.add(houseEntity);
			}else{
				sellList.add(houseEntity);
			}
		}
	}

	private void setOnClickListener() {
		btAppointment1.setOnClickListener(this);
		btAppointment2.setOnClickListener(this);
		tvAreaCode1.setOnClickListener(this);
		tvAreaCode2.setOnClickListener(this);
		tvCheckProgress.setOnClickListener(this);
		tvMapRent.setOnClickListener(this);
		tvMapSell.setOnClickListener(this);
		llFaqTitle.setOnClickListener(this);
		linQuestions.setOnClickListener(this);
		relBack.setOnClickListener(this);
	}

	//endregion

	//region >>>>>>>>>>>>>>>>>>>>>> View Presenter Methods

	@Override
	protected IPresenter initPresenter() {
		return new ProprietorFragmentPresenter(this);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void loadDataToView(Object T) {

	}

	@Override
	public void toCustomerServiceAc() {

	}

	@Override
	public void toAccessHouseInfAc() {

	}

	@Override
	public void toGetTenementAc(String phoneNumber, String areaCode) {
		// An empty number shows an error and stops before any permission check.
		if (phoneNumber.isEmpty()) {
			ToastUtils.showToast(R.string.phone_num_error);
			return;
		}
		// 检查存储和相机权限
		int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int permission2 = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int permission3 = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

		// The sell/rent dialog opens only when storage read, storage write and camera are all
		// already granted; if any is missing, a request is made with code 1 and this tap ends
		// without opening the dialog.
		if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) {
			ToastUtils.showToast(R.string.app_get_permissions);
			// 重新申请授权
			ActivityCompat.requestPermissions(
					this,
					MainActivity.PERMISSIONS_STORAGE,
					1
			);

		} else {
			((ProprietorFragmentPresenter) mPresenter).showSellRentDialog(phoneNumber, areaCode);
		}
	}

	@Override
	public void toAppIntroduceAc() {

	}

	/**
	 * refresh FAQ list with proprietor data
	 *
	 * @param isRequestOne
	 * @param entity    data of ProprietorEntity
	 */
	@Override
	public void refreshViewData(boolean isRequestOne, ProprietorEntity entity) {
		// Kept for the lin_questions click; language code "0" reads the rent question group and
		// any other code reads the sell group, and a null at any step leaves the current FAQ rows
		// unchanged.
		proprietorEntity = entity;
		if ("0".equals(UserConstant.curLanguageCode)) {
			if (entity != null && entity.hs_app_index_owner_rent_question_cn != null && entity.hs_app_index_owner_rent_question_cn.articlesList != null) {
				faqAdapter.setNewData(entity.hs_app_index_owner_rent_question_cn.articlesList);
			}
		} else {
			if (entity != null && entity.hs_app_index_owner_sell_question_en != null && entity.hs_app_index_owner_sell_question_en.articlesList != null) {
				faqAdapter.setNewData(entity.hs_app_index_owner_sell_question_en.articlesList);
			}
		}
	}

	Disposable subscribe;

	@Override
	public void setCount(int number) {
		this.peopleNumber = number;
		// Counts from 0 up to number over 1500 ms; the update callback checks that the view and
		// the value exist before writing the text.
		ValueAnimator animator = ValueAnimator.ofInt(0, number);// () 中分别为开始值，结束值
		animator.setDuration(1500);// 动画时长
		animator.addUpdateListener(animation -> {
			// 动画过程中，tvPeopleNumber 的内容一直变成动画的当前值
			if (tvPeopleNumber != null && animation.getAnimatedValue() != null) {
				tvPeopleNumber.setText(animation.getAnimatedValue()
						.toString());
			}
		});
		animator.start();
	}

	//endregion

	//region >>>>>>>>>>>>>>>>>>>>>> Click Methods

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			// Without a token a two-button dialog is shown whose confirm button opens
			// LoginActivity; with a token, BaseOwnerFragmentActivity opens with BEAN_CODE set to
			// 9.
			case R.id.tv_check_progress://检查进度
				if (MySelfInfo.get().getToken().isEmpty()) {
					String left = "";
					String right = "";
					String content = "";
					String title = "";

					DialogUtils.INSTANCE.getTwoButtonTipDialog(
							this,
							content,
							title,
							left,
							right,
							new DialogUtils.DialogOnClickListener() {
								@Override
								public void onClickSure() {
									startActivity(new Intent(ProprietorActivity3.this, LoginActivity.class));
								}

								@Override
								public void onClickDismiss() {

								}
							});
				} else {
					Intent intent = new Intent(this, BaseOwnerFragmentActivity.class);
					intent.putExtra(KeyConstant.BEAN_CODE, 9);
					startActivity(new Intent(intent));
				}
				break;

			case R.id.lin_questions:
				// The tap does nothing until the index data has loaded and the group for the
				// current language exists; the language choice matches refreshViewData.
				if (proprietorEntity == null) {
					return;
				}
				Adjust.trackEvent(new AdjustEvent("kuo46e"));
				HomePageInfEntity.HsAppIndexQuestion q;
				if ("0".equals(UserConstant.curLanguageCode)) {
					q = proprietorEntity.hs_app_index_owner_rent_question_cn;
				} else {
					q = proprietorEntity.hs_app_index_owner_sell_question_en;
				}
				if (q == null) {
					return;
				}
				// Posted as sticky after the activity is started, so QuestionActivity can still
				// receive the group when it registers later.
				startActivity(new Intent(this, QuestionActivity.class));
				EventBus.getDefault().postSticky(q);
				break;
			case R.id.ll_faq_title:
				// Toggles the FAQ rows; isShown is false when the list or any ancestor is hidden,
				// so the first tap in that state makes the list visible.
				if (rcvFaq.isShown()) {
					rcvFaq.setVisibility(View.GONE);
				} else {
					rcvFaq.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.bt_appointment1://提交租赁表单
				// Validation runs before the login check; on success the field is rewritten with
				// the normalized number, and only logged-in users reach toGetTenementAc with the
				// trimmed text and the displayed area code.
				if (checkPhoneNum(etPhoneNum1, tvAreaCode1.getText().toString())) {
					etPhoneNum1.setText(correctPhone);
					if (MySelfInfo.get().getToken().isEmpty()) {
						String left = "";
						String right = "";
						String content = "";
						String title = "";

						DialogUtils.INSTANCE.getTwoButtonTipDialog(
								this,
								content,
								title,
								left,
								right,
								new DialogUtils.DialogOnClickListener() {
									@Override
									public void onClickSure() {
										startActivity(new Intent(ProprietorActivity3.this, LoginActivity.class));
									}

									@Override
									public void onClickDismiss() {

									}
								});
					} else {
						Adjust.trackEvent(new AdjustEvent("kvptve"));
						toGetTenementAc(etPhoneNum1.getText().toString().trim(), tvAreaCode1.getText().toString());
					}
				}
				break;
			case R.id.bt_appointment2://提交租赁表单
				// Same flow as bt_appointment1, but it uses the second phone field and area label.
				if (checkPhoneNum(etPhoneNum2, tvAreaCode2.getText().toString())) {
					etPhoneNum2.setText(correctPhone);
					if (MySelfInfo.get().getToken().isEmpty()) {
						String left = "";
						String right = "";
						String content = "";
						String title = "";

						DialogUtils.INSTANCE.getTwoButtonTipDialog(
								this,
								content,
								title,
								left,
								right,
								new DialogUtils.DialogOnClickListener() {
									@Override
									public void onClickSure() {
										startActivity(new Intent(ProprietorActivity3.this, LoginActivity.class));
									}

									@Override
									public void onClickDismiss() {

									}
								});
					} else {
						Adjust.trackEvent(new AdjustEvent("kvptve"));
						toGetTenementAc(etPhoneNum2.getText().toString().trim(), tvAreaCode2.getText().toString());
					}
				}
				break;

			case R.id.tv_map_rent:
				// Highlights the rent tab, greys the sell tab and shows rentList without a new
				// request.
				tvMapRent.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
				tvMapSell.setTextColor(ContextCompat.getColor(this, R.color.colorTextAssist));
				leaseType = 0;
				notifyHouseList();
				break;
			case R.id.tv_map_buy:
				// Highlights the sell tab and shows sellList from data already loaded.
				tvMapRent.setTextColor(ContextCompat.getColor(this, R.color.colorTextAssist));
				tvMapSell.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
				leaseType = 1;
				notifyHouseList();
				break;
			case R.id.tv_area_code1://区号
			case R.id.tv_area_code2://区号
				fragmentIsShow = true;
				// The listener is replaced on each open. A null selection changes nothing; picking
				// a code different from the shown one clears both phone fields, sets both labels
				// and resets the length limit by the same 10/11/15 rule as initData.
				selectRegionalFragment.setInfRemoveFragmentListenr(new SelectRegionalFragment.InfRemoveFragmentListenr() {
					@Override
					public void removeFragmentCallBack(SelectItemEntity regionalEntity) {
						fragmentIsShow = false;
						if (null != regionalEntity) {
							if (!tvAreaCode1.getText().toString().equals("+" + regionalEntity.regionCode)) {
								etPhoneNum1.setText("");
								etPhoneNum2.setText("");
							}
							tvAreaCode1.setText("+" + regionalEntity.regionCode);
							tvAreaCode2.setText("+" + regionalEntity.regionCode);
							if (regionalEntity.regionCode.equals("971")){
								etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
								etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
							}else if (regionalEntity.regionCode.equals("86")){
								etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
								etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
							}else {
								etPhoneNum1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
								etPhoneNum2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
							}
						}
					}
				});
				// Focus and keyboard are dropped before the picker is added on top of the form.
				etPhoneNum1.clearFocus();
				etPhoneNum2.clearFocus();
				hideKeyboard();
				// Uses the platform fragment manager, the same one onBackPressed uses to remove
				// the picker.
				getFragmentManager().beginTransaction().add(R.id.id_container, selectRegionalFragment, "region").commitAllowingStateLoss();
				break;
			case R.id.rel_back:
				finish();
				break;
			default:
				break;
		}
	}

	// service
	protected void setRootServiceClick(View rootView) {
		// Calling needs CALL_PHONE: without it, permission is requested and the tap ends, so the
		// user taps again after granting it. With it, a prompt appears, and only its right button
		// tracks the event and places the call.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!EasyPermissions.hasPermissions(ProprietorActivity3.this, Manifest.permission.CALL_PHONE)) {
					EasyPermissions.requestPermissions(ProprietorActivity3.this, "We need to call, please open the targeting permission.", 1, Manifest.permission.CALL_PHONE);
					return;
				}
				PromptDialog promptDialog = new PromptDialog(ProprietorActivity3.this, R.style.MyDialog) {
					@Override
					public void onClickLeft() {
						cancel();
					}

					@Override
					public void onClickRight() {
						Adjust.trackEvent(new AdjustEvent("ejz03h"));
						cancel();
						Intent intent = new Intent();
						//系统默认action,用来打开默认的电话界面
						intent.setAction(Intent.ACTION_CALL);
						//需要拨打的号码
						intent.setData(Uri.parse("tel:+97140000000"));
						ProprietorActivity3.this.startActivity(intent);
					}
				};
				promptDialog.setLeftBtString(R.string.cancel);
				promptDialog.setRightBtString(R.string.ok);
				promptDialog.setTitle(R.string.hint);
				promptDialog.setContentString(R.string.service_phone);
				promptDialog.showDialog();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back first closes the area picker when it is on screen; a second press then closes the
		// activity.
		if (fragmentIsShow) {
			fragmentIsShow = false;
			getFragmentManager().beginTransaction().remove(selectRegionalFragment).commit();
		}else {
			finish();
		}
	}

	/**
	 * Returns true only when the number is valid for the area code and shows a toast for each
	 * failure. It also resets the field's length filter and always stores the checked text,
	 * stripped or not, in correctPhone.
	 */
	public boolean checkPhoneNum(EditText editText,String areaCode){
		String text = editText.getText().toString();
		boolean match = false;
		if (text == null || text.isEmpty()){
			Toast.makeText(this,getString(R.string.please_enter_a_valid_phone_number),Toast.LENGTH_SHORT).show();
		} else {
			if (areaCode.equals("+971")){
				editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
				//剔除开头的0
				if (text.startsWith("0")){
					text = text.replaceFirst("0","");
					editText.setText(text);
				}
				if (text.length() != 9){
					Toast.makeText(this,getString(R.string.please_enter_a_valid_phone_number),Toast.LENGTH_SHORT).show();
				}else {
					if (!text.startsWith("5")){
						Toast.makeText(this,getString(R.string.please_enter_a_valid_phone_number),Toast.LENGTH_SHORT).show();
					}else {
						match = true;
					}
				}
			}else if (areaCode.equals("+86")){
				editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
				// For "+86" exactly 11 characters are required; nothing is stripped.
				if (text.length() != 11){
					Toast.makeText(this,getString(R.string.please_enter_the_11_digit_phone_number),Toast.LENGTH_SHORT).show();
				}else {
					match = true;
				}
			}else {
				editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
				// Any other area code accepts 5 to 15 characters inclusive, e.g. 4 fails and 5
				// passes.
				if (text.length() > 15 || text.length() < 5){
					Toast.makeText(this,getString(R.string.please_enter_a_5_15_digit_phone_number),Toast.LENGTH_SHORT).show();
				}else {
					match = true;
				}
			}
		}
		// Set on every path, including failures, so correctPhone always reflects the last checked
		// field.
		correctPhone = text;
		return match;
	}

	//endregion
}
