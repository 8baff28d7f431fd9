package ac;

public interface a_2 extends ob.a_2 {
    Object invoke();
}
