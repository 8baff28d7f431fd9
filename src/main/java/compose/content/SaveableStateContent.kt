package compose.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import compose.lambdas.BoundLambda
import compose.lambdas.StateValueLambda

/**
 * Remembers an [ItemContentFactory] and a [SubcomposeLayoutState] for the given saveable state
 * holder, starts the optional prefetcher and lays the items out with [layoutBody].
 */
class SaveableStateContent(
    val content: PrefetchState?,
    val modifier: Modifier,
    val layoutBody: Function2<*, *, *>,
    val changed: Int,
    saveableState: MutableState<*>
) : Function3<SaveableStateHolder, Composer, Int, Unit> {

    val saveableState: State<*> = saveableState

    override operator fun invoke(
        saveableStateHolder: SaveableStateHolder,
        composer: Composer,
        i: Int
    ) {
        composer.startReplaceableGroup(-492369756)
        var rememberedFactory = composer.rememberedValue()
        if (rememberedFactory === Composer.Empty) {
            rememberedFactory = ItemContentFactory(saveableStateHolder, StateValueLambda(saveableState, 2))
            composer.updateRememberedValue(rememberedFactory)
        }
        composer.endReplaceableGroup()
        val stateHolder = rememberedFactory as ItemContentFactory

        composer.startReplaceableGroup(-492369756)
        var rememberedState = composer.rememberedValue()
        if (rememberedState === Composer.Empty) {
            rememberedState = SubcomposeLayoutState(ItemReusePolicy(stateHolder))
            composer.updateRememberedValue(rememberedState)
        }
        composer.endReplaceableGroup()
        val subcomposeState = rememberedState as SubcomposeLayoutState

        composer.startReplaceableGroup(-1523808190)
        val prefetchState = content
        if (prefetchState != null) {
            Prefetcher(
                prefetchState, stateHolder, subcomposeState, composer,
                ((changed shr 6) and 0xe) or 0x40 or 0x200
            )
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(511388516)
        val factoryChanged = composer.changed(stateHolder)
        val anyChanged = factoryChanged or composer.changed(layoutBody)
        var measurePolicy = composer.rememberedValue()
        if (anyChanged || measurePolicy === Composer.Empty) {
            measurePolicy = BoundLambda(3, stateHolder, layoutBody)
            composer.updateRememberedValue(measurePolicy)
        }
        composer.endReplaceableGroup()

        SubcomposeLayout(
            subcomposeState, modifier, measurePolicy as Function2<*, *, *>, composer,
            (changed and 0x70) or 8, 0
        )
    }
}
