/*
 * Lets the user edit the tag fields and cover picture of the audio file held in
 * ListActivity.metadataSong, then hands the edits to the servicestart service. onCreate fills the
 * fields from a MediaMetadataRetriever opened on that file, falling back to the song's own artist
 * and album. Picking a picture runs through the gallery and onActivityResult, which downsamples
 * it, rotates it by its EXIF orientation, scales it to 250x250 and writes it out with
 * saveAlbumArt. The shared imagePath field carries that file to the save listener, which checks
 * free space, packs every field into an intent flagged "changemetadata", starts the service and
 * closes this screen and the list screen.
 */
package com.mp3.ringtonesmakers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorsalia.ffmpeg.servicestart;
import com.mp3.ringtonesmakers.waveformseekbar.RingdroidEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.MediaTrack;

public class MetaInputActivity extends Activity 
{
	public EditText titleEditText;
	public EditText artistEditText;
	public EditText albumEditText;
	public EditText genreEditText;
	public EditText composerEditText;
	public EditText yearEditText;
	public EditText trackNoEditText;
	public EditText diskNoEditText;
	
	public ImageView selectImageView;
	public ImageView removeImageView;
	public ImageView saveButton;
	public ImageView cancelButton;
	public ImageView albumArtView;
	
	/**
	 * Request code used to start the gallery pick; onActivityResult acts only on results carrying
	 * this code.
	 */
	public static int pickRequestCode = 1;
	
	/**
	 * Empty means no picture has been chosen here, so saving falls back to the song's album art or
	 * a default image; otherwise it holds the file path passed as "imageurl".
	 */
	public String imagePath="";
	
	/**
	 * Raw embedded picture read in onCreate, kept only to draw the initial cover.
	 */
	public byte[] albumArtBytes;
	public MediaMetadataRetriever metadataRetriever;
	
	/**
	 * Static reference to the running screen, set at the end of onCreate.
	 */
	public static Context activityContext;
	/**
	 * Recomputed on every save click; only true when the free-space check succeeds.
	 */
	public boolean hasEnoughSpace;
	
	
	
	/**
	 * Handles the save button: nothing is sent unless external storage has more than 30 MB free,
	 * and any failure after the check shows the corrupted-file message and closes the screen.
	 */
	public class SaveMetadataListener implements OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			hasEnoughSpace=false;
		    try
			{
				StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
				// Free bytes are block size times free blocks, integer-divided into whole
				// megabytes; for example 4096-byte blocks times 10000 free blocks gives 40960000
				// bytes, 39 MB, which passes the check.
				long bytesAvailable = (long)stat.getBlockSize()*(long)stat.getAvailableBlocks();
				long megAvailable = bytesAvailable / 1048576;
				if(megAvailable > 30)
				{
					hasEnoughSpace=true;
				}
				else
				{
					hasEnoughSpace=false;
					showLowMemoryDialog();
				}
			}
			catch(Exception ex)
			{
				// Any failure reading the storage stats counts as not enough space, so the click
				// silently does nothing.
				hasEnoughSpace=false;
				
			}
		    
			if(hasEnoughSpace)
			{
				try
			    {
					Intent serviceIntent=new Intent(MetaInputActivity.this,servicestart.class);
					
					
					
					if(albumEditText.getText().toString()!=null)
					{
						serviceIntent.putExtra("albumname", albumEditText.getText().toString());
					}
					else
					{
						serviceIntent.putExtra("albumname","unknown");
					}
					
					
					// A title that already names a file in the "MetadataChanged" set gets the
					// current time in milliseconds appended, so a second save under the same name
					// gets a distinct title.
					String title="";
					if(titleEditText.getText().toString()!=null)
					{
						title=titleEditText.getText().toString();
						
						if(MainActivity.audioFileExists("MetadataChanged", title))
						{
							title+=System.currentTimeMillis();
						}
						serviceIntent.putExtra("title",title);
					}
					else
					{
						serviceIntent.putExtra("title",ListActivity.metadataSong.title);
					}
					
					if(artistEditText.getText().toString()!=null)
					{
						serviceIntent.putExtra("artistname", artistEditText.getText().toString());
					}
					else
					{
						serviceIntent.putExtra("artistname","unknown");
					}
					
					if(genreEditText.getText().toString()!=null)
					{
						serviceIntent.putExtra("genere", genreEditText.getText().toString());
					}
					else
					{
						serviceIntent.putExtra("genere","unknown");
					}
					
					if(composerEditText.getText().toString()!=null)
					{
						serviceIntent.putExtra("composer", composerEditText.getText().toString());
					}
					else
					{
						serviceIntent.putExtra("composer","unknown");
					}
					
					String year="2016";
					if(yearEditText.getText().toString()!=null)
					{
						year=yearEditText.getText().toString();
						serviceIntent.putExtra("year", year);
					}
					else
					{
						serviceIntent.putExtra("year", year);
					}
					
					if(trackNoEditText.getText().toString()!=null)
					{
						serviceIntent.putExtra("track", trackNoEditText.getText().toString());
					}
					else
					{
						serviceIntent.putExtra("track", "1");
					}
					
					if(diskNoEditText.getText().toString()!=null)
					{
						serviceIntent.putExtra("disk", diskNoEditText.getText().toString());
					}
					else
					{
						serviceIntent.putExtra("disk", "1");
					}
					
					// Picture source, in order: a picture chosen on this screen, else the song's
					// album art saved out as a JPEG, else MainActivity's default image path.
					if(!(imagePath.equals("")))
					{
						serviceIntent.putExtra("imageurl",imagePath);
					}
					else
					{
						if(MediaTrack.loadAlbumArt(ListActivity.metadataSong.albumId)==null)
						{
							imagePath=MainActivity.getDefaultImagePath();
							serviceIntent.putExtra("imageurl",imagePath);
						}
						else
						{
							
							// Writes the album art to the same numbered file that a picked picture
							// uses, then asks the media scanner four times to scan it, ignoring
							// each failure; MediaScanNotifier's callback does nothing.
							imagePath=saveAlbumArt(MediaTrack.loadAlbumArt(ListActivity.metadataSong.albumId),1);
							for(int i=0;i<4;i++)
							{
								try
								{
									MediaScannerConnection.scanFile(MainActivity.instance, new String[] { imagePath }, null,new MediaScanNotifier());
								}
								catch(Exception ex)
								{
								}
							}
							
							serviceIntent.putExtra("imageurl", imagePath);
						}
					}
					
					
					
					serviceIntent.putExtra("audiopath",ListActivity.metadataSong.path);
					serviceIntent.putExtra("flag","changemetadata");
					
					// The service is started only when the song and its path are both present; the
					// screens are closed either way.
					if((ListActivity.metadataSong!=null)&&(ListActivity.metadataSong.path!=null))
					{
						startService(serviceIntent);
					}
					
					// Clears the static selection on the editor screen and finishes the list
					// screen's live instance before this one, so the user does not return to
					// either.
					RingdroidEditActivity.selectedType=null;
					 try
					 {
						 if(ListActivity.activeInstance!=null)
						 {
						     ListActivity.activeInstance.finish();
						 }
					 }
					 catch(Exception ex)
					 {
						 ex.printStackTrace();
					 }   
					
					finish();
			    }
			    catch(Exception ex)
			    {
			    	Toast.makeText(MetaInputActivity.this, R.string.crrupted_file_msg, Toast.LENGTH_LONG).show();
				    finish();
				    ex.printStackTrace();
			    }
			}
		}
		
	}
	
	/**
	 * Scan-completion callback that takes no action; it exists only to satisfy scanFile.
	 */
	public class MediaScanNotifier implements MediaScannerConnection.OnScanCompletedListener 
	  {
	    public void onScanCompleted(String path, Uri uri) 
	    {
	      
	    }
	  }
	
	/**
	 * Cancel button: closes the screen without sending anything.
	 */
	public class FinishListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			finish();
		}
		
	}
	
	/**
	 * Handles the gallery pick: resolves the chosen picture to a file path, builds a 250x250 cover
	 * from it, saves that as a JPEG, and shows it. Other request codes, such as the
	 * storage-settings one, are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode==pickRequestCode)
		{
			if(resultCode==RESULT_OK)
			{
				if(data!=null)
				{
					String[] filePathColumn=null;
					Cursor cursor=null;
					// The picked URI is queried for its file path column; if the query throws, the
					// result is dropped and imagePath keeps its old value.
					try
					{
						filePathColumn= new String[]{MediaStore.Images.Media.DATA};
						cursor = this.getContentResolver()
										.query(data.getData(), filePathColumn, null, null, null);
						if ((cursor != null) && (cursor.getCount() > 0)) 
						{
							cursor.moveToFirst();
						}
						
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
						return;
					}
					
					// A null or empty cursor fails at getString and falls into the silent catch
					// below, leaving imagePath unchanged.
					try
					{
						String path = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
						// The raw picked path is stored first and replaced by the saved JPEG path
						// further down, so a failure in between leaves the original file path in
						// imagePath.
						imagePath=path;
						cursor.close();
						
						 Bitmap bitmap = null;
						 BitmapFactory.Options options = new BitmapFactory.Options();
						 // First decode reads only the dimensions, so the sample size can be
						 // chosen before any pixels are loaded.
						 options.inJustDecodeBounds = true;
						 BitmapFactory.decodeFile(path, options);
						 
						 int photoW=options.outWidth;
						 int photoH=options.outHeight;
						 
						 int scaleFactor = 1;
						 
						 if ((photoW <= 250) && (photoH <= 250)) 
						 {
							 scaleFactor = 1;
						 }
						 else
						 {
							 // sample by the smaller side
							 float smallerSide=photoW;
							 if(photoW>photoH)
							 {
								 smallerSide=photoH;
							 }
							 // Sample size is the smaller side divided by 250, rounded: 1000x600
							 // gives 600/250 = 2.4, so 2; 300x200 gives 0.8, so 1; 260x100 gives
							 // 0.4, so 0, which BitmapFactory treats like 1.
							 scaleFactor = Math.round(smallerSide / 250);
						 }
						 options.inSampleSize = scaleFactor;
						 options.inJustDecodeBounds = false;
						 
						 bitmap = BitmapFactory.decodeFile(path, options);
						 
						 int rotation = 0;
						    Matrix matrix = new Matrix();
						    ExifInterface exif = null;
						    try 
						    {
						      exif = new ExifInterface(path);
						    } catch (IOException e) 
						    {
						    }
						    
						    // EXIF rotation is read only for the 90, 180 and 270 cases; a missing
						    // tag or any other orientation leaves the rotation at 0.
						    if (exif != null) 
						    {
						      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
						      if (orientation != -1) {
						        switch(orientation)
						        {
						          case ExifInterface.ORIENTATION_ROTATE_90: 
						          {
						        	  rotation = 90;
						        	  break;
						          }
						          case ExifInterface.ORIENTATION_ROTATE_180: 
						          {
						        	  rotation = 180;
						        	  break;
						          }
						          case ExifInterface.ORIENTATION_ROTATE_270: 
						          {
						        	  rotation = 270;
						        	  break;
						          }
						          default:
						        	  break;
						        }
						      }
						    }
						    matrix.postRotate(rotation);
						    // The picture is forced to 250x250 before rotating, so a 90 or 270
						    // degree turn keeps it at 250x250.
						    bitmap=Bitmap.createScaledBitmap(bitmap, 250, 250, true);
						    bitmap= Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),matrix, true);
						    
						    
						    // Saved as file number 1, the same file the save listener writes album
						    // art to, so the two overwrite each other.
						    imagePath=saveAlbumArt(bitmap, 1);
					    
						int width=bitmap.getWidth();
						int height=bitmap.getHeight();
						float targetWidth=250;
						float targetHeight=250;
						Matrix scaleMatrix = new Matrix();
						// The bitmap is already 250x250 here, so this scale works out to 1 on both
						// axes and the displayed copy matches the saved one.
						scaleMatrix.postScale(targetWidth / width, targetHeight / height);
						Bitmap displayBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, scaleMatrix, false);
						albumArtView.setImageBitmap(displayBitmap);
						
						    
						
					}
					catch(Exception ex)
					{
						
					}
					
					
				}
			}
		}
	}
	
	
	/**
	 * Opens the gallery for a picture; the result comes back through onActivityResult with
	 * pickRequestCode.
	 */
	public class PickImageListener implements OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		         startActivityForResult(intent, pickRequestCode);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Removes the chosen picture: with imagePath empty, saving falls back to the song's album art
	 * or the default image.
	 */
	public class ClearAlbumArtListener implements OnClickListener
    {
      public void onClick(View v)
      {
    	 imagePath="";
        albumArtView.setImageDrawable(null);
      }
    }

	
	/**
	 * Requires ListActivity.metadataSong to be set before this screen starts, since its path,
	 * title, artist and album are read directly.
	 */
	@Override
	public void onCreate(Bundle bundle) 
	{
		super.onCreate(bundle);
		setContentView(R.layout.metadata_input);
		
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		//set clickListener for current Activity On Back icon
		ImageView backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		Context context=getApplicationContext();
		titleEditText=(EditText)findViewById(R.id.meta_title);
		artistEditText=(EditText)findViewById(R.id.meta_artist);
		albumEditText=(EditText)findViewById(R.id.meta_albume);
		genreEditText=(EditText)findViewById(R.id.meta_gemre);
		composerEditText=(EditText)findViewById(R.id.meta_composer);
		yearEditText=(EditText)findViewById(R.id.meta_year);
		trackNoEditText=(EditText)findViewById(R.id.meta_trackno);
		diskNoEditText=(EditText)findViewById(R.id.meta_diskno);
		selectImageView=(ImageView)findViewById(R.id.select_image);
		removeImageView=(ImageView)findViewById(R.id.remove_emage);
		saveButton =(ImageView)findViewById(R.id.metadata_save);
		cancelButton=(ImageView)findViewById(R.id.metadata_cancel);
		albumArtView=(ImageView)findViewById(R.id.album_art_image);
		
		metadataRetriever=new MediaMetadataRetriever();
		metadataRetriever.setDataSource(ListActivity.metadataSong.path);
		String titleTxt="";
		// Titles of 20 characters or more are cut to their first 20 characters in the field;
		// shorter ones are shown whole.
		if(ListActivity.metadataSong.title.length()<20)
		{
			titleEditText.setText(ListActivity.metadataSong.title);
		}
		else
		{
			titleTxt=ListActivity.metadataSong.title.substring(0, 20);
			titleEditText.setText(titleTxt);
		}
		
		// Artist and album fall back to the song's own fields when the file has no tag; genre,
		// composer and year are left blank instead.
		if(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)!=null)
		{	
			artistEditText.setText(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
		}
		else
		{
			artistEditText.setText(ListActivity.metadataSong.artist);
		}
		
		if(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)!=null)
		{
			albumEditText.setText(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
		}
		else
		{
			albumEditText.setText(ListActivity.metadataSong.album);
		}
		
		
		if(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE)!=null)
		{
			genreEditText.setText(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE));
		}
		
		if(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER)!=null)
		{
			composerEditText.setText(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER));
		}
		
		if(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR)!=null)
		{
			yearEditText.setText(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR));
		}
		
		// The track field is filled from the CD track number tag, but only when the track-count
		// tag is present.
		if(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS)!=null)
		{
			trackNoEditText.setText(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER));
		}
		
		if(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER)!=null)
		{
			diskNoEditText.setText(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER));
		}
		else
		{
			// A file without a disc-number tag gets "1" in that field.
			diskNoEditText.setText("1");
		}
		
		albumArtBytes=metadataRetriever.getEmbeddedPicture();
		if(albumArtBytes!=null)
		{
			Bitmap albumArt = BitmapFactory.decodeByteArray(albumArtBytes, 0, albumArtBytes.length);
			albumArtView.setImageBitmap(albumArt);
		}
		
		// The retriever is released once the fields and cover are read; nothing later uses it.
		try { metadataRetriever.release(); } catch (IOException e) { e.printStackTrace(); }
		activityContext=MetaInputActivity.this;
		
		saveButton.setOnClickListener(new SaveMetadataListener());
		cancelButton.setOnClickListener(new FinishListener());
		selectImageView.setOnClickListener(new PickImageListener());
		removeImageView.setOnClickListener(new ClearAlbumArtListener());
	}
	/**
	 * Writes the bitmap as a quality-90 JPEG named "Image" plus fileNumber + 1 in a "videdit"
	 * folder on external storage, creating the folder if needed; fileNumber 1 gives Image2.jpg.
	 * The built path is returned even when the write throws.
	 */
	public String saveAlbumArt(Bitmap albumArt,long fileNumber)
	{
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/videdit");
		if(!myDir.exists())
		{
			myDir.mkdirs();
		}
		
		try
		{
			String fname = "Image"+ (fileNumber+1)+".jpg";
			File file = new File (myDir, fname);
			FileOutputStream out = new FileOutputStream(file);
			   // Use the compress method on the BitMap object to write image to the OutputStream
			albumArt.compress(Bitmap.CompressFormat.JPEG, 90, out);
	        out.flush();
	        out.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return root+"/videdit/"+"Image"+(fileNumber+1)+".jpg";
	}
	
	
	/**
	 * Shows a dialog that cannot be dismissed with back; its buttons either open the internal
	 * storage settings or just close it.
	 */
	public void showLowMemoryDialog()
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.memory_alert_dialog);
		
		LinearLayout cancelBtn=(LinearLayout)dialog.findViewById(R.id.cancel_memory_aleart);
		LinearLayout createSpaceBtn=(LinearLayout)dialog.findViewById(R.id.create_space);
		
		
		createSpaceBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
				// Request code 5 is not handled in onActivityResult, so returning from settings
				// changes nothing here, and the user must press save again.
				startActivityForResult(intent, 5);  
				
				dialog.dismiss();
				
			}
		});
		
		cancelBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		
		
		dialog.show();
		
	}
	
	/**
	 * These lifecycle overrides only call through to the superclass.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}
	@Override
	public void onPause() 
	{
		super.onPause();
	}

	@Override
	public void onResume() 
	{
		super.onResume();
	}

	@Override
	public void onStart() 
	{
		super.onStart();
	}
	
}
