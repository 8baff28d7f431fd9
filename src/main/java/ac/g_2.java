package ac;

public interface g_2 extends kotlin.Function {
    Object I(Object p0, Object p1, Object p2, Object p3);
}
