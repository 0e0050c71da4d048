/*
 * Tests of the search screen opened from the home tab. Typed keywords give suggestions of several
 * kinds (area, building, property reference and address), a picked suggestion is kept in history,
 * and find near me filters by distance. Each pick finishes the search screen. Rent.returnResult
 * then hands the finished screen's result code and intent to MainActivity, whose rent list is
 * waited on with Rent.waitFor. row locates suggestion and history rows by exact text among a
 * RecyclerView's currently attached children.
 */
package com.torsatra.home;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.function.search.ui.SearchActivity3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Search: keyword suggestions of each kind, history and "find near me", each leading to the filtered rent list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    static Activity openSearch(Activity main) throws Exception {
        main.findViewById(R.id.search_layout).performClick();
        // Clicking the search bar is expected to start SearchActivity3. The instanceof assertion
        // below fails clearly if another screen came up instead.
        Activity search = AppHost.run(main, 5000, activity -> activity instanceof SearchActivity3);
        assertTrue(search instanceof SearchActivity3);
        return search;
    }

    /** The row of a list (suggestions or history) whose text view shows the text. */
    static View row(Activity search, int list, int textId, String text) {
        RecyclerView rows = search.findViewById(list);
        // Only attached children are searched, so a row that is scrolled off screen or not yet
        // laid out yields null. Callers wait or scroll first.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView shown = rows.getChildAt(i).findViewById(textId);
            if (shown != null && shown.getText().toString().equals(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** Types the keyword, waits for the suggestion and picks it; the list then shows what it filters. */
    static void pick(Activity main, String keyword, String suggestion) throws Exception {
        Activity search = openSearch(main);
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        // Suggestions come from the server after the text changes, so the wait polls until the
        // wanted row is on screen.
        AppHost.run(search, 10000, activity -> row(activity, R.id.rey_seach_result, R.id.tv_item_Area, suggestion) != null);
        View row = row(search, R.id.rey_seach_result, R.id.tv_item_Area, suggestion);
        assertNotNull(AppHost.describe(search), row);
        row.findViewById(R.id.lin_root).performClick();
        // The pick must finish the search screen before its result can be handed back to main.
        assertTrue(search.isFinishing());
        // Robolectric does not pass the result back by itself, so the helper delivers it to main's
        // result callback.
        Rent.returnResult(main, search);
    }

    @Test
    public void areaSuggestionLeadsToTheListOfThatArea() throws Exception {
        Activity main = Rent.startApp();
        pick(main, "Marina", "Marina Gate");
        Rent.waitFor(main, Arrays.asList(1));
        assertEquals(Arrays.asList(1), Rent.ids(main));
        assertEquals("Marina Gate", ((TextView) main.findViewById(R.id.tv_search)).getText().toString());
    }

    @Test
    public void draggingUpAtTheEndOfTheSuggestionsLoadsTheirNextPageWhereAnAddressFiltersTheList() throws Exception {
        Activity main = Rent.startApp();
        Activity search = openSearch(main);
        ((EditText) search.findViewById(R.id.et_search)).setText("barsha");
        RecyclerView rows = search.findViewById(R.id.rey_seach_result);
        // Polls until exactly ten suggestions are in the adapter, which is the size of the first
        // page.
        AppHost.run(search, 10000, activity -> rows.getAdapter().getItemCount() == 10);
        assertEquals(10, rows.getAdapter().getItemCount()); // the area, its sub-areas and buildings
        rows.scrollToPosition(9);
        // The refresh layout is dragged only once the list cannot scroll further down, so the drag
        // asks for the next page instead of scrolling the list.
        AppHost.run(search, 2000, activity -> !rows.canScrollVertically(1));
        Rent.dragUp(search.findViewById(R.id.refreshLayout));
        AppHost.run(search, 10000, activity -> rows.getAdapter().getItemCount() == 17);
        assertEquals(17, rows.getAdapter().getItemCount()); // then the seven buildings' addresses
        rows.scrollToPosition(16);
        // After the scroll to the last position, the wait lasts until the address row is attached
        // and can be found by its text.
        AppHost.run(search, 2000, activity -> row(activity, R.id.rey_seach_result, R.id.tv_item_Area, "Barsha Tower 7, Al Barsha, Dubai") != null);
        View address = row(search, R.id.rey_seach_result, R.id.tv_item_Area, "Barsha Tower 7, Al Barsha, Dubai");
        assertNotNull(AppHost.describe(search), address);
        address.findViewById(R.id.lin_root).performClick();
        Rent.returnResult(main, search);
        // House 14 is the only rental at Barsha Tower 7.
        Rent.waitFor(main, Arrays.asList(14));
        assertEquals(Arrays.asList(14), Rent.ids(main));
        assertEquals("Barsha Tower 7, Al Barsha, Dubai", ((TextView) main.findViewById(R.id.tv_search)).getText().toString());
    }

    @Test
    public void buildingSuggestionListsTheHousesOfThatBuilding() throws Exception {
        Activity main = Rent.startApp();
        pick(main, "Barsha Tower 2", "Barsha Tower 2");
        Rent.waitFor(main, Arrays.asList(9));
        assertEquals(Arrays.asList(9), Rent.ids(main));
    }

    @Test
    public void propertyReferenceFindsThatOneHouse() throws Exception {
        Activity main = Rent.startApp();
        // For a property reference, the suggestion text is the reference itself.
        pick(main, "TS-1004", "TS-1004");
        Rent.waitFor(main, Arrays.asList(4));
        assertEquals(Arrays.asList(4), Rent.ids(main));
    }

    @Test
    public void aPickedSuggestionIsKeptInHistoryAndFiltersAgainFromThere() throws Exception {
        Activity main = Rent.startApp();
        pick(main, "Belgravia", "Belgravia");
        Rent.waitFor(main, Arrays.asList(3));

        // img_back leaves the filtered list for the home tab, so the second search starts from
        // there.
        main.findViewById(R.id.img_back).performClick(); // back to the home tab
        Activity search = openSearch(main);
        AppHost.run(search, 3000, activity -> row(activity, R.id.rey_history, R.id.tv_item_search_history_item, "Belgravia") != null);
        View history = row(search, R.id.rey_history, R.id.tv_item_search_history_item, "Belgravia");
        assertNotNull(AppHost.describe(search), history);
        // History rows are clicked on rel_itme, whereas suggestion rows are clicked on lin_root.
        history.findViewById(R.id.rel_itme).performClick();
        Rent.returnResult(main, search);
        Rent.waitFor(main, Arrays.asList(3));
        assertEquals(Arrays.asList(3), Rent.ids(main));
    }

    @Test
    public void findNearMeListsHousesWithinTwoKilometresNearestFirst() throws Exception {
        Rent.placeDevice(25.098, 55.14); // 1.9 km from Marina Gate (house 1), 1.6 km from the Palm villa (house 4)
        Activity main = Rent.startApp();
        Activity search = openSearch(main);
        search.findViewById(R.id.tv_find_near_me).performClick();
        // Find near me finishes the search screen at once, without a suggestion being picked.
        assertTrue(search.isFinishing());
        Rent.returnResult(main, search);
        List<Integer> nearestFirst = Arrays.asList(4, 1); // the villa is the older listing
        Rent.waitFor(main, nearestFirst);
        assertEquals(nearestFirst, Rent.ids(main));
    }
}
