// Stand-in for the ad SDK's TTAdManager (com.bytedance.sdk.openadsdk is not served here): the app only holds
// it, so it has no members; no ad is ever loaded.
package com.bytedance.sdk.openadsdk;

public interface TTAdManager {
}
