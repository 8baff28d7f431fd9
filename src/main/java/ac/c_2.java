package ac;

public interface c_2 extends kotlin.Function {
    Object invoke(Object p0);
}
