package com.dorsalia.ffmpeg;

/**
 * A single shared instance runs ffmpeg commands through the native "videokit" library.
 */
public final class Videokit {
    public static Videokit instance;

    public static Videokit getInstance(){
        if ( instance==null ){
            instance=new Videokit();
        }
        return instance;
    }

    // Prepends the program name so the native side receives a full ffmpeg argv
    public boolean runCommand(String[] command) {
        // {"-i", "a.mp3"} becomes {"ffmpeg", "-i", "a.mp3"}.
        String[] ffmpegCommand = new String[command.length + 1];
        ffmpegCommand[0] = "ffmpeg";
        System.arraycopy(command, 0, ffmpegCommand, 1, command.length);
        return run(ffmpegCommand);
    }

    /**
     * Callers treat true as success.
     */
    public final native boolean run(String[] command);

    static {
        // If the library cannot be loaded, this class fails to initialise with an
        // UnsatisfiedLinkError.
        System.loadLibrary("videokit");
    }
}
