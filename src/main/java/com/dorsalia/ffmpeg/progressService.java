/*
 * Keeps only the latest "totaltime" extra in a static field that other code reads directly; each
 * start command overwrites it and the service stops right away.
 */
package com.dorsalia.ffmpeg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the length of the running job's output, sent by each worker as "totaltime" (milliseconds
 * as text), so servicestart.getProgress can turn ffmpeg's out_time_ms into a percentage.
 */
public class progressService extends Service {

	// duration of output file in milliseconds, as text; null when the worker could not read it
	public static String duration;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A start without the extra sets duration to null.
		duration = intent.getStringExtra("totaltime");
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
