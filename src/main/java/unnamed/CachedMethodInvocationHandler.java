/*
 * Serves calls on a dynamic proxy for a service interface by resolving each Method to a
 * MethodHandler that is built once and kept in a shared cache map. Methods declared by Object run
 * on this handler itself, methods the global proxy dispatcher claims go to it, and every other
 * method goes through the cache. While a handler is being built, the map holds a lock object in
 * its place, so concurrent callers wait on that lock instead of building a second handler.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CachedMethodInvocationHandler implements InvocationHandler {

    public final MethodCache cache;

    public final Class serviceType;

    public final Object[] emptyArgs;

    public CachedMethodInvocationHandler(MethodCache functionalRegistry, Class cls) {
        this.cache = functionalRegistry;
        this.serviceType = cls;
        this.emptyArgs = new Object[0];
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object p, Method m, Object[] a2) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class cls = this.serviceType;
        if (m.getDeclaringClass() == Object.class) {
            return m.invoke(this, a2);
        }
        // A null argument array, as for a no-argument method, is replaced by the shared empty
        // array so later steps never see null.
        Object[] args = a2 == null ? this.emptyArgs : a2;
        ProxyDispatcher dispatcher = Proxies.dispatcher;
        if (dispatcher.handles(m)) {
            return dispatcher.dispatch(cls, m, p, args);
        }
        MethodCache functionalRegistry = this.cache;
        while (true) {
            Object obj = functionalRegistry.methods.get(m);
            MethodHandler handler;
            resolved: {
                if (obj instanceof MethodHandler) {
                    handler = (MethodHandler) obj;
                } else {
                    if (obj == null) {
                        // The new lock is held while it is published, so any thread that finds it
                        // in the map blocks until the handler has replaced it.
                        Object lock = new Object();
                        synchronized (lock) {
                            // Another thread may have registered a handler or a lock meanwhile
                            obj = functionalRegistry.methods.putIfAbsent(m, lock);
                            if (obj == null) {
                                try {
                                    handler = MethodHandler.create(functionalRegistry, cls, m);
                                } catch (Throwable th) {
                                    // Removing the lock on failure lets a later call retry
                                    // creation instead of finding a stale lock in the map.
                                    functionalRegistry.methods.remove(m);
                                    throw th;
                                }
                                functionalRegistry.methods.put(m, handler);
                                break resolved;
                            }
                        }
                    }
                    // Wait until the thread holding this lock has finished creating the handler
                    synchronized (obj) {
                        Object obj2 = functionalRegistry.methods.get(m);
                        if (obj2 == null) {
                            // Once the lock is acquired the entry is either the finished handler
                            // or gone because creation failed; if gone, loop and try again.
                            continue;
                        }
                        handler = (MethodHandler) obj2;
                    }
                }
            }
            // Each call gets a fresh InvocationArgs that combines the handler's factory, target
            // and config with the proxy and arguments.
            InvocationArgs invocationArgs = new InvocationArgs(handler.factory, p, args, handler.target, handler.config);
            return handler.invoke(invocationArgs, args);
        }
    }
}
