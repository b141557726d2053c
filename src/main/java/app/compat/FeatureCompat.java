/*
 * Answers whether a named feature is present, choosing the source by platform. On Oplus OS it asks
 * the Oplus feature config manager. Elsewhere on Q and later it asks the package manager of
 * Epona's context. Below Q it throws.
 */
package app.compat;

import com.oplus.content.OplusFeatureConfigManager;
import com.oplus.epona.Epona;

import app.compat.base.CompatException;
import app.compat.base.VersionCheck;

import lombok.SneakyThrows;

/**
 * compat hasFeature of feature config
 */
public class FeatureCompat {

    /**
     * SneakyThrows lets the checked CompatException leave this method without a throws clause.
     */
    @SneakyThrows
    public static boolean hasFeature(String feature) {
        if (VersionCheck.isOplusOs()) {
            return OplusFeatureConfigManager.getInstance().hasFeature(feature);
        } else if (VersionCheck.isAtLeastQ()) {
            return Epona.getContext().getPackageManager().hasSystemFeature(feature);
        } else {
            throw new CompatException("not supported before Q");
        }
    }
}
