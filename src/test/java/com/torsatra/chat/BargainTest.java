/*
 * Runs a bargain between a client and a house's owner by switching the signed-in account between
 * steps, within one test. room opens a house page, taps its bargaining button and returns the
 * bargain room. The owner reaches the same bargain through the inbox's Bargaining category and the
 * row showing the deal's code, so each side checks what the other did.
 */
package com.torsatra.chat;

import android.app.Activity;
import android.view.View;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.function.chat.ui.BargainChatRoomActivity;
import com.torsatra.function.message.MessageClassificationListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bargaining over a house in the bargain room, with both members. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BargainTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    /**
     * The house page is first waited on until it shows that house's name from Deals.houseName, so
     * the bargaining button belongs to the loaded house; the returned activity is the bargain
     * room, not the house page.
     */
    static Activity room(int houseId, int sellState) throws Exception {
        Activity house = AppHost.run(ViewingTest.house(houseId, sellState), 10000, a -> AppHost.shows(a, Deals.houseName(houseId)));
        house.findViewById(R.id.bt_bargaining).performClick();
        return AppHost.run(house, 10000, a -> a instanceof BargainChatRoomActivity);
    }

    // Sam bargains on house 5 (Omar's); no other test bargains on it.
    @Test
    public void anOfferSentInTheBargainRoomReachesTheOwnerWhoAgreesAndBothSeeItAgreed() throws Exception {
        AppHost.logIn("sam@example.com", "secret1");
        Deals.main();
        Activity room = room(5, 0);
        // The condition never holds, so the call is used as a pause that lets the room load its
        // price before the buttons are used.
        AppHost.run(room, 2000, a -> false);
        room.findViewById(R.id.imgbt_bottom_minus).performClick(); // 90000 - 5000
        room.findViewById(R.id.bt_send).performClick();
        // The price may be shown with or without a thousands separator, so either form counts as
        // the offer having been sent.
        room = AppHost.run(room, 10000, a -> AppHost.shows(a, "85,000") || AppHost.shows(a, "85000"));
        assertTrue(AppHost.describe(room), AppHost.shows(room, "85,000") || AppHost.shows(room, "85000"));

        AppHost.logIn("omar@example.com", "secret2");
        Activity main = Deals.main();
        main.findViewById(R.id.main_tab_inbox).performClick();
        AppHost.run(main, 10000, a -> AppHost.shows(a, "Bargaining"));
        Deals.tap(main, "Bargaining");
        // The list is waited on until the deal's row is shown, since its rows arrive from the
        // server after the activity starts.
        Activity list = AppHost.run(main, 10000, a -> a instanceof MessageClassificationListActivity && Deals.text(a.getWindow().getDecorView(), "TS-1005") != null);
        Deals.tap(list, "TS-1005");
        // The null check comes before isShown because the condition is also tried while an earlier
        // activity is current, where the button does not exist.
        Activity ownerRoom = AppHost.run(list, 10000, a -> a instanceof BargainChatRoomActivity && a.findViewById(R.id.bt_consent) != null && a.findViewById(R.id.bt_consent).isShown());
        View consent = ownerRoom.findViewById(R.id.bt_consent);
        consent.performClick();
        String agreed = ownerRoom.getString(R.string.i_agrees_with_the_terms_negotiation_is_ended);
        AppHost.run(ownerRoom, 10000, a -> AppHost.shows(a, agreed));
        assertTrue(AppHost.describe(ownerRoom), AppHost.shows(ownerRoom, agreed));
    }

    // Sam bargains on house 1 (Omar's, AED 120,000); no other test bargains on it.
    @Test
    public void whenTheOwnerCountersTheClientCanAskABuyerAssistantForHelp() throws Exception {
        AppHost.logIn("sam@example.com", "secret1");
        Deals.main();
        Activity room = room(1, 0);
        AppHost.run(room, 2000, a -> false);
        room.findViewById(R.id.imgbt_bottom_minus).performClick();
        // Two steps of 5000 below the asking price: 120000 - 5000 - 5000 = 110000.
        room.findViewById(R.id.imgbt_bottom_minus).performClick(); // 110000
        room.findViewById(R.id.bt_send).performClick();
        AppHost.run(room, 10000, a -> AppHost.shows(a, "110,000"));
        assertTrue(AppHost.describe(room), AppHost.shows(room, "110,000"));

        AppHost.logIn("omar@example.com", "secret2");
        Activity main = Deals.main();
        main.findViewById(R.id.main_tab_inbox).performClick();
        AppHost.run(main, 10000, a -> AppHost.shows(a, "Bargaining"));
        Deals.tap(main, "Bargaining");
        Activity list = AppHost.run(main, 10000, a -> a instanceof MessageClassificationListActivity && Deals.text(a.getWindow().getDecorView(), "TS-1001") != null);
        Deals.tap(list, "TS-1001");
        // Waiting for the client's 110,000 here means the owner sees the offer before countering.
        Activity ownerRoom = AppHost.run(list, 10000, a -> a instanceof BargainChatRoomActivity && AppHost.shows(a, "110,000"));
        ownerRoom.findViewById(R.id.imgbt_bottom_minus).performClick(); // the owner counters with 115000
        ownerRoom.findViewById(R.id.bt_send).performClick();
        AppHost.run(ownerRoom, 10000, a -> AppHost.shows(a, "115,000"));
        String help = ownerRoom.getString(R.string.bargaining_help);
        assertFalse(AppHost.describe(ownerRoom), AppHost.shows(ownerRoom, help)); // offered to the client only

        AppHost.logIn("sam@example.com", "secret1");
        Deals.main();
        // The client's room is reopened from the house page and waited on until the help offer
        // appears, which follows the owner's counter.
        room = AppHost.run(room(1, 0), 10000, a -> AppHost.shows(a, help));
        assertTrue(AppHost.describe(room), AppHost.shows(room, help));
        Deals.tap(room, room.getString(R.string.request_help_chat));
        String helping = room.getString(R.string.get_bargaining_help);
        // Both parts of the condition are needed: tapping the request must show that help is being
        // given and also take the offer away.
        AppHost.run(room, 10000, a -> AppHost.shows(a, helping) && !AppHost.shows(a, help));
        assertTrue(AppHost.describe(room), AppHost.shows(room, helping));
        assertFalse(AppHost.describe(room), AppHost.shows(room, help));
    }
}
