/*
 * Robolectric tests that start the app on its home tab and check each entry point there: the
 * banner, the house-type cards, the map button and the More link, plus the rent list each one
 * fills. Every test starts the server and then the app through Rent.startApp. The two map tests
 * first call Rent.placeDevice so that the map URL carries known coordinates. Results are read with
 * Rent.ids after Rent.waitFor, which waits until the list holds exactly the expected ids and is
 * neither refreshing nor loading, so the assertions run on a settled list.
 */
package com.torsatra.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.until.JsInteration;
import com.welvono.view.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: banner, house-type cards, recommended houses and "More", and the rent list they open.
 * Seed rentals: houses 1-5 and 8-14 (8-14 are noor's; no test changes them), 4 the only villa, 1 and 3 viewable today.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void homeTabShowsTheBannerAdvertsHouseTypesAndRecommendedHouses() throws Exception {
        Activity main = Rent.startApp();
        BannerView banner = main.findViewById(R.id.banner_view);
        assertTrue(AppHost.describe(main), banner.isShown());
        // The count field is read directly, and the test expects two adverts.
        assertEquals(2, banner.count);
        for (String type : new String[]{"Apartment", "Villa", "Commercial"}) {
            assertTrue(type, AppHost.shows(main, type));
        }
        assertTrue(AppHost.shows(main, "AED 120,000 / year"));
        assertTrue(AppHost.shows(main, "AED 65,000 / year"));
    }

    @Test
    public void tappingTheBannerOpensTheAdvertisedHouse() throws Exception {
        Activity main = Rent.startApp();
        BannerView banner = main.findViewById(R.id.banner_view);
        // The banner's first child is the pager, and the pager's first child is the first advert
        // page.
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        pager.getChildAt(0).performClick(); // the first advert: houseId=1&houseType=0
        Intent house = null;
        // Drains every queued start intent and keeps the last one aimed at HouseInfActivity.
        // getNextStartedActivity removes each intent it returns, so intents queued for other
        // screens are skipped.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (started.getComponent().getClassName().equals(HouseInfActivity.class.getName())) {
                house = started;
            }
        }
        assertNotNull(house);
        // With -1 as the default, a missing houseId fails the check instead of matching.
        assertEquals(1, house.getIntExtra("houseId", -1));
    }

    @Test
    public void mapButtonOpensTheMapPageAroundTheDevice() throws Exception {
        // The device is placed at 25.0805, 55.1403 before launch, so the map link is built from
        // that position.
        Rent.placeDevice(25.0805, 55.1403);
        Activity main = Rent.startApp();
        main.findViewById(R.id.map_house_iv).performClick();
        Activity map = AppHost.run(main, 5000, activity -> activity instanceof CommonWebViewActivity);
        assertTrue(map instanceof CommonWebViewActivity);
        String url = map.getIntent().getStringExtra("url");
        // The URL must carry the coordinates exactly as written and the resolved city Dubai. The
        // check stops at userId= so it holds whatever id follows.
        assertTrue(url, url.contains("/map?latitude=25.0805&longitude=55.1403&city=Dubai&userId="));
    }

    // The map page's building link: back on the one home screen (MainActivity is singleTask), on the list of that building.
    @Test
    public void aBuildingPickedOnTheMapPageFiltersTheRentListOfTheHomeScreen() throws Exception {
        Rent.placeDevice(25.0805, 55.1403);
        Activity main = Rent.startApp();
        main.findViewById(R.id.map_house_iv).performClick();
        Activity map = AppHost.run(main, 5000, activity -> activity instanceof CommonWebViewActivity);
        assertTrue(map instanceof CommonWebViewActivity);
        WebView page = map.findViewById(R.id.base_web_view);
        ((JsInteration) shadowOf(page).getJavascriptInterface("android")).searchBuilding("Barsha Tower 2");
        assertTrue(map.isFinishing());
        // Waits for the earlier home activity to resume and asserts it is the same instance, not a
        // new MainActivity.
        Activity back = AppHost.run(map, 5000, activity -> activity == main);
        assertSame(main, back);
        // House 9 is the only rental in Barsha Tower 2.
        Rent.waitFor(main, Arrays.asList(9));
        assertEquals(Arrays.asList(9), Rent.ids(main));
        assertEquals("Barsha Tower 2", ((TextView) main.findViewById(R.id.tv_search)).getText().toString());
    }

    @Test
    public void villaCardOpensTheRentListWithOnlyVillas() throws Exception {
        Activity main = Rent.startApp();
        // Position 1 is the Villa card, in the order Apartment, Villa, Commercial, View Today.
        Rent.tapHouseType(main, 1);
        Rent.waitFor(main, Arrays.asList(4));
        assertEquals(Arrays.asList(4), Rent.ids(main));
        assertTrue(AppHost.describe(main), AppHost.shows(main, "Villa"));
        // The count label reads 1 home for a single result, where the View Today case reads 2
        // homes.
        assertTrue(AppHost.shows(main, "1 home"));
        assertTrue(main.findViewById(R.id.house_list).isShown());
    }

    @Test
    public void viewTodayCardListsTheHousesThatCanBeViewedToday() throws Exception {
        Activity main = Rent.startApp();
        // Position 3 is View Today, and the expected order there is 3 then 1.
        Rent.tapHouseType(main, 3);
        Rent.waitFor(main, Arrays.asList(3, 1));
        assertEquals(Arrays.asList(3, 1), Rent.ids(main));
        assertTrue(AppHost.describe(main), AppHost.shows(main, "2 homes"));
    }

    @Test
    public void moreListsEveryRentalTenAtATimeUntilTheLastPage() throws Exception {
        Activity main = Rent.startApp();
        main.findViewById(R.id.maybe_you_like_more_tv).performClick();
        // Newest first: the five seed rentals, then noor's houses 8-14.
        Rent.waitFor(main, Arrays.asList(5, 4, 3, 2, 1, 8, 9, 10, 11, 12));
        assertEquals(Arrays.asList(5, 4, 3, 2, 1, 8, 9, 10, 11, 12), Rent.ids(main));
        // 12 homes is the server's total, while only the first ten rows are loaded so far.
        assertTrue(AppHost.describe(main), AppHost.shows(main, "12 homes"));

        scrollToEnd(main);
        Rent.waitFor(main, Arrays.asList(5, 4, 3, 2, 1, 8, 9, 10, 11, 12, 13, 14));
        assertEquals(Arrays.asList(5, 4, 3, 2, 1, 8, 9, 10, 11, 12, 13, 14), Rent.ids(main));

        scrollToEnd(main); // past the last page: nothing more is asked for
        // Runs 1.5 seconds with a condition that never holds, so that any request the drag might
        // have started has time to finish before the size check.
        AppHost.run(main, 1500, activity -> false);
        assertEquals(12, Rent.ids(main).size());
    }

    /** Scrolls the list to its end, then drags up there as a user does for the next page. */
    static void scrollToEnd(Activity main) throws Exception {
        ListView list = main.findViewById(R.id.house_list);
        list.setSelection(list.getCount() - 1);
        // Selecting the last row brings it on screen. The wait then lasts until
        // canScrollVertically(1) is false, so the drag below starts with the list already at its
        // bottom.
        AppHost.run(main, 2000, activity -> !list.canScrollVertically(1));
        Rent.dragUp(Rent.refresh(main));
    }
}
