/*
 * Robolectric tests of the Me tab's lists (saved homes, negotiations, orders, listing progress)
 * against the server that AppHost starts before each test. Each test signs up its own member and
 * creates the data it needs through the app's Retrofit services. bargain opens an offer on house
 * 5, and order builds on it by having the owner agree, which yields an order. The test then opens
 * the list from the Me tab, or builds the list activity directly from an intent whose
 * KeyConstant.BEAN_CODE picks the list, and checks rows, taps and empty-state actions.
 */
package com.torsatra.ownerchild;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.constant.KeyConstant;
import com.torsatra.function.chat.Service;
import com.torsatra.function.houseinf.HouseInfService;
import com.torsatra.function.ownerchild.BargainingListActivity3;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity3;
import com.torsatra.function.signcontract.ui.PaymentActivity;
import com.torsatra.function.signcontract.ui.PaymentStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's lists: saved homes, negotiations, orders and their payment; the list screen's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeListsTest {

    // Omar's house 5 (Executive Towers Office, for rent); every test here uses it with a new member of its own.
    static final String HOUSE_5 = "Executive Towers,Business Bay,Dubai";

    /**
     * Runs before every test, so the server is up for the set-up calls.
     */
    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    /** Opens an offer on Omar's house 5 as the signed-in member (as the house page does); its bargain id. */
    static int bargain() throws Exception {
        // Sends house 5's id as a string with the signed-in member's token. The offer belongs to
        // whoever is signed in when this runs.
        return RetrofitHelper.getInstance().getService(Service.class).getChatRoomId("5", "2", "", Member.token())
                .execute().body().dataSet.bargainId;
    }

    /** The member's offer agreed by Omar, which makes an order; the member is signed in again. */
    static void order(Member member) throws Exception {
        // Must run while the member is still signed in, so the offer is the member's and not
        // Omar's.
        int bargainId = bargain();
        // After this, Member.token() is Omar's, so the agreement is made as the house's owner.
        AppHost.logIn("omar@example.com", "secret2");
        // Agrees at 88000, the figure the orders test later expects as "88,000AED/year" and
        // "88,000AED" on the payment screen. The result must be 0.
        assertEquals(0, RetrofitHelper.getInstance().getService(Service.class).agreeBargain(bargainId + "", Member.token(), "1", "4", "1",
                "1", "88000", "2027-06-01", "", "0").execute().body().result);
        // Signs the member back in, so the lists opened next belong to the member.
        member.logIn();
    }

    /**
     * Opens the Me tab, taps the item, waits up to 5 s for an activity of the given type, and then
     * waits until it shows the expected text. It returns that list activity.
     */
    static Activity meList(int item, Class<?> screen, String expected) throws Exception {
        Activity main = MeTest.meTab(Screens.text(R.string.view_and_edit_profile));
        main.findViewById(item).performClick();
        Activity list = AppHost.run(main, 5000, screen::isInstance);
        assertTrue(AppHost.describe(list), screen.isInstance(list));
        return Screens.until(list, expected);
    }

    @Test
    public void savedListShowsMyFavouriteAndOpensItsPage() throws Exception {
        Member.signUp("Sara", "Vik");
        // The save's response is not checked. The list's wait for "Business Bay" is what shows it
        // took effect.
        RetrofitHelper.getInstance().getService(HouseInfService.class).addCollect("5", "0", Member.token(), "1").execute();
        Activity saved = meList(R.id.tv_saved, BaseOwnerFragmentActivity3.class, "Business Bay");
        View row = Screens.row(saved, "Business Bay");
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.save_aed_tv)).getText().toString()); // no saving on it
        // Taps the row through its parent ListView at the row's own position, as a user's tap
        // would.
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Robolectric records the activity the tap starts instead of running it, so the intent can
        // be checked directly.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL is passed as the assertion message, so a failure shows what was actually opened.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/detail/5?userId="));
    }

    @Test
    public void emptySavedListOffersToBrowseAndGoesToTheRentTab() throws Exception {
        Member.signUp("Ines", "Falk");
        Activity main = MeTest.meTab(Screens.text(R.string.view_and_edit_profile));
        main.findViewById(R.id.tv_saved).performClick();
        Activity saved = AppHost.run(main, 5000, a -> a instanceof BaseOwnerFragmentActivity3);
        Screens.until(saved, Screens.text(R.string.no_you_like));
        // The empty list's button is expected to finish the list at once and move MainActivity to
        // the Rent tab.
        saved.findViewById(R.id.tv_empty_error_tip_btn).performClick();
        assertTrue(saved.isFinishing());
        com.google.android.material.bottomnavigation.BottomNavigationView tabs = main.findViewById(R.id.navigation);
        // The tab change is waited for because it may only happen once the main looper runs.
        AppHost.run(main, 5000, a -> tabs.getSelectedItemId() == R.id.main_tab_rent);
        assertEquals(R.id.main_tab_rent, tabs.getSelectedItemId());
    }

    @Test
    public void negotiationsListShowsMyOffer() throws Exception {
        Member.signUp("Nils", "Roth");
        // Only the offer's creation matters here; its bargain id is not used.
        bargain();
        Activity list = meList(R.id.tv_negotiations, BargainingListActivity3.class, HOUSE_5);
        assertTrue(Screens.holds(Screens.row(list, HOUSE_5), Screens.text(R.string.bargaining)));
    }

    @Test
    public void ordersListShowsMyOrderAsTenantAndNotAsOwnerAndItsPaymentStarts() throws Exception {
        Member member = Member.signUp("Olga", "Berg");
        order(member);
        com.torsatra.constant.UserConstant.setOrderStatuses(null); // the first order list since the app started
        Activity orders = meList(R.id.tv_order, BaseOwnerFragmentActivity3.class, HOUSE_5);
        // pageUntil is given the orders activity and HOUSE_5, and row then finds the row that
        // holds HOUSE_5.
        View row = Screens.row(Screens.pageUntil(orders, HOUSE_5), HOUSE_5);
        assertTrue(AppHost.describe(orders), Screens.holds(row, "Confirm the contract")); // the server's tip for status 0
        assertTrue(Screens.holds(row, "88,000AED/year"));

        // Complete payment, at the office, on the unconfirmed contract: the payment starts and its status shows.
        row.findViewById(R.id.bt_progress).performClick();
        // Waits for the payment screen to show the 88000 price agreed in order().
        Activity pay = AppHost.run(orders, 10000, a -> a instanceof PaymentActivity && AppHost.shows(a, "88,000AED"));
        assertTrue(AppHost.describe(pay), AppHost.shows(pay, "88,000AED"));
        // Picks offline payment and then paying at the office before pressing pay, in the order a
        // user would.
        pay.findViewById(R.id.tv_offline_pay).performClick();
        pay.findViewById(R.id.tv_to_office).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        Activity status = AppHost.run(pay, 10000, a -> a instanceof PaymentStatusActivity && AppHost.shows(a, a.getString(R.string.pending)));
        assertTrue(AppHost.describe(status), AppHost.shows(status, status.getString(R.string.pending)));

        // bt_right moves the orders screen to the owner's side. The member owns no house in this
        // order, so that page shows the empty text and not HOUSE_5.
        orders.findViewById(R.id.bt_right).performClick();
        assertFalse(Screens.holds(Screens.pageUntil(orders, Screens.text(R.string.no_you_order)), HOUSE_5));
    }

    @Test
    public void ordersFromAPushOpenOnTheOwnerPageThenTheTenantPage() throws Exception {
        Member member = Member.signUp("Pia", "Hahn");
        order(member);
        // Builds the list as a push would open it. Code 11 is the value that
        // listsNeedingLoginAskForIt pairs with the orders prompt.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), BaseOwnerFragmentActivity.class).putExtra(KeyConstant.BEAN_CODE, 11);
        Activity orders = Robolectric.buildActivity(BaseOwnerFragmentActivity.class, push).setup().get();
        // The list opens on the owner's page first, where the member has no orders.
        assertFalse(Screens.holds(Screens.pageUntil(orders, Screens.text(R.string.no_you_order)), HOUSE_5));
        // Here the same button leads to the tenant's page, where the member's order on HOUSE_5
        // shows.
        orders.findViewById(R.id.bt_right).performClick();
        Screens.pageUntil(orders, HOUSE_5);
    }

    @Test
    public void listingProgressShowsMySubmittedListingAsPending() throws Exception {
        Member.signUp("Rami", "Saleh");
        // The listing must exist on the server before the property screen is opened.
        submitListing("Towner Tower", "901");
        Activity property = Robolectric.buildActivity(com.torsatra.function.proprietor.ui.ProprietorActivity3.class).setup().get();
        property.findViewById(R.id.tv_check_progress).performClick();
        Activity progress = AppHost.run(property, 5000, a -> a instanceof BaseOwnerFragmentActivity);
        Screens.until(progress, "Towner Tower 901");
        View row = Screens.row(progress, "Towner Tower 901");
        assertTrue(Screens.holds(row, Screens.text(R.string.check_pending)));
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping a listing under review opens its progress detail screen.
        assertEquals(com.torsatra.function.completehouseinf.ui.CompleteHouseInfProgressActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Submits a rent listing as the signed-in member through the app's listing call (fields left out are not sent). */
    static void submitListing(String building, String room) throws Exception {
        // Finds the listing call by name through reflection, so its many @Field parameters need
        // not be written out. If several methods share the name, the loop keeps the last one.
        java.lang.reflect.Method submit = null;
        for (java.lang.reflect.Method method : com.torsatra.function.completehouseinf.Service.class.getMethods()) {
            submit = method.getName().equals("subimtHousingInf") ? method : submit;
        }
        java.util.Map<String, Object> fields = new java.util.HashMap<>();
        fields.put("token", Member.token());
        fields.put("leaseType", "0");
        fields.put("buildingName", building);
        fields.put("roomName", room);
        fields.put("houseRent", "70000");
        // Fills each parameter by reading its first annotation as @Field and looking up that name
        // in the map. For example, a @Field("roomName") parameter gets "901", and any name not in
        // the map gets null.
        Object[] args = new Object[submit.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            args[i] = fields.get(((retrofit2.http.Field) submit.getParameterAnnotations()[i][0]).value());
        }
        Object service = RetrofitHelper.getInstance().getService(com.torsatra.function.completehouseinf.Service.class);
        // Invokes the call on the Retrofit service, runs it at once and requires the result 0.
        assertEquals(0, ((retrofit2.Response<com.welvono.http.BaseCallModel<?>>) ((retrofit2.Call<?>) submit.invoke(service, args)).execute()).body().result);
    }

    @Test
    public void listsNeedingLoginAskForIt() throws Exception {
        Member.none();
        // Each code builds the same list activity with no one signed in. The expected prompt is
        // chosen per code: 5 gives negotiations, 8 gives saved and 11 gives orders.
        for (int code : new int[]{5, 8, 11}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOwnerFragmentActivity3.class).putExtra(KeyConstant.BEAN_CODE, code);
            Activity list = Robolectric.buildActivity(BaseOwnerFragmentActivity3.class, intent).setup().get();
            int prompt = code == 5 ? R.string.please_login_to_see_the_negotiations : code == 8 ? R.string.please_login_to_see_the_save
                    : R.string.please_login_to_see_the_orders;
            Screens.until(list, Screens.text(prompt));
        }
    }
}
