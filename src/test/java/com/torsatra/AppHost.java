package com.torsatra;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.login.LoginService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric, as a device would: starts the activity the manifest
 * launches, builds each activity and service the app starts, and runs the main looper in real time. As Android
 * does, it hands an intent for a running singleTask activity to its onNewIntent (finishing the activities above
 * it), finishes the task's activities for an intent with FLAG_ACTIVITY_CLEAR_TASK, keeps one instance of each
 * started service, and answers MediaStore's inserts ({@link MediaProvider}).
 */
public final class AppHost {

    private static String serverAddress;
    private static StubServer server;
    /** The application of the running test, and the activities (oldest first) and services built for it. */
    private static Application hosted;
    private static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    private AppHost() {
    }

    /** Starts the replacement server at the address the app is given (-Dtorsatra.api), once per JVM. */
    public static synchronized void startServer() throws IOException {
        if (serverAddress != null) {
            return;
        }
        URI api = URI.create(System.getProperty("torsatra.api"));
        try {
            server = new StubServer(new File(System.getProperty("stubs.dir", "stubs/server")));
            serverAddress = server.start(api.getPort());
        } catch (BindException e) {
            serverAddress = api.toString(); // already serving, e.g. from another sandbox of this run
        }
    }

    /** The last verification code the server "sent" by SMS (area code + number, digits) or mail (address). */
    public static String codeFor(String phoneOrEmail) {
        return server.codeFor(phoneOrEmail);
    }

    /** Signs the member in through the app's sign-in call and keeps the token and the member's details as the sign-in screen does. */
    public static void logIn(String email, String password) throws IOException {
        Map<String, Object> form = new HashMap<>();
        form.put("email", email);
        form.put("password", password);
        form.put("client", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(form));
        String token = RetrofitHelper.getInstance().getService(LoginService.class).signIn(body).execute().body().token;
        com.welvono.until.SharedPreferencesHelper.putString(RuntimeEnvironment.getApplication(), "token", token);
        MySelfInfo.get().setToken(token);
        com.torsatra.constant.UserConstant.userInfEntity = RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(token).execute().body().dataSet;
    }

    /** Each test has an application of its own: forgets the last one's components and registers the media provider. */
    private static void host() {
        if (hosted != RuntimeEnvironment.getApplication()) {
            hosted = RuntimeEnvironment.getApplication();
            activities.clear();
            services.clear();
            Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        }
    }

    /** The activity the manifest launches, created and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        host();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        host();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) { // the task's activities go first
            activities.forEach(running -> running.get().finish());
            activities.clear();
        }
        ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        for (int i = activities.size() - 1; i >= 0 && info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK; i--) {
            Activity running = activities.get(i).get();
            if (running.getClass() == type && !running.isFinishing() && !running.isDestroyed()) {
                while (activities.size() > i + 1) {
                    activities.remove(activities.size() - 1).get().finish();
                }
                activities.get(i).newIntent(intent);
                return running;
            }
        }
        ActivityController<? extends Activity> built = Robolectric.buildActivity(type, intent).setup();
        activities.add(built);
        return built.get();
    }

    /** Creates the service on its first start; later starts go to the same instance's onStartCommand. */
    @SuppressWarnings("unchecked")
    static void startService(Intent intent) throws ClassNotFoundException {
        host();
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        ServiceController<? extends Service> running = services.get(type);
        if (running == null) {
            running = Robolectric.buildService(type, intent).create();
            services.put(type, running);
        }
        running.withIntent(intent).startCommand(0, 1);
    }

    /**
     * Runs the main looper for up to the given time, or until the current activity satisfies until; builds the
     * activities and services the app starts on the way. Returns the current activity.
     */
    public static Activity run(Activity current, long millis, Predicate<Activity> until) throws Exception {
        host();
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
                ServiceController<? extends Service> stopped = services.remove(Class.forName(service.getComponent().getClassName()));
                if (stopped != null) {
                    stopped.destroy();
                }
            }
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                startService(service);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                continue;
            }
            if (until.test(current)) {
                break;
            }
            Thread.sleep(20);
        }
        return current;
    }

    /** The shown TextView under root with exactly this text, or null. */
    public static TextView text(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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

    /** Whether a shown view of the activity has this text. */
    public static boolean shows(Activity activity, String text) {
        return describe(activity).contains("\"" + text + "\"");
    }

    /** The activity and the ids and texts of its shown views, one a line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
        describe(activity.getWindow().getDecorView(), out, "");
        return out.toString();
    }

    private static void describe(View view, StringBuilder out, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = String.valueOf(view.getId());
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            out.append(indent).append(view.getClass().getSimpleName());
            if (!id.isEmpty()) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, indent + "  ");
            }
        }
    }

    /** Draws the activity's window into a PNG (needs the native graphics mode). */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
