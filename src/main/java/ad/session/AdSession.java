/*
 * Abstract entry point for ad sessions: the static factory runs a state check and rejects a null
 * configuration or context before building an AdSessionImpl, and callers then use the abstract
 * methods to register a view, start and finish.
 */
package ad.session;

import android.view.View;

import ad.utils.Validator;

/**
 * AdSession's facade.
 */
public abstract class AdSession {

    public static AdSession createSession(AdSessionConfiguration configuration, AdSessionContext context) {
        Validator.checkState();
        Validator.checkNotNull(configuration, "AdSessionConfiguration is null");
        Validator.checkNotNull(context, "AdSessionContext is null");

        return new AdSessionImpl(configuration, context);
    }

    public abstract void registerAdView(View view);

    public abstract void start();

    public abstract void finish();
}
