// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.dvcinfo;

public final class OsInfo {
    private OsInfo() {
    }

    public static String getModel() {
        return DeviceInfoTool.getModel();
    }

    public static String getOsVersion() {
        return OsInfoTool.getOsVersion();
    }
}
