package com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation;

import android.media.MediaPlayer;

/**
 * Set on the beep player so each finished beep rewinds to the start for the next decode.
 */
final class RestartOnCompletionListener implements MediaPlayer.OnCompletionListener {
	@Override
	public final void onCompletion(MediaPlayer player) {
		// Rewind so the beep can be played again.
		player.seekTo(0);
	}
}
