/*
 * Carries the version string set by LivenessEngine.getVersion; toString returns null until then.
 */
package com.arcsoft.liveness;

public class VersionInfo {
    String mVersion = null;
    @Override
    public String toString() {
        return mVersion;
    }
}
