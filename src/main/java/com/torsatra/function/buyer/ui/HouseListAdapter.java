/*
 * Binds a list of SearchEntity search results to ListView rows in one of three layouts: a large
 * row with a swipeable image pager (type 0), a small row with one image (type 1), and an advert
 * banner (type 2). getItemViewType picks the layout for each item. getView then either inflates a
 * fresh layout and caches its child views in a holder kept as the view's tag, or reads that holder
 * back from a recycled view, and finally fills the holder from the entity. Rows without an advert
 * use adapterItemType, and setAdapterItemType only stores the value without redrawing any row.
 */
package com.torsatra.function.buyer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.HouseImgViewPageView;
import com.welvono.http.RetrofitHelper;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.imagelistview.ImageListView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HouseListAdapter extends BaseAdapter implements View.OnClickListener, ImageListView.ViewOnClickListen{
	private Context context;
	/**
	 * Held by reference, so getCount and getView always read the caller's current list contents.
	 */
	private List<SearchEntity> buyerHouseInfEntities;
	/**
	 * Layout for non-advert rows: 0 is the big image pager and 1, the default, is the small image.
	 */
	private int adapterItemType = 1;
	
	public HouseListAdapter(Context context, List<SearchEntity> buyerHouseInfEntities) {
		this.context = context;
		this.buyerHouseInfEntities = buyerHouseInfEntities;

	}
	
	public void setAdapterItemType(int type) {
		this.adapterItemType = type;
	}
	
	public int getAdapterItemType() {
		return adapterItemType;
	}

	
	@Override
	public int getCount() {
		return buyerHouseInfEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return buyerHouseInfEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	// Items carrying an advert URL are shown as banners; all others use the configured item type.
	@Override
	public int getItemViewType(int position) {
		if (buyerHouseInfEntities.get(position).advertUrl != null) {
			return 2;
		}
		return adapterItemType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		// The entity is read by position on every call, so recycled rows are rebound to whatever
		// item now sits at that position.
		final SearchEntity entity = buyerHouseInfEntities.get(position);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = convertView;
		SmallImgHolder smallImgHolder = null;
		BigImgHolder bigImgHolder = null;
		BannerHolder bannerHolder = null;
		// A null convertView means no recycled row is available, so the layout is inflated once
		// and its views are looked up into a holder that later binds reuse.
		if (view == null) {
			switch (viewType) {
			case 0:
				bigImgHolder = new BigImgHolder();
				view = inflater.inflate(R.layout.item_house_big_img, parent, false);
				bigImgHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
				bigImgHolder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
				bigImgHolder.tvType = (TextView) view.findViewById(R.id.tv_type);
				bigImgHolder.tvPosition = (TextView) view.findViewById(R.id.tv_position);
				bigImgHolder.tvTodaySee = (TextView) view.findViewById(R.id.tv_today_see);
				bigImgHolder.bannerView = (HouseImgViewPageView) view.findViewById(R.id.bannerView);
				bigImgHolder.bannerView.setViewPagerPosition(position);
				bigImgHolder.imgs = new ArrayList<String>();
				// The pager's tag holds the position at inflation time and is not updated when
				// this row is later recycled.
				bigImgHolder.bannerView.setTag(position);
				view.setTag(bigImgHolder);
				break;
			case 1:
				smallImgHolder = new SmallImgHolder();
				view = inflater.inflate(R.layout.item_house_small_img, parent, false);
				smallImgHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
				smallImgHolder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
				smallImgHolder.tvType = (TextView) view.findViewById(R.id.tv_type);
				smallImgHolder.tvPosition = (TextView) view.findViewById(R.id.tv_position);
				smallImgHolder.imgHouse = (ImageView) view.findViewById(R.id.img_house);
				smallImgHolder.tvTodaySee = (TextView) view.findViewById(R.id.tv_today_see);
				view.setTag(smallImgHolder);
				break;

			case 2:
				bannerHolder = new BannerHolder();
				view = inflater.inflate(R.layout.item_banner, parent, false);
				bannerHolder.imgBanner = (ImageView) view.findViewById(R.id.img_banner);
				view.setTag(bannerHolder);
				break;
			default:
				break;
			}
		} else {
			switch (viewType) {
			case 0:
				bigImgHolder = (BigImgHolder) view.getTag();
				// On reuse the holder comes back from the tag, and the pager is given position 0,
				// whereas a fresh row was given its list position.
				bigImgHolder.bannerView.setViewPagerPosition(0);
				break;
			case 1:
				smallImgHolder = (SmallImgHolder) view.getTag();
				break;
			case 2:
				bannerHolder = (BannerHolder) view.getTag();
				break;

			default:
				break;
			}
		}
		// Runs for both fresh and recycled rows, so each field is set on every call; this is why
		// the visibility of tvTodaySee is set in both branches.
		switch (viewType) {
		case 0:
			bigImgHolder.tvTitle.setText(entity.houseName);
			// The big row puts a space before the units and the small row does not: a formatPrice
			// of "1,200" shows "1,200 AED" here and "1,200AED" below.
			bigImgHolder.tvPrice.setText(entity.formatPrice +" AED");
			bigImgHolder.tvType.setText(entity.houseAcreage + " SqFt");
			bigImgHolder.tvPosition.setText(entity.community);
			// Only the exact string "0" shows the label; any other value hides it, and because
			// equals is called on the literal, a null todayToSee hides it without throwing.
			if("0".equals(entity.todayToSee)){
				bigImgHolder.tvTodaySee.setVisibility(View.VISIBLE);
			}else {
				bigImgHolder.tvTodaySee.setVisibility(View.GONE);
			}
			bigImgHolder.bannerView.setData(entity.houseSubImg, position);
			break;
		case 1:
			// houseMainImg is appended to the base image URL, while the banner row below uses
			// advertUrl as a complete address.
			ImageLoaderUtil.setImageWithCache(RetrofitHelper.getBaseImgUrl()+entity.houseMainImg, smallImgHolder.imgHouse);
			smallImgHolder.tvTitle.setText(entity.houseName);
			smallImgHolder.tvPrice.setText(entity.formatPrice +"AED");
			smallImgHolder.tvType.setText(entity.houseAcreage + "SqFt");
			smallImgHolder.tvPosition.setText(entity.community);
			if("0".equals(entity.todayToSee)){
				smallImgHolder.tvTodaySee.setVisibility(View.VISIBLE);
			}else {
				smallImgHolder.tvTodaySee.setVisibility(View.GONE);
			}
			break;
		case 2:
			ImageLoaderUtil.setImageWithCache(entity.advertUrl, bannerHolder.imgBanner);
			break;
		default:
			break;
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		// Expects the clicked view's tag to be an Integer; any other tag type throws
		// ClassCastException on the cast.
		ToastUtils.showToast("第"+(Integer)v.getTag()+"个");
	}

	class SmallImgHolder extends BaseHolder{
		ImageView imgHouse;
	}

	class BigImgHolder extends BaseHolder{
		HouseImgViewPageView bannerView;
	}

	class BannerHolder{
		ImageView imgBanner;
	}

	class BaseHolder{
		TextView tvTitle, tvPrice, tvPosition, tvType, tvUrgentRent, tvTodaySee;
		List<String> imgs;
	}

	@Override
	public void viewOnClick(int p) {
		// Callback from ImageListView that shows the index of the tapped image as a toast.
		ToastUtils.showToast(p);
	}

}
