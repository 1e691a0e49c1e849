// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (android-image-cropper; not served by
// any registry). Written from its callers: ui/crop/CropFragment.kt and the fragment_crop binding.
//
// A view that loads an image from a Uri off the main thread (following its EXIF orientation),
// shows it fitted inside the view, rotates it, and crops the largest centred window of the set
// aspect ratio (the whole image when none is set). The window is fixed: it cannot be dragged.
// Crops run off the main thread; the listener is called on the main thread. A crop asked for
// before the image has loaded runs once it has.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {

    public enum RequestSizeOptions {
        /** The crop keeps its own size. */
        NONE,
        /** The crop is scaled to exactly the requested width and height. */
        RESIZE_EXACT
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    /**
     * Crops are cut from the bitmap decoded within this bound, not re-read at full size from the
     * Uri as the library does. For example, a 4000x3000 photo gets inSampleSize 2 (4000 is over
     * 2048, 2000 is not), so it is held, and cropped, at no more than 2000x1500.
     */
    private static final int MAX_DECODE_SIZE = 2048;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "CropImageView");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap bitmap;
    private int degrees;
    private int aspectX;
    private int aspectY;
    private int loadGeneration;
    private Runnable pendingCrop;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0xAA000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageUriAsync(Uri uri) {
        final Context context = getContext().getApplicationContext();
        final int generation = ++loadGeneration;
        WORKER.execute(() -> {
            final Bitmap loaded = decode(context, uri);
            mainHandler.post(() -> {
                if (generation != loadGeneration) return;
                bitmap = loaded;
                degrees = 0;
                invalidate();
                Runnable crop = pendingCrop;
                pendingCrop = null;
                if (crop != null && loaded != null) crop.run();
            });
        });
    }

    /**
     * A zero or negative side is treated here as no ratio, so the crop takes the whole image. The
     * library throws IllegalArgumentException for such values.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        invalidate();
    }

    public void rotateImage(int degrees) {
        this.degrees = ((this.degrees + degrees) % 360 + 360) % 360;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void getCroppedImageAsync(final int reqWidth, final int reqHeight, final RequestSizeOptions options) {
        if (bitmap == null) {
            pendingCrop = () -> getCroppedImageAsync(reqWidth, reqHeight, options);
            return;
        }
        final Bitmap source = bitmap;
        final int rotation = degrees;
        final int ax = aspectX;
        final int ay = aspectY;
        WORKER.execute(() -> {
            Bitmap rotated = source;
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            }
            int width = rotated.getWidth();
            int height = rotated.getHeight();
            if (ax > 0 && ay > 0) {
                if ((long) width * ay > (long) height * ax) {
                    width = (int) Math.max(1, (long) height * ax / ay);
                } else {
                    height = (int) Math.max(1, (long) width * ay / ax);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(rotated, (rotated.getWidth() - width) / 2,
                    (rotated.getHeight() - height) / 2, width, height);
            if (options == RequestSizeOptions.RESIZE_EXACT && reqWidth > 0 && reqHeight > 0
                    && (cropped.getWidth() != reqWidth || cropped.getHeight() != reqHeight)) {
                cropped = Bitmap.createScaledBitmap(cropped, reqWidth, reqHeight, true);
            }
            final CropResult result = new CropResult(cropped);
            mainHandler.post(() -> {
                if (listener != null) listener.onCropImageComplete(this, result);
            });
        });
    }

    /** The largest window of aspect x:y centred in a width x height area (all of it without a ratio), as drawn. */
    private static RectF cropWindow(float width, float height, int x, int y) {
        float w = width;
        float h = height;
        if (x > 0 && y > 0) {
            if (width * y > height * x) {
                w = height * x / y;
            } else {
                h = width * y / x;
            }
        }
        float left = (width - w) / 2;
        float top = (height - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
                options.inSampleSize *= 2;
            }
            Bitmap decoded;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) return null;
            int orientation;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (Exception e) {
                orientation = ExifInterface.ORIENTATION_NORMAL;
            }
            int rotate = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (rotate == 0) return decoded;
            Matrix matrix = new Matrix();
            matrix.setRotate(rotate);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (viewWidth <= 0 || viewHeight <= 0) return;

        // The image as rotated: its bounds, and the scale that fits them inside the view.
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        float scale = Math.min(viewWidth / bounds.width(), viewHeight / bounds.height());
        matrix.postTranslate(-bounds.left, -bounds.top);
        matrix.postScale(scale, scale);
        float left = getPaddingLeft() + (viewWidth - bounds.width() * scale) / 2;
        float top = getPaddingTop() + (viewHeight - bounds.height() * scale) / 2;
        matrix.postTranslate(left, top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        RectF image = new RectF(left, top, left + bounds.width() * scale, top + bounds.height() * scale);
        RectF window = cropWindow(image.width(), image.height(), aspectX, aspectY);
        window.offset(image.left, image.top);
        canvas.drawRect(image.left, image.top, image.right, window.top, shadePaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, shadePaint);
        canvas.drawRect(window, borderPaint);
    }
}
