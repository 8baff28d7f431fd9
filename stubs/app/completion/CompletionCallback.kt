package app.completion

import app.callbacks.Callbacks
import app.channel.MessageChannel
import app.core2.MultiStateHelper

/**
 * Stand-in for datastore-core's SimpleActor completion handler: when the scope's job ends it tells
 * the owner, closes the actor's channel and hands each message left in it to onUndelivered.
 */
class CompletionCallback(
    private val onComplete: Function1<Throwable?, Unit>,
    private val actor: MultiStateHelper,
    private val onUndelivered: Callbacks,
    @JvmField val variant: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onComplete(cause)
        val channel = (actor.cache as MessageChannel).channel
        channel.close(cause)
        while (true) {
            val message = channel.tryReceive().getOrNull() ?: break
            onUndelivered.invoke(message, cause)
        }
    }
}
