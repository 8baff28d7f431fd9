package construction;

import allocation.ObjectFactory;

import java.lang.reflect.Method;

/**
 * Stand-in for Gson's UnsafeAllocator strategy on ObjectInputStream.newInstance (older Android),
 * under the name app.questions.ContentLoader uses.
 */
public final class ObjectInputStreamAllocator implements ObjectFactory {
    public final Method newInstance;

    public ObjectInputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object construct(Class<?> type) throws Exception {
        return newInstance.invoke(null, type, Object.class);
    }
}
