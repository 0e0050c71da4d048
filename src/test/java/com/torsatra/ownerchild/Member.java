package com.torsatra.ownerchild;

import com.google.gson.Gson;
import com.torsatra.AppHost;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.login.LoginService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A member of these tests' own, new on the server, so no other test changes its data. */
final class Member {

    private static final AtomicInteger COUNT = new AtomicInteger();

    final String email;
    final String password = "secret9";
    final String name;
    final String familyName;

    private Member(String name, String familyName) {
        this.email = "towner" + System.nanoTime() + "-" + COUNT.incrementAndGet() + "@example.com";
        this.name = name;
        this.familyName = familyName;
    }

    /** Signs a new member up through the app's sign-up call and signs it in as the app keeps it. */
    static Member signUp(String name, String familyName) throws IOException {
        Member member = new Member(name, familyName);
        Map<String, Object> form = new HashMap<>();
        form.put("email", member.email);
        form.put("password", member.password);
        form.put("name", name);
        form.put("familyName", familyName);
        form.put("client", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(form));
        RetrofitHelper.getInstance().getService(LoginService.class).signUp(body).execute();
        member.logIn();
        return member;
    }

    void logIn() throws IOException {
        AppHost.logIn(email, password);
    }

    /** No one signed in, as a fresh install (the app's session state outlives a test in this JVM). */
    static void none() {
        com.torsatra.constant.UserConstant.userInfEntity = null;
        com.welvono.until.SharedPreferencesHelper.putString(org.robolectric.RuntimeEnvironment.getApplication(), "token", "");
        MySelfInfo.get().setToken("");
    }

    static String token() {
        return MySelfInfo.get().getToken();
    }
}
