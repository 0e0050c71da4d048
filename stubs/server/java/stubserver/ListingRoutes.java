// Part of the replacement backend (see StubServer): uploads, an owner listing a house (application, review
// progress), the owner's houses, price, viewing times and automatic answers to offers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.StubServer.FAILED;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.page;

/**
 * Registers request handlers on the given StubServer by path, all reading and changing the one
 * shared Store: uploaded bytes go into its files map, and a listing application adds a house built
 * field by field from the first stored house as a template, plus an application record whose log
 * starts at progress code "1". The price, withdrawal, viewing-time and automatic-answer handlers
 * first pass through own(), which yields the house only when its ownerId equals the id of the
 * member behind the request, and otherwise answer with a failure. A price change sends a message
 * to each member whose favourites set holds the house id. Viewing times are kept on the house as
 * one "Day t1,t2;Day ..." string, which weekTimes splits into an ordered map of days that have at
 * least one time. Automatic answers are rules in the store's autoReplies list, found per house by
 * autoReply.
 */
class ListingRoutes {

    static final String[] WEEK = {"Mon", "Tue", "Wed", "Thur", "Fri", "Sat", "Sun"};

    static void register(StubServer server) {
        Store store = server.store;

        // Multipart upload (parts token, submitFile): kept in memory, served back at /files/<fid>. Not in the envelope.
        server.route("file/upload", request -> {
            byte[] file = request.files.values().stream().findFirst().orElse(null);
            if (file == null || file.length == 0) {
                return StubServer.raw(obj("fid", null, "url", null, "state", 0, "message", "No file was sent"));
            }
            String name = request.get("submitFile.filename", "upload.jpg");
            String fid = "files/" + store.nextId() + (name.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            store.files.put(fid, file);
            return StubServer.raw(obj("fid", fid, "url", store.picture(fid), "state", 1, "message", "success"));
        });

        // An owner's listing application: a new house, under review (isCheck 0), progress node 1.
        server.route("houses/addOwnerHousingApply", request -> {
            JsonObject member = request.member();
            if (member == null) {
                return fail(FAILED, "please log in");
            }
            JsonObject template = store.houses.get(0);
            JsonObject house = new JsonObject();
            for (Map.Entry<String, JsonElement> field : template.entrySet()) {
                String value = request.get(field.getKey());
                JsonElement seedValue = field.getValue();
                boolean numericText = seedValue.isJsonPrimitive() && seedValue.getAsJsonPrimitive().isString() && seedValue.getAsString().matches("-?\\d+(\\.\\d+)?");
                if (numericText) { // read as a number by some of the app's classes: never empty
                    house.addProperty(field.getKey(), value == null || !value.trim().matches("-?\\d+(\\.\\d+)?") ? "0" : value.trim());
                } else if (value == null || seedValue.isJsonArray() || seedValue.isJsonObject()) {
                    house.add(field.getKey(), seedValue.isJsonPrimitive() && seedValue.getAsJsonPrimitive().isNumber() ? new com.google.gson.JsonPrimitive(0)
                            : seedValue.isJsonPrimitive() && seedValue.getAsJsonPrimitive().isBoolean() ? new com.google.gson.JsonPrimitive(false)
                            : seedValue.isJsonArray() ? new JsonArray() : new com.google.gson.JsonPrimitive(""));
                } else if (seedValue.isJsonPrimitive() && seedValue.getAsJsonPrimitive().isNumber()) {
                    house.addProperty(field.getKey(), request.getInt(field.getKey(), 0));
                } else {
                    house.addProperty(field.getKey(), value);
                }
            }
            for (Map.Entry<String, String> field : request.fields.entrySet()) {
                if (!house.has(field.getKey()) && !field.getKey().equals("token") && field.getValue() != null) {
                    house.addProperty(field.getKey(), field.getValue()); // documents (fids), dates, remarks
                }
            }
            int id = 0;
            for (JsonObject other : store.houses) {
                id = Math.max(id, other.get("id").getAsInt());
            }
            id++;
            int rent = request.getInt("houseRent", 0);
            String size = request.get("houseAcreage", "0").replaceAll("[^0-9.]", "");
            house.addProperty("id", id);
            house.addProperty("houseCode", "TS-" + (1000 + id));
            house.addProperty("ownerId", member.get("id").getAsInt());
            house.addProperty("memberId", member.get("id").getAsInt());
            house.addProperty("houseAcreage", size.isEmpty() ? "0" : size);
            house.addProperty("houseRent", String.valueOf(rent));
            house.addProperty("publishPrice", String.valueOf(rent));
            house.addProperty("formatPrice", Store.money(rent).replace("AED ", ""));
            house.addProperty("beginRentDate", request.get("startRentDate", ""));
            house.addProperty("expectBargainHouseDate", request.get("bargainHouseDate", ""));
            house.addProperty("houseName", (request.get("buildingName", "") + " " + request.get("roomName", "")).trim().isEmpty()
                    ? request.get("address", "New home") : (request.get("buildingName", "") + " " + request.get("roomName", "")).trim());
            house.addProperty("city", request.get("city", "Dubai"));
            house.addProperty("latitude", request.get("latitude", "25.2048"));
            house.addProperty("longitude", request.get("longitude", "55.2708"));
            house.addProperty("houseMainImg", "listing.png");
            JsonArray pictures = new JsonArray();
            pictures.add("listing.png");
            house.add("houseSubImg", pictures);
            house.addProperty("isCheck", 0);
            house.addProperty("houseStatus", 1);
            house.addProperty("recommend", false);
            house.addProperty("todayToSee", 0);
            house.addProperty("fraction", 0);
            house.addProperty("createTime", Store.now());
            house.addProperty("updateTime", System.currentTimeMillis());
            int applyId = store.nextId();
            house.addProperty("applyId", applyId);
            store.houses.add(house);
            JsonObject application = obj("id", applyId, "houseId", id, "memberId", member.get("id").getAsInt(), "leaseType", num(house, "leaseType"),
                    "createTime", Store.now(), "timeCount", request.get("timeCount", ""));
            JsonArray log = new JsonArray();
            log.add(obj("progressCode", "1", "createTime", Store.now()));
            application.add("logData", log);
            store.applications.add(application);
            System.out.println("[mail] to listings team: new listing application " + applyId + " for house " + id + " by " + str(member, "memberCode"));
            return obj("houseId", id, "id", applyId, "applyId", applyId, "nodeType", 1, "createTime", Store.now(), "createBy", member.get("id").getAsInt(),
                    "updateBy", member.get("id").getAsInt(), "isDel", "0", "standby1", "", "remarks", request.get("remarks", ""));
        });
        server.route("houses/findProgressList", request -> {
            JsonElement nodes = store.seed.getAsJsonObject("progressNodes").get(request.get("type", "10"));
            return nodes == null ? new JsonArray() : nodes;
        });
        server.route("houses/getHousingStatusDetail", request -> {
            JsonObject house = store.house(request.getInt("id", 0));
            JsonObject application = null;
            for (JsonObject candidate : store.applications) {
                if (candidate.get("id").getAsInt() == request.getInt("applyId", -1)
                        || (house != null && candidate.get("houseId").getAsInt() == house.get("id").getAsInt())) {
                    application = candidate;
                }
            }
            if (house == null || application == null) {
                return fail(FAILED, "This application no longer exists");
            }
            return obj("houses", store.houseFor(request.member(), house), "logData", application.get("logData"));
        });
        // The owner's houses, all lease types (the app splits them itself).
        server.route("member/getMemberHousing", request -> {
            JsonObject member = request.member();
            List<JsonObject> rows = new ArrayList<>();
            if (member != null) {
                for (JsonObject house : store.housesOf(member.get("id").getAsInt())) {
                    rows.add(0, store.houseFor(member, house));
                }
            }
            return page(rows, request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
        });
        // The member's one list of listing progress: every application, rent and sale (the page always sends leaseType 0).
        server.route("member/getMemberHousingProgress", request -> {
            JsonObject member = request.member();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject application : store.applications) {
                JsonObject house = store.house(application.get("houseId").getAsInt());
                if (member != null && house != null && application.get("memberId").getAsInt() == member.get("id").getAsInt()) {
                    rows.add(0, obj("id", house.get("id").getAsInt(), "applyId", application.get("id").getAsInt(), "houseName", str(house, "houseName"),
                            "createTime", str(application, "createTime"), "isCheck", num(house, "isCheck"), "leaseType", num(house, "leaseType")));
                }
            }
            return page(rows, request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
        });
        server.route("member/getOwnerIndexData", request -> {
            // The landlord page's "N landlords have listed with us": owners with a listed house, the same for everyone.
            java.util.Set<Integer> landlords = new java.util.HashSet<>();
            for (JsonObject house : store.houses) {
                if (HouseRoutes.listed(house)) {
                    landlords.add(house.get("ownerId").getAsInt());
                }
            }
            JsonObject owner = obj("count", landlords.size());
            for (String name : new String[]{"hs_app_index_owner_rent_question_en", "hs_app_index_owner_rent_question_cn",
                    "hs_app_index_owner_sell_question_cn", "hs_app_index_owner_sell_question_en"}) {
                owner.add(name, store.seed.getAsJsonObject("questions").get(name));
            }
            return owner;
        });
        // The owner changes the price: members who keep the house as a favourite are told.
        server.route("member/updateHousingRent", request -> {
            JsonObject house = own(store, request, request.getInt("id", 0));
            int rent = request.getInt("houseRent", -1);
            if (house == null) {
                return fail(FAILED, "Only the owner can change this house");
            }
            if (rent <= 0) {
                return fail(FAILED, "Please enter a price");
            }
            if (!house.has("publishPrice")) {
                house.addProperty("publishPrice", str(house, "houseRent"));
            }
            house.addProperty("houseRent", String.valueOf(rent));
            house.addProperty("formatPrice", Store.money(rent).replace("AED ", ""));
            house.addProperty("updateTime", System.currentTimeMillis());
            for (Map.Entry<Integer, java.util.Set<Integer>> favorites : store.favorites.entrySet()) {
                if (favorites.getValue().contains(house.get("id").getAsInt())) {
                    store.inform(favorites.getKey(), "A", "The price of " + str(house, "houseName") + " is now " + Store.money(rent),
                            obj("details", obj("jump", "house_info_view", "houseId", house.get("id").getAsInt(), "leaseType", num(house, "leaseType"),
                                    "houseRent", str(house, "houseRent"), "hsMainHouse", store.houseFor(null, house), "sysMsg", "Price changed")));
                }
            }
            return "";
        });
        // Taking a house off the market: the request is kept for the listings team (two forms of the same path).
        server.route("member/memberApplyWithdraw", request -> {
            JsonObject house = own(store, request, request.getInt("houseId", request.getInt("id", 0)));
            if (house == null) {
                return fail(FAILED, "Only the owner can take this house down");
            }
            JsonObject withdrawal = obj("id", store.nextId(), "houseId", house.get("id").getAsInt(), "obtainedType", request.get("obtainedType", ""),
                    "content", request.get("content", ""), "createTime", Store.now());
            store.withdrawals.add(withdrawal);
            System.out.println("[mail] to listings team: take down request " + withdrawal);
            return "";
        });
        server.route("member/updateHousingLookTime", request -> {
            JsonObject house = own(store, request, request.getInt("id", 0));
            if (house == null) {
                return fail(FAILED, "Only the owner can change the viewing times");
            }
            house.addProperty("appointmentLookTime", request.get("appointmentLookTime", ""));
            house.addProperty("isCustomerServiceRelation", request.getInt("isCustomerServiceRelation", 0));
            house.addProperty("advanceReservationDay", request.getInt("advanceReservationDay", 0));
            return "";
        });
        server.route("houses/getHouseSettingTime", request -> {
            JsonObject house = store.house(request.getInt("houseId", 0));
            List<JsonObject> week = new ArrayList<>();
            if (house != null) {
                for (Map.Entry<String, List<String>> day : weekTimes(house).entrySet()) {
                    JsonArray times = new JsonArray();
                    day.getValue().forEach(times::add);
                    week.add(obj("week", day.getKey(), "time", times));
                }
            }
            return week;
        });

        // Automatic answers to offers: one rule per house.
        server.route("houses/getAutoReplySetting", request -> {
            JsonObject house = store.house(request.getInt("houseId", 0));
            JsonArray rules = new JsonArray();
            for (JsonObject rule : store.autoReplies) {
                if (rule.get("houseId").getAsInt() == request.getInt("houseId", 0)) {
                    rules.add(rule);
                }
            }
            return obj("leaseType", house == null ? 0 : num(house, "leaseType"), "autoAnswerList", rules);
        });
        server.route("houses/addAutoReplySetting", request -> {
            JsonObject house = own(store, request, request.getInt("houseId", 0));
            if (house == null) {
                return fail(FAILED, "Only the owner can set automatic answers");
            }
            JsonObject rule = autoReply(store, house.get("id").getAsInt());
            if (rule == null) {
                rule = obj("id", store.nextId(), "houseId", house.get("id").getAsInt());
                store.autoReplies.add(rule);
            }
            for (String field : new String[]{"rentTime", "houseRentPrice", "inexpensiveHouseRentPrice", "payNode", "beginRentDate", "payType", "hasExpectApprove"}) {
                rule.addProperty(field, request.get(field, ""));
            }
            rule.addProperty("isOpen", request.getInt("isOpen", 0));
            house.addProperty("isAutoAnswer", request.getInt("isOpen", 0));
            return "";
        });
        server.route("houses/deleteAutoReply", request -> {
            for (JsonObject rule : store.autoReplies) {
                JsonObject house = own(store, request, rule.get("houseId").getAsInt());
                if (rule.get("id").getAsInt() == request.getInt("autoReplyId", 0) && house != null) {
                    store.autoReplies.remove(rule);
                    house.addProperty("isAutoAnswer", 0);
                    return "";
                }
            }
            return fail(FAILED, "This rule no longer exists");
        });
    }

    /** The house if the member behind the token owns it. */
    static JsonObject own(Store store, StubServer.Request request, int houseId) {
        JsonObject house = store.house(houseId), member = request.member();
        return house != null && member != null && house.get("ownerId").getAsInt() == member.get("id").getAsInt() ? house : null;
    }

    static JsonObject autoReply(Store store, int houseId) {
        for (JsonObject rule : store.autoReplies) {
            if (rule.get("houseId").getAsInt() == houseId) {
                return rule;
            }
        }
        return null;
    }

    /** The owner's viewing times, "Mon 9:00,10:00;Tue ;...", as day -> times (days without times left out). */
    static Map<String, List<String>> weekTimes(JsonObject house) {
        Map<String, List<String>> week = new LinkedHashMap<>();
        for (String day : str(house, "appointmentLookTime").split(";")) {
            String[] parts = day.trim().split(" ", 2);
            List<String> times = new ArrayList<>();
            if (parts.length == 2) {
                for (String time : parts[1].split(",")) {
                    if (!time.trim().isEmpty()) {
                        times.add(time.trim());
                    }
                }
            }
            if (!times.isEmpty()) {
                week.put(parts[0], times);
            }
        }
        return week;
    }
}
