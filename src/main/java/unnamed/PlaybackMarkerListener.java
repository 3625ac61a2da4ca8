/*
 * Handles an AudioTrack marker by advancing the owning PlaybackRunner and then, when a listener is
 * set, calling onMarker on its edit activity; periodic notifications do nothing.
 */
package unnamed;

import com.mp3.ringtonesmakers.wave2.RingdroidEditActivity;

public class PlaybackMarkerListener implements android.media.AudioTrack.OnPlaybackPositionUpdateListener
{
    public final PlaybackRunner owner;

    public PlaybackMarkerListener(PlaybackRunner runner)
    {
        this.owner = runner;
    }

    @Override
    public void onMarkerReached(android.media.AudioTrack track)
    {
        // The runner is advanced before the activity hears of the marker.
        this.owner.advance();
        PlaybackRunner.Listener listener = this.owner.listener;
        if (listener != null)
            ((RingdroidEditActivity.PlayerListener) listener).activity.onMarker();
    }

    @Override
    public void onPeriodicNotification(android.media.AudioTrack track)
    {
    }
}
