/*
 * Helpers that bridge this module's integer ad settings and the AdMob and Facebook ad SDK types.
 * The ad-object casts turn an untyped ad into a specific SDK type, or null when it is not that
 * type. The size mappers turn a size code into an AdMob or Facebook size and fall back to a
 * width-based adaptive banner. loadLegacyAdsSdk copies a dex file from assets, loads it once into
 * a cached class loader, and then calls two static methods of a class in that dex by reflection.
 */
package com.ixtavio.overseas.ad.third.interapi;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.util.DisplayMetrics;

import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AdSdkUtils {
    /**
     * Created on the first successful loadLegacyAdsSdk call and reused afterwards; stays null
     * after a failed attempt, so the next call tries again.
     */
    private static DexClassLoader legacyClassLoader;

    /**
     * A wrong type throws ClassCastException, which the catch turns into null; a null argument
     * casts to null without throwing.
     */
    public static NativeAd toNativeAd(Object ad) {
        try {
            return (NativeAd) ad;
        } catch (Exception e) {
            return null;
        }
    }

    public static com.facebook.ads.NativeAd toFacebookNativeAd(Object ad) {
        try {
            return (com.facebook.ads.NativeAd) ad;
        } catch (Exception e) {
            return null;
        }
    }

    public static NativeBannerAd toNativeBannerAd(Object ad) {
        try {
            return (NativeBannerAd) ad;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Codes 3, 4, 5, 6 and 7 map to fixed AdMob sizes; 9 and every other code, including unknown
     * ones, fall back to the adaptive banner.
     */
    public static AdSize getAdSize(Context context, int adSize) {
        if (adSize == 3) {
            return AdSize.BANNER;
        }
        if (adSize == 5) {
            return AdSize.MEDIUM_RECTANGLE;
        }
        if (adSize == 4) {
            return AdSize.LARGE_BANNER;
        }

        if (adSize == 6) {
            return AdSize.FULL_BANNER;
        }

        if (adSize == 7) {
            return AdSize.LEADERBOARD;
        }

        if (adSize == 9) {
            return getAdaptiveBannerSize(context);
        }
        return getAdaptiveBannerSize(context);
    }

    /**
     * Codes 3, 4 and 5 give fixed 312-wide sizes, for example code 5 gives 312x256; every other
     * code gives the adaptive banner.
     */
    public static AdSize getBannerSize(Context context, int adSize) {
        if (adSize == 3) {
            return new AdSize(312, 48);
        }
        if (adSize == 5) {
            return new AdSize(312, 256);
        }
        if (adSize == 4) {
            return new AdSize(312, 97);
        }
        return getAdaptiveBannerSize(context);
    }


    // 将assets中的dex复制到私有目录后加载
    private static DexClassLoader createLegacyClassLoader(Context context) {
        try {
            // The same file name is reused, so each call overwrites the copy from the previous
            // call.
            String dexPath = context.getFilesDir().getPath() + File.separator + "audience_network.dex";
            try (InputStream is = context.getAssets().open("audience_network.dex"); FileOutputStream os = new FileOutputStream(dexPath)) {
                byte[] buff = new byte[1024];
                int read;
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while ((read = is.read(buff)) > 0) {
                    os.write(buff, 0, read);
                }
                os.flush();
            }
            // Mode 0 is Context.MODE_PRIVATE; the directory is created if absent.
            String optimizedPath = context.getDir("optimized", 0).getPath();
            // The parent loader is the one that loaded the Facebook SDK's dynamic loader, so
            // classes in the dex can resolve SDK classes through it.
            ClassLoader parentClassLoader = DynamicLoaderFactory.getDynamicLoader().getClass().getClassLoader();
            return new DexClassLoader(dexPath, optimizedPath, null, parentClassLoader);
        } catch (Exception e) {
            AdLogUtils.d("ThirdUtils", "Exception..." + e.getMessage());
        }
        return null;
    }

    /**
     * Converts the screen width from pixels to dp for the AdMob adaptive API, for example 1080 px
     * at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private static AdSize getAdaptiveBannerSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    public static void loadLegacyAdsSdk(Context context) {
        // The check and the assignment are not synchronized, so two threads arriving together may
        // each build a loader.
        if (legacyClassLoader == null) {
            try {
                legacyClassLoader = createLegacyClassLoader(context);
            } catch (Exception e) {
                AdLogUtils.d("ThirdUtils", "makeLegacyAdsSdkClassLoader..." + e.getMessage());
            }
            if (legacyClassLoader == null) {
                AdLogUtils.d("ThirdUtils", "dexClassLoader == null!");
                return;
            }
        }
        try {
            // Each static field is read and checked for null before its paired method runs: A02
            // gates A06 and A03 gates A07. A field value that is not a SensorEventListener throws
            // ClassCastException, which the generic catch logs.
            Class<?> c6Class = legacyClassLoader.loadClass("com.facebook.ads.redexgen.X.97");
            Field field1 = c6Class.getField("A02");
            SensorEventListener sensorEventListener = (SensorEventListener) field1.get(null);
            if (sensorEventListener == null) {
                AdLogUtils.d("ThirdUtils", "A02 sensorEventListener is null!");
            } else {
                Method method = c6Class.getMethod("A06");
                method.invoke(null);
                AdLogUtils.d("ThirdUtils", "run facebook A06 success!");
            }
            Field field2 = c6Class.getField("A03");
            sensorEventListener= (SensorEventListener) field2.get(null);
            if (sensorEventListener == null) {
                AdLogUtils.d("ThirdUtils", "A03 sensorEventListener is null!");
            } else {
                Method method = c6Class.getMethod("A07");
                method.invoke(null);
                AdLogUtils.d("ThirdUtils", "run facebook A07 success!");
            }
        } catch (ClassNotFoundException e) {
            AdLogUtils.d("ThirdUtils", "ClassNotFoundException..." + e.getMessage());
        } catch (NoSuchMethodException e) {
            AdLogUtils.d("ThirdUtils", "NoSuchMethodException..." + e.getMessage());
        } catch (IllegalAccessException e) {
            AdLogUtils.d("ThirdUtils", "IllegalAccessException..." + e.getMessage());
        } catch (InvocationTargetException e) {
            AdLogUtils.d("ThirdUtils", "InvocationTargetException..." + e.getMessage());
        } catch (NoSuchFieldException e) {
            AdLogUtils.d("ThirdUtils", "NoSuchFieldException..." + e.getMessage());
        } catch (Exception e) {
            AdLogUtils.d("ThirdUtils", "Exception..." + e.getMessage());
        }
    }

    /**
     * Code 4 maps to the 90-high banner and 5 to the 250-high rectangle; any other code gives the
     * 50-high banner.
     */
    public static com.facebook.ads.AdSize getFacebookAdSize(int adSize) {
        if (adSize == 4) {
            return com.facebook.ads.AdSize.BANNER_HEIGHT_90;
        }
        if (adSize == 5) {
            return com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
        }
        return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
    }

    /**
     * Accepts channels 3, 4, 5, 6, 7 and 9; 8 is excluded explicitly, and anything below 3 or
     * above 9 is rejected.
     */
    public static boolean isSupportedChannel(int channel) {
        if(channel == 8){
            return false;
        }
        return channel >= 3 && channel <= 9;
    }

}
