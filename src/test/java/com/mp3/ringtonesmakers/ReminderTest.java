/*
 * Runs the come-back reminder through one full cycle: a boot broadcast, seven daily runs of
 * CheckRecentRun, the notification on the eighth run, the next alarm, and the main menu opened
 * from that notification. All progress lives in VideoSettings' shared preferences (enable flag,
 * stored weekday, day count). The test reads these keys and also writes the stored weekday
 * directly, which is how it makes each run look like a new day.
 */
package com.mp3.ringtonesmakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import host.Host;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import unnamed.VideoSettings;

/** The come-back reminder: started at boot, one count a day, a notification after seven days, off in the app. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Test
    public void bootCountsSevenDaysThenNotifiesAndTheMainMenuTurnsItOff() {
        Host.install();
        Application app = RuntimeEnvironment.getApplication();
        VideoSettings settings = VideoSettings.getInstance(app);
        Robolectric.buildActivity(MainActivity.class).setup();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcast receivers run from the main looper, so the looper is idled before looking for
        // the service the receiver started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent reminder = shadowOf(app).getNextStartedService();
        assertEquals(CheckRecentRun.class.getName(), reminder.getComponent().getClassName());
        // The default is false, so this passes only if boot actually stored true.
        assertTrue(settings.preferences.getBoolean(settings.enableKey, false));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // DAY_OF_WEEK runs from 1 to 7; % 7 + 1 gives the next weekday and wraps 7 to 1 (7 gives 0
        // + 1 = 1, and 3 gives 4). The result never equals today.
        int tomorrow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1;
        for (int day = 1; day <= 7; day++) {
            // A new day: the last run stored another weekday. A second run on the same day does not count.
            settings.editor.putInt(settings.weekDayKey, tomorrow).commit();
            // Each day builds a fresh service from the boot intent and passes the day as the start
            // id.
            Robolectric.buildService(CheckRecentRun.class, reminder).create().startCommand(0, day);
            // This run comes right after the first one and sees the weekday that run just stored,
            // so the count must stay at 1.
            if (day == 1) Robolectric.buildService(CheckRecentRun.class, reminder).create().startCommand(0, day);
            // The default of -1 tells a missing key apart from a stored zero.
            assertEquals(day, settings.preferences.getInt(settings.dayCountKey, -1));
        }
        // Seven counted days must not yet post anything under the notification id the service
        // uses.
        assertNull(shadowOf(notifications).getNotification(131315));
        // The eighth run has no weekday change before it, yet it posts the notification and resets
        // the count.
        Robolectric.buildService(CheckRecentRun.class, reminder).create().startCommand(0, 8);
        Notification shown = shadowOf(notifications).getNotification(131315);
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // The count is back to 0, so a new seven-day cycle begins.
        assertEquals(0, settings.preferences.getInt(settings.dayCountKey, -1));

        ScheduledAlarm next = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.triggerAtTime);
        Calendar dayAfter = Calendar.getInstance();
        dayAfter.add(Calendar.DAY_OF_YEAR, 1);
        // The next alarm is due tomorrow at exactly 16:00. Both sides use DAY_OF_YEAR from
        // Calendar.add, so the comparison still holds across the end of the year.
        assertEquals(dayAfter.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(16, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The alarm fires the same service again, which keeps the cycle going without another
        // boot.
        assertEquals(CheckRecentRun.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());

        // The main menu is opened with the notification's own intent; the default of true means
        // only a stored false passes the next check.
        Robolectric.buildActivity(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
        assertFalse(settings.preferences.getBoolean(settings.enableKey, true));
    }
}
