// Part of the replacement backend (see StubServer): orders made by agreed bargains, their contract, the
// buyer's or renter's details and invoice, and payment. Card payment goes through a hosted page that this
// server stands in for; it takes no card, so an order is only paid in the seed data or by the payments
// team (never by this server on its own).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.StubServer.FAILED;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.page;

/**
 * Serves the order routes of the stub backend from in-memory JSON orders in Store. createOrder
 * adds an order in status 0 from an agreed bargain, confirmationContract moves it to 1,
 * startPayment attaches an orderPayInfo and moves it to 2, and cancelPay clears that payment and
 * puts it back to 1. Most routes find their order through order(), which matches orderId only when
 * the token's member is the client or the owner; the payment-status and payment-page routes look
 * the order up by the reference from byRef instead. Fees are recomputed by amounts() on each call,
 * so the detail, list, contract and invoice routes all show the same figures. An open card payment
 * becomes expired only when a list or status call runs expirePayment after PAY_WINDOW, and no code
 * in this class sets payStatus to 3.
 */
class ContractRoutes {

    /** Seconds the hosted card payment page stays open. */
    static final int PAY_WINDOW = 15 * 60;

    static void register(StubServer server) {
        Store store = server.store;

        server.route("order/status/list", request -> store.seed.get("orderStatuses"));
        server.route("order/getOrderList", request -> orders(store, request, "memberId"));
        server.route("member/ownerOrder/list", request -> orders(store, request, "ownerId"));
        server.route("order/detail", request -> {
            JsonObject order = order(store, request);
            if (order == null) {
                return fail(FAILED, "This order no longer exists");
            }
            double[] amounts = amounts(order);
            boolean viewed = false;
            for (JsonObject appointment : store.appointments) {
                viewed |= appointment.get("houseId").getAsInt() == order.get("houseId").getAsInt()
                        && appointment.get("visitorId").getAsInt() == order.get("memberId").getAsInt() && appointment.get("isFinish").getAsInt() > 0;
            }
            JsonObject owner = store.member(order.get("ownerId").getAsInt());
            return obj("id", order.get("id").getAsInt(), "orderCode", str(order, "orderCode"), "houseCode", str(store.house(order.get("houseId").getAsInt()), "houseCode"),
                    "orderType", num(order, "orderType"), "orderAmount", order.get("orderAmount").getAsDouble(), "platformServiceAmount", amounts[0],
                    "vat", amounts[1], "cardProcessingFee", amounts[2], "paymentAmount", amounts[3], "finishedViewing", viewed,
                    "salesmanName", str(owner, "nickname"), "salesmanPhone", str(owner, "areaCode") + str(owner, "memberMoble"), "orderPayInfo", order.get("orderPayInfo"));
        });
        server.route("order/getContract", request -> {
            JsonObject order = order(store, request);
            return order == null ? fail(FAILED, "This order no longer exists") : contract(store, order);
        });
        // The client accepts the contract: the order goes on to payment.
        server.route("order/confirmationContract", request -> {
            JsonObject order = order(store, request);
            if (order == null || order.get("memberId").getAsInt() != request.member().get("id").getAsInt()) {
                return fail(FAILED, "This order no longer exists");
            }
            if (num(order, "orderStatus") == 0) {
                order.addProperty("orderStatus", 1);
                store.inform(order.get("ownerId").getAsInt(), "A", "The contract of order " + str(order, "orderCode") + " was confirmed",
                        obj("details", obj("jump", "contract_view", "orderId", order.get("id").getAsInt(), "orderType", num(order, "orderType"),
                                "houseId", order.get("houseId").getAsInt(), "ownerId", order.get("ownerId").getAsInt(), "sysMsg", "Contract confirmed")));
            }
            return "";
        });
        server.route("order/getInvoiceInfoByOrderId", request -> {
            JsonObject order = order(store, request);
            if (order == null) {
                return fail(FAILED, "This order no longer exists");
            }
            JsonObject buyer = order.has("purchase") ? order.getAsJsonObject("purchase") : new JsonObject();
            JsonObject member = store.member(order.get("memberId").getAsInt());
            double[] amounts = amounts(order);
            return obj("id", order.get("id").getAsInt(), "orderId", order.get("id").getAsInt(), "orderCode", str(order, "orderCode"), "code", 0,
                    "customerName", buyer.has("memberName") ? str(buyer, "memberName") : store.nameOf(member.get("id").getAsInt()),
                    "customerPhone", buyer.has("phone") ? str(buyer, "phone") : str(member, "areaCode") + str(member, "memberMoble"),
                    "customerEmail", buyer.has("email") ? str(buyer, "email") : str(member, "email"), "customerAddress", str(buyer, "customerAddress"),
                    "customerPostCode", str(buyer, "customerPostCode"), "customerTaxNumber", str(buyer, "customerTaxNumber"), "description", str(buyer, "description"),
                    "amount", amounts[0], "subtatol", amounts[0], "taxes", amounts[1], "discount", 0, "total", amounts[0] + amounts[1], "capitalAmount", Store.money(amounts[0] + amounts[1]),
                    "pdfPath", str(order, "pdfPath"), "isSendOver", num(order, "isSendOver"), "invoiceDate", Store.now().substring(0, 10), "createTime", str(order, "createTime"));
        });
        // The buyer's or renter's details (documents are uploaded fids): kept on the order, and its invoice made.
        server.route("member/addPurchaseInfo", request -> {
            JsonObject order = order(store, request);
            if (order == null || order.get("memberId").getAsInt() != request.member().get("id").getAsInt()) {
                return fail(FAILED, "This order no longer exists");
            }
            JsonObject purchase = obj("id", order.has("purchase") ? order.getAsJsonObject("purchase").get("id").getAsInt() : store.nextId(),
                    "memberId", order.get("memberId").getAsInt(), "orderId", order.get("id").getAsInt(), "createTime", Store.now(), "updateTime", Store.now());
            for (String field : new String[]{"memberName", "phone", "email", "idCard", "nationality", "passportNumber", "passportImg", "visaImg", "eidImg",
                    "customerAddress", "customerPostCode", "customerTaxNumber", "description"}) {
                purchase.addProperty(field, request.get(field, ""));
            }
            order.add("purchase", purchase);
            order.addProperty("isPerfect", 1);
            order.addProperty("pdfPath", invoice(store, order));
            return obj("pdfPath", str(order, "pdfPath"), "isSendOver", str(order, "isSendOver"));
        });
        server.route("member/getPurchaseInfo", request -> {
            JsonObject order = order(store, request);
            return order == null || !order.has("purchase") ? fail(FAILED, "No details yet") : order.get("purchase");
        });
        server.route("order/get/invoice/url", request -> {
            JsonObject order = order(store, request);
            return order == null ? fail(FAILED, "This order no longer exists") : obj("pdfPath", str(order, "pdfPath"), "isSendOver", str(order, "isSendOver"));
        });
        server.route("order/sendInvoiceMail", request -> {
            JsonObject order = order(store, request);
            if (order == null || str(order, "pdfPath").isEmpty()) {
                return fail(FAILED, order == null ? "This order no longer exists" : "Please fill in your details first");
            }
            JsonObject buyer = order.has("purchase") ? order.getAsJsonObject("purchase") : store.member(order.get("memberId").getAsInt());
            // No mail is sent: the message is only printed to standard output, and isSendOver is
            // still set to 1.
            System.out.println("[mail] to " + str(buyer, "email") + ": invoice of order " + str(order, "orderCode") + " " + str(order, "pdfPath"));
            order.addProperty("isSendOver", 1);
            return "";
        });

        // Payment. payWay 1 = card (hosted page), 2 = at the office, 3 = through the salesman.
        server.route("order/telr/create", request -> startPayment(store, request, request.getInt("payWay", 1),
                request.get("returnUrl", ""), request.get("abortUrl", ""), request.get("declineUrl", "")));
        server.route("order/cancelAndCreateNewOnLinePay", request -> startPayment(store, request, 1,
                request.get("return_auth", ""), request.get("return_can", ""), request.get("return_decl", "")));
        server.route("order/checkPayStatus", request -> {
            JsonObject order = byRef(store, request.get("ref", ""));
            if (order == null || !party(order, request.member())) {
                return obj("order", null, "error", obj("message", "No such payment", "note", ""));
            }
            expirePayment(order);
            JsonObject pay = order.getAsJsonObject("orderPayInfo");
            return obj("method", "check", "trace", str(pay, "orderRef"), "order", obj("ref", str(pay, "orderRef"), "url", str(pay, "orderUrl"),
                    "cartid", str(order, "orderCode"), "amount", String.valueOf(pay.get("proceedsAmout").getAsDouble()), "currency", "AED",
                    "description", "Order " + str(order, "orderCode"), "status", obj("code", num(pay, "payStatus"), "text", payText(num(pay, "payStatus")))));
        });
        server.route("order/cancelPay", request -> {
            JsonObject order = order(store, request);
            if (order == null || paid(order)) {
                return fail(FAILED, order == null ? "This order no longer exists" : "This order is already paid");
            }
            order.add("orderPayInfo", JsonNull.INSTANCE);
            order.addProperty("orderStatus", 1);
            return "";
        });
        server.route("order/countdown", request -> {
            JsonObject order = order(store, request);
            if (order == null || !order.get("orderPayInfo").isJsonObject()) {
                return obj("countdown", 0);
            }
            long left = PAY_WINDOW - (System.currentTimeMillis() - order.getAsJsonObject("orderPayInfo").get("startedAt").getAsLong()) / 1000;
            return obj("countdown", Math.max(0, left));
        });
        // The stand-in for the card payment page: it takes no card; the payer can only go back.
        server.route("/pay/telr", request -> {
            JsonObject order = byRef(store, request.get("ref", ""));
            if (order == null) {
                return StubServer.html("<html><body><p>No such payment.</p></body></html>");
            }
            JsonObject pay = order.getAsJsonObject("orderPayInfo");
            return StubServer.html("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body style=\"font-family:sans-serif\">"
                    + "<h3>Card payment</h3><p>Order " + str(order, "orderCode") + ": " + Store.money(pay.get("proceedsAmout").getAsDouble()) + "</p>"
                    + "<p>This test server takes no card payments. Please pay at the office or through your salesman.</p>"
                    + "<p><a href=\"/pay/telr/cancel?ref=" + str(pay, "orderRef") + "\">Back to the app</a></p></body></html>");
        });
        server.route("/pay/telr/cancel", request -> {
            JsonObject order = byRef(store, request.get("ref", ""));
            if (order == null) {
                return StubServer.html("<html><body><p>No such payment.</p></body></html>");
            }
            JsonObject pay = order.getAsJsonObject("orderPayInfo");
            pay.addProperty("payStatus", -2);
            return new StubServer.Raw(302, str(pay, "abortUrl").getBytes(StandardCharsets.UTF_8), "text/plain");
        });
    }

    static JsonObject createOrder(Store store, JsonObject bargain) {
        JsonObject house = store.house(bargain.get("houseId").getAsInt());
        int id = store.nextId();
        int amount = num(bargain, "leasePrice") > 0 ? num(bargain, "leasePrice") : num(house, "houseRent");
        JsonObject order = obj("id", id, "orderCode", "OR-" + Calendar.getInstance().get(Calendar.YEAR) + "-" + id, "houseId", house.get("id").getAsInt(),
                "memberId", bargain.get("memberId").getAsInt(), "ownerId", bargain.get("ownerId").getAsInt(), "bargainId", bargain.get("id").getAsInt(),
                "orderType", num(house, "leaseType"), "orderAmount", amount, "leasePrice", amount, "leaseStartDate", str(bargain, "leaseStartDate"),
                "leaseDurationYear", Math.max(1, num(bargain, "leaseDurationYear")), "payNode", num(bargain, "payNode"), "payType", num(bargain, "payType"),
                "transferDate", str(bargain, "transferDate"), "orderStatus", 0, "isCancel", 0, "isPerfect", 0, "isSendOver", 0, "pdfPath", "",
                "createTime", Store.now(), "payTime", "", "orderPayInfo", null);
        store.orders.add(order);
        return order;
    }

    /** The order named by orderId, if the member behind the token is its client or owner. */
    static JsonObject order(Store store, StubServer.Request request) {
        for (JsonObject order : store.orders) {
            if (order.get("id").getAsInt() == request.getInt("orderId", 0) && party(order, request.member())) {
                return order;
            }
        }
        return null;
    }

    static JsonObject byRef(Store store, String ref) {
        for (JsonObject order : store.orders) {
            if (!ref.isEmpty() && order.get("orderPayInfo").isJsonObject() && str(order.getAsJsonObject("orderPayInfo"), "orderRef").equals(ref)) {
                return order;
            }
        }
        return null;
    }

    static boolean party(JsonObject order, JsonObject member) {
        return member != null && (order.get("memberId").getAsInt() == member.get("id").getAsInt() || order.get("ownerId").getAsInt() == member.get("id").getAsInt());
    }

    static boolean paid(JsonObject order) {
        return order.get("orderPayInfo").isJsonObject() && num(order.getAsJsonObject("orderPayInfo"), "payStatus") == 3;
    }

    /** Platform service (5% of a rent, 2% of a price), its VAT (5%), the card fee (2.5% of the service) and service + VAT. */
    static double[] amounts(JsonObject order) {
        double service = Math.round(order.get("orderAmount").getAsDouble() * (num(order, "orderType") == 0 ? 0.05 : 0.02));
        double vat = Math.round(service * 0.05), card = Math.round(service * 0.025);
        return new double[]{service, vat, card, service + vat};
    }

    static StubServer.Reply orders(Store store, StubServer.Request request, String party) {
        JsonObject member = request.member();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : store.orders) {
            if (member != null && order.get(party).getAsInt() == member.get("id").getAsInt()) {
                expirePayment(order);
                rows.add(0, row(store, order));
            }
        }
        return page(rows, request.getInt("pageIndex", 1), request.getInt("pageSize", 10));
    }

    /** An order as the order lists show it (OrderEntity). */
    static JsonObject row(Store store, JsonObject order) {
        JsonObject house = store.house(order.get("houseId").getAsInt());
        JsonObject row = store.houseFor(null, house);
        JsonObject owner = store.member(order.get("ownerId").getAsInt());
        double[] amounts = amounts(order);
        for (String field : new String[]{"id", "orderCode", "houseId", "ownerId", "memberId", "bargainId", "orderType", "orderAmount", "orderStatus",
                "isCancel", "isPerfect", "isSendOver", "pdfPath", "createTime", "payTime", "orderPayInfo"}) {
            row.add(field, order.get(field));
        }
        JsonObject pay = order.get("orderPayInfo").isJsonObject() ? order.getAsJsonObject("orderPayInfo") : null;
        for (JsonObject status : jsonList(store.seed.getAsJsonArray("orderStatuses"))) {
            if (num(status, "status") == num(order, "orderStatus")) {
                row.addProperty("orderStatusTitle", str(status, "tip"));
            }
        }
        row.addProperty("payStatus", paid(order) ? 1 : 0);
        row.addProperty("payStatusTitle", pay == null ? "Unpaid" : payText(num(pay, "payStatus")));
        row.addProperty("payWay", pay == null ? 0 : num(pay, "payWay"));
        row.addProperty("formatOrderAmount", Store.number(order.get("orderAmount").getAsDouble())); // the app adds "AED"
        row.addProperty("platformServiceAmount", amounts[0]);
        row.addProperty("formatPlatformServiceAmount", Store.money(amounts[0]));
        row.addProperty("vat", String.valueOf(amounts[1]));
        row.addProperty("cardProcessingFee", String.valueOf(amounts[2]));
        row.addProperty("paymentAmount", String.valueOf(amounts[3]));
        row.addProperty("refundable", "");
        row.addProperty("ownerNickName", str(owner, "nickname"));
        row.addProperty("ownerName", str(owner, "name"));
        row.addProperty("ownerFamilyName", str(owner, "familyName"));
        row.addProperty("isDel", 0);
        row.addProperty("remark", "");
        return row;
    }

    static StubServer.Reply startPayment(Store store, StubServer.Request request, int payWay, String returnUrl, String abortUrl, String declineUrl) {
        JsonObject order = order(store, request);
        if (order == null || order.get("memberId").getAsInt() != request.member().get("id").getAsInt()) {
            return fail(FAILED, "This order no longer exists");
        }
        if (paid(order)) {
            return fail(FAILED, "This order is already paid");
        }
        double[] amounts = amounts(order);
        if (payWay == 1 && amounts[0] + amounts[2] >= 20000) {
            return fail(FAILED, "This amount cannot be paid by card");
        }
        String ref = "REF" + store.nextId() + Long.toHexString(System.nanoTime()).toUpperCase();
        String url = payWay == 1 ? store.baseUrl + "/pay/telr?ref=" + ref : "";
        order.add("orderPayInfo", obj("id", store.nextId(), "orderId", order.get("id").getAsInt(), "orderRef", ref, "payWay", payWay, "payStatus", 1,
                "orderUrl", url, "proceedsAmout", payWay == 1 ? amounts[0] + amounts[2] : amounts[0], "startedAt", System.currentTimeMillis(),
                "returnUrl", returnUrl, "abortUrl", abortUrl, "declineUrl", declineUrl));
        order.addProperty("orderStatus", 2);
        if (payWay != 1) {
            // This notice to the payments team is only printed to standard output; no mail goes
            // out.
            System.out.println("[mail] to payments team: order " + str(order, "orderCode") + " will be paid " + (payWay == 2 ? "at the office" : "through the salesman")
                    + ", " + Store.money(amounts[0]) + " (ref " + ref + ")");
        }
        return new StubServer.Reply(StubServer.OK, "success", obj("method", "create", "trace", ref, "order", obj("ref", ref, "url", url), "error", null), null);
    }

    /** An open card payment page that was left past its time expires (-1). */
    static void expirePayment(JsonObject order) {
        if (order.get("orderPayInfo").isJsonObject()) {
            JsonObject pay = order.getAsJsonObject("orderPayInfo");
            if (num(pay, "payWay") == 1 && num(pay, "payStatus") == 1 && pay.has("startedAt")
                    && System.currentTimeMillis() - pay.get("startedAt").getAsLong() > PAY_WINDOW * 1000L) {
                pay.addProperty("payStatus", -1);
            }
        }
    }

    static String payText(int status) {
        switch (status) {
            case 1: return "Pending";
            case 2: return "Authorised";
            case 3: return "Paid";
            case -1: return "Expired";
            case -2: return "Cancelled";
            case -3: return "Declined";
            default: return "Unpaid";
        }
    }

    static JsonObject contract(Store store, JsonObject order) {
        JsonObject house = store.house(order.get("houseId").getAsInt());
        JsonObject owner = store.member(order.get("ownerId").getAsInt()), client = store.member(order.get("memberId").getAsInt());
        JsonObject buyer = order.has("purchase") ? order.getAsJsonObject("purchase") : new JsonObject();
        double[] amounts = amounts(order);
        double price = order.get("orderAmount").getAsDouble();
        String start = str(order, "leaseStartDate").split(" ")[0];
        int years = Math.max(1, num(order, "leaseDurationYear"));
        String end = start.length() >= 4 ? (Integer.parseInt(start.substring(0, 4)) + years) + start.substring(4) : "";
        Calendar today = Calendar.getInstance();
        String usage = "residential";
        for (JsonObject type : jsonList(store.seed.getAsJsonObject("dictionary").getAsJsonObject("SYS_HOUSING_TYPE_DICTCODE").getAsJsonArray("items"))) {
            if (str(type, "id").equals(str(house, "housingTypeDictcode")) && str(type, "standby1").equals("0")) {
                usage = "commercial";
            }
        }
        JsonArray terms = new JsonArray();
        terms.add("The tenant keeps the property in good order.");
        terms.add("Maintenance under AED 500 is paid by the tenant.");
        return obj("id", str(order, "id"), "orderId", str(order, "id"), "orderStatus", str(order, "orderStatus"), "leaseType", num(order, "orderType"),
                "memberName", store.nameOf(client.get("id").getAsInt()), "memberMoble", str(client, "areaCode") + str(client, "memberMoble"),
                "houseCode", str(house, "houseCode"), "roomName", str(house, "roomName"), "buildingName", str(house, "buildingName"), "address", str(house, "address"),
                "community", str(house, "community"), "subCommunity", str(house, "subCommunity"), "houseAcreage", str(house, "houseAcreage"), "area", str(house, "houseAcreage"),
                "property", str(house, "property"), "propertyNumber", str(house, "propertyNumber"), "propertyNo", str(house, "propertyNumber"),
                "plotNumber", str(house, "plotNumber"), "plotNo", str(house, "plotNumber"), "titleDeedNumber", str(house, "titleDeedNumber"),
                "typeOfArea", str(house, "typeOfArea"), "typeOfProperty", str(house, "housingTypeDictcode"), "propertyUsage", usage, "presentUse", usage,
                "propertyStatus", "0", "propertyRented", "0", "masterDevelpoerName", str(house, "masterDevelpoerName"),
                "leaseStartDate", start, "contractPeriodTo", end, "ContractPeriodTo", end, "premisesPeriodTo", end, "contractValue", years + (years == 1 ? " year" : " years"),
                "leasePrice", String.valueOf(Math.round(price)), "payNode", num(order, "payNode"), "securityDepositAmount", String.valueOf(Math.round(price * 0.05)),
                "formatSecurityDepositAmount", Store.money(Math.round(price * 0.05)), "formatPrice", Store.money(price), "sellPrice", Store.money(price),
                "listedPrice", str(house, "formatPrice"), "originalPrice", Store.money(num(house, "publishPrice") > 0 ? num(house, "publishPrice") : num(house, "houseRent")),
                "totalSellingPrice", Store.money(price), "paidAmount", Store.money(paid(order) ? amounts[3] : 0), "balanceAmount", Store.money(paid(order) ? 0 : amounts[3]),
                "transferDate", str(order, "transferDate"), "typeofSale", num(order, "payType") == 1 ? "Mortgage" : "Cash",
                "platformServiceAmount", String.valueOf(amounts[0]), "formatPlatformServiceAmount", Store.money(amounts[0]), "vat", String.valueOf(amounts[1]),
                "cardProcessingFee", String.valueOf(amounts[2]), "paymentAmount", String.valueOf(amounts[3]), "serviceFee", Store.money(amounts[0]),
                "signDay", String.valueOf(today.get(Calendar.DAY_OF_MONTH)), "signMonth", String.valueOf(today.get(Calendar.MONTH) + 1), "signYear", String.valueOf(today.get(Calendar.YEAR)),
                "ownerName", store.nameOf(owner.get("id").getAsInt()), "nameOfOwner", store.nameOf(owner.get("id").getAsInt()), "ownerNameEnglish", store.nameOf(owner.get("id").getAsInt()),
                "ownerPhone", str(owner, "areaCode") + str(owner, "memberMoble"), "ownerMobile", str(owner, "areaCode") + str(owner, "memberMoble"), "ownerEmail", str(owner, "email"),
                "landlordName", store.nameOf(owner.get("id").getAsInt()), "landlordPhone", str(owner, "areaCode") + str(owner, "memberMoble"), "landlordEmail", str(owner, "email"),
                "sellerAgentName", str(owner, "nickname"), "sellerPhone", str(owner, "areaCode") + str(owner, "memberMoble"), "sellerEmail", str(owner, "email"),
                "tenantName", buyer.has("memberName") ? str(buyer, "memberName") : store.nameOf(client.get("id").getAsInt()),
                "tenantPhone", buyer.has("phone") ? str(buyer, "phone") : str(client, "areaCode") + str(client, "memberMoble"),
                "tenantEmail", buyer.has("email") ? str(buyer, "email") : str(client, "email"),
                "nameOfBuyer", store.nameOf(client.get("id").getAsInt()), "buyerNameEnglish", store.nameOf(client.get("id").getAsInt()),
                "buyerPassportNo", str(buyer, "passportNumber"), "buyerNationality", str(buyer, "nationality"), "buyerIDCardNumber", str(buyer, "idCard"),
                "buyerPhone", str(client, "areaCode") + str(client, "memberMoble"), "buyerMobile", str(client, "areaCode") + str(client, "memberMoble"), "buyerEmail", str(client, "email"),
                "additionalTerms", terms, "additionalTerm1", terms.get(0).getAsString(), "additionalTerm2", terms.get(1).getAsString(), "languageVersion", "1", "remark", "");
    }

    /** The invoice of an order as a one-page PDF, kept with the uploads; returns its address. */
    static String invoice(Store store, JsonObject order) {
        JsonObject buyer = order.getAsJsonObject("purchase");
        JsonObject house = store.house(order.get("houseId").getAsInt());
        double[] amounts = amounts(order);
        String[] lines = {"INVOICE " + str(order, "orderCode"), "Date: " + Store.now().substring(0, 10), "Customer: " + str(buyer, "memberName"),
                "Address: " + str(buyer, "customerAddress") + " " + str(buyer, "customerPostCode"), "TRN: " + str(buyer, "customerTaxNumber"),
                "Property: " + str(house, "houseName") + " (" + str(house, "houseCode") + ")", "Platform service: " + Store.money(amounts[0]),
                "VAT 5%: " + Store.money(amounts[1]), "Total: " + Store.money(amounts[3]), str(buyer, "description")};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(pdf, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            write(pdf, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = pdf.size();
        write(pdf, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        String fid = "files/invoice-" + str(order, "orderCode") + ".pdf";
        store.files.put(fid, pdf.toByteArray());
        return store.picture(fid);
    }

    static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    static List<JsonObject> jsonList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }
}
