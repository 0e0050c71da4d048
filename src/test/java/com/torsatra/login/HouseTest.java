/*
 * Drives the app's house screens under Robolectric against a host server started before each test:
 * the web detail page, the native detail screen and the complaint form. Each test starts signed
 * out, signs in only when it needs a member, then moves from activity to activity with the shared
 * Screens helpers and polls with AppHost.run until an asynchronous answer appears. The tappable
 * helper finds a shown text in the view tree and climbs to the nearest ancestor with a click
 * listener, so a test can tap a list row by what it shows instead of by an id.
 */
package com.torsatra.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.function.houseinf.ui.ComplaintHouseActivity;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.until.JsInteration;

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

/** A house's detail screens and complaining about a house. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseTest {

    @Before
    public void startServer() throws Exception {
        // The server is started before the member is cleared, so every test begins signed out and
        // must call AppHost.logIn itself when it needs a member.
        AppHost.startServer();
        Screens.loggedOut();
    }

    /** The clickable view around the shown text. */
    static View tappable(View root, String text) {
        // A match needs a shown TextView whose characters equal the text; contentEquals compares
        // characters, so styled text still matches, while hidden copies of the text are skipped.
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            // Climbs parent by parent to the first view with a click listener; reaching a parent
            // that is not a View yields null, and that null is returned without searching further.
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            return view;
        }
        // Depth-first in child index order, so the first shown match wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // With no match the caller gets null, and a performClick on it throws.
        return null;
    }

    // Sam complains about house 4 (Palm Villa, AED 450,000 a year; Lina's); complaints change no house.
    @Test
    public void tappingAHouseOnHomeOpensItsWebDetailPageWhichCanReportTheHouse() throws Exception {
        AppHost.logIn("sam@example.com", "secret1");
        Activity main = Screens.startApp();
        // The row is tapped through its price label, not by id.
        tappable(main.getWindow().getDecorView(), "AED 450,000 / year").performClick();
        Activity web = until(main, CommonWebViewActivity.class);
        WebView page = web.findViewById(R.id.base_web_view);
        // startsWith allows further query parameters after the house id and member id, and the URL
        // itself is the failure message.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("http://wap.property-app.example/detail/4?userId=1"));

        ((JsInteration) shadowOf(page).getJavascriptInterface("android")).onReport("4"); // the page's "report" link
        Activity complaint = until(web, ComplaintHouseActivity.class);
        // A cause is chosen before the text, since submitting with no cause is refused, as the
        // next test shows.
        click(complaint, R.id.rel_price_false);
        type(complaint, R.id.et_content, "The rent shown is not what the owner asks.");
        click(complaint, R.id.bt_submit);
        // The submit is answered asynchronously, so the test polls up to ten seconds for the
        // dialog's left button before reading the dialog text.
        AppHost.run(complaint, 10000, a -> Screens.dialogView(R.id.bt_left) != null);
        assertEquals(complaint.getString(R.string.hint_correct), ((TextView) Screens.dialogView(R.id.tv_content)).getText().toString());
        Screens.dialogView(R.id.bt_left).performClick();
        // Confirming the dialog must close the complaint screen.
        assertTrue(complaint.isFinishing());
    }

    // House 2 (Burj Views Studio, Omar's) as the home banner opens the native screen; nothing is sent.
    @Test
    public void nativeDetailShowsTheHouseAndItsComplaintNeedsACauseAndTenCharacters() throws Exception {
        AppHost.logIn("sam@example.com", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseInfActivity.class);
        intent.putExtra("houseSellState", 0);
        intent.putExtra("houseId", 2);
        // The screen loads the house asynchronously, so the run polls until the heading text
        // shows.
        Activity detail = AppHost.run(Robolectric.buildActivity(HouseInfActivity.class, intent).setup().get(), 10000,
                a -> AppHost.shows(a, "Burj Views A"));
        // describe becomes the failure message, so a mismatch reports what the screen held.
        assertTrue(AppHost.describe(detail), AppHost.shows(detail, "Burj Views,Downtown Dubai,Dubai"));

        click(detail, R.id.lin_complaint);
        Activity complaint = until(detail, ComplaintHouseActivity.class);
        // Submitting with no cause chosen must raise the at-least-one toast.
        click(complaint, R.id.bt_submit);
        assertEquals(complaint.getString(R.string.at_least_one), ShadowToast.getTextOfLatestToast());
        click(complaint, R.id.rel_other);
        // "Too short" has nine characters, one below the ten the refusal asks for.
        type(complaint, R.id.et_content, "Too short");
        click(complaint, R.id.bt_submit);
        assertEquals(complaint.getString(R.string.please_enter_not_less_than_10_words), ShadowToast.getTextOfLatestToast());
        // Neither refusal opens the result dialog or closes the screen.
        assertTrue(Screens.dialogView(R.id.bt_left) == null && !complaint.isFinishing());
    }

    // No house has id 99999: the server answers that it no longer exists.
    @Test
    public void nativeDetailOfAHouseThatIsGoneSaysSoAndLiftsTheLoadingCover() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseInfActivity.class);
        intent.putExtra("houseSellState", 0);
        intent.putExtra("houseId", 99999);
        // Polls up to five seconds for the server's refusal toast.
        Activity detail = AppHost.run(Robolectric.buildActivity(HouseInfActivity.class, intent).setup().get(), 5000,
                a -> "This house no longer exists".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("This house no longer exists", ShadowToast.getTextOfLatestToast());
        // After the failure the loading cover must be hidden, not left over the screen.
        assertFalse(detail.findViewById(R.id.base_loading_view).isShown());
    }
}
