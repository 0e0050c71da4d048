package com.torsatra;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as a user would, against the server at -Dtorsatra.api (README: "Run the app"): the launcher,
 * the splash's hand-over to MainActivity, then the main looper until the screen settles. Prints the current
 * activity with the ids and texts of its shown views, and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    @Test
    public void run() throws Exception {
        Activity launcher = AppHost.launch();
        Activity current = AppHost.run(launcher, Long.getLong("app.seconds", 8) * 1000, activity -> false);
        System.out.println(AppHost.describe(current));
        File png = new File(System.getProperty("app.screen", "target/screen.png"));
        AppHost.screenshot(current, png);
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
