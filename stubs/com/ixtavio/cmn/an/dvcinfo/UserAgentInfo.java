// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.dvcinfo;

public final class UserAgentInfo {
    private UserAgentInfo() {
    }

    /** The platform's default HTTP user agent. */
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
