package app.channel

import kotlinx.coroutines.channels.Channel

/**
 * Stand-in for kotlinx.coroutines' Channel as Java code calls trySend: the result comes back as
 * Unit, FailedResult or ClosedResult, since Java can't call the value-class-returning trySend.
 */
class MessageChannel(@JvmField val channel: Channel<Any?>) {
    fun trySend(element: Any?): Any {
        val result = channel.trySend(element)
        return when {
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            result.isFailure -> FailedResult()
            else -> Unit
        }
    }
}
