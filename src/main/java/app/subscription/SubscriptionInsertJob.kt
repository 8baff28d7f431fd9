/*
 * Writes the given subscription to local storage through the inserter's DAO using update.
 */
package app.subscription

suspend fun SubscriptionInsertJob(
    context:SubscriptionInserter,
    subscription: StudySubscription
){
    val dao = context.dao
    dao.update(subscription)
}
