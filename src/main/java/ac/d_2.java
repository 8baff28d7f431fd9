package ac;

public interface d_2 extends kotlin.Function {}
