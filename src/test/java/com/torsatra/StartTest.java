/*
 * Drives the app's first screens against the replacement server that is started before each test.
 * startApp launches from the launcher and waits for MainActivity to show a recommended house, and
 * tab clicks a bottom item and waits for the text expected on it. The badge test reads the
 * signed-in account's messages through the app's own Retrofit service while MainActivity stays
 * open, then expects the inbox badge to go.
 */
package com.torsatra;

import android.app.Activity;
import android.view.ViewGroup;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.message.Service;
import com.torsatra.function.message.entity.AppointmentMsgEntity;
import com.torsatra.function.message.entity.NotifyInfoMsgEntity;
import com.torsatra.function.message.entity.SystemMessageEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app as it starts: launcher, splash, MainActivity and its four tabs, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    /** From the launcher to MainActivity's home tab showing the server's recommended houses. */
    static Activity startApp() throws Exception {
        // The price is one of the server's recommended houses, so waiting for it (up to 20000 ms)
        // means the home tab's data has loaded, not just that MainActivity exists.
        return AppHost.run(AppHost.launch(), 20000, activity -> activity instanceof MainActivity
                && AppHost.shows(activity, "AED 450,000 / year"));
    }

    /**
     * Waits up to 10000 ms for the text and then asserts it; AppHost.describe is the failure
     * message, so a miss prints the shown views.
     */
    static void tab(Activity main, int item, String expected) throws Exception {
        main.findViewById(item).performClick();
        AppHost.run(main, 10000, activity -> AppHost.shows(activity, expected));
        assertTrue(AppHost.describe(main), AppHost.shows(main, expected));
    }

    @Test
    public void launcherHandsOverToTheHomeTabWithTheServersRecommendedHouses() throws Exception {
        Activity main = startApp();
        assertTrue(main instanceof MainActivity);
        assertTrue(AppHost.shows(main, "AED 120,000 / year"));
        assertTrue(AppHost.shows(main, "Marina Gate,2 Bedroom,2 Bathroom"));
        assertTrue(AppHost.shows(main, "Burj Views,Studio,1 Bathroom"));
    }

    @Test
    public void eachBottomItemShowsItsTabWithTheServersFirstData() throws Exception {
        // Logging in before the launch makes the tabs load this account's data; the Me tab is
        // expected to show its name.
        AppHost.logIn("omar@example.com", "secret2");
        Activity main = startApp();
        tab(main, R.id.main_tab_booked, "Booked viewings");
        tab(main, R.id.main_tab_inbox, "System messages");
        tab(main, R.id.main_tab_me, "Omar");
        // The rent tab is visited last, after the other three, so it checks that going back to the
        // first tab reloads its data.
        tab(main, R.id.main_tab_rent, "AED 65,000 / year");
    }

    @Test
    public void inboxBadgeFollowsTheServersUnreadCount() throws Exception {
        AppHost.logIn("lina@example.com", "secret3");
        Activity main = startApp();
        ViewGroup inboxItem = main.findViewById(R.id.main_tab_inbox);
        // A shown badge adds one child to the inbox item, so 3 children means unread messages and
        // 2 means none.
        int withoutBadge = 2; // the item's icon and labels
        assertEquals(withoutBadge + 1, inboxItem.getChildCount());

        // Read every message the way the inbox screens do, then come back to the inbox.
        Service messages = RetrofitHelper.getInstance().getService(Service.class);
        // All three message lists are read with the same token the app holds, and each message is
        // marked read by its msg_type and its id as a string.
        String token = MySelfInfo.get().getToken();
        for (SystemMessageEntity message : messages.getSystemMsgList(token, "", "1").execute().body().dataSet) {
            messages.readMsg(token, message.msg_type, message.id + "").execute();
        }
        for (NotifyInfoMsgEntity message : messages.getNotifyMsgList(token, "", "1").execute().body().dataSet) {
            messages.readMsg(token, message.msg_type, message.id + "").execute();
        }
        for (AppointmentMsgEntity message : messages.getAppointmentMsgList(token, "1").execute().body().dataSet) {
            messages.readMsg(token, message.msg_type, message.id + "").execute();
        }
        // Clicking the inbox item again makes the app ask for the unread count anew; the wait ends
        // once the badge child is gone.
        main.findViewById(R.id.main_tab_inbox).performClick();
        AppHost.run(main, 10000, activity -> inboxItem.getChildCount() == withoutBadge);
        assertEquals(withoutBadge, inboxItem.getChildCount());
    }
}
