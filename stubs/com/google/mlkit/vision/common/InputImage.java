// Stand-in for ML Kit vision (com.google.mlkit:face-detection, not served): the image handed to the
// stand-in face detector, which looks at nothing, so no pixels are read.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public final class InputImage {

    private InputImage() {
    }

    /**
     * This never throws, even for a Uri that cannot be opened. ML Kit's fromFilePath opens and
     * decodes the file and throws IOException when it cannot.
     */
    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        return new InputImage();
    }
}
