package lc

import java.util.concurrent.CancellationException

internal abstract class i0_2<in T>(
    @JvmField var c: Int
) : rc.h_2(0L, rc.j_2.g) {

    abstract fun h(): Any?

    open fun d(state: Any?): Throwable? =
        (state as? u_2)?.a

    open fun <T> e(state: Any?): T = state as T

    abstract fun c(): sb.d_2<T>

    abstract fun b(takenState: Any?, cause: CancellationException)

    /**
     * Returns at once when neither stage failed. When both failed, both go to ia.q_2.f, and the
     * first is reported as the cause.
     */
    fun g(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            ia.q_2.f(exception, finallyException)
        }
        val cause = exception ?: finallyException
        val reason = ob.e_2(
            "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        la.b_2.B(c().context, reason)
    }

    /**
     * Every throwable from the resume is caught and sent to g, so none escapes the worker thread.
     */
    final override fun run() {
        val taskContext = b
        var fatalException: Throwable? = null
        try {
            val delegate = c() as qc.g_2<T>
            val continuation = delegate.e
            val context = continuation.context
            // The thread context is installed for the resume and restored in the finally block.
            val oldValue = x8.t1_2.s(context, delegate.u)
            val undispatchedCompletion =
                if (oldValue !== x8.t1_2.e) ia.q_2.G0(continuation, context, oldValue) else null
            try {
                val state = h()
                val exception = d(state)
                // Only the cancellable resume modes observe the job's cancellation
                val job = if (exception == null && (c == 1 || c == 2)) continuation.context.s(x9.b_2.v) as b1_2? else null
                // A cancelled job wins over a successful state. Its cause goes to b so the taken
                // state can be released before resuming with failure.
                val result = if (job != null && !job.b()) {
                    val cause = (job as l1_2).G()
                    b(state, cause)
                    Result.failure(cause)
                } else {
                    if (exception != null) Result.failure(exception)
                    else Result.success(e<T>(state))
                }
                continuation.resumeWith(result)
            } finally {
                // Restored only when no undispatched completion exists or j0() allows it.
                if (undispatchedCompletion == null || undispatchedCompletion.j0()) {
                    x8.t1_2.m(context, oldValue)
                }
            }
        } catch (handledException: Throwable) {
            fatalException = handledException
        }

        // The task context needs no cleanup; only its presence is checked
        val result = runCatching { taskContext.javaClass }
        g(fatalException, result.exceptionOrNull())
    }
}
