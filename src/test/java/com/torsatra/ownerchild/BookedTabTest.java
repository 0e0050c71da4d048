/*
 * Robolectric tests of MainActivity's Booked tab, run against the server that AppHost starts
 * before each test. Each test first sets up its own state: a member who is signed up or logged in,
 * and a booking made through the app's AppointmentService call rather than through the screens.
 * Only then does it open the tab and check or act on the row for one house or time. A booking
 * needs a signed-in member, because book sends Member.token(), so the sign-up always comes before
 * book.
 */
package com.torsatra.ownerchild;

import android.app.Activity;
import android.view.View;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.appointment.AppointmentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Booked tab: my viewing requests and those on my houses, from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookedTabTest {

    /**
     * Runs before every test, so the server is up before any booking or screen call the test
     * makes.
     */
    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    /** Books a viewing as the signed-in member through the app's booking call. */
    static void book(int houseId, String time) throws Exception {
        // The booking call's result must be 0. A failed booking then stops the test here instead
        // of surfacing later as a missing row.
        assertEquals(0, RetrofitHelper.getInstance().getService(AppointmentService.class)
                .addAppointmentLookHouse(Member.token(), "1", time, houseId + "", "0", "1", "0", "0").execute().body().result);
    }

    @Test
    public void myViewingsPageShowsMyRequestAndCancellingItMarksItCancelled() throws Exception {
        // Signs Vera up first so that book sends her token.
        Member.signUp("Vera", "Stone");
        book(3, "2027-05-17 10:35"); // Lina's house 3, a time no other test books
        Activity main = Screens.main();
        Screens.click(main, main.findViewById(R.id.main_tab_booked), "Belgravia 1 Bed Apartment");
        View row = Screens.row(main, "Belgravia 1 Bed Apartment");
        assertTrue(Screens.holds(row, "2027-05-17 10:35"));
        assertTrue(Screens.holds(row, Screens.text(R.string.appointmenting)));

        // bt_progress on the row opens a dialog, and its bt_right confirms the cancel. The test
        // then waits for the cancelled text before it looks the row up again, instead of reusing
        // the old view.
        row.findViewById(R.id.bt_progress).performClick();
        Screens.dialog().findViewById(R.id.bt_right).performClick();
        Screens.until(main, Screens.text(R.string.i_have_canceled_my_view));
        row = Screens.row(main, "Belgravia 1 Bed Apartment");
        assertTrue(Screens.holds(row, Screens.text(R.string.reappointment)));
    }

    @Test
    public void ownerPageShowsTheRequestsOnMyHouses() throws Exception {
        Member.signUp("Walt", "Berg");
        // Walt books Lina's house, and then Lina logs in, so the owner page is seen by the house's
        // owner and should list Walt's request.
        book(4, "2027-05-18 11:25"); // Lina's house 4, a time no other test books
        AppHost.logIn("lina@example.com", "secret3");
        Activity main = Screens.main();
        Screens.click(main, main.findViewById(R.id.main_tab_booked), "Booked viewings");
        // tx_proprietor switches the tab to the owner's page. The test waits there for the booking
        // time, not the house name.
        Screens.click(main, main.findViewById(R.id.tx_proprietor), "2027-05-18 11:25");
        View row = Screens.row(main, "2027-05-18 11:25");
        assertNotNull(row);
        assertTrue(Screens.holds(row, "Palm Villa, 4 Bed"));
    }

    // Seed: Sam's viewing of Noor's house 8 that an agent arranged (status 8); only this test checks in at it.
    @Test
    public void checkingInAtAViewingAnAgentArrangedMarksItArrived() throws Exception {
        AppHost.logIn("sam@example.com", "secret1");
        Activity main = Screens.main();
        Screens.click(main, main.findViewById(R.id.main_tab_booked), "Barsha Heights Studio");
        View row = Screens.row(main, "Barsha Heights Studio");
        assertTrue(Screens.holds(row, Screens.text(R.string.pending2)));

        row.findViewById(R.id.bt_arrive).performClick();
        // Looks the row up afresh on each poll and checks only its tv_status view. This way the
        // arrived text must be the status, not any text in the row.
        AppHost.run(main, 10000, a -> Screens.row(a, "Barsha Heights Studio") != null
                && Screens.holds(Screens.row(a, "Barsha Heights Studio").findViewById(R.id.tv_status), Screens.text(R.string.arrived)));
        row = Screens.row(main, "Barsha Heights Studio");
        assertTrue(Screens.holds(row.findViewById(R.id.tv_status), Screens.text(R.string.arrived)));
        // Once the member has arrived, the check-in button is no longer shown.
        assertFalse(row.findViewById(R.id.bt_arrive).isShown());
    }

    @Test
    public void myViewingsPageWithoutLoginAsksToLogIn() throws Exception {
        // Leaves no one signed in, so the tab should show its login prompt instead of a list.
        Member.none();
        Activity main = Screens.main();
        Screens.click(main, main.findViewById(R.id.main_tab_booked), Screens.text(R.string.please_login_to_see_the_booked_viewing));
    }
}
