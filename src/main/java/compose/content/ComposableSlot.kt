package compose.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState

/**
 * Restart lambda that re-invokes one of two layouts; [kind] selects which one.
 */
class ComposableSlot private constructor(
    val kind: Int,
    val content: Any,
    val modifier: Modifier,
    val extra: Any?,
    val body: Function2<*, *, *>,
    val changed: Int,
    val extraFlags: Int
) : Function2<Composer, Int, Unit> {

    constructor(
        itemProvider: Function0<*>,
        modifier: Modifier,
        prefetchState: PrefetchState?,
        body: Function2<*, *, *>,
        changed: Int,
        extraFlags: Int
    ) : this(0, itemProvider, modifier, prefetchState, body, changed, extraFlags)

    constructor(
        state: SubcomposeLayoutState,
        modifier: Modifier,
        body: Function2<*, *, *>,
        measurePolicy: Function2<*, *, *>,
        changed: Int,
        extraFlags: Int
    ) : this(1, state, modifier, measurePolicy, body, changed, extraFlags)

    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> LazyItemLayout(
                content as Function0<*>,
                modifier,
                extra as PrefetchState?,
                body,
                composer,
                updateChangedFlags(changed or 1),
                extraFlags
            )

            else -> SubcomposeLayout(
                content as SubcomposeLayoutState,
                modifier,
                body,
                extra as Function2<*, *, *>,
                composer,
                updateChangedFlags(changed or 1),
                extraFlags
            )
        }
    }
}
