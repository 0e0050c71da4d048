package com.torsatra.constant;

import com.torsatra.entity.OrderStatus;
import com.torsatra.function.login.presenter.model.UserInfEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Session-wide values held in memory.
 */
public class UserConstant {

    /** Signed-in member, null for a guest. */
    public static UserInfEntity userInfEntity;

    /** "0" Chinese, "1" English. */
    public static String curLanguageCode = "1";

    /** House dictionaries (types, configs, states) loaded at start. */
    public static HouseDisposalEntity houseDisposalEntity;

    /** Chat user name of the signed-in member. */
    public static String MY_HUNXIN_NAME;

    /** Order statuses by status code; null until fetched. */
    private static Map<Integer, OrderStatus> orderStatuses;

    public static boolean isZhLanguage() {
        return "0".equals(curLanguageCode);
    }

    public static Map<Integer, OrderStatus> getOrderStatuses() {
        return orderStatuses;
    }

    public static void setOrderStatuses(List<OrderStatus> list) {
        if (list == null) {
            orderStatuses = null;
            return;
        }
        Map<Integer, OrderStatus> map = new HashMap<>();
        for (OrderStatus status : list) {
            map.put(status.getStatus(), status);
        }
        orderStatuses = map;
    }
}
