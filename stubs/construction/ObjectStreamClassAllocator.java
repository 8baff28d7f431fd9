package construction;

import allocation.ObjectFactory;

import java.lang.reflect.Method;

/**
 * Stand-in for Gson's UnsafeAllocator strategy on ObjectStreamClass.newInstance (Android), under
 * the name app.questions.ContentLoader uses.
 */
public final class ObjectStreamClassAllocator implements ObjectFactory {
    public final int constructorId;
    public final Method newInstance;

    public ObjectStreamClassAllocator(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    public Object construct(Class<?> type) throws Exception {
        return newInstance.invoke(null, type, constructorId);
    }
}
