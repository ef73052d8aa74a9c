// Stand-in for the customer-service SDK's UnicornImageLoader (com.qiyukf.unicorn is not served here): no chat
// window is rebuilt, so it loads nothing.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
