/*
 * Checks what the Me tab shows for a signed-in member and the screens reached from it: the
 * landlord list, invite friends with its QR code and saved image, and the about page under
 * settings. Counted labels are compared with values the test fetches itself from the server's
 * unread-count call, so the expectations follow the server's state instead of fixed numbers.
 * Members are either seeded and signed in with AppHost.logIn or made with Screens.signUp under
 * fresh addresses, and each test starts signed out.
 */
package com.torsatra.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatra.AppHost;
import com.torsatra.MediaProvider;
import com.torsatra.R;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.entity.RelationCount;
import com.torsatra.function.invite.InviteFriendsActivity;
import com.torsatra.function.invite.QrCodeActivity;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.owner.model.UnreadMsgEntity;
import com.torsatra.function.ownerchild.SettingActivity;
import com.torsatra.function.proprietor.ui.ProprietorActivity3;
import com.torsatra.function.webview.AppIntroductionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torsatra.login.Screens.click;
import static com.torsatra.login.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The "Me" tab of a signed-in member and the screens it opens: landlord page, invite friends, about. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeTabTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
        Screens.loggedOut();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String counted(Activity main, int label, Integer count) {
        // Builds the label as the tab shows it: a positive count is added in full-width
        // parentheses, e.g. 3 gives the label plus "（3）", and zero gives the bare label; a null
        // count throws on unboxing.
        return count > 0 ? main.getString(label) + "（" + count + "）" : main.getString(label);
    }

    // Omar (owns houses 1, 2, 5, 7); his counts are whatever the server holds when the tab loads.
    @Test
    public void meTabShowsTheMemberAndTheServersCounts() throws Exception {
        AppHost.logIn("omar@example.com", "secret2");
        Activity main = Screens.startApp();
        Screens.meTab(main, "Omar");
        // Polls up to three seconds for the landlord label, which marks the tab as loaded.
        AppHost.run(main, 3000, a -> text(a, R.id.tv_manage_property).equals(a.getString(R.string.manage_property)));
        // Fetches the counts synchronously with the member's token, so each assertion below uses
        // the server's current values.
        UnreadMsgEntity counts = RetrofitHelper.getInstance().getService(LoginService.class)
                .getAppAllMsgUnReadCount(MySelfInfo.get().getToken(), "0").execute().body().dataSet;
        assertEquals(main.getString(R.string.manage_property), text(main, R.id.tv_manage_property));
        assertEquals(counted(main, R.string.booked_viewing, counts.bookedViewing), text(main, R.id.tv_booked_viewing));
        assertEquals(counted(main, R.string.negotiations, counts.negotiations), text(main, R.id.tv_negotiations));
        assertEquals(counted(main, R.string.order, counts.order), text(main, R.id.tv_order));
        assertEquals(main.getString(R.string.view_and_edit_profile), text(main, R.id.tv_edit_inf));
    }

    // Omar's rentals and sales (seed: Burj Views Studio is his, Belgravia is Lina's).
    @Test
    public void landlordPageFromTheMeTabListsTheMembersOwnHouses() throws Exception {
        AppHost.logIn("omar@example.com", "secret2");
        Activity main = Screens.startApp();
        Screens.meTab(main, "Omar");
        click(main, R.id.tv_manage_property);
        Activity landlord = until(main, ProprietorActivity3.class);
        // The houses load asynchronously; the run polls up to ten seconds for one of the member's
        // own.
        AppHost.run(landlord, 10000, a -> AppHost.shows(a, "Burj Views Studio"));
        assertTrue(AppHost.describe(landlord), AppHost.shows(landlord, "Burj Views Studio"));
        // A house that belongs to another member must not be listed.
        assertTrue(AppHost.describe(landlord), !AppHost.shows(landlord, "Belgravia 1 Bed Apartment"));
    }

    // A member the test makes, with one friend who signed up with the member's code.
    @Test
    public void inviteFriendsShowsTheCodeTheFriendsItBroughtAndTheQrCode() throws Exception {
        String email = Screens.newEmail("inviter");
        String token = Screens.signUp(email, "inviter-pass", "");
        RelationCount mine = Screens.relations(token);
        // The friend signs up with the inviter's code, so the inviter has exactly one invitee.
        Screens.signUp(Screens.newEmail("friend"), "friend-pass", String.valueOf(mine.invitationCode));
        AppHost.logIn(email, "inviter-pass");
        Activity main = Screens.startApp();
        Screens.meTab(main, "Ada");
        click(main, R.id.tv_invite_a_friends_layout);
        Activity invite = until(main, InviteFriendsActivity.class);
        // The shown code is the formatted my_invitation_code string, so the poll waits for that
        // exact text.
        String code = invite.getString(R.string.my_invitation_code, String.valueOf(mine.invitationCode));
        AppHost.run(invite, 10000, a -> AppHost.shows(a, code));
        assertEquals(code, text(invite, R.id.invitation_code_tv));
        // One friend joined with the code; that friend invited nobody, so the second count is 0.
        assertEquals("1", text(invite, R.id.tv_my_invitation_count));
        assertEquals("0", text(invite, R.id.tv_friends_invitation_count));

        click(invite, R.id.ll_qr_code);
        Activity qr = until(invite, QrCodeActivity.class);
        // The QR image is made asynchronously; the test polls until the view has a drawable.
        AppHost.run(qr, 5000, a -> ((ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
        assertEquals("Tester Ada", text(qr, R.id.tv_username));

        // Listing the gallery before the save lets the difference isolate the one new file.
        List<File> before = pictures();
        click(qr, R.id.btn_download); // "Save image": into the gallery
        AppHost.run(qr, 10000, a -> "Image downloaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Image downloaded successfully", ShadowToast.getTextOfLatestToast());
        List<File> saved = pictures();
        saved.removeAll(before);
        assertEquals(1, saved.size());
        Bitmap picture = BitmapFactory.decodeFile(saved.get(0).getPath());
        // The saved picture must decode to a bitmap 800 pixels wide.
        assertEquals(800, picture.getWidth());
    }

    /** The pictures the host's media provider keeps. */
    static List<File> pictures() {
        File[] files = MediaProvider.DIR.listFiles();
        // listFiles gives null when the directory is missing, which counts as no pictures; the
        // copy is a mutable list, so removeAll can be used on it.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    @Test
    public void aboutUsFromTheSettingsShowsTheIntroduction() throws Exception {
        Activity main = Screens.startApp();
        // No member is signed in, so the tab shows the please-login label and the about page is
        // reachable without signing in.
        Screens.meTab(main, main.getString(R.string.plesae_login));
        click(main, R.id.tv_settings);
        Activity settings = until(main, SettingActivity.class);
        click(settings, R.id.lin_about_us);
        Activity about = until(settings, AppIntroductionActivity.class);
        assertTrue(AppHost.describe(about), AppHost.shows(about, about.getString(R.string.platform_introduction)));
        // The introduction text and the banner image must both be shown.
        assertTrue(about.findViewById(R.id.iv_about_banner).isShown());
    }
}
