package com.ixtavio.overseas.ad.cmn.base.mvp;

/**
 * The view side of a presenter.
 */
public interface IView {
}
