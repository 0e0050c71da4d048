// Stands in for Twitter Kit's SessionManager.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private T activeSession;

    /** The signed-in session, or null when nobody is signed in (always the case here). */
    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        activeSession = session;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
