package com.ixtavio.overseas.ad.cmn.base.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.b_2
import com.bumptech.glide.c_2
import com.bumptech.glide.load.n.b0.d_2
import com.bumptech.glide.load.n.b0.g_2
import com.bumptech.glide.load.n.j
import com.ixtavio.overseas.ad.api.delegate.IImageDelegate
import com.ixtavio.overseas.ad.api.utils.AdLogUtils

import java.io.File

class ImageLoaderDelegate @SuppressLint("VisibleForTests") constructor(context: Context): IImageDelegate {
    companion object {
        /**
         * Static guard so the global image setup runs only once per process, however many
         * instances are created.
         */
        private var glideInitialized = false
    }

    init {
        if (!glideInitialized) {
            glideInitialized = true
            // The sizes are 20 * 1024 * 1024 = 20,971,520 and 10 * 1024 * 1024 = 10,485,760. The
            // path is <cacheDir>/ov_ad_image.
            b_2.m(context, c_2()
                .b(d_2(context.cacheDir.toString() + File.separator + "ov_ad_image", (20 * 1024 * 1024).toLong()))
                .c(g_2(10 * 1024 * 1024L)))
        }
    }

    @SuppressLint("VisibleForTests")
    override fun loadImageIntoView(context: Context, url: String, imageView: ImageView, defaultDrawable: Drawable) {
        // Load failures are logged and swallowed, so the caller never sees an exception.
        try {
            AdLogUtils.d("ImageLoaderDelegate", "loadImageIntoView..." + url)
            b_2.v(context).p(url).g(j.a_4).S(defaultDrawable).c().r0(imageView)
        } catch (e: Throwable) {
            AdLogUtils.w("ImageLoaderDelegate", "loadImageIntoView...", e)
        }
    }
}
