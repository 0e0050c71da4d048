/*
 * Binds recommended rental listings to rows whose layout the caller supplies, filling in the
 * title, price, image, room counts, area and a housing-type label. The label is looked up in the
 * dictionary held by UserConstant, taking the localized or English value by the current language
 * code. The bedroom count is shown only for a fixed set of housing-type codes. setNewData caps the
 * list before the base adapter stores it.
 */
package com.torsatra.function.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torsatra.R
import com.torsatra.constant.UserConstant
import com.torsatra.function.home.model.HomePageInfEntity
import com.welvono.until.ImageLoaderUtil

/**
 * layoutResId is nullable but forced non-null here, so callers must pass a layout, and that layout
 * must contain every view ID read in convert.
 */
class RecommendAdapter(@LayoutRes layoutResId: Int?, data: List<HomePageInfEntity.RecommendHousesBean.RentBean>?) :
    BaseQuickAdapter<HomePageInfEntity.RecommendHousesBean.RentBean, BaseViewHolder>(layoutResId!!, data) {

    init {
        openLoadAnimation(BaseQuickAdapter.ALPHAIN)
    }

    override fun convert(helper: BaseViewHolder, item: HomePageInfEntity.RecommendHousesBean.RentBean) {
        val tvImgNum = helper.getView<TextView>(R.id.tv_img_num)
        val tvImgCollection = helper.getView<ImageView>(R.id.img_collection)
        val tvBedNum = helper.getView<TextView>(R.id.tv_bedroom_num)
        helper.setText(R.id.tv_title, item.subCommunity+","+item.community+","+item.city)

        // A leaseType of 0 appends the localized year suffix after the price. Any other value
        // leaves only a trailing space.
        val s = if (item.leaseType == 0) {
            " " + helper.itemView.context.getString(R.string.year)
        } else {
            " "
        }
        helper.setText(R.id.tv_price, "AED " + item.formatPrice + s)
        ImageLoaderUtil.loadRoundedCorners(helper.itemView.context, item.houseMainImg, helper.getView(R.id.img))
        // The image count and collection icon are hidden for every row of this list.
        tvImgNum.visibility = View.GONE
        tvImgCollection.visibility = View.GONE

        // A bedroom count of 100 is shown as the studio label instead of a number.
        if (item.bedroomNum == 100) {
            tvBedNum.text = helper.itemView.context.getString(R.string.studio)
        } else {
            tvBedNum.text = item.bedroomNum.toString()
        }
        helper.setText(R.id.tv_batnrooms_num, item.bathroomNum.toString())
        helper.setText(R.id.tv_area_number, item.houseAcreage + " SqFt")
        // Look up the localized housing type name
        var type = ""
        val houseDisposalEntity = UserConstant.houseDisposalEntity
        if (houseDisposalEntity?.SYS_HOUSING_TYPE_DICTCODE != null) {
            val allType = houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items
            for (bean in allType) {
                // Dictionary ids are compared as strings. The loop does not stop at a match, so
                // the last matching entry wins, and no match leaves the label empty.
                if (item.housingTypeDictcode == bean.id.toString()) {
                    type = if ("0" == UserConstant.curLanguageCode) {
                        bean.itemValue
                    } else {
                        bean.itemValueEn
                    }
                }
            }
        }
        helper.setText(R.id.tv_room_type, type)
        if (item.housingTypeDictcode == "20060" || item.housingTypeDictcode == "20065"
            ||item.housingTypeDictcode == "20070"||item.housingTypeDictcode == "20071"
            ||item.housingTypeDictcode == "20072"||item.housingTypeDictcode == "20073" ||
            item.housingTypeDictcode == "20053"||item.housingTypeDictcode == "20054"||item.housingTypeDictcode == "20055"
            ||item.housingTypeDictcode == "20056"||item.housingTypeDictcode == "20057") {
            tvBedNum.visibility = View.VISIBLE
        } else {
            tvBedNum.visibility = View.GONE
        }
    }

    // Shows at most five entries
    override fun setNewData(data: MutableList<HomePageInfEntity.RecommendHousesBean.RentBean>?) {
        super.setNewData(if (data!!.size > 5) data!!.subList(0, 5) else data)
    }
}
