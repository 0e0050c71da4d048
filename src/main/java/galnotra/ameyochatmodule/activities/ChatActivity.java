/*
 * Smooch conversation screen shown with its action bar hidden once the base activity has set
 * itself up.
 */
package galnotra.ameyochatmodule.activities;

import android.os.Bundle;

import io.smooch.ui.ConversationActivity;

class ChatActivity extends ConversationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
    }
}
