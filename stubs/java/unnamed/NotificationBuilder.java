// Stand-in for androidx's NotificationCompat.Builder: public fields and setters over the framework's Notification.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public Notification notification = new Notification();
    public int priority;
    public int number;
    public boolean onlyAlertOnce;
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public boolean ongoing;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = text;
        return this;
    }

    public NotificationBuilder setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    /**
     * The channelId is never passed on, unlike NotificationCompat.Builder, which sets it on the
     * framework builder from Android 8.0.
     */
    public Notification build() {
        return new Notification.Builder(context)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setNumber(number)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setOngoing(ongoing)
                .build();
    }
}
