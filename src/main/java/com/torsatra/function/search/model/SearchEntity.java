/*
 * Models one house returned by the search endpoints, used as a single-type item in multi-item
 * adapters.
 */
package com.torsatra.function.search.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torsatra.until.FormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchEntity implements MultiItemEntity {

    public String houseAcreage;
    public String parkingSpaceNum;
    public String community;
    public String subCommunity;
    public int bedroomNum;
    public int bathroomNum;
    public String preferential;
    public int id;
    public String roomName;
    public String houseMainImg;
    public String houseRent;
    public String latitude;
    public String longitude;
    public String houseName;
    public String houseNameMap;
    public String property;
    public String formatPrice;

    public int houseId;
    public String city;
    public String housingTypeDictcode;
    public String advertUrl;
    public String address;
    public int todayToSee;
    public int payNode;
    public int collectCount;
    public int leaseType;
    public int isFavorite = 0; //收藏
    public List<String> houseSubImg;

    public String houseCode;

    /**
     * Strips null and empty entries from houseSubImg itself, then returns at most three images.
     * For example, a,null,"",b,c,d becomes a,b,c,d, and the result is a live subList view of
     * a,b,c. Three or fewer images are copied into a new list, and a null houseSubImg gives an
     * empty list.
     */
    public List<String> getHouseSubImg() {
        List<String> houseSubImgTemp = new ArrayList<>();
        if(houseSubImg!=null){
            houseSubImg.removeAll(Collections.singleton(null));
            houseSubImg.removeAll(Collections.singleton(""));
            if(houseSubImg.size()>3){
                houseSubImgTemp = houseSubImg.subList(0,3);
            }else{
                houseSubImgTemp.addAll(houseSubImg);
            }

        }
        return houseSubImgTemp;

    }
    public String getFormatHouseAcreage(){
        return FormatUtils.INSTANCE.fmtMicrometer(houseAcreage);
    }
    /**
     * Every instance reports type 0, so all entries use the same item layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
