// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served): hands out the
// stand-in detector, which finds no face.
package com.google.mlkit.vision.face;

public final class FaceDetection {

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }
}
