package com.torsatra.ownerchild;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsatra.AppHost;
import com.torsatra.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** Finding what these tests click: the app's start, list rows, the latest dialog. */
final class Screens {

    private Screens() {
    }

    /** From the launcher to MainActivity (the home tab's first data shown). */
    static Activity main() throws Exception {
        return AppHost.run(AppHost.launch(), 20000, activity -> activity instanceof MainActivity
                && AppHost.shows(activity, "AED 450,000 / year"));
    }

    /** Clicks a view and runs the looper until the activity the app is on then shows the text. */
    static Activity click(Activity activity, View view, String expected) throws Exception {
        view.performClick();
        Activity now = AppHost.run(activity, 10000, current -> AppHost.shows(current, expected));
        assertTrue(AppHost.describe(now), AppHost.shows(now, expected));
        return now;
    }

    static Activity until(Activity activity, String expected) throws Exception {
        Activity now = AppHost.run(activity, 10000, current -> AppHost.shows(current, expected));
        assertTrue(AppHost.describe(now), AppHost.shows(now, expected));
        return now;
    }

    static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The shown list row (a child of a RecyclerView or ListView) that shows the text, or null. */
    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    static View row(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getParent() instanceof RecyclerView || view.getParent() instanceof AbsListView) {
            return holds(view, text) ? view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean holds(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holds(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The page the activity's ViewPager (view_pager) is on (where its scroll ends: Robolectric draws nothing, so a
     * smooth scroll does not move on by itself).
     */
    static View currentPage(Activity activity) throws Exception {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(com.torsatra.R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getPaddingLeft() + pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Runs the looper until the shown page of the activity's ViewPager shows the text. */
    static View pageUntil(Activity activity, String expected) throws Exception {
        AppHost.run(activity, 10000, a -> {
            try {
                return holds(currentPage(a), expected);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        View page = currentPage(activity);
        assertTrue(AppHost.describe(activity), holds(page, expected));
        return page;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
