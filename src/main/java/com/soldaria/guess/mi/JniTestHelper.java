/*
 * Keeps a Handler given to init and declares the native setPackageName, which receives the product
 * type of a finished purchase.
 */
package com.soldaria.guess.mi;

import android.os.Handler;
import android.util.Log;

class JniTestHelper
{
	private static Handler mHandler;
	
	public static void init(Handler mHandler) {
		JniTestHelper.mHandler = mHandler;
	}

	    /**
	     * Types 1 and 2 each get their own log line; any other type logs the third.
	     */
	    private static void showTipDialog(final int type, final String msg) {

	        if(type == 1){
	             Log.e("money 2","ok_money_1");
	        }else if(type == 2){
	            Log.e("money 2","ok_money_2");
	        }else{
	            Log.e("money 2","ok_money_3");
	        }

    }
    public static native void setPackageName(int type);
   
}
