// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.dvcinfo;

public final class LocaleInfo {
    private LocaleInfo() {
    }

    public static String getCountry() {
        return LocaleTool.getCountry();
    }

    public static String getLanguage() {
        return LocaleTool.getLanguage();
    }
}
