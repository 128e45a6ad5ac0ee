/*
 * Dialog button handler that puts the game back into attract mode after an interrupted session.
 */
package com.obririx.android.ddrs_android;

import android.content.DialogInterface;

import app.sprite.GameState;

class ResumeClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GameState.getInstance().setAttractMode(true);
	}
}
