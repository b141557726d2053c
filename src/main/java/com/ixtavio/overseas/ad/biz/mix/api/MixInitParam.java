/*
 * Builds the initialization parameters for the mix ad module. Builder collects a context, a
 * download config, a player config and a single-module flag, then build() passes itself to the
 * private constructor. That constructor copies those values into final fields and keeps the
 * builder reference.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import android.content.Context;

import com.ixtavio.overseas.ad.cmn.base.InitBaseParams;

public class MixInitParam extends InitBaseParams {

   public final Context context;
   public final boolean isSingleModule;
   public final AppDownloadConfig mixDownloadConfig;
   public final GlobalPlayerConfig globalPlayerConfig;

   protected InitBaseParams.BaseBuilder<Builder> baseBuilder;

   private MixInitParam(final Builder builder) {
      super(builder);
      // Only the application context is stored, so a param built from an Activity does not keep
      // that Activity alive; a null context here throws NullPointerException.
      this.context = builder.context.getApplicationContext();
      this.globalPlayerConfig = builder.globalPlayerConfig;
      this.isSingleModule = builder.singleModule;
      this.mixDownloadConfig = builder.downloadConfig;
      // This is the same builder object, so setter calls made after build() show through
      // baseBuilder but not through the final fields copied above.
      baseBuilder = builder;
   }

   public static class Builder extends InitBaseParams.BaseBuilder<Builder>{

      private final Context context;

      private AppDownloadConfig downloadConfig;

      private GlobalPlayerConfig globalPlayerConfig;

      /**
       * Fields left unset stay at their defaults: false for this flag and null for both configs.
       */
      private boolean singleModule;

      public Builder(Context context) {
         super(context);
         this.context = context;
      }

      public Builder setDownloadConfig(AppDownloadConfig config) {
         this.downloadConfig = config;
         return this;
      }

      public Builder setSingleModule(boolean singleModule) {
         this.singleModule = singleModule;
         return this;
      }

      /**
       * Each call creates a new instance, and all instances built from one Builder share it as
       * their baseBuilder.
       */
      public MixInitParam build() {
         return new MixInitParam(this);
      }

      public Builder setGlobalPlayerConfig(GlobalPlayerConfig globalPlayerConfig) {
         this.globalPlayerConfig = globalPlayerConfig;
         return this;
      }
   }
}
