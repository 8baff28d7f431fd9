/*
 * Wraps a State holding a provider function: type 0 calls the provider currently in the State, and
 * any other type returns the State itself.
 */
package app.ui.state

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

class ProviderLambda(
    val source: State<() -> Any?>,
    val type: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (type) {
            0 -> source.value()
            else -> source
        }
    }
