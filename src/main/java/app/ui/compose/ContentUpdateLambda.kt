package app.ui.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentUpdateLambda(
    val state: Modifier,
    val updates: LazyListState,
    val payload: PaddingValues,
    val content: Boolean,
    val modifier: Boolean,
    val layout: FlingBehavior,
    val parenting: Boolean,
    val tagController: Int,
    val contentUpdate: Alignment.Horizontal,
    val stringFlags: Arrangement.Vertical,
    val enabled: Alignment.Vertical,
    val arrangement: Arrangement.Horizontal,
    val itemContent: LazyListScope.() -> Unit,
    val themeValues: Int,
    val transition: Int,
    val childrenSize: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        updateContent(
            state,
            updates,
            payload,
            content,
            modifier,
            layout,
            parenting,
            tagController,
            contentUpdate,
            stringFlags,
            enabled,
            arrangement,
            itemContent,
            composer,
            updateChangedFlags(themeValues or 1),
            updateChangedFlags(transition),
            childrenSize
        )
    }

}
