/*
 * Packs route details plus the device model and brand into one separator-joined string, then
 * Base64-encodes its UTF-8 bytes so the result travels as a single-line token.
 */
package app.route.codec

import android.os.Build
import android.util.Base64

import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

object RouteDataEncoder {

    @JvmStatic
    fun encodeRouteData(
        title: String?,
        url: String?,
        appId: String?,
        routeIdentifier: String?,
    ): String {
        val deviceModel = Build.MODEL
        val brand = Build.BRAND
        val rawString = "1" + "\u0001" +
                appId + "\u0001" +
                title + "\u0001" +
                deviceModel + "\u0001" +
                brand + "\u0001" +
                url + "\u0001" +
                routeIdentifier
        val inBytes = rawString.toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the encoded output on one line. Base64 output is ASCII, so reading it back
        // as UTF-8 is lossless.
        return String(Base64.encode(inBytes, Base64.NO_WRAP), Charsets.UTF_8)
    }
}
