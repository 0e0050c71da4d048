// Part of the replacement backend (see StubServer): bargaining over a house and booking a viewing. Each
// bargain and viewing has a chat group (ChatRelay) with the client and the owner; the server posts the
// outcomes (agreed, refused, salesman, viewing confirmed) into it and tells both sides in their inbox.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.StubServer.FAILED;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.page;

/**
 * Handles the bargaining and viewing requests by reading and changing the JSON objects in the
 * shared Store lists, matched by house, member, bargain or group id. A client gets a new bargain
 * with its own chat group when it has none on the house, or when its latest one was refused
 * (status 2). Offers copy the TERMS into the bargain; agreeing (status 1) or refusing, whether by
 * hand or by the owner's automatic rule, writes a record, posts the outcome into the room and
 * informs the parties, and an agreement also creates an order. A viewing starts pending
 * (reservationStatus 0) and gets its own room, unless the house has no weekly times and no key.
 * Time proposals and their answers are kept as reservation records, and only the side that did not
 * make the latest proposal may agree (status 4) or turn it down. Another visitor can join an
 * active viewing at the same time, and expire marks viewings an hour past their start: pending
 * ones become status 3 and booked ones are finished.
 */
class ChatRoutes {

    static final String[] TERMS = {"leaseStartDate", "leaseDurationYear", "leasePrice", "payNode", "payType", "transferDate"};

    static void register(StubServer server) {
        Store store = server.store;

        // ---- Bargaining ----
        server.route("houses/whether/bargain/exists", request -> {
            JsonObject member = request.member();
            JsonObject bargain = member == null ? null : bargain(store, request.getInt("houseId", 0), member.get("id").getAsInt());
            return bargain == null ? obj("bargainId", 0, "groupId", "", "groupName", "", "isExist", 0)
                    : obj("bargainId", bargain.get("id").getAsInt(), "groupId", str(bargain, "groupId"), "groupName", str(bargain, "groupName"), "isExist", 1);
        });
        // The client's bargain on a house (opened if none is going on), with its chat group.
        server.route("houses/bargain", request -> {
            JsonObject member = request.member();
            JsonObject house = store.house(request.getInt("houseId", 0));
            if (member == null || house == null) {
                return fail(FAILED, member == null ? "please log in" : "This house no longer exists");
            }
            boolean owner = house.get("ownerId").getAsInt() == member.get("id").getAsInt();
            int clientId = owner ? request.getInt("clientId", 0) : member.get("id").getAsInt();
            JsonObject client = store.member(clientId);
            if (client == null || clientId == house.get("ownerId").getAsInt()) {
                return fail(FAILED, "You cannot make an offer on your own house");
            }
            JsonObject bargain = bargain(store, house.get("id").getAsInt(), clientId);
            if (bargain == null || (!owner && num(bargain, "bargainStatus") == 2)) {
                String groupId = ChatRelay.createGroup(store, str(house, "houseName"), "bargain", str(client, "memberCode"),
                        str(store.member(house.get("ownerId").getAsInt()), "memberCode"));
                bargain = obj("id", store.nextId(), "houseId", house.get("id").getAsInt(), "ownerId", house.get("ownerId").getAsInt(), "memberId", clientId,
                        "groupId", groupId, "groupName", str(house, "houseName"), "bargainStatus", 0, "houseType", num(house, "leaseType"),
                        "createTime", Store.now(), "updateTime", Store.now());
                store.bargains.add(bargain);
            }
            return obj("groupId", str(bargain, "groupId"), "groupName", str(bargain, "groupName"), "bargainId", bargain.get("id").getAsInt());
        });
        // An offer (client) or counter-offer (owner). 7003 tells the app to show it and send it to the room.
        server.route("member/bargain/message/send", request -> {
            JsonObject[] found = party(store, request);
            if (found == null) {
                return fail(FAILED, "This negotiation no longer exists");
            }
            JsonObject bargain = found[0], member = found[1];
            if (num(bargain, "bargainStatus") != 0) {
                return fail(FAILED, "This negotiation has ended");
            }
            int sender = sender(bargain, member);
            record(store, bargain, sender, 0, request, str(member, "nickname"), 0);
            for (String term : TERMS) {
                bargain.addProperty(term, request.get(term, ""));
            }
            bargain.addProperty("updateTime", Store.now());
            JsonObject house = store.house(bargain.get("houseId").getAsInt());
            tell(store, bargain, sender == 0 ? "ownerId" : "memberId", "New offer on " + str(house, "houseName") + ": " + Store.money(intOf(request, "leasePrice")));
            JsonObject rule = ListingRoutes.autoReply(store, house.get("id").getAsInt());
            if (sender == 0 && rule != null && num(rule, "isOpen") == 1) { // the owner's automatic answer
                int price = intOf(request, "leasePrice");
                if (num(rule, "houseRentPrice") > 0 && price >= num(rule, "houseRentPrice")) {
                    agree(store, bargain, 1, request, str(store.member(bargain.get("ownerId").getAsInt()), "nickname"), 1);
                } else if (price < num(rule, "inexpensiveHouseRentPrice")) {
                    refuse(store, bargain, 1, request, str(store.member(bargain.get("ownerId").getAsInt()), "nickname"), 1);
                }
            }
            return new StubServer.Reply(7003, "sent", "", null);
        });
        server.route("member/bargain/record", request -> {
            JsonObject[] found = party(store, request);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : store.bargainRecords) {
                if (found != null && record.get("bargainId").getAsInt() == found[0].get("id").getAsInt()) {
                    records.add(record);
                }
            }
            return records;
        });
        server.route("member/bargain/agreeBargain", request -> {
            JsonObject[] found = party(store, request);
            if (found == null || num(found[0], "bargainStatus") != 0) {
                return fail(FAILED, found == null ? "This negotiation no longer exists" : "This negotiation has ended");
            }
            agree(store, found[0], sender(found[0], found[1]), request, str(found[1], "nickname"), 0);
            return obj();
        });
        server.route("member/bargain/refuseBargain", request -> {
            JsonObject[] found = party(store, request);
            if (found == null || num(found[0], "bargainStatus") != 0) {
                return fail(FAILED, found == null ? "This negotiation no longer exists" : "This negotiation has ended");
            }
            refuse(store, found[0], sender(found[0], found[1]), request, str(found[1], "nickname"), 0);
            return new StubServer.Reply(7002, "refused", obj(), null);
        });
        server.route("remind/bargain", request -> {
            JsonObject member = request.member();
            JsonObject bargain = member == null ? null : bargain(store, request.getInt("houseId", 0), member.get("id").getAsInt());
            if (bargain == null) {
                return fail(FAILED, "There is no offer to remind the owner of");
            }
            for (String term : TERMS) { // the terms being sent, when the offer itself has not landed yet
                if (str(bargain, term).isEmpty()) {
                    bargain.addProperty(term, request.get(term, ""));
                }
            }
            tell(store, bargain, "ownerId", str(member, "nickname") + " is waiting for your answer on " + str(bargain, "groupName"));
            return "";
        });
        // A salesman takes the negotiation over: the room is told, the sales team gets the terms.
        server.route("member/assign/salesman", request -> {
            JsonObject[] found = party(store, request);
            if (found == null || num(found[0], "bargainStatus") != 0) {
                return fail(FAILED, found == null ? "This negotiation no longer exists" : "This negotiation has ended");
            }
            JsonObject bargain = found[0];
            bargain.addProperty("assisted", 1);
            for (JsonObject record : store.bargainRecords) { // the offer of help is answered (5: the rooms leave it out)
                if (record.get("bargainId").getAsInt() == bargain.get("id").getAsInt() && num(record, "sender") == 2 && num(record, "operateStatus") == 3) {
                    record.addProperty("operateStatus", 5);
                }
            }
            record(store, bargain, 2, 4, request, "Assistant", 0);
            post(store, bargain, 2, 4, request, "Assistant");
            System.out.println("[mail] to sales team: please help with bargain " + bargain.get("id") + " on " + str(bargain, "groupName"));
            return obj();
        });
        server.route("houses/getGroupsByMemberCode", request -> {
            JsonObject member = request.member();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject bargain : store.bargains) {
                if (member != null && (bargain.get("memberId").getAsInt() == member.get("id").getAsInt() || bargain.get("ownerId").getAsInt() == member.get("id").getAsInt())) {
                    JsonObject house = store.houseFor(member, store.house(bargain.get("houseId").getAsInt()));
                    JsonObject row = house.deepCopy();
                    row.addProperty("groupId", str(bargain, "groupId"));
                    row.addProperty("groupName", str(bargain, "groupName"));
                    row.addProperty("bargainId", bargain.get("id").getAsInt());
                    row.add("mainHouse", house);
                    rows.add(row);
                }
            }
            return rows;
        });

        // ---- Viewings ----
        server.route("member/getHouseAppointTime", request -> {
            JsonObject house = store.house(request.getInt("houseId", 0));
            if (house == null) {
                return fail(FAILED, "This house no longer exists");
            }
            String date = request.get("startApartmentTime", "").split(" ")[0];
            JsonArray taken = new JsonArray();
            for (JsonObject appointment : store.appointments) {
                if (appointment.get("houseId").getAsInt() == house.get("id").getAsInt() && active(appointment)
                        && str(appointment, "startApartmentTime").startsWith(date + " ")) {
                    taken.add(obj("id", appointment.get("id").getAsInt(), "startApartmentTime", str(appointment, "startApartmentTime"), "isToSee", "0",
                            "salesmanId", num(appointment, "salesmanId"), "memberId", appointment.get("visitorId").getAsInt(), "standby1", ""));
                }
            }
            return obj("houseId", house.get("id").getAsInt(), "houseType", num(house, "leaseType"), "haveKey", num(house, "haveKey"), "lookHouseData", taken);
        });
        // A viewing request: pending until the owner confirms it in the viewing's chat room. Type 1 joins the
        // viewing another visitor holds at that time (and its room).
        server.route("member/addAppointmentLookHouse", request -> {
            JsonObject member = request.member();
            JsonObject house = store.house(request.getInt("houseId", 0));
            if (member == null || house == null) {
                return fail(FAILED, member == null ? "please log in" : "This house no longer exists");
            }
            int memberId = member.get("id").getAsInt();
            if (house.get("ownerId").getAsInt() == memberId) {
                return fail(FAILED, "This is your own house");
            }
            String time = normalTime(request.get("startApartmentTime", ""));
            for (JsonObject appointment : store.appointments) {
                if (appointment.get("houseId").getAsInt() == house.get("id").getAsInt() && active(appointment) && appointment.get("isFinish").getAsInt() == 0) {
                    if (appointment.get("visitorId").getAsInt() == memberId || joined(appointment, memberId)) {
                        return obj("groupId", str(appointment, "groupId"), "groupName", str(appointment, "groupName"), "isExist", true, "applicationType", "1");
                    }
                    if (str(appointment, "startApartmentTime").equals(time) && request.getInt("appointmentType", 0) == 1) {
                        return join(store, appointment, house, member);
                    }
                    if (str(appointment, "startApartmentTime").equals(time)) {
                        return fail(FAILED, "This time is already booked, please choose another");
                    }
                }
            }
            JsonObject owner = store.member(house.get("ownerId").getAsInt());
            JsonObject appointment = obj("id", store.nextId(), "houseId", house.get("id").getAsInt(), "visitorId", memberId, "startApartmentTime", time,
                    "reservationStatus", 0, "isFinish", 0, "operateStatus", 0, "groupId", "", "groupName", str(house, "houseName"),
                    "salesmanName", str(owner, "nickname"), "salesmanMobile", str(owner, "areaCode") + str(owner, "memberMoble"), "salesmanId", "-1",
                    "standby1", "", "applicationType", request.getInt("appointmentType", 0), "createTime", Store.now());
            store.appointments.add(appointment);
            if (ListingRoutes.weekTimes(house).isEmpty() && num(house, "haveKey") != 1) {
                System.out.println("[mail] to service team: arrange a viewing of " + str(house, "houseName") + " for " + str(member, "memberCode") + " at " + time);
                return obj("groupId", "", "groupName", "", "isExist", false, "applicationType", "3");
            }
            appointment.addProperty("groupId", ChatRelay.createGroup(store, str(house, "houseName"), "viewing", str(member, "memberCode"), str(owner, "memberCode")));
            reservation(store, appointment, member, 0, 0, time);
            tellViewing(store, appointment, house, "ownerId", str(member, "nickname") + " asks to view " + str(house, "houseName") + " on " + time);
            return obj("groupId", str(appointment, "groupId"), "groupName", str(appointment, "groupName"), "isExist", false, "applicationType", "1");
        });
        server.route("remind/appointment", request -> {
            JsonObject member = request.member();
            JsonObject house = store.house(request.getInt("houseId", 0));
            if (member == null || house == null) {
                return fail(FAILED, "This house no longer exists");
            }
            store.inform(house.get("ownerId").getAsInt(), "B", str(member, "nickname") + " is waiting for you to confirm a viewing of "
                    + str(house, "houseName") + " (" + request.get("appointmentTime", "") + ")", obj("houseCode", str(house, "houseCode"), "houseName", str(house, "houseName"),
                    "memberName", store.nameOf(member.get("id").getAsInt()), "startApartmentTime", normalTime(request.get("appointmentTime", ""))));
            return "";
        });
        // In the viewing room: propose another time (operateStatus 0) or turn the proposal down (2).
        server.route("member/sendReservationMessage", request -> {
            JsonObject[] found = viewing(store, request);
            if (found == null) {
                return fail(FAILED, "This viewing no longer exists");
            }
            JsonObject appointment = found[0], member = found[1];
            int sender = side(appointment, member), status = request.getInt("operateStatus", 0);
            if (status == 2 && ownProposal(store, appointment, sender)) {
                return fail(FAILED, sender == 0 ? "The owner answers this proposal" : "The visitor answers this proposal");
            }
            String time = normalTime(request.get("startApartmentTime", str(appointment, "startApartmentTime")));
            if (status == 0) {
                appointment.addProperty("startApartmentTime", time);
                appointment.addProperty("reservationStatus", 0);
            }
            appointment.addProperty("operateStatus", status);
            reservation(store, appointment, member, sender, status, time);
            if (status == 2) {
                ChatRelay.post(store, str(appointment, "groupId"), "isProprietor=" + (sender == 1), viewingAttributes(appointment, sender, 2, time));
            }
            tellViewing(store, appointment, store.house(appointment.get("houseId").getAsInt()), sender == 0 ? "ownerId" : "visitorId",
                    (status == 2 ? "Viewing time turned down: " : "New viewing time proposed: ") + time, sender == 0 ? member.get("id").getAsInt() : appointment.get("visitorId").getAsInt());
            return "";
        });
        server.route("member/agreeReservation", request -> {
            JsonObject[] found = viewing(store, request);
            if (found == null) {
                return fail(FAILED, "This viewing no longer exists");
            }
            JsonObject appointment = found[0], member = found[1];
            int sender = side(appointment, member);
            if (ownProposal(store, appointment, sender)) {
                return fail(FAILED, sender == 0 ? "The owner answers this proposal" : "The visitor answers this proposal");
            }
            String time = normalTime(request.get("startApartmentTime", str(appointment, "startApartmentTime")));
            appointment.addProperty("startApartmentTime", time);
            appointment.addProperty("reservationStatus", 4);
            appointment.addProperty("operateStatus", 1);
            reservation(store, appointment, member, sender, 1, time);
            ChatRelay.post(store, str(appointment, "groupId"), "isProprietor=" + (sender == 1), viewingAttributes(appointment, sender, 1, time));
            JsonObject house = store.house(appointment.get("houseId").getAsInt());
            tellViewing(store, appointment, house, "visitorId", "Viewing of " + str(house, "houseName") + " confirmed for " + time);
            tellViewing(store, appointment, house, "ownerId", "Viewing of " + str(house, "houseName") + " confirmed for " + time);
            return "";
        });
        server.route("member/getReservationHistory", request -> {
            JsonObject[] found = viewing(store, request);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : store.reservationRecords) {
                if (found != null && str(record, "groupId").equals(str(found[0], "groupId"))) {
                    records.add(record);
                }
            }
            return records;
        });
    }

    // ---- Bargains ----

    /** The newest bargain of a client on a house. */
    static JsonObject bargain(Store store, int houseId, int clientId) {
        JsonObject found = null;
        for (JsonObject bargain : store.bargains) {
            if (bargain.get("houseId").getAsInt() == houseId && bargain.get("memberId").getAsInt() == clientId) {
                found = bargain;
            }
        }
        return found;
    }

    /** The bargain named by bargainId and the member behind the token, if it is one of its two parties. */
    static JsonObject[] party(Store store, StubServer.Request request) {
        JsonObject member = request.member();
        for (JsonObject bargain : store.bargains) {
            if (member != null && bargain.get("id").getAsInt() == request.getInt("bargainId", 0) && sender(bargain, member) >= 0) {
                return new JsonObject[]{bargain, member};
            }
        }
        return null;
    }

    /** 0 for the client, 1 for the owner, -1 for anyone else. */
    static int sender(JsonObject bargain, JsonObject member) {
        int id = member.get("id").getAsInt();
        return bargain.get("memberId").getAsInt() == id ? 0 : bargain.get("ownerId").getAsInt() == id ? 1 : -1;
    }

    static int intOf(StubServer.Request request, String field) {
        String digits = request.get(field, "").replaceAll("\\.\\d*$", "").replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : (int) Math.min(Integer.MAX_VALUE, Long.parseLong(digits));
    }

    static JsonObject record(Store store, JsonObject bargain, int sender, int status, StubServer.Request request, String userName, int automatic) {
        JsonObject record = obj("id", store.nextId(), "bargainId", bargain.get("id").getAsInt(), "houseId", bargain.get("houseId").getAsInt(),
                "memberId", bargain.get("memberId").getAsInt(), "ownerId", bargain.get("ownerId").getAsInt(), "sender", sender, "operateStatus", status,
                "leaseStartDate", request.get("leaseStartDate", str(bargain, "leaseStartDate")), "leaseDurationYear", termInt(request, bargain, "leaseDurationYear"),
                "leasePrice", termInt(request, bargain, "leasePrice"), "payNode", termInt(request, bargain, "payNode"), "payType", termInt(request, bargain, "payType"),
                "transferDate", request.get("transferDate", str(bargain, "transferDate")), "createTime", System.currentTimeMillis(), "userName", userName,
                "groupId", str(bargain, "groupId"), "groupName", str(bargain, "groupName"), "houseType", num(bargain, "houseType"),
                "bargainStatus", num(bargain, "bargainStatus"), "isAutomatic", automatic, "isDel", 0, "languageVersion", 1);
        store.bargainRecords.add(record);
        return record;
    }

    static int termInt(StubServer.Request request, JsonObject bargain, String term) {
        return request.get(term, "").isEmpty() ? num(bargain, term) : intOf(request, term);
    }

    /** The bargain's outcome as a room message from the server, with the terms the room reads. */
    static void post(Store store, JsonObject bargain, int sender, int status, StubServer.Request request, String userName) {
        JsonObject attributes = obj("groupId", str(bargain, "groupId"), "groupName", str(bargain, "groupName"), "operateStatus", status,
                "sender", sender, "userName", userName);
        for (String term : TERMS) {
            attributes.addProperty(term, request.get(term, str(bargain, term)));
        }
        ChatRelay.post(store, str(bargain, "groupId"), "isProprietor=" + (sender == 1), attributes);
    }

    /** Agreed: the bargain awaits payment and an order (with its contract) is made for the client. */
    static void agree(Store store, JsonObject bargain, int sender, StubServer.Request request, String userName, int automatic) {
        for (String term : TERMS) {
            if (!request.get(term, "").isEmpty()) {
                bargain.addProperty(term, request.get(term));
            }
        }
        bargain.addProperty("bargainStatus", 1);
        record(store, bargain, sender, 1, request, userName, automatic);
        post(store, bargain, sender, 1, request, userName);
        JsonObject order = ContractRoutes.createOrder(store, bargain);
        JsonObject house = store.house(bargain.get("houseId").getAsInt());
        tell(store, bargain, "memberId", "Your offer on " + str(house, "houseName") + " was agreed");
        tell(store, bargain, "ownerId", "You agreed an offer on " + str(house, "houseName"));
        store.inform(bargain.get("memberId").getAsInt(), "A", "The contract for " + str(house, "houseName") + " is ready", obj("details",
                obj("jump", "contract", "orderId", order.get("id").getAsInt(), "orderType", num(order, "orderType"), "ownerId", bargain.get("ownerId").getAsInt(),
                        "houseId", house.get("id").getAsInt(), "leaseType", num(house, "leaseType"), "beginRentDate", str(bargain, "leaseStartDate"),
                        "houseRent", String.valueOf(num(order, "orderAmount")), "hsMainHouse", store.houseFor(null, house), "sysMsg", "The contract is ready.")));
    }

    /**
     * A message relayed into a room. The owner's counter-offer (sender 1, no outcome) leaves the negotiation stalled:
     * the client is offered a buyer assistant (operateStatus 3, "Ask for help"), unless one already helps.
     */
    static void relayed(Store store, StubServer.Request request, JsonObject message) {
        JsonObject attributes = message.has("attributes") ? message.getAsJsonObject("attributes") : new JsonObject();
        if (!"1".equals(str(attributes, "sender")) || num(attributes, "operateStatus") != 0) {
            return;
        }
        for (JsonObject bargain : store.bargains) {
            if (str(bargain, "groupId").equals(str(message, "to")) && num(bargain, "bargainStatus") == 0 && num(bargain, "assisted") == 0) {
                record(store, bargain, 2, 3, request, "System", 0);
                post(store, bargain, 2, 3, request, "System");
            }
        }
    }

    static void refuse(Store store, JsonObject bargain, int sender, StubServer.Request request, String userName, int automatic) {
        bargain.addProperty("bargainStatus", 2);
        record(store, bargain, sender, 2, request, userName, automatic);
        post(store, bargain, sender, 2, request, userName);
        tell(store, bargain, sender == 0 ? "ownerId" : "memberId", "The offer on " + str(bargain, "groupName") + " was turned down");
    }

    /** A bargaining message in the inbox of one party ("memberId" = the client, "ownerId" = the owner). */
    static void tell(Store store, JsonObject bargain, String party, String alert) {
        JsonObject house = store.house(bargain.get("houseId").getAsInt());
        JsonObject fields = obj("groupId", str(bargain, "groupId"), "groupName", str(bargain, "groupName"), "bargainId", bargain.get("id").getAsInt(),
                "houseCode", str(house, "houseCode"), "houseName", str(house, "houseName"), "houseInfo", store.houseFor(null, house),
                "leaseType", num(house, "leaseType"), "isOwner", party.equals("ownerId") ? 0 : 1, "bargainStatus", str(bargain, "bargainStatus"),
                "ownerName", store.nameOf(bargain.get("ownerId").getAsInt()), "memberName", store.nameOf(bargain.get("memberId").getAsInt()));
        for (String term : TERMS) {
            fields.addProperty(term, str(bargain, term));
        }
        store.inform(bargain.get(party).getAsInt(), "C", alert, fields);
    }

    // ---- Viewings ----

    static boolean active(JsonObject appointment) {
        return Arrays.asList(0, 4, 8).contains(appointment.get("reservationStatus").getAsInt());
    }

    static boolean viewer(JsonObject appointment, JsonObject member) {
        return appointment.get("visitorId").getAsInt() == member.get("id").getAsInt();
    }

    /** The side of the viewing's room the member speaks for: 0 the visitors (the holder and those who joined), 1 the owner. */
    static int side(JsonObject appointment, JsonObject member) {
        return viewer(appointment, member) || joined(appointment, member.get("id").getAsInt()) ? 0 : 1;
    }

    /** Whether the room's latest time proposal came from this side: a proposal is answered by the other side. */
    static boolean ownProposal(Store store, JsonObject appointment, int sender) {
        JsonObject proposal = null;
        for (JsonObject record : store.reservationRecords) {
            if (str(record, "groupId").equals(str(appointment, "groupId")) && num(record, "operateStatus") == 0) {
                proposal = record;
            }
        }
        return proposal != null && num(proposal, "sender") == sender;
    }

    /** The viewing of the groupId and the member behind the token, if it is the visitor, one who joined it or the owner. */
    static JsonObject[] viewing(Store store, StubServer.Request request) {
        JsonObject member = request.member();
        for (JsonObject appointment : store.appointments) {
            JsonObject house = store.house(appointment.get("houseId").getAsInt());
            if (member != null && !str(appointment, "groupId").isEmpty() && str(appointment, "groupId").equals(request.get("groupId", ""))
                    && (side(appointment, member) == 0 || house.get("ownerId").getAsInt() == member.get("id").getAsInt())) {
                return new JsonObject[]{appointment, member};
            }
        }
        return null;
    }

    static boolean joined(JsonObject appointment, int memberId) {
        return appointment.has("joined") && appointment.getAsJsonArray("joined").contains(new JsonPrimitive(memberId));
    }

    /** The member joins a viewing another visitor holds: added to it and to its chat room (made now if it has none). */
    static JsonObject join(Store store, JsonObject appointment, JsonObject house, JsonObject member) {
        if (!appointment.has("joined")) {
            appointment.add("joined", new JsonArray());
        }
        appointment.getAsJsonArray("joined").add(member.get("id").getAsInt());
        JsonObject owner = store.member(house.get("ownerId").getAsInt());
        if (str(appointment, "groupId").isEmpty()) {
            appointment.addProperty("groupId", ChatRelay.createGroup(store, str(house, "houseName"), "viewing",
                    str(store.member(appointment.get("visitorId").getAsInt()), "memberCode"), str(owner, "memberCode")));
            appointment.addProperty("groupName", str(house, "houseName"));
        }
        ChatRelay.join(store, str(appointment, "groupId"), str(member, "memberCode"));
        tellViewing(store, appointment, house, "ownerId", str(member, "nickname") + " joins the viewing of " + str(house, "houseName")
                + " on " + str(appointment, "startApartmentTime"), member.get("id").getAsInt());
        return obj("groupId", str(appointment, "groupId"), "groupName", str(appointment, "groupName"), "isExist", false, "applicationType", "1");
    }

    static void reservation(Store store, JsonObject appointment, JsonObject member, int sender, int status, String time) {
        long now = System.currentTimeMillis();
        store.reservationRecords.add(obj("id", store.nextId(), "groupId", str(appointment, "groupId"), "createBy", member.get("id").getAsInt(),
                "createTime", now, "msgTime", now, "sender", sender, "operateStatus", status, "startApartmentTime", time, "isDel", 0, "languageVersion", 1));
    }

    static JsonObject viewingAttributes(JsonObject appointment, int sender, int status, String time) {
        String[] dateTime = time.split(" ", 2);
        return obj("groupId", str(appointment, "groupId"), "visitData", dateTime[0], "visitTime", dateTime.length > 1 ? dateTime[1] : "",
                "operateStatus", status, "sender", sender);
    }

    /** A viewing message in the inbox of the visitor ("visitorId") or the owner ("ownerId"). */
    static void tellViewing(Store store, JsonObject appointment, JsonObject house, String party, String alert) {
        tellViewing(store, appointment, house, party, alert, appointment.get("visitorId").getAsInt());
    }

    /** The same, naming the visitor it is about (one who joined, rather than the holder). */
    static void tellViewing(Store store, JsonObject appointment, JsonObject house, String party, String alert, int memberId) {
        int visitorId = appointment.get("visitorId").getAsInt(), ownerId = house.get("ownerId").getAsInt();
        store.inform(party.equals("ownerId") ? ownerId : visitorId, "B", alert, obj("groupId", str(appointment, "groupId"),
                "groupName", str(appointment, "groupName"), "houseInfo", store.houseFor(null, house), "houseCode", str(house, "houseCode"),
                "houseName", str(house, "houseName"), "startApartmentTime", str(appointment, "startApartmentTime"), "leaseType", num(house, "leaseType"),
                "memberName", store.nameOf(memberId), "ownerName", store.nameOf(ownerId), "isOwner", party.equals("ownerId") ? 0 : 1,
                "appointmentId", appointment.get("id").getAsInt()));
    }

    /** "yyyy-MM-dd H:mm" (the app's time labels have no leading zero); other text is kept. */
    static String normalTime(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd H:mm:ss", "yyyy-MM-dd H:mm"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                return new SimpleDateFormat("yyyy-MM-dd H:mm").format(format.parse(time.trim()));
            } catch (ParseException ignored) {
            }
        }
        return time;
    }

    /** Viewings whose time has passed: pending ones time out (3), booked ones are finished (isFinish 1). */
    static void expire(Store store) {
        long now = System.currentTimeMillis();
        for (JsonObject appointment : store.appointments) {
            try {
                long at = new SimpleDateFormat("yyyy-MM-dd H:mm").parse(str(appointment, "startApartmentTime")).getTime();
                if (at + 60 * 60 * 1000 < now && appointment.get("isFinish").getAsInt() == 0) {
                    int status = appointment.get("reservationStatus").getAsInt();
                    if (status == 0) {
                        appointment.addProperty("reservationStatus", 3);
                    } else if (status == 4 || status == 8) {
                        appointment.addProperty("isFinish", 1);
                    }
                }
            } catch (ParseException ignored) {
            }
        }
    }
}
