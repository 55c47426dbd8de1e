/*
 * Robolectric tests that start Guessmi from the app's launch intent and check its three static
 * purchase calls against the stubbed Xiaomi billing. A purchase test calls launch first, then may
 * call answer to fix the code every payment returns, then buys all three products. It drains the
 * main looper and then reads log messages by tag: "money 2" for granted rewards, "buy" for the
 * kind of failure and "MiCommplatform" for payment requests the stub received.
 */
package com.soldaria.guess.mi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GuessmiTest {
    /**
     * setup drives the activity through create, start and resume, so the manifest's launcher entry
     * must resolve to Guessmi.
     */
    private static Guessmi launch() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(Guessmi.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
    }

    private static void answer(int code) {
        // Replaces the stub's private singleton by reflection with a subclass that answers every
        // payment at once with the given code and does not log the request.
        ReflectionHelpers.setStaticField(MiCommplatform.class, "instance", new MiCommplatform() {
            @Override
            public void miUniPayOffline(Activity activity, MiBuyInfoOffline info, OnPayProcessListener listener) {
                listener.finishPayProcess(code);
            }
        });
    }

    private static List<String> buyAllForTips() {
        // Clearing first limits both this result and later logged calls to the current round of
        // purchases.
        ShadowLog.clear();
        Guessmi.buyMoney_1();
        Guessmi.buyMoney_2();
        Guessmi.buyMoney_3();
        // Runs the tasks posted to the main looper so that their log lines exist before the logs
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return logged("money 2");
    }

    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void launcherStartsGuessmiShowingItsGlView() {
        Guessmi activity = launch();
        assertTrue(activity.isResumed());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void unpaidPurchasesAskForEachProductAndFail() {
        launch();
        assertTrue(buyAllForTips().isEmpty());
        // The regex strips the order suffix from the stub's toString output, leaving one product
        // code and count per request, in call order.
        assertEquals("pay com_soldaria_guess_buy_1 x1,pay com_soldaria_guess_buy_2 x1,pay com_soldaria_guess_buy_3 x1",
                String.join(",", logged("MiCommplatform")).replaceAll(" order [-0-9a-f]{36}", ""));
        // With the stub's fixed answer, no reward is granted and each of the three purchases is
        // expected to log "fail".
        assertEquals(3, Collections.frequency(logged("buy"), "fail"));
    }

    @Test
    public void payAnswersTakeTheirBranches() {
        launch();
        answer(0);
        assertEquals(List.of("ok_money_1", "ok_money_2", "ok_money_3"), buyAllForTips());
        // Because buyAllForTips clears the log, the count of three covers only this round's three
        // cancels.
        answer(-18004);
        assertTrue(buyAllForTips().isEmpty());
        assertEquals(3, Collections.frequency(logged("buy"), "cancel"));
        answer(-18006);
        assertTrue(buyAllForTips().isEmpty());
        assertEquals(3, Collections.frequency(logged("buy"), "doing"));
    }
}
