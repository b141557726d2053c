/*
 * Subclasses build an ITemplateAdView from a context and the template's attributes.
 */
package com.ixtavio.overseas.ad.api.template;

import android.content.Context;

/**
 * Makes the template view for one creative type.
 */
public abstract class AbstractTemplateViewFactory {

    public abstract ITemplateAdView createTemplateView(Context context, TemplateAdViewAttributes templateAttrs);
}
