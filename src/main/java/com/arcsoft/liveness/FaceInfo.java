/*
 * Holds one face as a rectangle plus an orientation code, and is passed in a list to
 * LivenessEngine.startLivenessDetect. Every constructor and setRect copies the incoming Rect, so
 * later changes to the caller's rectangle don't reach this object, while getRect hands out the
 * stored instance itself.
 */
package com.arcsoft.liveness;

import android.graphics.Rect;

public class FaceInfo {
    /**
     * The orientation codes are not in angle order: 0x1 to 0x4 are 0, 90, 270 and 180 degrees, and
     * 0x5 to 0xC then step through the 30-degree angles.
     */
    public static final int    AL_OC_0                                           = 0x1   ;  //0度角人脸
    public static final int    AL_OC_90                                          = 0x2   ;  //90度角人脸
    public static final int    AL_OC_270                                         = 0x3   ;  //270度角人脸
    public static final int    AL_OC_180                                         = 0x4   ;  //180度角人脸
    public static final int    AL_OC_30                                          = 0x5   ;  //30度角人脸
    public static final int    AL_OC_60                                          = 0x6   ;  //60度角人脸
    public static final int    AL_OC_120                                         = 0x7   ;  //120度角人脸
    public static final int    AL_OC_150                                         = 0x8   ;  //150度角人脸
    public static final int    AL_OC_210                                         = 0x9   ;  //210度角人脸
    public static final int    AL_OC_240                                         = 0xA   ;  //240度角人脸
    public static final int    AL_OC_300                                         = 0xB   ;  //300度角人脸
    public static final int    AL_OC_330                                         = 0xC   ;  //330度角人脸

    Rect mRect;    //人脸框
    int mDegree;   //人脸角度

    public FaceInfo(FaceInfo obj)
    {
        // Copies both the rectangle and the degree; a null source throws NullPointerException.
        mRect = new Rect(obj.getRect());
        mDegree = obj.getDegree();
    }

    public FaceInfo()
    {
        mRect = new Rect();
        // Starts with an empty Rect and degree 0, which is not one of the AL_OC codes.
        mDegree = 0;
    }

    public FaceInfo(Rect rectInfo, int msfaceOrient)
    {
        mRect = new Rect(rectInfo);
        mDegree = msfaceOrient;
    }

    public void setRect(Rect rect)
    {
        mRect = new Rect(rect);
    }

    public void setDegree(int degree)
    {
        mDegree = degree;
    }

    public Rect getRect()
    {
        // Returns the internal Rect, so any changes made through it alter this face.
        return mRect;
    }

    public int getDegree()
    {
        return mDegree;
    }

    @Override
    public String toString() {
        return mRect.toString() + "," + mDegree;
    }

    @Override
    public FaceInfo clone() {
        return new FaceInfo(this);
    }
}
