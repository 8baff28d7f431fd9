/*
 * Keeps subscriptions on the device and uploads them when a network is available. The constructor
 * gets the DAO from the shared subscription database, and the Activity is kept as the `insert`
 * Context for reaching system services. `insert()` always saves the local row before it checks
 * connectivity, so the record stays on the device even when the upload is skipped.
 */
package app.subscription

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ke.co.myfuture.storage.subscription.SubscriptionDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionInserter(
    context:Activity
) {
    val insert: Context =context
    val dao: SubscriptionDao =
        SubscriptionDatabase.getDatabase(context)
            .subscriptionDao()

    suspend fun insert(subscription: StudySubscription){
        println("Inserting $subscription")
        // Always write the local record first
        dao.insert(subscription)
        // There can be no active network, and then `getNetworkCapabilities` returns null.
        val cm = insert.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)

        // A null capabilities object compares as not equal to true, so having no network counts as
        // offline.
        val isOnline = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        //only upload it if online
        if(isOnline) {
            // Runs the upload on the IO dispatcher, and `insert` suspends until the upload
            // finishes.
            withContext(Dispatchers.IO) {
                SubscriptionUploadJob(
                    this@SubscriptionInserter,
                    subscription, null
                ).invokeSuspend(Unit)
            }
        }
    }

}
