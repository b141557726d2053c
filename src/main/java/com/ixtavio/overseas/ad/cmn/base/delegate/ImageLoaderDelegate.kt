/*
 * Loads ad images into views through Glide, setting up Glide's disk and memory caches once per
 * process before the first load.
 */
package com.ixtavio.overseas.ad.cmn.base.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.ixtavio.overseas.ad.api.delegate.IImageDelegate
import com.ixtavio.overseas.ad.api.utils.AdLogUtils

import java.io.File

class ImageLoaderDelegate @SuppressLint("VisibleForTests") constructor(context: Context): IImageDelegate {
    companion object {
        /**
         * Companion flag, so only the first instance built initializes Glide and later instances
         * reuse that setup.
         */
        private var glideInitialized = false
    }

    init {
        if (!glideInitialized) {
            glideInitialized = true
            // Disk cache holds up to 20 MiB under the app cache directory in ov_ad_image, and the
            // memory cache is a 10 MiB LRU.
            Glide.init(context, GlideBuilder()
                .setDiskCache(DiskLruCacheFactory(context.cacheDir.toString() + File.separator + "ov_ad_image", (20 * 1024 * 1024).toLong()))
                .setMemoryCache(LruResourceCache(10 * 1024 * 1024L)))
        }
    }

    @SuppressLint("VisibleForTests")
    override fun loadImageIntoView(context: Context, url: String, imageView: ImageView, defaultDrawable: Drawable) {
        try {
            AdLogUtils.d("ImageLoaderDelegate", "loadImageIntoView..." + url)
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(defaultDrawable).fitCenter().into(imageView)
        } catch (e: Throwable) {
            AdLogUtils.w("ImageLoaderDelegate", "loadImageIntoView...", e)
        }
    }
}
