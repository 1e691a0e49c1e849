/*
 * Draws the user's pet image and its overlays through the native MTPJNILib library on the
 * GLSurfaceView render thread, uploading the image, accessory, watermark and caption textures with
 * GLES20. Setup runs once per surface in onSurfaceChanged: it uploads the image and lets the
 * textures listener add accessory textures. It then calls mtpglSetup, sends landmarks converted to
 * clip space, notifies the ready listener and finally marks the surface ready. Other threads queue
 * accessory changes as versioned requests in per-part slots held in atomic references, and
 * onDrawFrame applies any newer request before rendering. Frame time comes either from the wall
 * clock or from a fixed delta, and the voice power is read on every frame.
 */
package com.lanvavik.talkinganimal.talking_cat.opengl;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Process;

import androidx.core.content.res.ResourcesCompat;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory;
import com.lanvavik.talkinganimal.talking_cat.features.Features;
import com.lanvavik.talkinganimal.talking_cat.talking_cat_helper.AtomicFloat;
import com.lanvavik.talkinganimal.talking_cat.talking_cat_helper.TalkAnimalJavaUtilsX;

import info.garrevo.mytalkingpet.ndk.MTPJNILib;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PetRenderer implements GLSurfaceView.Renderer {
    private final Context context;
    /**
     * Static, so every renderer instance shares the asset manager passed to the most recent
     * setAssetManager call.
     */
    static AssetManager assetManager;
    private final int widthPx;
    private final int heightPx;
    private final boolean fixedAspect;
    private Uri imageUri;
    private Features features;

    /**
     * Used only after setFrameDelta has turned off real-time stepping.
     */
    private float frameDelta;              // in seconds
    private boolean useRealTime;

    /**
     * Zero means no frame has been drawn yet, which makes the first real-time delta 0.
     */
    private long lastFrameTimeMillis;      // used to calculate frame time
    private long elapsedTime = 0;

    /**
     * Set to true only at the end of the first onSurfaceChanged and back to false in
     * onSurfaceCreated; draws and landmark updates are skipped while it is false.
     */
    private boolean surfaceReady = false;  // int size is known and we're ready to draw
    /**
     * Atomic because isRendered is read from other threads; once set it stays true.
     */
    private AtomicBoolean frameDrawn = new AtomicBoolean(false);  // onDrawFrame已被调用过

    /**
     * Surface size captured on the first onSurfaceChanged; it sizes the render viewport and the
     * caption bitmap, while widthPx and heightPx scale the landmarks.
     */
    private int viewWidth;
    private int viewHeight;

    private TexturesRequestedListener texturesListener;
    private SurfaceReadyListener readyListener;

    /**
     * Written by setVoicePower from any thread and read once per frame on the GL thread.
     */
    private AtomicFloat voicePower = new AtomicFloat(0.f);

    /**
     * One slot per OverlayPart, indexed by the part's ordinal.
     */
    AccessorySlot[] slots;

    public interface TexturesRequestedListener {
        void onTexturesRequested(PetRenderer renderer);
    }

    public interface SurfaceReadyListener {
        void onSurfaceReady(PetRenderer renderer);
    }

    /**
     * Last texture uploaded for each part, kept so that a replacement can delete it.
     */
    private HashMap<MTPJNILib.OverlayPart, Integer> modelTextureIds = new HashMap<>();
    /**
     * -1 means no caption texture.
     */
    private int textTexture = -1;           //顶部、底部文字贴图

    private boolean useLinearFilter = false;
    private boolean showWatermark = false;
    /**
     * 0 means no watermark texture.
     */
    private int watermarkTexture = 0;

    public PetRenderer(Context context, int widthPx, int heightPx, boolean fixedAspect, boolean useLinearFilter, boolean showWatermark) {

        // Save things that will be needed later
        this.context = context;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.fixedAspect = fixedAspect;
        this.useLinearFilter = useLinearFilter;
        this.showWatermark = showWatermark;

        // Set up timer so each frame will last about 1/30s
        useRealTime = true;
        frameDelta = 0.03333f;

        // Sized to the number of OverlayPart values so that queueAccessory can index by ordinal.
        slots = new AccessorySlot[MTPJNILib.OverlayPart.values().length];
        initSlots();
    }

    /**
     * Replaces every slot with a fresh one, dropping pending and current requests and model
     * handles; native models are not removed here, so clearAccessories pairs it with
     * mtpRemoveAllModels.
     */
    private void initSlots() {
        for (int i = 0; i < MTPJNILib.OverlayPart.values().length; i++) {
            slots[i] = new AccessorySlot(MTPJNILib.OverlayPart.values()[i]);
        }
    }

    /**
     * Set the elapsed time between rendering frames (in seconds).
     */
    public void setFrameDelta(float frameDelta) {
        // Switches permanently to fixed-step timing; no method switches back to real time.
        useRealTime = false;
        this.frameDelta = frameDelta;
    }

    public void setAssetManager(AssetManager assetManager) {
        // Assigns the static field, so the change affects all instances, and also hands the
        // manager to the native library.
        this.assetManager = assetManager;
        MTPJNILib.mtpSetAssetManager(assetManager);
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setFeatures(Features features) {
        this.features = features;
        // Landmarks are rescaled to widthPx by heightPx here, because toClipX and toClipY divide
        // by those same values; features must not be null.
        features.resize(widthPx, heightPx);
    }

    public void setTexturesListener(TexturesRequestedListener listener) {
        this.texturesListener = listener;
    }

    public void setReadyListener(SurfaceReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public boolean isRendered() {
        return frameDrawn.get();
    }

    public void setVoicePower(float value) {
        voicePower.setValue(value);
    }

    private float getVoicePower() {
        return voicePower.getValue();
    }

    /**
     * Issues GL calls, so it must run on the GL thread, for example from onTexturesRequested
     * during surface setup. The part's previous texture is deleted before the new one is uploaded,
     * and a negative filterType leaves the native filter mode unchanged.
     */
    public void setAccessoryTexture(MTPJNILib.OverlayPart accessory, int drawableResourceId, int filterType) {
        // A part that has never had a texture uses 0, which skips deletion.
        int oldTextureId = modelTextureIds.containsKey(accessory) ? modelTextureIds.get(accessory) : 0;
        if (oldTextureId > 0)
            deleteTexture(oldTextureId);
        int textureId = loadResourceTexture(drawableResourceId, true);
        MTPJNILib.setPartTexture(accessory, textureId);
        if (filterType >= 0) {
            MTPJNILib.mtpglSetFilterMode(filterType);
        }
        modelTextureIds.put(accessory, textureId);
    }

    /**
     * Runs on the GL thread after the first onSurfaceChanged, since viewWidth and viewHeight size
     * the bitmap. Empty or null texts on both lines remove the caption.
     */
    public void setCaption(String topText, String bottomText) {
        // The previous caption texture is deleted first in both branches, so it is never left
        // behind when a caption is replaced or removed.
        if (textTexture > 0)
            deleteTexture(textTexture);

        if ((topText != null && !topText.isEmpty()) || (bottomText != null && !bottomText.isEmpty())) {
            // A format with alpha, so everything outside the drawn letters stays transparent over
            // the pet image.
            Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_4444);

            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTypeface(ResourcesCompat.getFont(context, R.font.impact));

            float padding = 0.06f;
            // Margin from the top and bottom edges: with viewHeight 1000 it is 65 px.
            int vpad = (int) (viewHeight * 0.065f);

            if (topText != null && topText.length() > 0) {
                topText = topText.toUpperCase();
                // measureCaption leaves the paint at size 12, so the computed size has to be
                // applied before drawing.
                TextMetrics tm = measureCaption(topText, paint);
                paint.setTextSize(tm.textSize);
                // x centres the text horizontally. The baseline sits at textHeight minus descent
                // plus vpad, which puts the top of the glyphs about vpad below the top edge; for
                // example, 130 - 20 + 65 gives a baseline at 195.
                TalkAnimalJavaUtilsX.drawOutlinedText(canvas, paint, topText, padding, (viewWidth - tm.textWidth) / 2, tm.textHeight - tm.descent + vpad);
            }
            if (bottomText != null && bottomText.length() > 0) {
                bottomText = bottomText.toUpperCase();
                TextMetrics tm = measureCaption(bottomText, paint);
                paint.setTextSize(tm.textSize);
                // The baseline is placed so that the lowest descender ends about vpad above the
                // bottom edge.
                TalkAnimalJavaUtilsX.drawOutlinedText(canvas, paint, bottomText, padding, (viewWidth - tm.textWidth) / 2, viewHeight - tm.descent - vpad);
            }

            // Uploaded as transparent, so it always gets nearest filtering.
            textTexture = uploadBitmapTexture(bitmap, true);

            MTPJNILib.mtpglSetTextTexture(textTexture);
        } else {
            // the old texture was deleted above, so forget its id
            textTexture = -1;
            MTPJNILib.mtpglSetTextTexture(0);
        }
    }

    /**
     * Caption size in pixels for drawing, plus the scaled text bounds and an estimated descent
     * used to place the baseline.
     */
    class TextMetrics {
        float textSize;
        int textWidth;
        int textHeight;
        int descent;

        TextMetrics(float textSize, int textWidth, int textHeight, int descent) {
            this.textSize = textSize;
            this.textWidth = textWidth;
            this.textHeight = textHeight;
            this.descent = descent;
        }
    }

    /**
     * 测量文本区域
     */
    private TextMetrics measureCaption(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.setTextSize(12f);
        paint.getTextBounds(text, 0, text.length(), bounds);

        int w = bounds.width();
        int h = bounds.height();
        float scale = 0.87f * viewWidth / w;
        if (h * scale > 0.2 * viewHeight) {
            scale = 0.2f * viewHeight / h;
        }
        float textSize = paint.getTextSize() * scale;
        int descent = 0;
        int textWidth = (int) (w * scale);
        int textHeight = (int) (h * scale);

        // Appending "g" leaves the height unchanged only when the text already reaches as low as a
        // "g", meaning it has descenders; otherwise descent stays 0.
        paint.getTextBounds(text + "g", 0, text.length() + 1, bounds);

        if (bounds.height() == h) { //修正descent的值
            // The descender depth is estimated as the height of "g" minus the height of "a", both
            // at size 12, and then scaled like the text.
            paint.getTextBounds("a", 0, 1, bounds);
            int ah = bounds.height();
            paint.getTextBounds("g", 0, 1, bounds);
            int gh = bounds.height();
            descent = (int) ((gh - ah) * scale);
        }

        return new TextMetrics(textSize, textWidth, textHeight, descent);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        if (!surfaceReady) {
            //skip rendering - the surface has not been initialized yet
            return;
        }

        // add models that need adding;

        for (AccessorySlot slot : slots) {
            // Read atomically because queueAccessory sets it from other threads; it is null when
            // nothing has been queued since the slot was created.
            AccessorySlot.SlotRequest request = slot.pendingRequest.get();

            // 判断模特变动的有效型
            if ((slot.currentRequest == null ||
                    request.version > slot.currentRequest.version) && request != null) {

                // A request is applied when the slot has no current request or the pending version
                // is higher, so each request is applied at most once.
                slot.currentRequest = request;

                // remove old;
                if (slot.modelHandle != null) {
                    // Unlinks the part from the model before the native model is removed.
                    MTPJNILib.setPartModelId(slot.accessoryType, 0);
                    MTPJNILib.mtpRemoveModel(slot.modelHandle);

                    slot.modelHandle = null;
                }

                // add new;
                if (slot.currentRequest.texturePath != null) {
                    // Reached only with a non-null path; a null path, as queued by
                    // removeAccessory, just leaves the slot empty. Unset fields default to scale
                    // 0.5, originX 100, originY 0 and alpha 1.
                    slot.modelHandle = MTPJNILib.addModel(slot.currentRequest.texturePath,
                            slot.layerIndex,
                            slot.currentRequest.filterMode == null ? MTPJNILib.MaterialMode.notSet : slot.currentRequest.filterMode,
                            slot.currentRequest.scale == null ? 0.5f : slot.currentRequest.scale,
                            slot.currentRequest.originX == null ? 100f : slot.currentRequest.originX,
                            slot.currentRequest.originY == null ? 0 : slot.currentRequest.originY,
                            slot.currentRequest.alpha == null ? 1.0f : slot.currentRequest.alpha
                    );
                    // Links the part to the new model handle so the part's transforms apply to it.
                    MTPJNILib.setPartModelId(slot.accessoryType, slot.modelHandle);

                    // Must be non-null whenever a texture path is given; removeAccessory passes
                    // null for both.
                    Accessory.Transform info = slot.currentRequest.accessoryInfo;
                    MTPJNILib.setPartOriginalTransform(
                            slot.accessoryType,
                            info.translateX,
                            info.translateY,
                            info.translateZ,
                            info.rotateX,
                            info.rotateY,
                            info.rotateZ,
                            info.scale);
                }
            }
        }

        double deltaSeconds;
        if (useRealTime) {
            // Wall-clock seconds since the previous frame: a previous frame at 10000 ms and now
            // 10040 ms gives 0.04.
            deltaSeconds = lastFrameTimeMillis == 0 ? 0.0 : (System.currentTimeMillis() - lastFrameTimeMillis) / 1000.0;
            lastFrameTimeMillis = System.currentTimeMillis();
        } else {
            deltaSeconds = frameDelta;
        }

        // Uses the surface size captured at setup, not widthPx and heightPx.
        MTPJNILib.mtpglRender(viewWidth, viewHeight, (float) deltaSeconds, getVoicePower(), true);
        // Set only after a full render, so isRendered becomes true once a frame has really been
        // drawn.
        frameDrawn.set(true);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // A new surface means a new GL context, so this forces the one-time setup in the next
        // onSurfaceChanged to run again.
        surfaceReady = false;
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO); // 设置显示线程非常高的优先权

        // Runs once per created surface; later size changes keep the first viewWidth and
        // viewHeight. Stored texture ids (accessories, watermark, caption) are forgotten, not
        // deleted, because they belonged to the old context.
        if (!surfaceReady) {
            //do stuff that should happen once on surface creation
            modelTextureIds.clear();
            watermarkTexture = 0;
            textTexture = -1;

            viewWidth = width;
            viewHeight = height;

            // Throws a RuntimeException if the image cannot be decoded, which aborts setup before
            // surfaceReady is set.
            int texId = loadImageTexture();
            MTPJNILib.mtpglSetTexture(texId);
            //Notify listeners that had requests queued up
            if (texturesListener != null) {
                if (showWatermark) {
                    watermarkTexture = loadResourceTexture(R.drawable.watermark, true);
                    MTPJNILib.mtpglSetWatermarkTexture(watermarkTexture);
                } else {
                    MTPJNILib.mtpglSetWatermarkTexture(0);
                }
                // Called on the GL thread with the context current, so the listener can call
                // setAccessoryTexture; it runs before mtpglSetup.
                texturesListener.onTexturesRequested(this);
            }
            MTPJNILib.mtpglSetup();

            // Landmarks are sent here only if features were set before the surface existed; later
            // changes go through updateLandmarks.
            if (features != null) {
                MTPJNILib.mtpglSetLandmarks(
                        toClipX(features.leftEye.x), toClipY(features.leftEye.y),
                        toClipX(features.rightEye.x), toClipY(features.rightEye.y),
                        toClipX(features.leftMouth.x), toClipY(features.leftMouth.y),
                        toClipX(features.centreMouth.x), toClipY(features.centreMouth.y),
                        toClipX(features.rightMouth.x), toClipY(features.rightMouth.y),
                        toClipX(features.topHead.x), toClipY(features.topHead.y),
                        toClipX(features.leftHead.x), toClipY(features.leftHead.y),
                        toClipX(features.rightHead.x), toClipY(features.rightHead.y),
                        toClipX(features.chin.x), toClipY(features.chin.y),
                        toClipX(features.leftEar.x), toClipY(features.leftEar.y),
                        toClipX(features.rightEar.x), toClipY(features.rightEar.y),
                        features.hasEars ? 1 : 0
                );
            }
            // Runs while surfaceReady is still false, so an updateLandmarks call made from this
            // callback does nothing.
            if (readyListener != null)
                readyListener.onSurfaceReady(this);

            surfaceReady = true;
        }
    }

    /**
     * Does nothing until setup has finished; features must be set before it is called.
     */
    public void updateLandmarks() {
        if (surfaceReady) {
            MTPJNILib.mtpglSetLandmarks(
                    toClipX(features.leftEye.x), toClipY(features.leftEye.y),
                    toClipX(features.rightEye.x), toClipY(features.rightEye.y),
                    toClipX(features.leftMouth.x), toClipY(features.leftMouth.y),
                    toClipX(features.centreMouth.x), toClipY(features.centreMouth.y),
                    toClipX(features.rightMouth.x), toClipY(features.rightMouth.y),
                    toClipX(features.topHead.x), toClipY(features.topHead.y),
                    toClipX(features.leftHead.x), toClipY(features.leftHead.y),
                    toClipX(features.rightHead.x), toClipY(features.rightHead.y),
                    toClipX(features.chin.x), toClipY(features.chin.y),
                    toClipX(features.leftEar.x), toClipY(features.leftEar.y),
                    toClipX(features.rightEar.x), toClipY(features.rightEar.y),
                    features.hasEars ? 1 : 0
            );
        }
    }

    // Functions used to convert pixel landmark coordinates into the corresponding clip coordinates
    private float toClipX(float x) {
        // Maps 0..widthPx to -1..1: with widthPx 800, x 200 becomes -0.5.
        return x / widthPx * 2f - 1f;
    }

    private float toClipY(float y) {
        // Also flips the axis, because pixel y grows downward and clip y grows upward: with
        // heightPx 800, y 200 becomes 0.5.
        return (y / heightPx * 2f - 1f) * -1f;
    }

    /**
     * Load user-selected image as GL texture
     */
    private int loadImageTexture() {

        Bitmap bitmap;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Keeps the file's own pixel size instead of scaling for screen density.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565; // 不需要透明值

            bitmap = BitmapFactory.decodeFile(imageUri.getPath(), options);
            if (bitmap != null) {
                return uploadBitmapTexture(bitmap, false);
            } else {
                if (imageUri == null) {
                    throw new RuntimeException("imageUri not set");
                } else {
                    throw new RuntimeException("Null bitmap returned while attempting to load \"" +
                            imageUri.toString() + "\"");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    /**
     * Load a GL texture from a drawable resource.
     * Returns the GL handle to the texture object.
     */
    private int loadResourceTexture(int resourceId, boolean withTransparent) {
        if (resourceId != 0) {
            Bitmap bitmap;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;

            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);

            return uploadBitmapTexture(bitmap, withTransparent);
        } else {
            return 0;
        }
    }

    /**
     * Upload bitmap as gl texture
     */
    private int uploadBitmapTexture(Bitmap bitmap, boolean withTransparent) {

        int[] textureHandle = new int[1];

        GLES20.glGenTextures(1, textureHandle, 0);

        // glGenTextures returns 0 when no texture could be created, for example when no context is
        // current.
        if (textureHandle[0] == 0) {
            throw new RuntimeException("OpenGL texture creation failed.");
        }

        // Bind to the texture in OpenGL
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);

        // Set filtering
        if (useLinearFilter && !withTransparent) {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        } else {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        }

        // Clamping keeps edge texels from wrapping around to the opposite side.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);


        // Load the bitmap into the bound texture
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

        return textureHandle[0];
    }

    private void deleteTexture(int texture) {
        // Ignores non-positive ids, so the 0 and -1 values meaning no texture never reach GL.
        if (texture > 0) {
            int[] textureHandle = new int[1];
            textureHandle[0] = texture;
            GLES20.glDeleteTextures(1, textureHandle, 0);
        }
    }

    /**
     * Add an accessory to a model layer
     */
    public void queueAccessory(MTPJNILib.OverlayPart accessoryType, String fileName,
                               final Accessory.Transform accessoryInfo,
                               final MTPJNILib.MaterialMode filterMode,
                               final Float scale, final Float originX,
                               final Float originY, final Float alpha)

    {
        // May be called from any thread; it only records a request, which the next onDrawFrame
        // applies.
        AccessorySlot slot = slots[accessoryType.ordinal()];


        // The new version is one higher than the pending one, so the first request in a slot is
        // version 1 and the next is 2; fresh slots from initSlots start again at 1.
        Integer version = slot.pendingRequest.get() != null ? slot.pendingRequest.get().version : 0;

        AccessorySlot.SlotRequest request = new AccessorySlot.SlotRequest();
        request.version = version + 1;
        request.accessoryInfo = accessoryInfo;
        request.texturePath = fileName;
        request.filterMode = filterMode;
        request.scale = scale;
        request.originX = originX;
        request.originY = originY;
        request.alpha = alpha;

        // Overwrites any request not yet applied, so only the latest request between two frames
        // takes effect.
        slot.pendingRequest.set(request);
    }

    public void setAccessoryTransform(MTPJNILib.OverlayPart accessoryType,
                                      float translateX, float translateY,
                                      float rotationZ, float scale) {

        // Passed straight to the native library without queuing, unlike model changes.
        MTPJNILib.setPartUserTransform(accessoryType, translateX, translateY, rotationZ, scale);
    }

    public void removeAccessory(MTPJNILib.OverlayPart accessoryType) {
        // A null texture path makes onDrawFrame remove the current model and add none.
        queueAccessory(accessoryType, null, null, null, null, null,
                null, null);
    }

    /**
     * Resets the Java slots and removes all native models; it is called when the view pauses.
     */
    public void clearAccessories() {
        initSlots();
        MTPJNILib.mtpRemoveAllModels();
    }

    /**
     * Tracks one overlay part: its fixed draw layer, the native model currently shown, and
     * requests waiting to be applied.
     */
    private static class AccessorySlot {
        public final MTPJNILib.OverlayPart accessoryType;
        public final int layerIndex;
        /**
         * Null when the slot has no model.
         */
        public Integer modelHandle = null; //last set by GL thread

        public AccessorySlot(MTPJNILib.OverlayPart accessoryType) {
            this.accessoryType = accessoryType;

            // Neck, Moustache, Eyes and Hat get layers 0 to 3; any other part gets -1.
            switch (accessoryType) {
                case Neck:
                    layerIndex = 0;
                    break;
                case Moustache:
                    layerIndex = 1;
                    break;
                case Eyes:
                    layerIndex = 2;
                    break;
                case Hat:
                    layerIndex = 3;
                    break;
                default:
                    layerIndex = -1;
                    break;
            }
        }

        /**
         * Null fields mean a default applied in onDrawFrame; a null texture path means remove.
         */
        public static class SlotRequest {
            public Integer version = 0;
            public String texturePath = null;
            public Float scale = null;
            public Float originX = null;
            public Float originY = null;
            public Float alpha = null;
            public MTPJNILib.MaterialMode filterMode = null;
            public Accessory.Transform accessoryInfo = null;
        }

        /**
         * The request whose model is shown; onDrawFrame compares its version with the pending one.
         */
        public SlotRequest currentRequest = null;  //last set by GL thread
        /**
         * Handoff from the queuing thread to the GL thread; onDrawFrame reads it but never clears
         * it.
         */
        public AtomicReference<SlotRequest> pendingRequest = new AtomicReference<SlotRequest>();
    }

}
