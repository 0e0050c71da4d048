// Stands in for Smooch UI's ConversationActivity: a plain screen listing the support
// conversation's messages with a text box to add one. No support desk answers here.
package io.smooch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.smooch.core.Message;
import io.smooch.core.Smooch;

/**
 * Typed messages only join the in-memory conversation from Smooch.getConversation, and the list is
 * redrawn from it while the screen is resumed; unlike Smooch's screen, nothing is sent to a server
 * and no replies arrive, so the messages are gone once the process ends.
 */
public class ConversationActivity extends AppCompatActivity {
    private LinearLayout list;

    public static void show(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ConversationActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Customer service");
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView note = new TextView(this);
        note.setPadding(pad, pad, pad, pad);
        note.setText("Customer service is offline. Your messages are kept here.");
        root.addView(note);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, 0, pad, 0);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(this);
        inputBar.setPadding(pad, pad, pad, pad);
        final EditText input = new EditText(this);
        input.setHint("Type a message");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Smooch.getConversation().sendMessage(new Message(input.getText().toString()));
                input.setText("");
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Smooch.getConversation().setChangeListener(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Smooch.getConversation().setChangeListener(null);
    }

    private void refresh() {
        list.removeAllViews();
        for (Message m : Smooch.getConversation().getMessages()) {
            TextView tv = new TextView(this);
            tv.setText(m.getText());
            tv.setPadding(0, 8, 0, 8);
            list.addView(tv);
        }
    }
}
