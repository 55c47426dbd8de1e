/*
 * Hosts the Cocos2d-x game view and turns purchase requests from game code into MiCommplatform
 * offline payments. The static initializer loads the native libraries. onCreate then sets up
 * analytics, initializes the platform in offline mode, starts a login and creates miHandler. Each
 * buyMoney_N posts a message whose what is N. The handler stores that in buy_type, builds an
 * offline order and starts payment, and a successful result passes buy_type to native code through
 * JniTestHelper.setPackageName. The full-screen and banner entry points do nothing while BHandler
 * stays null.
 */
package com.soldaria.guess.mi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;

import com.umeng.mobclickcpp.MobClickCppHelper;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Guessmi extends Cocos2dxActivity {


    static {
        // Runs once when the class loads, before onCreate, so native code is in place before a
        // native method such as setPackageName is called.
        MobClickCppHelper.loadLibrary();
        System.loadLibrary("cocos2dcpp");
    }

    private static String TAG = "AppX_Interstitial";
    private static RelativeLayout bannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobClickCppHelper.init(this);
        MiAppInfo appInfo = new MiAppInfo(); appInfo.setAppId("YOUR_MI_APP_ID");

        appInfo.setAppKey("YOUR_MI_APP_KEY"); appInfo.setAppType(MiAppType.offline); MiCommplatform.Init(this, appInfo); //单机版本SDK初始化 

        MiCommplatform.getInstance().miLogin(Guessmi.this, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                switch (code) { case 0: String uid = accountInfo.getUid();
                    break; default: break;
                }
            }
        });


        // A Handler built without a Looper argument binds to the thread running onCreate, so
        // buyMoney calls from any thread reach the payment SDK on that thread.
        miHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Kept on the instance so the pay callback can tell which product finished; it
                // holds the latest request and is read when the callback runs, not when the order
                // was made.
                Guessmi.this.buy_type=msg.what;
                MiBuyInfoOffline miBuyInfoOffline = new MiBuyInfoOffline();
                // A new random UUID for each message gives every order its own CP order id.
                miBuyInfoOffline.setCpOrderId(UUID.randomUUID().toString());

                // A what outside 1 to 3 leaves the product code unset.
                switch (msg.what) {
                    case 1:
                        miBuyInfoOffline.setProductCode("com_soldaria_guess_buy_1");
                        break;
                    case 2:
                        miBuyInfoOffline.setProductCode("com_soldaria_guess_buy_2");
                        break;
                    case 3:
                        miBuyInfoOffline.setProductCode("com_soldaria_guess_buy_3");
                        break;
                }

                miBuyInfoOffline.setCount(1);
                MiCommplatform.getInstance().miUniPayOffline(Guessmi.this,
                        miBuyInfoOffline, new OnPayProcessListener() {
                            @Override
                            public void finishPayProcess(int code) {
                                Log.d("buy","code");
                                // Only code 0 changes game state; the three named negative codes
                                // and any other value are only logged.
                                switch (code) {
                                    case -18006:
                                        Log.d("buy","doing");
                                        break;
                                    case -18004:
                                        Log.d("buy","cancel");
                                        break;
                                    case -18003:
                                        Log.d("buy","fail");
                                        break;
                                    case 0:
                                        // Example: buyMoney_2 sends what 2, buy_type becomes 2,
                                        // and on code 0 native setPackageName receives 2.
                                        JniTestHelper.setPackageName(Guessmi.this.buy_type);
                                        break;
                                    default:
                                        Log.d("buy","default");
                                        break;
                                }
                            }
                        });
            }
        };

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // Requests 5-6-5 RGB bits, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    private static Handler BHandler;

    public static void showFullStatic() {
        // BHandler is never assigned, so there is nothing to send to
        if (BHandler == null) {
            return;
        }
        Message msg = BHandler.obtainMessage();
        msg.what = 0;
        BHandler.sendMessage(msg);
    }
    public static void showBannerStatic() {

    }
    public static void hideBannerStatic() {

    }

    //for buy
    private static Handler miHandler;
    int buy_type;
    /**
     * Needs onCreate to have run first, since miHandler is only assigned there and is null until
     * then.
     */
    public static void buyMoney_1(){
        Message msg=miHandler.obtainMessage();
        msg.what=1;
        miHandler.sendMessage(msg);
    }
    public static void buyMoney_2(){
        Message msg=miHandler.obtainMessage();
        msg.what=2;
        miHandler.sendMessage(msg);
    }
    public static void buyMoney_3(){
        Message msg=miHandler.obtainMessage();
        msg.what=3;
        miHandler.sendMessage(msg);
    }
}
