package app.coroutine

import kotlinx.coroutines.CoroutineScope

// Runs the given block with the captured value; the scope itself is not used.
fun <T, R> scopedBlock(value: T, block: suspend (T) -> R): suspend CoroutineScope.() -> R = {
    block(value)
}
