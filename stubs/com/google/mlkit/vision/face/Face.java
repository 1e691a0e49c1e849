// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served): a detected face.
// The stand-in detector makes none. A landmark or contour the face does not carry comes back null.
package com.google.mlkit.vision.face;

import java.util.Map;

public final class Face {

    private final Map<Integer, FaceLandmark> landmarks;
    private final Map<Integer, FaceContour> contours;

    Face(Map<Integer, FaceLandmark> landmarks, Map<Integer, FaceContour> contours) {
        this.landmarks = landmarks;
        this.contours = contours;
    }

    public FaceLandmark getLandmark(int landmarkType) {
        return landmarks.get(landmarkType);
    }

    public FaceContour getContour(int contourType) {
        return contours.get(contourType);
    }
}
