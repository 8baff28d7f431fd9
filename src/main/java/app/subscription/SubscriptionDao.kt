package app.subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * Room access to study_subscriptions. Its implementation is app.subscription.WordBuilder (the DAO
 * made by SubscriptionDatabase_Impl); each call runs its statement task off the main thread.
 */
interface SubscriptionDao {
    suspend fun insert(subscription: StudySubscription)

    suspend fun update(subscription: StudySubscription)
}

/** Runs a DAO statement task (SubscriptionTask) on the IO dispatcher, as Room's suspend DAOs do. */
suspend fun runSubscriptionTask(task: Callable<*>) {
    withContext(Dispatchers.IO) {
        task.call()
    }
}
