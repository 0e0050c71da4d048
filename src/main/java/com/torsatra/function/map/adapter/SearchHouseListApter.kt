/*
 * Shows search results in a fixed row layout, with an address title, a price in AED, a rounded
 * main image, a sub-image count, room counts, area and a house-type label. The type label is
 * looked up in the shared UserConstant dictionary in the current language. Whether the bedroom
 * count shows depends on the item's housing type code. Row taps go to one optional listener, which
 * gets the position.
 */
package com.torsatra.function.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torsatra.R
import com.torsatra.constant.UserConstant
import com.torsatra.function.search.model.SearchEntity
import com.welvono.until.ImageLoaderUtil

class SearchHouseListApter(val data: List<SearchEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, which works because RecyclerView
     * creates a holder before it binds one.
     */
    private lateinit var mContext: Context
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_house_small_img2, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates is a RecyclerViewHolder, so the cast holds.
        val holder = viewHolder as RecyclerViewHolder
        val entity = data[position]


        holder.tvTitle.text = "${entity.subCommunity},${entity.community},${entity.city}"
        // With leaseType 0 and formatPrice "50,000", this gives "AED 50,000 " followed by the year
        // string. Any other leaseType gives "AED 50,000 " with only a trailing space.
        holder.tvPrice.text = "AED " + entity.formatPrice + if (entity.leaseType == 0) " " + mContext.getString(R.string.year) else " "
        ImageLoaderUtil.loadRoundedCorners(mContext,entity.houseMainImg,holder.img)
        // A null list hides the count but keeps its space. A non-null list shows its size, so an
        // empty list shows "0".
        if (entity.houseSubImg == null) {
            holder.tvImageNum.visibility = View.INVISIBLE
        } else {
            holder.tvImageNum.visibility = View.VISIBLE
            holder.tvImageNum.text = "" + entity.houseSubImg.size
        }
        // The collection icon is never shown in this list.
        holder.imgCollection.visibility = View.GONE

        // A bedroomNum of 100 shows the studio text in place of a number.
        if (entity.bedroomNum == 100) {
            holder.tvBedroomNum.text = mContext.getString(R.string.studio)
        } else {
            holder.tvBedroomNum.text = entity.bedroomNum.toString()
        }
        holder.tvBathroomNum.text = "" + entity.bathroomNum
        holder.tvAreaNumber.text = "${entity.houseAcreage} SqFt"

        // Scans every dictionary item and matches its id, as a string, against the item's code, so
        // the last match wins. A curLanguageCode of "0" picks itemValue and any other code picks
        // itemValueEn. With no dictionary or no match, the label stays empty.
        var typeString = ""
        if (UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            for (bean in UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if (entity.housingTypeDictcode == bean.id.toString()) {
                    if ("0" == UserConstant.curLanguageCode) {
                        typeString = bean.itemValue
                    } else {
                        typeString = bean.itemValueEn
                    }
                }
            }
        }
        holder.tvRoomType.text = typeString
        // The bedroom count shows only for these eleven codes and is removed from the layout for
        // every other code.
        if (entity.housingTypeDictcode == "20060" || entity.housingTypeDictcode == "20065"
            || entity.housingTypeDictcode == "20070" || entity.housingTypeDictcode == "20071"
            || entity.housingTypeDictcode == "20072" || entity.housingTypeDictcode == "20073"
            || entity.housingTypeDictcode == "20053" || entity.housingTypeDictcode == "20054"
            || entity.housingTypeDictcode == "20055" || entity.housingTypeDictcode == "20056"
            || entity.housingTypeDictcode == "20057"
        ) {
            holder.tvBedroomNum.visibility = View.VISIBLE
        } else {
            holder.tvBedroomNum.visibility = View.GONE
        }
        // The click reports the position captured when the row was bound. The listener is checked
        // when the tap happens, so no listener means nothing happens.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(position)
            }
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding reuses the references.
     */
    private inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView
        var tvPrice: TextView
        var tvImageNum: TextView
        var tvRoomType: TextView
        var imgCollection: ImageView
        var tvAreaNumber: TextView
        var tvBedroomNum: TextView
        var tvBathroomNum: TextView
        var img: ImageView

        init {
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvPrice = itemView.findViewById(R.id.tv_price)
            tvImageNum = itemView.findViewById(R.id.tv_img_num)
            tvBedroomNum = itemView.findViewById(R.id.tv_bedroom_num)
            tvBathroomNum = itemView.findViewById(R.id.tv_batnrooms_num)
            tvAreaNumber = itemView.findViewById(R.id.tv_area_number)
            tvRoomType = itemView.findViewById(R.id.tv_room_type)
            imgCollection = itemView.findViewById(R.id.img_collection)
            img = itemView.findViewById(R.id.img)
        }

    }


    /**
     * Replaces any earlier listener; rows bound before this call still reach the new one, because
     * it is read at click time.
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.onItemClickListener = itemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
