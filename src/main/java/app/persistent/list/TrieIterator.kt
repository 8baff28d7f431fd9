/*
 * Iterates forward and backward by index over a list stored as a trie of arrays whose leaves hold
 * the elements. `path` caches one node per level, from the root down to the current leaf. Crossing
 * a block boundary makes `fillPath` rebuild only the levels below the branch that changed.
 */
package app.persistent.list

import java.util.NoSuchElementException

internal class TrieIterator<out T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private var height: Int
) : TrieIteratorBase<T>(index, size) {

    private var path = arrayOfNulls<Any>(height)
    private var atEnd = index == size

    init {
        path[0] = root
        // Index size has no leaf slot, so the path must still lead to a real element for
        // `previous`.
        val rootIndex = index - (if (atEnd) 1 else 0) // If at end, start from size-1 element.
        fillPath(rootIndex, 1)
    }

    private fun currentElement(): T
    {
        // The low bits of the index choose the slot within the leaf.
        val blockIdx = index and MAX_BRANCHING_FACTOR_MINUS_ONE
        val leaf = path[height-1] as Array<T>

        return leaf[blockIdx]
    }

    /**
     * Fills `path` from `fromLevel` down to the leaf level along the branch that leads to `index`.
     */
    private fun fillPath(index: Int, fromLevel: Int)
    {
        // Note that the first level is the root and it is always initialized.
        var level = fromLevel
        var shift = (height - level)*BRANCHING_FACTOR_LOG_2
        while (level < height)
        {
            path[level] = (path[level - 1] as Array<Any?>)[(index shr shift) and MAX_BRANCHING_FACTOR_MINUS_ONE]
            level++
            shift -= BRANCHING_FACTOR_LOG_2
        }
    }

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val result = currentElement()
        index++

        if (index == size)
        {
            atEnd = true
            return result
        }

        var diff = 0
        val rightIndex = index
        // Each low digit group that wrapped to zero marks one level that was left. An index that
        // is a multiple of the branching factor but not of its square refills only the leaf level.
        while (((rightIndex shr diff) and MAX_BRANCHING_FACTOR_MINUS_ONE) == 0)
        {
            diff += BRANCHING_FACTOR_LOG_2
        }

        if (diff > 0)
        {
            fillPath(rightIndex, height - 1 - (diff/ BRANCHING_FACTOR_LOG_2) + 1)
        }

        return result
    }

    override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }

        index--

        if (!atEnd)
        {
            var diff = 0
            val leftIndex = index
            // All-ones digit groups mean that a step left crossed into the previous block at that
            // level.
            while (((leftIndex shr diff) and MAX_BRANCHING_FACTOR_MINUS_ONE) == MAX_BRANCHING_FACTOR_MINUS_ONE)
            {
                diff += BRANCHING_FACTOR_LOG_2
            }
            if (diff > 0)
            {
                fillPath(leftIndex, height - 1 - (diff / BRANCHING_FACTOR_LOG_2) + 1)
            }
        }
        else
            atEnd = false
        return currentElement()
    }
}
