package app.persistent.list

// Stand-in for kotlinx.collections.immutable's internal AbstractListIterator and the persistent
// vector's constants, which the library keeps internal: the index and size the trie iterator moves.
internal const val BRANCHING_FACTOR_LOG_2 = 5
internal const val MAX_BRANCHING_FACTOR_MINUS_ONE = 31

internal abstract class TrieIteratorBase<out E>(var index: Int, var size: Int) : ListIterator<E> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
