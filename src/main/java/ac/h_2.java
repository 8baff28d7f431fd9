package ac;

import java.io.Serializable;

public interface h_2 extends kotlin.Function {
    Object h(Object p0, Object p1, Object p2, Object p3, Serializable p4);
}
