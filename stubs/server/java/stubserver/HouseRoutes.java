// Part of the replacement backend (see StubServer): house details and pictures, favourites, keyword and map
// search, browsing history, comparison, price changes and saved searches (subscriptions).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.StubServer.FAILED;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.page;

class HouseRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        // A house as its detail screen shows it; opening it counts as a view and goes into the member's history.
        server.route("houses/getHouseDetail", request -> {
            JsonObject house = store.house(request.getInt("id", 0));
            if (house == null) {
                return fail(FAILED, "This house no longer exists");
            }
            JsonObject member = request.member();
            house.addProperty("browseCount", num(house, "browseCount") + 1);
            if (member != null) {
                List<Integer> seen = store.browsed.computeIfAbsent(member.get("id").getAsInt(), id -> new ArrayList<>());
                seen.remove(Integer.valueOf(house.get("id").getAsInt()));
                seen.add(house.get("id").getAsInt());
            }
            JsonObject houses = store.houseFor(member, house);
            houses.addProperty("isFavorite", store.isFavorite(member, house) ? "1" : "0");
            houses.addProperty("isOwner", member != null && member.get("id").getAsInt() == house.get("ownerId").getAsInt() ? "1" : "0");
            JsonObject recommend = obj("rent", similar(store, house, 0), "sell", similar(store, house, 1));
            JsonObject faq = new JsonObject();
            for (String name : new String[]{"hs_app_index_buyer_rent_question_cn", "hs_app_index_buyer_rent_question_en",
                    "hs_app_index_buyer_buy_question_cn", "hs_app_index_buyer_buy_question_en"}) {
                faq.add(name, store.seed.getAsJsonObject("questions").get(name));
            }
            return obj("houses", houses, "houseSubImg", houses.get("houseSubImg"), "recommendHouses", recommend,
                    "articleData", new JsonArray(), "faq", faq);
        });
        server.route("houses/getHousesImg", request -> {
            JsonObject house = store.house(request.getInt("houseId", 0));
            if (house == null) {
                return fail(FAILED, "This house no longer exists");
            }
            JsonObject images = obj("id", house.get("id").getAsInt(), "houseId", house.get("id").getAsInt());
            JsonArray pictures = store.houseFor(null, house).getAsJsonArray("houseSubImg");
            for (int i = 0; i < pictures.size() && i < 30; i++) {
                images.add("houseImg" + (i + 1), pictures.get(i));
            }
            List<JsonObject> list = new ArrayList<>();
            list.add(images);
            return list;
        });

        server.route("member/addMemberFavorite", request -> {
            JsonObject member = request.member();
            JsonObject house = store.house(request.getInt("favoriteId", 0));
            if (member == null) {
                return fail(FAILED, "Please log in to keep favourites");
            }
            if (house == null) {
                return fail(FAILED, "This house no longer exists");
            }
            int memberId = member.get("id").getAsInt(), houseId = house.get("id").getAsInt();
            boolean add = "1".equals(request.get("isFavorite"));
            java.util.Set<Integer> favorites = store.favorites.computeIfAbsent(memberId, id -> new java.util.LinkedHashSet<>());
            if (add ? favorites.add(houseId) : favorites.remove(houseId)) {
                house.addProperty("collectCount", Math.max(0, num(house, "collectCount") + (add ? 1 : -1)));
            }
            return obj("favoriteId", houseId, "memberId", memberId, "isFavorite", add ? 1 : 0);
        });
        // Favourites: JSON body {houseType, pageIndex, pageSize}, the member from the token header.
        server.route("member/favoriteList", request -> {
            StubServer.Reply reply = page(favorites(store, request, request.get("houseType", null)), request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
            JsonObject paged = StubServer.gsonTree(reply.pageInfo).getAsJsonObject();
            paged.add("list", StubServer.gsonTree(reply.dataSet));
            return paged;
        });
        server.route("member/getMemberFavorite", request -> page(favorites(store, request, request.get("favoriteType", null)),
                request.getInt("pageIndex", 1), request.getInt("pageSize", 10)));
        server.route("member/getMemberBrowseHistory", request -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject member = request.member();
            if (member != null) {
                for (Integer id : store.browsed.getOrDefault(member.get("id").getAsInt(), new ArrayList<>())) {
                    JsonObject house = store.house(id);
                    if (house != null && sameType(house, request.get("houseType", null))) {
                        rows.add(0, row(store, member, house));
                    }
                }
            }
            return page(rows, request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
        });
        server.route("houses/getHousingCompare", request -> {
            List<JsonObject> both = new ArrayList<>();
            for (String field : new String[]{"houseId1", "houseId2"}) {
                JsonObject house = store.house(request.getInt(field, 0));
                if (house == null) {
                    return fail(FAILED, "This house no longer exists");
                }
                both.add(store.houseFor(request.member(), house));
            }
            return both;
        });
        // Houses that can be viewed today, with today's viewing times.
        server.route("houses/getTodayLookHouseList", request -> {
            String today = new java.text.SimpleDateFormat("EEE", java.util.Locale.ENGLISH).format(new java.util.Date());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : store.houses) {
                if (listed(house) && house.get("todayToSee").getAsInt() == 1 && sameType(house, request.get("leaseType", null))
                        && (request.get("city", "").isEmpty() || request.get("city").equalsIgnoreCase(str(house, "city")))) {
                    JsonObject row = row(store, request.member(), house);
                    JsonArray times = new JsonArray();
                    for (String time : ListingRoutes.weekTimes(house).getOrDefault(today.equals("Thu") ? "Thur" : today, new ArrayList<>())) {
                        times.add(time);
                    }
                    row.add("startApartmentTimeList", times);
                    rows.add(row);
                }
            }
            return page(rows, request.getInt("pageIndex", 1), 10);
        });
        // Favourite houses whose price changed since they were listed.
        server.route("member/getChangePriceHouse", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : favorites(store, request, request.get("houseType", null))) {
                JsonObject house = store.house(row.get("houseId").getAsInt());
                if (house.has("publishPrice") && num(house, "publishPrice") != num(house, "houseRent")) {
                    int difference = num(house, "houseRent") - num(house, "publishPrice");
                    row.addProperty("upFlag", difference > 0 ? "up" : "down");
                    row.addProperty("differPrice", Store.money(Math.abs(difference)));
                    row.addProperty("publishPrice", Store.money(num(house, "publishPrice")));
                    row.addProperty("houseType", house.get("leaseType").getAsInt());
                    rows.add(row);
                }
            }
            return page(rows, request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
        });

        // Suggestions as the user types: communities (1), buildings/sub-communities (2), addresses (3), references (4).
        server.route("house/search/keyword/suggest", request -> {
            String keyword = request.get("keyword", "").trim().toLowerCase();
            Map<String, JsonObject> found = new LinkedHashMap<>();
            String[][] kinds = {{"1", "community"}, {"2", "subCommunity"}, {"2", "buildingName"}, {"3", "address"}, {"4", "houseCode"}};
            for (String[] kind : kinds) {
                for (JsonObject house : store.houses) {
                    String text = str(house, kind[1]);
                    if (!keyword.isEmpty() && listed(house) && sameType(house, request.get("leaseType", null)) && text.toLowerCase().contains(keyword)) {
                        JsonObject hit = found.computeIfAbsent(kind[0] + "|" + text, key -> obj("clazz", kind[0], "address", kind[0].equals("4") ? "" : text,
                                "houseCode", kind[0].equals("4") ? text : "", "houseName", str(house, "houseName"), "houseId", house.get("id").getAsInt(),
                                "latitude", Double.parseDouble(str(house, "latitude")), "longitude", Double.parseDouble(str(house, "longitude")), "count", "0"));
                        hit.addProperty("count", String.valueOf(num(hit, "count") + 1));
                    }
                }
            }
            return page(new ArrayList<>(found.values()), request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
        });
        server.route("house/searchInMap/getLngLat", request -> {
            String keyword = request.get("keyword", "").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject area : areas(store, request, null)) {
                if ((str(area, "community") + " " + str(area, "subCommunity") + " " + str(area, "address")).toLowerCase().contains(keyword)) {
                    found.add(area);
                }
            }
            return page(found, request.getInt("pageIndex", 1), 10);
        });
        server.route("house/searchInMap/quartList", request -> areas(store, request, request));
        server.route("houses/getRenterOrBuyersHousing", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : store.houses) {
                if (listed(house) && sameType(house, request.get("leaseType", null))) {
                    JsonObject row = store.houseFor(request.member(), house);
                    row.addProperty("todayToSee", str(house, "todayToSee"));
                    rows.add(row);
                }
            }
            rows.sort(Routes.order("updateTime", ""));
            return page(rows, request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
        });
        // The older home page: banner, questions, houses for rent and for sale, today's viewings.
        server.route("index/load", request -> {
            JsonArray todayToSee = new JsonArray();
            for (JsonObject house : store.houses) {
                if (listed(house) && house.get("todayToSee").getAsInt() == 1) {
                    JsonObject row = store.houseFor(request.member(), house);
                    row.addProperty("houseType", house.get("leaseType").getAsInt());
                    todayToSee.add(row);
                }
            }
            JsonObject questions = store.seed.getAsJsonObject("questions");
            return obj("hs_app_index_banner_booth", Routes.booth(store, "banner"), "hs_app_index_sandy_finance", Routes.booth(store, "finance"),
                    "hs_app_index_question_booth_cn", questions.get("hs_app_index_buyer_rent_question_cn"),
                    "hs_app_index_question_booth_en", questions.get("hs_app_index_buyer_rent_question_en"),
                    "recommendHouses", obj("rent", similar(store, null, 0), "sell", similar(store, null, 1)),
                    "todayToSee", todayToSee, "developer", new JsonArray());
        });
        server.route("houses/addHousingComplain", request -> {
            if (store.house(request.getInt("houseId", 0)) == null) {
                return fail(FAILED, "This house no longer exists");
            }
            complaint(store, request, "houseId", "complainReason", "complainExplain", "complainProofPic1", "complainProofPic2", "complainProofPic3");
            return "";
        });
        server.route("member/complainSalesman", request -> {
            complaint(store, request, "houseId", "salesmanId", "complainReason", "complainExplain");
            return "";
        });
        // Left over from another project in the app (evaluation and history screens nothing opens): no data.
        server.route("login/doctorIndex", request -> request.get("bannerId") != null ? new JsonObject() : new JsonArray());

        // Saved searches: the filters, and up to three houses that match them.
        server.route("member/addHousingSubscribe", request -> {
            JsonObject member = request.member();
            if (member == null) {
                return fail(FAILED, "please log in");
            }
            JsonObject subscription = obj("id", store.nextId(), "memberId", member.get("id").getAsInt(), "createTime", Store.now());
            store.subscriptions.add(subscription);
            setFilters(subscription, request);
            return "";
        });
        server.route("member/updateMemberHousesSubscribe", request -> {
            JsonObject subscription = subscription(store, request, request.getInt("id", 0));
            if (subscription == null) {
                return fail(FAILED, "This subscription no longer exists");
            }
            setFilters(subscription, request);
            return "";
        });
        server.route("member/deleteMemberHousesSubscribe", request -> {
            JsonObject subscription = subscription(store, request, request.getInt("id", 0));
            return subscription != null && store.subscriptions.remove(subscription) ? "" : fail(FAILED, "This subscription no longer exists");
        });
        server.route("member/getMemberHousingSubscribe", request -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject member = request.member();
            for (JsonObject subscription : store.subscriptions) {
                if (member != null && subscription.get("memberId").getAsInt() == member.get("id").getAsInt()
                        && sameType(subscription, request.get("houseType", null))) {
                    JsonObject row = obj("idInfo", obj("id", subscription.get("id").getAsLong(), "memberId", str(subscription, "memberId"),
                            "createTime", str(subscription, "createTime"), "pageIndex", 1, "pageSize", 3), "houseType", num(subscription, "leaseType"),
                            "leaseType", num(subscription, "leaseType"));
                    for (String field : new String[]{"minPrice", "maxPrice", "minBedroom", "maxBedroom", "minBathroom", "maxBathroom", "minHouseArea", "maxHouseArea"}) {
                        row.addProperty(field, str(subscription, field).isEmpty() ? -1 : num(subscription, field));
                    }
                    for (String field : new String[]{"city", "address", "latitude", "longitude", "payNode", "housingTypeDictcode", "bedrooms", "bathrooms", "parkingSpace"}) {
                        row.addProperty(field, str(subscription, field));
                    }
                    JsonArray houses = new JsonArray();
                    for (JsonObject house : matching(store, subscription, member)) {
                        if (houses.size() < 3) {
                            houses.add(house);
                        }
                    }
                    row.add("houseData", houses);
                    rows.add(row);
                }
            }
            return page(rows, request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
        });
        server.route("member/getMemberHousingSubscribeMore", request -> {
            JsonObject subscription = subscription(store, request, request.getInt("subscribeId", 0));
            return subscription == null ? fail(FAILED, "This subscription no longer exists")
                    : page(matching(store, subscription, request.member()), request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
        });
    }

    static boolean listed(JsonObject house) {
        return house.get("isCheck").getAsInt() == 1 && house.get("houseStatus").getAsInt() == 1;
    }

    static boolean sameType(JsonObject record, String leaseType) {
        return leaseType == null || leaseType.isEmpty() || leaseType.equals("-1") || leaseType.equals(str(record, "leaseType"));
    }

    /** A house as the Me tab's lists show it (HousingContrastEntity). */
    static JsonObject row(Store store, JsonObject member, JsonObject house) {
        JsonObject row = store.houseFor(member, house);
        row.add("houseImageList", row.get("houseSubImg"));
        row.remove("houseSubImg");
        row.addProperty("viewNum", num(house, "browseCount"));
        String viewing = "";
        for (JsonObject appointment : store.appointments) {
            if (member != null && appointment.get("houseId").getAsInt() == house.get("id").getAsInt()
                    && appointment.get("visitorId").getAsInt() == member.get("id").getAsInt() && appointment.get("isFinish").getAsInt() == 0) {
                viewing = str(appointment, "startApartmentTime");
            }
        }
        row.addProperty("viewing", viewing);
        row.addProperty("houseType", house.get("leaseType").getAsInt());
        return row;
    }

    static List<JsonObject> favorites(Store store, StubServer.Request request, String leaseType) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject member = request.member();
        if (member != null) {
            for (Integer id : store.favorites.getOrDefault(member.get("id").getAsInt(), new HashSet<>())) {
                JsonObject house = store.house(id);
                if (house != null && sameType(house, leaseType)) {
                    rows.add(0, row(store, member, house));
                }
            }
        }
        return rows;
    }

    /** Other listed houses of a lease type, those in the same community first (at most 4). */
    static JsonArray similar(Store store, JsonObject house, int leaseType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject other : store.houses) {
            if (other != house && listed(other) && other.get("leaseType").getAsInt() == leaseType) {
                found.add(store.houseFor(null, other));
            }
        }
        if (house != null) {
            found.sort((a, b) -> Boolean.compare(!str(a, "community").equals(str(house, "community")), !str(b, "community").equals(str(house, "community"))));
        }
        JsonArray list = new JsonArray();
        found.stream().limit(4).forEach(list::add);
        return list;
    }

    /** Listed houses grouped by community and sub-community, with their counts (filtered like search/house when asked). */
    static List<JsonObject> areas(Store store, StubServer.Request request, StubServer.Request filters) {
        Map<String, JsonObject> areas = new LinkedHashMap<>();
        for (JsonObject house : store.houses) {
            if (listed(house) && sameType(house, request.get("leaseType", null)) && (filters == null || Routes.matches(house, filters))) {
                JsonObject area = areas.computeIfAbsent(str(house, "community") + "|" + str(house, "subCommunity"), key -> obj("community", str(house, "community"),
                        "subCommunity", str(house, "subCommunity"), "address", str(house, "subCommunity") + ", " + str(house, "community"),
                        "latitude", Double.parseDouble(str(house, "latitude")), "longitude", Double.parseDouble(str(house, "longitude")), "count", 0));
                area.addProperty("count", num(area, "count") + 1);
            }
        }
        return new ArrayList<>(areas.values());
    }

    static void complaint(Store store, StubServer.Request request, String... fields) {
        JsonObject member = request.member();
        JsonObject complaint = obj("id", store.nextId(), "memberId", member == null ? 0 : member.get("id").getAsInt(), "createTime", Store.now());
        for (String field : fields) {
            complaint.addProperty(field, request.get(field, ""));
        }
        store.complaints.add(complaint);
        System.out.println("[mail] to support: complaint " + complaint);
    }

    static JsonObject subscription(Store store, StubServer.Request request, int id) {
        JsonObject member = request.member();
        for (JsonObject subscription : store.subscriptions) {
            if (member != null && subscription.get("id").getAsInt() == id && subscription.get("memberId").getAsInt() == member.get("id").getAsInt()) {
                return subscription;
            }
        }
        return null;
    }

    static void setFilters(JsonObject subscription, StubServer.Request request) {
        for (Map.Entry<String, String> field : request.fields.entrySet()) {
            if (!field.getKey().equals("token") && !field.getKey().equals("id") && field.getValue() != null) {
                subscription.addProperty(field.getKey().equals("houseType") ? "leaseType" : field.getKey(), field.getValue());
            }
        }
    }

    /** Listed houses that fit a subscription's filters, through search/house's own filter. */
    static List<JsonObject> matching(Store store, JsonObject subscription, JsonObject member) {
        Map<String, String> fields = new HashMap<>();
        String[][] names = {{"minPrice", "minPrice"}, {"maxPrice", "maxPrice"}, {"minHouseArea", "minArea"}, {"maxHouseArea", "maxArea"},
                {"minBedroom", "greaterThanBedroom"}, {"minBathroom", "greaterThanBathrooms"}, {"city", "city"}, {"leaseType", "leaseType"},
                {"housingTypeDictcode", "housingTypeDictcodes"}, {"latitude", "latitude"}, {"longitude", "longitude"}};
        for (String[] name : names) {
            String value = str(subscription, name[0]);
            if (!value.isEmpty() && !value.equals("-1")) {
                fields.put(name[1], value);
            }
        }
        if (fields.containsKey("latitude") && fields.containsKey("longitude")) {
            fields.put("searchDistance", "5");
        }
        StubServer.Request filters = new StubServer.Request("", fields, new byte[0], store);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : store.houses) {
            if (Routes.matches(house, filters)) {
                found.add(store.houseFor(member, house));
            }
        }
        Collections.sort(found, Routes.order("updateTime", ""));
        return found;
    }
}
