/*
 * Restarts the reminder service after the device finishes booting. On the boot broadcast it clears
 * SongService.remoteView, checks whether CheckRecentRun is already running, and if not, switches
 * the reminder on in VideoSettings before starting that service.
 */
package com.mp3.ringtonesmakers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mp3.ringtonesmakers.player.receiver.SongService;

import unnamed.VideoSettings;

public class AutoStartWidgetReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.e("ssss", "gggg");
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
        {
            SongService.remoteView = null;
            VideoSettings settings = VideoSettings.getInstance(context);
            ActivityManager mgr = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            boolean isRuning = false;
            // Walks every running service and compares class names, so a second CheckRecentRun is
            // started only when none is found.
            for (ActivityManager.RunningServiceInfo service : mgr.getRunningServices(Integer.MAX_VALUE))
            {
                if (CheckRecentRun.class.getName().equals(service.service.getClassName()))
                {
                    isRuning = true;
                    break;
                }
            }
            if (!isRuning)
            {

                // The enable flag is committed before startService because CheckRecentRun.onCreate
                // reads it to decide whether to count days at all.
                settings.editor.putBoolean(settings.enableKey , true).commit();
                Intent startIntent = new Intent(context, CheckRecentRun.class);
                context.startService(startIntent);
            }
        }
    }
}
