/*
 * Tests the client's screens after a deal is agreed. Deals.agreed makes the agreed deal through
 * the app's own Retrofit calls, and its notification gives the orderType and orderId that start
 * the details form directly. The form, the invoice it leads to and the invoice's sending are then
 * checked both on screen and by asking the server again. The second test shows a sale offer being
 * refused in the bargain room when its transfer date is empty.
 */
package com.torsatra.chat;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.chat.ui.BargainChatRoomActivity;
import com.torsatra.function.message.entity.NotifyInfoMsgEntity;
import com.torsatra.function.signcontract.Service;
import com.torsatra.function.signcontract.model.CompleteBean;
import com.torsatra.function.signcontract.ui.CompleteClientInfActivity;
import com.torsatra.function.signcontract.ui.InvoiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The client's side of a deal: the terms of a sale offer, and the buyer's details that make the invoice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClientInfoTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    // Sam buys house 6 (Lina's, for sale); no other test bargains on it.
    @Test
    public void theBuyerFillsInHisDetailsAndGetsTheInvoiceAndMailsIt() throws Exception {
        // The deal is a sale at 3100000 on house 6, agreed by the owner; the returned notification
        // is the client's "contract is ready" message.
        NotifyInfoMsgEntity ready = Deals.agreed("sam@example.com", "secret1", "lina@example.com", "secret3", 6, "3100000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteClientInfActivity.class);
        intent.putExtra("orderType", ready.details.orderType);
        intent.putExtra("orderId", ready.details.orderId);
        // The form fills its e-mail field from the order after a server call, so waiting for a
        // non-empty field means the order has loaded.
        Activity form = AppHost.run(Robolectric.buildActivity(CompleteClientInfActivity.class, intent).setup().get(), 5000,
                a -> ((EditText) a.findViewById(R.id.et_mail)).getText().length() > 0);
        assertEquals("sam@example.com", ((EditText) form.findViewById(R.id.et_mail)).getText().toString()); // filled in from the order

        form.findViewById(R.id.bt_commit).performClick(); // no passport yet
        // The first commit has every text field empty and no passport picture, and the toast shown
        // is the passport one.
        assertEquals(form.getString(R.string.upload_passport_1), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_passport_number)).setText("P1234567");
        ((EditText) form.findViewById(R.id.et_nationality)).setText("British");
        ((EditText) form.findViewById(R.id.et_address)).setText("12 Marina Walk, Dubai");
        // The condition never holds, so the call is a one-second pause that lets the typed texts
        // settle before the picture is picked.
        AppHost.run(form, 1000, a -> false);
        // Adds a picture to the passport scan list through its empty slot, the pop-up and the
        // album result, as a user would.
        Deals.pick(form, R.id.recy_passport_scan);
        form.findViewById(R.id.bt_commit).performClick();
        Activity invoice = AppHost.run(form, 20000, a -> a instanceof InvoiceActivity);
        assertTrue(AppHost.describe(invoice), invoice instanceof InvoiceActivity);

        Service service = RetrofitHelper.getInstance().getService(Service.class);
        // The server is asked again for the order's invoice to prove it was made: its pdfPath must
        // not be empty.
        CompleteBean made = service.getInvoiceUrl(MySelfInfo.get().getToken(), ready.details.orderId + "").execute().body().dataSet;
        assertFalse(made.pdfPath.isEmpty());
        String shown = shadowOf((WebView) invoice.findViewById(R.id.invoice_webview)).getLastLoadedUrl();
        // The invoice is shown through the bundled pdf.js viewer; the URL must carry a file
        // parameter with a value after "file=".
        assertTrue(shown, shown.startsWith("file:///android_asset/pdfjs/web/viewer.html?file=") && !shown.endsWith("file="));
        assertEquals("12 Marina Walk, Dubai", service.getInvoiceInfoByOrderId(MySelfInfo.get().getToken(), ready.details.orderId + "").execute().body().dataSet.customerAddress);

        invoice.findViewById(R.id.bt_send).performClick();
        // The send button is hidden once the mail is sent, so its going is the sign to check the
        // server's isSendOver flag.
        AppHost.run(invoice, 5000, a -> !a.findViewById(R.id.bt_send).isShown());
        assertFalse(invoice.findViewById(R.id.bt_send).isShown());
        assertEquals("1", service.getInvoiceUrl(MySelfInfo.get().getToken(), ready.details.orderId + "").execute().body().dataSet.isSendOver);
    }

    // Sam on house 7 (Omar's, for sale); the offer is refused before it is sent, so nothing is stored.
    @Test
    public void aSaleOfferWithoutATransferDateAsksForTheTransferDate() throws Exception {
        AppHost.logIn("sam@example.com", "secret1");
        Deals.main();
        // The second argument opens the house as a sale listing, whose offers need a transfer
        // date.
        Activity room = BargainTest.room(7, 1);
        AppHost.run(room, 2000, a -> false);
        ((TextView) room.findViewById(R.id.tv_transfer_date)).setText("");
        room.findViewById(R.id.bt_send).performClick(); // the room is made first, then the offer is checked
        // Any toast ends the wait; the assertion then requires it to be the missing transfer date
        // message.
        AppHost.run(room, 10000, a -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(room.getString(R.string.transfer_date_null), ShadowToast.getTextOfLatestToast());
        // The check keeps the client in the bargain room instead of moving on.
        assertTrue(room instanceof BargainChatRoomActivity);
    }
}
