// Stand-in for the customer-service SDK's Unicorn entry point (com.qiyukf.unicorn is not served here): keeps
// what it is given (app key, user info, the service session asked for). No chat window or server is rebuilt.
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {
  private static Context context;
  private static String appKey;
  private static YSFUserInfo userInfo;
  private static String serviceTitle;

  private Unicorn() {
  }

  public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
    Unicorn.context = context.getApplicationContext();
    Unicorn.appKey = appKey;
    return true;
  }

  /** Keeps the user the service is for; it answers at once. */
  public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
    userInfo = info;
    if (callback != null) {
      callback.onSuccess(null);
    }
    return true;
  }

  /** Opens a service session with this title (kept; no chat window is shown). */
  public static void openServiceActivity(Context context, String title, ConsultSource source) {
    serviceTitle = title;
  }

  public static YSFUserInfo getUserInfo() {
    return userInfo;
  }

  public static String getServiceTitle() {
    return serviceTitle;
  }
}
