package ac;

public interface b_2 extends ob.a_2 {}
