/*
 * Lets the user switch a house's automatic answer on or off and edit its rent terms, keeping the
 * edits in one bean and an untouched snapshot in another. onCreate reads the house id, lease type
 * and rent from the launching intent, sets up the price watchers and click handlers, fills both
 * beans with defaults and asks the presenter for stored data, which comes back through
 * loadDataToView. The switch, date, length, pay node and payment taps change the edited bean and
 * then call refreshViewData, which redraws the form from it. Confirm, or the save choice of the
 * exit dialog, sends the values to the presenter as an add or an update. Leaving while the switch
 * is on asks first, unless a loaded entry still equals the snapshot.
 */
package com.torsatra.function.houseinf.ui;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.houseinf.contract.AutoAnswerContract;
import com.torsatra.function.houseinf.model.AutoAnswerEntity;
import com.torsatra.function.houseinf.presenter.AutoAnswerPresenter;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.view.BottomListPop;
import com.welvono.view.ChangeDatePopwindow;
import com.welvono.view.CommonTitleBar;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 自动应答
 */

public class AutoAnswerActivity2 extends BaseActivity implements AutoAnswerContract.View, View.OnClickListener {

	/**
	 * Its width also sets the width of both question popups.
	 */
	@BindView(R.id.tv_switch)
	TextView tvSwitch;

	@BindView(R.id.imgbt_switch_auto_answer)
	ImageButton imgbtSwitchAutoAnswer;
	@BindView(R.id.tv_of_the_date)
	TextView tvOfTheDate;
	@BindView(R.id.tv_length_of_lease)
	TextView tvLengthOfLease;
	@BindView(R.id.tv_pay_node)
	TextView tvPayNode;
	@BindView(R.id.bt_cash)
	Button btCash;
	@BindView(R.id.bt_loans)
	Button btLoans;
	@BindView(R.id.lin_root)
	LinearLayout linRoot;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.et_price)
	EditText etPrice;
	@BindView(R.id.tv_unit1)
	TextView tvUnit1;
	@BindView(R.id.tv_question1)
	TextView tvQuestion1;
	@BindView(R.id.et_price_2)
	EditText etPrice2;
	@BindView(R.id.tv_unit2)
	TextView tvUnit2;
	@BindView(R.id.tv_question2)
	TextView tvQuestion2;
	@BindView(R.id.bt_yes)
	Button btYes;
	@BindView(R.id.bt_no)
	Button btNo;
	@BindView(R.id.lin_examine_and_approve)
	LinearLayout linExamineAndApprove;
	@BindView(R.id.bt_confirm)
	TextView btConfirm;
	@BindView(R.id.bt_del)
	TextView btDel;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;



    @BindView(R.id.lin_auto_answer_1)
    LinearLayout linAutoAnswer1;
    @BindView(R.id.lin_auto_answer_2)
    LinearLayout linAutoAnswer2;


	/**
	 * Inflater for the two question popup layouts, fetched in onCreate.
	 */
	private LayoutInflater layoutInflater;

	private AutoAnswerPresenter presenter;

	/**
	 * House id from the deep-link query or the intent extra; it is used to request stored data and
	 * is sent with every add and update.
	 */
	private int houseId;

	/**
	 * 0 selects the AED form with start date, lease length and pay node; any other value selects
	 * the form priced in thousands ("K") with payment types.
	 */
	private int leaseType;

	/**
	 * Rent passed in by the caller as a string; it seeds both default prices in initData and may
	 * be null.
	 */
	private String houseRent;

	/**
	 * The pattern "#.00" keeps two decimals and drops a leading zero below one, so 0.5 formats as
	 * ".50".
	 */
	private DecimalFormat df;

	/**
	 * Bean that the handlers and price watchers edit, and whose values confirm sends.
	 */
	private AutoAnswerEntity.AutoAnswerListBean entity;

	/**
	 * Snapshot taken when the page opens and again on load; the exit checks compare entity against
	 * it to decide whether to ask before leaving.
	 */
	private AutoAnswerEntity.AutoAnswerListBean intEtity;

	/**
	 * Check-mark icons drawn left of the cash and loans buttons to show which flags payType holds.
	 */
	private Drawable select;
	private Drawable noSelect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout is added to relContent before ButterKnife.bind, so that the bound view ids
		// can be found in the hierarchy.
		View view = LayoutInflater.from(this).inflate(R.layout.activity_auto_answer2, relContent, false);
		relContent.addView(view);

		getPresenter().attachView(this);
		ButterKnife.bind(this);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // getIntentData must run before initData, which needs houseId and houseRent, and iniView
        // must run before initData, which formats with df.
        getIntentData();

        iniView();
		initOnClick();
        initData();
    }


	private void iniView() {
		df = new DecimalFormat("#.00");

		// Loaded once here and reused by every refresh.
		select=getResources().getDrawable( R.mipmap.gou_p);
		noSelect=getResources().getDrawable( R.mipmap.gou_n);

		// The watchers write the typed text straight into entity, so confirm reads the prices from
		// entity and never from the fields.
		etPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Edits are ignored until initData has created entity.
				if (entity == null){
					return;
				}
				// An empty field or a lone decimal point is stored as "0" so later Double.valueOf
				// calls can parse it.
				entity.houseRentPrice = s.toString().equals("") || s.toString().equals(".")?"0":s.toString();

				if (0 != leaseType) {
					// For any leaseType other than 0 the field shows thousands, with unit "K", so
					// the stored price is scaled up. Typing 12.5 stores "12500.00", since df keeps
					// two decimals.
					entity.houseRentPrice = df.format(Double.valueOf(entity.houseRentPrice) * 1000) + "";
				}
			}
		});

		etPrice2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Mirrors the first watcher for the lower price: an empty field or "." becomes
				// "0", and a non-zero leaseType multiplies by 1000.
				if (entity == null){
					return;
				}
				entity.inexpensiveHouseRentPrice = s.toString().equals("") || s.toString().equals(".")?"0":s.toString();

				if (0 != leaseType) {
					entity.inexpensiveHouseRentPrice = df.format(Double.valueOf(entity.inexpensiveHouseRentPrice) * 1000) + "";
				}
			}
		});
	}

	private void initOnClick() {
		// All of these share onClick, which dispatches on the view id.
		imgbtSwitchAutoAnswer.setOnClickListener(this);
		tvOfTheDate.setOnClickListener(this);
		tvLengthOfLease.setOnClickListener(this);
		tvPayNode.setOnClickListener(this);
		btCash.setOnClickListener(this);
		btLoans.setOnClickListener(this);
		btConfirm.setOnClickListener(this);
		tvQuestion1.setOnClickListener(this);
		tvQuestion2.setOnClickListener(this);


		// Uses the same exit rule as onBackPressed: leave at once when the switch is off, or when
		// a loaded entry (not isNewCreate) matches the snapshot in all six compared fields;
		// otherwise ask. A new entry always asks while the switch is on.
		titleBar.setCommonTitleBarOnClickListener(new CommonTitleBar.CommonTitleBarOnClickListener() {
			@Override
			public void onLeftClick() {
				// 在开启的状态下才需要弹框提示
				if (1 == entity.isOpen){
					if (!entity.isNewCreate
							&& entity.beginRentDate.equals(intEtity.beginRentDate)
							&& entity.rentTime.equals(intEtity.rentTime)
							&& entity.payNode.equals(intEtity.payNode)
							&& entity.houseRentPrice.equals(intEtity.houseRentPrice)
							&& entity.inexpensiveHouseRentPrice.equals(intEtity.inexpensiveHouseRentPrice)
							&& entity.payType.equals(intEtity.payType)){
						// 数据没变化 => 退出
						finish();
					}else {
						showTipDialog();

					}
				}else {
					finish();
				}

			}

			@Override
			public void onRightClick() {

			}

		});
	}

	private void showTipDialog() {

		// The save button repeats the confirm handler's validation and request; the give-up button
		// finishes without sending anything. Save does not call finish itself.
		DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "",
				getString(R.string.closed_auto_answer),
				getString(R.string.save),
				getString(R.string.give_up), new DialogUtils.DialogOnClickListener() {
					@Override
					public void onClickSure() {
						String id = entity.id + "";
						String token = MySelfInfo.get().getToken();
						String isOpen = entity.isOpen + "";
						String houseId = AutoAnswerActivity2.this.houseId + "";
						String rentTime = null;
						String payNode = null;
						String payType = null;
						String hasExpectApprove = null;

						String beginRentDate = null;


						String houseRentPrice = entity.houseRentPrice;

						String inexpensiveHouseRentPrice = entity.inexpensiveHouseRentPrice;


						// For leaseType 0 only the date, length and pay node are sent and payType
						// stays null; for other types only payType and hasExpectApprove are sent,
						// so the null check below lets an empty payType block only the second
						// case.
						if (leaseType == 0){
							rentTime = entity.rentTime + "";
							payNode = entity.payNode + "";
							beginRentDate = entity.beginRentDate;
							if (beginRentDate.contains(" 00:00:00")) {
								beginRentDate = beginRentDate.replace(" 00:00:00", "");
							}
						}else {
							payType = entity.payType;
							hasExpectApprove = entity.hasExpectApprove;
						}

						if (payType != null && payType.isEmpty()) {
							ToastUtils.showToast(R.string.please_select_payment_method);
							return;
						}
						if (TextUtils.isEmpty(houseRentPrice)) {
							ToastUtils.showToast(R.string.input_price);
							return;
						}
						if (TextUtils.isEmpty(inexpensiveHouseRentPrice)) {
							ToastUtils.showToast(R.string.input_price);
							return;
						}
						// 检查两个价格谁大谁小
						if (Double.valueOf(houseRentPrice) < Double.valueOf(inexpensiveHouseRentPrice)) {
							// Swapping keeps the higher value in houseRentPrice, so entered prices
							// of 3000 and 5000 are sent as 5000 and 3000. Only these local strings
							// swap, and entity keeps its order.
							String temp = houseRentPrice;
							houseRentPrice = inexpensiveHouseRentPrice;
							inexpensiveHouseRentPrice = temp;
						}


						Log.e("GG", "id = " + id);
						Log.e("GG", "isOpen = " + isOpen);
						Log.e("GG", "houseId = " + houseId);
						Log.e("GG", "houseRentPrice = " + houseRentPrice);
						Log.e("GG", "inexpensiveHouseRentPrice = " + inexpensiveHouseRentPrice);
						Log.e("GG", "rentTime = " + rentTime);
						Log.e("GG", "payNode = " + payNode);
						Log.e("GG", "beginRentDate = " + beginRentDate);
						Log.e("GG", "payType = " + payType);
						Log.e("GG", "hasExpectApprove = " + hasExpectApprove);


						// isNewCreate picks the request: true (set by initData and kept when no
						// stored entry came back) adds; false (set in loadDataToView) updates with
						// entity.id.
						if (entity.isNewCreate) {
							presenter.addAutoAnswer(
									token,
									isOpen,
									houseId,
									rentTime,
									houseRentPrice,
									inexpensiveHouseRentPrice,
									payNode,
									beginRentDate,
									payType,
									hasExpectApprove);
						} else {
							presenter.upDataAutoAnswer(
									token,
									id,
									isOpen,
									houseId,
									rentTime,
									houseRentPrice,
									inexpensiveHouseRentPrice,
									payNode,
									beginRentDate,
									payType,
									hasExpectApprove);
						}
					}

					@Override
					public void onClickDismiss() {
						finish();
					}
				});
	}

	/**
	 * Both beans get the same defaults (switch off, today's date, length 1, pay node 12, cash
	 * "0"), so an untouched new form equals its snapshot. The stored-data request is made last,
	 * and its result overwrites these values in loadDataToView. mPresenter is cast to
	 * AutoAnswerPresenter for that call.
	 */
	public void initData() {
		// 当前编辑的数据
		entity = new AutoAnswerEntity.AutoAnswerListBean();
		// 用于保存一份刚进入页面的数据
		intEtity = new AutoAnswerEntity.AutoAnswerListBean();

		entity.isOpen = intEtity.isOpen = 0;
		entity.beginRentDate = intEtity.beginRentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		entity.rentTime = intEtity.rentTime = 1 + "";
		entity.payNode = intEtity.payNode = 12 + "";

		// 默认房租价格
		entity.houseRentPrice = intEtity.houseRentPrice = houseRent;
		// 低价默认为房租价格的一半
		if (houseRent != null){
			// Example: houseRent "5000" gives "2500.00" as the lower price.
			entity.inexpensiveHouseRentPrice = intEtity.inexpensiveHouseRentPrice = "" + df.format(Double.valueOf(houseRent) / 2);
		}else {
			// Without a rent, the lower price keeps whatever the new bean holds, and the snapshot
			// copies it.
			intEtity.inexpensiveHouseRentPrice = entity.inexpensiveHouseRentPrice;
		}

		entity.payType = intEtity.payType = "0";
		entity.isNewCreate =intEtity.isNewCreate = true;
		((AutoAnswerPresenter) mPresenter).getAutoAnswerData(houseId + "");
	}

	private void getIntentData() {
		Uri uri = getIntent().getData();
		// A deep link carries the values as query parameters. Blank or missing ones leave the int
		// fields at 0 and houseRent null, and a non-numeric id or type throws
		// NumberFormatException.
		if (uri != null) {

			//完整的url信息
			String url = uri.toString();

			String houseId = uri.getQueryParameter("houseId");
			if (houseId != null && !houseId.isEmpty()) {
				this.houseId = Integer.valueOf(houseId);
			}

			String leaseType = uri.getQueryParameter("leaseType");
			if (leaseType != null && !leaseType.isEmpty()) {
				this.leaseType = Integer.valueOf(leaseType);
			}

			String houseRent = uri.getQueryParameter("houseRent");
			if (houseRent != null && !houseRent.isEmpty()) {
				this.houseRent = "" + String.valueOf(houseRent);
			}
		} else {
			// Without a data URI the extras are read. A missing id or type becomes -1, and every
			// leaseType test treats -1 like any non-zero, thousands-priced type.
			houseId = getIntent().getIntExtra("houseId",-1);
			leaseType = getIntent().getIntExtra("leaseType",-1);

			// getDoubleExtra returns the -1 default when price was not stored as a double, so the
			// string extra is read instead; a double price of 5000.0 becomes "5000.0".
			if (-1 == getIntent().getDoubleExtra("price",-1)){
				houseRent=getIntent().getStringExtra("price");
			}else {
				houseRent = String.valueOf(getIntent().getDoubleExtra("price", -1));
			}

		}

		titleBar.setTitleStr(R.string.set_auto_as);
	}

	@Override
	protected IPresenter initPresenter() {
		// The presenter kept here is the one that confirm, save and delete call.
		presenter = new AutoAnswerPresenter(this);
		return presenter;
	}

	/**
	 * Redraws every control from entity only, so handlers change entity first and then call this;
	 * it never reads the edit fields back.
	 */
	@Override
	public void refreshViewData() {

		if (0 == entity.isOpen) {
			imgbtSwitchAutoAnswer.setImageResource(R.mipmap.switch_off);
		} else {
			imgbtSwitchAutoAnswer.setImageResource(R.mipmap.switch_on);
		}

		if (entity.beginRentDate != null) {
			tvOfTheDate.setText(entity.beginRentDate.replace(" 00:00:00", ""));
		}
		if (entity.rentTime != null) {
			// A length of "1" takes the singular unit string and any other value the plural; the
			// pay node chooses between the cheque strings the same way.
			if ("1".equals(entity.rentTime)) {
				tvLengthOfLease.setText(entity.rentTime + " " + getString(R.string.rent_unit));
			} else {
				tvLengthOfLease.setText(entity.rentTime + " " + getString(R.string.rent_units));
			}
		}
		if (entity.payNode != null) {
			if ("1".equals(entity.payNode)) {
				tvPayNode.setText(entity.payNode + " " + getString(R.string.cheque));
			} else {
				tvPayNode.setText(entity.payNode + " " + getString(R.string.cheques));
			}
		}

		// payType holds flag characters: "0" marks cash and "1" marks loans, so "01" checks both
		// and "" checks neither.
		if (entity.payType.contains("0")) {
			btCash.setCompoundDrawablesWithIntrinsicBounds(select, null, null, null);
		} else {
			btCash.setCompoundDrawablesWithIntrinsicBounds(noSelect, null, null, null);
		}

		if (entity.payType.contains("1")) {
			btLoans.setCompoundDrawablesWithIntrinsicBounds(select, null, null, null);
		} else {
			btLoans.setCompoundDrawablesWithIntrinsicBounds(noSelect, null, null, null);
		}

		// The price rows and confirm show only while the switch is on; when it is off, both price
		// sections and confirm are hidden.
		if (1 == entity.isOpen) {


			if (leaseType == 0) {
				tvUnit1.setText("AED");
				tvUnit2.setText("AED");
                linAutoAnswer2.setVisibility(View.GONE);
                linAutoAnswer1.setVisibility(View.VISIBLE);

                // setText fires the watcher, which stores the same text back, except that an empty
                // value becomes "0".
                etPrice.setText(entity.houseRentPrice);
                etPrice2.setText(entity.inexpensiveHouseRentPrice);
			} else {
				tvUnit1.setText("K");
				tvUnit2.setText("K");
                linAutoAnswer1.setVisibility(View.GONE);
                linAutoAnswer2.setVisibility(View.VISIBLE);

                // Shown in thousands: 12500 displays as "12.5". setText fires the watcher, which
                // writes the price back as "12500.00". The stored string can then differ from the
                // loaded one, so loadDataToView retakes the snapshot after its refresh.
                etPrice.setText(entity.houseRentPrice == null ? "" : (Double.valueOf(entity.houseRentPrice) / 1000) + "");
                etPrice2.setText(entity.inexpensiveHouseRentPrice == null ? "" : (Double.valueOf(entity.inexpensiveHouseRentPrice) / 1000) + "");
			}

			linPrice.setVisibility(View.VISIBLE);
			btConfirm.setVisibility(View.VISIBLE);

            imgbtSwitchAutoAnswer.setImageResource(R.mipmap.switch_on);

		} else {

		    linAutoAnswer1.setVisibility(View.GONE);
            linAutoAnswer2.setVisibility(View.GONE);

            linPrice.setVisibility(View.GONE);

			btConfirm.setVisibility(View.GONE);

            imgbtSwitchAutoAnswer.setImageResource(R.mipmap.switch_off);

		}


	}

	@Override
	public void loadDataToView(Object o) {
		// Only the first bean of the returned list is used, and an empty list keeps the initData
		// defaults with isNewCreate true. Null strings become "", or "0" for prices, so the equals
		// checks on exit have values to compare.
		AutoAnswerEntity entity = (AutoAnswerEntity) o;
		if (entity.autoAnswerList.size() > 0) {
			AutoAnswerEntity.AutoAnswerListBean bean = entity.autoAnswerList.get(0);

			// 接口请求回来的数据转出去
			intEtity.id = this.entity.id = bean.id;
			intEtity.isOpen = this.entity.isOpen = bean.isOpen;
			// 不为null
			intEtity.beginRentDate = this.entity.beginRentDate = bean.beginRentDate == null ? "" : bean.beginRentDate;
			intEtity.rentTime = this.entity.rentTime = bean.rentTime == null ? "" : bean.rentTime;
			intEtity.payNode = this.entity.payNode = bean.payNode == null ? "" : bean.payNode;
			intEtity.houseRentPrice = this.entity.houseRentPrice = bean.houseRentPrice == null ? "0" : bean.houseRentPrice;
			intEtity.inexpensiveHouseRentPrice = this.entity.inexpensiveHouseRentPrice = bean.inexpensiveHouseRentPrice == null ? "0" : bean.inexpensiveHouseRentPrice;
			intEtity.payType = this.entity.payType = bean.payType == null ? "" : bean.payType;
			intEtity.isNewCreate = this.entity.isNewCreate = false;
		}

		refreshViewData();
		// Only the two prices are taken again; the refresh leaves the other snapshot fields as
		// they were set above.
		intEtity.houseRentPrice = this.entity.houseRentPrice;
		intEtity.inexpensiveHouseRentPrice = this.entity.inexpensiveHouseRentPrice;
	}

	@Override
	public void onClick(View v) {

		// A tap before initData gets a fresh bean instead of a null.
		if (entity == null) {
			entity = new AutoAnswerEntity.AutoAnswerListBean();
		}

		switch (v.getId()) {
			case R.id.imgbt_switch_auto_answer:
				// Turning the switch off deletes the stored entry on the server only when one was
				// loaded; a new entry just flips the flag. Turning it on resets the start date to
				// today.
				if (entity.isOpen == 1) {
					// 关闭时，不是新建的才做删除请求
						if (!entity.isNewCreate) {
							String id = entity.id + "";
							String token = MySelfInfo.get().getToken();
							presenter.delDataAutoAnswer(token, id);
						}
						entity.isOpen = 0;
				} else {
					entity.isOpen = 1;
					// 开启的时候才给日期数据
					entity.beginRentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				}
				refreshViewData();
				break;
			case R.id.tv_of_the_date:
				ChangeDatePopwindow popwindow = new ChangeDatePopwindow(this);
				popwindow.setDate("2017", "6", "20");
				popwindow.showAtLocation(linRoot, Gravity.BOTTOM, 0, 0);


				// The picked day parses to midnight, so today compares as earlier than now, and
				// the match against today's formatted date lets today through. Later days pass;
				// earlier days only show a toast and leave the date unchanged.
				popwindow.setBirthdayListener((year, month, day) -> {
					Date date = new Date();
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
					Date dt2 = null;
					try {
						dt2 = dateFormat.parse(year + "-" + month + "-" + day);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// 当前时间小于选择时间或者当前时间就不提示信息
					if (dt2.compareTo(date) > 0
							|| (year + "-" + month + "-" + day).equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
						entity.beginRentDate = year + "-" + month + "-" + day;
						refreshViewData();
					} else {
						// 选择时间小于当前日期，不予作响
						ToastUtils.showToast(R.string.less_than_date);
					}


				});


				break;
			case R.id.tv_length_of_lease:
				List<String> lengths = new ArrayList<>();
				// Rows 1 to 10 map to position + 1, so tapping the third row stores rentTime "3".
				for (int i = 1; i <= 10; i++) {
					if (i == 1) {
						lengths.add(i + " " + getString(R.string.rent_unit));
					} else {
						lengths.add(i + " " + getString(R.string.rent_units));
					}
				}

				BottomListPop bottomListPop1 = new BottomListPop(this, lengths) {
					@Override
					public void onItemOnClick(int position) {
						entity.rentTime = (position + 1) + "";
						refreshViewData();
					}
				};
				bottomListPop1.showPop(findViewById(R.id.lin_root));

				break;
			case R.id.tv_pay_node:
				String[] payNodes = getResources().getStringArray(R.array.pay_nodes);

				BottomListPop bottomListPop2 = new BottomListPop(this, Arrays.asList(payNodes)) {
					@Override
					public void onItemOnClick(int position) {

						// Rows 0 to 5 store pay nodes 12, 6, 4, 3, 2 and 1; any further row leaves
						// payNode unchanged but still refreshes.
						if (position == 0) {
							entity.payNode = 12 + "";
						} else if (position == 1) {
							entity.payNode = 6 + "";
						} else if (position == 2) {
							entity.payNode = 4 + "";
						} else if (position == 3) {
							entity.payNode = 3 + "";
						} else if (position == 4) {
							entity.payNode = 2 + "";
						} else if (position == 5) {
							entity.payNode = 1 + "";
						}
						refreshViewData();
					}
				};
				bottomListPop2.showPop(linRoot);
				break;
			case R.id.bt_cash:
				// A tap removes or appends the flag: "0" plus a loans tap gives "01", and a cash
				// tap then leaves "1".
				if (entity.payType.contains("0")) {
					entity.payType = entity.payType.replace("0", "");
				} else {
					entity.payType += "0";
				}
				refreshViewData();
				break;
			case R.id.bt_loans:
				if (entity.payType.contains("1")) {
					entity.payType = entity.payType.replace("1", "");
				} else {
					entity.payType += "1";
				}
				refreshViewData();
				break;
			case R.id.tv_question1:

				PopupWindow popupWindow1 = new PopupWindow(this);
				View inflate = layoutInflater.inflate(R.layout.dialog_1, null);
				popupWindow1.setContentView(inflate);
				popupWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				// The popup sits so that 29% of its width lies left of the anchor's right edge,
				// and it is raised by 2/9 of the anchor height. Example: an anchor 300 px wide and
				// a popup 400 px wide give an x offset of 300 - 400*29/100 = 184.
				popupWindow1.setWidth(tvSwitch.getWidth());
				popupWindow1.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
				// 设置点击外围，popWindow消失
				popupWindow1.setOutsideTouchable(true);

				popupWindow1.showAsDropDown(tvQuestion1, (tvQuestion1.getWidth() - popupWindow1.getWidth() * 29 / 100), -tvQuestion1.getHeight() * 2 / 9);
				break;
			case R.id.tv_question2:
				PopupWindow popupWindow2 = new PopupWindow(this);
				View inflate2 = layoutInflater.inflate(R.layout.dialog_2, null);
				popupWindow2.setContentView(inflate2);
				popupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				popupWindow2.setWidth(tvSwitch.getWidth());
				popupWindow2.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
				// 设置点击外围，popWindow消失
				popupWindow2.setOutsideTouchable(true);

				popupWindow2.showAsDropDown(tvQuestion2, (tvQuestion2.getWidth() - popupWindow2.getWidth() * 29 / 100), -tvQuestion2.getHeight() * 2 / 9);
				break;
			case R.id.bt_confirm:
				// These steps match the dialog's save button, so a change to validation or
				// parameters here must also be made there.
				String id = entity.id + "";
				String token = MySelfInfo.get().getToken();
				String isOpen = entity.isOpen + "";
				String houseId = AutoAnswerActivity2.this.houseId + "";
				String rentTime = null;
				String payNode = null;
				String payType = null;
				String hasExpectApprove = null;

				String beginRentDate = null;


				String houseRentPrice = entity.houseRentPrice;

				String inexpensiveHouseRentPrice = entity.inexpensiveHouseRentPrice;


				if (leaseType == 0){
					rentTime = entity.rentTime + "";
					payNode = entity.payNode + "";
					beginRentDate = entity.beginRentDate;
					if (beginRentDate.contains(" 00:00:00")) {
						beginRentDate = beginRentDate.replace(" 00:00:00", "");
					}
				}else {
					payType = entity.payType;
					hasExpectApprove = entity.hasExpectApprove;
				}

				if (payType != null && payType.isEmpty()) {
					ToastUtils.showToast(R.string.please_select_payment_method);
					return;
				}
				// TextUtils.isEmpty catches null and "", so a "0" left by a watcher still passes.
				if (TextUtils.isEmpty(houseRentPrice)) {
					ToastUtils.showToast(R.string.input_price);
					return;
				}
				if (TextUtils.isEmpty(inexpensiveHouseRentPrice)) {
					ToastUtils.showToast(R.string.input_price);
					return;
				}
				// 检查两个价格谁大谁小
				if (Double.valueOf(houseRentPrice) < Double.valueOf(inexpensiveHouseRentPrice)) {
					String temp = houseRentPrice;
					houseRentPrice = inexpensiveHouseRentPrice;
					inexpensiveHouseRentPrice = temp;
				}



				Log.e("GG", "id = " + id);
				Log.e("GG", "isOpen = " + isOpen);
				Log.e("GG", "houseId = " + houseId);
				Log.e("GG", "houseRentPrice = " + houseRentPrice);
				Log.e("GG", "inexpensiveHouseRentPrice = " + inexpensiveHouseRentPrice);
				Log.e("GG", "rentTime = " + rentTime);
				Log.e("GG", "payNode = " + payNode);
				Log.e("GG", "beginRentDate = " + beginRentDate);
				Log.e("GG", "payType = " + payType);
				Log.e("GG", "hasExpectApprove = " + hasExpectApprove);


				if (entity.isNewCreate) {
					presenter.addAutoAnswer(
							token,
							isOpen,
							houseId,
							rentTime,
							houseRentPrice,
							inexpensiveHouseRentPrice,
							payNode,
							beginRentDate,
							payType,
							hasExpectApprove);
				} else {
					presenter.upDataAutoAnswer(
							token,
							id,
							isOpen,
							houseId,
							rentTime,
							houseRentPrice,
							inexpensiveHouseRentPrice,
							payNode,
							beginRentDate,
							payType,
							hasExpectApprove);
				}

				break;
			default:
				break;
		}
	}

	/**
	 * 系统返回键监听事件
	 */
	@Override
	public void onBackPressed() {
		// 在开启的状态下才需要弹框提示
		if (1 == entity.isOpen){
			// This is the same exit rule as the title bar's left button. It reads entity and
			// intEtity, which initData creates during onCreate.
			if (!entity.isNewCreate
					&& entity.beginRentDate.equals(intEtity.beginRentDate)
					&& entity.rentTime.equals(intEtity.rentTime)
					&& entity.payNode.equals(intEtity.payNode)
					&& entity.houseRentPrice.equals(intEtity.houseRentPrice)
					&& entity.inexpensiveHouseRentPrice.equals(intEtity.inexpensiveHouseRentPrice)
					&& entity.payType.equals(intEtity.payType)){
				// 数据没变化 => 退出
				finish();
			}else {
				showTipDialog();
			}
		}else {
			finish();
		}
	}

}
