/*
 * Static front for the running SongService instance. Only play remembers a request made before the
 * service exists, through SongService.playRequested.
 */
package unnamed;

import com.mp3.ringtonesmakers.player.receiver.SongService;

/**
 * Play, pause and stop for the screens. SongService may not be created yet when play is asked for
 * right after startService; the request then waits for the service's first start command.
 */
public class PlaybackController {

    public static void play() {
        if (SongService.instance != null) {
            SongService.instance.play();
        } else {
            SongService.playRequested = true;
        }
    }

    /**
     * Pause and stop are dropped, not queued, while SongService.instance is null.
     */
    public static void pause() {
        if (SongService.instance != null) {
            SongService.instance.pause();
        }
    }

    public static void stopPlayback() {
        if (SongService.instance != null) {
            SongService.instance.stop();
        }
    }
}
