// Stand-in for the customer-service SDK's YSFUserInfo (com.qiyukf.unicorn is not served here).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
  public String userId;
  public String authToken;
  /** JSON array of {key, value, hidden, label} items shown to the service staff. */
  public String data;
}
