/*
 * Compose modifier node holding two replaceable function callbacks, exposed as a
 * RotaryScrollTarget.
 */
package app.scroll;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class RotaryScrollPair extends Modifier.Node implements RotaryScrollTarget {
    public Function1 first;
    public Function1 second;

    public RotaryScrollPair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }

}
