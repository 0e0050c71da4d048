// Part of the replacement backend (see StubServer): sign-in, sign-up, verification codes, third-party
// bindings, invitations and the member's own data. Codes are printed as the SMS or mail that would leave.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;

import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.StubServer.FAILED;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.loggedIn;

class LoginRoutes {

    static final String[] PROVIDERS = {"wxCode", "gmCode", "fbCode", "ttCode"};
    static final long CODE_LIFETIME = 10 * 60 * 1000;
    static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Store store = server.store;

        server.route("member/checkMemberExisted", request ->
                find(store, request.get("areaCode", ""), request.get("phoneNumber", ""), request.get("email", "")) != null);
        // Codes go out only with the ticket and randstr of a passed security check (TCaptcha); without them the
        // answer is 1076, on which the app shows a check of its own where it has one: a picture (member/verification)
        // for a ticket it makes, whose text comes back as rand (1075 when wrong). A picture's ticket is used once.
        server.route("member/verification", request -> StubServer.drawCheck(request.get("code", "")));
        server.route("member/sendSmsValidateCode/protect", request -> {
            String phone = digits(request.get("areaCode", "")) + digits(request.get("mobile", ""));
            String drawn = StubServer.drawn.remove(request.get("ticket", ""));
            return !checked(request) ? fail(1076, "Please pass the security check first")
                    : drawn != null && !drawn.equalsIgnoreCase(request.get("rand", "")) ? fail(1075, "Wrong code, please enter it again")
                    : digits(request.get("mobile", "")).isEmpty() ? fail(FAILED, "Please enter your phone number") : send(store, phone, "[sms] to +" + phone);
        });
        server.route("member/sendMailValidateCode", request -> {
            String email = request.get("email", "").trim().toLowerCase();
            return !checked(request) ? fail(1076, "Please pass the security check first")
                    : !email.contains("@") ? fail(FAILED, "Please enter your e-mail address") : send(store, email, "[mail] to " + email);
        });
        // Checks the code without using it up: the same code goes on to sign-up, reset or binding. A plain failure
        // code: the code screen shows onFailure's message (1008 would only toast and leave its spinner up).
        server.route("member/checkVerificationCode", request -> codeMatches(store, request)
                ? obj("authCode", request.get("verificationCode", "")) : fail(FAILED, "The verification code is wrong or has expired"));
        server.route("member/signIn", request -> {
            JsonObject member = find(store, request.get("areaCode", ""), request.get("phoneNumber", ""), request.get("email", ""));
            if (request.get("verificationCode", "").isEmpty()) {
                if (member == null || !str(member, "password").equals(request.get("password", ""))) {
                    return fail(20014, request.get("phoneNumber", "").isEmpty()
                            ? "Wrong e-mail or password, please re-enter." : "Wrong phone number or password, please re-enter.");
                }
            } else if (!codeMatches(store, request)) {
                return fail(FAILED, "The verification code is wrong or has expired");
            } else if (member == null) {
                return fail(7006, "This account is not registered");
            }
            return signIn(store, member, request);
        });
        server.route("member/signUp", request -> {
            boolean byPhone = !request.get("phoneNumber", "").isEmpty();
            if (byPhone && !codeMatches(store, request)) {
                return fail(FAILED, "The verification code is wrong or has expired");
            }
            if (find(store, request.get("areaCode", ""), request.get("phoneNumber", ""), request.get("email", "")) != null) {
                return fail(FAILED, "This account is already registered");
            }
            if (request.get("password", "").length() < 6) {
                return fail(FAILED, "The password needs at least 6 characters");
            }
            return signIn(store, create(store, request), request);
        });
        server.route("member/resetPassword", request -> {
            JsonObject member = find(store, request.get("areaCode", ""), request.get("phoneNumber", ""), request.get("email", ""));
            if (!codeMatches(store, request)) {
                return fail(FAILED, "The verification code is wrong or has expired");
            }
            if (member == null) {
                return fail(7006, "This account is not registered");
            }
            if (request.get("password", "").length() < 6) {
                return fail(FAILED, "The password needs at least 6 characters");
            }
            member.addProperty("password", request.get("password"));
            return signIn(store, member, request);
        });
        server.route("member/thirdPartySignIn", request -> {
            String[] provider = provider(request);
            JsonObject member = provider == null ? null : bound(store, provider[0], provider[1]);
            return provider == null ? fail(-1, "No account to sign in with") : member == null ? fail(80018, "Not bound yet") : signIn(store, member, request);
        });
        server.route("member/checkMemberBound", request -> {
            String[] provider = provider(request);
            JsonObject member = find(store, request.get("areaCode", ""), request.get("phoneNumber", ""), request.get("email", ""));
            if (provider == null) {
                return fail(FAILED, "No account to bind");
            }
            if (!codeMatches(store, request)) {
                return fail(FAILED, "The verification code is wrong or has expired");
            }
            if (member == null) {
                return fail(80012, "No member with this phone number or e-mail");
            }
            if (member.getAsJsonObject("bindings").has(provider[0])) {
                return fail(80019, "This account is already bound");
            }
            member.getAsJsonObject("bindings").addProperty(provider[0], provider[1]);
            return signIn(store, member, request);
        });
        server.route("member/thirdPartySignUp", request -> {
            String[] provider = provider(request);
            if (provider == null || bound(store, provider[0], provider[1]) != null) {
                return fail(FAILED, provider == null ? "No account to bind" : "This account is already bound");
            }
            if (!request.get("phoneNumber", "").isEmpty() && !codeMatches(store, request)) {
                return fail(FAILED, "The verification code is wrong or has expired");
            }
            if (find(store, request.get("areaCode", ""), request.get("phoneNumber", ""), request.get("email", "")) != null) {
                return fail(FAILED, "This account is already registered");
            }
            JsonObject member = create(store, request);
            member.getAsJsonObject("bindings").addProperty(provider[0], provider[1]);
            return signIn(store, member, request);
        });
        server.route("member/checkInvitationCode", request -> referrer(store, request.get("invitationCode", "")) != null
                ? obj("authCode", request.get("invitationCode")) : fail(80022, "This invitation code does not exist"));
        server.route("member/invite/relationCount", request -> {
            JsonObject member = request.member();
            if (member == null) {
                return fail(FAILED, "please log in");
            }
            int level1 = 0, level2 = 0;
            for (JsonObject invited : store.members) {
                if (invited.get("referrerId").getAsInt() == member.get("id").getAsInt()) {
                    level1++;
                    for (JsonObject second : store.members) {
                        level2 += second.get("referrerId").getAsInt() == invited.get("id").getAsInt() ? 1 : 0;
                    }
                }
            }
            return obj("invitationCode", member.get("invitationCode").getAsInt(), "level1Count", level1, "level2Count", level2);
        });
        server.route("member/logout", request -> {
            store.tokens.remove(request.get("token", ""));
            return "";
        });
        // Partial update of the member behind the token; a new phone number needs the code sent to it.
        server.route("member/info/update", request -> {
            JsonObject member = request.member();
            if (member == null) {
                return fail(FAILED, "please log in");
            }
            String phone = request.get("memberMoble", "");
            if (!phone.isEmpty() && !digits(phone).equals(str(member, "memberMoble"))) {
                String area = digits(str(member, "areaCode"));
                JsonObject code = store.codes.get(area + digits(phone));
                for (String sent : store.codes.keySet()) { // a member without an area code (signed up by e-mail): the number's code under any
                    if (code == null && area.isEmpty() && sent.matches("\\d{1,4}" + digits(phone))) {
                        code = store.codes.get(sent);
                    }
                }
                if (code == null || !str(code, "code").equals(request.get("validateCode", ""))) {
                    return fail(1008, "The verification code is wrong or has expired");
                }
            }
            for (String field : new String[]{"nickname", "familyName", "name", "memberMoble", "memberLogo", "province", "city", "area", "address"}) {
                if (request.get(field) != null) {
                    member.addProperty(field, field.equals("memberMoble") ? digits(request.get(field)) : request.get(field));
                }
            }
            for (String field : new String[]{"sex", "isFere", "isPet"}) {
                if (request.get(field) != null) {
                    member.addProperty(field, request.getInt(field, 0));
                }
            }
            return "";
        });
        server.route("member/addFeedback", request -> {
            JsonObject member = request.member();
            JsonObject entry = obj("id", store.nextId(), "memberId", member == null ? 0 : member.get("id").getAsInt(), "feedbackType",
                    request.getInt("feedbackType", 0), "feedbackContent", request.get("feedbackContent", ""), "mobile", request.get("mobile", ""), "createTime", Store.now());
            store.feedback.add(entry);
            System.out.println("[mail] to support: feedback " + entry);
            return "";
        });

        // Older sign-in forms, still declared by the app.
        server.route("code/get", request -> obj("authCode", String.valueOf(1000 + RANDOM.nextInt(9000))));
        server.route("member/isNewUser", request -> {
            String phone = digits(request.get("areaCode", "")) + digits(request.get("mobile", ""));
            if (!codeMatches(store, phone, request.get("validateCode", ""))) {
                return fail(1008, "The verification code is wrong or has expired");
            }
            return find(store, request.get("areaCode", ""), request.get("mobile", ""), "") == null ? 1 : 0;
        });
        server.route("member/login", request -> {
            String phone = digits(request.get("areaCode", "")) + digits(request.get("moble", ""));
            if (!codeMatches(store, phone, request.get("validateCode", ""))) {
                return fail(1008, "The verification code is wrong or has expired");
            }
            JsonObject member = find(store, request.get("areaCode", ""), request.get("moble", ""), "");
            if (member == null) {
                request.fields.put("phoneNumber", request.get("moble"));
                member = create(store, request);
            }
            return signIn(store, member, request);
        });
        server.route("member/h5RegisterImproveInformation", request -> {
            JsonObject member = request.member() != null ? request.member() : find(store, "", request.get("mobile", ""), "");
            if (member == null) {
                return fail(7006, "This account is not registered");
            }
            for (String field : new String[]{"familyName", "name", "email"}) {
                if (!request.get(field, "").isEmpty()) {
                    member.addProperty(field, request.get(field));
                }
            }
            return "";
        });
        server.route("third/member/addBind", request -> {
            String phone = digits(request.get("areaCode", "")) + digits(request.get("mobile", ""));
            String key = request.get("app_type", "") + "Code";
            if (request.get("app_token", "").isEmpty()) {
                return fail(FAILED, "No account to bind");
            }
            if (!codeMatches(store, phone, request.get("validateCode", ""))) {
                return fail(1008, "The verification code is wrong or has expired");
            }
            JsonObject member = find(store, request.get("areaCode", ""), request.get("mobile", ""), "");
            if (member == null) {
                request.fields.put("phoneNumber", request.get("mobile"));
                request.fields.put("familyName", request.get("last_name", ""));
                request.fields.put("name", request.get("first_name", ""));
                member = create(store, request);
            }
            member.getAsJsonObject("bindings").addProperty(key, request.get("app_token"));
            return signIn(store, member, request);
        });
        server.route("admin/login", request -> {
            JsonObject member = find(store, "", request.get("username", ""), request.get("username", ""));
            return member == null || !str(member, "password").equals(request.get("password", ""))
                    ? fail(20014, "Wrong phone number or password, please re-enter.") : signIn(store, member, request);
        });
        server.route("salesman/getOutGainDispatchOrder", request -> new java.util.ArrayList<>());
    }

    /** A fresh 6-digit code for a phone or address, printed as what would leave by SMS or mail. */
    static Object send(Store store, String key, String channel) {
        JsonObject last = store.codes.get(key);
        if (last != null && System.currentTimeMillis() - last.get("time").getAsLong() < 30_000) {
            return fail(1073, "Codes are sent at most once every 30 seconds");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.codes.put(key, obj("code", code, "time", System.currentTimeMillis()));
        System.out.println(channel + ": your verification code is " + code + " (valid for 10 minutes)");
        return obj("authCode", "");
    }

    /** Whether the request carries a security check's ticket and randstr (the app sends the latter as "rand"). */
    static boolean checked(StubServer.Request request) {
        return !request.get("ticket", "").isEmpty() && !request.get("rand", "").isEmpty();
    }

    static boolean codeMatches(Store store, StubServer.Request request) {
        String email = request.get("email", "").trim().toLowerCase();
        String key = !request.get("phoneNumber", "").isEmpty() ? digits(request.get("areaCode", "")) + digits(request.get("phoneNumber")) : email;
        return codeMatches(store, key, request.get("verificationCode", ""));
    }

    static boolean codeMatches(Store store, String key, String code) {
        JsonObject sent = store.codes.get(key);
        return sent != null && !code.isEmpty() && str(sent, "code").equals(code)
                && System.currentTimeMillis() - sent.get("time").getAsLong() < CODE_LIFETIME;
    }

    /** The member with this phone (with or without its area code) or e-mail address. */
    static JsonObject find(Store store, String areaCode, String phone, String email) {
        String number = digits(phone);
        for (JsonObject member : store.members) {
            String own = str(member, "memberMoble");
            boolean samePhone = !number.isEmpty() && (own.equals(number) || (digits(str(member, "areaCode")) + own).equals(number)
                    || (own.equals(number.replaceFirst("^" + digits(areaCode), "")) && !digits(areaCode).isEmpty()));
            if (samePhone || (!email.trim().isEmpty() && str(member, "email").equalsIgnoreCase(email.trim()))) {
                return member;
            }
        }
        return null;
    }

    static JsonObject bound(Store store, String provider, String id) {
        for (JsonObject member : store.members) {
            if (str(member.getAsJsonObject("bindings"), provider).equals(id)) {
                return member;
            }
        }
        return null;
    }

    /** The one provider field the app filled in (wxCode, gmCode, fbCode or ttCode) and its value. */
    static String[] provider(StubServer.Request request) {
        for (String provider : PROVIDERS) {
            if (!request.get(provider, "").isEmpty()) {
                return new String[]{provider, request.get(provider)};
            }
        }
        return null;
    }

    static JsonObject referrer(Store store, String invitationCode) {
        for (JsonObject member : store.members) {
            if (!invitationCode.isEmpty() && str(member, "invitationCode").equals(invitationCode.trim())) {
                return member;
            }
        }
        return null;
    }

    static JsonObject create(Store store, StubServer.Request request) {
        int id = 1;
        for (JsonObject member : store.members) {
            id = Math.max(id, member.get("id").getAsInt() + 1);
        }
        JsonObject referrer = referrer(store, request.get("invitationCode", ""));
        JsonObject member = obj("id", id, "visitorId", request.getInt("visitorId", 0), "memberCode", "m" + (10000 + id),
                "nickname", request.get("name", ""), "familyName", request.get("familyName", ""), "name", request.get("name", ""),
                "memberMoble", digits(request.get("phoneNumber", "")), "areaCode", digits(request.get("areaCode", "")), "area", digits(request.get("areaCode", "")),
                "email", request.get("email", "").trim(), "password", request.get("password", ""), "memberLogo", "", "avatar", "",
                "sex", 0, "isFere", 0, "isPet", 0, "languageVersion", 1, "state", 1, "whitelisted", 0, "createTime", Store.now(),
                "invitationCode", 880000 + id, "referrerId", referrer == null ? 0 : referrer.get("id").getAsInt(), "bindings", new JsonObject());
        store.members.add(member);
        System.out.println("[server] new member " + str(member, "memberCode") + " (" + str(member, "email") + str(member, "memberMoble") + ")");
        return member;
    }

    static StubServer.Reply signIn(Store store, JsonObject member, StubServer.Request request) {
        String token = store.login(member);
        return loggedIn(token, token);
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }
}
