/*
 * Binds house entities to developer-sale list rows: convert fills each row with the developer
 * name, the most specific location available, a compact price range and a rounded-corner image.
 * setNewData trims incoming lists before the base adapter stores them. calc turns each rent bound
 * into the short text that convert both compares and displays.
 */
package com.torsatra.function.home

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torsatra.R
import com.torsatra.entity.HouseEntity
import com.welvono.until.ImageLoaderUtil
import java.math.BigDecimal

class DevSaleAdapter(data: MutableList<HouseEntity>?) :
    BaseQuickAdapter<HouseEntity, BaseViewHolder>(R.layout.layout_dev_sale_item, data) {
    init { openLoadAnimation(BaseQuickAdapter.ALPHAIN) }
    override fun convert(helper: BaseViewHolder, item: HouseEntity) {
        // Location falls back from sub-community to community to city. TextUtils.isEmpty treats
        // null and empty alike, so the address can still end up empty.
        var mAddressName: String? = item.subCommunity
        if (TextUtils.isEmpty(mAddressName)) {
            mAddressName = item.community
        }
        if (TextUtils.isEmpty(mAddressName)) {
            mAddressName = item.city
        }
        helper.setText(R.id.tv_hosueName, item.developers)
            .setText(R.id.tv_address, mAddressName)
        val minPrice = calc(item.minHouseRent)
        val maxPrice = calc(item.maxHouseRent)
        // This compares the formatted strings, not the amounts, so 1,200,000 and 1,900,000 both
        // become "1M" and show as one price.
        if (minPrice == maxPrice) {
            helper.setText(R.id.tv_price, minPrice.toString())
        } else {
            helper.setText(R.id.tv_price, "$minPrice - $maxPrice")
        }
        ImageLoaderUtil.loadRoundedCorners(helper.itemView.context, item.projectMainImg, helper.getView<ImageView>(R.id.iv_houseImg))
    }
    // Shows at most ten entries
    override fun setNewData(data: MutableList<HouseEntity>?) {
        if (data!!.size > 10) {
            super.setNewData(data!!.subList(0, 10))
        } else {
            super.setNewData(data)
        }
    }
    // Formats an amount truncated to millions (M), thousands (K) or plain AED
    private fun calc(b: BigDecimal?): String {
        return if (b == null)  BigDecimal(0).setScale(0, BigDecimal.ROUND_DOWN)
            .toPlainString() + "AED"
        else if (b.compareTo(BigDecimal(1000000)) >= 0) {
            b.divide(BigDecimal(1000000)).setScale(0, BigDecimal.ROUND_DOWN)
            .toPlainString() + "M"
        } else if (b.compareTo(BigDecimal(1000)) >= 0) {
            b.divide(BigDecimal(1000)).setScale(0, BigDecimal.ROUND_DOWN)
            .toPlainString() + "K"

        } else{
        b
            .setScale(0, BigDecimal.ROUND_DOWN)
            .toPlainString() + "AED"}
    }
}
