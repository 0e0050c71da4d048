/*
 * Exercises the sign-in, sign-up and password-reset screens against the host server: password
 * sign-in by phone and e-mail, sign-up by e-mail and by phone with a texted code and an invitation
 * code, resets by mailed and texted codes, code sign-in, binding a phone after a third-party
 * sign-in, and the missing-app dialog. The helpers chain screens the way the app does:
 * emailPasswordScreen reaches the password screen in e-mail mode, signsIn uses it to prove a
 * password works, resetTo finishes a reset from the code screen and enterCode fills the code view.
 * Codes are read back from the server with AppHost.codeFor, and the step after each test drains
 * late answers on the main looper.
 */
package com.torsatra.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torsatra.AppHost;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.function.login.ui.InputNameActivity;
import com.torsatra.function.login.ui.InputPhoneOrEmailActivity;
import com.torsatra.function.login.ui.InvitationCodeActivity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.login.ui.PasswordLoginActivity;
import com.torsatra.function.login.ui.SetPassWordActivity;
import com.torsatra.function.login.ui.VerificationCodeActivity;
import com.torsatra.view.VerificationCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.torsatra.login.Screens.click;
import static com.torsatra.login.Screens.type;
import static com.torsatra.login.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in, signing up and resetting the password (login flows A-F). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    @Before
    public void startServer() throws Exception {
        // The server is started before the member is cleared, so each test starts signed out.
        AppHost.startServer();
        Screens.loggedOut();
    }

    /** The chat sign-in that follows a sign-in answers on the main looper: it lands in this test, not in the next one's start. */
    @After
    public void settle() throws Exception {
        // Waits 1.5 seconds of real time for the background answer, then idles the main looper so
        // its callback runs inside this test.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity loginScreen() {
        // setup takes the activity through create, start and resume, so its views can be tapped at
        // once.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The password screen as the login hub's "use other" opens it, switched to e-mail. */
    static Activity emailPasswordScreen() throws Exception {
        Activity login = loginScreen();
        // The hub's "use other" opens the password screen in phone mode; the second tap switches
        // it to the e-mail fields.
        click(login, R.id.use_other_tv);
        Activity screen = until(login, PasswordLoginActivity.class);
        click(screen, R.id.use_phone_or_email_tv);
        return screen;
    }

    /** The password screen, by e-mail, signs the member in. */
    static void signsIn(String email, String password) throws Exception {
        // Clearing the member first means reaching MainActivity shows that these credentials
        // signed in, not an earlier session.
        Screens.loggedOut();
        Activity screen = emailPasswordScreen();
        type(screen, R.id.email_et, email);
        type(screen, R.id.password_et, password);
        click(screen, R.id.log_in_tv);
        until(screen, MainActivity.class);
    }

    /** A reset's code screen: the sent code, then the new password, the notice that it changed, and home. */
    static void resetTo(Activity code, String sentCode, String newPassword) throws Exception {
        // A correct code leads to the new-password screen.
        enterCode(code, sentCode);
        Activity password = until(code, SetPassWordActivity.class);
        type(password, R.id.password_et, newPassword);
        click(password, R.id.confirm_tv);
        // The change is answered asynchronously, so the test polls up to ten seconds for the
        // notice dialog.
        AppHost.run(password, 10000, a -> Screens.dialogView(R.id.bt_left) != null);
        assertEquals(password.getString(R.string.password_changed_successfully), ((TextView) Screens.dialogView(R.id.tv_content)).getText().toString());
        Screens.dialogView(R.id.bt_left).performClick();
        // Confirming the notice must lead home, so the reset ends signed in.
        until(password, MainActivity.class);
    }

    static void enterCode(Activity screen, String code) {
        VerificationCodeView cells = screen.findViewById(R.id.verification_code_view);
        TextView field = null;
        // The last TextView child of the code view takes the whole code in one setText; with no
        // TextView child field stays null and the call throws.
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i) instanceof TextView) {
                field = (TextView) cells.getChildAt(i);
            }
        }
        field.setText(code);
    }

    /** Ticks the terms box (a tap only when it is not ticked yet). */
    static void agreeToTerms(Activity screen) {
        CheckBox box = screen.findViewById(R.id.sign_up_tip_check_box);
        // A tap on a ticked box would untick it, so the state is checked first.
        if (!box.isChecked()) {
            click(screen, R.id.sign_up_tip_check_box);
        }
    }

    static String shownText(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A hidden view reads as empty, so polling for a non-empty result waits until the tip is
        // shown, not merely filled.
        return view.isShown() ? view.getText().toString() : "";
    }

    // Sam signs in only (nothing of his changes).
    @Test
    public void signingInWithEmailFromTheMeTabShowsTheMemberThere() throws Exception {
        Activity main = Screens.startApp();
        // The please-login label confirms the tab opened with no member.
        Screens.meTab(main, main.getString(R.string.plesae_login));
        Screens.loggedOut(); // a late answer to an earlier test's call in this JVM may have set the member again
        // Tapping the profile row while signed out opens the login hub.
        click(main, R.id.rel_edit_inf);
        Activity login = until(main, LoginActivity.class);
        click(login, R.id.use_other_tv);
        Activity password = until(login, PasswordLoginActivity.class);
        click(password, R.id.use_phone_or_email_tv);
        type(password, R.id.email_et, "sam@example.com");
        type(password, R.id.password_et, "secret1");
        click(password, R.id.log_in_tv);

        Activity signedIn = until(password, MainActivity.class);
        // After signing in, the tab must show the member's name and the profile link.
        Screens.meTab(signedIn, "Sam");
        assertTrue(AppHost.shows(signedIn, signedIn.getString(R.string.view_and_edit_profile)));
    }

    // Sam's phone number (seed: +971 500000001), with a wrong password.
    @Test
    public void passwordSignInRejectsABadNumberAtOnceAndAWrongPasswordWithTheForgotLink() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.use_other_tv);
        Activity screen = until(login, PasswordLoginActivity.class);
        // "50001" is too short to be a number, so the refusal is asserted right away, with no wait
        // for the server.
        type(screen, R.id.phone_num_et, "50001");
        type(screen, R.id.password_et, "secret1");
        click(screen, R.id.log_in_tv);
        assertEquals(screen.getString(R.string.please_enter_the_correct_area_code_and_phone_number), shownText(screen, R.id.error_tip_tv));

        type(screen, R.id.phone_num_et, "500000001");
        type(screen, R.id.password_et, "wrong-password");
        click(screen, R.id.log_in_tv);
        // A wrong password is refused by the server, so the tip is polled for.
        AppHost.run(screen, 10000, a -> !shownText(a, R.id.error_tip_tv).isEmpty());
        assertEquals(screen.getString(R.string.wrong_phone_number_or_password), shownText(screen, R.id.error_tip_tv));
        // The forgot-password link appears with that refusal.
        assertTrue(screen.findViewById(R.id.forgot_password_tv).isShown());

        click(screen, R.id.use_phone_or_email_tv); // by e-mail the refusal names the e-mail
        type(screen, R.id.email_et, "sam@example.com");
        type(screen, R.id.password_et, "wrong-password");
        click(screen, R.id.log_in_tv);
        String byEmail = screen.getString(R.string.wrong_email_or_password);
        // Polls for the e-mail wording exactly, since the phone wording from the previous try may
        // still be shown.
        assertEquals(byEmail, shownText(AppHost.run(screen, 10000, a -> shownText(a, R.id.error_tip_tv).equals(byEmail)), R.id.error_tip_tv));
        // The condition is never true, so the run waits the full second; the screen must still be
        // the password screen, showing that a refusal does not sign in.
        assertTrue(AppHost.run(screen, 1000, a -> false) instanceof PasswordLoginActivity);
    }

    @Test
    public void signingUpByEmailWithANameLogsTheNewMemberIn() throws Exception {
        // A fresh address each run keeps the sign-up from being refused as taken.
        String email = Screens.newEmail("maya");
        Activity login = loginScreen();
        click(login, R.id.registered_tv);
        Activity name = until(login, InputNameActivity.class);
        type(name, R.id.first_name_et, "Maya");
        type(name, R.id.last_name_et, "Stone");
        click(name, R.id.continue_tv);
        Activity address = until(name, InputPhoneOrEmailActivity.class);
        // This switches the address screen from phone to e-mail fields.
        click(address, R.id.use_phone_number_or_email_tv);
        type(address, R.id.email_et, email);
        agreeToTerms(address);
        click(address, R.id.next_tv);
        Activity password = until(address, SetPassWordActivity.class);
        type(password, R.id.password_et, "maya-pass");
        click(password, R.id.confirm_tv);

        // A completed sign-up must land home signed in as the new member.
        Activity main = until(password, MainActivity.class);
        Screens.meTab(main, "Maya");
        signsIn(email, "maya-pass"); // the server keeps the new member's password
    }

    // Sam's address is taken.
    @Test
    public void signingUpWithATakenEmailShowsItIsRegistered() throws Exception {
        // Opens the address screen directly with the extras the name screen would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPhoneOrEmailActivity.class);
        intent.putExtra("firstName", "Sam");
        intent.putExtra("lastName", "Lee");
        intent.putExtra("action", "sign_up");
        Activity address = Robolectric.buildActivity(InputPhoneOrEmailActivity.class, intent).setup().get();
        click(address, R.id.use_phone_number_or_email_tv);
        // The address differs in letter case and is still reported as registered.
        type(address, R.id.email_et, "SAM@example.com");
        agreeToTerms(address);
        click(address, R.id.next_tv);
        AppHost.run(address, 10000, a -> !shownText(a, R.id.error_tip_tv).isEmpty());
        assertEquals(address.getString(R.string.the_email_is_registered), shownText(address, R.id.error_tip_tv));
    }

    // A fresh phone number and a referrer the test makes.
    @Test
    public void signingUpByPhoneTakesTheTextedCodeAndAnInvitationCode() throws Exception {
        // Nine digits starting with 58 from the clock, e.g. a remainder of 42 gives "580000042",
        // so each run uses a new number.
        String phone = "58" + String.format("%07d", System.nanoTime() % 10_000_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPhoneOrEmailActivity.class);
        intent.putExtra("firstName", "Rami");
        intent.putExtra("lastName", "Aziz");
        intent.putExtra("action", "sign_up");
        Activity number = Robolectric.buildActivity(InputPhoneOrEmailActivity.class, intent).setup().get();
        type(number, R.id.phone_num_et, phone);
        agreeToTerms(number);
        click(number, R.id.next_tv);
        // 0 answers the security check so the code is sent; 1 fails it, as a later test shows.
        Screens.answerCheck(number, 0);
        Activity code = until(number, VerificationCodeActivity.class);
        // Picks a code that differs from the real one: "111111" when the server's code is
        // "000000", otherwise "000000".
        enterCode(code, "000000".equals(AppHost.codeFor("971" + phone)) ? "111111" : "000000");
        AppHost.run(code, 10000, a -> !shownText(a, R.id.error_tip_tv).isEmpty());
        assertFalse("a wrong code is refused", shownText(code, R.id.error_tip_tv).isEmpty());
        // codeFor is keyed by the 971 country code plus the local number.
        enterCode(code, AppHost.codeFor("971" + phone));
        Activity password = until(code, SetPassWordActivity.class);
        type(password, R.id.password_et, "rami-pass");
        // Ticking the invitation box sends the flow to the invitation screen instead of home.
        click(password, R.id.invitation_code_check_box);
        click(password, R.id.confirm_tv);
        Activity invitation = until(password, InvitationCodeActivity.class);
        type(invitation, R.id.invitation_code_et, "99999999");
        click(invitation, R.id.confirm_tv);
        // An unknown code is answered with a dialog, polled for up to ten seconds.
        AppHost.run(invitation, 10000, a -> Screens.dialogView(R.id.no) != null);
        Screens.dialogView(R.id.no).performClick(); // "Modify": an unknown code is questioned, then changed

        // The referrer is created only now, and its own invitation code is read through relations.
        String referrer = Screens.signUp(Screens.newEmail("referrer"), "ref-pass", "");
        type(invitation, R.id.invitation_code_et, String.valueOf(Screens.relations(referrer).invitationCode));
        click(invitation, R.id.confirm_tv);
        Activity main = until(invitation, MainActivity.class);
        Screens.meTab(main, "Rami");
        // The fresh referrer must count exactly one first-level invitee: this new member.
        assertEquals(1, Screens.relations(referrer).level1Count);
    }

    // A member the test makes forgets the password and sets a new one by the mailed code.
    @Test
    public void resettingThePasswordByEmailCodeLetsTheNewOneSignIn() throws Exception {
        String email = Screens.newEmail("forgetful");
        // The account is made straight through the server, not through the screens.
        Screens.signUp(email, "old-pass", "");
        Activity screen = emailPasswordScreen();
        type(screen, R.id.email_et, email);
        type(screen, R.id.password_et, "not-the-pass");
        click(screen, R.id.log_in_tv);
        // The forgot link shows only after a refused attempt, so the test polls for it.
        AppHost.run(screen, 10000, a -> a.findViewById(R.id.forgot_password_tv).isShown());
        click(screen, R.id.forgot_password_tv);
        Activity address = until(screen, InputPhoneOrEmailActivity.class);
        // The reset screen must carry over the address typed on the password screen.
        assertEquals(email, ((TextView) address.findViewById(R.id.email_et)).getText().toString());
        click(address, R.id.next_tv);
        Screens.answerCheck(address, 0);
        Activity code = until(address, VerificationCodeActivity.class);
        resetTo(code, AppHost.codeFor(email), "new-pass");
        // Signing in with the new password proves the server kept it.
        signsIn(email, "new-pass");
    }

    // Lina (seed: +971 500000003) resets hers by a texted code; only this class's server keeps the new one.
    @Test
    public void resettingThePasswordByTextedCodeLetsTheNewOneSignIn() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.use_other_tv);
        Activity screen = until(login, PasswordLoginActivity.class);
        type(screen, R.id.phone_num_et, "500000003");
        type(screen, R.id.password_et, "not-the-pass");
        click(screen, R.id.log_in_tv);
        AppHost.run(screen, 10000, a -> a.findViewById(R.id.forgot_password_tv).isShown());
        click(screen, R.id.forgot_password_tv);
        Activity number = until(screen, InputPhoneOrEmailActivity.class);
        // The number carries over from the password screen, so next is tapped without typing.
        click(number, R.id.next_tv);
        Screens.answerCheck(number, 0);
        Activity code = until(number, VerificationCodeActivity.class);
        resetTo(code, AppHost.codeFor("971500000003"), "lina-new-pass");
        // The same member signs in by e-mail, proving the reset by text changed that account's
        // password.
        signsIn("lina@example.com", "lina-new-pass");
    }

    // Sam's number (seed: +971 500000001) signs in by a texted code; an unknown number is refused first, and a wrong
    // answer to the security check sends nothing.
    @Test
    public void signingInBySmsCodeNeedsARegisteredNumberAndThePassedCheck() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.use_other_tv);
        Activity password = until(login, PasswordLoginActivity.class);
        click(password, R.id.log_in_via_sms_tv);
        Activity number = until(password, InputPhoneOrEmailActivity.class);
        // An unregistered number, refused before any security check.
        type(number, R.id.phone_num_et, "599999998");
        click(number, R.id.next_tv);
        AppHost.run(number, 10000, a -> !shownText(a, R.id.error_tip_tv).isEmpty());
        assertEquals(number.getString(R.string.the_user_account_does_not_exist), shownText(number, R.id.error_tip_tv));
        type(number, R.id.phone_num_et, "500000001");
        // The current code is kept to show below that a failed check sends no new one.
        String before = AppHost.codeFor("971500000001");
        click(number, R.id.next_tv);
        // A wrong answer must raise the verification-failed toast.
        Screens.answerCheck(number, 1);
        assertEquals(number.getString(R.string.verification_failed), ShadowToast.getTextOfLatestToast());
        // After a second the screen is still the number screen, so no code screen opened.
        assertTrue(AppHost.run(number, 1000, a -> false) instanceof InputPhoneOrEmailActivity);
        assertEquals("no code is sent", before, AppHost.codeFor("971500000001"));

        // A second try with the right answer continues to the code screen.
        click(number, R.id.next_tv);
        Screens.answerCheck(number, 0);
        Activity code = until(number, VerificationCodeActivity.class);
        enterCode(code, AppHost.codeFor("971500000001"));
        Activity main = until(code, MainActivity.class);
        Screens.meTab(main, "Sam");
    }

    // After a first Facebook sign-in LoginActivity asks for a phone number to bind (the Facebook stand-in never signs
    // in, so the test opens that screen with the token); Omar's number (seed: +971 500000002) takes it and signs in.
    @Test
    public void bindingAPhoneAfterAFacebookSignInSignsTheMemberIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPhoneOrEmailActivity.class);
        intent.putExtra("app_token", "fb-omar");
        intent.putExtra("action", "bind");
        intent.putExtra("fbCode", "fb-omar");
        // The token and "bind" action extras open the screen as it is opened after a third-party
        // sign-in.
        Activity number = Robolectric.buildActivity(InputPhoneOrEmailActivity.class, intent).setup().get();
        type(number, R.id.phone_num_et, "500000002");
        click(number, R.id.next_tv);
        Screens.answerCheck(number, 0);
        Activity code = until(number, VerificationCodeActivity.class);
        // The texted code completes the binding and signs the member in.
        enterCode(code, AppHost.codeFor("971500000002"));
        Activity main = until(code, MainActivity.class);
        Screens.meTab(main, "Omar");
    }

    @Test
    public void facebookSignInWithoutTheAppSaysSo() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.ll_facebook);
        // The dialog appears asynchronously; the test polls up to five seconds for its text.
        AppHost.run(login, 5000, a -> Screens.dialogView(R.id.tv_content) != null);
        assertEquals(login.getString(R.string.the_application_is_not_installed_and_other_applications_can_be_selected),
                ((TextView) Screens.dialogView(R.id.tv_content)).getText().toString());
    }
}
