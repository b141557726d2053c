// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.dvcinfo;

public final class BuildInfoTool {
    private BuildInfoTool() {
    }

    public static String getAndroidVersion() {
        return DeviceInfoTool.getAndroidVersion();
    }

    public static String getModel() {
        return DeviceInfoTool.getModel();
    }
}
