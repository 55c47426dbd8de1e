// Stand-in for the Xiaomi SDK's app info.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    public void setAppId(String appId) {
    }

    public void setAppKey(String appKey) {
    }

    public void setAppType(MiAppType appType) {
    }
}
