package support;

import allocation.ObjectFactory;

/**
 * Stand-in for Gson's last UnsafeAllocator strategy, under the name app.questions.ContentLoader
 * uses: with no way to skip the constructor, making an instance fails.
 */
public final class FallbackFactory implements ObjectFactory {
    @Override
    public Object construct(Class<?> type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
