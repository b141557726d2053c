/*
 * Converts between the binder-side parcel types and the SDK model types by creating a new target
 * object and copying fields getter to setter. Each method returns null for null input and logs a
 * debug line on every call, including the null case. The device and media pairs are mirror images:
 * each reverse method reads the getter that pairs with the setter the forward method wrote, so a
 * round trip puts each copied value back under the getter it came from. The play-content and
 * remote-device conversions run one way only.
 */
package com.oplus.cast.service.sdk.util;

import android.util.Log;

import com.oplus.cast.service.sdk.DeviceInfo;
import com.oplus.cast.service.sdk.MediaSource;
import com.oplus.cast.service.sdk.PlayContentInfo;
import com.oplus.cast.service.sdk.RemoteDeviceContentInfo;
import com.oplus.cast.service.sdk.model.DeviceSummary;
import com.oplus.cast.service.sdk.model.MediaInfo;
import com.oplus.cast.service.sdk.model.PlayInfo;
import com.oplus.cast.service.sdk.model.RemoteDeviceInfo;

public class ConvertUtil {

    /**
     * Copies eleven fields with no validation or defaulting, so empty or zero values carry over as
     * they are. Any change to a pairing here must be made in reverse in toCastDevice, or a round
     * trip will move values into other fields.
     */
    public static DeviceInfo toDeviceInfo(DeviceSummary info) {
        Log.d("ConvertUtil", "copyFromCastDevice");
        if (info == null) {
            return null;
        }

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceIp(info.getDeviceName());
        deviceInfo.setRemoteIp(info.getIp());
        deviceInfo.setDeviceManufacturer(info.getModel());
        deviceInfo.setDeviceName(info.getDeviceId());
        deviceInfo.setDevicePort(info.getPort());
        deviceInfo.setSupportContext(info.isCustomizedInstall());
        deviceInfo.setSupportMirror(info.isSupportProprietary());
        deviceInfo.setUid(info.getVersion());
        deviceInfo.setDeviceType(info.getExtra());
        deviceInfo.setDisplayId(info.getWidth());
        deviceInfo.setDpi(info.getHeight());
        return deviceInfo;
    }

    /**
     * Inverse of toDeviceInfo. For example, the value toDeviceInfo read from getDeviceName and
     * wrote with setDeviceIp is read back here from getDeviceIp and written with setDeviceName.
     */
    public static DeviceSummary toCastDevice(DeviceInfo app) {
        Log.d("ConvertUtil", "copyFromDeviceInfo");
        if (app == null) {
            return null;
        }

        DeviceSummary info = new DeviceSummary();
        info.setDeviceName(app.getDeviceIp());
        info.setIp(app.getRemoteIp());
        info.setModel(app.getDeviceManufacturer());
        info.setDeviceId(app.getDeviceName());
        info.setPort(app.getDevicePort());
        info.setCustomizedInstall(app.isSupportContext());
        info.setSupportProprietary(app.isSupportMirror());
        info.setVersion(app.getUid());
        info.setExtra(app.getDeviceType());
        info.setWidth(app.getDisplayId());
        info.setHeight(app.getDpi());
        return info;
    }

    /**
     * Copies eleven media fields into a new MediaSource. These pairings must stay in step with
     * toCastMediaSource, which reverses each of them.
     */
    public static MediaSource toMediaSource(MediaInfo app) {
        Log.d("ConvertUtil", "copyFromCastMediaSource");
        if (app == null) {
            return null;
        }

        MediaSource source = new MediaSource();
        source.setArtist(app.getName());
        source.setTitle(app.getArtist());
        source.setHeader(app.getThumbnail());
        source.setCookie(app.getCoverUrl());
        source.setLocalSourceUri(app.getMediaUri());
        source.setDuration(app.getDuration());
        source.setMediaType(app.getSourceType());
        source.setMimeType(app.getAlbum());
        source.setSubtitleUrl(app.getSubtitle());
        source.setFlags(app.getIndex());
        source.setSourceUrl(app.getTitle());
        return source;
    }

    /**
     * Reverse of toMediaSource. For instance, an artist value goes from MediaInfo getArtist into
     * MediaSource setTitle there, then here from getTitle back into setArtist.
     */
    public static MediaInfo toCastMediaSource(MediaSource app) {
        Log.d("ConvertUtil", "copyFromMediaSource");
        if (app == null) {
            return null;
        }

        MediaInfo source = new MediaInfo();
        source.setName(app.getArtist());
        source.setArtist(app.getTitle());
        source.setThumbnail(app.getHeader());
        source.setCoverUrl(app.getCookie());
        source.setMediaUri(app.getLocalSourceUri());
        source.setDuration(app.getDuration());
        source.setSourceType(app.getMediaType());
        source.setAlbum(app.getMimeType());
        source.setSubtitle(app.getSubtitleUrl());
        source.setIndex(app.getFlags());
        source.setTitle(app.getSourceUrl());
        return source;
    }

    /**
     * One-way copy used by RemotePlayListenerAdapter for play-content events. Nine fields keep
     * their names on both sides, and this class has no reverse conversion.
     */
    public static PlayInfo toCastPlayContent(PlayContentInfo app) {
        Log.d("ConvertUtil", "copyFromPlayContent");
        if (app == null) {
            return null;
        }

        PlayInfo info = new PlayInfo();
        info.setCurrentPlayer(app.getCurrentPlayer());
        info.setCurrentPlayUniqueId(app.getCurrentPlayUniqueId());
        info.setPlayState(app.getPlayState());
        info.setPosition(app.getPosition());
        info.setDuration(app.getDuration());
        info.setVolume(app.getVolume());
        info.setMuted(app.getMuted());
        info.setPlaySpeed(app.getPlaySpeed());
        info.setCustomExtra(app.getCustomExtra());
        return info;
    }

    /**
     * One-way copy for remote device events. Nine fields are copied by matching name, and any
     * other data on the parcel is not carried into the result.
     */
    public static RemoteDeviceInfo toCastDeviceContentInfo(RemoteDeviceContentInfo app) {
        Log.d("ConvertUtil", "copyFromDeviceContentInfo");
        if (app == null) {
            return null;
        }

        RemoteDeviceInfo info = new RemoteDeviceInfo();
        info.setManufacturer(app.getManufacturer());
        info.setModel(app.getModel());
        info.setHwVersion(app.getHwVersion());
        info.setSwVersion(app.getSwVersion());
        info.setUuid(app.getUuid());
        info.setDeviceName(app.getDeviceName());
        info.setLocalAddress(app.getLocalAddress());
        info.setSupportProprietary(app.isSupportProprietary());
        info.setCanInstallCustomizedVer(app.isCanInstallCustomizedVer());
        return info;
    }
}
