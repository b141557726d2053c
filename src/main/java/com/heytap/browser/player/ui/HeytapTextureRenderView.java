/*
 * A TextureView that routes its surface callbacks through an inner listener and hands its
 * SurfaceTexture to a player. The inner WeakSurfaceListener is installed at construction and
 * forwards available, destroyed and size-changed events back to this view; it is also given to the
 * player as its render target. Once a texture goes to a player, keepOnDestroy is cleared, so
 * TextureView is told not to release that texture when it is destroyed. setPlayer covers a texture
 * that already exists, and onSurfaceTextureAvailable covers one that arrives after the player is
 * set.
 */
package com.heytap.browser.player.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import app.player.PlayerEngine;

import com.google.android.exoplayer2.util.Log;

import java.lang.ref.WeakReference;

public class HeytapTextureRenderView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = HeytapTextureRenderView.class.getSimpleName();

    /**
     * Lets the static nested listener log under the outer class's tag.
     */
    static String getLogTag() {
        return TAG;
    }

    /**
     * Installed as this view's SurfaceTextureListener and handed to players as their render
     * target; its keepOnDestroy flag decides what TextureView does with a destroyed texture.
     */
    private WeakSurfaceListener surfaceListener;
    /**
     * The texture handed to the current player; it is null until one is handed over and again
     * after onSurfaceTextureDestroyed.
     */
    private SurfaceTexture surfaceTexture;
    private PlayerEngine player;

    public HeytapTextureRenderView(Context context) {
        super(context);
        bindListener();
    }

    public HeytapTextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindListener();
    }

    public HeytapTextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindListener();
    }

    /**
     * Every constructor runs this, so the listener exists before any surface callback arrives. The
     * view registers itself as the delegate, so TextureView events reach the methods below through
     * the listener.
     */
    private void bindListener() {
        surfaceListener = new WeakSurfaceListener(this);
        surfaceListener.setDelegate(this);
        setSurfaceTextureListener(surfaceListener);
    }


    @Override
    protected void onDetachedFromWindow() {
        // The listener's detaching flag is set before the parent detach runs, and its detached
        // flag after it.
        surfaceListener.beginDetach();
        super.onDetachedFromWindow();
        surfaceListener.endDetach();
        Log.i(TAG, "onDetachedFromWindow");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only the first texture that arrives while a player is set is taken: keepOnDestroy is
        // cleared and a SurfaceCallback player receives the texture and the listener. With no
        // player set, nothing is stored, and setPlayer picks the texture up later through
        // getSurfaceTexture().
        if (surfaceTexture == null) {
            if (player != null) {
                surfaceListener.setKeepOnDestroy(false);
                surfaceTexture = surface;
                Log.i(TAG, "onSurfaceTextureAvailable " + surface + " " + surfaceTexture);
                if (player instanceof SurfaceCallback) {
                    ((SurfaceCallback) player).onSurfaceAvailable(
                            surfaceTexture);
                    ((SurfaceCallback) player)
                            .setRenderTarget(surfaceListener);
                }
            }
        } else {
            // A texture is already held, so it is put back on this view with setSurfaceTexture
            // instead of the new one being adopted, which leaves the player's surface unchanged.
            setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.i(TAG, "onSurfaceTextureDestroyed " + surface);

        // keepOnDestroy is still true only when no texture was handed over, and only then is the
        // player's surface cleared; once a texture is handed over, the player keeps its surface.
        if ((player != null) && surfaceListener.isKeepOnDestroy()) {
            player.setVideoSurface(null);
        }
        surfaceTexture = null;
        // This return value is discarded, because WeakSurfaceListener returns keepOnDestroy to
        // TextureView instead.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * A repeat of the same player is ignored. For a new non-null player with an available texture,
     * the texture is stored, keepOnDestroy is cleared and the player receives the texture and the
     * listener. A player that is not a SurfaceCallback makes this throw, whereas
     * onSurfaceTextureAvailable just skips it. Passing null only drops the reference;
     * keepOnDestroy and the stored texture stay as they were.
     */
    public void setPlayer(PlayerEngine value) {
        Log.i(TAG, "setPlayer");
        if (value == player) {
            return;
        }
        player = value;
        if (player != null) {
            SurfaceTexture texture = isAvailable() ? getSurfaceTexture() : null;
            if (texture != null) {
                if (surfaceTexture != texture) {
                    surfaceTexture = texture;
                }
                surfaceListener.setKeepOnDestroy(false);
                if (player instanceof SurfaceCallback) {
                    ((SurfaceCallback) player).onSurfaceAvailable(
                            surfaceTexture);
                    ((SurfaceCallback) player)
                            .setRenderTarget(surfaceListener);
                } else {
                    throw new RuntimeException("use texturesurface must use ExoPlayControllerUseTexture");
                }

            }
        }

    }

    /**
     * Sits between TextureView and the outer view: it records the latest texture and size,
     * forwards available, destroyed and size-changed events to delegate, and answers TextureView's
     * release question with keepOnDestroy.
     */
    private static final class WeakSurfaceListener implements TextureView.SurfaceTextureListener, RenderTarget {

        private WeakReference<HeytapTextureRenderView> viewRef;

        private TextureView.SurfaceTextureListener delegate;

        private SurfaceTexture surfaceTexture;


        private boolean detaching = false;

        private boolean detached = false;

        /**
         * Returned from onSurfaceTextureDestroyed: true lets TextureView release the texture, and
         * false leaves it unreleased. It starts true and is cleared whenever a texture is handed
         * to a player.
         */
        private boolean keepOnDestroy = true;

        public WeakSurfaceListener(HeytapTextureRenderView view) {
            viewRef = new WeakReference<HeytapTextureRenderView>(view);
        }

        public void beginDetach() {
            detaching = true;
        }

        public void endDetach() {
            detached = true;
        }

        public void setDelegate(TextureView.SurfaceTextureListener target) {
            this.delegate = target;
        }

        public boolean isKeepOnDestroy() {
            return keepOnDestroy;
        }

        public void setKeepOnDestroy(boolean keepOnDestroy) {
            this.keepOnDestroy = keepOnDestroy;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.i(HeytapTextureRenderView.getLogTag(), "onSurfaceTextureAvailable " + surface + " " + width + " " + height);
            // Resets the recorded size before forwarding, so a new texture starts with no size
            // change noted.
            surfaceTexture = surface;
            sizeChanged = false;
            sizeWidth = 0;
            sizeHeight = 0;
            if (delegate != null) {
                delegate.onSurfaceTextureAvailable(surface, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Keeps a reference to the destroyed texture rather than clearing it, and resets the
            // size record.
            surfaceTexture = surface;
            sizeChanged = false;
            sizeWidth = 0;
            sizeHeight = 0;
            if (delegate != null) {
                delegate.onSurfaceTextureDestroyed(surface);
            }
            return keepOnDestroy;
        }

        /**
         * The last size seen in onSurfaceTextureSizeChanged; it is reset to false and 0 on both
         * available and destroyed.
         */
        private boolean sizeChanged;
        private int sizeWidth;
        private int sizeHeight;

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            surfaceTexture = surface;
            sizeChanged = true;
            sizeWidth = width;
            sizeHeight = height;
            if (delegate != null) {
                delegate.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }

        /**
         * Frame updates are not forwarded, so the outer view's onSurfaceTextureUpdated never runs
         * through this listener.
         */
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    }
}
