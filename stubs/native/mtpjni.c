/*
 * Stand-in for libmtpjni, the native side of info.garrevo.mytalkingpet.ndk.MTPJNILib (not served
 * by any registry; no source or binary of it exists in this project).
 *
 * A plain renderer stand-in: it keeps in plain C structs the state the Java side hands it (models
 * added and removed by handle, the model id linked to each part, original and user transforms,
 * landmarks, texture ids, view size, toggles, filter mode, voice power) and draws nothing.
 *
 * Lip sync does real work: mtpLipSyncReset(sampleRate, framesPerSecond, gain) starts over,
 * mtpLipSyncAddMoreAudio collects mono float samples and turns every sampleRate / framesPerSecond
 * samples (44100 / 30 = 1470 from Sound.java) into one mouth value, min(1, gain * mean square)
 * of the frame, mtpLipSyncFinishedAddingAudio closes a last partial frame, and
 * mtpLipSyncGetMouthFrameData fills the caller's array with the values (zeros past the end).
 * Sound.java passes (44100, 30, 600f) into parameters declared as (weightsPerFrame, numPhones,
 * alpha).
 *
 * Every call takes one lock: the UI thread, the GL thread and the pitch-shift thread all call in.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#define FN(name) Java_info_garrevo_mytalkingpet_ndk_MTPJNILib_##name

enum { PART_NECK, PART_HAT, PART_MOUSTACHE, PART_EYES, PART_COUNT };

typedef struct {
    int handle;          /* returned by mtpAddModel, never 0 (0 unlinks a part) */
    char *path;          /* model file path */
    int layer;           /* declared _iModelId; PetRenderer passes the slot's layer index */
    int materialMode;    /* MTPJNILib.MaterialMode ordinal */
    float params[4];     /* declared x/y/z translation and scale; PetRenderer passes its own four values */
} Model;

typedef struct {
    int modelId;               /* handle of the linked model, 0 = none */
    float original[7];         /* x, y, z translation, x, y, z rotation, scale */
    float user[4];             /* x, y translation, z rotation, scale */
} Part;

typedef struct { float x, y; } Point2;

static struct {
    jobject assetManager;      /* global reference */
    int setUp;
    Model *models;
    int modelCount, modelCapacity, nextHandle;
    Part parts[PART_COUNT];
    Point2 landmarks[11];      /* in the order PetRenderer sends them (see mtpglSetLandmarks) */
    int landmarksInt;          /* last int argument: hasEars ? 1 : 0 */
    int landmarksSet;
    int texture, textTexture, frameTexture, watermarkTexture;
    int headMovement, blinking, filterMode;
    int viewWidth, viewHeight, invertTexture;
    double clock;              /* seconds rendered since setup or the last face reset */
    float renderArg3, voicePower;  /* mtpglRender's float arguments (frame delta, voice power) */
    long frames;
} g;

static struct {
    int samplesPerFrame;
    float gain;
    double sum;                /* sum of squares of the current frame */
    int inFrame;               /* samples in the current frame */
    float *mouth;
    int count, capacity;
    int finished;
} lip;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void lipPushFrame(void) {
    float value;
    if (lip.inFrame == 0) return;
    if (lip.count == lip.capacity) {
        int cap = lip.capacity ? lip.capacity * 2 : 256;
        float *m = realloc(lip.mouth, (size_t) cap * sizeof(float));
        if (m == NULL) return;
        lip.mouth = m;
        lip.capacity = cap;
    }
    value = (float) (lip.gain * lip.sum / lip.inFrame);
    if (value > 1.0f) value = 1.0f;
    if (value < 0.0f) value = 0.0f;
    lip.mouth[lip.count++] = value;
    lip.sum = 0.0;
    lip.inFrame = 0;
}

static char *copyString(const char *s) {
    size_t n = strlen(s) + 1;
    char *copy = malloc(n);
    if (copy != NULL) memcpy(copy, s, n);
    return copy;
}

static void unlinkModel(int handle) {
    int i;
    for (i = 0; i < PART_COUNT; i++)
        if (g.parts[i].modelId == handle) g.parts[i].modelId = 0;
}

JNIEXPORT void JNICALL FN(mtpSetAssetManager)(JNIEnv *env, jclass cls, jobject assetManager) {
    pthread_mutex_lock(&lock);
    if (g.assetManager != NULL) (*env)->DeleteGlobalRef(env, g.assetManager);
    g.assetManager = assetManager != NULL ? (*env)->NewGlobalRef(env, assetManager) : NULL;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(mtpLipSyncReset)(JNIEnv *env, jclass cls, jint sampleRate, jint framesPerSecond, jfloat gain) {
    pthread_mutex_lock(&lock);
    lip.samplesPerFrame = framesPerSecond > 0 && sampleRate >= framesPerSecond ? sampleRate / framesPerSecond : 1470;
    lip.gain = gain;
    lip.sum = 0.0;
    lip.inFrame = 0;
    lip.count = 0;
    lip.finished = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(mtpLipSyncAddMoreAudio)(JNIEnv *env, jclass cls, jfloatArray samples) {
    jsize n, i;
    jfloat *s;
    if (samples == NULL) return;
    n = (*env)->GetArrayLength(env, samples);
    s = (*env)->GetFloatArrayElements(env, samples, NULL);
    if (s == NULL) return;
    pthread_mutex_lock(&lock);
    if (lip.samplesPerFrame <= 0) lip.samplesPerFrame = 1470;
    for (i = 0; i < n; i++) {
        lip.sum += (double) s[i] * s[i];
        if (++lip.inFrame == lip.samplesPerFrame) lipPushFrame();
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseFloatArrayElements(env, samples, s, JNI_ABORT);
}

JNIEXPORT void JNICALL FN(mtpLipSyncFinishedAddingAudio)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    lipPushFrame();
    lip.finished = 1;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(mtpLipSyncGetMouthFrameData)(JNIEnv *env, jclass cls, jfloatArray out) {
    jsize n, copy;
    float *buf;
    if (out == NULL) return;
    n = (*env)->GetArrayLength(env, out);
    if (n <= 0) return;
    buf = calloc((size_t) n, sizeof(float));
    if (buf == NULL) return;
    pthread_mutex_lock(&lock);
    copy = lip.count < n ? lip.count : n;
    if (copy > 0) memcpy(buf, lip.mouth, (size_t) copy * sizeof(float));
    pthread_mutex_unlock(&lock);
    (*env)->SetFloatArrayRegion(env, out, 0, n, buf);
    free(buf);
}

JNIEXPORT void JNICALL FN(mtpRemoveAllModels)(JNIEnv *env, jclass cls) {
    int i;
    pthread_mutex_lock(&lock);
    for (i = 0; i < g.modelCount; i++) {
        unlinkModel(g.models[i].handle);
        free(g.models[i].path);
    }
    g.modelCount = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(mtpRemoveModel)(JNIEnv *env, jclass cls, jint handle) {
    int i;
    pthread_mutex_lock(&lock);
    for (i = 0; i < g.modelCount; i++) {
        if (g.models[i].handle == handle) {
            unlinkModel(handle);
            free(g.models[i].path);
            g.models[i] = g.models[--g.modelCount];
            break;
        }
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL FN(mtpAddModel)(JNIEnv *env, jclass cls, jstring path, jint layer, jint materialMode,
        jfloat a, jfloat b, jfloat c, jfloat d) {
    const char *chars;
    Model *m;
    jint handle = 0;
    chars = path != NULL ? (*env)->GetStringUTFChars(env, path, NULL) : NULL;
    pthread_mutex_lock(&lock);
    if (g.modelCount == g.modelCapacity) {
        int cap = g.modelCapacity ? g.modelCapacity * 2 : 8;
        Model *models = realloc(g.models, (size_t) cap * sizeof(Model));
        if (models != NULL) {
            g.models = models;
            g.modelCapacity = cap;
        }
    }
    if (g.modelCount < g.modelCapacity) {
        m = &g.models[g.modelCount++];
        m->handle = handle = ++g.nextHandle;
        m->path = copyString(chars != NULL ? chars : "");
        m->layer = layer;
        m->materialMode = materialMode;
        m->params[0] = a;
        m->params[1] = b;
        m->params[2] = c;
        m->params[3] = d;
    }
    pthread_mutex_unlock(&lock);
    if (chars != NULL) (*env)->ReleaseStringUTFChars(env, path, chars);
    return handle;
}

JNIEXPORT void JNICALL FN(mtpglSetup)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    g.setUp = 1;
    g.clock = 0.0;
    pthread_mutex_unlock(&lock);
}

/* Declared as (noseTip, upperLipCenter, bottomLipCenter, leftEye, rightEye, leftCheek, rightCheek,
 * leftEyeInnerCorner, rightEyeInnerCorner, leftMouthCorner, rightMouthCorner, screenHeight);
 * PetRenderer sends leftEye, rightEye, leftMouth, centreMouth, rightMouth, topHead, leftHead,
 * rightHead, chin, leftEar, rightEar in clip space and hasEars ? 1 : 0. Kept in arrival order. */
JNIEXPORT void JNICALL FN(mtpglSetLandmarks)(JNIEnv *env, jclass cls,
        jfloat x0, jfloat y0, jfloat x1, jfloat y1, jfloat x2, jfloat y2, jfloat x3, jfloat y3,
        jfloat x4, jfloat y4, jfloat x5, jfloat y5, jfloat x6, jfloat y6, jfloat x7, jfloat y7,
        jfloat x8, jfloat y8, jfloat x9, jfloat y9, jfloat x10, jfloat y10, jint last) {
    const float v[22] = { x0, y0, x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6, x7, y7,
                          x8, y8, x9, y9, x10, y10 };
    int i;
    pthread_mutex_lock(&lock);
    for (i = 0; i < 11; i++) {
        g.landmarks[i].x = v[2 * i];
        g.landmarks[i].y = v[2 * i + 1];
    }
    g.landmarksInt = last;
    g.landmarksSet = 1;
    pthread_mutex_unlock(&lock);
}

#define SET_INT(name, field) \
    JNIEXPORT void JNICALL FN(name)(JNIEnv *env, jclass cls, jint value) { \
        pthread_mutex_lock(&lock); field = value; pthread_mutex_unlock(&lock); }

#define SET_FLAG(name, field, value) \
    JNIEXPORT void JNICALL FN(name)(JNIEnv *env, jclass cls) { \
        pthread_mutex_lock(&lock); field = value; pthread_mutex_unlock(&lock); }

SET_INT(mtpglSetTexture, g.texture)
SET_INT(mtpglSetTextTexture, g.textTexture)
SET_INT(mtpglSetFrameTexture, g.frameTexture)
SET_INT(mtpglSetWatermarkTexture, g.watermarkTexture)
SET_INT(mtpglSetFilterMode, g.filterMode)
SET_INT(mtpglSetNeckModelId, g.parts[PART_NECK].modelId)
SET_INT(mtpglSetHatModelId, g.parts[PART_HAT].modelId)
SET_INT(mtpglSetMoustacheModelId, g.parts[PART_MOUSTACHE].modelId)
SET_INT(mtpglSetEyesModelId, g.parts[PART_EYES].modelId)

SET_FLAG(mtpglTurnHeadMovementOn, g.headMovement, 1)
SET_FLAG(mtpglTurnHeadMovementOff, g.headMovement, 0)
SET_FLAG(mtpglTurnBlinkingOn, g.blinking, 1)
SET_FLAG(mtpglTurnBlinkingOff, g.blinking, 0)

/* Declared (screenWidth, screenHeight, mouthMin, mouthMax, bInvertTexture); PetRenderer passes the
 * frame delta in seconds as the third argument and the voice power as the fourth. */
JNIEXPORT void JNICALL FN(mtpglRender)(JNIEnv *env, jclass cls, jint width, jint height,
        jfloat frameDelta, jfloat voicePower, jboolean invertTexture) {
    pthread_mutex_lock(&lock);
    g.viewWidth = width;
    g.viewHeight = height;
    g.renderArg3 = frameDelta;
    g.voicePower = voicePower;
    g.invertTexture = invertTexture == JNI_TRUE;
    if (frameDelta > 0.0f) g.clock += frameDelta;
    g.frames++;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL FN(mtpglResetFace)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    g.clock = 0.0;
    g.voicePower = 0.0f;
    pthread_mutex_unlock(&lock);
}

#define SET_ORIGINAL(name, part) \
    JNIEXPORT void JNICALL FN(name)(JNIEnv *env, jclass cls, jfloat tx, jfloat ty, jfloat tz, \
            jfloat rx, jfloat ry, jfloat rz, jfloat scale) { \
        float *o = g.parts[part].original; \
        pthread_mutex_lock(&lock); \
        o[0] = tx; o[1] = ty; o[2] = tz; o[3] = rx; o[4] = ry; o[5] = rz; o[6] = scale; \
        pthread_mutex_unlock(&lock); }

#define SET_USER(name, part) \
    JNIEXPORT void JNICALL FN(name)(JNIEnv *env, jclass cls, jfloat x, jfloat y, jfloat rotZ, \
            jfloat scale) { \
        float *u = g.parts[part].user; \
        pthread_mutex_lock(&lock); \
        u[0] = x; u[1] = y; u[2] = rotZ; u[3] = scale; \
        pthread_mutex_unlock(&lock); }

SET_ORIGINAL(mtpglSetOriginalNeckTransform, PART_NECK)
SET_ORIGINAL(mtpglSetOriginalHatTransform, PART_HAT)
SET_ORIGINAL(mtpglSetOriginalMoustacheTransform, PART_MOUSTACHE)
SET_ORIGINAL(mtpglSetOriginalEyesTransform, PART_EYES)

SET_USER(mtpglSetUserNeckTransform, PART_NECK)
SET_USER(mtpglSetUserHatTransform, PART_HAT)
SET_USER(mtpglSetUserMoustacheTransform, PART_MOUSTACHE)
SET_USER(mtpglSetUserEyesTransform, PART_EYES)
