// Stands in for Smooch's User (the current user's profile, kept on the device).
package io.smooch.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Values stay in this in-memory object; unlike Smooch, nothing here uploads them to a server.
 */
public class User {
    private static final User currentUser = new User();
    private String firstName;
    private String lastName;
    private String email;
    private final Map<String, Object> properties = new HashMap<>();

    public static User getCurrentUser() {
        return currentUser;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public synchronized void addProperties(Map<String, Object> props) {
        if (props != null) {
            properties.putAll(props);
        }
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
