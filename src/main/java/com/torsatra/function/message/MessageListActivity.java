package com.torsatra.function.message;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The inbox (MessageListFragment, the "inbox" tab of MainActivity) as a screen of its own.
 */
public class MessageListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MessageListFragment())
                    .commit();
        }
    }
}
