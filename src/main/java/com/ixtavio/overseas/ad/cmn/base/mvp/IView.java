/*
 * Every view must accept an error given as an integer code and a message.
 */
package com.ixtavio.overseas.ad.cmn.base.mvp;

/**
 * The view side of a presenter.
 */
public interface IView {

    void onError(int code, String msg);
}
