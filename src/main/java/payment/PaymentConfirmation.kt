package payment

import app.prefs.LoginPreferences
import app.subscription.StudySubscription
import app.subscription.SubscriptionInserter
import app.sync2.PaymentDialogHelper
import java.math.BigDecimal
import java.util.Date

/**
 * Records an M-Pesa payment the user confirmed with its transaction code: the subscription from
 * [startDate] to [endDate] at the app's price is stored and, when online, uploaded.
 */
suspend fun confirmPayment(recorder: SubscriptionInserter, helper: PaymentDialogHelper, transactionCode: String, startDate: Date, endDate: Date) {
    val days = ((endDate.time - startDate.time) / (24 * 60 * 60 * 1000L)).toInt()
    val email = LoginPreferences(helper.activity).prefs.getString("email", "") ?: ""
    // The payment time serves as the record's local id, which the upload's result updates.
    val subscription = StudySubscription(startDate.time, BigDecimal(helper.appCost), days, transactionCode,
        email, "WEEKLY", "MPESA", startDate, endDate, false)
    recorder.insert(subscription)
}
