/*
 * Wraps a native liveness-detection engine and reports every result through one shared ErrorInfo.
 * The call order is activeEngine, then initEngine to obtain a native handle, then
 * startLivenessDetect for each image, and finally unInitEngine. While the handle is zero,
 * detection, version lookup and uninit return MERR_BAD_STATE. The static block loads the native
 * libraries when the class is initialized.
 */
package com.arcsoft.liveness;

import java.util.Arrays;
import java.util.List;

/**
 * @Summary
 * 需要执行 initEngine 初始化 而后才可使用 startLivenessDetect
 * 最后无需使用时务必执行 unInitEngine 进行销毁
 */
public class LivenessEngine {
    private final String TAG = this.getClass().toString();
    public static final int AL_DETECT_MODE_VIDEO  = 0;                /**< Video模式，一般用于多帧连续检测 */
    public static final int AL_DETECT_MODE_IMAGE  = -1;               /**< Image模式，一般用于静态图的检测 */

    public static final int CP_PAF_NV21  = 2050;   /*  NV21  */
    public  static final int CP_PAF_BGR24      = 513 ;
    private native long ALActivation(String appid, String sdkKey);

    /**
     * Holds the native engine handle; zero means there is no engine, and initEngine refuses to run
     * again until unInitEngine resets it to zero.
     */
    private long handle=0;
    /**
     * Ten result objects, built once by a successful initEngine and reused by every detection;
     * lists filled by startLivenessDetect hold these same instances, so clone entries to keep a
     * separate copy.
     */
    private LivenessInfo[] mLivenessArray;

    /**
     * Every public method returns this same object, so a code read after a later call reflects
     * that later call.
     */
    private ErrorInfo errorInfo = new ErrorInfo();

    /**
     * AL引擎激活
     * @return MOK或错误码
     */

    public ErrorInfo activeEngine(String appid, String sdkKey) {
        if(appid==null||sdkKey==null){
            errorInfo.mCode = ErrorInfo.MERR_INVALID_PARAM;
        }else{
            errorInfo.mCode = ALActivation(appid, sdkKey);
        }
        return errorInfo;
    }

    /**
     * 人脸引擎初始化函数
     * @param detectMode  人脸检测模式
     *                    AL_DETECT_MODE_VIDEO 一般用于多帧连续检测
     *                    AL_DETECT_MODE_IMAGE 一般用于静态图的检测
     * @return  MOK或错误码
     */

    private native long ALInitEngine(int detectMode, ErrorInfo engineError);
    public ErrorInfo initEngine(int detectMode) {
        if(handle!=0){
            errorInfo.mCode = ErrorInfo.MERR_BAD_STATE;
        }else{
            // The native call writes its status into errorInfo, and the result array is built only
            // when that status is MOK.
            handle = ALInitEngine(detectMode, errorInfo);
            if(errorInfo.getCode()== ErrorInfo.MOK){//初始化成功时，构造对外的类实例
                final int maxFaceEntry = 10;
                mLivenessArray = new LivenessInfo[maxFaceEntry];
                for(int i=0; i<maxFaceEntry; i++){
                    mLivenessArray[i] = new LivenessInfo();
                }
            }
        }
        return errorInfo;
    }

    /**
     * 销毁人脸引擎函数
     * @return MOK或错误码
     * 根据 handle 值是否有效(非0) 判断是否已初始化
     */
    private native long ALUninitEngine(long handle);

    public ErrorInfo unInitEngine() {
        if (handle!=0){
            errorInfo.mCode = ALUninitEngine(handle);
            handle = 0;
        }else{
            errorInfo.mCode = ErrorInfo.MERR_BAD_STATE;                                 /* 未初始化 */
        }
        return errorInfo;
    }

    /**
     * 检测输入图像中人脸信息
     * @param data      图片数据
     * @param height    图片高
     * @param width     图片宽
     * @param format    图片格式
     * @param faceInfoList  人脸框与人脸角度信息
     * @param livenessInfoList  人脸活体检测结果, 1表示活体, 0表示非活体, -1表示不确定, -2表示人脸过多
     * @return MOK或错误码
     */

    private native int ALLiveness(long handle, byte[] data, int width, int height, int format,
                                            final FaceInfo[] faceInfoList, LivenessInfo[] livenessInfoList, ErrorInfo detectRst);

    public ErrorInfo startLivenessDetect(byte[] data, int width, int height, int format,
                                            final List<FaceInfo> faceInfoList, List<LivenessInfo> livenessInfoList)
    {
        //1、判空
        if(faceInfoList==null || data==null || livenessInfoList==null){
            errorInfo.mCode = ErrorInfo.MERR_INVALID_PARAM;
            return errorInfo;
        }

        //2、根据handle判断引擎是否初始化
        if(handle!=0){
            //3、判断图像格式是否是支持的格式
            if(format != CP_PAF_NV21 && format != CP_PAF_BGR24){
                errorInfo.mCode = ErrorInfo.MERR_UNSUPPORTED;
                return errorInfo;
            }

            //4、判断图像格式与数据长度是否相符合
            if(format == CP_PAF_NV21) //NV21的数据长度为width * height*1.5
            {
                // NV21 is a full-size luma plane plus a half-size chroma plane, so 640 x 480 needs
                // 640 * 480 * 3 / 2 = 460800 bytes; any other length is rejected.
                if(data.length != (width * height*3/2))
                {
                    errorInfo.mCode = ErrorInfo.MERR_INVALID_PARAM;
                    return errorInfo;
                }
            }
            else //其余情况下数据长度为width * height*3
            {
                // BGR24 uses three bytes per pixel, so 640 x 480 needs 921600 bytes.
                if(data.length != (width * height*3))
                {
                    errorInfo.mCode = ErrorInfo.MERR_INVALID_PARAM;
                    return errorInfo;
                }
            }


            //5、实际检测过程
            int faceCount = ALLiveness(handle, data, width, height, format, faceInfoList.toArray(new FaceInfo[0])
                    , mLivenessArray, errorInfo);

            // The count returned by ALLiveness picks how many of the reused entries are appended;
            // with 2 it adds entries 0 and 1 after whatever the list already held.
            livenessInfoList.addAll(Arrays.asList(mLivenessArray).subList(0, faceCount));
        }else{
            errorInfo.mCode = ErrorInfo.MERR_BAD_STATE;
        }
        return errorInfo;
    }

    //获取sdk的版本信息
    private native String ALGetVersion(long handle);

    /**
     * A null versionInfo is rejected before the handle is checked; otherwise the version string is
     * written into the caller's object.
     */
    public ErrorInfo getVersion(VersionInfo versionInfo) {
        if(versionInfo==null){
            errorInfo.mCode = ErrorInfo.MERR_INVALID_PARAM;
        }else if(handle!=0){
            errorInfo.mCode = ErrorInfo.MOK;
            versionInfo.mVersion = ALGetVersion(handle);
        }else{
            errorInfo.mCode = ErrorInfo.MERR_BAD_STATE;
        }
        return errorInfo;
    }

    static {  //加载库文件
        // The native methods above resolve against these libraries; if loading fails,
        // System.loadLibrary throws and the class cannot be initialized.
        System.loadLibrary("arcsoft_face");
        System.loadLibrary("arcsoft_liveness");
    }
}
