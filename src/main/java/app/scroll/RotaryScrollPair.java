package app.scroll;

import coroutine.UnaryFunction;

import m0.BaseNode;

public final class RotaryScrollPair extends BaseNode implements RotaryScrollTarget {
    public UnaryFunction first;
    public UnaryFunction second;

    public RotaryScrollPair(UnaryFunction function1, UnaryFunction function12) {
        this.first = function1;
        this.second = function12;
    }

}
