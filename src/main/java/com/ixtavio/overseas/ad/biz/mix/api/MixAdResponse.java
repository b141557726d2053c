/*
 * A read-only view of a mixed-ad response that forwards all seven getters to the delegate passed
 * at construction. It adds no state or logic of its own beyond that delegate. The class also holds
 * the shared result codes and message strings: 0 for success and 1101 to 1112 for failures.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import com.ixtavio.overseas.ad.biz.mix.interapi.entity.MixAdData;

public final class MixAdResponse implements IMixAdResponse {
   /**
    * Success is 0 and every failure code falls in the range 1101 to 1112, so callers can tell
    * failure by any nonzero value.
    */
   public static final int ERR_CODE_SUCC = 0;
   public static final int ERR_CODE_UNKNOWN = 1101;
   public static final int ERR_CODE_TIMEOUT = 1102;
   public static final int ERR_CODE_PARAM = 1103;
   public static final int ERR_CODE_INVALID = 1104;
   public static final int ERR_CODE_REPEAT = 1105;
   public static final int ERR_CODE_OVERDUE = 1106;
   public static final int ERR_CODE_RESP_NULL = 1107;
   public static final int ERR_CODE_MIX_AD_NULL = 1108;
   public static final int ERR_CODE_POS_DATA_NULL = 1109;
   public static final int ERR_CODE_AD_LIST_NULL = 1110;
   public static final int ERR_CODE_MIX_LOADER_NULL = 1111;
   public static final int ERR_CODE_MIX_NOT_NET = 1112;

   /**
    * Message strings pair with the codes above by matching suffix, for example ERR_CODE_PARAM with
    * ERR_MSG_PARAM; ERR_CODE_OVERDUE and ERR_CODE_SUCC have no message here.
    */
   public static final String ERR_MSG_TIMEOUT = "request data Timeout";
   public static final String ERR_MSG_UNKONW = "unknow error";
   public static final String ERR_MSG_PARAM = "param error";
   public static final String ERR_MSG_INVALID = "no valid ad";
   public static final String ERR_MSG_REPEAT = "ad apk has installed!";
   public static final String ERR_MSG_RESP_NULL = "ad resp is null!";
   public static final String ERR_MSG_MIX_AD_NULL = "mixAdData is null!";
   public static final String ERR_MSG_POS_DATA_NULL = "posAdData is null!";
   public static final String ERR_MSG_AD_LIST_NULL = "ad list is null!";
   public static final String ERR_MSG_MIX_LOADER_NULL = "MixAdLoader is null!";
   public static final String ERR_MSG_MIX_NO_NET = "Mix req not net!";

   /**
    * The constructor does not check for null, so a null delegate makes every getter throw
    * NullPointerException on first use.
    */
   private final IMixAdResponse delegate;

   /**
    * Wrapping copies nothing, so values seen through this object change whenever the delegate's
    * values change.
    */
   public MixAdResponse(IMixAdResponse delegate) {
      this.delegate = delegate;
   }

   @Override public int getRet() {
      return delegate.getRet();
   }

   @Override public String getMsg() {
      return delegate.getMsg();
   }

   @Override public String getPlacementId() {
      return delegate.getPlacementId();
   }

   @Override public String getPosId() {
      return delegate.getPosId();
   }

   @Override public String getChainId() {
      return delegate.getChainId();
   }

   @Override public long getCostTime() {
      return delegate.getCostTime();
   }

   @Override public MixAdData getMixAdData() {
      return delegate.getMixAdData();
   }
}
