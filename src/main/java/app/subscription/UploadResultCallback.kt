package app.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The answer to a subscription upload (SubscriptionCallback): once the server has it, the local
 * row is written again as online.
 */
class UploadResultCallback(
    val subscription: StudySubscription,
    val inserter: SubscriptionInserter
) : (Boolean) -> Unit {
    override fun invoke(uploaded: Boolean) {
        println("Subscription uploaded: $uploaded")
        if (uploaded) {
            val online = StudySubscription(
                subscription.subscriptionId, subscription.payAmount, subscription.numberOfDays,
                subscription.transactionCode, subscription.emailAddress, subscription.subscriptionType,
                subscription.paymentProcessor, subscription.startDate, subscription.endDate, true
            )
            CoroutineScope(Dispatchers.IO).launch {
                SubscriptionInsertJob(inserter, online)
            }
        }
    }
}
