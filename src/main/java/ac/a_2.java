package ac;

public interface a_2 extends kotlin.Function {
    Object invoke();
}
