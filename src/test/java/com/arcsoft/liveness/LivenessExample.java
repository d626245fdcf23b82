/*
 * Runs the calls an app makes in order: activate, start in image mode, detect liveness on one
 * generated NV21 frame with one face, read the version, then release. Each step prints its status
 * code, so the output shows which step failed.
 */
package com.arcsoft.liveness;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What an app does with the library, run against the stand-in engine: mvn -B test-compile exec:exec */
public class LivenessExample {
    public static void main(String[] args) {
        LivenessEngine engine = new LivenessEngine();
        System.out.println("activation: 0x" + Long.toHexString(engine.activeEngine("appId", "sdkKey").getCode()));
        System.out.println("start: " + engine.initEngine(LivenessEngine.AL_DETECT_MODE_IMAGE).getCode());

        // A 64x48 NV21 frame whose Y plane is a horizontal gradient; the chroma planes stay grey.
        int width = 64, height = 48;
        // 64*48*3/2 = 4608 bytes, of which the first 3072 are the Y plane.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            // Luma is column*4, from 0 at column 0 to 252 at column 63, stored as the signed byte
            // -4. Chroma bytes are 128, stored as -128.
            frame[i] = (byte) (i < width * height ? (i % width) * 4 : 128);
        }
        List<FaceInfo> faces = Collections.singletonList(new FaceInfo(new Rect(16, 8, 48, 40), FaceInfo.AL_OC_0));
        List<LivenessInfo> results = new ArrayList<>();
        System.out.println("detect: " + engine.startLivenessDetect(frame, width, height,
                LivenessEngine.CP_PAF_NV21, faces, results).getCode());
        // One result is appended per face to a list that started empty, so results.get(i) belongs
        // to faces.get(i).
        for (int i = 0; i < results.size(); i++) {
            System.out.println("face " + faces.get(i) + ": liveness " + results.get(i).getLiveness());
        }

        VersionInfo version = new VersionInfo();
        // The status is not checked, so if the query fails the printed version is whatever a new
        // VersionInfo holds.
        engine.getVersion(version);
        System.out.println("version: " + version);
        System.out.println("release: " + engine.unInitEngine().getCode());
    }
}
