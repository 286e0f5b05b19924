/*
 * Hosts the cocos2d-x game screen and adds a full-screen background image, picked by the display's
 * width-to-height ratio, to the activity's content. onCreate stores a TigerNDKHelper in a static
 * field, and the static call methods forward to it, so they depend on onCreate having run first.
 * Failures from the mail, web and exit calls are printed and swallowed. The other calls let
 * exceptions reach their caller.
 */
package com.jallario.exploringthesolarsystem;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TigerCocos2dActivity extends Cocos2dxActivity {
	private static TigerNDKHelper  mNDKHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		mNDKHelper = new TigerNDKHelper(getContext());
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE); 
		am.getRunningTasks(5);

		addSlider();
	}

	private void addSlider() {
		ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		FrameLayout framelayout = new FrameLayout(this);
		framelayout.setLayoutParams(framelayout_params);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		
		Log.d("cocos2d-x", "device[width: " + width + " height: " + height + " ]");

		// The ratio is truncated to two decimals and only exact values pick an image. For example,
		// 1280x720 gives 1.777 → 177, 1280x736 gives 173, 1024x600 gives 170 and 960x640 gives
		// 150. When height exceeds width the value is below 100, so no branch matches.
		float rate = (float)width/height;
		int tointrate = (int)(rate * 100);

		// a 4:3 screen gets no background frame at all
		if(tointrate == 133)
		{
			return;
		}

		// Every value of 177 or above, meaning 16:9 or wider, falls into this branch.
		if(tointrate >= 177)
		{
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.bg5);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			framelayout.addView(iv, framelayout_params);
		}
		else if(tointrate == 170)
		{
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.bg6);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			framelayout.addView(iv, framelayout_params);
		}
		else if(tointrate == 173)
		{
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.bar_1280_736);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			framelayout.addView(iv, framelayout_params);
		}
		else if(tointrate == 150)
		{
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.bar_960_640);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			framelayout.addView(iv, framelayout_params);
		}

		// A ratio that matches no branch still reaches here and adds an empty full-screen frame.
		addContentView(framelayout, framelayout_params);
	}
	
	/**
	 * Logs and returns if the helper is not yet set. Errors from sending are printed rather than
	 * thrown.
	 */
	public static void callMail(String email, String title, String contents) {
        if (null == mNDKHelper) {
            Log.e("cocos2d-x", "ndk helper is null.");
            return;
        }

        try {
            mNDKHelper.trySendAnMail(email, title, contents);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public static void callWeb(String url) {
		try {
			mNDKHelper.tryCallWeb(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public static void callExit() {
		try {
			mNDKHelper.tryCallExit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	public static boolean callIsInternetConnection() {
		return mNDKHelper.isInternetConnection();
	}
	
	/**
	 * Multiplies free blocks by the block size of the data partition to get bytes. The result is
	 * then converted to whole mebibytes, with the remainder dropped.
	 */
	public static long tryGetAvailableInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		Log.e("cocos2d-x", "able memory size: " + (availableBlocks * blockSize) / (1024 * 1024));
		return (availableBlocks * blockSize) / (1024 * 1024);
	}
	
	public static String callGetDeviceLanguage(){
		return mNDKHelper.tryGetDeviceLanguage();
	}
}
