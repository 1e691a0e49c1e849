/*
 * Finds facial feature points for an image and returns them through a DetectCallback. Features
 * already loaded from the database are returned directly. Otherwise the image first goes to ML Kit
 * face detection; if that fails, its bytes are sent to a SageMaker endpoint instead. A successful
 * result from either path is written to a SharedPreferences cache keyed by the URI's last path
 * segment. Every instance shares one static SageMaker client holder, which the constructor creates
 * if it is not already there.
 */
package com.lanvavik.talkinganimal.talking_cat.features;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.net.Uri;

import com.amazonaws.auth.AWSBasicCognitoIdentityProvider;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sagemakerruntime.AmazonSageMakerRuntimeClient;
import com.amazonaws.services.sagemakerruntime.model.InvokeEndpointRequest;
import com.amazonaws.services.sagemakerruntime.model.InvokeEndpointResult;
import com.lanvavik.talkinganimal.talking_cat.shared.FileUtils2;
import com.lanvavik.talkinganimal.talking_cat.shared.tasks.MTPTask;
import com.lanvavik.talkinganimal.talking_cat.talking_cat_helper.UtilsFile;
import com.lanvavik.talkinganimal.talking_cat.talking_cat_model.AppContentLoader;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceLandmark;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONArray;

public class AutomaticFeatureDetector {

    /**
     * Shared by every instance; replaced by initClientHolder when it is absent or when its client
     * could not be built.
     */
    public static SageMakerClientHolder clientHolder;
    /**
     * buildFeaturesFromFace reads both landmarks and FACE and lip contours, so the landmark and
     * contour modes must stay at ALL.
     */
    FaceDetectorOptions faceOptions = new FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        .build();

    Context context;

    /**
     * fromCache is true only on the isFromDb path; freshly detected results report false.
     */
    public interface DetectCallback {
        void onDetectSuccess(Features features, boolean fromCache);

        void onDetectError(String error);
    }

    public AutomaticFeatureDetector(Context context) {
        this.context = context;
        initClientHolder();
    }

    /**
     * A holder whose client failed to build is discarded here, so building the client is tried
     * again each time a detector is constructed.
     */
    public static void initClientHolder() {
        if (clientHolder == null || clientHolder.client == null) {
            clientHolder = new SageMakerClientHolder();
        }
    }

    public void detectFeatures(
        final Uri imageUri,
        final boolean isFromDb,
        final Features dbFeatures,
        final DetectCallback callback) {

        // This segment is the cache key that saveFeatures writes under.
        final String fileName = imageUri.getLastPathSegment();

        Features cachedFeatures = loadFeatures(fileName);

        // Detection is skipped entirely and dbFeatures is passed back as given, even if it is
        // null.
        if (isFromDb) {
            callback.onDetectSuccess(dbFeatures, true);
        }
        else {
            // try ML Kit first
            detectWithMlKit(imageUri).addListener(new MTPTask.TaskListener<Void, Features>() {
                @Override
                public void onSuccess(MTPTask<Void, Features> task, Features features) {
                    // The result is cached before the caller is notified, so a callback that reads
                    // the cache already sees it.
                    saveFeatures(fileName, features);
                    callback.onDetectSuccess(features, false);
                }

                // Any ML Kit failure, including "no faces found", falls through to the SageMaker
                // attempt, and the ML Kit error text is dropped.
                @Override
                public void onFailure(MTPTask<Void, Features> task, String error) {
                    // try sagemaker
                    detectWithSageMaker(imageUri).addListener(new MTPTask.TaskListener<Void, Features>() {
                        @Override
                        public void onSuccess(MTPTask<Void, Features> task, Features features) {
                            saveFeatures(fileName, features);
                            callback.onDetectSuccess(features, false);
                        }

                        @Override
                        public void onFailure(MTPTask<Void, Features> task, String error) {
                            // Only the SageMaker error reaches the caller.
                            callback.onDetectError(error);
                        }
                    }).useBackgroundThread().startDefault();
                }
            }).startDefault();
        }
    }

    private MTPTask<Void, Features> detectWithMlKit(final Uri imageUri) {
        // A new detector is created for every call and closed in both the completion and the
        // failure listener.
        final FaceDetector detector = FaceDetection.getClient(faceOptions);
        return new MTPTask<Void, Features>() {
            @Override
            public void execute(Void param) {
                try {
                    // Throws IOException if the URI cannot be opened, which is reported through
                    // fail below.
                    InputImage image = InputImage.fromFilePath(context, imageUri);
                    detector.process(image)
                        .addOnCompleteListener(new OnCompleteListener<List<Face>>() {
                            @Override
                            public void onComplete(Task<List<Face>> task) {
                                detector.close();
                                // A failed task has no result; the failure listener reports it.
                                if (!task.isSuccessful()) return;
                                // When several faces are found, only the first one in ML Kit's
                                // list is used.
                                if (task.getResult().size() > 0) {
                                    Features features = buildFeaturesFromFace(
                                        task.getResult().get(0), imageUri);
                                    // A null here means buildFeaturesFromFace hit an exception,
                                    // for example a landmark or contour ML Kit did not return, and
                                    // it is reported the same way as finding no face.
                                    if (null != features) {
                                        complete(features);
                                    } else {
                                        fail("no faces found");
                                    }
                                } else {
                                    fail("no faces found");
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                detector.close();
                                fail(e.getMessage());
                            }
                        });
                } catch (IOException e) {
                    e.printStackTrace();
                    fail(e.getMessage());
                }
            }
        };
    }

    public MTPTask<Void, Features> detectWithSageMaker(final Uri imageUri) {
        return new MTPTask<Void, Features>() {
            @Override
            public void execute(Void param) {
                try {
                    // The client is null when the holder's constructor caught an exception.
                    AmazonSageMakerRuntimeClient client = clientHolder.client;

                    if (null == client) {
                        fail("unable to create client");
                        return;
                    }

                    InvokeEndpointRequest request = new InvokeEndpointRequest();
                    // The URI's path is opened as a local file, and the whole file becomes the
                    // request body.
                    try (FileInputStream imageStream = new FileInputStream(new File(imageUri.getPath()))) {
                        request.setBody(readStreamToBuffer(imageStream));
                    }
                    // The endpoint name comes from the app content config and also selects the
                    // response layout below.
                    String endpointName = AppContentLoader.loadAppContentConfig(context)
                        .mlPath;
                    request.setEndpointName(
                        endpointName);
                    InvokeEndpointResult result = client.invokeEndpoint(request);
                    ByteBuffer responseBody = result.getBody();
                    byte[] responseBytes = responseBody.array();
                    String responseString = new String(responseBytes, "UTF-8");
                    // Each response is read as 22 numbers, forming 11 coordinate pairs that are
                    // scaled by imageWidth for both axes.
                    JSONArray jsonArray = new JSONArray(responseString);

                    int imageWidth = FileUtils2.getImageWidth(imageUri);

                    // The canvas is square, using the image width for both dimensions.
                    Features features = new Features(imageWidth, imageWidth);
                    features.resetPoints();
                    features.hasEars = true;

                    // The two endpoints return the points in a different order and axis order
                    boolean isDevDetector = endpointName.equals("dev-facial-features-detector");
                    // The dev endpoint gives x,y pairs in the order leftHead, leftEar, topHead,
                    // rightEar, rightHead, chin, leftEye, rightEye, leftMouth, centreMouth,
                    // rightMouth.
                    if (isDevDetector) {
                        features.leftHead = Point.fromNormalized(
                            (double) jsonArray.get(0), (double) jsonArray.get(1), imageWidth,
                            imageWidth);
                        features.leftEar = Point.fromNormalized((double) jsonArray.get(2),
                            (double) jsonArray.get(3), imageWidth, imageWidth);
                        features.topHead = Point.fromNormalized((double) jsonArray.get(4),
                            (double) jsonArray.get(5), imageWidth, imageWidth);
                        features.rightEar = Point.fromNormalized((double) jsonArray.get(6),
                            (double) jsonArray.get(7), imageWidth, imageWidth);
                        features.rightHead = Point.fromNormalized((double) jsonArray.get(8),
                            (double) jsonArray.get(9), imageWidth, imageWidth);
                        features.chin = Point.fromNormalized((double) jsonArray.get(10),
                            (double) jsonArray.get(11), imageWidth, imageWidth);
                        features.leftEye = Point.fromNormalized((double) jsonArray.get(12),
                            (double) jsonArray.get(13), imageWidth, imageWidth);
                        features.rightEye = Point.fromNormalized((double) jsonArray.get(14),
                            (double) jsonArray.get(15), imageWidth, imageWidth);
                        features.leftMouth = Point.fromNormalized((double) jsonArray.get(16),
                            (double) jsonArray.get(17), imageWidth, imageWidth);
                        features.centreMouth = Point.fromNormalized((double) jsonArray.get(18),
                            (double) jsonArray.get(19), imageWidth, imageWidth);
                        features.rightMouth = Point.fromNormalized((double) jsonArray.get(20),
                            (double) jsonArray.get(21), imageWidth, imageWidth);
                    } else {
                        // The other endpoint gives y,x pairs in the order eyes (0–3), centreMouth
                        // (4–5), mouth corners (6–9), topHead, chin, left and right head, and ears
                        // (18–21). That is why each call reads the odd index first.
                        features.leftHead = Point.fromNormalized(
                            (double) jsonArray.get(15), (double) jsonArray.get(14),
                            imageWidth, imageWidth);
                        features.leftEar = Point.fromNormalized(
                            (double) jsonArray.get(19), (double) jsonArray.get(18),
                            imageWidth, imageWidth);
                        features.topHead = Point.fromNormalized(
                            (double) jsonArray.get(11), (double) jsonArray.get(10),
                            imageWidth, imageWidth);
                        features.rightEar = Point.fromNormalized(
                            (double) jsonArray.get(21), (double) jsonArray.get(20),
                            imageWidth, imageWidth);
                        features.rightHead = Point.fromNormalized(
                            (double) jsonArray.get(17), (double) jsonArray.get(16),
                            imageWidth, imageWidth);
                        features.chin = Point.fromNormalized(
                            (double) jsonArray.get(13), (double) jsonArray.get(12),
                            imageWidth, imageWidth);
                        features.leftEye = Point.fromNormalized(
                            (double) jsonArray.get(1), (double) jsonArray.get(0),
                            imageWidth, imageWidth);
                        features.rightEye = Point.fromNormalized(
                            (double) jsonArray.get(3), (double) jsonArray.get(2),
                            imageWidth, imageWidth);
                        features.leftMouth = Point.fromNormalized(
                            (double) jsonArray.get(7), (double) jsonArray.get(6),
                            imageWidth, imageWidth);
                        features.centreMouth = Point.fromNormalized(
                            (double) jsonArray.get(5), (double) jsonArray.get(4),
                            imageWidth, imageWidth);
                        features.rightMouth = Point.fromNormalized(
                            (double) jsonArray.get(9), (double) jsonArray.get(8),
                            imageWidth, imageWidth);
                    }
                    // Eyes closer together than 12% of the width are treated as no usable result.
                    // With a width of 1000, anything under 120 px resets the points, clears
                    // hasEars and still completes successfully.
                    if (features.leftEye.distance(features.rightEye)
                        < (float) imageWidth * 0.12f
                    ) {
                        features.resetPoints();
                        features.hasEars = false;
                        complete(features);
                        return;
                    }
                    //ease oversize
                    float headWidth = features.rightHead.x - features.leftHead.x;
                    float headHeight = features.topHead.y - features.chin.y;
                    features.leftHead.x -= headWidth * 0.115;
                    features.rightHead.x += headWidth * 0.115;
                    features.chin.y -= headHeight * 0.07;
                    features.topHead.y += headHeight * 0.07;
                    features.leftEar.y += headHeight * 0.15;
                    features.rightEar.y += headHeight * 0.15;
                    // This is integer division, so a width of 1080 passes 10.
                    features.clampPoints(features.getWidth() / 100);
                    complete(features);
                } catch (Exception e) {
                    fail(e.getMessage());
                }
            }
        };
    }


    /**
     * Turns one ML Kit face into Features with hasEars false. The eyes and mouth corners come from
     * landmarks, the head sides and chin from FACE contour points 29, 7 and 18, and topHead is
     * estimated from face proportions. Returns null on any exception.
     */
    public Features buildFeaturesFromFace(Face face, Uri imageUri) {

        try {
            int imageWidth = UtilsFile.getImageWidth(imageUri);

            Features features = new Features(imageWidth, imageWidth);
            features.resetPoints();
            features.hasEars = false;
            features.leftEye = new Point(face.getLandmark(FaceLandmark.LEFT_EYE).getPosition());
            features.rightEye = new Point(face.getLandmark(FaceLandmark.RIGHT_EYE).getPosition());

            features.leftMouth = new Point(
                face.getLandmark(FaceLandmark.MOUTH_LEFT).getPosition());
            features.rightMouth = new Point(
                face.getLandmark(FaceLandmark.MOUTH_RIGHT).getPosition());
            // The mouth centre is the midpoint of point 4 on the upper lip's bottom contour and
            // point 4 on the lower lip's top contour.
            features.centreMouth = new Point(
                face.getContour(FaceContour.UPPER_LIP_BOTTOM).getPoints().get(4))
                .midpoint(
                    new Point(face.getContour(FaceContour.LOWER_LIP_TOP).getPoints().get(4))
                );

            features.leftHead = new Point(
                face.getContour(FaceContour.FACE).getPoints().get(29));
            features.rightHead = new Point(
                face.getContour(FaceContour.FACE).getPoints().get(7));
            Point eyeMidPoint = features.leftEye.midpoint(features.rightEye);

            features.chin = new Point(face.getContour(FaceContour.FACE).getPoints().get(18));

            //Compute top of head from the relativate length of upper and lower
            // half of face
            float mouthToChin = features.centreMouth.distance(features.chin);
            float eyesToMouth = eyeMidPoint.distance(features.centreMouth);
            float totalLength = mouthToChin + eyesToMouth;
            // With mouthToChin and eyesToMouth both
            // at 100, ratio = sqrt(1)/1.4 ≈ 0.714, so topHead lies about 200 × 0.714 × 0.9 ≈ 129
            // px from the eye midpoint, toward face contour point 0.
            float ratio = (float) Math.pow(eyesToMouth / mouthToChin, 0.5) / 1.4f;

            features.topHead = eyeMidPoint.moveTowards(
                new Point(face.getContour(FaceContour.FACE).getPoints().get(0)),
                totalLength * ratio * 0.9f);
            // Continuing the example, ratio 0.714 is below 0.95, so the chin branch runs. It
            // computes (0.95 − 0.714)^0.8 ≈ 0.315 × 200 × 0.3 ≈ 19 and passes it as a negative
            // distance from the eye midpoint. Ratios between 0.95 and 1.05 adjust neither point.
            if (ratio > 1.05f) {
                features.topHead = features.topHead.moveTowards(eyeMidPoint,
                    -((float) Math.pow((ratio - 1.05f), 0.7) * totalLength * 1.3f));
            } else if (ratio < 0.95f) {
                features.chin = features.chin.moveTowards(eyeMidPoint,
                    -((float) Math.pow((0.95f - ratio), 0.8) * totalLength * 0.3f));
            }

            //Ease head coordinates outward
            float headWidth = features.rightHead.distance(features.leftHead);
            float headHeight = features.topHead.distance(features.chin);
            features.leftHead = features.leftHead.moveTowards(features.rightHead, -headWidth * 0.05f);
            features.rightHead = features.rightHead.moveTowards(features.leftHead, -headWidth * 0.05f);
            features.topHead = features.topHead.moveTowards(features.chin, -headHeight * 0.05f);
            features.chin = features.chin.moveTowards(features.topHead, -headHeight * 0.05f);
            // This is integer division; for example, a width of 720 gives 7.
            features.clampPoints(imageWidth / 100);

            return features;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Reads the stream in 128 KB chunks until read returns -1 and wraps the collected bytes. An
     * empty stream yields a zero-length buffer. The stream is not closed here; detectWithSageMaker
     * closes it with try-with-resources.
     */
    static ByteBuffer readStreamToBuffer(InputStream inputStream) throws IOException {
        byte[] bytes = new byte[128 * 1024];
        ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream(128 * 1024);
        int len = 0;
        while ((len = inputStream.read(bytes)) != -1) {
            byteArrayOut.write(bytes, 0, len);
        }
        return ByteBuffer.wrap(byteArrayOut.toByteArray());
    }

    /**
     * Builds the runtime client with Cognito credentials in US_EAST_1. Any exception leaves client
     * null, which detectWithSageMaker reports as "unable to create client".
     */
    private static class SageMakerClientHolder {
        public AmazonSageMakerRuntimeClient client;

        SageMakerClientHolder() {
            try {
                client = new AmazonSageMakerRuntimeClient(
                    new CognitoCredentialsProvider(
                        new AWSBasicCognitoIdentityProvider("YOUR_AWS_ACCOUNT_ID",
                            "YOUR_COGNITO_IDENTITY_POOL_ID"),
                        Regions.US_EAST_1
                    )
                );
            } catch (Exception e) {
                client = null;
            }
        }
    }

    /**
     * Stores features as Gson JSON under filename. Once the cache holds more than 100 entries, it
     * is wiped before writing: at 101 entries, everything is cleared and only the new entry
     * remains, because an Editor applies clear before its puts. commit writes synchronously.
     */
    public void saveFeatures(String filename, Features features) {
        SharedPreferences preferences = context.getSharedPreferences("default_features_cache",
            Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        if (preferences.getAll().size() > 100) {
            prefsEditor.clear();
        }
        prefsEditor.putString(filename, new Gson().toJson(features));
        prefsEditor.commit();
    }

    /**
     * Returns null for a missing entry or for JSON that Gson cannot parse into Features.
     */
    private Features loadFeatures(String filename) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                "default_features_cache", Context.MODE_PRIVATE);
            String json = prefs.getString(filename, "");
            // The empty default stands for an absent key, since saveFeatures always stores a Gson
            // JSON string.
            if (json.equals("")) {
                return null;
            }
            Gson gson = new Gson();
            return gson.fromJson(json, Features.class);
        } catch (Exception e) {

        }
        return null;
    }
}
