/*
 * Stores a worker's result in StatusStore and stops itself straight away; the "intent" extra is
 * only logged, and a start without "flag" stores 3, the failed status.
 */
package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import unnamed.StatusStore;

/**
 * Receives a worker's result ("flag": 2 = done, 3 = failed; "intent" tells the kind of job) and
 * stores it as the job status that servicestart's watchers and progressShowActivity poll.
 */
public class SucessFlagGetService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int flag = intent.getIntExtra("flag", 3);
		Log.e("SucessFlagGetService", intent.getStringExtra("intent") + " flag " + flag);
		StatusStore.getInstance(this).setStatus(flag);
		// stopSelf(startId) ends the service only if no newer start command has come in, so
		// results that arrive back to back are each handled.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
