/*
 * Drives the inbox screens end to end under Robolectric at a fixed 360x640 dp screen, against the
 * server started before each test. Each test logs a member in, or sets up a deal first, and opens
 * the inbox tab of a new main screen. It then moves through the category list, a message and the
 * screen that message opens, waiting with AppHost.run until a condition on the current screen
 * holds. Two helpers read state off the views: the badge's unread count and the resource a
 * settings switch was drawn from. The tests rely on seeded data that they restore or that no other
 * test touches.
 */
package com.torsatra.chat;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.function.message.MessageClassificationListActivity;
import com.torsatra.function.message.MessageSettingActivity;
import com.torsatra.function.ownerchild.ConsumptionRecordInfActivity;
import com.torsatra.function.signcontract.ui.CompleteClientInfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The inbox tab: its categories, their message lists, reading, and the message settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InboxTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so each test talks to a running server that holds the seed data.
        AppHost.startServer();
    }

    /**
     * Reads the inbox badge on the main screen. A missing or hidden badge counts as 0; otherwise
     * its text is parsed as the count, so "3" gives 3.
     */
    static int unread(Activity main) {
        TextView badge = main.findViewById(R.id.notifications_unread_num_tv);
        return badge == null || !badge.isShown() ? 0 : Integer.parseInt(badge.getText().toString());
    }

    // Omar's deal on house 4 (Lina's); no other test bargains as Omar on it.
    @Test
    public void readingANotificationOpensItsContractAndLowersTheCategorysUnreadCountAndDeletingItLeavesTheList() throws Exception {
        // Sets up an agreed deal on house 4 between the buying and the owning member at 440000, so
        // that the contract notification read below exists.
        Deals.agreed("omar@example.com", "secret2", "lina@example.com", "secret3", 4, "440000");
        Activity main = Deals.main();
        main.findViewById(R.id.main_tab_inbox).performClick();
        // The badge fills in only once the unread counts arrive, so the test waits up to 10 s for
        // a positive count before taking it as the baseline.
        AppHost.run(main, 10000, a -> unread(a) > 0);
        int before = unread(main);
        assertTrue(AppHost.describe(main), before > 0);
        assertTrue(AppHost.shows(main, "Bargaining"));

        Deals.tap(main, "Notifications");
        // Waits until the category list shows the contract message, not just until the activity
        // opens, since a tap made earlier would find no row.
        Activity list = AppHost.run(main, 10000, a -> a instanceof MessageClassificationListActivity && Deals.text(a.getWindow().getDecorView(), "Palm Villa, 4 Bed is ready") != null);
        Deals.tap(list, "The contract for Palm Villa, 4 Bed is ready");
        Activity contract = AppHost.run(list, 10000, a -> a instanceof CompleteClientInfActivity);
        assertTrue(AppHost.describe(contract), contract instanceof CompleteClientInfActivity);

        // Reading must lower the count by exactly one; a badge of 3 must read 2. Any other value
        // keeps the wait going until it times out, and then the assert fails.
        AppHost.run(main, 10000, a -> unread(a) == before - 1);
        assertEquals(before - 1, unread(main));

        // Swipe-delete: the row's menu button, once the list has reloaded after the read.
        AppHost.run(list, 500, a -> false);
        // A fixed pause first lets the list start reloading after the read. The test then waits
        // for the row and a non-empty adapter, so the row found below belongs to the reloaded
        // list.
        AppHost.run(list, 10000, a -> Deals.text(a.getWindow().getDecorView(), "Palm Villa, 4 Bed is ready") != null
                && ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.message_classification_recycler_view)).getAdapter().getItemCount() > 0);
        android.view.View row = Deals.text(list.getWindow().getDecorView(), "Palm Villa, 4 Bed is ready");
        // Climbs from the matched text view to the row that is a direct child of the RecyclerView,
        // because the delete control is looked up inside that row.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        // Clicks the row's delete control directly, without performing any swipe gesture.
        row.findViewById(R.id.tv_delete).performClick();
        // The deletion counts as done once no view on the list screen shows the message text.
        AppHost.run(list, 10000, a -> Deals.text(a.getWindow().getDecorView(), "Palm Villa, 4 Bed is ready") == null);
        assertNull(AppHost.describe(list), Deals.text(list.getWindow().getDecorView(), "Palm Villa, 4 Bed is ready"));
    }

    // Sam's seed order 1, paid, and its payment message; no test changes them.
    @Test
    public void thePaymentMessageOpensTheOrdersPaymentRecord() throws Exception {
        // Logs in as the seeded member whose paid order and payment message this test reads.
        AppHost.logIn("sam@example.com", "secret1");
        Activity main = Deals.main();
        main.findViewById(R.id.main_tab_inbox).performClick();
        AppHost.run(main, 5000, a -> AppHost.shows(a, "Notifications"));
        Deals.tap(main, "Notifications");
        Activity list = AppHost.run(main, 10000, a -> a instanceof MessageClassificationListActivity && Deals.text(a.getWindow().getDecorView(), "Payment received") != null);
        Deals.tap(list, "Payment received");
        // Waits for the record screen to show the order number, since its fields fill in only
        // after loading.
        Activity record = AppHost.run(list, 10000, a -> a instanceof ConsumptionRecordInfActivity && AppHost.shows(a, "OR-2026-0001"));
        assertTrue(AppHost.describe(record), AppHost.shows(record, "OR-2026-0001"));
        assertTrue(AppHost.shows(record, "Belgravia 1 Bed Apartment"));
        // The paid label is taken from the app's string resource, so the check follows whatever
        // text that resource holds.
        assertTrue(AppHost.shows(record, record.getString(R.string.paid)));
        assertTrue(AppHost.shows(record, "AED 4,750")); // the amount charged, paid on the 22nd
        assertTrue(AppHost.shows(record, "2026-01-22 15:30:00"));
    }

    /**
     * Treats the grandparent of the "Viewings" label as the settings ListView. Returns the
     * resource id from which the switch image of visible child 1 was created, so callers can
     * compare it with R.mipmap.switch_on or switch_off.
     */
    static int switchImage(Activity settings, int row) {
        android.widget.ListView listView = (android.widget.ListView) Deals.text(settings.getWindow().getDecorView(), "Viewings").getParent().getParent();
        ImageView image = listView.getChildAt(row).findViewById(R.id.imgbt_remind);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    // Sam turns the viewing messages off and back on (left as the seed has it).
    @Test
    public void aMessageTypeTurnedOffInTheSettingsStaysOffWhenTheSettingsAreOpenedAgain() throws Exception {
        AppHost.logIn("sam@example.com", "secret1");
        Activity main = Deals.main();
        main.findViewById(R.id.main_tab_inbox).performClick();
        AppHost.run(main, 5000, a -> AppHost.shows(a, "Notifications"));
        main.findViewById(R.id.tv_settings).performClick();
        Activity settings = AppHost.run(main, 10000, a -> a instanceof MessageSettingActivity && AppHost.shows(a, "Viewings"));
        // The viewing messages start switched on in the seed; the click below turns them off.
        assertEquals(R.mipmap.switch_on, switchImage(settings, 1));
        ((android.widget.ListView) Deals.text(settings.getWindow().getDecorView(), "Viewings").getParent().getParent())
                .getChildAt(1).findViewById(R.id.imgbt_remind).performClick();
        // The condition never holds, so this only lets the app run for 3 s after the toggle,
        // before the screen is closed.
        AppHost.run(settings, 3000, a -> false);
        settings.finish();

        // The wait requires a new settings screen (a != settings), so the switch state checked
        // comes from a fresh load and must read off.
        main.findViewById(R.id.tv_settings).performClick();
        Activity again = AppHost.run(main, 10000, a -> a instanceof MessageSettingActivity && a != settings && AppHost.shows(a, "Viewings"));
        assertEquals(R.mipmap.switch_off, switchImage(again, 1));
        ((android.widget.ListView) Deals.text(again.getWindow().getDecorView(), "Viewings").getParent().getParent())
                .getChildAt(1).findViewById(R.id.imgbt_remind).performClick();
        // The second click switches the messages back on, and the wait lets that finish, leaving
        // the seed as it was.
        AppHost.run(again, 3000, a -> false);
    }
}
