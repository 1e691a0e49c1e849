/*
 * Sends every touch event on the attached view into a gesture manager with scale, move and rotate
 * detectors, and reports their results to one sticker listener. Move callbacks pass the distances
 * of each event. Rotate callbacks pass the degrees turned since the previous event. The scale
 * callbacks pass the detector's scale factor only when the gesture begins. Begin callbacks (and,
 * for scale, every scale update) call touchBegin, and each end callback calls touchEnd, so one
 * gesture can produce several touchBegin calls before its touchEnd.
 */
package com.lanvavik.talkinganimal.talking_cat.main;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.RotateGestureDetector;
import com.mapbox.android.gestures.StandardScaleGestureDetector;

public class MultiTouchGestureController {
    /**
     * Receives every MotionEvent from the attached view through the touch listener set at the end
     * of the constructor.
     */
    public AndroidGesturesManager gestureManager;

    private StandardScaleGestureDetector scaleDetector;
    private MoveGestureDetector moveDetector;
    private RotateGestureDetector rotateDetector;
    /**
     * Same object as the constructor's listener; the anonymous callbacks use the parameter
     * directly, while notifyTouchBegin and notifyTouchEnd go through this field.
     */
    StickerListener stickerListener;

    /**
     * Values are incremental: a scale factor, move distances and rotation degrees since the
     * previous event, plus begin and end markers around gestures.
     */
    public interface StickerListener {
        public void scaleSticker(float scaleFactor);
        public void moveSticker(float dx, float dy);
        public void rotationSticker(float drotation);
        public void touchBegin();
        public void touchEnd();
    }

    public MultiTouchGestureController(Context context, View attachTo, final StickerListener listener) {
        gestureManager = new AndroidGesturesManager(context);

        scaleDetector = new StandardScaleGestureDetector(context, gestureManager);
        moveDetector = new MoveGestureDetector(context, gestureManager);
        rotateDetector = new RotateGestureDetector(context, gestureManager);
        stickerListener = listener;

        gestureManager.setStandardScaleGestureListener(new StandardScaleGestureDetector.SimpleStandardOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(StandardScaleGestureDetector detector) {
                // Reports the factor the detector holds at the start of the scale gesture; later
                // scale updates send no factor.
                listener.scaleSticker(detector.getScaleFactor());
                return false;
            }

            @Override
            public boolean onScale(StandardScaleGestureDetector detector) {
                // Runs on every scale update, so the listener's touchBegin fires repeatedly during
                // one scale gesture.
                notifyTouchBegin();
                return true;
            }

            @Override
            public void onScaleEnd(StandardScaleGestureDetector detector, float velocityX, float velocityY) {
                super.onScaleEnd(detector, velocityX, velocityY);
                notifyTouchEnd();
            }
        });

        gestureManager.setMoveGestureListener(new MoveGestureDetector.SimpleOnMoveGestureListener() {
            @Override
            public boolean onMoveBegin(MoveGestureDetector detector) {
                notifyTouchBegin();
                return true;
            }

            @Override
            public boolean onMove(MoveGestureDetector detector, float distanceX, float distanceY) {
                // Distances are forwarded unchanged, so the listener applies them as a per-event
                // offset rather than an absolute position.
                listener.moveSticker( distanceX, distanceY );
                return true;
            }

            @Override
            public void onMoveEnd(MoveGestureDetector detector, float velocityX, float velocityY) {
                super.onMoveEnd(detector, velocityX, velocityY);
                notifyTouchEnd();
            }
        });

        gestureManager.setRotateGestureListener(new RotateGestureDetector.SimpleOnRotateGestureListener() {
            @Override
            public boolean onRotate(RotateGestureDetector detector, float rotationDegreesSinceLast, float rotationDegreesSinceFirst) {
                // Uses the degrees since the previous event, so the listener adds them up; the
                // total since the first event is not passed on.
                listener.rotationSticker( rotationDegreesSinceLast );
                return true;
            }

            @Override
            public boolean onRotateBegin(RotateGestureDetector detector) {
                notifyTouchBegin();
                return true;
            }

            @Override
            public void onRotateEnd(RotateGestureDetector detector, float velocityX, float velocityY, float angularVelocity) {
                super.onRotateEnd(detector, velocityX, velocityY, angularVelocity);
                notifyTouchEnd();
            }
        });

        attachTo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // All gesture recognition happens inside the manager; this listener only feeds it.
                gestureManager.onTouchEvent(event);
                // Returning true consumes every event, including the first down event, so the view
                // keeps receiving the rest of each touch sequence.
                return true;
            }
        });
    }

    int touchCount = 0;

    /**
     * Public so code outside the gesture callbacks can also signal the start or end of a touch to
     * the same listener.
     */
    public void notifyTouchBegin() {
        stickerListener.touchBegin();
    }

    public void notifyTouchEnd() {
        stickerListener.touchEnd();
    }

}
