package com.ixtavio.overseas.ad.biz.mix.api;

/**
 * Base of the mix ad loaders; each loader serves one posId.
 */
public abstract class AbstractMixAdLoader {
}
