/*
 * Reads entries from the house dictionaries held in UserConstant.houseDisposalEntity. When the
 * dictionaries, a dictionary or its item list is missing, each getter returns a new empty list, so
 * callers can iterate without null checks.
 */
package com.torsatra.until;

import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the house dictionaries loaded at start (UserConstant.houseDisposalEntity); empty while
 * they are not loaded.
 */
public class GetDictionariesHelp {

    public static List<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean> getHousingType() {
        HouseDisposalEntity entity = UserConstant.houseDisposalEntity;
        // When the dictionary is present, the list returned is the dictionary's own items list,
        // not a copy.
        return entity == null ? new ArrayList<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>() : items(entity.SYS_HOUSING_TYPE_DICTCODE);
    }

    public static List<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean> getHouseConfig() {
        HouseDisposalEntity entity = UserConstant.houseDisposalEntity;
        return entity == null ? new ArrayList<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>() : items(entity.SYS_HOUSE_CONFIG_DICTCODE);
    }

    /**
     * Name of the housing type with this id in the current language, "" when unknown.
     */
    public static String getHousingType(int id) {
        // The scan stops at the first matching id. For example, with no entry whose id is 3,
        // getHousingType(3) returns "".
        for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : getHousingType()) {
            if (bean.id == id) {
                // The Chinese text is chosen when isZhLanguage() is true; in every other case the
                // English text is used.
                return UserConstant.isZhLanguage() ? bean.itemValue : bean.itemValueEn;
            }
        }
        return "";
    }

    private static List<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean> items(HouseDisposalEntity.HouseConfig config) {
        // Both a missing dictionary and a dictionary without items lead to a new empty list.
        return config == null || config.items == null ? new ArrayList<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean>() : config.items;
    }
}
