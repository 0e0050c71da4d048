/*
 * Walks an owner through listing a house twice: once filling in the whole form for a sale, and
 * once handing only the documents to customer service. Each test then checks the success screen
 * and the review timeline that follows. Both tests start the form activity directly with phone and
 * area-code extras. They pick the documents and the place through the Deals and area helpers,
 * submit, and wait for CompleteHouseInfSuccessActivity. The progress screen draws its timeline
 * rather than laying it out as views, so timeline() records the texts drawn onto a Canvas and the
 * tests compare those step names.
 */
package com.torsatra.chat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfBySelfActivity;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfByServiceActivity;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfProgressActivity;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An owner listing a house: the form, its documents, and the review progress afterwards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ListingTest {

    @Before
    public void startServer() throws Exception {
        // Each test starts from a running server that holds the seed data.
        AppHost.startServer();
    }

    // Noor lists a new house for sale; the listing is hers alone.
    @Test
    public void anOwnerListsAHouseForSaleByHerselfAndFollowsItsReview() throws Exception {
        AppHost.logIn("noor@example.com", "secret4");
        Deals.main(); // the app loads the house dictionaries (configuration grid of the form) on the way
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteHouseInfBySelfActivity.class);
        intent.putExtra("phone", "501234567");
        intent.putExtra("areaCode", "971");
        intent.putExtra(CompleteHouseInfBySelfActivity.TYPE_ROLE, 0); // "I am the owner"
        // Builds and sets up the form, then lets it run for 2 s; the condition never holds, so
        // this is a plain wait for the form's data.
        Activity form = AppHost.run(Robolectric.buildActivity(CompleteHouseInfBySelfActivity.class, intent).setup().get(), 2000, a -> false);
        // Chooses selling, which fixes the sale steps the timeline is checked against at the end.
        form.findViewById(R.id.lin_sell).performClick();
        // Submitting before any document is picked must be refused with the missing-images toast.
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals(form.getString(R.string.leave_out_img), ShadowToast.getTextOfLatestToast());

        // Attaches the passport and deed documents through the Deals picker helper, the input
        // whose absence was refused above.
        Deals.pick(form, R.id.recy_imgbt_passport);
        Deals.pick(form, R.id.recy_house_deed);
        area(form, false);
        // Keeps the place chosen by area() so the test can check that the second pick below leaves
        // it unchanged.
        String place = ((TextView) form.findViewById(R.id.tv_housing_area)).getText().toString();
        form.findViewById(R.id.tv_housing_area).performClick(); // an area without sub-areas ends the pick, and the place stays
        // Waits until the first region list has entries before choosing in it.
        AppHost.run(form, 5000, a -> a.findViewById(R.id.listview_1) != null && ((ListView) a.findViewById(R.id.listview_1)).getCount() > 0);
        Deals.item(form.findViewById(R.id.listview_1), 0);
        ListView areas = form.findViewById(R.id.listview_2);
        // Takes the last entry of the second list, the area the comment above expects to have no
        // sub-areas.
        Deals.item(areas, areas.getAdapter().getCount() - 1);
        // The picker counts as closed once listview_1 is gone from the screen.
        AppHost.run(form, 5000, a -> a.findViewById(R.id.listview_1) == null);
        assertEquals(place, ((TextView) form.findViewById(R.id.tv_housing_area)).getText().toString());
        // Each choose() call picks an option by its index in that field's list.
        Deals.choose(form, R.id.tv_type_condition, 1);
        Deals.choose(form, R.id.tv_bathroom_number, 1);
        Deals.choose(form, R.id.tv_fitment_state, 0);
        Deals.choose(form, R.id.tv_housing_resource_state, 0); // off-plan: no house state
        ((EditText) form.findViewById(R.id.et_rent_year)).setText("2500000");
        ((EditText) form.findViewById(R.id.et_low_rent_year)).setText("2400000");
        // The form is now complete; saving it can take a while, hence the 20 s wait.
        form.findViewById(R.id.bt_submit).performClick();
        Activity done = AppHost.run(form, 20000, a -> a instanceof CompleteHouseInfSuccessActivity);
        assertTrue(AppHost.describe(done) + ShadowToast.getTextOfLatestToast(), done instanceof CompleteHouseInfSuccessActivity);
        done.findViewById(R.id.tv_call).performClick(); // calls not allowed yet: the app asks, and places no call
        // The first started activity must be the permission request. The next call then finds
        // nothing, so no dial followed.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        done.findViewById(R.id.bt_progress).performClick();
        // The progress screen is recognised by the price with thousands separators: the 2500000
        // typed above shows as 2,500,000.
        Activity progress = AppHost.run(done, 10000, a -> a instanceof CompleteHouseInfProgressActivity && Deals.text(a.getWindow().getDecorView(), "2,500,000") != null);
        assertNotNull(AppHost.describe(progress), Deals.text(progress.getWindow().getDecorView(), "2,500,000"));
        // Only the first four drawn texts, the step names, are compared; later texts are not
        // checked here.
        assertEquals(Arrays.asList("Submitted", "Under review", "Valued", "Listed"), timeline(progress).subList(0, 4)); // a sale's steps
    }

    // Noor hands the documents of a house for rent to customer service, who fill in the rest.
    @Test
    public void anOwnerListsAHouseThroughCustomerServiceWithJustItsDocuments() throws Exception {
        AppHost.logIn("noor@example.com", "secret4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteHouseInfByServiceActivity.class);
        intent.putExtra("phone", "501234567");
        intent.putExtra("areaCode", "971");
        // Builds the service form and lets it run for 2 s while its lists load.
        Activity form = AppHost.run(Robolectric.buildActivity(CompleteHouseInfByServiceActivity.class, intent).setup().get(), 2000, a -> false);
        // Confirms the picker's choice with OK instead of going down to a sub-community.
        area(form, true);
        Deals.pick(form, R.id.recy_imgbt_passport);
        Deals.pick(form, R.id.recy_house_deed);
        String place = ((TextView) form.findViewById(R.id.tv_housing_area)).getText().toString();
        // Submitting brings up a dialog. The wait requires it to be showing and to contain
        // bt_left, so that only this notice matches.
        form.findViewById(R.id.bt_submit).performClick();
        AppHost.run(form, 20000, a -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_left) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_left).performClick(); // "submitted" notice
        Activity done = AppHost.run(form, 20000, a -> a instanceof CompleteHouseInfSuccessActivity);
        assertTrue(AppHost.describe(done) + ShadowToast.getTextOfLatestToast(), done instanceof CompleteHouseInfSuccessActivity);

        done.findViewById(R.id.bt_progress).performClick();
        // Matches the progress screen by the last word of the place text; for example, a place
        // "North Bay Gate" gives "Gate".
        String community = place.split(" ")[place.split(" ").length - 1];
        Activity progress = AppHost.run(done, 10000, a -> a instanceof CompleteHouseInfProgressActivity && Deals.text(a.getWindow().getDecorView(), community) != null);
        assertNotNull(AppHost.describe(progress), Deals.text(progress.getWindow().getDecorView(), community));
        List<String> timeline = timeline(progress); // a rental's steps, the first one done (its time under it)
        // The first five texts are the four rental steps, followed by the first step drawn again
        // because it has been reached.
        assertEquals(Arrays.asList("Submitted", "Under review", "Photos taken", "Listed", "Submitted"), timeline.subList(0, 5));
        // The sixth text is the first step's name, three spaces and then its time, so only that
        // prefix is fixed.
        assertTrue(timeline.toString(), timeline.get(5).startsWith("Submitted   "));
    }

    /** The texts the progress screen's timeline draws: each step, then each step reached again with its time. */
    public static List<String> timeline(Activity progress) {
        // Only calls to the drawText(String, float, float, Paint) overload are recorded, in
        // drawing order; text drawn through the other overloads is not captured.
        List<String> drawn = new ArrayList<>();
        View view = progress.findViewById(R.id.progress_view);
        // The anonymous Canvas changes nothing but that overload, so the view draws as usual while
        // its texts are collected.
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }

    /** Picks the house's place in the region lists (first city, its first area and sub-area). */
    /** Picks the first place, then its first sub-community, or confirms the picker's choice with OK. */
    static void area(Activity form, boolean confirm) throws Exception {
        // Opens the place picker from the area field.
        form.findViewById(R.id.tv_housing_area).performClick();
        AppHost.run(form, 5000, a -> a.findViewById(R.id.listview_1) != null && ((ListView) a.findViewById(R.id.listview_1)).getCount() > 0);
        Deals.item(form.findViewById(R.id.listview_1), 0);
        // With confirm, OK accepts the place chosen in the first list; otherwise the first entry
        // of the third list completes the pick.
        if (confirm) {
            form.findViewById(R.id.bt_ok).performClick();
        } else {
            Deals.item(form.findViewById(R.id.listview_3), 0);
        }
        // The pick counts as done once the area field shows any text; the assert reports the
        // screen if it never does.
        AppHost.run(form, 5000, a -> ((TextView) a.findViewById(R.id.tv_housing_area)).length() > 0);
        assertTrue(AppHost.describe(form), ((TextView) form.findViewById(R.id.tv_housing_area)).length() > 0);
    }
}
