/*
 * Declares 29 one-way-shaped callbacks and carries them across Binder in both directions. On the
 * receiving side, a subclass of Stub implements the callbacks, and onTransact turns each incoming
 * transaction code and Parcel into one of those calls. On the sending side, asInterface returns
 * either the local Stub itself or a Proxy that encodes each call's arguments and hands them to
 * ProxyCall.send under a fixed code. The two sides share three things that must stay in step: the
 * descriptor string, the code number of each method, and the exact order and type of the fields
 * written for it.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote playback callbacks. Codes 1 to 29 in onTransact follow the declaration order below, so
 * inserting or reordering methods changes the codes the remote side must send.
 */
public interface IRemotePlayListener extends IInterface {

    /**
     * 播放状态变化
     * @param newState 播放状态
     * @param reason 变化原因
     */
    void onPlayStateChanged(int newState, long reason);

    /**
     * 播放进度
     * @param current current position
     * @param buffered current buffered
     * @param duration current duration
     */
    void onPlaybackProgress(long current, long buffered, long duration);

    /**
     * 播放质量变化
     * @param quality 变化值
     * @param reason 变化原因
     */
    void onQualityChanged(int quality, long reason);

    /**
     * 时间变化
     * @param reason 时间变化
     */
    void onTimeTick(long reason);

    /**
     * 音轨变化
     * @param audioTrack 音轨变化值
     * @param reason 变化原因
     */
    void onAudioTrackChanged(String audioTrack, long reason);

    /**
     * 播放模式变化
     * @param playMode 模式
     * @param reason 变化原因
     */
    void onPlayModeChanged(int playMode, long reason);

    /**
     * 当前播放进度
     * @param reason 当前进度
     */
    void onProgressUpdated(long reason);

    /**
     * 播放停止时间变化
     * @param reason 停止时间
     */
    void onStopTimeChanged(long reason);

    /**
     * 暂停时间变化
     * @param reason 暂停时间
     */
    void onPauseChanged(long reason);

    /**
     * 搜索完成
     * @param reason 搜索完成值
     */
    void onSeekEnded(long reason);

    /**
     * 播放帧率变化
     * @param rate 实际播放帧率
     * @param reason 变化原因
     */
    void onRateChanged(int rate, long reason);

    /**
     * 播放静音状态变化
     * @param mute 静音状态
     * @param reason 变化原因
     */
    void onMuteChanged(boolean mute, long reason);

    /**
     * 播放内容的位置变化
     * @param reason 变化原因
     */
    void onContentPositionChanged(PlayContentInfo info, long reason);

    /**
     * 播放内容变化
     * @param info 播放内容信息
     */
    void onContentChanged(PlayContentInfo info);

    /**
     * 播放错误信息
     * @param reason 错误信息
     */
    void onErrorMessage(String reason);

    /**
     * 字幕变化
     * @param subtitle 字幕变化
     * @param reason 变化原因
     */
    void onSubtitleChanged(String subtitle, long reason);

    /**
     * 播放源变化
     * @param deviceName 设备名
     */
    void onSourceChanged(String deviceName, long reason);

    /**
     * 播放列表变化
     * @param info 播放列表
     */
    void onPlayListChanged(String info, long reason);

    /**
     * 远程设备内容变化
     * @param info 远程设备内容信息
     * @param deviceId 设备信息
     */
    void onRemoteContentChanged(RemoteDeviceContentInfo info, long deviceId);

    /**
     * 视频轨道变化
     * @param videoTrack 视频轨道
     * @param reason 变化原因
     */
    void onVideoTrackChanged(String videoTrack, long reason);

    /**
     * 播放速率变化
     * @param rate 播放速率
     */
    void onPlaySpeedChanged(int rate);

    /**
     * 缓冲进度
     * @param progress 缓冲进度
     */
    void onBufferProgress(long progress);

    /**
     * 视频播放位置
     * @param position 视频播放位置
     */
    void onPositionUpdated(long position);

    /**
     * 播放开始时间
     * @param time 播放开始时间
     */
    void onStartTimeChanged(long time);

    /**
     * 播放结束时间
     * @param time 播放结束时间
     */
    void onEndTimeChanged(long time);

    /**
     * 快进或快退开始
     * @param time 快进或快退当前时间
     */
    void onSeekStarted(long time);

    /**
     * 进行音量调节时回调
     * @param volume 音量
     */
    void onVolumeUp(long volume);

    /**
     * 分辨率变化
     * @param reason 分辨率
     * @param time 时间
     */
    void onResolutionChanged(int reason, long time);

    /**
     * 时长变化
     * @param duration 时长变化
     */
    void onDurationChanged(long duration);

    /**
     * Dispatcher for all 29 callbacks. Each case checks the token, reads the arguments in
     * parameter order, calls the method and writes an empty success reply.
     */
    abstract class Stub extends Binder implements IRemotePlayListener {
        public Stub() {
            // Registers under the descriptor so a same-process caller's queryLocalInterface
            // returns this object rather than a proxy.
            this.attachInterface(this, "com.oplus.cast.service.sdk.IRemotePlayListener");
        }

        /**
         * Returns this Stub as the binder, so handing it to another process passes this object;
         * the receiver's asInterface then wraps it in a Proxy.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The same token appears as literals in the constructor and in onTransact. All three must
         * match, or the local lookup in asInterface finds nothing and every enforceInterface call
         * rejects Proxy traffic.
         */
        static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IRemotePlayListener";
        /**
         * Returns the local object when the binder lives in this process, else a Proxy that sends
         * each call as the transaction its Stub reads.
         */
        public static IRemotePlayListener asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the result
            // before invoking callbacks.
            if (obj == null) {
                return null;
            }
            // Finds an object only if attachInterface registered one under this exact string in
            // the current process; for a binder from another process it gives no local object.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test means an object registered under the same descriptor but not
            // implementing this interface falls through to a Proxy instead of a failed cast. A
            // local hit calls the implementation directly, with no parceling, so the callback
            // receives the caller's own argument objects.
            if (iin instanceof IRemotePlayListener) {
                return (IRemotePlayListener) iin;
            }
            // A new Proxy is built on every call with no caching, so two lookups of the same
            // binder give two distinct wrappers around one remote.
            return new Proxy(obj);
        }

        /**
         * Holds nothing but the binder; each method builds a short write lambda that fills the
         * data Parcel, and ProxyCall.send carries it under the method's code.
         */
        private static class Proxy implements IRemotePlayListener {
            private final IBinder remote;

            /**
             * No null check here; asInterface already returns early for a null binder.
             */
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not the Proxy, so passing a Proxy on through
                // Binder forwards the original remote object.
                return remote;
            }

            @Override
            public void onPlayStateChanged(int newState, long reason) {
                // Worked example: onPlayStateChanged(2, 5L) writes int 2 then long 5 under code 1,
                // and case 1 reads int 2 then long 5 and calls onPlayStateChanged(2, 5). The
                // interface method declares no checked exception, so nothing checked from the send
                // can reach the caller.
                ProxyCall.send(remote, DESCRIPTOR, 1, d -> { d.writeInt(newState); d.writeLong(reason); });
            }

            @Override
            public void onPlaybackProgress(long current, long buffered, long duration) {
                // All three values are longs, so swapping two of them here would raise no parcel
                // error; the receiver would simply get wrong numbers.
                ProxyCall.send(remote, DESCRIPTOR, 2, d -> { d.writeLong(current); d.writeLong(buffered); d.writeLong(duration); });
            }

            @Override
            public void onQualityChanged(int quality, long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 3, d -> { d.writeInt(quality); d.writeLong(reason); });
            }

            @Override
            public void onTimeTick(long reason) {
                // Codes 4, 7 to 10, 22 to 27 and 29 all carry a single long. A wrong code number
                // is therefore never caught by the data layout; the receiver just runs a different
                // callback.
                ProxyCall.send(remote, DESCRIPTOR, 4, d -> { d.writeLong(reason); });
            }

            @Override
            public void onAudioTrackChanged(String audioTrack, long reason) {
                // writeString accepts null, and case 5 reads it back as null, so audioTrack may
                // legitimately be null on the far side.
                ProxyCall.send(remote, DESCRIPTOR, 5, d -> { d.writeString(audioTrack); d.writeLong(reason); });
            }

            @Override
            public void onPlayModeChanged(int playMode, long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 6, d -> { d.writeInt(playMode); d.writeLong(reason); });
            }

            @Override
            public void onProgressUpdated(long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 7, d -> { d.writeLong(reason); });
            }

            @Override
            public void onStopTimeChanged(long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 8, d -> { d.writeLong(reason); });
            }

            @Override
            public void onPauseChanged(long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 9, d -> { d.writeLong(reason); });
            }

            @Override
            public void onSeekEnded(long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 10, d -> { d.writeLong(reason); });
            }

            @Override
            public void onRateChanged(int rate, long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 11, d -> { d.writeInt(rate); d.writeLong(reason); });
            }

            @Override
            public void onMuteChanged(boolean mute, long reason) {
                // The boolean goes as 1 or 0. Case 12 treats any non-zero int as true, so true
                // becomes 1 and then true, and false becomes 0 and then false.
                ProxyCall.send(remote, DESCRIPTOR, 12, d -> { d.writeInt(mute ? 1 : 0); d.writeLong(reason); });
            }

            @Override
            public void onContentPositionChanged(PlayContentInfo info, long reason) {
                // Case 13 reads a presence int, then the object through PlayContentInfo.CREATOR,
                // then the long. Whatever writeParcelable emits must follow that layout. For a
                // null info it must leave only a 0 flag, so the long lands where the reader
                // expects it.
                ProxyCall.send(remote, DESCRIPTOR, 13, d -> { ProxyCall.writeParcelable(d, info); d.writeLong(reason); });
            }

            @Override
            public void onContentChanged(PlayContentInfo info) {
                // Same layout as code 13 without the trailing long. An extra or missing field here
                // is never detected, because nothing is read after the object.
                ProxyCall.send(remote, DESCRIPTOR, 14, d -> { ProxyCall.writeParcelable(d, info); });
            }

            @Override
            public void onErrorMessage(String reason) {
                ProxyCall.send(remote, DESCRIPTOR, 15, d -> { d.writeString(reason); });
            }

            @Override
            public void onSubtitleChanged(String subtitle, long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 16, d -> { d.writeString(subtitle); d.writeLong(reason); });
            }

            @Override
            public void onSourceChanged(String deviceName, long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 17, d -> { d.writeString(deviceName); d.writeLong(reason); });
            }

            @Override
            public void onPlayListChanged(String info, long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 18, d -> { d.writeString(info); d.writeLong(reason); });
            }

            @Override
            public void onRemoteContentChanged(RemoteDeviceContentInfo info, long deviceId) {
                // Uses the presence-flag layout as well. Case 19 decodes it with
                // RemoteDeviceContentInfo.CREATOR, so the two classes must not be interchanged
                // between codes 13, 14 and 19.
                ProxyCall.send(remote, DESCRIPTOR, 19, d -> { ProxyCall.writeParcelable(d, info); d.writeLong(deviceId); });
            }

            @Override
            public void onVideoTrackChanged(String videoTrack, long reason) {
                ProxyCall.send(remote, DESCRIPTOR, 20, d -> { d.writeString(videoTrack); d.writeLong(reason); });
            }

            @Override
            public void onPlaySpeedChanged(int rate) {
                // Writes one int only, while code 11 writes an int and a long. Sending
                // onRateChanged's layout under code 21 would leave the long unread.
                ProxyCall.send(remote, DESCRIPTOR, 21, d -> { d.writeInt(rate); });
            }

            @Override
            public void onBufferProgress(long progress) {
                ProxyCall.send(remote, DESCRIPTOR, 22, d -> { d.writeLong(progress); });
            }

            @Override
            public void onPositionUpdated(long position) {
                ProxyCall.send(remote, DESCRIPTOR, 23, d -> { d.writeLong(position); });
            }

            @Override
            public void onStartTimeChanged(long time) {
                ProxyCall.send(remote, DESCRIPTOR, 24, d -> { d.writeLong(time); });
            }

            @Override
            public void onEndTimeChanged(long time) {
                ProxyCall.send(remote, DESCRIPTOR, 25, d -> { d.writeLong(time); });
            }

            @Override
            public void onSeekStarted(long time) {
                ProxyCall.send(remote, DESCRIPTOR, 26, d -> { d.writeLong(time); });
            }

            @Override
            public void onVolumeUp(long volume) {
                ProxyCall.send(remote, DESCRIPTOR, 27, d -> { d.writeLong(volume); });
            }

            @Override
            public void onResolutionChanged(int reason, long time) {
                // The int is written first and the long second, the same order case 28 reads them
                // in.
                ProxyCall.send(remote, DESCRIPTOR, 28, d -> { d.writeInt(reason); d.writeLong(time); });
            }

            @Override
            public void onDurationChanged(long duration) {
                // 29 is the highest code. A new callback needs code 30 here and a matching case 30
                // in onTransact, or the default branch hands it to Binder and the callback never
                // runs.
                ProxyCall.send(remote, DESCRIPTOR, 29, d -> { d.writeLong(duration); });
            }
        }

        /**
         * A call from another process arrives on a Binder thread, so the callback implementations
         * can run alongside the app's other threads. The flags argument is never inspected, and
         * every handled case writes its reply the same way.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // A local copy of the same literal as DESCRIPTOR. Changing one without the other makes
            // enforceInterface reject calls from a Proxy that uses the constant.
            String descriptor = "com.oplus.cast.service.sdk.IRemotePlayListener";
            switch (code) {
            case INTERFACE_TRANSACTION: {
                // Descriptor query answered without a token check.
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                // Every case checks the token first. A caller with a different descriptor gets
                // SecurityException before any argument is read.
                data.enforceInterface(descriptor);
                int _arg0;
                // Reads an int then a long: newState, then reason. Reading a long where an int was
                // written misaligns every later field.
                _arg0 = data.readInt();
                long _arg1;
                _arg1 = data.readLong();
                // The callback runs inside onTransact, so a slow implementation holds this Binder
                // thread until it returns.
                this.onPlayStateChanged(_arg0, _arg1);
                // Written only after the callback returns, so an exception from the callback is
                // thrown before success is recorded.
                reply.writeNoException();
                // Returning true tells Binder the code was handled. Only the default branch can
                // report false.
                return true;
            }
            case 2: {
                data.enforceInterface(descriptor);
                long _arg0;
                // Three longs in order: current, buffered, duration.
                _arg0 = data.readLong();
                long _arg1;
                _arg1 = data.readLong();
                long _arg2;
                _arg2 = data.readLong();
                // The values are passed on unchanged; nothing checks that current or buffered lie
                // within duration, or that any of them is non-negative.
                this.onPlaybackProgress(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface(descriptor);
                int _arg0;
                // Same layout as codes 1, 6 and 11: an int, then a long.
                _arg0 = data.readInt();
                long _arg1;
                _arg1 = data.readLong();
                this.onQualityChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 4: {
                data.enforceInterface(descriptor);
                long _arg0;
                _arg0 = data.readLong();
                // No value is range-checked anywhere in this switch; each callback gets exactly
                // what the sender wrote.
                this.onTimeTick(_arg0);
                reply.writeNoException();
                return true;
            }
            case 5: {
                data.enforceInterface(descriptor);
                String _arg0;
                // readString may return null, so audioTrack can be null.
                _arg0 = data.readString();
                long _arg1;
                _arg1 = data.readLong();
                this.onAudioTrackChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 6: {
                data.enforceInterface(descriptor);
                int _arg0;
                // The int is handed over as playMode without checking it against any set of
                // allowed modes.
                _arg0 = data.readInt();
                long _arg1;
                _arg1 = data.readLong();
                this.onPlayModeChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 7: {
                data.enforceInterface(descriptor);
                long _arg0;
                _arg0 = data.readLong();
                this.onProgressUpdated(_arg0);
                reply.writeNoException();
                return true;
            }
            case 8: {
                data.enforceInterface(descriptor);
                long _arg0;
                _arg0 = data.readLong();
                this.onStopTimeChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            case 9: {
                data.enforceInterface(descriptor);
                long _arg0;
                _arg0 = data.readLong();
                this.onPauseChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            case 10: {
                data.enforceInterface(descriptor);
                long _arg0;
                // Each single-long callback reads exactly one long and nothing more.
                _arg0 = data.readLong();
                this.onSeekEnded(_arg0);
                reply.writeNoException();
                return true;
            }
            case 11: {
                data.enforceInterface(descriptor);
                int _arg0;
                // An int then a long, which differs from code 21's single int, although both
                // methods take an int named rate.
                _arg0 = data.readInt();
                long _arg1;
                _arg1 = data.readLong();
                this.onRateChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 12: {
                data.enforceInterface(descriptor);
                boolean _arg0;
                // The boolean travels as an int; any non-zero value means muted.
                _arg0 = 0 != data.readInt();
                long _arg1;
                _arg1 = data.readLong();
                this.onMuteChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 13: {
                data.enforceInterface(descriptor);
                PlayContentInfo _arg0;
                // A leading int of 0 means a null PlayContentInfo. Otherwise the object follows
                // and reason is read after it, so the object must consume exactly what it wrote.
                if ((0 != data.readInt())) {
                    // createFromParcel reads from the same Parcel and advances its position, which
                    // is why the long for reason can be read directly afterwards.
                    _arg0 = PlayContentInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                long _arg1;
                _arg1 = data.readLong();
                this.onContentPositionChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 14: {
                data.enforceInterface(descriptor);
                PlayContentInfo _arg0;
                // Same presence flag; info may be null.
                if ((0 != data.readInt())) {
                    // A malformed object throws from createFromParcel before onContentChanged
                    // runs, so no success reply is written for that call.
                    _arg0 = PlayContentInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.onContentChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            case 15: {
                data.enforceInterface(descriptor);
                String _arg0;
                // The error message may be null.
                _arg0 = data.readString();
                this.onErrorMessage(_arg0);
                reply.writeNoException();
                return true;
            }
            case 16: {
                data.enforceInterface(descriptor);
                String _arg0;
                // Codes 5, 16, 17, 18 and 20 share one layout, a possibly-null String and then a
                // long, so they differ on the wire only in their code.
                _arg0 = data.readString();
                long _arg1;
                _arg1 = data.readLong();
                this.onSubtitleChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 17: {
                data.enforceInterface(descriptor);
                String _arg0;
                // deviceName may be null; reason follows it.
                _arg0 = data.readString();
                long _arg1;
                _arg1 = data.readLong();
                this.onSourceChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 18: {
                data.enforceInterface(descriptor);
                String _arg0;
                // The playlist arrives as a single string; nothing here parses or validates it.
                _arg0 = data.readString();
                long _arg1;
                _arg1 = data.readLong();
                this.onPlayListChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 19: {
                data.enforceInterface(descriptor);
                RemoteDeviceContentInfo _arg0;
                if ((0 != data.readInt())) {
                    // Null when the presence flag is 0. deviceId is read only after the object.
                    _arg0 = RemoteDeviceContentInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                long _arg1;
                // The long read after the object is passed as deviceId, where the other two-field
                // cases pass a reason.
                _arg1 = data.readLong();
                this.onRemoteContentChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 20: {
                data.enforceInterface(descriptor);
                String _arg0;
                // The string may be null, as in code 5.
                _arg0 = data.readString();
                long _arg1;
                _arg1 = data.readLong();
                this.onVideoTrackChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 21: {
                data.enforceInterface(descriptor);
                int _arg0;
                // A single int with no reason field, unlike onRateChanged at code 11.
                _arg0 = data.readInt();
                this.onPlaySpeedChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            case 22: {
                data.enforceInterface(descriptor);
                long _arg0;
                // Codes 22 to 26 and 29 each read exactly one long; any extra data the sender
                // wrote stays unread and is ignored.
                _arg0 = data.readLong();
                this.onBufferProgress(_arg0);
                reply.writeNoException();
                return true;
            }
            case 23: {
                data.enforceInterface(descriptor);
                long _arg0;
                _arg0 = data.readLong();
                this.onPositionUpdated(_arg0);
                reply.writeNoException();
                return true;
            }
            case 24: {
                data.enforceInterface(descriptor);
                long _arg0;
                _arg0 = data.readLong();
                this.onStartTimeChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            case 25: {
                data.enforceInterface(descriptor);
                long _arg0;
                _arg0 = data.readLong();
                this.onEndTimeChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            case 26: {
                data.enforceInterface(descriptor);
                long _arg0;
                _arg0 = data.readLong();
                this.onSeekStarted(_arg0);
                reply.writeNoException();
                return true;
            }
            case 27: {
                data.enforceInterface(descriptor);
                long _arg0;
                _arg0 = data.readLong();
                // The volume arrives as a long, though DeviceControlListener reports volume as an
                // int.
                this.onVolumeUp(_arg0);
                reply.writeNoException();
                return true;
            }
            case 28: {
                data.enforceInterface(descriptor);
                int _arg0;
                // The int goes to the parameter named reason and the long to time, the reverse of
                // the reason-last pattern elsewhere.
                _arg0 = data.readInt();
                long _arg1;
                _arg1 = data.readLong();
                this.onResolutionChanged(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 29: {
                data.enforceInterface(descriptor);
                long _arg0;
                _arg0 = data.readLong();
                // Code 29 is the last case handled, matching the last method the Proxy sends.
                this.onDurationChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            default: {
                // Codes outside 1 to 29 go to Binder, which handles system transactions and
                // otherwise returns false.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }
    }
}
