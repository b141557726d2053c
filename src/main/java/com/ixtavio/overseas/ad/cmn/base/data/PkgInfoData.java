/*
 * Plain holder for an installed package's name, integer version code and version name, readable
 * through public fields or getters.
 */
package com.ixtavio.overseas.ad.cmn.base.data;

/**
 * Name and version of an installed package.
 */
public class PkgInfoData {
    public String pkgName;
    public int verCode;
    public String verName;

    public String getPkgName() {
        return pkgName;
    }

    public int getVerCode() {
        return verCode;
    }

    public String getVerName() {
        return verName;
    }
}
