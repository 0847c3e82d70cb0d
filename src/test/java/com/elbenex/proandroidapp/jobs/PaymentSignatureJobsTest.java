/*
 * Drives the invoice payment and signature screens end to end against the test server, then checks
 * what the screens show and what the server or the local Realm store holds. A payment is added by
 * opening the payment screen from the list, typing an amount and saving. When the save finishes
 * that screen, its result is handed back to the list so the balance due refreshes. Signatures are
 * drawn as synthetic touch strokes on a laid-out pad, saved, and read back from Realm to compare
 * their URLs across three saves.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.afollestad.materialdialogs.DialogAction;
import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.estimateinvoice.PaymentsActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.SignatureActivity;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.services.ApiServiceClient;

import org.junit.Test;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentSignatureJobsTest extends AppTestBase {

    /** Adds an invoice of one item through the app's client, as InvoiceActivity saves one; returns its id. */
    private long addInvoice(long pid, long number, String products, Invoice invoice) {
        invoice.setNumber(number);
        invoice.setClientName("Ann Lee");
        invoice.setProducts(products);
        invoice.setStatus(1);
        // The invoice is saved through the client rather than a screen, and settle runs before the
        // store is searched so the added invoice can be found.
        new ApiServiceClient(app).addInvoice(pid, invoice);
        host.settle();
        // The new id is found by matching the invoice number, so each test must use a number no
        // other stored invoice has; -1 means none matched.
        for (Invoice i : stored(Invoice.class)) {
            if (i.getNumber() == number) {
                return i.getId();
            }
        }
        return -1;
    }

    /**
     * Only a finishing screen has its result delivered to the list. If the amount is rejected, the
     * screen stays open with its dialog, so the caller can correct the amount and save again.
     */
    private Activity save(Activity payment, PaymentsActivity payments) {
        shadowOf(payment).clickMenuItem(R.id.action_save);
        host.settle();
        if (payment.isFinishing()) {
            returnResult(payment, payments);
        }
        return payment;
    }

    private Activity pay(PaymentsActivity payments, String amount) throws Exception {
        destroyFinished();
        Activity payment = go(payments, R.id.common_fab);
        type(payment, R.id.payment_label_value, amount);
        click(payment, R.id.payment_method_check_button);
        return save(payment, payments);
    }

    @Test
    public void paymentsProgressAndRefund() throws Exception {
        long pid = signIn("pro@example.com", "secret1");
        long id = addInvoice(pid, 7, "[{\"ProductName\":\"Deck\",\"ProductRate\":60.3,\"ProductDescription\":\"\","
                + "\"ProductQuantity\":1,\"TaxJson\":\"[]\"}]", new Invoice());
        PaymentsActivity payments = open(PaymentsActivity.class,
                new Intent(app, PaymentsActivity.class).putExtra("smithpro.EXTRA.INVOICE_ID", id));
        // One item with rate 60.3, quantity 1 and no taxes gives the $60.30 due.
        assertEquals("$60.30", text(payments, R.id.payment_label_due));

        // An empty amount is rejected: the screen stays open and shows the zero-amount dialog,
        // which is dismissed before the amount is corrected.
        Activity payment = pay(payments, "");
        assertEquals("Enter an amount above zero.", dialogText());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // A lone dot is typed first and then replaced with 20.10, so the field must take it
        // without failing.
        type(payment, R.id.payment_label_value, ".");
        type(payment, R.id.payment_label_value, "20.10");
        assertTrue(save(payment, payments).isFinishing());
        // 60.30 minus 20.10 leaves 40.20 due, and the server's invoice status moves from the 1 it
        // was added with to 2.
        assertEquals("$40.20", text(payments, R.id.payment_label_due));
        assertTrue(host.server.records(pid, "invoice").contains("\"InvoiceStatus\":2"));

        // the remaining balance, typed: the invoice becomes paid
        assertTrue(pay(payments, "40.20").isFinishing());
        // Paying exactly the 40.20 left moves the server status on to 3.
        assertTrue(host.server.records(pid, "invoice").contains("\"InvoiceStatus\":3"));

        ListView list = (ListView) payments.findViewById(R.id.invoice_payment_list);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 holds the 20.10 payment. Refunding it leaves 40.20 paid, so 60.30 - 40.20 = 20.10
        // is due again and the status falls back to 2.
        row(list, 0).findViewById(R.id.item_payment_button_refund).performClick();
        press(DialogAction.POSITIVE);
        assertEquals("$20.10", text(payments, R.id.payment_label_due));
        assertTrue(host.server.records(pid, "payment").contains("\"IsRefunded\":true"));
        assertTrue(host.server.records(pid, "invoice").contains("\"InvoiceStatus\":2"));
        // Leaving the payments screen after these changes gives its caller result code 52.
        payments.onBackPressed();
        assertEquals(52, shadowOf(payments).getResultCode());
    }

    /**
     * Lays the window out at 480 by 800 so the pad has a real size, then sends one stroke straight
     * to the pad. The stroke goes down at (10,10), makes five moves 20 ms apart that each step 15
     * right and 9 down, reaching (85,55), and goes up at (90,60) after 200 ms.
     */
    private void draw(Activity activity, int pad) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        View view = activity.findViewById(pad);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i < 6; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10 + i * 15, 10 + i * 9, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 90, 60, 0));
    }

    /**
     * Each call opens a fresh signature screen in invoice mode for the given invoice id, after
     * destroyFinished has run.
     */
    private SignatureActivity openSignature(long id) {
        destroyFinished();
        return open(SignatureActivity.class, new Intent(app, SignatureActivity.class)
                .putExtra("smithpro.EXTRA.INVOICE_SIGNATURE", true).putExtra("smithpro.EXTRA.OBJECT_ID", id));
    }

    /**
     * Reads the invoice again from Realm through the app's configuration, so each call sees what
     * the last save wrote.
     */
    private Invoice stored(long id) {
        return Realm.getInstance(SmithProApplication.sRealmConfiguration).where(Invoice.class).equalTo("id", id)
                .findAll().first();
    }

    @Test
    public void signaturesOptionsAndContract() throws Exception {
        long pid = signIn("pro@example.com", "secret1");
        Invoice invoice = new Invoice();
        // Both signatures are turned on and a contract is set, so the screen offers both pads and
        // the view-contract action.
        invoice.setClientSignature(true);
        invoice.setMySignature(true);
        invoice.setContractContent("Half before work starts.");
        long id = addInvoice(pid, 9, "[]", invoice);

        SignatureActivity signature = openSignature(id);
        shadowOf(signature).clickMenuItem(R.id.action_view_contract);
        // The contract action opens a screen that shows the invoice's contract text.
        assertEquals("Half before work starts.", text(follow(signature), R.id.contract_content_label));
        draw(signature, R.id.signature_pad_my_signature);
        // The client pad is reached by switching the segment after drawing on my pad.
        click(signature, R.id.signature_segment_client);
        draw(signature, R.id.signature_pad_client_signature);
        shadowOf(signature).clickMenuItem(R.id.action_save);
        host.settle();
        assertEquals(52, shadowOf(signature).getResultCode());
        String client = stored(id).getClientSignatureUrl(), mine = stored(id).getMySignatureUrl();
        // Both URLs must be set and must differ, so each pad was saved as its own image.
        assertTrue(client.length() > 0 && mine.length() > 0 && !client.equals(mine));

        // saving the signed invoice again keeps both signatures
        signature = openSignature(id);
        shadowOf(signature).clickMenuItem(R.id.action_save);
        host.settle();
        // Nothing was drawn on this visit, so the stored URLs must equal those from the first
        // save.
        assertEquals(client, stored(id).getClientSignatureUrl());
        assertEquals(mine, stored(id).getMySignatureUrl());

        // only mine shown from now on: the saved ones are cleared, the new one of mine is kept
        signature = openSignature(id);
        // The switch is in the options dialog. Its positive button is pressed, and then the
        // positive button of the dialog that follows, before the new drawing is made.
        click(signature, R.id.signature_label_options);
        ((Switch) dialog().findViewById(R.id.show_client_signature_switch)).setChecked(false);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        draw(signature, R.id.signature_pad_my_signature);
        shadowOf(signature).clickMenuItem(R.id.action_save);
        host.settle();
        assertTrue(signature.isFinishing());
        Invoice after = stored(id);
        // The client flag is off and its URL is cleared, while my flag stays on.
        assertTrue(!after.isClientSignature() && after.isMySignature() && after.getClientSignatureUrl().isEmpty());
        // A URL that differs from the first one shows the redrawn signature replaced it.
        assertTrue(after.getMySignatureUrl().length() > 0 && !after.getMySignatureUrl().equals(mine));
    }
}
