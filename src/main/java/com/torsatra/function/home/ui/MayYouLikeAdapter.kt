/*
 * Binds recommended-house items to rows of the given layout, showing the image, the location with
 * room counts, the yearly rent and a favourite icon. A tap on the icon goes to one optional
 * listener with the row position and the requested new state. The adapter never changes isFavorite
 * itself, so the icon only changes when the row is bound again.
 */
package com.torsatra.function.home.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torsatra.R
import com.torsatra.function.home.model.HomeData
import com.torsatra.until.FormatUtils
import com.welvono.until.ImageLoaderUtil

class MayYouLikeAdapter(@LayoutRes layoutResId: Int?, data: List<HomeData.RecommendHousesItem>?) : BaseQuickAdapter<HomeData.RecommendHousesItem, BaseViewHolder>(layoutResId!!, data) {
    init {
        openLoadAnimation(1)
    }

    override fun convert(helper: BaseViewHolder, item: HomeData.RecommendHousesItem?) {
        val houseMainIv = helper.getView<ImageView>(R.id.house_main_iv)
        val collectIv = helper.getView<ImageView>(R.id.collect_iv)
        val buildNameAreaTv = helper.getView<TextView>(R.id.build_name_area_tv)
        val rentPriceTv = helper.getView<TextView>(R.id.rent_price_tv)
        val bedCountTv = helper.getView<TextView>(R.id.bed_count_tv)
        val bathtubCountTv = helper.getView<TextView>(R.id.bathtub_count_tv)

        item?.let {
            val context = helper.itemView.context
            ImageLoaderUtil.loadRoundedCorners(context,item.houseMainImg,houseMainIv)
            // A bedroomNum of 100 marks a studio, here and in the bed count below; for example,
            // 100 with 2 bathrooms gives "<subCommunity>,Studio,2 Bathroom", while 3 gives
            // "<subCommunity>,3 Bedroom,2 Bathroom".
            if (item.bedroomNum == 100) {//studio
                buildNameAreaTv.text = "${item.subCommunity},Studio,${item.bathroomNum} Bathroom"
            } else {
                buildNameAreaTv.text =
                    "${item.subCommunity},${item.bedroomNum} Bedroom,${item.bathroomNum} Bathroom"
            }
            // Only the value 1 shows the collected icon; any other value shows the uncollected
            // one.
            if (item.isFavorite == 1) {//已收藏
                collectIv.setImageResource(R.mipmap.shoucang)
            } else {
                collectIv.setImageResource(R.mipmap.bushoucang)
            }

            // The listener is read when the tap happens, so one set after binding still gets the
            // tap. The flag sent is the inverse of the state at bind time, e.g. isFavorite 1 sends
            // false. layoutPosition gives the row's current position.
            collectIv.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    //位置+是否收藏
                    onClickCollectListener?.onClickCollect(helper.layoutPosition,item.isFavorite != 1)
                }
            })
            // The rent is formatted by FormatUtils.fmtMicrometer and then placed into the
            // aed_per_year string resource.
            rentPriceTv.text = context.getString(R.string.aed_per_year, FormatUtils.fmtMicrometer(item.houseRent))
            val bedText: String = if(item.bedroomNum == 100){
                context.getString(R.string.studio)
            }else{
                item.bedroomNum.toString()
            }
            bedCountTv.text = bedText
            bathtubCountTv.text = item.bathroomNum.toString()
        }
    }

    /**
     * Stays null until setOnClickCollectListener is called; until then, taps on the icon do
     * nothing.
     */
    private var onClickCollectListener: OnClickCollectListener? = null

    fun setOnClickCollectListener(onClickCollectListener: OnClickCollectListener) {
        this.onClickCollectListener = onClickCollectListener
    }

    //点击收藏回调接口
    interface OnClickCollectListener{
        //第一个参数 点击的位置  第二个参数 是否收藏
        fun onClickCollect(position:Int,checked:Boolean)
    }
}
