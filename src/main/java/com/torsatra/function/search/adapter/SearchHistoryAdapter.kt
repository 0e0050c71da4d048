/*
 * Lists saved search history words. Tapping a row logs an analytics click and hands that row's tag
 * and word back to SearchActivity3 as a SearchKeywordEntity under the "search" extra. It then
 * finishes that activity, so the caller receives the pick in its result callback.
 */
package com.torsatra.function.search.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torsatra.MainActivity
import com.torsatra.R
import com.torsatra.function.search.model.HistroyEntity
import com.torsatra.function.search.ui.SearchActivity3
import com.torsatra.function.tenant.model.SearchKeywordEntity
import com.torsatra.until.FirebaseAnalyticsUtils
import com.torsatra.view.ViewHolder

class SearchHistoryAdapter(val data: List<HistroyEntity>, val mContext: Context) :
    RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //实例化展示的view
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_search_history, parent, false)
        //实例化viewholder
        return ViewHolder.createViewHolder(parent.context, v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setText(R.id.tv_item_search_history_item, data[position].word)
        holder.setOnClickListener(R.id.rel_itme, object : View.OnClickListener {
            override fun onClick(v: View?) {
                FirebaseAnalyticsUtils.logEvent(
                    mContext,
                    FirebaseAnalyticsUtils.Event.SEARCH_RENT_HISTORY_CLICKS
                )
                // mContext must be the SearchActivity3 instance, since the result is set on it and
                // it is finished through this cast.
                val activity = mContext as SearchActivity3
                val actual = data.get(position).word
                val intent = Intent()
                intent.putExtra(
                    "search", SearchKeywordEntity(data.get(position).tag, actual)
                )
                // The result code is MainActivity.SEARCH_ACTIVIT rather than RESULT_OK, so the
                // caller has to match on that code to read the "search" extra.
                activity.setResult(MainActivity.SEARCH_ACTIVIT, intent)
                //关闭
                activity.finish()
            }
        })
    }

}
