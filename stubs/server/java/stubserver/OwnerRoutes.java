// Part of the replacement backend (see StubServer): the "Me" tab's counts and lists (viewings kept or
// cancelled, arrivals, bargains, deals done, payments made).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.StubServer.FAILED;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.page;

class OwnerRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        server.route("member/personalCenter", request -> {
            Map<String, Integer> counts = new java.util.HashMap<>();
            addOwnerCounts(store, request.member(), counts);
            return counts;
        });
        // The visitor (1) or the owner (2) withdraws a viewing request that is still pending.
        server.route("member/cancelReservation", request -> {
            JsonObject[] found = appointment(store, request, request.getInt("id", 0));
            if (found == null || num(found[0], "reservationStatus") != 0) {
                return fail(FAILED, found == null ? "This viewing no longer exists" : "This viewing can no longer be cancelled");
            }
            if (leave(store, found[0], found[1])) {
                return "";
            }
            boolean visitor = ChatRoutes.viewer(found[0], found[1]);
            found[0].addProperty("reservationStatus", visitor ? 1 : 2);
            tellCancelled(store, found[0], visitor);
            return "";
        });
        // A booked viewing cancelled: by the visitor 1 (6 when signed), by the owner 2 (7 when signed).
        server.route("member/cancelAppointment", request -> {
            JsonObject[] found = appointment(store, request, request.getInt("id", 0));
            int status = found == null ? -1 : num(found[0], "reservationStatus");
            if ((status != 4 && status != 8) || num(found[0], "isFinish") != 0) {
                return fail(FAILED, found == null ? "This viewing no longer exists" : "Only a booked viewing can be cancelled");
            }
            if (leave(store, found[0], found[1])) {
                return "";
            }
            boolean visitor = ChatRoutes.viewer(found[0], found[1]);
            found[0].addProperty("reservationStatus", visitor ? (status == 8 ? 6 : 1) : (status == 8 ? 7 : 2));
            tellCancelled(store, found[0], visitor);
            return "";
        });
        // The visitor arrives at a booked viewing.
        server.route("member/punch", request -> {
            JsonObject[] found = appointment(store, request, request.getInt("applicationId", 0));
            if (found == null || !ChatRoutes.viewer(found[0], found[1])) {
                return fail(FAILED, "This viewing no longer exists");
            }
            int status = num(found[0], "reservationStatus");
            if (status != 4 && status != 8) {
                return fail(FAILED, "This viewing is not booked");
            }
            found[0].addProperty("isFinish", 2);
            found[0].addProperty("arrivedAt", request.get("latitude", "") + "," + request.get("longitude", ""));
            JsonObject house = store.house(found[0].get("houseId").getAsInt());
            ChatRoutes.tellViewing(store, found[0], house, "ownerId", store.nameOf(found[1].get("id").getAsInt()) + " has arrived at " + str(house, "houseName"));
            return "";
        });
        // Bargains: houseType 0 = mine as tenant, 1 = mine as buyer, 2 = on the houses I own.
        server.route("member/get/bargains/list", request -> {
            JsonObject member = request.member();
            List<JsonObject> rows = new ArrayList<>();
            int type = request.getInt("houseType", 0);
            for (JsonObject bargain : store.bargains) {
                if (member == null) {
                    break;
                }
                int id = member.get("id").getAsInt();
                boolean mine = type == 2 ? bargain.get("ownerId").getAsInt() == id
                        : bargain.get("memberId").getAsInt() == id && num(bargain, "houseType") == type;
                if (mine) {
                    JsonObject row = store.houseFor(member, store.house(bargain.get("houseId").getAsInt()));
                    for (Map.Entry<String, com.google.gson.JsonElement> field : bargain.entrySet()) {
                        row.add(field.getKey(), field.getValue());
                    }
                    row.addProperty("houseId", bargain.get("houseId").getAsInt());
                    row.addProperty("leasePrice", num(bargain, "leasePrice"));
                    row.addProperty("leaseDurationYear", num(bargain, "leaseDurationYear"));
                    row.addProperty("payNode", num(bargain, "payNode"));
                    row.addProperty("beginRentDate", str(bargain, "leaseStartDate"));
                    rows.add(0, row);
                }
            }
            return page(rows, request.getInt("pageIndex", 1), 10);
        });
        // Deals done: my paid orders of a type, as client or owner.
        server.route("member/myOrder/list", request -> {
            JsonObject member = request.member();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : store.orders) {
                if (member != null && ContractRoutes.party(order, member) && ContractRoutes.paid(order)
                        && (request.get("orderType", "").isEmpty() || request.getInt("orderType", -1) == num(order, "orderType"))) {
                    JsonObject house = store.house(order.get("houseId").getAsInt());
                    JsonObject row = store.houseFor(member, house);
                    row.addProperty("houseId", house.get("id").getAsInt());
                    row.addProperty("orderId", order.get("id").getAsInt());
                    row.addProperty("order_code", str(order, "orderCode"));
                    row.addProperty("imgUrl", str(row, "houseMainImg"));
                    row.addProperty("title", str(house, "houseName"));
                    row.addProperty("size", str(house, "houseAcreage"));
                    row.addProperty("price", Store.money(num(order, "orderAmount")));
                    row.addProperty("time", str(order, "payTime"));
                    row.addProperty("position", str(house, "address"));
                    for (String field : new String[]{"orderAmount", "orderType", "orderStatus", "payTime", "createTime", "bargainId", "ownerId", "memberId"}) {
                        row.add(field, order.get(field));
                    }
                    row.addProperty("payWay", num(order.getAsJsonObject("orderPayInfo"), "payWay"));
                    rows.add(0, row);
                }
            }
            return page(rows, request.getInt("pageIndex", 1), 10);
        });
        // Payments: one row per order whose payment was started.
        server.route("member/expense/calendars", request -> {
            JsonObject member = request.member();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : store.orders) {
                if (member != null && order.get("memberId").getAsInt() == member.get("id").getAsInt() && order.get("orderPayInfo").isJsonObject()) {
                    rows.add(0, expense(store, order));
                }
            }
            return page(rows, request.getInt("pageIndex", 1), 10);
        });
        server.route("member/expense/calendar", request -> {
            JsonObject order = ContractRoutes.order(store, request);
            return order == null ? fail(FAILED, "This order no longer exists") : expense(store, order);
        });
    }

    /** The Me tab's counts: viewings booked, bargains going on, orders to finish, houses listed. */
    static void addOwnerCounts(Store store, JsonObject member, Map<String, Integer> counts) {
        int booked = 0, bargaining = 0, orders = 0;
        int id = member == null ? -1 : member.get("id").getAsInt();
        ChatRoutes.expire(store);
        for (JsonObject appointment : store.appointments) {
            JsonObject house = store.house(appointment.get("houseId").getAsInt());
            booked += (appointment.get("visitorId").getAsInt() == id || house.get("ownerId").getAsInt() == id) && ChatRoutes.active(appointment)
                    && appointment.get("isFinish").getAsInt() == 0 ? 1 : 0;
        }
        for (JsonObject bargain : store.bargains) {
            bargaining += (bargain.get("memberId").getAsInt() == id || bargain.get("ownerId").getAsInt() == id) && num(bargain, "bargainStatus") == 0 ? 1 : 0;
        }
        for (JsonObject order : store.orders) {
            orders += member != null && ContractRoutes.party(order, member) && !ContractRoutes.paid(order) && num(order, "isCancel") == 0 ? 1 : 0;
        }
        counts.put("bookedViewing", booked);
        counts.put("negotiations", bargaining);
        counts.put("order", orders);
        counts.put("manageProperty", member == null ? 0 : store.housesOf(id).size());
    }

    static JsonObject[] appointment(Store store, StubServer.Request request, int id) {
        JsonObject member = request.member();
        for (JsonObject appointment : store.appointments) {
            JsonObject house = store.house(appointment.get("houseId").getAsInt());
            if (member != null && appointment.get("id").getAsInt() == id
                    && (ChatRoutes.side(appointment, member) == 0 || house.get("ownerId").getAsInt() == member.get("id").getAsInt())) {
                return new JsonObject[]{appointment, member};
            }
        }
        return null;
    }

    /** A member who joined the viewing and cancels leaves it and its room; the holder's viewing stays and the owner is told. */
    static boolean leave(Store store, JsonObject appointment, JsonObject member) {
        int id = member.get("id").getAsInt();
        if (!ChatRoutes.joined(appointment, id)) {
            return false;
        }
        appointment.getAsJsonArray("joined").remove(new JsonPrimitive(id));
        ChatRelay.leave(store, str(appointment, "groupId"), str(member, "memberCode"));
        JsonObject house = store.house(appointment.get("houseId").getAsInt());
        ChatRoutes.tellViewing(store, appointment, house, "ownerId", str(member, "nickname") + " left the viewing of " + str(house, "houseName")
                + " on " + str(appointment, "startApartmentTime"), id);
        return true;
    }

    static void tellCancelled(Store store, JsonObject appointment, boolean byVisitor) {
        JsonObject house = store.house(appointment.get("houseId").getAsInt());
        ChatRoutes.tellViewing(store, appointment, house, byVisitor ? "ownerId" : "visitorId",
                "The viewing of " + str(house, "houseName") + " on " + str(appointment, "startApartmentTime") + " was cancelled");
    }

    static JsonObject expense(Store store, JsonObject order) {
        JsonObject house = store.house(order.get("houseId").getAsInt());
        JsonObject pay = order.get("orderPayInfo").isJsonObject() ? order.getAsJsonObject("orderPayInfo") : new JsonObject();
        return obj("orderId", order.get("id").getAsInt(), "orderCode", str(order, "orderCode"), "orderType", num(order, "orderType"),
                "houseId", house.get("id").getAsInt(), "houseName", str(house, "houseName"), "houseCode", str(house, "houseCode"),
                // The record's time and amount are the payment's (the screen shows createTime): what was charged, when it was paid.
                "createTime", str(order, ContractRoutes.paid(order) ? "payTime" : "createTime"), "payTime", str(order, "payTime"), "orderAmount", Store.money(num(order, "orderAmount")),
                "formatPrice", str(house, "formatPrice"), "paymentAmount", pay.has("proceedsAmout") ? pay.get("proceedsAmout").getAsDouble() : ContractRoutes.amounts(order)[0], "payWay", num(pay, "payWay"),
                "payStatus", ContractRoutes.paid(order) ? 1 : 0, "orderStatus", num(order, "orderStatus"), "remark", str(order, "remark"));
    }
}
