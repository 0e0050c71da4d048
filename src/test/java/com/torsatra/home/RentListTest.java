/*
 * Tests of the full rent list reached through More. They cover sorting through a popup, filtering
 * through the web filter page's JavaScript bridge, the empty result with its reset button, and a
 * favourite that survives a reload. allRentals opens the list and waits for its first page in
 * newest-first order, and three of the four tests start from there. sort opens the sort popup and
 * clicks one option by position. Each expected order follows from the rents and sizes in the class
 * comment.
 */
package com.torsatra.home;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torsatra.AppHost;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.until.JsInteration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rent list: sorting, the web filter page, favourites and the no-result path.
 * Rents and sizes: 1 120000/1250, 2 55000/480, 3 65000/820, 4 450000/5200, 5 90000/1100, 8-14 70000-82000/700-1000
 * (noor's houses, which no test changes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RentListTest {

    /**
     * This is the first page of ten: houses 5 down to 1, then 8 to 12. Houses 13 and 14 are on the
     * next page.
     */
    private static final List<Integer> NEWEST_FIRST = Arrays.asList(5, 4, 3, 2, 1, 8, 9, 10, 11, 12);

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    static Activity allRentals() throws Exception {
        Activity main = Rent.startApp();
        main.findViewById(R.id.maybe_you_like_more_tv).performClick();
        Rent.waitFor(main, NEWEST_FIRST);
        return main;
    }

    static void sort(Activity main, int option) throws Exception {
        main.findViewById(R.id.tv_sort).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView options = popup.getContentView().findViewById(R.id.listview);
        // getView(option, null, options) builds a fresh row for the chosen position, so the click
        // does not depend on the popup list having laid out its children. The same number is
        // passed as both position and id.
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
    }

    @Test
    public void sortOrdersTheListByPriceOrSize() throws Exception {
        Activity main = allRentals();
        sort(main, 1); // price, low to high
        // Cheapest first: 2 at 55000, 3 at 65000, then the 8-14 houses at 70000-82000, then 5 at
        // 90000. Houses 1 and 4 fall beyond the first ten.
        List<Integer> cheapestFirst = Arrays.asList(2, 3, 8, 9, 10, 11, 12, 13, 14, 5);
        Rent.waitFor(main, cheapestFirst);
        assertEquals(cheapestFirst, Rent.ids(main));

        sort(main, 4); // size, large to small
        // Largest first: 4 at 5200, 1 at 1250, 5 at 1100, then the 700-1000 houses with 3 at 820
        // among them. The page of ten cuts off the rest.
        List<Integer> largestFirst = Arrays.asList(4, 1, 5, 14, 13, 12, 11, 3, 10, 9);
        Rent.waitFor(main, largestFirst);
        assertEquals(largestFirst, Rent.ids(main));
    }

    @Test
    public void filterPageNarrowsTheListToHousesMatchingEveryCondition() throws Exception {
        Activity main = allRentals();
        main.findViewById(R.id.tv_filter).performClick();
        Activity filter = AppHost.run(main, 5000, activity -> activity instanceof CommonWebViewActivity);
        assertTrue(filter instanceof CommonWebViewActivity);
        // What the filter page sends: apartments in two areas, up to AED 78,000, at least one bedroom (no studios).
        new JsInteration(filter).onSearch("{\"minPrice\":60000,\"maxPrice\":78000,\"greaterThanBedroom\":1,"
                + "\"housingTypeDictcode\":[20053],\"areas\":[\"Jumeirah Village Circle\",\"Al Barsha\"]}");
        assertTrue(filter.isFinishing());
        // Five matches: house 3 at 65000 and houses 9-12. The 5 homes label counts the same five.
        List<Integer> matching = Arrays.asList(3, 9, 10, 11, 12);
        Rent.waitFor(main, matching);
        assertEquals(matching, Rent.ids(main));
        assertTrue(AppHost.describe(main), AppHost.shows(main, "5 homes"));
    }

    @Test
    public void whenNothingMatchesTheNoResultButtonListsEveryRental() throws Exception {
        Activity main = allRentals();
        main.findViewById(R.id.tv_filter).performClick();
        Activity filter = AppHost.run(main, 5000, activity -> activity instanceof CommonWebViewActivity);
        // A minimum of 5,000,000 is above the highest rent, 450000, so nothing matches.
        new JsInteration(filter).onSearch("{\"minPrice\":5000000}");
        View noResult = main.findViewById(R.id.lin_no_result);
        AppHost.run(main, 10000, activity -> noResult.isShown());
        assertTrue(AppHost.describe(main), noResult.isShown());
        assertEquals(0, Rent.ids(main).size());

        // The no-result button drops the filter, which brings back the newest-first page and hides
        // the empty view.
        main.findViewById(R.id.tv_no_result).performClick();
        Rent.waitFor(main, NEWEST_FIRST);
        assertEquals(NEWEST_FIRST, Rent.ids(main));
        assertTrue(!noResult.isShown());
    }

    @Test
    public void favouriteFromTheListStaysOnReload() throws Exception {
        AppHost.logIn("sam@example.com", "secret1"); // sam and villa 4; the test reads the state it starts from
        Activity main = Rent.startApp();
        Rent.tapHouseType(main, 1);
        Rent.waitFor(main, Arrays.asList(4));
        ListView list = main.findViewById(R.id.house_list);
        // The first row after the header is house 4, and its heart's selected state shows whether
        // it is a favourite.
        View heart = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.img_collection);
        // The starting state is read rather than assumed, so the test passes whichever way an
        // earlier run left the favourite.
        boolean before = heart.isSelected();

        heart.performClick();
        AppHost.run(main, 10000, activity -> heart.isSelected() != before);
        assertNotEquals(before, heart.isSelected());

        Rent.refresh(main).autoRefresh(); // pull to reload
        // The short run lets the reload begin before waitFor. Otherwise waitFor could pass on the
        // old list before refreshing starts.
        AppHost.run(main, 500, activity -> false);
        Rent.waitFor(main, Arrays.asList(4));
        SearchEntity house = (SearchEntity) list.getAdapter().getItem(list.getHeaderViewsCount());
        // isFavorite is expected to be 1 for a favourite and 0 otherwise, so after the click it
        // must be the opposite of the starting state.
        assertEquals(before ? 0 : 1, house.isFavorite);
        // Row views are fetched again because the reload may rebind or replace them.
        View reloadedHeart = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.img_collection);
        assertEquals(!before, reloadedHeart.isSelected());
        assertTrue(main instanceof MainActivity);
    }
}
