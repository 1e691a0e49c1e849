// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served): a detector that
// runs no model and finds no face. process() returns a successful task (play-services-tasks) with
// an empty list, so the caller's own fallback runs.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class FaceDetector {

    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.forResult(Collections.<Face>emptyList());
    }

    /**
     * This releases nothing. ML Kit's close frees the detector's resources.
     */
    public void close() {
    }
}
