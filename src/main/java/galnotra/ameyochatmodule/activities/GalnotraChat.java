/*
 * Static entry points that open a Smooch conversation, optionally initializing Smooch with an app
 * ID first, send an opening message taken from a map, record a Google Analytics screen view, and
 * pass login and logout results to a caller's callback. Analytics IDs live in static fields filled
 * by setGoogleAnalyticsTracking, so that call must come before opening the chat for any hit to be
 * sent.
 */
package galnotra.ameyochatmodule.activities;

import galnotra.ameyochatmodule.activities.listeners.GalnotraChatInitListener;
import galnotra.ameyochatmodule.activities.listeners.GalnotraChatResponseCallback;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.smooch.core.Message;
import io.smooch.core.Settings;
import io.smooch.core.Smooch;
import io.smooch.core.SmoochCallback;
import io.smooch.core.User;
import io.smooch.ui.ConversationActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class GalnotraChat {

    /**
     * Map key whose value, turned into text with toString, is sent as the first chat message; it
     * is public and non-final.
     */
    public static String EXTRA_KEY = "key";
    private static String PROPERTY_ID;
    private static String USER_ID;

    /**
     * Sends a screen view named Mobile Chat only when a property ID is set, adding the user ID
     * under the &uid parameter only if one is set too.
     */
    private static void googleAnalyticsSetting(Activity activity){
        if (PROPERTY_ID != null && !PROPERTY_ID.isEmpty()){
            Tracker t = GoogleAnalytics.getInstance(activity.getBaseContext()).newTracker(PROPERTY_ID);
            if (USER_ID != null && !USER_ID.isEmpty()) {
                t.set("&uid", USER_ID);
            }
            t.setScreenName("Mobile Chat");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    private static void addSomeProperties (User currentUser, String firstName, String lastName, String email) {
        Map<String, Object> map = new HashMap<>();
        currentUser.setFirstName(firstName);
        currentUser.setLastName(lastName);
        currentUser.setEmail(email);
        map.put("Last Seen", new Date());
        currentUser.addProperties(map);
    }

    /**
     * Null or empty arguments keep the previous value, so a set ID cannot be cleared here.
     */
    public static void setGoogleAnalyticsTracking(String property, String user) {
        if (property != null && !property.isEmpty()){
            PROPERTY_ID = property;
        }
        if (user != null && !user.isEmpty()) {
            USER_ID = user;
        }
    }

    /**
     * The analytics hit goes out before init starts; the listener and conversation screen are
     * handled inside the init callback.
     */
    public static void openWithChatInfo(Application application, final Activity activity, final HashMap<String, Object> chatInfo, String appID, final GalnotraChatInitListener galnotraChatInitListener) {
        googleAnalyticsSetting(activity);
        Smooch.init(application, new Settings(appID), new SmoochCallback() {
            @Override
            public void run(SmoochCallback.Response response) {
                // A null listener means no screen is shown, though the message below is still
                // sent.
                if (activity != null && galnotraChatInitListener != null) {
                    GalnotraChatResponseCallback.Response response1 = new GalnotraChatResponseCallback.Response(response.getStatus(), response.getError(), response.getData());
                    galnotraChatInitListener.galnotraResponse(response1);
                    ConversationActivity.show(activity);
                }
                // Runs once init has finished.
                if (chatInfo != null) {
                    Smooch.getConversation().sendMessage(new Message(chatInfo.get(EXTRA_KEY).toString()));
                }
            }
        });
    }

    /**
     * Unlike openWithChatInfo, does no init and shows the conversation at once, sending the
     * message right after.
     */
    public static void open(final Activity activity, HashMap<String, Object> chatInfo) {
        googleAnalyticsSetting(activity);
        ConversationActivity.show(activity);
        if (chatInfo != null) {
            Smooch.getConversation().sendMessage(new Message(chatInfo.get(EXTRA_KEY).toString()));
        }
    }

    /**
     * Smooch.login takes the user ID before the JWT, the reverse of this method's parameter order.
     */
    public static void login(String jwt, String userID, final GalnotraChatResponseCallback galnotraChatResponseCallback) {
        Smooch.login(userID, jwt, new SmoochCallback() {
            @Override
            public void run(SmoochCallback.Response response) {
                GalnotraChatResponseCallback.Response response1 = new GalnotraChatResponseCallback.Response(response.getStatus(), response.getError(), response.getData());
                if (galnotraChatResponseCallback != null) {
                    galnotraChatResponseCallback.loginResponse(response1);
                }
            }
        });
    }

    /**
     * The response is wrapped even when no callback will receive it.
     */
    public static void logout(final GalnotraChatResponseCallback galnotraChatResponseCallback) {
        Smooch.logout(new SmoochCallback() {
            @Override
            public void run(SmoochCallback.Response response) {
                GalnotraChatResponseCallback.Response response1 = new GalnotraChatResponseCallback.Response(response.getStatus(), response.getError(), response.getData());
                if (galnotraChatResponseCallback != null) {
                    galnotraChatResponseCallback.logoutResponse(response1);
                }
            }
        });
    }


}
