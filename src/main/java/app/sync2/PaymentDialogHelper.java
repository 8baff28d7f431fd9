/*
 * Chooses which prompt, if any, the main screen shows, and builds the payment dialog. The
 * constructor reads the app cost once and keeps the activity. showPrompt checks the host
 * activity's state, then picks a subscription reminder, a share request, a verse or the newest
 * stored HTML message. showPaymentDialog fills a layout with the cost and the till details from
 * getPaymentDetails, and wires its verify button to MultiClickListener. The listener classes call
 * back into showPrompt and showPaymentDialog after their own dialogs close.
 */
package app.sync2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import alerts.DialogBuilder;

import app.callbacks.MainDialogClickListener;
import app.callbacks.MultiClickListener;
import app.callbacks.NotificationPermissionCallback;
import app.sync.ContestSession;

import ke.co.myfuture.R;
import ke.co.myfuture.activities.MainActivityy;

import kotlin.jvm.internal.Intrinsics;

import message.HtmlMessage;

import messagedb.MessageDatabase;

import payments.PaymentDetails;

import db.HtmlDialog;

import app.questions.ContentLoader;

import validation.RandomUtil;

public final class PaymentDialogHelper {
    public final NotificationPermissionCallback host;
    public final int appCost;

    public final ContentLoader store;

    public final Activity activity;


    public PaymentDialogHelper(Activity context, NotificationPermissionCallback host) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
        this.host = host;
        // Reads appcost once here, falling back to 30 when unset, so later changes to the
        // preference are not seen by this instance.
        this.appCost = context.getSharedPreferences("statistics", Context.MODE_PRIVATE).getInt("appcost", 30);
        SharedPreferences prefs = context.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        this.store = new ContentLoader(context);
    }

    /**
     * Returns without showing anything when there is no host, when the permission rationale has
     * already been shown, or when any tab other than the first is selected.
     */
    public final void showPrompt() {
        NotificationPermissionCallback callback = this.host;
        if (callback == null) {
            return;
        }
        MainActivityy activity = callback.activity;
        if (activity.getPermissionRationaleShown()) {
            return;
        }
        System.out.println("Dialoging page");
        if (activity.getSelectedTab() != 0) {
            return;
        }
        // A subscribed user may start a ContestSession during contest time, and also goes on to
        // the default branch below.
        boolean isPaymentTime = RandomUtil.isSubscribed(activity);
        if (isPaymentTime && RandomUtil.isContestTime(activity)) {
            new ContestSession(activity);
        }
        // Subscribed users, and unsubscribed users with a usage count of 30 or less, keep -1 here
        // and go straight to the verse or message branch. Only an unsubscribed user past 30 uses
        // draws a number, and only a draw of 4 or 5 picks the reminder or share dialog; any other
        // draw also lands in the default branch.
        int dialogChoice = -1;
        if (!isPaymentTime && RandomUtil.getUsageCount(activity) > 30) {
            dialogChoice = RandomUtil.randomInt(0, 10);
        }
        switch (dialogChoice) {
            case 4: {
                // The reminder is built on the activity's own payment manager rather than on this
                // instance, and its Pay Now button opens that helper's payment dialog through
                // DialogButtonListener.
                PaymentDialogHelper helper = activity.getPaymentManager();
                Intrinsics.checkNotNull(helper);
                new AlertDialog.Builder(helper.activity).setMessage("Remember to subscribe so as you can enjoy using the app fully.\nYou can use MPESA\nBusiness No: 123456,\nAccount Number 0700000000\n").setCancelable(false).setPositiveButton("Pay Now", new DialogButtonListener(helper, 1)).setNegativeButton("Later", null).show();
                break;
            }
            case 5: {
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle("Share this app");
                builder.setMessage("Would you wish to share this app with your friends?");
                builder.setPositiveButton(" Share ", new MainDialogClickListener(activity, 5));
                builder.setNegativeButton(" Not now ", null);
                builder.show();
                break;
            }
            default: {
                // With the verse preference on, a verse is shown unless the message table is empty
                // or randomInt(1, 3) returns 2; in that second case the newest message is shown
                // instead.
                SharedPreferences versePreference = activity.getSharedPreferences("verse", Context.MODE_PRIVATE);
                if (versePreference.getBoolean("verse", false)) {
                    MessageDatabase db = new MessageDatabase(activity);
                    Cursor c = db.reader.rawQuery("SELECT COUNT(id) AS count FROM message", (String[]) null);
                    c.moveToFirst();
                    int respCount = c.getInt(c.getColumnIndex("count"));
                    // An empty message table ends the method here, so neither a verse nor a
                    // message appears.
                    if (respCount <= 0) {
                        return;
                    }
                    if (RandomUtil.randomInt(1, 3) != 2) {
                        activity.showVerseDialog();
                        return;
                    }
                }
                // Reads only the row with the highest id, the newest message. With no rows,
                // message stays null and no dialog is shown.
                HtmlMessage message = null;
                MessageDatabase db = new MessageDatabase(activity);
                String query = "SELECT * FROM message ORDER BY id DESC LIMIT 1";
                Cursor c = db.reader.rawQuery(query, (String[]) null);
                if (c.moveToFirst()) {
                    message = new HtmlMessage();
                    int idColumn = c.getColumnIndex("id");
                    message.id = c.getInt(idColumn);
                    int htmlColumn = c.getColumnIndex("html");
                    message.html = c.getString(htmlColumn);
                    SQLiteDatabase writer = db.writer;
                    String updateQuery = "UPDATE message SET displayed = displayed+1";
                    // The display counter is raised before the dialog is built, so a row counts as
                    // displayed even if showing the dialog later fails.
                    writer.execSQL(updateQuery + " WHERE id = ?", new Object[]{message.id}); // only the message shown
                }
                if (message != null) {
                    new HtmlDialog(activity, message.html).show();
                }
            }
        }
    }

    /**
     * The casting lookups need the mpesa_payment layout to hold these ids with these widget types;
     * otherwise a ClassCastException or NullPointerException is thrown.
     */
    public final void showPaymentDialog() {
        PaymentDetails paymentDetails = getPaymentDetails();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View dialogView = inflater.inflate(R.layout.mpesa_payment, null);
        builder.setView(dialogView);
        Dialog paymentDialog = builder.create();
        View buttonView = dialogView.findViewById(R.id.verifyPayment);
        Button button = (Button) buttonView;
        View transactionView = dialogView.findViewById(R.id.transactionId);
        EditText transactionId = (EditText) transactionView;
        View amountView = dialogView.findViewById(R.id.amountText);
        TextView amountText = (TextView) amountView;
        // Shows the cost read in the constructor, for example "Amount: Ksh. 30" when no appcost is
        // stored.
        amountText.setText("Amount: Ksh. " + this.appCost);
        TextView tillText = (TextView) dialogView.findViewById(R.id.tillText);
        tillText.setText("Till NO: " + paymentDetails.tillCode);
        TextView tillDisplayName = (TextView) dialogView.findViewById(R.id.tillDisplayName);
        tillDisplayName.setText("(" + paymentDetails.displayName + ")");
        // The dialog is created before the listener so that the listener can be given the dialog
        // instance together with the transaction field and this helper.
        button.setOnClickListener(new MultiClickListener(transactionId, paymentDialog, this, 3));
        paymentDialog.show();
    }

    /**
     * Builds till details from the namePreference store. An empty stored paymentMethod, which is
     * also what an absent key returns, yields null and so the fixed fallback till below. A stored
     * method copies tillCode and displayName, turning a null value into an empty string. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    public final PaymentDetails getPaymentDetails() {
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences paymentData = context.getSharedPreferences("namePreference", 0);
        Intrinsics.checkNotNullExpressionValue(paymentData, "context.getSharedPrefere…CE, Context.MODE_PRIVATE)");
        PaymentDetails details;
        String paymentMethod = paymentData.getString("paymentMethod", "");
        // A null paymentMethod fails the first test and takes the else branch, not the fallback.
        if (paymentMethod != null && paymentMethod.length() == 0) {
            details = null;
        } else {
            details = new PaymentDetails();
            paymentData.getString("paymentMethod", "");
            String string = paymentData.getString("tillCode", "");
            if (string == null) {
                string = "";
            }
            details.tillCode = string;
            string = paymentData.getString("displayName", "");
            if (string == null) {
                string = "";
            }
            details.displayName = string;
            paymentData.getInt("amount", 0);
        }
        // Fall back to the default till when no payment method is stored
        if (details == null) {
            details = new PaymentDetails();
            details.tillCode = "1234567";
            details.displayName = "SAMPLE MERCHANT";
        }
        return details;
    }
}
