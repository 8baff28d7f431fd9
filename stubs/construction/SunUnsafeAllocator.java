package construction;

import allocation.ObjectFactory;

import java.lang.reflect.Method;

/**
 * Stand-in for Gson's UnsafeAllocator strategy on sun.misc.Unsafe, under the name
 * app.questions.ContentLoader uses: Unsafe.allocateInstance makes the instance.
 */
public final class SunUnsafeAllocator implements ObjectFactory {
    public final Method allocateInstance;
    public final Object unsafe;

    public SunUnsafeAllocator(Method allocateInstance, Object unsafe) {
        this.allocateInstance = allocateInstance;
        this.unsafe = unsafe;
    }

    @Override
    public Object construct(Class<?> type) throws Exception {
        return allocateInstance.invoke(unsafe, type);
    }
}
