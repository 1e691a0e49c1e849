// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served): the detector
// options as AutomaticFeatureDetector builds them. The stand-in detector ignores them.
package com.google.mlkit.vision.face;

public final class FaceDetectorOptions {

    public static final int PERFORMANCE_MODE_ACCURATE = 2;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CONTOUR_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    private final int performanceMode;
    private final int landmarkMode;
    private final int contourMode;
    private final int classificationMode;

    private FaceDetectorOptions(Builder builder) {
        performanceMode = builder.performanceMode;
        landmarkMode = builder.landmarkMode;
        contourMode = builder.contourMode;
        classificationMode = builder.classificationMode;
    }

    public static final class Builder {
        /**
         * Any mode that is not set stays 0 here. ML Kit's builder defaults instead to fast
         * performance with no landmarks, contours or classification.
         */
        private int performanceMode;
        private int landmarkMode;
        private int contourMode;
        private int classificationMode;

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public Builder setContourMode(int contourMode) {
            this.contourMode = contourMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
