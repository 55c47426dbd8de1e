// Stand-in for the Xiaomi SDK's sign-in and billing: a local account, never paid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.UUID;

/**
 * Sign-in succeeds at once with a new random uid on each call, unlike the real SDK's stable
 * account id, and every purchase reports one fixed failure code.
 */
public class MiCommplatform {
    private static MiCommplatform instance;

    public static void Init(Context context, MiAppInfo appInfo) {
        instance = new MiCommplatform();
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(0, new MiAccountInfo(UUID.randomUUID().toString()));
    }

    public void miUniPayOffline(Activity activity, MiBuyInfoOffline info, OnPayProcessListener listener) {
        Log.d("MiCommplatform", "pay " + info);
        listener.finishPayProcess(-18003);
    }
}
