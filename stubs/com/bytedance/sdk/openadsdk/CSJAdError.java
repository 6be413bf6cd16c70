// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in for an ad service.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
