package ac;

public interface e_2 extends kotlin.Function {
    Object invoke(Object p0, Object p1);
}
