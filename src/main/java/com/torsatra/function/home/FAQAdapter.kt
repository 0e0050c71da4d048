/*
 * Binds FAQ articles to expandable rows, numbering each question from its adapter position and
 * showing or hiding the answer from the article's isExpand flag. The click listener flips that
 * flag on the item object and redraws the list. Expansion state therefore lives in the data, not
 * in the views, and survives row recycling.
 */
package com.torsatra.function.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torsatra.R
import com.torsatra.function.home.model.HomePageInfEntity

class FAQAdapter(data: List<HomePageInfEntity.HsAppIndexQuestion.Articles>?) :
    BaseQuickAdapter<HomePageInfEntity.HsAppIndexQuestion.Articles,
            BaseViewHolder>(R.layout.layout_faq_item, data) {
    init {
        openLoadAnimation(BaseQuickAdapter.ALPHAIN)
    }

    override fun convert(helper: BaseViewHolder,
                         item:HomePageInfEntity.HsAppIndexQuestion.Articles) {
        // Adapter positions are zero-based, so the first row shows question 1.
        helper.setText(R.id.question_head_tv,  mContext.getString(R.string.question_head,
            helper.adapterPosition + 1))
        helper.setText(R.id.tv_qu, item.articleName)
        helper.setText(R.id.tv_as, item.articleDesc)
        if (item.isExpand) {
            helper.getView<TextView>(R.id.tv_as).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.img_show)
                .setImageResource(R.mipmap.shang)
        } else {
            helper.getView<TextView>(R.id.tv_as).visibility = View.GONE
            helper.getView<ImageView>(R.id.img_show)
                .setImageResource(R.mipmap.xia)
        }
        // Tapping the question toggles the answer
        helper.getView<TextView>(R.id.tv_qu).setOnClickListener {
            item.isExpand = !item.isExpand
            // Rebinding every row reruns convert, which applies the new answer visibility and
            // arrow icon.
            notifyDataSetChanged()
        }
    }
}
