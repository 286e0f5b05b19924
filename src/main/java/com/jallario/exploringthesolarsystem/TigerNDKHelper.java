/*
 * Wraps one Context to start a mail composer or a browser, finish the activity, report
 * connectivity and give the device language. Every method reads that same context, and tryCallExit
 * casts it to Activity, so it must be one.
 */
package com.jallario.exploringthesolarsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class TigerNDKHelper {
	private Context mContext;

	public TigerNDKHelper(Context context) {
		mContext = context;
	}

	public void trySendAnMail(String email, String title, String contents) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, contents);
		mContext.startActivity(intent);
	}

	public void tryCallWeb(String url) {
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void tryCallExit() {
		((Activity) mContext).finish();
	}

	public boolean isInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// This is false both when there is no active network (null info) and when the active one
		// is not connected.
		return info != null && info.isConnected();
	}

	public String tryGetDeviceLanguage() {
		return mContext.getResources().getConfiguration().locale.getLanguage();
	}
}
