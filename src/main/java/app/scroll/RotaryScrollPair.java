package app.scroll;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class RotaryScrollPair extends Modifier.Node implements RotaryScrollTarget {
    public Function1 first;
    public Function1 second;

    public RotaryScrollPair(Function1 function1, Function1 function12) {
        this.first = function1;
        this.second = function12;
    }

}
