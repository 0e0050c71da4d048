/*
 * Receives the wrapped Smooch init response when the chat is opened.
 */
package galnotra.ameyochatmodule.activities.listeners;

public interface GalnotraChatInitListener {
    void galnotraResponse(GalnotraChatResponseCallback.Response response);
}
