// Stand-in for the ad SDK's TTAdConfig and its Builder (com.bytedance.sdk.openadsdk is not served here):
// keeps the settings it is built with.
package com.bytedance.sdk.openadsdk;

/**
 * Builder setters write into the one TTAdConfig the Builder creates, and build() returns that same
 * object, so setters called after build() still change the built config.
 */
public class TTAdConfig {
  String appId;
  String appName;
  boolean useTextureView;
  int titleBarTheme;
  boolean allowShowNotify;
  boolean debug;
  int[] directDownloadNetworkType;
  boolean supportMultiProcess;
  String[] needClearTaskReset;

  public static class Builder {
    private final TTAdConfig config = new TTAdConfig();

    public Builder appId(String appId) {
      config.appId = appId;
      return this;
    }

    public Builder appName(String appName) {
      config.appName = appName;
      return this;
    }

    public Builder useTextureView(boolean useTextureView) {
      config.useTextureView = useTextureView;
      return this;
    }

    public Builder titleBarTheme(int titleBarTheme) {
      config.titleBarTheme = titleBarTheme;
      return this;
    }

    public Builder allowShowNotify(boolean allowShowNotify) {
      config.allowShowNotify = allowShowNotify;
      return this;
    }

    public Builder debug(boolean debug) {
      config.debug = debug;
      return this;
    }

    public Builder directDownloadNetworkType(int... networkTypes) {
      config.directDownloadNetworkType = networkTypes;
      return this;
    }

    public Builder supportMultiProcess(boolean supportMultiProcess) {
      config.supportMultiProcess = supportMultiProcess;
      return this;
    }

    public Builder needClearTaskReset(String... activities) {
      config.needClearTaskReset = activities;
      return this;
    }

    public TTAdConfig build() {
      return config;
    }
  }
}
