// Stand-in for the market app's download SDK (not served by any registry): called members only.
// Downloads are asked of the market app by intent; a package's status comes from PackageManager.
package c.a.a.r;

/** Holds the app's key and secret for the market service. */
public final class MarketSdk {
    private static volatile String appKey;
    private static volatile String appSecret;

    private MarketSdk() {
    }

    public static void init(String key, String secret) {
        appKey = key;
        appSecret = secret;
    }
}
