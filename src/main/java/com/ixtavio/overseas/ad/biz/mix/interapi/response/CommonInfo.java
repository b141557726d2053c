/*
 * Public fields with no methods or checks, read and written directly by callers. String fields
 * start as null and the int fields start at 0 until assigned.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.response;

/**
 * Device and app facts sent in the header of every ad request. ProtocolUtils fills them once per
 * process.
 */
public class CommonInfo {
    public String imei;
    public String make;
    public String osVersion;
    public String romVersion;
    public String region;
    public String simRegion;
    public String simProvider;
    public String carrier;
    public int screenHeight;
    public int screenWidth;
    public String lang;
    public String ua;
    public String anId;
    public String appStoreVn;
    public int appStoreVc;
    public String rsa3;
}
