/*
 * Forwards every call on a dynamic proxy to the wrapped Dispatcher by method name. The
 * name-to-method table is built once in the static block. Dispatcher.equals in proxy mode reads
 * `target` back through this handler.
 */
package app.proxy;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;

public final class ProxyHandler implements InvocationHandler {
    public static final ImmutableMap methodsByName;
    public final Dispatcher target;

    public ProxyHandler(Dispatcher target) {
        this.target = target;
    }

    static {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        for (Method method : Dispatcher.class.getMethods()) {
            // Only methods that Dispatcher declares itself are kept. Overloads such as the two
            // getTransport methods share one key, and buildKeepingLast keeps whichever comes last.
            if (method.getDeclaringClass().equals(Dispatcher.class)) {
                try {
                    method.setAccessible(true);
                } catch (AccessControlException e) {
                    // Access is checked again when the method is invoked.
                }

                builder.put(method.getName(), method);
            }
        }

        methodsByName = builder.buildKeepingLast();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        String name = method.getName();
        Method methodToUse = (Method) methodsByName.get(name);
        if (methodToUse == null) {
            // A name not found in the table, such as one inherited from Object, throws instead of
            // being forwarded.
            throw new UnsupportedOperationException(name);
        }
        try {
            return methodToUse.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the caller sees the target's own exception.
            throw e.getCause();
        }
    }

}
