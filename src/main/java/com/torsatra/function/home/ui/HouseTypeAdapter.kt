/*
 * Binds each HouseTypeBean to a row of the given layout through BaseQuickAdapter's convert
 * callback, showing its image resource and its label text.
 */
package com.torsatra.function.home.ui

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torsatra.R
import com.torsatra.function.home.model.HouseTypeBean

/**
 * A null layoutResId fails at the !! before the base adapter is built.
 */
class HouseTypeAdapter(@LayoutRes layoutResId: Int?, data: List<HouseTypeBean>?) : BaseQuickAdapter<HouseTypeBean, BaseViewHolder>(layoutResId!!, data) {
    init {
        openLoadAnimation(1)
    }

    override fun convert(helper: BaseViewHolder, item: HouseTypeBean?) {
        val houseTypeIv = helper.getView<ImageView>(R.id.house_type_iv)
        val houseTypeTv = helper.getView<TextView>(R.id.house_type_tv)
        // A null item leaves the icon and the label as they were.
        item?.let {
            houseTypeIv.setImageResource(item.houseTypeImg)
            houseTypeTv.text = item.houseTypeTxt
        }
    }
}
