/*
 * Tests an owner's jobs on listed houses under Robolectric, against the server AppHost starts
 * before each test. Each test signs in either as a seeded member or as a new member from
 * Owner.signUp. Screens are opened by building an activity with the intent the app would send, or
 * by following clicks and the detail page's JavaScript bridge. AppHost.run then works the looper
 * until a condition holds or a limit passes, and the checks read visibility, text colours, toasts
 * and the latest dialog. Seeded houses are changed by at most one test, which puts house 14 back
 * as it found it.
 */
package com.torsatra.proprietor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsatra.AppHost;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.chat.ListingTest;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfProgressActivity;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.function.appointment.ui.AppointmentActivity;
import com.torsatra.function.appointment.ui.EditVisitActivity;
import com.torsatra.function.houseinf.ui.AutoAnswerActivity2;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.function.houseinf.ui.HousingShelvesActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.proprietor.ui.ProprietorActivity3;
import com.torsatra.until.JsInteration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An owner's jobs on the houses they listed: automatic answers, viewing times, taking a house off, the landlord page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OwnerJobsTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so each test signs in and opens screens against a server that is
        // up.
        AppHost.startServer();
    }

    /** The automatic-answer screen as the house's web detail page opens it ("auto reply" link). */
    static Activity autoAnswers(Activity web, JsInteration page) throws Exception {
        // Calls the bridge method directly, as the page's auto-reply link would, for house 14 at
        // 82000.
        page.autoReply("0", "14", "", "82000");
        // Works the looper until the bridge's call has brought up AutoAnswerActivity2; the
        // assertion below fails with a description if it never does.
        Activity answers = AppHost.run(web, 5000, a -> a instanceof AutoAnswerActivity2);
        assertTrue(AppHost.describe(answers), answers instanceof AutoAnswerActivity2);
        // The check is always false, so run uses its whole limit of 2000. This gives the saved
        // rule's reply time to arrive, since nothing on screen marks that it has.
        AppHost.run(answers, 2000, a -> false); // the saved rule loads
        return answers;
    }

    // Noor's house 14 (Al Barsha South Studio, AED 82,000); only this test sets its automatic answers, and deletes them.
    @Test
    public void ownerSetsAnAutomaticAnswerToOffersFromTheLandlordPageAndDeletesIt() throws Exception {
        AppHost.logIn("noor@example.com", "secret4");
        Activity landlord = Owner.until(Robolectric.buildActivity(ProprietorActivity3.class).setup().get(), "Al Barsha South Studio");
        Owner.tappable(landlord, "Al Barsha South Studio").performClick();
        Activity web = AppHost.run(landlord, 5000, a -> a instanceof CommonWebViewActivity);
        WebView view = web.findViewById(R.id.base_web_view);
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().contains("/detail/14?userId="));
        JsInteration page = (JsInteration) shadowOf(view).getJavascriptInterface("android");

        Activity answers = autoAnswers(web, page);
        // The price block is hidden, so house 14 starts the test with no saved rule.
        assertFalse(answers.findViewById(R.id.lin_price).isShown());
        // Turning the switch on shows the prices, with the first one filled from the listing price
        // passed to autoReply.
        answers.findViewById(R.id.imgbt_switch_auto_answer).performClick();
        assertEquals("82000", ((TextView) answers.findViewById(R.id.et_price)).getText().toString());
        ((TextView) answers.findViewById(R.id.et_price_2)).setText("65000");
        // The second price was set to 65000 just before this confirm.
        answers.findViewById(R.id.bt_confirm).performClick();
        // The screen finishes only after a save, so waiting for isFinishing and then reading the
        // toast checks that the rule was kept.
        AppHost.run(answers, 10000, Activity::isFinishing);
        assertTrue(answers.isFinishing());
        assertEquals(answers.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());

        // Opening the screen again reads the rule back from the server rather than from the
        // finished activity.
        answers = autoAnswers(web, page); // the rule is kept: open, with the prices set
        assertTrue(AppHost.describe(answers), answers.findViewById(R.id.lin_price).isShown());
        // The price is compared as a number, so the check holds whatever decimal form the field
        // shows.
        assertEquals(65000, Double.parseDouble(((TextView) answers.findViewById(R.id.et_price_2)).getText().toString()), 0);
        answers.findViewById(R.id.imgbt_switch_auto_answer).performClick(); // switching a saved rule off deletes it
        // Nothing on screen changes when the delete completes, so the whole limit of 2000 is spent
        // to let it finish.
        AppHost.run(answers, 2000, a -> false);

        answers = autoAnswers(web, page);
        // The price block is hidden again, which leaves house 14 with no rule for the next run.
        assertFalse(AppHost.describe(answers), answers.findViewById(R.id.lin_price).isShown());
    }

    // Omar's house 7 (Marina Gate 1 Bed for Sale, AED 1,450,000): a sale's prices are typed in thousands.
    @Test
    public void aSalePriceOfAnAutomaticAnswerMayBeTypedFromItsDecimalPoint() throws Exception {
        AppHost.logIn("omar@example.com", "secret2");
        // Lease type 1 marks a sale, and the intent carries the extras the screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoAnswerActivity2.class)
                .putExtra("leaseType", 1).putExtra("houseId", 7).putExtra("beginRentDate", "").putExtra("price", "1450000");
        Activity answers = AppHost.run(Robolectric.buildActivity(AutoAnswerActivity2.class, intent).setup().get(), 2000, a -> false);
        answers.findViewById(R.id.imgbt_switch_auto_answer).performClick();
        TextView price = answers.findViewById(R.id.et_price);
        // A lone decimal point is typed first and must not stop the screen. 1400 then replaces it;
        // in thousands this is AED 1,400,000, under the 1,450,000 listing price.
        price.setText(".");
        price.setText("1400");
        ((TextView) answers.findViewById(R.id.et_price_2)).setText("1300");
        answers.findViewById(R.id.bt_confirm).performClick();
        AppHost.run(answers, 10000, Activity::isFinishing);
        // The success toast shows that the prices typed in thousands were accepted.
        assertEquals(answers.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());
    }

    // A house of a member the test makes, without a key (the owner's times then decide the viewing slots).
    @Test
    public void ownerSavesTheViewingTimesOfAHouse() throws Exception {
        Owner.signUp("Hana");
        // A suffix of at most five digits keeps the building name new, for example nanoTime
        // 98765432109 gives 32109. haveKey "0" lists the house without a key.
        int house = Owner.list("Keyless Tower " + System.nanoTime() % 100000, "0");
        // The house id is passed as a String here, unlike the int ids in the other intents.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVisitActivity.class).putExtra("houseId", house + "");
        Activity edit = Robolectric.buildActivity(EditVisitActivity.class, intent).setup().get();
        AppHost.run(edit, 2000, a -> false); // the saved times load
        edit.findViewById(R.id.tv_week_2).performClick(); // tomorrow
        // Picks the 15:00 slot by its text inside the time picker.
        AppHost.text(edit.findViewById(R.id.select_visit_time_view), "15:00").performClick();
        edit.findViewById(R.id.bt_change_time).performClick();
        AppHost.run(edit, 10000, Activity::isFinishing);
        assertTrue(edit.isFinishing());
        // The screen finishes with the success toast only when the times were saved.
        assertEquals(edit.getString(R.string.edit_subscribe_success), ShadowToast.getTextOfLatestToast());
    }

    /** A house's detail screen as the home tab opens it, after the app started as the signed-in member. */
    static Activity house(int houseId, String code) throws Exception {
        // Lets the app start up as the signed-in member and reach MainActivity before the detail
        // screen is built on top.
        AppHost.run(AppHost.launch(), 20000, a -> a instanceof MainActivity);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseInfActivity.class).putExtra("houseId", houseId).putExtra("houseSellState", 0);
        // The wait ends when the house's code, such as TS-1013, is shown.
        return Owner.until(Robolectric.buildActivity(HouseInfActivity.class, intent).setup().get(), code);
    }

    // Seed: Noor's house 13 (Barsha Heights Loft) has no key; its owner offers 10:00 and 16:00 every day. No test changes them.
    @Test
    public void ownersWeeklyTimesOpenFromTheHousePageAndAreTheHoursOfferedForBooking() throws Exception {
        AppHost.logIn("noor@example.com", "secret4");
        Activity page = house(13, "TS-1013");
        // The edit-times button is shown to the house's owner.
        assertTrue(AppHost.describe(page), page.findViewById(R.id.bt_edit_visit).isShown());
        page.findViewById(R.id.bt_edit_visit).performClick();
        Activity edit = AppHost.run(page, 5000, a -> a instanceof EditVisitActivity);
        assertTrue(AppHost.describe(edit), edit instanceof EditVisitActivity);
        edit.findViewById(R.id.tv_week_2).performClick(); // tomorrow
        View saved = edit.findViewById(R.id.select_visit_time_view);
        // White marks a chosen slot. The wait ends when the owner's saved 16:00 shows as chosen,
        // while 15:00 keeps the unchosen #333333.
        AppHost.run(edit, 10000, a -> AppHost.text(saved, "16:00").getCurrentTextColor() == Color.WHITE); // the saved times load
        assertEquals(Color.WHITE, AppHost.text(saved, "16:00").getCurrentTextColor()); // chosen
        assertEquals(Color.parseColor("#333333"), AppHost.text(saved, "15:00").getCurrentTextColor());

        AppHost.logIn("sam@example.com", "secret1");
        page = house(13, "TS-1013");
        // Another member sees no edit button on the same house, only the booking one.
        assertFalse(page.findViewById(R.id.bt_edit_visit).isShown());
        page.findViewById(R.id.bt_appointment_visit).performClick();
        Activity booking = AppHost.run(page, 5000, a -> a instanceof AppointmentActivity);
        assertTrue(AppHost.describe(booking), booking instanceof AppointmentActivity);
        booking.findViewById(R.id.lin_2).performClick(); // tomorrow
        View times = booking.findViewById(R.id.select_visit_time_view);
        // In booking, #BBBBBB greys out an hour the owner does not offer and #333333 marks one
        // that can be booked. The wait ends when 15:00 turns grey.
        AppHost.run(booking, 10000, a -> AppHost.text(times, "15:00").getCurrentTextColor() == Color.parseColor("#BBBBBB")); // the owner's times load
        assertEquals(Color.parseColor("#333333"), AppHost.text(times, "16:00").getCurrentTextColor()); // offered
        assertEquals(Color.parseColor("#BBBBBB"), AppHost.text(times, "15:00").getCurrentTextColor()); // not offered
    }

    // A house of a member the test makes.
    @Test
    public void ownerAsksToTakeAHouseOffTheMarketWithAReason() throws Exception {
        Owner.signUp("Jad");
        // haveKey "1" lists this house with a key.
        int house = Owner.list("Shelf Tower " + System.nanoTime() % 100000, "1");
        // houseRoleType 2 is the value the owner's house list sends with this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousingShelvesActivity.class) // as the owner's house list puts it
                .putExtra("houseId", house).putExtra("houseRoleType", 2);
        Activity shelves = Robolectric.buildActivity(HousingShelvesActivity.class, intent).setup().get();
        ((TextView) shelves.findViewById(R.id.et_opinion)).setText("Let to a relative.");
        // A reason alone is not enough: submitting with no option chosen gives the at_least_one
        // toast and opens no dialog.
        shelves.findViewById(R.id.bt_submit).performClick();
        assertEquals(shelves.getString(R.string.at_least_one), ShadowToast.getTextOfLatestToast());
        assertNull(Owner.dialogView(R.id.bt_left));

        // Choosing an option first lets the next submit get as far as the confirmation dialog.
        shelves.findViewById(R.id.rel_stop_selling_change_price).performClick();
        shelves.findViewById(R.id.bt_submit).performClick();
        AppHost.run(shelves, 10000, a -> Owner.dialogView(R.id.bt_left) != null);
        assertEquals(shelves.getString(R.string.shelves_apply), ((TextView) Owner.dialogView(R.id.tv_content)).getText().toString());
        Owner.dialogView(R.id.bt_left).performClick();
        // The dialog's left button finishes the screen within the click itself, so no wait is
        // needed before this check.
        assertTrue(shelves.isFinishing());
    }

    // Seed: Lina listed Belgravia for rent and the Saheel villa for sale.
    @Test
    public void checkProgressOnTheLandlordPageListsSaleListingsToo() throws Exception {
        AppHost.logIn("lina@example.com", "secret3");
        Activity landlord = Robolectric.buildActivity(ProprietorActivity3.class).setup().get();
        landlord.findViewById(R.id.tv_check_progress).performClick();
        // The check-progress click opens another activity, which must list the sale beside the
        // rent listing.
        Activity progress = Owner.until(landlord, "Saheel 3 Bed Villa for Sale");
        assertTrue(AppHost.describe(progress), progress instanceof BaseOwnerFragmentActivity);
        assertTrue(AppHost.describe(progress), AppHost.shows(progress, "Belgravia 1 Bed Apartment"));

        ListView rows = progress.findViewById(R.id.list_view); // the sale's row opens the sale's steps
        int sale = rows.getPositionForView(Owner.text(progress, "Saheel 3 Bed Villa for Sale"));
        // Clicks the sale's row as ListView would, finding its position from its shown text and a
        // row view from the adapter.
        rows.performItemClick(rows.getAdapter().getView(sale, null, rows), sale, rows.getItemIdAtPosition(sale));
        // The sale's progress screen must open and show the seeded "Valued" step.
        Activity steps = AppHost.run(progress, 10000, a -> a instanceof CompleteHouseInfProgressActivity && ListingTest.timeline(a).contains("Valued"));
        assertTrue(AppHost.describe(steps), steps instanceof CompleteHouseInfProgressActivity && ListingTest.timeline(steps).contains("Valued"));
    }

    // Seed: Omar, Lina and Noor have listed houses; members' new listings are still under review.
    @Test
    public void landlordPageCountsTheLandlordsWhoListedWithUs() throws Exception {
        AppHost.logIn("noor@example.com", "secret4");
        Activity landlord = Robolectric.buildActivity(ProprietorActivity3.class).setup().get();
        // The count is 3 because only the seeded members Omar, Lina and Noor have listings past
        // review. Members' new listings are still under review, so members other tests make do not
        // change it.
        AppHost.run(landlord, 5000, a -> "3".contentEquals(((TextView) a.findViewById(R.id.tv_people_number)).getText()));
        assertEquals("3", ((TextView) landlord.findViewById(R.id.tv_people_number)).getText().toString());
        assertTrue(AppHost.describe(landlord), AppHost.shows(landlord, landlord.getString(R.string.landlords_joined_login)));
    }
}
