/*
 * Starts Smooch either with an explicit app ID or in the library's no-settings form, and sets
 * first name, last name, email and a Last Seen time on the current Smooch user.
 */
package galnotra.ameyochatmodule.activities;

import android.app.Application;

import io.smooch.core.Settings;
import io.smooch.core.Smooch;
import io.smooch.core.SmoochCallback;
import io.smooch.core.User;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GalnotraChatInitializer {

    /**
     * The init callback discards its response, so callers get no result.
     */
    public static void init(Application application, String appID) {
        Smooch.init(application, new Settings(appID), new SmoochCallback() {
            @Override
            public void run(Response response) {

            }
        });
    }

    public static void init(Application application) {
        Smooch.init(application);
    }

    public static void addGalnotraUserProperties(String firstName, String lastName, String email) {
        addSomeProperties(User.getCurrentUser(), firstName, lastName, email);
    }

    /**
     * Last Seen holds the time of this call, added as a custom property.
     */
    private static void addSomeProperties (User currentUser, String firstName, String lastName, String email) {
        Map<String, Object> map = new HashMap<>();
        currentUser.setFirstName(firstName);
        currentUser.setLastName(lastName);
        currentUser.setEmail(email);
        map.put("Last Seen", new Date());
        currentUser.addProperties(map);
    }

}
