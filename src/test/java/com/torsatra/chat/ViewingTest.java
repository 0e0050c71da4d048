/*
 * Books viewings of a house as a visitor and follows where each booking appears: the viewing room,
 * the Booked tab and the owner's Viewing messages. One test takes a free 18:00 slot through the
 * booking screen. The other holds a 15:00 slot for a second member through the appointment service
 * directly, then joins it from the app, tries to accept the proposal and cancels from the Booked
 * tab. house() opens the detail screen with the intent extras, and viewingInbox() logs in and
 * opens the Viewing category from a new main screen. Members are switched by logging in again
 * between steps, so each check sees that account's data.
 */
package com.torsatra.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torsatra.AppHost;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.appointment.AppointmentService;
import com.torsatra.function.appointment.ui.AppointmentActivity;
import com.torsatra.function.chat.ui.AppointmentTimeRoomActivity;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.function.message.MessageClassificationListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Booking a viewing of a house and the viewing room that follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ViewingTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    /** The house detail screen as the home tab opens it. */
    static Activity house(int houseId, int sellState) {
        // Sell state and house id are passed as intent extras. setup() then takes the screen
        // through create, start and resume, so it starts loading at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseInfActivity.class);
        intent.putExtra("houseSellState", sellState);
        intent.putExtra("houseId", houseId);
        return Robolectric.buildActivity(HouseInfActivity.class, intent).setup().get();
    }

    /** The member's Viewing messages, opened from the inbox tab of a new start. */
    static Activity viewingInbox(String email, String password) throws Exception {
        // Logs in first, so the main screen opened next belongs to this member.
        AppHost.logIn(email, password);
        Activity main = Deals.main();
        main.findViewById(R.id.main_tab_inbox).performClick();
        // Waits for the Viewing category before tapping it, then for the list to show the expected
        // name, which means its rows have loaded.
        AppHost.run(main, 5000, a -> AppHost.shows(a, "Viewing"));
        Deals.tap(main, "Viewing");
        return AppHost.run(main, 10000, a -> a instanceof MessageClassificationListActivity && AppHost.shows(a, "Sam Lee"));
    }

    // Sam books house 3 (Lina's), six days ahead at 18:00; no other test books that slot.
    @Test
    public void bookingAFreeSlotOpensTheViewingRoomWithTheTimeAndTheBookedTabListsIt() throws Exception {
        AppHost.logIn("sam@example.com", "secret1");
        // Opens house 3 with sell state 0 and waits until its title has loaded.
        Activity screen = AppHost.run(house(3, 0), 10000, a -> AppHost.shows(a, "Belgravia 1 Bed Apartment"));
        screen.findViewById(R.id.bt_appointment_visit).performClick();
        screen = AppHost.run(screen, 5000, a -> a instanceof AppointmentActivity);
        assertTrue(AppHost.describe(screen), screen instanceof AppointmentActivity);
        // Selects the day tab lin_7; the room must later show the date computed next for that day.
        screen.findViewById(R.id.lin_7).performClick();
        // Six days ahead is 6 × 86,400,000 = 518,400,000 ms from now, formatted as yyyy-MM-dd in
        // the default time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 6 * 86400000L));
        // Lets the chosen day's times load before the 18:00 slot is looked up.
        AppHost.run(screen, 3000, a -> false);
        AppHost.text(screen.findViewById(R.id.select_visit_time_view), "18:00").performClick();
        screen.findViewById(R.id.bt_ordered).performClick();

        // Waits for the room to show the booked hour, then checks that it also shows the date.
        screen = AppHost.run(screen, 10000, a -> a instanceof AppointmentTimeRoomActivity && AppHost.shows(a, "18:00"));
        assertTrue(AppHost.describe(screen), screen instanceof AppointmentTimeRoomActivity);
        assertTrue(AppHost.describe(screen), AppHost.shows(screen, date));

        // A new launch of the app must reach the main screen, where the Booked tab has to list the
        // house.
        Activity main = AppHost.run(AppHost.launch(), 20000, a -> a instanceof MainActivity);
        main.findViewById(R.id.main_tab_booked).performClick();
        AppHost.run(main, 10000, a -> AppHost.shows(a, "Belgravia 1 Bed Apartment"));
        assertTrue(AppHost.describe(main), AppHost.shows(main, "Belgravia 1 Bed Apartment"));

        main.finish(); // Lina's reminder and request rows name Sam and the time asked
        // Reopens the Viewing messages as the house's owner.
        Activity inbox = viewingInbox("lina@example.com", "secret3");
        assertTrue(AppHost.describe(inbox), AppHost.shows(inbox, "Sam Lee"));
        // No row may show the requested time as null.
        assertFalse(AppHost.describe(inbox), AppHost.shows(inbox, "Viewing time: null"));
    }

    // Lina holds house 2 (Omar's) two days ahead at 15:00 and Sam joins her viewing; no other test books house 2.
    @Test
    public void joiningAnHourAnotherVisitorHoldsOpensThatViewingsRoom() throws Exception {
        // Two days ahead is 2 × 86,400,000 = 172,800,000 ms from now, formatted as yyyy-MM-dd.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        AppHost.logIn("lina@example.com", "secret3");
        // Holds the 15:00 slot through the appointment service with the current member's token,
        // outside the UI, and keeps the groupId the response returns.
        String held = RetrofitHelper.getInstance().getService(AppointmentService.class)
                .addAppointmentLookHouse(MySelfInfo.get().getToken(), "1", date + " 15:00", "2", "0", "1", "0", "0").execute().body().dataSet.groupId;

        // Switches to the visitor who will join that viewing.
        AppHost.logIn("sam@example.com", "secret1");
        Activity screen = AppHost.run(house(2, 0), 10000, a -> AppHost.shows(a, "Burj Views Studio"));
        screen.findViewById(R.id.bt_appointment_visit).performClick();
        screen = AppHost.run(screen, 5000, a -> a instanceof AppointmentActivity);
        // Selects the day tab lin_3, which the test expects to show the held 15:00 slot.
        screen.findViewById(R.id.lin_3).performClick();
        View times = screen.findViewById(R.id.select_visit_time_view);
        AppHost.run(screen, 10000, a -> AppHost.text(times, "15:00").getCurrentTextColor() == Color.parseColor("#F5A623")); // shown as held
        assertEquals(Color.parseColor("#F5A623"), AppHost.text(times, "15:00").getCurrentTextColor());
        AppHost.text(times, "15:00").performClick();
        // Uses bt_join rather than bt_ordered, since the slot is already held.
        screen.findViewById(R.id.bt_join).performClick();

        screen = AppHost.run(screen, 10000, a -> a instanceof AppointmentTimeRoomActivity && AppHost.shows(a, "15:00"));
        assertTrue(AppHost.describe(screen), screen instanceof AppointmentTimeRoomActivity);
        assertTrue(AppHost.describe(screen), AppHost.shows(screen, date));
        // Joining must enter the existing viewing, so the room's groupId extra has to equal the
        // one the service returned.
        assertEquals(held, screen.getIntent().getStringExtra("groupId"));
        // Gives any toast 3 s to appear; the assert then requires that none did.
        AppHost.run(screen, 3000, a -> ShadowToast.getTextOfLatestToast() != null); // the room sends the viewing's time on arrival
        assertNull(ShadowToast.getTextOfLatestToast());
        // Lina's proposal shows Sam "Accept", but the visitors' side proposed it: the owner answers it.
        AppHost.run(screen, 5000, a -> a.findViewById(R.id.bt_consent) != null && a.findViewById(R.id.bt_consent).isShown());
        assertTrue(AppHost.describe(screen), screen.findViewById(R.id.bt_consent) != null);
        // Trying to accept must be refused with a toast saying that the owner answers the
        // proposal.
        screen.findViewById(R.id.bt_consent).performClick();
        AppHost.run(screen, 5000, a -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The owner answers this proposal", ShadowToast.getTextOfLatestToast());

        // Sam cancels in his Booked tab: he leaves the viewing, Lina keeps hers.
        Activity main = Deals.main();
        main.findViewById(R.id.main_tab_booked).performClick();
        AppHost.run(main, 10000, a -> AppHost.shows(a, "Burj Views Studio"));
        // Climbs from the title text to the row that is a direct child of the RecyclerView, so the
        // test uses that row's own cancel control.
        View row = AppHost.text(main.getWindow().getDecorView(), "Burj Views Studio");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.bt_progress).performClick();
        // The right button of the confirmation dialog confirms the cancellation.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
        // The row must disappear from this member's Booked tab.
        AppHost.run(main, 10000, a -> !AppHost.shows(a, "Burj Views Studio"));
        assertFalse(AppHost.describe(main), AppHost.shows(main, "Burj Views Studio"));
        main.finish();
        // Logs back in as the member who held the slot; that booking must still be listed.
        AppHost.logIn("lina@example.com", "secret3");
        main = Deals.main();
        main.findViewById(R.id.main_tab_booked).performClick();
        AppHost.run(main, 10000, a -> AppHost.shows(a, "Burj Views Studio"));
        assertTrue(AppHost.describe(main), AppHost.shows(main, "Burj Views Studio"));

        main.finish(); // Omar's messages of the join and the leaving name Sam, not Lina
        // The house owner's Viewing messages must name the visitor who joined and then left.
        Activity inbox = viewingInbox("omar@example.com", "secret2");
        assertTrue(AppHost.describe(inbox), AppHost.shows(inbox, "Sam Lee"));
    }
}
