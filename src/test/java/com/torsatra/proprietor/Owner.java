/*
 * Helpers that the owner tests share. signUp signs a new member up over the app's own Retrofit
 * sign-up call and then signs that member in. list puts up a rent house over the app's listing
 * call, sending the token MySelfInfo holds, so it has to follow signUp or AppHost.logIn. The other
 * helpers find shown text, the clickable view around it and views in the latest dialog. Waits go
 * through AppHost.run and are asserted afterwards, so a wait that ends without the text fails with
 * AppHost.describe's account of the screen.
 */
package com.torsatra.proprietor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torsatra.AppHost;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.completehouseinf.Service;
import com.torsatra.function.completehouseinf.model.SubmitHousingEntity;
import com.torsatra.function.login.LoginService;
import com.welvono.http.BaseCallModel;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What these tests share: new members (no other test changes their data), their listings, finding shown views. */
final class Owner {

    private Owner() {
    }

    /** A new member signed up through the app's sign-up call and signed in as the app keeps it. */
    static String signUp(String name) throws Exception {
        // nanoTime makes the address new on each call, so the sign-up never meets an existing
        // member and no other test shares its data.
        String email = "towner2-" + System.nanoTime() + "@example.com";
        Map<String, Object> form = new HashMap<>();
        form.put("email", email);
        form.put("password", "secret9");
        form.put("name", name);
        form.put("familyName", "Test");
        form.put("client", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(form));
        // The sign-up reply is not read; the member is signed in next with the same password put
        // in the form.
        RetrofitHelper.getInstance().getService(LoginService.class).signUp(body).execute();
        AppHost.logIn(email, "secret9");
        return email;
    }

    /** Lists a rent house as the signed-in member through the app's listing call (fields left out are not sent); its id. */
    @SuppressWarnings("unchecked")
    static int list(String building, String haveKey) throws Exception {
        // The listing call is found by name, and the last method with that name wins. Its
        // arguments are then built from its parameters' annotations, so this code does not depend
        // on the order or count of those parameters.
        Method submit = null;
        for (Method method : Service.class.getMethods()) {
            submit = method.getName().equals("subimtHousingInf") ? method : submit;
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("token", MySelfInfo.get().getToken());
        fields.put("leaseType", "0");
        fields.put("buildingName", building);
        fields.put("houseRent", "70000");
        fields.put("haveKey", haveKey);
        Object[] args = new Object[submit.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            // Each parameter's first annotation is read as its @Field name and looked up in the
            // map. For example, @Field("houseRent") gets "70000", while names missing from the map
            // get null, which Retrofit leaves out of the form.
            args[i] = fields.get(((Field) submit.getParameterAnnotations()[i][0]).value());
        }
        // execute() runs the call on the test thread and blocks until the reply arrives.
        BaseCallModel<SubmitHousingEntity> reply = ((Call<BaseCallModel<SubmitHousingEntity>>) submit.invoke(
                RetrofitHelper.getInstance().getService(Service.class), args)).execute().body();
        // The server's result must be 0 before the new house's id is read from dataSet.
        assertEquals(0, reply.result);
        return reply.dataSet.houseId;
    }

    static TextView text(Activity activity, String text) {
        return AppHost.text(activity.getWindow().getDecorView(), text);
    }

    /** The clickable view around the shown text. */
    static View tappable(Activity activity, String text) {
        View view = text(activity, text);
        // Climbs from the text to the nearest parent with a click listener. It stops with null at
        // the root, whose parent is not a View.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue(AppHost.describe(activity), view != null);
        return view;
    }

    /** The shown dialog's view with the id, or null. */
    static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null both when no dialog was made and when the latest one has been dismissed.
        // tests use this to check that no dialog is up.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView().findViewById(id);
    }

    static Activity until(Activity activity, String expected) throws Exception {
        // Lets AppHost.run work the activity with a limit of 10000 until some activity shows the
        // text. The activity it ends on is checked again, so the test fails there if the text
        // never appeared.
        Activity now = AppHost.run(activity, 10000, a -> AppHost.shows(a, expected));
        assertTrue(AppHost.describe(now), AppHost.shows(now, expected));
        return now;
    }
}
