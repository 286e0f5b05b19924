// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: an Activity whose
// static getContext() hands out the running activity. It draws nothing.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	public static Context getContext() {
		return mContext;
	}
}
