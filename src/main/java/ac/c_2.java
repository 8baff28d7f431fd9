package ac;

public interface c_2 extends ob.a_2 {
    Object invoke(Object p0);
}
