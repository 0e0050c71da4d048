package com.torsatra.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.torsatra.AppHost;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.TokenInvalidActivity;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.event.LogoutEvent;
import com.torsatra.function.invite.InviteFriendsActivity;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.ui.VerificationCodeActivity;
import com.torsatra.view.VerificationCodeView;
import com.welvono.until.SharedPreferencesHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The result codes the two response dispatchers route (com.welvono.http.BaseCallBack for Call, base.net BaseObserver
 * for Observable), seen from what the user gets: 2001 (a token the server does not know) logs the user out and asks
 * to sign in again, a visitor's empty token is no expired session, another code shows the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionTest {

    private int logouts;

    @Subscribe
    public void onLogout(LogoutEvent event) {
        logouts++;
    }

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** A token as the sign-in screens keep it, which the server does not know (e.g. signed out elsewhere). */
    private static void keepStaleToken() {
        String token = "stale-" + System.nanoTime();
        SharedPreferencesHelper.putString(RuntimeEnvironment.getApplication(), "token", token);
        MySelfInfo.get().setToken(token);
    }

    private void assertLoggedOutAndAskedToSignIn(Activity current) {
        assertTrue(AppHost.describe(current), current instanceof TokenInvalidActivity);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing());
        assertEquals(current.getString(R.string.tips1), ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        assertEquals("You are not logged in. Log in now?", ((TextView) prompt.findViewById(R.id.message)).getText().toString());
        assertEquals("", MySelfInfo.get().getToken());
        assertEquals("", SharedPreferencesHelper.getToken(RuntimeEnvironment.getApplication()));
        assertTrue(logouts > 0);
    }

    // BaseCallBack: the splash asks for the member's details with the kept token.
    @Test
    public void staleTokenAtStartLogsOutAndPromptsThenTheAppRunsAsAVisitor() throws Exception {
        keepStaleToken();
        Activity current = AppHost.run(AppHost.launch(), 10000, activity -> activity instanceof TokenInvalidActivity);
        assertLoggedOutAndAskedToSignIn(current);

        // Started again, the now visitor (token "") reaches the home tab and is not logged out again.
        logouts = 0;
        Activity main = AppHost.run(AppHost.launch(), 20000, activity -> activity instanceof MainActivity
                && AppHost.shows(activity, "AED 450,000 / year"));
        assertTrue(AppHost.describe(main), main instanceof MainActivity && AppHost.shows(main, "AED 450,000 / year"));
        assertEquals(0, logouts);
    }

    // BaseObserver: the invite screen (opened from the Me tab) asks for the member's invitation counts.
    @Test
    public void staleTokenOnTheInviteScreenClosesItLogsOutAndPrompts() throws Exception {
        keepStaleToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class);
        intent.putExtra("memberId", 2);
        intent.putExtra("memberCode", "omar");
        Activity invite = Robolectric.buildActivity(InviteFriendsActivity.class, intent).setup().get();
        Activity current = AppHost.run(invite, 10000, activity -> activity instanceof TokenInvalidActivity);
        assertLoggedOutAndAskedToSignIn(current);
        assertTrue("screens of the expired session are closed", invite.isFinishing());
    }

    // Another result code: a wrong texted code for Sam's number (seed: +971 500000001; nothing of his changes).
    @Test
    public void wrongTextedCodeShowsTheServersReason() throws Exception {
        LoginService service = RetrofitHelper.getInstance().getService(LoginService.class);
        assertEquals(0, service.getAuthCode("500000001", "971", "ticket", "rand").execute().body().result);
        String sent = AppHost.codeFor("971500000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class);
        intent.putExtra("areaCode", "971");
        intent.putExtra("phoneNumber", "500000001");
        intent.putExtra("email", "");
        intent.putExtra("action", "login");
        intent.putExtra("isPhone", true);
        Activity screen = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        String wrong = sent.equals("111111") ? "222222" : "111111";
        VerificationCodeView cells = screen.findViewById(R.id.verification_code_view);
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i) instanceof TextView) {
                ((TextView) cells.getChildAt(i)).setText(wrong);
            }
        }
        String reason = "The verification code is wrong or has expired";
        AppHost.run(screen, 10000, activity -> reason.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(reason, ShadowToast.getTextOfLatestToast());
        assertEquals("", MySelfInfo.get().getToken());
    }
}
