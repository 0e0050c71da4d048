// Part of the replacement backend (see StubServer): the paths under /exterior/ and how each answer is computed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.FAILED;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.page;

class Routes {

    static void register(StubServer server) {
        Store store = server.store;

        // The device registers: a new visitor id, and the version of the web pages.
        server.route("app/start", request -> {
            JsonObject start = new JsonObject();
            start.addProperty("id", ++store.lastVisitorId);
            start.addProperty("num", 0);
            start.addProperty("client", request.getInt("client", 0));
            start.addProperty("fcmToken", request.get("fcmToken", ""));
            start.addProperty("h5Version", store.seed.get("h5Version").getAsString());
            return start;
        });
        server.route("support/cities", request -> store.seed.get("cities"));
        server.route("houses/getHouseDictcode", request -> store.seed.get("dictionary"));

        server.route("member/info/get", request -> {
            JsonObject member = request.member();
            return member == null ? fail(FAILED, "please log in") : Store.publicMember(member);
        });

        // Unread messages of the member behind the token, or of the visitor.
        server.route("msg/getAppAllMsgUnReadCount", request -> {
            Map<String, Integer> unread = unreadByType(store, reader(request));
            Map<String, Integer> counts = new HashMap<>();
            counts.put("noticeMsgCount", unread.get("A"));
            counts.put("applicationCount", unread.get("B"));
            counts.put("bargainCount", unread.get("C"));
            counts.put("sysCount", unread.get("D"));
            counts.put("unreadNum", 0);
            OwnerRoutes.addOwnerCounts(store, request.member(), counts);
            return counts;
        });
        // The inbox: a row for each kind of message the reader has, with its newest message and unread count.
        server.route("msg/getAppMsgList", request -> {
            String reader = reader(request);
            Map<String, Integer> unread = unreadByType(store, reader);
            JsonArray typeList = new JsonArray();
            for (JsonElement kind : store.seed.getAsJsonArray("messageTypes")) {
                JsonObject row = kind.getAsJsonObject().deepCopy();
                String type = row.get("msg_type").getAsString();
                JsonObject newest = null;
                for (JsonObject message : messagesOf(store, reader)) {
                    if (type.equals(message.get("msg_type").getAsString())) {
                        newest = message;
                    }
                }
                if (newest == null) {
                    continue; // a kind of message the reader has none of is not listed
                }
                JsonObject data = newest.deepCopy();
                data.addProperty("msg_type", type);
                data.addProperty("unreadNum", unread.get(type));
                row.add("data", data);
                typeList.add(row);
            }
            JsonObject list = new JsonObject();
            list.add("typeList", typeList);
            return list;
        });

        // Home: the recommended houses for rent and the banner's adverts.
        server.route("index/rent/load", request -> {
            JsonArray recommended = new JsonArray();
            for (JsonObject house : store.houses) {
                if (house.get("leaseType").getAsInt() == 0 && house.get("recommend").getAsBoolean()) {
                    recommended.add(store.houseFor(request.member(), house));
                }
            }
            JsonObject home = new JsonObject();
            home.add("recommendHouses", recommended);
            home.add("hs_app_index_banner_booth", booth(store, "banner"));
            home.add("hs_app_index_sandy_finance", booth(store, "finance"));
            return home;
        });
        server.route("index/ad/click", request -> {
            store.adClicks.merge(request.getInt("id", 0), 1, Integer::sum);
            return "";
        });

        server.route("search/house", request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject house : store.houses) {
                if (matches(house, request)) {
                    found.add(store.houseFor(request.member(), house));
                }
            }
            found.sort(order(request.get("orderBy", "updateTime"), request.get("orderDirection", "")));
            if ("distance".equals(request.get("orderBy")) && request.get("latitude", null) != null && request.get("longitude", null) != null) {
                found.sort(java.util.Comparator.comparingDouble(house -> distanceKm(house, request))); // "near me": nearest first
            }
            return page(found, request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
        });

        // Booked tab: the member's viewings as visitor, and those on the houses it owns.
        server.route("member/getReservationOrSeenHouse", request -> page(appointments(store, request, false),
                request.getInt("pageIndex", 1), request.getInt("pageSize", 10)));
        server.route("member/ownerReservationList", request -> page(appointments(store, request, true),
                request.getInt("pageIndex", 1), request.getInt("pageSize", 10)));
    }

    /** Who reads the inbox: "m<memberId>" for a member, "v<visitorId>" for a visitor. */
    static String reader(StubServer.Request request) {
        JsonObject member = request.member();
        return member != null ? "m" + member.get("id").getAsInt() : "v" + request.get("visitorId", "0");
    }

    /** The messages a reader gets: those to everyone and those to it. */
    static List<JsonObject> messagesOf(Store store, String reader) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : store.messages) {
            String to = message.get("to").getAsString();
            boolean removed = message.has("removedBy") && message.getAsJsonArray("removedBy").toString().contains("\"" + reader + "\"");
            if ((to.equals("all") || to.equals(reader)) && !removed) {
                messages.add(message);
            }
        }
        return messages;
    }

    static Map<String, Integer> unreadByType(Store store, String reader) {
        Map<String, Integer> unread = new HashMap<>();
        for (String type : Arrays.asList("A", "B", "C", "D")) {
            unread.put(type, 0);
        }
        for (JsonObject message : messagesOf(store, reader)) {
            if (!message.getAsJsonArray("readBy").toString().contains("\"" + reader + "\"")) {
                unread.merge(message.get("msg_type").getAsString(), 1, Integer::sum);
            }
        }
        return unread;
    }

    static JsonObject booth(Store store, String name) {
        JsonObject booth = store.seed.getAsJsonObject("booths").getAsJsonObject(name).deepCopy();
        for (JsonElement advert : booth.getAsJsonArray("advertList")) {
            JsonObject ad = advert.getAsJsonObject();
            ad.addProperty("adImgUrl", store.picture(ad.get("adImgUrl").getAsString()));
        }
        return booth;
    }

    /** Every filter the request holds, together. */
    static boolean matches(JsonObject house, StubServer.Request request) {
        if (house.get("isCheck").getAsInt() != 1 || house.get("houseStatus").getAsInt() != 1) {
            return false; // under review, taken down, let or sold: not listed
        }
        String[] same = {"city", "community", "subCommunity", "buildingName", "leaseType", "housingTypeDictcode", "houseCode"};
        for (String field : same) {
            String wanted = request.get(field, null);
            // A building picked among the suggestions comes back as subCommunity (so does the web page's searchBuilding).
            boolean building = field.equals("subCommunity") && wanted != null && wanted.equalsIgnoreCase(house.get("buildingName").getAsString());
            if (wanted != null && !building && !wanted.equalsIgnoreCase(house.get(field).getAsString())) {
                return false;
            }
        }
        if (!within(number(house, "houseRent"), request.get("minPrice"), request.get("maxPrice"))
                || !within(number(house, "houseAcreage"), request.get("minArea"), request.get("maxArea"))
                || !within(number(house, "bedroomNum") == 100 ? 0 : number(house, "bedroomNum"), request.get("greaterThanBedroom"), null) // 100: studio
                || !within(number(house, "bathroomNum"), request.get("greaterThanBathrooms"), null)) {
            return false;
        }
        if ("1".equals(request.get("isToday")) && house.get("todayToSee").getAsInt() != 1) {
            return false;
        }
        String communities = request.get("communitys", null);
        if (communities != null && !Arrays.asList(communities.split(",")).contains(house.get("community").getAsString())) {
            return false;
        }
        String types = request.get("housingTypeDictcodes", null);
        if (types != null && !Arrays.asList(types.split(",")).contains(house.get("housingTypeDictcode").getAsString())) {
            return false;
        }
        String keyword = request.get("keyword", null);
        if (keyword != null && !(house.get("houseName").getAsString() + " " + house.get("address").getAsString()
                + " " + house.get("community").getAsString()).toLowerCase().contains(keyword.toLowerCase())) {
            return false;
        }
        int distance = request.getInt("searchDistance", -1);
        if (distance > 0 && request.get("latitude", null) != null && request.get("longitude", null) != null
                && distanceKm(house, request) > distance) {
            return false;
        }
        return true;
    }

    static boolean within(double value, String min, String max) {
        try {
            return (min == null || min.isEmpty() || value >= Double.parseDouble(min))
                    && (max == null || max.isEmpty() || value <= Double.parseDouble(max));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    static double number(JsonObject house, String field) {
        return Double.parseDouble(house.get(field).getAsString().replace(",", ""));
    }

    static double distanceKm(JsonObject house, StubServer.Request request) {
        double lat1 = Math.toRadians(number(house, "latitude")), lat2 = Math.toRadians(Double.parseDouble(request.get("latitude")));
        double dLat = lat2 - lat1, dLon = Math.toRadians(Double.parseDouble(request.get("longitude")) - number(house, "longitude"));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** updateTime and fraction (recommended) newest/highest first unless asked otherwise; the others as asked. */
    static Comparator<JsonObject> order(String orderBy, String direction) {
        String field = Arrays.asList("updateTime", "fraction", "houseRent", "houseAcreage").contains(orderBy) ? orderBy : "updateTime";
        Comparator<JsonObject> ascending = Comparator.comparingDouble(house -> field.equals("updateTime")
                ? house.get("updateTime").getAsLong() : number(house, field));
        boolean descending = direction.isEmpty() ? field.equals("updateTime") || field.equals("fraction") : direction.equalsIgnoreCase("desc");
        return descending ? ascending.reversed() : ascending;
    }

    static List<JsonObject> appointments(Store store, StubServer.Request request, boolean asOwner) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject member = request.member();
        if (member == null) {
            return found;
        }
        int memberId = member.get("id").getAsInt();
        ChatRoutes.expire(store);
        String isFinish = request.get("isFinish", null);
        for (JsonObject appointment : store.appointments) {
            if (isFinish != null && !Arrays.asList(isFinish.split(",")).contains(appointment.get("isFinish").getAsString())) {
                continue;
            }
            JsonObject house = store.house(appointment.get("houseId").getAsInt());
            boolean mine = asOwner ? house.get("ownerId").getAsInt() == memberId
                    : appointment.get("visitorId").getAsInt() == memberId || ChatRoutes.joined(appointment, memberId);
            String houseType = request.get("houseType", null);
            if (mine && (houseType == null || houseType.equals(house.get("leaseType").getAsString()))) {
                JsonObject row = store.houseFor(member, house);
                for (Map.Entry<String, JsonElement> entry : appointment.entrySet()) {
                    row.add(entry.getKey(), entry.getValue());
                }
                row.addProperty("houseType", house.get("leaseType").getAsInt());
                row.addProperty("isOwner", asOwner ? "0" : "1");
                row.addProperty("memberId", appointment.get("visitorId").getAsInt());
                row.addProperty("ownerId", house.get("ownerId").getAsInt());
                row.add("lastMsg", Store.obj("startApartmentTime", Store.str(appointment, "startApartmentTime"), "operateStatus",
                        appointment.has("operateStatus") ? appointment.get("operateStatus").getAsInt() : 0,
                        "groupId", Store.str(appointment, "groupId"), "createTime", Store.str(appointment, "createTime")));
                found.add(0, row);
            }
        }
        return found;
    }
}
