/*
 * Holds the ad strategy's update bookkeeping: the next and last update times, the strategy id
 * list, the last region, and whether the strategy file exists. Values persist in one lazily
 * created preferences store, and the times and id list are also cached in volatile fields. Getters
 * load a field from preferences only while it is still unset. Setters write the field first, then
 * preferences when a context is given. needUpdateStrategy joins the next update time and the
 * region check into one decision.
 */
package com.ixtavio.overseas.ad.strategy.impl

import android.content.Context
import android.text.TextUtils
import com.ixtavio.cmn.an.io.prefs.PrefsHelper
import com.ixtavio.cmn.biz.ext.RegionUtils
import com.ixtavio.overseas.ad.api.utils.AdLogUtils
import com.ixtavio.overseas.ad.biz.strategy.StrategyConstants
import java.io.File

object InnerStrategyUtils {
   /**
    * Created once by getOverseasAdSP and shared by every read and write below.
    */
   @Volatile
   private var prefs: PrefsHelper? = null

   /**
    * Zero means not loaded yet, so while the stored value is also zero each getter call reads
    * preferences again.
    */
   @Volatile
   private var nextUpdateTime: Long = 0

   @Volatile
   private var lastUpdateTime: Long = 0

   /**
    * Null means not loaded; once loaded, even an empty string stays cached and preferences are not
    * read again.
    */
   @Volatile
   private var strategyIdList: String? = null

   /**
    * Used only as the monitor for the one-time creation of prefs.
    */
   private val lock = ByteArray(0)

   /**
    * Names the system property that, when set, replaces the region's strategy address (a local
    * strategy server).
    */
   const val STRATEGY_URL_PROPERTY = "ixtavio.ad.strategy.url"

   /**
    * Only a null property falls through, so a property set to an empty string is still returned;
    * with no property and strategy disabled the result is empty.
    */
   @JvmStatic
   fun getStrategyUrl(context: Context): String =
      System.getProperty(STRATEGY_URL_PROPERTY)
         ?: if (StrategyConstants.ENABLED) getFetchStrategyUrlByRegion(context) else ""

   /**
    * 获取策略文件是否存在
    */
   @JvmStatic
   fun isStrategyFileExists(context: Context?): Boolean {
      // Looks for the name under the app's private files directory, not in the cache or external
      // storage.
      return isFileExists(context, "ad_strategy.ini").also {
         AdLogUtils.d("InnerStgUtils", "isStrategyFileExists=${it}")
      }
   }

   /**
    * 到达下次更新时间或与上次更新地区不同时需要更新策略
    */
   @JvmStatic
   fun needUpdateStrategy(context: Context?): Boolean {
      // Any exception in the time or region lookup leaves this false, so a failure never triggers
      // an update.
      var result = false
      try {
         val curTime = System.currentTimeMillis()
         // Uses >=, so a next time of 1000 with now at 1000 is already due; an unset next time of
         // 0 is always due.
         val timeZone = curTime >= getStrategyNextUpdateTime(context)
         // Regions are compared ignoring case; with no stored region the comparison is against an
         // empty string.
         result = timeZone || !RegionUtils.getRegion(context).equals(getLastRegion(context), ignoreCase = true)
      } catch (e: Exception) {
         AdLogUtils.w("InnerStgUtils", "", e)
      }
      AdLogUtils.d("InnerStgUtils", "needUpdateStrategy=${result}")
      return result
   }

   @JvmStatic
   fun getStrategyLastUpdateTime(context: Context?): Long {
      // With a null context the cached value, possibly 0, is returned without touching
      // preferences.
      if (context != null && lastUpdateTime == 0L) {
         try {
            val pref = getOverseasAdSP(context)
            lastUpdateTime = pref!!.getLong("strategyLastUpdateTime", 0L)
         } catch (e: Exception) {
            AdLogUtils.w("InnerStgUtils", "", e)
         }
      }
      AdLogUtils.d("InnerStgUtils", "getStrategyLastUpdateTime=${lastUpdateTime}")
      return lastUpdateTime
   }

   @JvmStatic
   fun getStrategyIdList(context: Context?): List<String> {
      // Stays empty for a null context with nothing cached, an empty stored string, or any
      // exception.
      var result = ArrayList<String>()
      try {
         if (context != null && strategyIdList == null) {
            val pref = getOverseasAdSP(context)
            strategyIdList = pref!!.getString("strategyIdList", "")
         }
         AdLogUtils.d("InnerStgUtils", "strategyIdList =$strategyIdList")
         if (!TextUtils.isEmpty(strategyIdList)) {
            // Splits on commas without trimming, so "a,,b" yields three entries, the middle one
            // empty.
            result = ArrayList(listOf(*strategyIdList!!.split(",").toTypedArray()))
         }
      } catch (e: Exception) {
         AdLogUtils.w("InnerStgUtils", "", e)
      }
      return result
   }

   private fun getFetchStrategyUrlByRegion(context: Context): String {
      var result = ""
      try {
         // Region codes not listed below fall to the default address.
         val region = RegionUtils.getRegion(context)
         // 支持配置不同地区后台域名
         result = when (region) {
            "ID" -> "https://adx-id.ads.adplatform.example/ads/mix-frgn/V3/stg"
            "IN" -> "https://adx-in.ads.adplatform.example/ads/mix-frgn/V3/stg"
            "KH" -> "https://adx-kh.ads.adplatform.example/ads/mix-frgn/V3/stg"
            "MM" -> "https://adx-mm.ads.adplatform.example/ads/mix-frgn/V3/stg"
            "MY" -> "https://adx-my.ads.adplatform.example/ads/mix-frgn/V3/stg"
            "PH" -> "https://adx-ph.ads.adplatform.example/ads/mix-frgn/V3/stg"
            "SG" -> "https://adx-sg.ads.adplatform.example/ads/mix-frgn/V3/stg"
            "TH" -> "https://adx-th.ads.adplatform.example/ads/mix-frgn/V3/stg"
            "TW" -> "https://adx-tw.ads.adplatform.example/ads/mix-frgn/V3/stg"
            "VN" -> "https://adx-vn.ads.adplatform.example/ads/mix-frgn/V3/stg"
            else -> "https://adx-f.ads.adplatform.example/ads/mix-frgn/V3/stg"
         }
         AdLogUtils.d("InnerStgUtils", "getFetchStrategyUrlByRegion: region>>$region url>>${result}")
      } catch (e: Exception) {
         AdLogUtils.w("InnerStgUtils", "", e)
      }
      return result
   }

   private fun getOverseasAdSP(context: Context): PrefsHelper? {
      if (prefs == null) {
         // Double-checked creation: the volatile read skips the lock once set, and the second
         // check stops two threads from both creating it. Only the first caller's context is used.
         synchronized(lock) {
            if (prefs == null) {
               prefs = PrefsHelper(context, "com.ixtavio.overseas.ad.prefs", 0)
            }
         }
      }
      return prefs
   }

   fun getStrategyNextUpdateTime(context: Context?): Long {
      if (context != null && nextUpdateTime == 0L) {
         try {
            val pref = getOverseasAdSP(context)
            nextUpdateTime = pref!!.getLong("strategyNextUpdateTime", 0L)
         } catch (e: Exception) {
            AdLogUtils.w("InnerStgUtils", "", e)
         }
      }
      AdLogUtils.d("InnerStgUtils", "getStrategyNextUpdateTime=$nextUpdateTime")
      return nextUpdateTime
   }

   /**
    * Not cached in memory: every call reads preferences, and a null context gives an empty string.
    */
   fun getLastRegion(context: Context?): String {
      var value = ""
      if (context != null) {
         try {
            val pref = getOverseasAdSP(context)
            value = pref!!.getString("lastRegion", value)
         } catch (e: Exception) {
            AdLogUtils.w("InnerStgUtils", "", e)
         }
      }
      AdLogUtils.d("InnerStgUtils", "getLastRegion=$value")
      return value
   }

   @JvmStatic
   fun putStrategyNextUpdateTime(context: Context?, nextTime: Long) {
      try {
         AdLogUtils.d("InnerStgUtils", "putStrategyNextUpdateTime nextTime=$nextTime")
         // The memory value is set even when context is null, so the time then lasts only for this
         // process.
         nextUpdateTime = nextTime
         if (context != null) {
            val pref = getOverseasAdSP(context)
            pref!!.putLong("strategyNextUpdateTime", nextTime)
         }
      } catch (e: Exception) {
         AdLogUtils.w("InnerStgUtils", "", e)
      }
   }

   @JvmStatic
   fun putStrategyIdList(context: Context?, strategyIdList: String) {
      try {
         AdLogUtils.d("InnerStgUtils", "strategyIdList =$strategyIdList")
         // this. is needed because the parameter shadows the field.
         this.strategyIdList = strategyIdList
         if (context != null) {
            val pref = getOverseasAdSP(context)
            pref!!.putString("strategyIdList", strategyIdList)
         }
      } catch (e: Exception) {
         AdLogUtils.w("InnerStgUtils", "", e)
      }
   }

   @JvmStatic
   fun putLastRegion(context: Context?, lastRegion: String) {
      try {
         AdLogUtils.d("InnerStgUtils", "putLastRegion lastRegion=$lastRegion")
         if (context != null) {
            val pref = getOverseasAdSP(context)
            pref!!.putString("lastRegion", lastRegion)
         }
      } catch (e: Exception) {
         AdLogUtils.w("InnerStgUtils", "", e)
      }
   }


   /**
    * 文件是否存在
    */
   fun isFileExists(context: Context?, fileName: String?): Boolean {
      // Returns false without touching the disk when the name is null or empty or there is no
      // context.
      if (TextUtils.isEmpty(fileName) || context == null) {
         return false
      }
      var isExists = false
      try {
         val file = File(context.filesDir, fileName)
         isExists = file.exists()
      } catch (e: Exception) {
         AdLogUtils.w("InnerStgUtils", "", e)
      }
      AdLogUtils.d("InnerStgUtils", "isFileExists=$isExists")
      return isExists
   }

   @JvmStatic
   fun putStrategyLastUpdateTime(context: Context?, nextTime: Long) {
      try {
         AdLogUtils.d("InnerStgUtils", "putStrategyLastUpdateTime nextTime=$nextTime")
         // Despite the parameter name, this is stored as the last update time.
         lastUpdateTime = nextTime
         if (context != null) {
            val pref = getOverseasAdSP(context)
            pref!!.putLong("strategyLastUpdateTime", nextTime)
         }
      } catch (e: Exception) {
         AdLogUtils.w("InnerStgUtils", "", e)
      }
   }
}
