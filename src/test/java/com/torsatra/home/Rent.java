package com.torsatra.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.AppHost;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.until.GetLocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the home tab, rent list and search share: starting the app and reading the rent list. */
final class Rent {

    private Rent() {
    }

    /** From the launcher to the home tab showing the server's recommended houses. */
    static Activity startApp() throws Exception {
        return AppHost.run(AppHost.launch(), 20000, activity -> activity instanceof MainActivity
                && AppHost.shows(activity, "AED 450,000 / year"));
    }

    /** Taps a card of the home tab's house types (Apartment, Villa, Commercial, View Today). */
    static void tapHouseType(Activity main, int position) throws Exception {
        RecyclerView types = main.findViewById(R.id.house_type_recycler_view);
        types.scrollToPosition(position);
        AppHost.run(main, 2000, activity -> types.findViewHolderForAdapterPosition(position) != null);
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The houses the rent list holds, in order (the list view's rows after its spacer header). */
    static List<Integer> ids(Activity main) {
        ListView list = main.findViewById(R.id.house_list);
        List<Integer> ids = new ArrayList<>();
        if (list == null || list.getAdapter() == null) {
            return ids;
        }
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            ids.add(((SearchEntity) list.getAdapter().getItem(i)).houseId);
        }
        return ids;
    }

    static SmartRefreshLayout refresh(Activity main) {
        return main.findViewById(R.id.refreshLayout);
    }

    /** Drags up on the refresh layout, as a user does at the end of a list for its next page. */
    static void dragUp(View refresh) {
        long now = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() * 0.8f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    /** Runs until the rent list has settled on the given houses. */
    static void waitFor(Activity main, List<Integer> expected) throws Exception {
        AppHost.run(main, 10000, activity -> ids(activity).equals(expected) && !refresh(activity).isRefreshing()
                && !refresh(activity).isLoading());
    }

    /** The host's part when a screen started for a result finishes: its result goes back to the starter. */
    static void returnResult(Activity starter, Activity finished) {
        shadowOf(starter).receiveResult(new Intent(starter, finished.getClass()), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Location allowed, GPS on and the device at the given place. */
    static void placeDevice(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(locations).simulateLocation(here);
        GetLocationUtil.getLocationUtil = null; // as in a new process: the helper starts with the permission granted
    }
}
