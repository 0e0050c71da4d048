/*
 * Opens the location map with fixed coordinates and an address, then checks that the map is shown
 * and street view is hidden, and that tapping the icon toggles street view on and off.
 */
package com.torsatra.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.function.map.GoogleMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The location map, as the house detail screen opens it (String extras latitude, longitude, address). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocationMapTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void mapShowsThePlaceAndTheIconTogglesStreetView() throws Exception {
        // Latitude and longitude go in as String extras, while leaseType is an int extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoogleMapActivity.class)
                .putExtra("latitude", "25.0805").putExtra("longitude", "55.1403")
                .putExtra("address", "Marina Gate 1, Dubai Marina, Dubai").putExtra("leaseType", 0);
        Activity map = Robolectric.buildActivity(GoogleMapActivity.class, intent).setup().get();
        // Runs one second with a never-true condition so pending main-looper work settles before
        // visibility is checked.
        AppHost.run(map, 1000, activity -> false);
        assertTrue(AppHost.describe(map), map.findViewById(R.id.map_view).isShown());
        View streetView = map.findViewById(R.id.streetviewpanorama);
        assertFalse(streetView.isShown());

        // Two clicks cover both directions: the first shows the street view panel and the second
        // hides it again.
        map.findViewById(R.id.icon_iv).performClick();
        assertTrue(streetView.isShown());
        map.findViewById(R.id.icon_iv).performClick();
        assertFalse(streetView.isShown());
    }
}
