/*
 * Shows search suggestions grouped under category headers, with the query highlighted in each row.
 * A tap stores the row in a newest-first JSON history in SharedPreferences under "searchHistory",
 * capped at 20 entries. It then returns the same keyword to SearchActivity3 and closes it. Headers
 * appear only where clazz changes, so data is expected to keep items of one clazz next to each
 * other.
 */
package com.torsatra.function.search.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torsatra.MainActivity
import com.torsatra.R
import com.torsatra.function.search.model.HistroyEntity
import com.torsatra.function.search.model.SearchEntity3
import com.torsatra.function.search.ui.SearchActivity3
import com.torsatra.function.tenant.model.SearchKeywordEntity
import com.torsatra.sp.SharedPreferencesHelper
import com.torsatra.view.ViewHolder

class SearchResultListAdapter(val data: List<SearchEntity3>, val mContext: Context) :
    RecyclerView.Adapter<ViewHolder>() {


    /**
     * Query text wrapped in a green font tag wherever it occurs in a row's shown field; matching
     * is case-sensitive because replace is called with ignoreCase false.
     */
    var searchWord = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //实例化展示的view
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
        //实例化viewholder
        return ViewHolder.createViewHolder(parent.context, v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = data[position]
        var textView = holder.getView(R.id.tv_item_Area) as TextView
        holder.setOnClickListener(R.id.lin_root, object : View.OnClickListener {
            override fun onClick(v: View?) {
                val activity = mContext as SearchActivity3
                //将保存类型转成HistroyEntity模式
                var intent: Intent
                val preference = HistroyEntity()
                //找到HouseCode，地址，搜索类别,查询内容分两来两种,
                if (entity.clazz == "4") {
                    preference.word = entity.houseCode
                } else {
                    preference.word = entity.address
                }
                preference.tag = entity.clazz
                //拿出搜索缓存，放到列表中方便读取搜索保存记录
                val gson = Gson()
                val array = java.util.ArrayList<HistroyEntity>()
                val str = SharedPreferencesHelper.getString(
                    mContext,
                    "searchHistory"
                )
                // With nothing stored yet, the history starts as a one-element list holding this
                // tap.
                if (str.isNullOrEmpty()) {
                    array.add(0, preference)
                    SharedPreferencesHelper.putString(
                        mContext,
                        "searchHistory", gson.toJson(array)
                    )
                } else {
                    //判断缓存是否达到上限
                    val fromJson =
                        gson.fromJson<ArrayList<HistroyEntity>>(
                            str,
                            object : TypeToken<java.util.ArrayList<HistroyEntity?>?>() {}.type
                        )
                    if (fromJson != null) {
                        // At 20 stored entries the last and oldest is dropped before the new one
                        // is prepended. Example: 20 entries become 19, then 20 again after the
                        // add, or 18 then 19 if the word was also already present.
                        if (fromJson.size >= 20) {
                            //如果达到上限，移除集合中的最后一个
                            fromJson.removeAt(fromJson.size - 1)
                        }
                    }
                    //判断是否有重复
                    for (item in fromJson) {
                        if (item.word == preference.word) {
                            fromJson.remove(item)
                            break
                        }
                    }
                    //将本次的搜索和最近的统计
                    fromJson.add(0, preference)
                    SharedPreferencesHelper.putString(
                        mContext,
                        "searchHistory", gson.toJson(fromJson)
                    )
                }

                //将数据返回到搜索页面上，在到进入列表
                intent = Intent()
                // Uses the same "search" extra and result code as history rows, so the caller
                // handles both kinds of tap alike.
                intent.putExtra(
                    "search", SearchKeywordEntity(entity.clazz, preference.word)
                )
                activity.setResult(MainActivity.SEARCH_ACTIVIT, intent)
                //关闭
                activity.finish()
            }
        })
        // The title is shown on row 0 and wherever clazz differs from the row above. Example:
        // clazz 1, 1, 2 shows titles on rows 0 and 2 and hides the title on row 1.
        if (position == 0 //第一个元素
        ) {
            holder.setVisible(R.id.tv_title, true)
        } else if (entity.clazz == data[position - 1].clazz) {
            holder.setVisible(R.id.tv_title, false)
        } else {
            holder.setVisible(R.id.tv_title, true)
        }
        var address = ""
        // Categories "1" to "3" highlight within the address and "4" within the house code,
        // matching the field a tap saves.
        when (entity.clazz) {
            "1" -> {
                holder.setText(R.id.tv_title, "" + mContext.getString(R.string.area_1))
                address = entity.address.replace(
                    searchWord,
                    "<font color=\"#02A45C\">$searchWord</font>",
                    false
                )
            }
            "2" -> {
                holder.setText(R.id.tv_title,""+mContext.getString(R.string.building))
                /**
                 * 查询的字符高亮
                 */
                address = entity.address.replace(
                    searchWord,
                    "<font color=\"#02A45C\">$searchWord</font>",
                    false
                )
            }
            "3" -> {
                holder.setText(R.id.tv_title, ""+mContext.getString(R.string.address_3))
                address = entity.address.replace(
                    searchWord,
                    "<font color=\"#02A45C\">$searchWord</font>",
                    false
                )
            }
            "4" -> {
                holder.setText(R.id.tv_title, "" + mContext.getString(R.string.property_reference))
                address = entity.houseCode.replace(
                    searchWord,
                    "<font color=\"#02A45C\">$searchWord</font>",
                    false
                )
            }
        }
        // Html.fromHtml turns the font tags into colored text. The rest of the address or code is
        // parsed as HTML as well.
        textView.text = Html.fromHtml(address)
    }

}
