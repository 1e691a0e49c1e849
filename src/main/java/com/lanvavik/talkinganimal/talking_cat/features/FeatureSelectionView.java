/*
 * An image view that lets the user drag facial landmark points (eyes, mouth corners and centre,
 * head sides, chin, top of head, and optionally ears) over a photo. loadFeatures runs loadBitmap,
 * initPaints and prepareFeatures through a CoroutinesAsyncTask, then sets loaded and redraws. A
 * touch picks the nearest point within 40 dp and moves it. Each onDraw paints the image, outlines,
 * dots and labels into an offscreen workBitmap and copies that to the screen. While a point is
 * held, a zoomed circular magnifier is cut from workBitmap and handed to the listener. Drawing and
 * touch handling stay inert until loading has created the paints, canvas and pointArray.
 */
package com.lanvavik.talkinganimal.talking_cat.features;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.talking_cat.crop.ImageCropActivity;
import com.lanvavik.talkinganimal.talking_cat.shared.AppUtils;
import com.lanvavik.talkinganimal.utils.CoroutinesAsyncTask;
import com.lanvavik.talkinganimal.utils.RepeatSafeToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * The measured size is forced to the crop image size and the bitmap is scaled to that same square,
 * so touch coordinates are used directly as bitmap pixel coordinates.
 */
public class FeatureSelectionView extends AppCompatImageView {

    /**
     * sourceBitmap is the loaded image scaled to size by size. workBitmap is redrawn from it on
     * every frame, and the magnifier samples workBitmap so the zoom also shows the overlays.
     */
    private Bitmap sourceBitmap;
    private Bitmap workBitmap;
    private Canvas workCanvas;

    /**
     * Holds the same Point objects as features, so moving an entry moves the feature itself;
     * rebuilt by updatePointArray whenever the ear setting changes.
     */
    private Point[] pointArray;

    private Uri imageUri;

    private float density;
    private int bitmapWidth, bitmapHeight;
    private int dotRadius, ringRadius;

    /**
     * Scratch points reused by the draw methods to avoid allocating on every frame; their values
     * only mean something inside the method that just set them.
     */
    private Point tmpVector = new Point(0, 0);
    private Point ctrlPointA = new Point(0, 0);
    private Point ctrlPointB = new Point(0, 0);
    private Point ctrlPointC = new Point(0, 0);
    private Point ctrlPointD = new Point(0, 0);
    private Point ctrlPointE = new Point(0, 0);
    private Point ctrlPointF = new Point(0, 0);
    private Point ctrlPointG = new Point(0, 0);
    private Point ctrlPointH = new Point(0, 0);
    private Point ctrlPointI = new Point(0, 0);
    private Point ctrlPointJ = new Point(0, 0);
    private Point ctrlPointK = new Point(0, 0);
    private Point ctrlPointL = new Point(0, 0);
    private Point ctrlPointM = new Point(0, 0);
    private Point ctrlPointN = new Point(0, 0);
    private Point ctrlPointO = new Point(0, 0);
    private Point ctrlPointP = new Point(0, 0);
    private Point ctrlPointQ = new Point(0, 0);

    private int chinLabelWidth, chinLabelHeight;
    private int eyeLabelWidth, mouthLabelWidth, topLabelWidth;

    /**
     * magnifierRadius is the half-side of the square sampled around the point, and
     * magnifierHalfSize is half the output bitmap side, so the sample is enlarged 1.5 times.
     */
    private int magnifierRadius, magnifierHalfSize;
    private Bitmap magnifierBitmap;
    private Canvas magnifierCanvas;
    private Paint magnifierPaint = new Paint();
    private Rect magnifierSrcRect = new Rect();
    private Rect magnifierDstRect = new Rect();

    Features features;
    private MagnifyingGlassChangeListener listener;

    private String eyeLabel, chinLabel, mouthLabel, topLabel;
    /**
     * Separate flags for mouth drags, eye drags and explicit marking; hasModifications ORs all
     * three.
     */
    private boolean eyeDragged = false;
    private boolean faceDragged = false;
    private boolean markedModified = false;
    /**
     * The point being dragged between ACTION_DOWN and ACTION_UP; it stays null when the touch
     * landed too far from every point.
     */
    private Point selectedPoint = null;
    /**
     * One-shot callback, run after the first completed gesture and then cleared.
     */
    private Runnable onFinished;

    public ProgressBar progressBar;

    public boolean loaded = false;

    private Paint fillPaint = null;
    private Paint strokePaint = null;
    private Paint linePaint = null;
    private Paint textPaint = null;
    private Path path = null;

    public FeatureSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMagnifyingGlassChangeListener(MagnifyingGlassChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the draggable list from the current features and redraws; does nothing before
     * features are set.
     */
    public void refreshPoints() {
        if (features != null) {
            updatePointArray();
            invalidate();
        }
    }

    /**
     * Changing hasEars also switches drawHeadOutline between the curved outline and the ear
     * polyline, and adds or removes the two ear points from hit testing.
     */
    public void setExtendedPoints(boolean hasEars) {
        if (features != null) {
            features.hasEars = hasEars;
            updatePointArray();
            invalidate();
        }
    }

    public boolean isExtendedPoints() {
        return features != null && features.hasEars;
    }

    /**
     * Returns the live Features object rather than a copy, after calling clampPoints with density
     * * 10 pixels.
     */
    public Features getEditedFeatures() {
        if (features == null) {
            return null;
        }
        features.clampPoints((int) (density * 10));
        invalidate();
        return features;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Without features the event is consumed and ignored. When features exist but pointArray
        // is still unbuilt, returning false declines the gesture.
        if (features == null) {
            return true;
        }
        if (pointArray == null) {
            return false;
        }

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            // The point is moved on the down event itself, so it jumps to the finger instead of
            // keeping its offset.
            selectNearestPoint(x, y);
            moveSelectedPoint(x, y);

            if (listener != null) {
                // The bitmap passed here holds whatever the magnifier last rendered; fresh content
                // follows through onMagnifierUpdate once the invalidate from moveSelectedPoint
                // triggers onDraw.
                listener.onTouchDown(magnifierBitmap, x, y);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            moveSelectedPoint(x, y);
        } else if (action == MotionEvent.ACTION_UP) {
            // With no selection, onDraw stops sending magnifier updates.
            selectedPoint = null;
            selectedPoint = null;

            invalidate();

            if (listener != null) {
                listener.onTouchUp();
            }

            // Cleared after running, so later gestures do not call it until loadFeatures supplies
            // a new callback.
            if (onFinished != null) {
                onFinished.run();
                onFinished = null;
            }
        }

        return true;
    }

    /**
     * Keeps the point 10 raw pixels (not dp) inside the bitmap; for example, with bitmapWidth 1080
     * a touch at x = 1075 becomes 1070.
     */
    private void moveSelectedPoint(int x, int y) {

        // clamp current values
        if (x <= 10) {
            x = 10;
        }
        if (x >= bitmapWidth - 10) {
            x = bitmapWidth - 10;
        }
        if (y <= 10) {
            y = 10;
        }
        if (y >= bitmapHeight - 10) {
            y = bitmapHeight - 10;
        }

        if (selectedPoint != null) {

            // update points linked to mouth
            if (selectedPoint == features.centreMouth) {
                float moveX = x - selectedPoint.roundedX();
                float moveY = y - selectedPoint.roundedY();

                features.leftMouth.set(features.leftMouth.x + moveX, features.leftMouth.y + moveY);
                features.rightMouth.set(features.rightMouth.x + moveX, features.rightMouth.y + moveY);
            }

            // record changes
            if (selectedPoint == features.leftMouth || selectedPoint == features.centreMouth || selectedPoint == features.rightMouth) {
                faceDragged = true;
            } else if (selectedPoint == features.leftEye || selectedPoint == features.rightEye) {
                eyeDragged = true;
            }

            // process move
            selectedPoint.set(x, y);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (fillPaint == null || workCanvas == null) {
            return;
        }

        if (features == null || sourceBitmap == null || pointArray == null) {
            return;
        }

        workCanvas.drawBitmap(sourceBitmap, 0, 0, linePaint);
        drawEyes();
        drawMouth();
        drawHeadOutline();
        drawPoints();
        drawLabels();
        canvas.drawBitmap(workBitmap, 0, 0, linePaint);

        // The magnifier is rebuilt on every redraw while a point is held, centred on that point's
        // rounded coordinates.
        if (selectedPoint != null && listener != null) {
            listener.onMagnifierUpdate(drawMagnifier(), selectedPoint.roundedX(), selectedPoint.roundedY());
        }
    }

    private void drawEyes() {
        workCanvas.drawCircle(features.leftEye.x, features.leftEye.y, ringRadius, linePaint);
        workCanvas.drawCircle(features.rightEye.x, features.rightEye.y, ringRadius, linePaint);
    }

    /**
     * Two cubic segments run left corner to centre to right corner. The controls sit 1/5 of the
     * corner-to-corner chord in from each corner and 1/4 of the chord back from the centre. For
     * example, left (100,200), right (200,200) and centre (150,220) give A (120,200), B (125,220),
     * E (175,220) and D (180,200).
     */
    private void drawMouth() {
        path.reset();
        tmpVector.set(features.rightMouth.x - features.leftMouth.x, features.rightMouth.y - features.leftMouth.y);

        ctrlPointA.set((int)(features.leftMouth.x + tmpVector.x / 5.0), (int)(features.leftMouth.y + tmpVector.y / 5.0));
        ctrlPointB.set((int)(features.centreMouth.x - tmpVector.x / 4.0), (int)(features.centreMouth.y - tmpVector.y / 4.0));

        ctrlPointC.set(features.leftMouth.x - features.rightMouth.x, features.leftMouth.y - features.rightMouth.y);

        ctrlPointD.set((int)(features.rightMouth.x + ctrlPointC.x / 5.0), (int)(features.rightMouth.y + ctrlPointC.y / 5.0));
        ctrlPointE.set((int)(features.centreMouth.x - ctrlPointC.x / 4.0), (int)(features.centreMouth.y - ctrlPointC.y / 4.0));

        path.moveTo(features.leftMouth.x, features.leftMouth.y);
        path.cubicTo(ctrlPointA.x, ctrlPointA.y, ctrlPointB.x, ctrlPointB.y, features.centreMouth.x, features.centreMouth.y);
        path.cubicTo(ctrlPointE.x, ctrlPointE.y, ctrlPointD.x, ctrlPointD.y, features.rightMouth.x, features.rightMouth.y);
        workCanvas.drawPath(path, linePaint);
    }

    /**
     * F is the top-to-chin axis and G the left-to-right axis. Each quarter arc uses control points
     * offset from its end points by 0.29 of these axes. For example, top (200,100), chin
     * (200,400), left (50,250) and right (350,250) give H (287,100), I (350,163), J (350,337) and
     * K (287,400).
     */
    private void drawHeadOutline() {
        ctrlPointF.set(features.chin.x - features.topHead.x, features.chin.y - features.topHead.y);
        ctrlPointG.set(features.rightHead.x - features.leftHead.x, features.rightHead.y - features.leftHead.y);

        // control points for top-right bezier
        ctrlPointH.set((int)(features.topHead.x + ctrlPointG.x * 0.29), (int)(features.topHead.y + ctrlPointG.y * 0.29));
        ctrlPointI.set((int)(features.rightHead.x - ctrlPointF.x * 0.29), (int)(features.rightHead.y - ctrlPointF.y * 0.29));

        // control points for bottom-right bezier
        ctrlPointJ.set((int)(features.rightHead.x + ctrlPointF.x * 0.29), (int)(features.rightHead.y + ctrlPointF.y * 0.29));
        ctrlPointK.set((int)(features.chin.x + ctrlPointG.x * 0.29), (int)(features.chin.y + ctrlPointG.y * 0.29));

        // control points for bottom-left bezier
        ctrlPointL.set((int)(features.chin.x - ctrlPointG.x * 0.29), (int)(features.chin.y - ctrlPointG.y * 0.29));
        ctrlPointM.set((int)(features.leftHead.x + ctrlPointF.x * 0.29), (int)(features.leftHead.y + ctrlPointF.y * 0.29));

        // control points for top-left bezier
        ctrlPointN.set((int)(features.leftHead.x - ctrlPointF.x * 0.29), (int)(features.leftHead.y - ctrlPointF.y * 0.29));
        ctrlPointO.set((int)(features.topHead.x - ctrlPointG.x * 0.29), (int)(features.topHead.y - ctrlPointG.y * 0.29));

        // lower outline: right head -> chin -> left head
        path.reset();
        path.moveTo(features.rightHead.x, features.rightHead.y);
        path.cubicTo(ctrlPointJ.x, ctrlPointJ.y, ctrlPointK.x, ctrlPointK.y, features.chin.x, features.chin.y);
        path.cubicTo(ctrlPointL.x, ctrlPointL.y, ctrlPointM.x, ctrlPointM.y, features.leftHead.x, features.leftHead.y);
        workCanvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(features.rightHead.x, features.rightHead.y);
        path.cubicTo(ctrlPointJ.x, ctrlPointJ.y, ctrlPointK.x, ctrlPointK.y, features.chin.x, features.chin.y);
        path.cubicTo(ctrlPointL.x, ctrlPointL.y, ctrlPointM.x, ctrlPointM.y, features.leftHead.x, features.leftHead.y);
        workCanvas.drawPath(path, linePaint);

        // upper outline, through the ears when they are enabled
        if(features.hasEars) {
            ctrlPointP.set((int)((features.topHead.x * 1.5 + features.leftEar.x) / 2.5), (int)(features.topHead.y - (features.rightEar.y - features.topHead.y) * 0.1));
            ctrlPointQ.set((int)((features.topHead.x * 1.5 + features.rightEar.x) / 2.5), (int)(features.topHead.y - (features.leftEar.y - features.topHead.y) * 0.1));
            path.reset();
            path.moveTo(features.leftHead.x, features.leftHead.y);
            path.lineTo(features.leftEar.x, features.leftEar.y);
            path.lineTo(ctrlPointP.x, ctrlPointP.y);
            path.lineTo(features.topHead.x, features.topHead.y);
            path.lineTo(ctrlPointQ.x, ctrlPointQ.y);
            path.lineTo(features.rightEar.x, features.rightEar.y);
            path.lineTo(features.rightHead.x, features.rightHead.y);
            workCanvas.drawPath(path, linePaint);
        }
        else{
            path.reset();
            path.moveTo(features.topHead.x, features.topHead.y);
            path.cubicTo(ctrlPointH.x, ctrlPointH.y, ctrlPointI.x, ctrlPointI.y, features.rightHead.x, features.rightHead.y);
            path.moveTo(features.leftHead.x, features.leftHead.y);
            path.cubicTo(ctrlPointN.x, ctrlPointN.y, ctrlPointO.x, ctrlPointO.y, features.topHead.x, features.topHead.y);
            workCanvas.drawPath(path, linePaint);

            path.reset();
            path.moveTo(features.topHead.x, features.topHead.y);
            path.cubicTo(ctrlPointH.x, ctrlPointH.y, ctrlPointI.x, ctrlPointI.y, features.rightHead.x, features.rightHead.y);
            path.moveTo(features.leftHead.x, features.leftHead.y);
            path.cubicTo(ctrlPointN.x, ctrlPointN.y, ctrlPointO.x, ctrlPointO.y, features.topHead.x, features.topHead.y);
            workCanvas.drawPath(path, linePaint);
        }
    }

    /**
     * The fill comes before the stroke so the outline ring sits on top; only points in pointArray
     * get a dot, so ears show only when enabled.
     */
    private void drawPoints() {
        for (Point p : pointArray) {
            workCanvas.drawCircle(p.x, p.y, dotRadius, fillPaint);
            workCanvas.drawCircle(p.x, p.y, dotRadius, strokePaint);
        }
    }

    /**
     * Each label is centred by subtracting half its width measured in initPaints. Eye, mouth and
     * top labels sit above their point by the ring or dot radius plus 10 dp. The chin label goes
     * below, with its measured height added as well.
     */
    private void drawLabels() {
        AppUtils.drawOutlinedText(workCanvas, textPaint, eyeLabel, 0.1f, features.leftEye.roundedX() - eyeLabelWidth / 2, (int) (features.leftEye.y - ringRadius - density * 10));
        AppUtils.drawOutlinedText(workCanvas, textPaint, eyeLabel, 0.1f, features.rightEye.roundedX() - eyeLabelWidth / 2, (int) (features.rightEye.y - ringRadius - density * 10));
        AppUtils.drawOutlinedText(workCanvas, textPaint, mouthLabel, 0.1f, features.centreMouth.roundedX() - mouthLabelWidth / 2, (int) (features.centreMouth.y - dotRadius - density * 10));
        AppUtils.drawOutlinedText(workCanvas, textPaint, chinLabel, 0.1f, features.chin.roundedX() - chinLabelWidth / 2, (int) (features.chin.y + dotRadius + chinLabelHeight + density * 10));
        AppUtils.drawOutlinedText(workCanvas, textPaint, topLabel, 0.1f, features.topHead.roundedX() - topLabelWidth / 2, (int) (features.topHead.y - dotRadius - density * 10));
    }

    /**
     * Paints a filled circle as a mask, then draws the sampled square with SRC_IN so only the part
     * inside the circle is kept, and finishes with a white ring. For example, with density 2 and
     * the point at (500,400), the source rect (350,250)-(650,550) fills the 450-pixel bitmap. The
     * same bitmap object is returned on every call.
     */
    private Bitmap drawMagnifier() {

        magnifierSrcRect.set(selectedPoint.roundedX() - magnifierRadius, selectedPoint.roundedY() - magnifierRadius, selectedPoint.roundedX() + magnifierRadius, selectedPoint.roundedY() + magnifierRadius);

        magnifierPaint.setAntiAlias(true);

        magnifierCanvas.drawARGB(0, 0, 0, 0);
        magnifierPaint.setStyle(Paint.Style.FILL);
        magnifierCanvas.drawCircle(magnifierHalfSize, magnifierHalfSize, magnifierHalfSize, magnifierPaint);

        magnifierDstRect.set(0, 0, magnifierHalfSize * 2, magnifierHalfSize * 2);
        magnifierPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        magnifierCanvas.drawBitmap(workBitmap, magnifierSrcRect, magnifierDstRect, magnifierPaint);
        magnifierPaint.setXfermode(null);

        magnifierPaint.setColor(Color.WHITE);
        magnifierPaint.setStyle(Paint.Style.STROKE);

        int strokeWidth = (int) (density * 2f);
        magnifierPaint.setStrokeWidth(strokeWidth);
        // The radius is reduced by half the stroke width so the ring stays fully inside the
        // bitmap.
        magnifierCanvas.drawCircle(magnifierHalfSize, magnifierHalfSize, magnifierHalfSize - strokeWidth / 2, magnifierPaint);

        return magnifierBitmap;
    }

    public boolean hasModifications() {
        return faceDragged || eyeDragged || markedModified;
    }

    /**
     * Mark current feature set as modified.
     */
    public void markModified() {
        markedModified = true;
    }

    /**
     * This method initiates loading of features for an image.
     *
     * @param features Features to edit.
     * @param imageUri Image uri.
     * @param onLoaded Load callback.
     * @param onFinished Touch finished callback.
     */
    public void loadFeatures(Features features, Uri imageUri, final Runnable onLoaded, Runnable onFinished) {
        this.onFinished = onFinished;

        this.features = features;
        this.imageUri = imageUri;
        eyeDragged = false;
        faceDragged = false;

        eyeLabel = getContext().getString(R.string.eye);
        chinLabel = getContext().getString(R.string.chin);
        mouthLabel = getContext().getString(R.string.mouth);
        topLabel = getContext().getString(R.string.top_of_head);

        eyeLabel = "";
        chinLabel = "";
        mouthLabel = "";
        topLabel = "";

        // Every dp-based size in initPaints and the touch code scales by this value, so it must be
        // set before the task starts.
        density = getResources().getDisplayMetrics().density;

        new CoroutinesAsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                // show loading indicator
                if (progressBar != null) {
                    progressBar.setVisibility(VISIBLE);
                }
            }

            @Override
            protected Void doInBackground(Void... params) {
                // load the image, then prepare paints and features
                loadBitmap();
                initPaints();
                prepareFeatures();
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                // hide loading indicator
                if (progressBar != null) {
                    progressBar.setVisibility(INVISIBLE);
                }

                if (onLoaded != null) {
                    onLoaded.run();
                }

                // Set after onLoaded has run, so the callback still sees loaded as false.
                loaded = true;
                invalidate();
            }
        }.execute(new Void[]{null, null, null});
    }

    /**
     * Computes dp sizes, paints and label bounds from the current label strings, and allocates the
     * magnifier bitmap and canvas.
     */
    public void initPaints() {
        dotRadius = (int) (3 * density);
        ringRadius = (int) (15 * density);

        dotRadius = (int) (4 * density);
        ringRadius = (int) (11 * density);

        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(R.color.colorAccent));
        fillPaint.setColor(getResources().getColor(R.color.colorAccent, null));
        fillPaint.setShader(new LinearGradient(0, 0, 0, dotRadius * 2, Color.parseColor("#FF9A3D"), Color.parseColor("#FF6B17"), Shader.TileMode.CLAMP));
        fillPaint.setAntiAlias(true);

        path = new Path();
        strokePaint = new Paint();
        strokePaint.setColor(getResources().getColor(R.color.white));
        strokePaint.setColor(getResources().getColor(R.color.black, null));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1 * density);
        strokePaint.setStrokeWidth(3 * density);

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1 * density);
        linePaint.setStrokeWidth(2 * density);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(16 * density);

        Rect bounds = new Rect();
        textPaint.getTextBounds(chinLabel, 0, chinLabel.length(), bounds);
        chinLabelWidth = bounds.width();
        chinLabelHeight = bounds.height();

        textPaint.getTextBounds(eyeLabel, 0, eyeLabel.length(), bounds);
        eyeLabelWidth = bounds.width();

        textPaint.getTextBounds(mouthLabel, 0, mouthLabel.length(), bounds);
        mouthLabelWidth = bounds.width();

        textPaint.getTextBounds(topLabel, 0, topLabel.length(), bounds);
        topLabelWidth = bounds.width();

        // For example, density 2 gives a 150-pixel sample radius and a 450 by 450 magnifier
        // bitmap.
        magnifierRadius = (int) (75 * density);
        magnifierHalfSize = (int) (magnifierRadius * 1.5);

        magnifierBitmap = Bitmap.createBitmap(magnifierHalfSize * 2, magnifierHalfSize * 2, Bitmap.Config.ARGB_8888);
        magnifierCanvas = new Canvas(magnifierBitmap);
    }

    /**
     * Requires loadBitmap to have set bitmapWidth and bitmapHeight. The list is rebuilt last so it
     * holds the points as resized and clamped.
     */
    public void prepareFeatures() {
        features.resize(bitmapWidth, bitmapHeight);
        features.clampPoints((int) (density * 10));
        updatePointArray();
    }

    /**
     * The array holds 11 points with ears and 9 without. Its order decides ties in
     * selectNearestPoint, because only a strictly smaller distance replaces the current pick.
     */
    private void updatePointArray() {
        if (features.hasEars) {
            pointArray = new Point[]{
                    features.leftEye,
                    features.rightEye,
                    features.leftMouth,
                    features.centreMouth,
                    features.rightMouth,
                    features.leftHead,
                    features.rightHead,
                    features.chin,
                    features.topHead,
                    features.leftEar,
                    features.rightEar};
        } else {
            pointArray = new Point[]{
                    features.leftEye,
                    features.rightEye,
                    features.leftMouth,
                    features.centreMouth,
                    features.rightMouth,
                    features.leftHead,
                    features.rightHead,
                    features.chin,
                    features.topHead};
        }
    }

    /**
     * Blocks on the Glide request until the bitmap arrives, then forces it to exactly size by size
     * without filtering, which changes the aspect ratio of a non-square result. Any exception is
     * caught, logged, recorded and shown as a toast, so the task still reaches onPostExecute.
     */
    public void loadBitmap() {
        final int size = ImageCropActivity.getImageSize(getContext());

        try {
            sourceBitmap = createBitmapRequest(imageUri).submit(size, size).get();

            if (sourceBitmap == null) {
                throw new RuntimeException("Bitmap decode failed.");
            }

            bitmapWidth = sourceBitmap.getWidth();
            bitmapHeight = sourceBitmap.getHeight();

            // resize to our needs
            if (bitmapWidth != size || bitmapHeight != size) {
                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, size, size, false);
            }

            // sizes after scaling
            bitmapWidth = sourceBitmap.getWidth();
            bitmapHeight = sourceBitmap.getHeight();
            workBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
            workCanvas = new Canvas(workBitmap);

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.recordError(getContext(), "INIT_BITMAP", "Failed", e);
            RepeatSafeToast.INSTANCE.toastError();
        }
    }

    /**
     * Uses Euclidean distance truncated to an int and keeps the strictly closest point. The pick
     * counts only when it is under 40 dp; for example, at density 2 a point 79.6 pixels away (79
     * after truncation) is selected. A miss leaves selectedPoint unchanged.
     */
    private void selectNearestPoint(int x, int y) {
        final int maxDist = (int) (40 * density);
        int minDist = Integer.MAX_VALUE;
        int dist;
        Point closestPoint = null;

        for (Point p : pointArray) {
            dist = (int) Math.sqrt(Math.pow(p.x - x, 2) + Math.pow(p.y - y, 2));

            if (dist < minDist) {
                minDist = dist;
                closestPoint = p;
            }
        }

        if (minDist < maxDist) {
            selectedPoint = closestPoint;
        }
    }

    public Features getFeatures() {
        return features;
    }

    /**
     * Resizes to the current bitmap dimensions but does not rebuild pointArray or redraw;
     * refreshPoints does both.
     */
    public void setFeatures(Features features) {
        this.features = features;
        this.features.resize(bitmapWidth, bitmapHeight);
    }

    /**
     * Calculates dimension of this view.
     *
     * @param widthMeasureSpec  Width requirements.
     * @param heightMeasureSpec Height requirements.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int size = ImageCropActivity.getImageSize(getContext());
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    private RequestBuilder<Bitmap> createBitmapRequest(Uri imageUri) {
        return Glide.with(getContext()).asBitmap().load(imageUri);
    }

    /**
     * onTouchDown gets the magnifier bitmap and the raw touch position. onMagnifierUpdate gets it
     * on each redraw with the held point's rounded position. onTouchUp fires on release.
     */
    public interface MagnifyingGlassChangeListener {
        void onTouchDown(Bitmap magnifierBitmap, int x, int y);

        void onTouchUp();

        void onMagnifierUpdate(Bitmap magnifierBitmap, int x, int y);
    }
}
