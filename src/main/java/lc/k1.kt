package lc

// Yields the child job of every child handle attached to the job
internal suspend fun l1_2.k1(
    scope: ic.g_2<Any?>
) {
    // A single child handle held directly as the state yields just its child.
    val state = M()
    if (state is p_2) {
        scope.c(state.e)
        return
    }
    // Any other state holds no list and therefore no children.
    if (state !is y0_2) return
    val list = state.d() ?: return
    var node = list.g() as qc.k_2
    // The list is circular, so the walk ends on returning to its head.
    while (node != list) {
        if (node is p_2) {
            scope.c(node.e)
        }
        node = node.i()
    }
}
