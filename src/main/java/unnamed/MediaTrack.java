/*
 * Builds a list of audio entries from the MediaStore audio table and then from the ringtone,
 * notification and alarm lists of RingtoneManager, dropping very short files and filtered
 * extensions. loadTracks must run before the ringtone-cursor constructor and loadAlbumArt, because
 * both use the static context it stores. Each call overwrites the static counters, currentTrack
 * and ImageCallback.currentTag, so that state reflects the latest load.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class MediaTrack
{
	/**
	 * Set by loadTracks and read by the ringtone-cursor constructor and by loadAlbumArt; null
	 * until loadTracks has run.
	 */
	public static Context context = null;

	public static final String[] projection = new String[]
	{
			MediaStore.Audio.Media._ID, // 0
			MediaStore.Audio.Media.DATA,
			MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.ALBUM,
			MediaStore.Audio.Media.ARTIST,
			MediaStore.Audio.Media.ALBUM_ID,
			MediaStore.Audio.Media.ARTIST_ID,
			MediaStore.Audio.Media.DURATION,
			MediaStore.Audio.Media.TRACK
	};
	public String path;
	public String title;
	public String album;
	public long duration;
	public String artist;
	public long trackId;
	public long albumId;
	public boolean isSelected = false;
	public String sourceTag;

	/**
	 * List sizes recorded after each stage, so they are cumulative: with 40 media files and 5 kept
	 * ringtones, audioCount is 40 and ringtoneCount is 45. No count is stored after the alarm
	 * stage.
	 */
	public static int ringtoneCount, notificationCount, audioCount;

	public static MediaTrack currentTrack;

	public static ArrayList<MediaTrack> loadTracks(Context context)
	{
		MediaTrack.context = context;

		ArrayList<MediaTrack> tracks = new ArrayList<>();
		tracks.clear();

		ContentResolver contentResolver = context.getContentResolver();
		// Newest files come first, ordered by DATE_ADDED descending.
		final Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");

		while (cursor.moveToNext())
		{
			long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));

			// Entries shorter than 100 milliseconds are skipped.
			if (duration < 100) continue;

			MediaTrack mediaTrack = new MediaTrack(cursor, false);

			String absolutePath = mediaTrack.path;
			// The text from the index returned by StringBuilders.indexAfter to the end of the
			// trimmed path is taken as the extension.
			String extension = absolutePath.trim().substring(StringBuilders.indexAfter(absolutePath, ".", 1), absolutePath.trim().length());

			// Media files with extension ogg or m4v are left out; the ringtone-type stages below
			// filter only ogg.
			if (extension.equals("ogg") || extension.equals("m4v")) continue;

			tracks.add(mediaTrack);
		}
		cursor.close();

		long endTime = System.currentTimeMillis();

		audioCount = tracks.size();



		// Each ringtone stage builds a fresh RingtoneManager for one type, and its entries get the
		// tag R, N or A.
		RingtoneManager ringtoneManager = new RingtoneManager(MediaTrack.context);

		ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
		Cursor ringtoneCursor = ringtoneManager.getCursor();

		while (ringtoneCursor.moveToNext())
		{
			currentTrack = new MediaTrack(ringtoneCursor, "R", false);

			String absolutePath = currentTrack.path;
			// An entry whose file path could not be looked up is left out.
			if (absolutePath == null) continue;
			String extension = absolutePath.trim().substring(StringBuilders.indexAfter(absolutePath, ".", 1), absolutePath.trim().length());

			if (extension.equals("ogg")) continue;

			tracks.add(currentTrack);
		}

		ringtoneCursor.close();

		ringtoneCount = tracks.size();



		ringtoneManager = new RingtoneManager(MediaTrack.context);
		ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
		ringtoneCursor = ringtoneManager.getCursor();

		while (ringtoneCursor.moveToNext())
		{
			currentTrack = new MediaTrack(ringtoneCursor, "N", false);

			String absolutePath = currentTrack.path;
			if (absolutePath == null) continue;
			String extension = absolutePath.trim().substring(StringBuilders.indexAfter(absolutePath, ".", 1), absolutePath.trim().length());

			if (extension.equals("ogg")) continue;

			tracks.add(currentTrack);
		}

		ringtoneCursor.close();

		notificationCount = tracks.size();



		ringtoneManager = new RingtoneManager(MediaTrack.context);
		ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
		ringtoneCursor = ringtoneManager.getCursor();

		while (ringtoneCursor.moveToNext())
		{
			currentTrack = new MediaTrack(ringtoneCursor, "A", false);

			String absolutePath = currentTrack.path;
			if (absolutePath == null) continue;
			String extension = absolutePath.trim().substring(StringBuilders.indexAfter(absolutePath, ".", 1), absolutePath.trim().length());

			if (extension.equals("ogg")) continue;

			tracks.add(currentTrack);
		}

		ringtoneCursor.close();

		return tracks;
	}
	public MediaTrack(Cursor cursor, String tag, boolean isSelected)
	{
		// Reads columns by position: 0 as the id, 1 as the title, and 2 as a content URI string
		// that the lookup below resolves.
		trackId = cursor.getLong(0);

		title = cursor.getString(1);
		path = cursor.getString(2);

		// The ringtone cursor holds a content URI; look up the file path of this entry
		Uri uri = Uri.parse(path);
		String resolvedPath = null;
		try
		{
			// Scans every row of the URI's table for the one whose _id equals trackId; if several
			// rows match, the last one's _data is kept.
			Cursor dataCursor = MediaTrack.context.getContentResolver().query(uri, new String[]{"_data", "_id"}, null, null, null);
			int dataColumn = dataCursor.getColumnIndexOrThrow("_data");
			String found = null;
			while (dataCursor.moveToNext())
			{
				if (dataCursor.getLong(dataCursor.getColumnIndex("_id")) == trackId)
				{
					found = dataCursor.getString(dataColumn);
				}
			}
			dataCursor.close();
			resolvedPath = found;
		}
		catch (Exception e)
		{
			// the path stays null when the lookup fails
		}
		catch (Throwable error)
		{
			error.printStackTrace();
		}
		// The URI string read above is replaced here, so path is null when the lookup throws or no
		// row matches; loadTracks leaves such an entry out.
		path = resolvedPath;

		sourceTag = tag;
		// ImageCallback.currentTag is static, so it holds the tag of the most recently built
		// ringtone-type entry.
		ImageCallback.currentTag = tag;
		sourceTag = tag;
		this.isSelected = isSelected;
	}
	/**
	 * An empty entry whose fields the caller fills (AudioTrackLoader's output-folder list).
	 */
	public MediaTrack()
	{
	}
	public MediaTrack(long trackId, String path, String title, String album, String artist, String duration)
	{
		this.trackId = trackId;

		this.path = path;
		this.title = title;
		this.album = album;
		this.artist = artist;

		// A duration string that is not a whole number makes Long.parseLong throw
		// NumberFormatException.
		this.duration = Long.parseLong(duration);
	}
	/**
	 * Fields are read by column name, so the cursor must carry the columns in projection.
	 */
	public MediaTrack(Cursor cursor, boolean isSelected)
	{
		trackId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));

		path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
		title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
		album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
		artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
		albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
		long artistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
		duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
		int trackNumber = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.TRACK));

		Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, trackId);

		this.isSelected = isSelected;
	}

	/**
	 * Opens the album art for albumId under the media provider's albumart URI, decodes it with
	 * default options and closes the descriptor. Returns null when no descriptor comes back or
	 * when any Exception or Error is thrown.
	 */
	public static Bitmap loadAlbumArt(Long albumId)
	{
		Bitmap bitmap;
		BitmapFactory.Options options = new BitmapFactory.Options();
		try
		{
			Uri artworkUri = Uri.parse("content://media/external/audio/albumart");
			Uri uri = ContentUris.withAppendedId(artworkUri, albumId);
			ParcelFileDescriptor fileDescriptor = MediaTrack.context.getContentResolver().openFileDescriptor(uri, "r");
			if (fileDescriptor != null)
			{
				bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
				fileDescriptor.close();
				return bitmap;
			}
		}
		catch (Error | Exception e)
		{
		}
		return null;
	}
}
