/*
 * Holds one face's liveness result as one of the four constants, starting as UNKNOWN; copies are
 * made through the copy constructor and clone.
 */
package com.arcsoft.liveness;

public class LivenessInfo {
    public final static int NOT_LIVE                =  0     ; // 非活体
    public final static int LIVE                    =  1     ; // 活体
    public final static int UNKNOWN                 = -1     ; // 不确定
    public final static int MORE_THAN_ONE_FACE      = -2     ; // 人脸个数大于1


    /**
     * Package-private with no setter, so it is read-only outside this package.
     */
    int mLiveness;

    public LivenessInfo(LivenessInfo obj)
    {
        mLiveness = obj.getLiveness();
    }

    public LivenessInfo()
    {
        mLiveness = UNKNOWN;
    }

    public int getLiveness()
    {
        return mLiveness;
    }

    @Override
    public LivenessInfo clone() {
        return new LivenessInfo(this);
    }
}
