/*
 * A three-argument function object that finishes a lazy layout's measurement. It adds the
 * horizontal and vertical padding to the content size, clamps both to the packed Constraints, and
 * calls layout on the measure scope with no alignment lines and the given placement block.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.jvm.internal.Lambda

class OffsetPlacement(
    val measureScope: LazyLayoutMeasureScope,
    val constraints: Long,
    val horizontalPadding: Int,
    val verticalPadding: Int
) :
    Lambda<Any>(3), Function3<Int, Int, Placeable.PlacementScope.() -> Unit, Any> {
    /**
     * For example, width 100 with horizontal padding 16 asks for 116. A maxWidth of 110 cuts it to
     * 110, and a minWidth of 120 raises it to 120.
     */
    override fun invoke(width: Int, height: Int, placement: Placeable.PlacementScope.() -> Unit): Any {
        return measureScope.layout(
            constrainedWidth(width + horizontalPadding, constraints),
            constrainedHeight(height + verticalPadding, constraints),
            emptyMap(),
            placement
        )
    }
}

// The measured size plus padding, kept within the constraints (packed in a Long).
private fun constrainedWidth(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)

private fun constrainedHeight(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)
