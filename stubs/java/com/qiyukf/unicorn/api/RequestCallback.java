// Stand-in for the customer-service SDK's RequestCallback (com.qiyukf.unicorn is not served here).
package com.qiyukf.unicorn.api;

public interface RequestCallback<T> {
  void onSuccess(T param);

  void onFailed(int code);

  void onException(Throwable exception);
}
