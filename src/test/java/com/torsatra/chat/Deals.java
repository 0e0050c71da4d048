package com.torsatra.chat;

import android.app.Activity;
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
                .getNotifyMsgList(MySelfInfo.get().getToken(), "").execute().body().dataSet) {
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
}
