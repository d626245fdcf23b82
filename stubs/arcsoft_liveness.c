/*
 * Stand-in for the engine maker's native liveness library, which can't be had here.
 * It implements LivenessEngine's five native methods: activation is a licence check against
 * the maker's server and is always refused; liveness is judged from the spread of the luma
 * inside a lone face's rectangle.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define MOK 0
#define MERR_INVALID_PARAM 2
#define MERR_AL_BASE_ACTIVATION_FAIL 0x16001

#define AL_DETECT_MODE_VIDEO 0
#define AL_DETECT_MODE_IMAGE (-1)
#define CP_PAF_NV21 2050

#define NOT_LIVE 0
#define LIVE 1
#define UNKNOWN (-1)
#define MORE_THAN_ONE_FACE (-2)

/* Lowest spread of luma in a face that counts as live: a flat patch is a print. */
#define LIVE_LUMA_SPREAD 32

typedef struct {
    int detectMode;
} Engine;

static void setCode(JNIEnv *env, jobject errorInfo, jlong code)
{
    jclass cls = (*env)->GetObjectClass(env, errorInfo);
    (*env)->SetLongField(env, errorInfo, (*env)->GetFieldID(env, cls, "mCode", "J"), code);
}

static jint rectField(JNIEnv *env, jobject rect, const char *name)
{
    jclass cls = (*env)->GetObjectClass(env, rect);
    return (*env)->GetIntField(env, rect, (*env)->GetFieldID(env, cls, name, "I"));
}

JNIEXPORT jlong JNICALL Java_com_arcsoft_liveness_LivenessEngine_ALActivation(
        JNIEnv *env, jobject self, jstring appid, jstring sdkKey)
{
    /* The maker's licence server is not rebuilt: every key is refused. */
    return MERR_AL_BASE_ACTIVATION_FAIL;
}

JNIEXPORT jlong JNICALL Java_com_arcsoft_liveness_LivenessEngine_ALInitEngine(
        JNIEnv *env, jobject self, jint detectMode, jobject errorInfo)
{
    if (detectMode != AL_DETECT_MODE_VIDEO && detectMode != AL_DETECT_MODE_IMAGE) {
        setCode(env, errorInfo, MERR_INVALID_PARAM);
        return 0;
    }
    Engine *engine = malloc(sizeof(Engine));
    engine->detectMode = detectMode;
    setCode(env, errorInfo, MOK);
    return (jlong)(intptr_t)engine;
}

JNIEXPORT jlong JNICALL Java_com_arcsoft_liveness_LivenessEngine_ALUninitEngine(
        JNIEnv *env, jobject self, jlong handle)
{
    free((Engine *)(intptr_t)handle);
    return MOK;
}

JNIEXPORT jstring JNICALL Java_com_arcsoft_liveness_LivenessEngine_ALGetVersion(
        JNIEnv *env, jobject self, jlong handle)
{
    return (*env)->NewStringUTF(env, "1.0.0 stand-in liveness engine");
}

/* Luma of pixel (x, y): NV21's Y plane, or (B + 2G + R) / 4 for BGR24. */
static int luma(const unsigned char *px, int width, int format, int x, int y)
{
    if (format == CP_PAF_NV21) {
        return px[y * width + x];
    }
    const unsigned char *bgr = px + 3 * (y * width + x);
    return (bgr[0] + 2 * bgr[1] + bgr[2]) / 4;
}

static int judgeFace(JNIEnv *env, jobject face, jbyteArray data, int width, int height, int format)
{
    jclass cls = (*env)->GetObjectClass(env, face);
    jobject rect = (*env)->GetObjectField(env, face,
            (*env)->GetFieldID(env, cls, "mRect", "Landroid/graphics/Rect;"));
    int left = rectField(env, rect, "left"), top = rectField(env, rect, "top");
    int right = rectField(env, rect, "right"), bottom = rectField(env, rect, "bottom");
    if (left < 0) left = 0;
    if (top < 0) top = 0;
    if (right > width) right = width;
    if (bottom > height) bottom = height;
    if (right <= left || bottom <= top) {
        return UNKNOWN;
    }
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    int lowest = 255, highest = 0;
    for (int y = top; y < bottom; y++) {
        for (int x = left; x < right; x++) {
            int value = luma((const unsigned char *)bytes, width, format, x, y);
            if (value < lowest) lowest = value;
            if (value > highest) highest = value;
        }
    }
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    return highest - lowest >= LIVE_LUMA_SPREAD ? LIVE : NOT_LIVE;
}

JNIEXPORT jint JNICALL Java_com_arcsoft_liveness_LivenessEngine_ALLiveness(
        JNIEnv *env, jobject self, jlong handle, jbyteArray data, jint width, jint height,
        jint format, jobjectArray faceInfos, jobjectArray livenessInfos, jobject errorInfo)
{
    int faces = (*env)->GetArrayLength(env, faceInfos);
    int slots = (*env)->GetArrayLength(env, livenessInfos);
    int filled = faces < slots ? faces : slots;
    for (int i = 0; i < filled; i++) {
        int liveness = faces > 1 ? MORE_THAN_ONE_FACE
                : judgeFace(env, (*env)->GetObjectArrayElement(env, faceInfos, i), data, width, height, format);
        jobject info = (*env)->GetObjectArrayElement(env, livenessInfos, i);
        jclass cls = (*env)->GetObjectClass(env, info);
        (*env)->SetIntField(env, info, (*env)->GetFieldID(env, cls, "mLiveness", "I"), liveness);
    }
    setCode(env, errorInfo, MOK);
    return filled;
}
