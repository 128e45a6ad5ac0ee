/*
 * Dialog button handler that shuts the app down by calling the activity's pause, stop and destroy
 * callbacks in that order; the last of these ends the process.
 */
package com.obririx.android.ddrs_android;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final DDRS_Android activity;

	ExitClickListener(DDRS_Android activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onPause();
		activity.onStop();
		activity.onDestroy();
	}
}
