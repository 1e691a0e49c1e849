// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served): one landmark of
// a face, with the landmark types AutomaticFeatureDetector reads.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public final class FaceLandmark {

    public static final int LEFT_EYE = 1;
    public static final int RIGHT_EYE = 2;
    public static final int MOUTH_LEFT = 3;
    public static final int MOUTH_RIGHT = 4;

    private final PointF position;

    FaceLandmark(PointF position) {
        this.position = position;
    }

    public PointF getPosition() {
        return position;
    }
}
