/*
 * Square GLSurfaceView that creates a PetRenderer and passes configuration on to it. The
 * constructor sets up an OpenGL ES 2 context and a renderer sized by
 * ImageCropActivity.getImageSize. onMeasure forces the view to that same size, so drawing and
 * landmark conversion use one size. Captions are queued onto the GL thread, while the other
 * setters call the renderer directly on the caller's thread. Pausing also clears the renderer's
 * accessories, so they must be queued again after resuming.
 */
package com.lanvavik.talkinganimal.talking_cat.opengl;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.lanvavik.talkinganimal.talking_cat.crop.ImageCropActivity;
import com.lanvavik.talkinganimal.talking_cat.features.Features;

public class MTPJNIView extends GLSurfaceView {
    private static String TAG = "MTPJNIView";
    public PetRenderer petRenderer;

    public void setVoicePower(float value) {
        petRenderer.setVoicePower(value);
    }

    public MTPJNIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderer();
    }

    public void setAssetManager(AssetManager assetManager) {
        petRenderer.setAssetManager(assetManager);
    }

    public void setImageUri(Uri imageUri) {
        petRenderer.setImageUri(imageUri);
    }

    public void setFeatures(Features features) {
        petRenderer.setFeatures(features);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets every accessory slot and removes all native models, after the GL thread has been
        // paused by super.onPause.
        petRenderer.clearAccessories();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void updateLandmarks() {
        petRenderer.updateLandmarks();
    }

    public void setOnModeTexturesRequestedListener(PetRenderer.TexturesRequestedListener listener) {
        petRenderer.setTexturesListener(listener);
    }

    private void initRenderer() {
        // GLSurfaceView requires the client version to be set before setRenderer, so this call
        // must stay first.
        setEGLContextClientVersion(2);
        int size = ImageCropActivity.getImageSize(getContext());
        // Same value for width and height; fixed aspect on, linear filtering and watermark off.
        petRenderer = new PetRenderer(getContext(), size, size, true, false, false);
        setRenderer(petRenderer);
    }

    public PetRenderer getPetRenderer() {
        return petRenderer;
    }

    public boolean isRendered() {
        // Guards against a call made before initRenderer has assigned the renderer.
        return petRenderer != null && petRenderer.isRendered();
    }

    public void setCaption(final String topText, final String bottomText) {
        // Run on the GL thread because setCaption creates and deletes OpenGL textures, which needs
        // that thread's current context.
        queueEvent(() -> petRenderer.setCaption(topText, bottomText));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = ImageCropActivity.getImageSize(getContext());
        // Ignores the parent's measure specs and always requests exactly size by size pixels.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
}
