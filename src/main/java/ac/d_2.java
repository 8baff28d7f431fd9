package ac;

public interface d_2 extends ob.a_2 {}
