/*
 * Lets a presenter attach one view, detach it, and report whether a view is attached.
 */
package com.ixtavio.overseas.ad.cmn.base.mvp;

public interface IPresenter<T extends IView> {

    void attachView(T view);

    void detachView();

    boolean isViewAttached();
}
