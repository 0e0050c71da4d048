package com.torsatra.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.captchasdk.TCaptchaDialog;
import com.torsatra.API;
import com.torsatra.AppHost;
import com.torsatra.entity.RelationCount;
import org.robolectric.shadows.ShadowDialog;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.login.LoginService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertTrue;

/** Steps the tests of this package share. */
final class Screens {

    private Screens() {
    }

    /** No one signed in, as on a fresh install. */
    static void loggedOut() {
        MySelfInfo.get().setToken("");
        UserConstant.userInfEntity = null;
    }

    /** From the launcher to MainActivity's home tab with the server's houses shown. */
    static Activity startApp() throws Exception {
        return AppHost.run(AppHost.launch(), 20000, a -> a instanceof MainActivity && AppHost.shows(a, "AED 450,000 / year"));
    }

    /** MainActivity's "Me" tab, once it shows the text. */
    static void meTab(Activity main, String expected) throws Exception {
        main.findViewById(R.id.main_tab_me).performClick();
        AppHost.run(main, 10000, a -> AppHost.shows(a, expected));
        assertTrue(AppHost.describe(main), AppHost.shows(main, expected));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(AppHost.describe(activity), view.isShown() && view.isEnabled());
        view.performClick();
    }

    /** Runs until the app shows an activity of the type, and returns it. */
    static Activity until(Activity current, Class<? extends Activity> type) throws Exception {
        Activity next = AppHost.run(current, 10000, type::isInstance);
        assertTrue(AppHost.describe(next), type.isInstance(next));
        return next;
    }

    /** A new member signed up by e-mail through the app's sign-up call (as SetPassWordActivity sends it). */
    static String signUp(String email, String password, String invitationCode) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("client", "0");
        form.put("areaCode", "");
        form.put("phoneNumber", "");
        form.put("email", email);
        form.put("familyName", "Tester");
        form.put("name", "Ada");
        form.put("password", password);
        form.put("invitationCode", invitationCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(form));
        String token = RetrofitHelper.getInstance().getService(LoginService.class).signUp(body).execute().body().token;
        assertTrue(token != null);
        return token;
    }

    /** The member's invitation code and counts, through the invite screen's call. */
    static RelationCount relations(String token) throws Exception {
        int id = RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(token).execute().body().dataSet.id;
        return RetrofitHelper.getInstance().getService(API.class).getRelationCount(id, token).blockingFirst().getData();
    }

    /** The shown dialog's view with the id. */
    static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView().findViewById(id);
    }

    /** The shown security check (the TCaptcha dialog), or null. */
    static Dialog check() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof TCaptchaDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits for the security check, then answers its sum as a user would: the sum plus off (0: right), confirmed. */
    static void answerCheck(Activity current, int off) throws Exception {
        AppHost.run(current, 10000, a -> check() != null);
        assertTrue("the security check comes first: " + AppHost.describe(current), check() != null);
        List<TextView> views = new ArrayList<>();
        texts(check().getWindow().getDecorView(), views);
        EditText field = null;
        for (TextView view : views) {
            Matcher sum = Pattern.compile("(\\d+) \\+ (\\d+) = \\?").matcher(view.getText());
            if (view instanceof EditText) {
                field = (EditText) view;
            } else if (sum.matches()) {
                off += Integer.parseInt(sum.group(1)) + Integer.parseInt(sum.group(2));
            }
        }
        field.setText(String.valueOf(off));
        for (TextView view : views) {
            if (view instanceof Button && view.getText().toString().equals("Confirm")) {
                view.performClick();
            }
        }
    }

    private static void texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A unique e-mail address for a member a test makes. */
    static String newEmail(String name) {
        return name + System.nanoTime() + "@example.com";
    }
}
