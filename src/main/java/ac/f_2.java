package ac;

public interface f_2 extends ob.a_2 {
    Object s(Object p0, Object p1, Object p2);
}
