/*
 * Runs as a short-lived service that counts days of use and posts a reminder notification once a
 * week. onCreate does all the work: when the enable flag in VideoSettings is set, it either posts
 * the notification and resets the day count (count at 7 or more) or adds one to the count when the
 * weekday has changed since the last run. It then replaces any pending alarm with one that
 * restarts this same service the next day at 16:00, and stops itself, so each day's check is one
 * alarm-triggered create.
 */
package com.mp3.ringtonesmakers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.VideoSettings;

public class CheckRecentRun extends Service
{
    public static Long checkIntervalMs =  1000 * 60L;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Returns START_STICKY, but onCreate ends with stopSelf, so the service does not stay
        // running between alarms.
        return START_STICKY;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        VideoSettings settings = VideoSettings.getInstance(this);
        if (settings.preferences.getBoolean(settings.enableKey , false))
        {
            // Day count 7 or more means a week of counted days has passed; the count goes back to
            // 0 after the notification is posted.
            if(settings.preferences.getInt(settings.dayCountKey , 0) >= 7)
            {
                NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                Notification n = new Notification.Builder(this).setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(this, 131314, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                        .setContentTitle("Audio Mp3 Editor").setContentText("Start Creating Awesome Ringtones, Audio Editing, Merging & more...").setDefaults(Notification.DEFAULT_ALL).setSmallIcon(R.mipmap.ic_launcher).setTicker("Start Creating Awesome Ringtones, Audio Editing, Merging & more...").setWhen(System.currentTimeMillis()).getNotification();
                // A fixed notification id means a newer reminder replaces an older one still
                // showing instead of stacking.
                manager.notify(131315, n);
                settings.saveDayCount(0);
            }
            else {
                // The default for a missing weekday is today minus one, so the first run always
                // counts as a new day; e.g. on a Monday (DAY_OF_WEEK 2) with nothing stored, 2
                // differs from 1, the count goes to 1 and 2 is stored.
                if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != settings.preferences.getInt(settings.weekDayKey, (Calendar.getInstance().get(Calendar.DAY_OF_WEEK))-1))
                {
                    settings.saveDayCount(settings.preferences.getInt(settings.dayCountKey, 0)+1);
                    int currentWeekDay  =  Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                    settings.editor.putInt(settings.weekDayKey , currentWeekDay).commit();
                }
            }
        }
        AlarmManager alarmManager =(AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // FLAG_CANCEL_CURRENT plus cancel removes any earlier alarm for this service, so only the
        // one set below stays pending.
        PendingIntent startIntent = PendingIntent.getService(this, 131313, new Intent(this,CheckRecentRun.class), PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(startIntent);
        // HOUR 4 with AM_PM PM targets 16:00:00, on the next day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR,4);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.AM_PM,Calendar.PM);
        c.add(Calendar.DAY_OF_YEAR,1);
        alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis() , startIntent);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
