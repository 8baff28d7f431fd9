package compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.DefaultColumnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowColumnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import app.garvatix.GarvaTix
import app.models.Subject
import app.models.Topic
import app.score.SoundGamesFragment
import compose.actions.HeaderRowContent
import compose.actions.RowClickLambda
import compose.column.ColumnArrangement
import compose.column.ColumnCrossAxisAlignment
import compose.lambdas.BoundLambda
import compose.parts.BorderSpec
import compose.parts.ClickLambda
import java.util.ArrayList

/**
 * Restart and content lambdas of several composables; [kind] selects the behavior and
 * [target], [payload] and [extra] carry the captured values.
 */
class ComposableSection(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val changed: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> Prefetcher(
                target as PrefetchState, payload as ItemContentFactory, extra as SubcomposeLayoutState,
                composer, updateChangedFlags(changed or 1)
            )

            1 -> (target as ItemStateHolder).SaveableStateProvider(
                payload, extra as Function2<Composer, Int, Unit>,
                composer, updateChangedFlags(changed or 1)
            )

            2 -> (target as ComposableLambda).invoke(
                payload, extra, composer,
                updateChangedFlags(changed) or 1
            )

            3 -> (target as SaveableStateHolderImpl).SaveableStateProvider(
                payload, extra as Function2<Composer, Int, Unit>,
                composer, updateChangedFlags(changed or 1)
            )

            4 -> {
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ProvideCommonCompositionLocals(
                    target as AndroidComposeView, payload as AndroidUriHandler,
                    extra as Function2<Composer, Int, Unit>,
                    composer, ((changed shl 3) and 0x380) or 0x48
                )
            }

            5 -> ProvideCommonCompositionLocals(
                target as Owner,
                payload as UriHandler,
                extra as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 1)
            )

            6 -> (target as SoundGamesFragment).ListScreen(
                payload as GarvaTix,
                extra as ArrayList<*>,
                composer,
                updateChangedFlags(changed or 1)
            )

            else -> {
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val gallery = target as ArrayList<Topic>
                val state = payload as SoundGamesFragment
                val selectedSubject = extra as Subject

                // Column: one header row followed by one row per item
                composer.startReplaceableGroup(-483455358)

                val boxMod: Modifier = Modifier
                val arrangement: Arrangement.Vertical = Arrangement.Top
                val alignment = Alignment.Start

                composer.startReplaceableGroup(1089876336)

                val column = if (arrangement == arrangement && alignment == alignment) {
                    DefaultColumnMeasurePolicy
                } else {
                    composer.startReplaceableGroup(511388516)
                    val changedN = composer.changed(arrangement)
                    val changedN1 = composer.changed(alignment) or changedN
                    var stableValue = composer.rememberedValue()

                    if (changedN1 || stableValue === Composer.Empty) {
                        val spacing = arrangement.spacing
                        val crossAxis = ColumnCrossAxisAlignment()
                        stableValue = rowColumnMeasurePolicy(ColumnArrangement(), spacing, crossAxis)
                        composer.updateRememberedValue(stableValue)
                    }

                    composer.endReplaceableGroup()
                    stableValue as MeasurePolicy
                }

                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1323940314)
                val currentCompositeKeyHash = composer.compoundKeyHash
                val compositionLocalMap = composer.currentCompositionLocalMap

                val constructor = ComposeUiNode.Constructor
                val materializedC = materializerOf(boxMod)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                Updater<ComposeUiNode>(composer).set(column, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(
                    compositionLocalMap,
                    ComposeUiNode.SetResolvedCompositionLocals
                )
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    composer.updateRememberedValue(currentCompositeKeyHash)
                    composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                }

                materializedC(SkippableUpdater(composer), composer, 0)

                composer.startReplaceableGroup(2058660585)
                val rowMod = BorderSpec(
                    2, SolidColor(Color.Gray)
                )

                BorderedRow(
                    boxMod
                        .background(Color.White, RectangleShape)
                        .clickable(onClick = ClickLambda(11, state, selectedSubject))
                        .fillMaxWidth(),
                    rowMod,
                    composableLambda(
                        composer,
                        -321377317,
                        true,
                        HeaderRowContent(state, changed, selectedSubject)
                    ),
                    composer, 1597440
                )
                for (item in gallery) {
                    val itemMod = BorderSpec(
                        1, SolidColor(Color.LightGray)
                    )

                    BorderedRow(
                        boxMod
                            .clickable(onClick = RowClickLambda(state, selectedSubject, item, 3))
                            .fillMaxWidth(),
                        itemMod,
                        composableLambda(
                            composer,
                            -279202951,
                            true,
                            BoundLambda(6, state, item)
                        ),
                        composer, 1597440
                    )
                }
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
}
