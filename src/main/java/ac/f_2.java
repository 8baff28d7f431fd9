package ac;

public interface f_2 extends kotlin.Function {
    Object s(Object p0, Object p1, Object p2);
}
