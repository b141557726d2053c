/*
 * Resolves a service interface to a shared instance. getService checks a static class-keyed cache,
 * then tries to instantiate an implementation class named after the interface, and if that fails
 * builds a dynamic proxy whose calls only log an error. Whichever object results is cached, so
 * later calls reuse it without retrying the implementation lookup.
 */
package service.proxy;

import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ServiceFetcher {

    /**
     * Creates the map lazily under the class lock; a later put for the same interface replaces the
     * earlier instance.
     */
    private static <T> void cache(Class<T> serviceClass, T serviceInstance) {
        synchronized (ServiceFetcher.class) {
            if (instances == null) {
                instances = new HashMap<Class<?>, Object>();
            }
            instances.put(serviceClass, serviceInstance);
        }
    }

    public static <T> T getService(Class<T> serviceClass) {
        T service = getCached(serviceClass);
        if (service == null) {
            service = createImpl(serviceClass);
            if (service == null) {
                service = createProxy(serviceClass);
            }
            cache(serviceClass, service);
        }
        return service;
    }

    @SuppressWarnings("unchecked")
    private static <T> T createProxy(Class<T> serviceClass) {
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new ServiceProxyHandler(serviceClass));
    }

    /**
     * Needs the implementation class to be loadable and to have an accessible no-argument
     * constructor; a missing class or any construction exception is logged and yields null.
     */
    private static <T> T createImpl(Class<T> serviceClass) {
        String serviceName = serviceClass.getName();
        String implClassName = getImplClassName(serviceClass);
        Class<? extends T> serviceImplClass = null;
        try {
            serviceImplClass = (Class<? extends T>) Class.forName(implClassName);
        } catch (ClassNotFoundException e) {
            Log.e("ServiceFetcher", format("Service Impl Class Not Found. Class: %s, ImplClass: %s", serviceName, implClassName));
        }
        if (serviceImplClass == null) {
            return null;
        }
        T service;
        try {
            service = serviceImplClass.newInstance();
        } catch (Exception e) {
            Log.e("ServiceFetcher", format("Construct Service Impl Error. Class: %s, ImplClass: %s, msg: %s", serviceName, implClassName, e.getMessage()));
            return null;
        }
        return service;
    }

    private static String getImplClassName(Class<?> serviceClass) {
        String packageName = serviceClass.getPackage() == null ? "" : serviceClass.getPackage().getName();
        String serviceImplClassSimpleName = serviceClass.getSimpleName() + "Impl";
        if (serviceImplClassSimpleName.startsWith("I")) {
            serviceImplClassSimpleName = serviceImplClassSimpleName.substring(1);
        }
        return packageName + "." + serviceImplClassSimpleName;
    }

    static String format(String msgFormat, Object... args) {
        return String.format(msgFormat, args);
    }

    private static <T> T getCached(Class<T> serviceClass) {
        if (instances == null) {
            return null;
        }
        Object instance;
        synchronized (ServiceFetcher.class) {
            instance = instances.get(serviceClass);
        }
        // A cached object that does not implement the requested interface is treated as absent, so
        // getService creates and caches a new one.
        if (instance == null || !serviceClass.isAssignableFrom(instance.getClass())) {
            return null;
        }
        else {
            return (T) instance;
        }
    }

    private static Map<Class<?>, Object> instances;
}
