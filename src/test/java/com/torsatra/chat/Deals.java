package com.torsatra.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsatra.AppHost;
import com.torsatra.MainActivity;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.chat.Service;
import com.torsatra.function.chat.model.GetChatRoomEntity;
import com.torsatra.function.message.entity.NotifyInfoMsgEntity;
import com.torsatra.R;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** What several tests of the area share: an agreed deal made through the app's own calls, finding shown views. */
final class Deals {

    private Deals() {
    }

    /** The client offers on the owner's house and the owner agrees; returns the client's "contract is ready" notification. */
    static NotifyInfoMsgEntity agreed(String client, String clientPassword, String owner, String ownerPassword, int houseId, String price) throws Exception {
        Service chat = RetrofitHelper.getInstance().getService(Service.class);
        AppHost.logIn(client, clientPassword);
        GetChatRoomEntity room = chat.getChatRoomId(houseId + "", "", "", MySelfInfo.get().getToken()).execute().body().dataSet;
        chat.messageSend(MySelfInfo.get().getToken(), room.bargainId + "", "1", price, "4", "2027-01-01 00:00:00", "0", "0", "", "0").execute();
        AppHost.logIn(owner, ownerPassword);
        chat.agreeBargain(room.bargainId + "", MySelfInfo.get().getToken(), "1", "4", "1", "1", price, "2027-01-01 00:00:00", null, "0").execute();
        AppHost.logIn(client, clientPassword);
        NotifyInfoMsgEntity found = null;
        for (NotifyInfoMsgEntity message : RetrofitHelper.getInstance().getService(com.torsatra.function.message.Service.class)
                .getNotifyMsgList(MySelfInfo.get().getToken(), "", "1").execute().body().dataSet) {
            if (message.details != null && "contract".equals(message.details.jump) && message.alert.contains(houseName(houseId))) {
                found = message;
            }
        }
        return found;
    }

    static String houseName(int houseId) {
        return new String[]{"", "Marina Gate 1, 2 Bed Apartment", "Burj Views Studio", "Belgravia 1 Bed Apartment", "Palm Villa, 4 Bed",
                "Executive Towers Office", "Saheel 3 Bed Villa for Sale", "Marina Gate 1 Bed for Sale"}[houseId];
    }

    /** The app started from the launcher as the signed-in member, on MainActivity. */
    static Activity main() throws Exception {
        Activity main = AppHost.run(AppHost.launch(), 20000, a -> a instanceof MainActivity);
        AppHost.run(main, 2000, a -> false);
        return main;
    }

    /** The shown TextView under root whose text contains this, or null. */
    static TextView text(View root, String text) {
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest clickable view holding the shown text (a list row), clicked. */
    static void tap(Activity activity, String text) {
        View view = text(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppHost.describe(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Adds a picture to an image list of the app's upload forms as a user does: taps the list's empty slot, chooses
     * the album in the pop-up, and the album hands back a small PNG in the app's cache dir.
     */
    static void pick(Activity activity, int listId) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewGroup list = activity.findViewById(listId);
        View slot = list.getChildAt(list.getChildCount() - 1);
        while (!slot.hasOnClickListeners() && slot instanceof ViewGroup) {
            slot = ((ViewGroup) slot).getChildAt(0);
        }
        slot.performClick();
        PopupWindow pop = shadowOf(activity.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_get_phone).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        File png = new File(activity.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Taps the view that opens a choice list (a bottom pop-up) and picks the row at this position. */
    static void choose(Activity activity, int viewId, int position) {
        activity.findViewById(viewId).performClick();
        item(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list), position);
    }

    /** Taps the row at this position of a list. */
    static void item(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }
}
