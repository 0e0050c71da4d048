/*
 * Follows an agreed deal from the client's contract to payment. Deals.agreed sets up the deal on
 * house 2 at 52000; the contract screen is started directly with the notification's orderType and
 * orderId, as the client (isOwner false) coming from a message. Signing leads to PaymentActivity;
 * the card route opens the hosted page in CommonWebViewActivity, and after going back the payment
 * status screen must show the order as pending.
 */
package com.torsatra.chat;

import android.app.Activity;
import android.content.Intent;

import com.torsatra.AppHost;
import com.torsatra.R;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.function.signcontract.ui.PaymentStatusActivity;
import com.torsatra.function.message.entity.NotifyInfoMsgEntity;
import com.torsatra.function.signcontract.ui.PaymentActivity;
import com.torsatra.function.signcontract.ui.SignedContractActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The contract of an agreed deal: signing it, the client's details and invoice, paying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ContractTest {

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    // Lina's deal on house 2 (Omar's); no other test bargains as Lina on it.
    @Test
    public void signingTheContractLeadsToPaymentAndTheCardPageLeavesTheOrderPending() throws Exception {
        NotifyInfoMsgEntity ready = Deals.agreed("lina@example.com", "secret3", "omar@example.com", "secret2", 2, "52000");
        Deals.main();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignedContractActivity.class);
        intent.putExtra("orderType", ready.details.orderType);
        intent.putExtra("orderId", ready.details.orderId);
        intent.putExtra("isOwner", false);
        intent.putExtra("isMsgJumpTo", true);
        // The amount is shown written out with "Only", so its appearance means the contract has
        // loaded its order from the server.
        Activity contract = AppHost.run(Robolectric.buildActivity(SignedContractActivity.class, intent).setup().get(), 5000,
                a -> AppHost.shows(a, "AED 52,000 Only"));
        assertTrue(AppHost.describe(contract), AppHost.shows(contract, "AED 52,000 Only"));
        contract.findViewById(R.id.bt_submit).performClick();
        // The wait requires both the payment screen and the deal's amount, so a payment screen
        // still loading does not end it.
        Activity pay = AppHost.run(contract, 10000, a -> a instanceof PaymentActivity && AppHost.shows(a, "52,000AED"));
        assertTrue(AppHost.describe(pay), AppHost.shows(pay, "TS-1002"));

        // Card payment: the hosted page opens, takes no card, and the payer goes back.
        pay.findViewById(R.id.tv_online_pay).performClick();
        // Online payment is chosen first so that the pay button opens the hosted card page rather
        // than another method.
        pay.findViewById(R.id.bt_pay).performClick();
        Activity card = AppHost.run(pay, 10000, a -> a instanceof CommonWebViewActivity);
        assertTrue(AppHost.describe(card), card instanceof CommonWebViewActivity);
        card.onBackPressed();
        // The status screen is started directly for the order, as if the payer had come back
        // without paying.
        PaymentStatusActivity.start(card, ready.details.orderId, false);
        Activity status = AppHost.run(card, 10000, a -> a instanceof PaymentStatusActivity && AppHost.shows(a, a.getString(R.string.pending)));
        assertTrue(AppHost.describe(status), AppHost.shows(status, status.getString(R.string.pending)));
        // With no payment made, the option to ask for an invoice stays hidden.
        assertFalse(status.findViewById(R.id.tv_ask_for_invoice).isShown());
    }
}
