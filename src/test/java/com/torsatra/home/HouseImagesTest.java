/*
 * Builds the photo screen directly from a house object with only id 5 set. It waits for the photos
 * to load, then checks that the large pager and the thumbnail strip both hold two entries and that
 * tapping the second thumbnail moves the pager to it.
 */
package com.torsatra.home;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.function.houseimage.HouseImageListActivity;
import com.torsatra.function.houseinf.model.HouseDetailedInfEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The house photos screen, as the house detail screen opens it (extra "houseInf"). House 5 has two photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseImagesTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void photosScreenPagesThroughEveryPhotoOfTheHouse() throws Exception {
        // Only id is set. The photos arrive after launch, which is why the wait below is needed.
        HouseDetailedInfEntity.HousesBean house = new HouseDetailedInfEntity.HousesBean();
        house.id = 5;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseImageListActivity.class).putExtra("houseInf", house);
        Activity photos = Robolectric.buildActivity(HouseImageListActivity.class, intent).setup().get();
        ViewPager pager = photos.findViewById(R.id.view_pager);
        RecyclerView strip = photos.findViewById(R.id.rec_imgs);
        AppHost.run(photos, 10000, activity -> pager.getAdapter().getCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, strip.getAdapter().getItemCount());

        // The strip's adapter already holds two items, but its child views exist only after
        // layout. This short wait lets both thumbnails be laid out before getChildAt(1).
        AppHost.run(photos, 500, activity -> strip.getChildCount() == 2);
        strip.getChildAt(1).findViewById(R.id.img).performClick(); // the second thumbnail
        // Pager positions start at zero, so the second thumbnail selects item 1.
        assertEquals(1, pager.getCurrentItem());
    }
}
