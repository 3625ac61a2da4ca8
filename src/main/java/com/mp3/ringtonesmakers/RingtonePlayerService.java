/*
 * Plays one audio file in the background on request. A "play" action resets the single
 * MediaPlayer, loads the "path" extra and prepares it asynchronously, and onPrepared then starts
 * it. A "pause" action pauses it, and onDestroy stops and releases it. While playing, the player
 * holds a partial wake lock and uses the music stream.
 */
package com.mp3.ringtonesmakers;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.PowerManager;

import java.io.IOException;

public class RingtonePlayerService extends Service implements MediaPlayer.OnPreparedListener 
{
	public MediaPlayer mediaPlayer;
	public String soursePath;
	@Override
	public IBinder onBind(Intent intent) 
	{
		// The service is only started, never bound.
		return null;
	}
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		createPlayer();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		// Restarts under START_STICKY can deliver a null intent, which is skipped here.
		if(intent!=null)
		{
			if(intent.getAction().equals("play"))
			{
				soursePath=intent.getStringExtra("path");
				intent.getStringExtra("title");
				if(mediaPlayer==null)
					createPlayer();
				preparePlayback();
			}
			
			else if (intent.getAction().equals("pause"))
			{
				if(mediaPlayer!=null)
					mediaPlayer.pause();
			}
		}
		return START_STICKY;
	}
	public final void createPlayer() 
	{
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setWakeMode(getApplicationContext(), 
		PowerManager.PARTIAL_WAKE_LOCK);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		 
		mediaPlayer.setOnPreparedListener(this);
	}
	
	/**
	 * Reads only soursePath, so that field must be set before this is called.
	 */
	public final void preparePlayback() 
	{
		mediaPlayer.reset();
		
		// Preparation is asynchronous, and playback begins in onPrepared. Without a readable path
		// there is nothing to prepare.
		try 
		{
			mediaPlayer.setDataSource(soursePath);
			mediaPlayer.prepareAsync();
		} 
		catch (IllegalArgumentException | NullPointerException e)
		{
			e.printStackTrace();
		}
		catch (SecurityException e) 
		{
			e.printStackTrace();
		} 
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}	
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) 
	{
		mediaPlayer.start();		
	}	
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		if(mediaPlayer != null)
		{
			mediaPlayer.stop();
			mediaPlayer.release();			
		}
	}
}
