// Stands in for the device's media decoders under Robolectric: reads an audio file with Debian's ffprobe and gives
// Robolectric's MediaPlayer, MediaMetadataRetriever and MediaExtractor what they answer for it.
package host;

import android.content.ContentValues;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** What ffprobe tells of one audio file: its first audio stream, its container and its tags. */
final class Probe {
    static final Map<String, String> MIMES = Map.of("mp3", "audio/mpeg", "wav", "audio/x-wav",
            "m4a", "audio/mp4", "mp4", "audio/mp4", "mov", "audio/mp4", "3gp", "audio/3gpp", "aac", "audio/aac",
            "ogg", "audio/ogg", "flac", "audio/flac", "amr", "audio/amr");

    final File file;
    final Map<String, String> values;

    Probe(File file, Map<String, String> values) {
        this.file = file;
        this.values = values;
    }

    /** The probe of a file with an audio stream, or null. */
    static Probe of(File file) {
        if (!file.isFile()) return null;
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries",
                    "format=duration,bit_rate,format_name,nb_streams:format_tags:stream=sample_rate,channels",
                    "-of", "default=nw=1", file.getPath()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) return null;
            Map<String, String> values = new HashMap<>();
            for (String line : out.split("\n")) {
                int i = line.indexOf('=');
                if (i > 0 && !line.endsWith("=N/A")) values.putIfAbsent(line.substring(0, i).toLowerCase(Locale.ROOT), line.substring(i + 1));
            }
            return values.containsKey("sample_rate") ? new Probe(file, values) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The MIME type the media store gives a file by its extension, or null when it is no audio file. */
    static String mimeOf(File file) {
        String name = file.getName();
        return MIMES.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }

    String tag(String name) {
        return values.get("tag:" + name);
    }

    long duration() {
        return Math.round(Double.parseDouble(values.getOrDefault("duration", "0")) * 1000);
    }

    /** The MIME type of the file's content, from its container. */
    String mime() {
        String format = values.getOrDefault("format_name", "").split(",")[0];
        return MIMES.getOrDefault(format, "audio/" + format);
    }

    static Integer number(String s) {
        return s == null || !s.matches("\\d+.*") ? null : Integer.valueOf(s.replaceAll("^(\\d+).*", "$1"));
    }

    /** Puts the media store columns the values leave out, as the scanner reads them from the file. */
    static void fill(ContentValues row, File file, Probe p) {
        String name = file.getName();
        Map<String, Object> found = new HashMap<>();
        found.put("_display_name", name);
        found.put("title", p != null && p.tag("title") != null ? p.tag("title")
                : name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        found.put("artist", p != null && p.tag("artist") != null ? p.tag("artist") : MediaStore.UNKNOWN_STRING);
        found.put("album", p != null && p.tag("album") != null ? p.tag("album") : file.getParentFile().getName());
        found.put("mime_type", mimeOf(file) != null ? mimeOf(file) : p != null ? p.mime() : null);
        found.put("_size", file.length());
        found.put("date_added", System.currentTimeMillis() / 1000);
        found.put("date_modified", file.lastModified() / 1000);
        if (p != null) {
            found.put("duration", p.duration());
            found.put("composer", p.tag("composer"));
            found.put("track", number(p.tag("track")));
            found.put("year", number(p.tag("date")));
        }
        for (Map.Entry<String, Object> e : found.entrySet()) {
            if (!row.containsKey(e.getKey()) && e.getValue() != null) row.put(e.getKey(), String.valueOf(e.getValue()));
        }
        row.put("title_key", String.valueOf(row.get("title")).toLowerCase(Locale.ROOT));
        row.put("artist_id", String.valueOf(row.get("artist")).hashCode() & 0x7fffffff);
        row.put("album_id", String.valueOf(row.get("album")).hashCode() & 0x7fffffff);
    }

    /** Tells Robolectric's media player, metadata retriever and extractor about the file, by path and by URI. */
    void register(Uri item) {
        Map<Integer, String> meta = new HashMap<>();
        meta.put(MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration()));
        meta.put(MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mime());
        meta.put(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        meta.put(MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS, values.get("nb_streams"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_BITRATE, values.get("bit_rate"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, values.get("sample_rate"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_TITLE, tag("title"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_ARTIST, tag("artist"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_ALBUM, tag("album"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST, tag("album_artist"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_GENRE, tag("genre"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_COMPOSER, tag("composer"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_YEAR, number(tag("date")) == null ? null : String.valueOf(number(tag("date"))));
        meta.put(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER, tag("track"));
        meta.put(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER, tag("disc"));
        MediaFormat format = MediaFormat.createAudioFormat(mime(), Integer.parseInt(values.get("sample_rate")),
                Integer.parseInt(values.getOrDefault("channels", "1")));
        format.setLong(MediaFormat.KEY_DURATION, duration() * 1000);
        Map<DataSource, ?> tracks = ReflectionHelpers.getStaticField(ShadowMediaExtractor.class, "tracksMap");
        for (String source : new String[] {file.getAbsolutePath(), Uri.fromFile(file).toString(), item.toString()}) {
            DataSource ds = DataSource.toDataSource(source);
            ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo((int) duration(), 0));
            for (Map.Entry<Integer, String> e : meta.entrySet()) {
                if (e.getValue() != null) ShadowMediaMetadataRetriever.addMetadata(ds, e.getKey(), e.getValue());
            }
            tracks.remove(ds);
            // The track carries no sample bytes, unlike Android's extractor, which reads the
            // file's audio.
            ShadowMediaExtractor.addTrack(ds, format, new byte[0]);
        }
    }
}
