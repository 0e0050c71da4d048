/*
 * Robolectric tests of the Me tab's own screens, run against the server that AppHost starts before
 * each test. Each test signs up a member of its own, unless it tests the logged-out case or
 * settings alone. It then reaches the screen either through the Me tab (meTab, then profile) or by
 * building the activity directly. Results are checked both on screen and, where the member is
 * changed, through the app's getUserInf call to the server. The phone-change test reads the text
 * the server drew for its picture check from StubServer.lastDrawn, and the language test restores
 * the stored language once it ends.
 */
package com.torsatra.ownerchild;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torsatra.AppHost;
import com.torsatra.LaunchImageActivity;
import com.torsatra.R;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.ownerchild.PersonalAvatarActivity;
import com.torsatra.function.ownerchild.RevisePhoneNumNameActivity;
import com.torsatra.function.ownerchild.SettingActivity;
import com.torsatra.function.ownerchild.SuggestionFeedbackActivity;
import com.torsatra.function.ownerchild.UserInfActivity;
import com.torsatra.until.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's own screens: profile, name and avatar editing, settings, feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeTest {

    /**
     * Runs before every test, so the server is up before any sign-up or screen call.
     */
    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    /** MainActivity on the Me tab, showing the signed-in member's name. */
    static Activity meTab(String name) throws Exception {
        // Starts the app at MainActivity and switches to the Me tab. The caller passes the
        // member's first name as the text that tab must show.
        Activity main = Screens.main();
        return Screens.click(main, main.findViewById(R.id.main_tab_me), name);
    }

    static Activity profile(Activity main, String name) throws Exception {
        // Taps the profile row and waits for the given text. The tests pass the member's e-mail,
        // and the activity returned must be the profile screen.
        Activity profile = Screens.click(main, main.findViewById(R.id.rel_edit_inf), name);
        assertTrue(profile instanceof UserInfActivity);
        return profile;
    }

    @Test
    public void profileShowsTheMembersDetails() throws Exception {
        Member member = Member.signUp("Nadia", "Karim");
        Activity profile = profile(meTab("Nadia"), member.email);
        // Of signUp's two names, the first appears as the nickname and the second as the first
        // name.
        assertEquals("Nadia", ((android.widget.TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Karim", ((android.widget.TextView) profile.findViewById(R.id.tv_firstName)).getText().toString());
    }

    @Test
    public void editedNicknameAndNameShowAfterReload() throws Exception {
        Member member = Member.signUp("Omid", "Rahimi");
        Activity profile = profile(meTab("Omid"), member.email);

        profile.findViewById(R.id.lin_nickname).performClick();
        Activity edit = AppHost.run(profile, 5000, a -> a instanceof RevisePhoneNumNameActivity);
        ((EditText) edit.findViewById(R.id.et_name)).setText("Omi");
        edit.findViewById(R.id.bt_confirm).performClick();
        // A final copy is needed because edit is reassigned below, and a lambda can only capture
        // an effectively final variable.
        final Activity nicknameEdit = edit;
        AppHost.run(edit, 10000, a -> nicknameEdit.isFinishing());
        assertTrue(nicknameEdit.isFinishing());
        // The profile shows the new nickname as soon as the edit screen finishes, without any
        // reload.
        assertTrue(AppHost.shows(profile, "Omi"));

        profile.findViewById(R.id.lin_lastname).performClick();
        edit = AppHost.run(profile, 5000, a -> a instanceof RevisePhoneNumNameActivity);
        ((EditText) edit.findViewById(R.id.et_name)).setText("Omar-Jan");
        edit.findViewById(R.id.bt_confirm).performClick();
        final Activity nameEdit = edit;
        AppHost.run(edit, 10000, a -> nameEdit.isFinishing());

        // Reload: a new start of the app reads the member from the server.
        Activity main = meTab("Omar-Jan");
        profile = profile(main, member.email);
        // Both edits must survive the restart: the Me tab shows "Omar-Jan", and the profile still
        // shows the nickname "Omi".
        assertTrue(AppHost.describe(profile), AppHost.shows(profile, "Omi"));
    }

    @Test
    public void chosenAvatarIsUploadedAndKeptOnTheProfile() throws Exception {
        Member member = Member.signUp("Aida", "Moss");
        Activity profile = profile(meTab("Aida"), member.email);
        // Granting camera and storage first keeps a permission request from stopping the avatar
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.linv_touxiang).performClick();
        Activity avatar = AppHost.run(profile, 5000, a -> a instanceof PersonalAvatarActivity);
        assertTrue(avatar instanceof PersonalAvatarActivity);

        // The title's right button opens a popup of ways to get a picture, and tv_get_phone is
        // expected to ask for a picked file (ACTION_GET_CONTENT).
        avatar.findViewById(R.id.lin_title_right).performClick();
        PopupWindow ways = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ways.getContentView().findViewById(R.id.tv_get_phone).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(avatar).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Writes a real 8×8 PNG into the cache directory, so the activity has a readable file for
        // the picked result.
        File picture = new File(avatar.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file as the picker's result, which is what starts the upload.
        shadowOf(avatar).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        String uploaded = Screens.text(R.string.upload_success);
        AppHost.run(avatar, 10000, a -> uploaded.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(uploaded, ShadowToast.getTextOfLatestToast());

        UserInfEntity saved = RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(Member.token()).execute().body().dataSet;
        // The server must now hold a non-empty logo for the member, not only the toast on screen.
        assertFalse(saved.memberLogo == null || saved.memberLogo.isEmpty());
    }

    @Test
    public void phoneChangePassesThePictureCheckAndTakesTheSmsCode() throws Exception {
        Member.signUp("Rana", "Haddad");
        Activity change = Robolectric.buildActivity(RevisePhoneNumNameActivity.class).setup().get();
        // A new number on each run, so the phone is not already taken by an earlier run.
        String phone = "50" + (1000000 + System.nanoTime() % 9000000);
        ((EditText) change.findViewById(R.id.et_phone)).setText(phone);
        change.findViewById(R.id.bt_verification).performClick();
        // Waits until the server has drawn a text and the dialog shows a real bitmap rather than a
        // placeholder.
        AppHost.run(change, 10000, a -> StubServer.lastDrawn() != null && showsPicture(Screens.dialog()));
        Dialog check = Screens.dialog();
        assertTrue(showsPicture(check));

        // What the picture shows: the server's record of the text it drew. First a slip (a character left out).
        ((EditText) check.findViewById(R.id.code_input_et)).setText(StubServer.lastDrawn().substring(1));
        check.findViewById(R.id.submit_btn).performClick();
        String wrong = Screens.text(R.string.input_error_lease_re_enter);
        // Waits for the error text and for a drawn text to be present again, because the next step
        // reads lastDrawn anew.
        AppHost.run(change, 10000, a -> Screens.holds(check.getWindow().getDecorView(), wrong) && StubServer.lastDrawn() != null);
        assertTrue(Screens.holds(check.getWindow().getDecorView(), wrong));
        // No SMS code may exist for the number, with its 971 prefix, after the failed check.
        assertEquals(null, AppHost.codeFor("971" + phone));

        ((EditText) check.findViewById(R.id.code_input_et)).setText(StubServer.lastDrawn().toLowerCase());
        check.findViewById(R.id.submit_btn).performClick();
        AppHost.run(change, 10000, a -> !check.isShowing());
        assertFalse(check.isShowing());
        ((EditText) change.findViewById(R.id.et_verification)).setText(AppHost.codeFor("971" + phone));
        change.findViewById(R.id.bt_confirm).performClick();
        AppHost.run(change, 10000, a -> change.isFinishing());
        assertEquals(Screens.text(R.string.edit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        UserInfEntity saved = RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(Member.token()).execute().body().dataSet;
        // The server stores the number without the 971 prefix.
        assertEquals(phone, saved.memberMoble);
    }

    /** Whether the picture check shows a picture from the server (not its loading or failed placeholder). */
    static boolean showsPicture(Dialog check) {
        // A null dialog gives a null drawable, and so false, because null is no BitmapDrawable.
        Drawable shown = check == null ? null : ((ImageView) check.findViewById(R.id.code_iv)).getDrawable();
        // Compares constant states so the shown bitmap counts only if it is neither the loading
        // nor the failed drawable.
        return shown instanceof BitmapDrawable && shown.getConstantState() != check.getContext().getDrawable(R.drawable.code_loading).getConstantState()
                && shown.getConstantState() != check.getContext().getDrawable(R.drawable.code_failed).getConstantState();
    }

    @Test
    public void choosingChineseRestartsTheAppInChinese() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        try {
            settings.findViewById(R.id.lin_change_language).performClick();
            PopupWindow languages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView list = languages.getContentView().findViewById(R.id.list);
            // Position 1 of the language list is the choice that the assertion below expects to
            // give "zh".
            list.performItemClick(null, 1, 1);
            Activity restarted = AppHost.run(settings, 5000, a -> a instanceof LaunchImageActivity);
            assertTrue(restarted instanceof LaunchImageActivity);
            assertEquals("zh", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            // Sets both the stored language and the in-memory code back to "1" even when the test
            // fails, so the tests that follow are not left in Chinese.
            SpUtil.getInstance().save(SpUtil.KEY_CURRENTLANGUAGE, 1);
            UserConstant.curLanguageCode = "1";
        }
    }

    @Test
    public void loggingOutLeavesTheMeTabLoggedOut() throws Exception {
        Member.signUp("Lars", "Holm");
        Activity main = meTab("Lars");
        main.findViewById(R.id.tv_settings).performClick();
        Activity settings = AppHost.run(main, 5000, a -> a instanceof SettingActivity);
        settings.findViewById(R.id.bt_log_out).performClick();
        // Settings is expected to finish at once on log out, with no wait.
        assertTrue(settings.isFinishing());
        Screens.until(main, Screens.text(R.string.logging_in_and_can_view_and_edit_profile));
        assertFalse(AppHost.shows(main, "Lars"));
    }

    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        Member.signUp("Fay", "Lund");
        Activity main = meTab("Fay");
        main.findViewById(R.id.tv_give_us_feedback).performClick();
        Activity feedback = AppHost.run(main, 5000, a -> a instanceof SuggestionFeedbackActivity);
        // Picks a category before submitting, which feedbackWithoutACategoryIsNotSent shows is
        // required.
        feedback.findViewById(R.id.rel_service_complaint).performClick();
        ((EditText) feedback.findViewById(R.id.et_opinion)).setText("The agent was late");
        feedback.findViewById(R.id.bt_submit).performClick();
        AppHost.run(feedback, 10000, a -> Screens.dialog() != null && Screens.dialog().isShowing());
        Dialog thanks = Screens.dialog();
        assertTrue(Screens.holds(thanks.getWindow().getDecorView(), Screens.text(R.string.hint_correct)));
        // bt_left on the thanks dialog is expected to close it and finish the feedback screen.
        thanks.findViewById(R.id.bt_left).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackWithoutACategoryIsNotSent() throws Exception {
        Member.signUp("Gus", "Lind");
        Activity feedback = Robolectric.buildActivity(SuggestionFeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_opinion)).setText("Something");
        feedback.findViewById(R.id.bt_submit).performClick();
        // With no category chosen, the toast appears at once, since no server call comes first.
        assertEquals(Screens.text(R.string.at_least_one), ShadowToast.getTextOfLatestToast());
        // Lets 1.5 s of app time pass with a condition that is never true, so a dialog that opens
        // late would still be caught below.
        AppHost.run(feedback, 1500, a -> false);
        assertTrue(Screens.dialog() == null || !Screens.dialog().isShowing());
    }
}
