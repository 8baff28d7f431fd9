package app.actor

import app.channel.MessageChannel
import app.core2.MultiStateHelper
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Stand-in for the block datastore-core's SimpleActor.offer launches: it hands the queued messages
 * to the actor's consumer one at a time until the count offer raised falls back to zero.
 */
class DrainBlock(private val actor: MultiStateHelper, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val remaining = actor.counter as AtomicInteger
        check(remaining.get() > 0)
        val channel = (actor.cache as MessageChannel).channel
        @Suppress("UNCHECKED_CAST")
        val consume = actor.helper as Function2<Any?, Continuation<Unit>, Any?>
        do {
            (actor.owner as CoroutineScope).ensureActive()
            val message = channel.receive()
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> consume(message, continuation) }
        } while (remaining.decrementAndGet() != 0)
    }
}
