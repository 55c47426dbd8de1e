// Stand-in for the Xiaomi SDK's app types.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
    offline
}
