package lc

/**
 * Reports true from b() and has no list of its own from d(), so it only ever sits in the job's
 * state or in the job's list.
 */
internal abstract class f1_2 : qc.k_2(), l0_2, y0_2, ac.c_2<Throwable?, ob.k_2> {

    lateinit var job: l1_2

    abstract fun m(cause: Throwable?)

    final override fun b(): Boolean = true

    final override fun d(): o1_2? = null

    open val parent: b1_2
        get() = job

    /**
     * Loops because the job's state can change between the read and the compare-and-set.
     */
    final override fun a() {
        val owner = job
        while (true) {
            val state = owner.M()
            if (state !is f1_2) {
                // The job keeps a list of nodes: unlink this node from it
                if (state is y0_2 && state.d() != null) {
                    while (true) {
                        val next = g()
                        // A removed marker or a self link means this node is already unlinked.
                        if (next is qc.r_2 || next === this) return
                        val node = next as qc.k_2
                        val removedRef = qc.k_2.c
                        // The removed marker is cached on the next node so retries reuse one
                        // instance.
                        var removed = removedRef.get(node) as qc.r_2?
                        if (removed == null) {
                            removed = qc.r_2(node)
                            removedRef.lazySet(node, removed)
                        }
                        val nextRef = qc.k_2.a
                        while (true) {
                            // Swaps this node's next link for the marker. If next changed
                            // meanwhile, the outer loop reads it again.
                            if (nextRef.compareAndSet(this, next, removed)) {
                                node.e()
                                return
                            }
                            if (nextRef.get(this) !== next) break
                        }
                    }
                }
                return
            }
            // Any other single state means this node is no longer attached.
            if (state !== this) return
            // This node is the job's whole state: replace it by the empty active state
            val stateRef = l1_2.a
            do {
                if (stateRef.compareAndSet(owner, state, j6.a_2.B)) return
            } while (stateRef.get(owner) === state)
        }
    }

    final override fun toString() = "${javaClass.simpleName}@${b0_2.u(this)}[job@${b0_2.u(job)}]"

}
