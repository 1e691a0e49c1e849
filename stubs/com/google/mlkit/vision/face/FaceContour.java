// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served): one contour of
// a face, with the contour types AutomaticFeatureDetector reads.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import java.util.List;

public final class FaceContour {

    public static final int FACE = 1;
    public static final int UPPER_LIP_BOTTOM = 2;
    public static final int LOWER_LIP_TOP = 3;

    private final List<PointF> points;

    FaceContour(List<PointF> points) {
        this.points = points;
    }

    public List<PointF> getPoints() {
        return points;
    }
}
