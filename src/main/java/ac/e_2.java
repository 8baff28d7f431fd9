package ac;

public interface e_2 extends ob.a_2 {
    Object invoke(Object p0, Object p1);
}
