/*
 * Base for ways of creating instances of a class. Subclasses implement newInstance, and
 * checkInstantiable rejects interfaces and abstract classes with UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Modifier;

public abstract class SafeInstantiator {

    public abstract <T> T newInstance(Class<T> cls) throws Exception;

    public static void checkInstantiable(Class<?> cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException(StringUtils.newBuilder("Interface can't be instantiated! Interface name: ").append(cls.getName()).toString());
        }
        // Runs after the interface test, because interface modifiers also include abstract;
        // interfaces therefore get the interface message.
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException(StringUtils.newBuilder("Abstract class can't be instantiated! Class name: ").append(cls.getName()).toString());
        }
    }

}
