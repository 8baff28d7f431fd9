package app.settings

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Stand-in for kotlinx-coroutines-play-services' Task.await (not in this build): suspends until
 * the task completes and gives its result or throws its failure.
 */
suspend fun <T> Task<T>.awaitTask(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener { task ->
        val failure = task.exception
        if (failure == null) continuation.resume(task.result) else continuation.resumeWithException(failure)
    }
}
