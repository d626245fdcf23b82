/*
 * Checks the status codes LivenessEngine returns as a caller steps through activation, start,
 * version query, liveness detection and release. Every call returns an object whose getCode() is
 * compared with an ErrorInfo constant. Most calls are refused with MERR_BAD_STATE until initEngine
 * succeeds, and again after unInitEngine. The detection tests build frames whose byte length
 * matches the colour format, and face rectangles, through the face helper.
 */
package com.arcsoft.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calls LivenessEngine as an app does, through the stand-in native engine in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class LivenessEngineTest {
    private static final int WIDTH = 8;
    private static final int HEIGHT = 4;

    /**
     * JUnit 4 makes a new test-class instance for each test method, so every test starts with its
     * own engine that has not been started.
     */
    private final LivenessEngine engine = new LivenessEngine();

    @Test
    public void activationIsRefused() {
        // Activation with a key still fails with the activation code, while a null key is refused
        // earlier as an invalid parameter.
        assertEquals(ErrorInfo.MERR_AL_BASE_ACTIVATION_FAIL, engine.activeEngine("app", "key").getCode());
        assertEquals(ErrorInfo.MERR_INVALID_PARAM, engine.activeEngine("app", null).getCode());
    }

    @Test
    public void startVersionAndRelease() {
        VersionInfo version = new VersionInfo();
        assertEquals(ErrorInfo.MERR_BAD_STATE, engine.getVersion(version).getCode());
        // A mode other than the two AL_DETECT_MODE constants is rejected before any state changes,
        // so the engine is still unstarted and release fails next.
        assertEquals(ErrorInfo.MERR_INVALID_PARAM, engine.initEngine(5).getCode());
        assertEquals(ErrorInfo.MERR_BAD_STATE, engine.unInitEngine().getCode());

        assertEquals(ErrorInfo.MOK, engine.initEngine(LivenessEngine.AL_DETECT_MODE_IMAGE).getCode());
        // Starting twice is refused even with a different mode, so the first mode stays in effect.
        assertEquals(ErrorInfo.MERR_BAD_STATE, engine.initEngine(LivenessEngine.AL_DETECT_MODE_VIDEO).getCode());
        assertEquals(ErrorInfo.MOK, engine.getVersion(version).getCode());
        assertNotNull(version.toString());
        assertEquals(ErrorInfo.MERR_INVALID_PARAM, engine.getVersion(null).getCode());

        assertEquals(ErrorInfo.MOK, engine.unInitEngine().getCode());
        // A second release fails, so start and release must alternate.
        assertEquals(ErrorInfo.MERR_BAD_STATE, engine.unInitEngine().getCode());
    }

    @Test
    public void detectionAppendsOneResultAFace() {
        LivenessInfo earlier = new LivenessInfo();
        List<LivenessInfo> results = new ArrayList<>(Collections.singletonList(earlier));
        List<FaceInfo> one = Collections.singletonList(face(0, 0, WIDTH, HEIGHT));
        // NV21 needs width*height*3/2 bytes: 8*4 = 32 luma bytes plus 16 chroma bytes, 48 in all.
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        // Only the first luma byte is non-zero.
        nv21[0] = (byte) 200;
        assertEquals(ErrorInfo.MERR_BAD_STATE,
                engine.startLivenessDetect(nv21, WIDTH, HEIGHT, LivenessEngine.CP_PAF_NV21, one, results).getCode());

        engine.initEngine(LivenessEngine.AL_DETECT_MODE_VIDEO);
        assertEquals(ErrorInfo.MOK,
                engine.startLivenessDetect(nv21, WIDTH, HEIGHT, LivenessEngine.CP_PAF_NV21, one, results).getCode());
        // Results are appended, not replaced: the entry already in the list stays at index 0 and
        // the one face adds index 1.
        assertEquals(2, results.size());
        assertSame(earlier, results.get(0));
        assertEquals(LivenessInfo.LIVE, results.get(1).getLiveness());

        List<LivenessInfo> two = new ArrayList<>();
        // BGR24 needs three bytes a pixel: 8*4*3 = 96.
        byte[] bgr = new byte[WIDTH * HEIGHT * 3];
        List<FaceInfo> faces = Arrays.asList(face(0, 0, 2, 2), face(4, 0, 6, 2));
        assertEquals(ErrorInfo.MOK,
                engine.startLivenessDetect(bgr, WIDTH, HEIGHT, LivenessEngine.CP_PAF_BGR24, faces, two).getCode());
        assertEquals(2, two.size());
        for (LivenessInfo info : two) {
            // With two faces, each face gets MORE_THAN_ONE_FACE rather than a liveness verdict.
            assertEquals(LivenessInfo.MORE_THAN_ONE_FACE, info.getLiveness());
        }
        engine.unInitEngine();
    }

    @Test
    public void detectionRejectsBadArguments() {
        engine.initEngine(LivenessEngine.AL_DETECT_MODE_IMAGE);
        List<FaceInfo> faces = Collections.singletonList(face(0, 0, 2, 2));
        List<LivenessInfo> results = new ArrayList<>();
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];

        assertEquals(ErrorInfo.MERR_INVALID_PARAM,
                engine.startLivenessDetect(null, WIDTH, HEIGHT, LivenessEngine.CP_PAF_NV21, faces, results).getCode());
        assertEquals(ErrorInfo.MERR_INVALID_PARAM,
                engine.startLivenessDetect(nv21, WIDTH, HEIGHT, LivenessEngine.CP_PAF_NV21, null, results).getCode());
        assertEquals(ErrorInfo.MERR_INVALID_PARAM,
                engine.startLivenessDetect(nv21, WIDTH, HEIGHT, LivenessEngine.CP_PAF_NV21, faces, null).getCode());
        assertEquals(ErrorInfo.MERR_UNSUPPORTED,
                engine.startLivenessDetect(nv21, WIDTH, HEIGHT, 17, faces, results).getCode());
        // The 48-byte NV21 buffer is too short for BGR24, which needs 96.
        assertEquals(ErrorInfo.MERR_INVALID_PARAM,
                engine.startLivenessDetect(nv21, WIDTH, HEIGHT, LivenessEngine.CP_PAF_BGR24, faces, results).getCode());
        // A 96-byte buffer labelled NV21 is also refused, so the length must match the format
        // exactly, not merely be large enough.
        assertEquals(ErrorInfo.MERR_INVALID_PARAM,
                engine.startLivenessDetect(new byte[WIDTH * HEIGHT * 3], WIDTH, HEIGHT, LivenessEngine.CP_PAF_NV21, faces, results).getCode());
        // None of the refused calls appended anything to the results list.
        assertEquals(0, results.size());
        engine.unInitEngine();
    }

    /**
     * Builds a face at the given rectangle with orientation FaceInfo.AL_OC_0.
     */
    private static FaceInfo face(int left, int top, int right, int bottom) {
        return new FaceInfo(new Rect(left, top, right, bottom), FaceInfo.AL_OC_0);
    }
}
