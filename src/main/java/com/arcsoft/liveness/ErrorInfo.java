/*
 * Holds the numeric result codes reported by the liveness engine, along with one mutable code that
 * is carried back to callers. The codes are grouped into ranges. The basic codes count up from 1,
 * and the other blocks start at 0x7000, 0x14000, 0x15000, 0x16000 and 0x17000, with each code
 * being its block base plus a small offset. LivenessEngine either sets mCode directly or passes
 * the object to its native calls. Callers read the code through getCode and compare it with MOK
 * (zero) for success.
 */
package com.arcsoft.liveness;

public class ErrorInfo {
    /**
     * Zero means success and every failure code below is non-zero; the hexadecimal notes beside
     * each constant split the value into four-digit groups for reading.
     */
    public static final long MOK                                      = 0;   ///////////////////////引擎库错误码通常分段编排   XXXX XXXX XXXX XXXX  十六进制每四位分为一组

    /*
     * Basic 未分段的错误码
     */
    public static final long MERR_BASIC_BASE                          /* 0x 0000 0001*/ = 1;
    /**
     * Unlike the later blocks, the basic base is itself the first code: MERR_UNKNOWN is 1 + 0 = 1,
     * and MERR_GLOBAL_DATA_NOT_EXIST is 1 + 12 = 13, hex D.
     */
    public static final long MERR_UNKNOWN                             /* 0x 0000 0001*/ = MERR_BASIC_BASE + 0;
    public static final long MERR_INVALID_PARAM                       /* 0x 0000 0002*/ = MERR_BASIC_BASE + 1;
    public static final long MERR_UNSUPPORTED                         /* 0x 0000 0003*/ = MERR_BASIC_BASE + 2;
    public static final long MERR_NO_MEMORY                           /* 0x 0000 0004*/ = MERR_BASIC_BASE + 3;
    public static final long MERR_BAD_STATE                           /* 0x 0000 0005*/ = MERR_BASIC_BASE + 4;
    public static final long MERR_USER_CANCEL                         /* 0x 0000 0006*/ = MERR_BASIC_BASE + 5;
    public static final long MERR_EXPIRED                             /* 0x 0000 0007*/ = MERR_BASIC_BASE + 6;
    public static final long MERR_USER_PAUSE                          /* 0x 0000 0008*/ = MERR_BASIC_BASE + 7;
    public static final long MERR_BUFFER_OVERFLOW                     /* 0x 0000 0009*/ = MERR_BASIC_BASE + 8;
    public static final long MERR_BUFFER_UNDERFLOW                    /* 0x 0000 000A*/ = MERR_BASIC_BASE + 9;
    public static final long MERR_NO_DISKSPACE                        /* 0x 0000 000B*/ = MERR_BASIC_BASE + 10;
    public static final long MERR_COMPONENT_NOT_EXIST                 /* 0x 0000 000C*/ = MERR_BASIC_BASE + 11;
    public static final long MERR_GLOBAL_DATA_NOT_EXIST               /* 0x 0000 000D*/ = MERR_BASIC_BASE + 12;
    /*
     * FSDK 特征名称间距
     */
    public static final long MERR_FSDK_BASE                           /* 0x 0000 7000*/ = 0x7000;
    /**
     * Offsets start at 1, so the base 0x7000 itself is not a named code; MERR_FSDK_LICENCE_EXPIRED
     * is 0x7000 + 6 = 0x7006, or 28678.
     */
    public static final long MERR_FSDK_INVALID_APP_ID                 /* 0x 0000 7001*/ = MERR_FSDK_BASE + 1;
    public static final long MERR_FSDK_INVALID_SDK_ID                 /* 0x 0000 7002*/ = MERR_FSDK_BASE + 2;
    public static final long MERR_FSDK_INVALID_ID_PAIR                /* 0x 0000 7003*/ = MERR_FSDK_BASE + 3;
    public static final long MERR_FSDK_MISMATCH_ID_AND_SDK            /* 0x 0000 7004*/ = MERR_FSDK_BASE + 4;
    public static final long MERR_FSDK_SYSTEM_VERSION_UNSUPPORTED     /* 0x 0000 7005*/ = MERR_FSDK_BASE + 5;
    public static final long MERR_FSDK_LICENCE_EXPIRED                /* 0x 0000 7006*/ = MERR_FSDK_BASE + 6;
    /*
     * FaceFeatrue（人脸特征）名称间距
     */
    public static final long MERR_FSDK_FACEFEATURE_ERROR_BASE            /* 0x 0001 4000*/ = 81920;
    /**
     * The base is written in decimal, and 81920 is 0x14000, so this first code is 0x14001,
     * matching the note beside it.
     */
    public static final long MERR_FSDK_FACEFEATURE_UNKNOWN                /* 0x 0001 4001*/ = MERR_FSDK_FACEFEATURE_ERROR_BASE + 1;
    public static final long MERR_FSDK_FACEFEATURE_MEMORY                 /* 0x 0001 4002*/ = MERR_FSDK_FACEFEATURE_ERROR_BASE + 2;
    public static final long MERR_FSDK_FACEFEATURE_INVALID_FORMAT         /* 0x 0001 4003*/ = MERR_FSDK_FACEFEATURE_ERROR_BASE + 3;
    public static final long MERR_FSDK_FACEFEATURE_INVALID_PARAM          /* 0x 0001 4004*/ = MERR_FSDK_FACEFEATURE_ERROR_BASE + 4;
    public static final long MERR_FSDK_FACEFEATURE_LOW_CONFIDENCE_LEVEL   /* 0x 0001 4005*/ = MERR_FSDK_FACEFEATURE_ERROR_BASE + 5;

    /*
     * AFEx (其他属性提取)名称间距
     */
    public static final long MERR_AF_EX_BASE                                 /* 0x 0001 5000*/ = 86016;
    /**
     * 86016 is 0x15000, one 0x1000 step above the face-feature block, so the two ranges stay apart
     * while offsets remain below 0x1000.
     */
    public static final long MERR_AF_EX_BASE_FEATURE_UNSUPPORTED_ON_INIT     /* 0x 0001 5001*/ = MERR_AF_EX_BASE + 1;
    public static final long MERR_AF_EX_BASE_FEATURE_UNINITED                /* 0x 0001 5002*/ = MERR_AF_EX_BASE + 2;
    public static final long MERR_AF_EX_BASE_FEATURE_UNPROCESSED             /* 0x 0001 5003*/ = MERR_AF_EX_BASE + 3;
    public static final long MERR_AF_EX_BASE_FEATURE_UNSUPPORTED_ON_PROCESS  /* 0x 0001 5004*/ = MERR_AF_EX_BASE + 4;
    public static final long MERR_AF_EX_BASE_INVALID_IMAGE_INFO              /* 0x 0001 5005*/ = MERR_AF_EX_BASE + 5;
    public static final long MERR_AF_EX_BASE_INVALID_FACE_INFO               /* 0x 0001 5006*/ = MERR_AF_EX_BASE + 6;
    /*
     * Active(激活) 名称间距
     */
    public static final long MERR_AL_BASE                                    = 0x00016000;
    /**
     * This block has no hex notes; the activation base 0x16000 is 90112, so
     * MERR_AL_BASE_ACTIVATION_FAIL is 90113 and MERR_AL_BASE_DATABASE_ERROR is 90112 + 12 = 90124.
     */
    public static final long MERR_AL_BASE_ACTIVATION_FAIL                    = MERR_AL_BASE + 1;
    public static final long MERR_AL_BASE_ALREADY_ACTIVATED                  = MERR_AL_BASE + 2;
    public static final long MERR_AL_BASE_NOT_ACTIVATED                      = MERR_AL_BASE + 3;
    public static final long MERR_AL_BASE_APPID_MISMATCH                     = MERR_AL_BASE + 4;
    public static final long MERR_AL_BASE_VERION_MISMATCH                    = MERR_AL_BASE + 5;
    public static final long MERR_AL_BASE_DEVICE_MISMATCH                    = MERR_AL_BASE + 6;
    public static final long MERR_AL_BASE_UNIQUE_IDENTIFIER_MISMATCH         = MERR_AL_BASE + 7;
    public static final long MERR_AL_BASE_PARAM_NULL                         = MERR_AL_BASE + 8;
    public static final long MERR_AL_BASE_SDK_EXPIRED                        = MERR_AL_BASE + 9;
    public static final long MERR_AL_BASE_VERSION_NOT_SUPPORT                = MERR_AL_BASE + 10;
    public static final long MERR_AL_BASE_SIGN_ERROR                         = MERR_AL_BASE + 11;
    public static final long MERR_AL_BASE_DATABASE_ERROR                     = MERR_AL_BASE + 12;
    /*
     * Active Network (激活网络) 名称间距
     */
    public static final long MERR_AL_NETWORK_BASE                                         = MERR_AL_BASE + 0x1000;
    /**
     * The network block is derived from the activation base: 0x16000 + 0x1000 = 0x17000 (94208),
     * so this code is 94209 and MERR_AL_NETWORK_BASE_UNKNOWN_ERROR is 94212.
     */
    public static final long MERR_AL_NETWORK_BASE_COULDNT_RESOLVE_HOST                    = MERR_AL_NETWORK_BASE + 1;
    public static final long MERR_AL_NETWORK_BASE_COULDNT_CONNECT_SERVER                  = MERR_AL_NETWORK_BASE + 2;
    public static final long MERR_AL_NETWORK_BASE_CONNECT_TIMEOUT                         = MERR_AL_NETWORK_BASE + 3;
    public static final long MERR_AL_NETWORK_BASE_UNKNOWN_ERROR                           = MERR_AL_NETWORK_BASE + 4;

    /**
     * Package-private so LivenessEngine can set it directly; it starts at MOK and keeps the last
     * code written until the next write replaces it.
     */
    long mCode = 0;

    /**
     * Compare the returned code with MOK to tell success from failure, and with the ranges above
     * to see which group an error belongs to.
     */
    public long getCode()
    {
        return mCode;
    }
}
