/*
 * Invocation handler behind the proxies ServiceFetcher builds when no implementation class could
 * be created: every method call logs an error naming the service and returns null.
 */
package service.proxy;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ServiceProxyHandler implements InvocationHandler {

    public final Class serviceClass;

    public ServiceProxyHandler(Class serviceClass) {
        this.serviceClass = serviceClass;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        String errorMsg = ServiceFetcher.format("You Are Call Empty Service Function!! Service: %s", serviceClass.getName());
        Log.e("ServiceFetcher", errorMsg);
        return null;
    }
}
