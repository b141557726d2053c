/*
 * Connects a presenter to its view without keeping the view alive. attachView holds the view
 * weakly and gives subclasses mView, a dynamic proxy whose calls go through ViewInvocationHandler
 * to the real view. After detachView or garbage collection the proxy stays in place, but each call
 * becomes a no-op returning null.
 */
package com.ixtavio.overseas.ad.cmn.base.mvp;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 基础 Presenter，用于接通 presenter 和 view 的关系
 */
public class BasePresenter<T extends IView> implements IPresenter<T> {

    protected WeakReference<T> mWeakRef;
    protected T mView;

    @Override
    public void attachView(T view) {
        mWeakRef = new WeakReference<>(view);
        // The proxy implements only interfaces declared directly on the view's class, so T must be
        // one of them.
        mView = (T) Proxy.newProxyInstance(getClass().getClassLoader(), view.getClass().getInterfaces(), new ViewInvocationHandler());
    }

    @Override
    public void detachView() {
        if (mWeakRef != null) {
            mWeakRef.clear();
            mWeakRef = null;
        }
    }

    @Override
    public boolean isViewAttached() {
        return mWeakRef != null;
    }

    private class ViewInvocationHandler implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
            if (mWeakRef != null) {
                T view = mWeakRef.get();
                if (view != null) {
                    return method.invoke(view, args);
                }
            }
            return null;
        }
    }

}
