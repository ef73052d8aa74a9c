// Stand-in for the ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk is not served here): it initialises with the
// config it is given and hands out the ad manager. It never loads or shows an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
  private static TTAdConfig config;
  private static TTAdManager adManager;

  private TTAdSdk() {
  }

  public interface InitCallback {
    void success();

    void fail(int code, String msg);
  }

  public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
    config = adConfig;
    adManager = new TTAdManager() {
    };
    if (callback != null) {
      callback.success();
    }
  }

  public static boolean isInitSuccess() {
    return adManager != null;
  }

  /** Null until init. */
  public static TTAdManager getAdManager() {
    return adManager;
  }
}
