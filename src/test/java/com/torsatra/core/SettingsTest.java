/*
 * Robolectric tests of settings that several screens rely on. They cover the h5Version that app
 * start stores and the house web page puts into its URL, switching the UI language from the
 * settings screen along with the restart that follows, and the prompt shown when the registration
 * terms are rejected. Each test starts the server through AppHost. setUp also snapshots the stored
 * language, the static language code and the default Locale so that tearDown can write all three
 * back after the language test changes them. The two private helpers, find and withText, walk a
 * view tree depth first to reach the widgets the tests click or read.
 */
package com.torsatra.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsatra.AppHost;
import com.torsatra.LaunchImageActivity;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.RegisteredClauseActivity;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.ownerchild.SettingActivity;
import com.torsatra.until.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the shared core keeps for the screens: prefs shared by both helpers, the chosen language, prompt titles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    /**
     * These three values are captured in setUp before each test and written back afterwards.
     * language falls back to 1 when the preference holds nothing, so in that case tearDown stores
     * 1 explicitly rather than leaving the key absent.
     */
    private Locale locale;
    private int language;
    private String languageCode;

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        locale = Locale.getDefault();
        language = SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 1);
        languageCode = UserConstant.curLanguageCode;
    }

    @After
    public void tearDown() {
        // The language lives in statics and the JVM's default locale: give the next tests the one they had.
        SpUtil.getInstance().save(SpUtil.KEY_CURRENTLANGUAGE, language);
        UserConstant.curLanguageCode = languageCode;
        Locale.setDefault(locale);
    }

    /**
     * Pre-order depth-first search. It returns the view itself when it matches, otherwise the
     * first match among its children in index order, or null when the subtree has none. A
     * ViewGroup that is itself of the requested type is returned before its children are looked
     * at.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same walk as find but matches a TextView whose whole text equals the string.
     * Partial matches do not count because equals compares the full toString. A Button also
     * qualifies, since it is a TextView.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The app start stores the server's h5Version through com.torsatra.sp; the house page reads it through com.welvono.
    @Test
    public void houseDetailPageCarriesTheH5VersionTheAppStartStored() throws Exception {
        // Waits up to 20 seconds for the launch flow to reach MainActivity with the AED 450,000 /
        // year card on screen, which is the card tapped below.
        Activity main = AppHost.run(AppHost.launch(), 20000, activity -> activity instanceof MainActivity
                && AppHost.shows(activity, "AED 450,000 / year"));
        View item = withText(main.getWindow().getDecorView(), "AED 450,000 / year");
        // withText returns the price TextView, not the card. Climbing parents until the direct
        // child of a RecyclerView gives the item view that owns the click listener. The loop
        // relies on the price text sitting inside a RecyclerView item.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity page = AppHost.run(main, 10000, activity -> activity instanceof CommonWebViewActivity);
        assertTrue(AppHost.describe(page), page instanceof CommonWebViewActivity);
        // The WebView is found by type rather than by id. Robolectric's WebView shadow records the
        // last URL passed to loadUrl, and that is the URL checked.
        String url = shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // Requiring an ampersand on both sides rules out values such as h5Version=10. It also
        // requires the parameter to sit between other query parameters.
        assertTrue(url, url.contains("&h5Version=1&"));
    }

    @Test
    public void choosingChineseInSettingsRestartsTheAppInChineseAndEnglishBack() throws Exception {
        // setup() drives the activity through create, start and resume, so its language and
        // version labels are bound before they are read.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(AppHost.describe(settings), AppHost.shows(settings, "English") && AppHost.shows(settings, "V1.0"));
        settings.findViewById(R.id.lin_change_language).performClick();
        // The language picker is a PopupWindow. Robolectric's application shadow keeps the most
        // recently shown one.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = find(pop.getContentView(), ListView.class);
        // performItemClick calls the list's item listener with position 1 and id 1 without any
        // touch events. getChildAt(1) assumes the popup list has already laid out at least two
        // rows.
        options.performItemClick(options.getChildAt(1), 1, 1); // "中文"

        // peekNextStartedActivity reads the queued start intent without removing it from the
        // queue.
        Intent restart = shadowOf(settings).peekNextStartedActivity();
        assertEquals(LaunchImageActivity.class.getName(), restart.getComponent().getClassName());
        Activity main = AppHost.run(settings, 20000, activity -> activity instanceof MainActivity
                && AppHost.shows(activity, "成为房东"));
        assertTrue(AppHost.describe(main), main instanceof MainActivity && AppHost.shows(main, "成为房东"));
        // Checking the configuration's first locale, not just the visible text, confirms that the
        // new MainActivity's resources were built for Chinese.
        assertEquals("zh", main.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // And back: English (position 0) restarts the app in English.
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A freshly built settings screen already shows 中文, so the choice was stored and not only
        // held by the earlier instance.
        assertTrue(AppHost.describe(again), AppHost.shows(again, "中文"));
        again.findViewById(R.id.lin_change_language).performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        options = find(pop.getContentView(), ListView.class);
        options.performItemClick(options.getChildAt(0), 0, 0); // "English"
        main = AppHost.run(again, 20000, activity -> activity instanceof MainActivity
                && AppHost.shows(activity, "Become a landlord"));
        assertTrue(AppHost.describe(main), main instanceof MainActivity && AppHost.shows(main, "Become a landlord"));
    }

    // Reached from sign-in by code for a number with no account (LoginPresenter.on7006), with these extras.
    @Test
    public void rejectingTheTermsShowsTheTipsPromptAndItsButtonLeaves() throws Exception {
        // The terms screen is built directly from an explicit intent with the extras sign-in would
        // pass, instead of walking through sign-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisteredClauseActivity.class);
        intent.putExtra("areaCode", "971");
        intent.putExtra("phoneNum", "599999997");
        intent.putExtra("authCode", "123456");
        Activity terms = Robolectric.buildActivity(RegisteredClauseActivity.class, intent).setup().get();
        terms.findViewById(R.id.bt_reject).performClick();
        // ShadowDialog keeps the latest dialog created. The null check catches a reject click that
        // showed nothing.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        // Title and body are compared against the resource strings, so the test holds in whatever
        // locale the resources resolve to.
        assertEquals(terms.getString(R.string.hint), ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(terms.getString(R.string.guest_hint), ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        prompt.findViewById(R.id.bt_left).performClick();
        // isFinishing turns true as soon as finish() is called, before the activity is destroyed.
        assertTrue(terms.isFinishing());
    }
}
