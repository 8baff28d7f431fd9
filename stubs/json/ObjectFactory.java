package json;

/** Stand-in for Gson's ObjectConstructor. */
public interface ObjectFactory {
    Object create();
}
