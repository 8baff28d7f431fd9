package allocation;

/**
 * Stand-in for Gson's internal UnsafeAllocator (an instance maker that calls no constructor), under
 * the name app.questions.ContentLoader uses.
 */
public interface ObjectFactory {
    Object construct(Class<?> type) throws Exception;
}
