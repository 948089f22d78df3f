/*
 * Keeps one SoundPool and maps caller-chosen names to the sample IDs it returns, so LoadSe
 * registers an effect and PlaySe plays it by name. Init sets the stream limit if called first.
 */
package com.SelvaLin.Sound;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.Hashtable;

public class SoundPoolController {

	private static final int MAX_STREAMS = 10;
	Hashtable<String, Integer> _numbers;
	private SoundPool _soundPool;

	public void Init(int maxStream) {
		_soundPool =  new SoundPool( maxStream, AudioManager.STREAM_MUSIC, 0 );
	}

	public void LoadSe(String name, String path)
	{
		if (_soundPool == null) {
			// Without a prior Init, the pool falls back to MAX_STREAMS.
			_soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		}
		if ( _numbers == null ) {
			_numbers = new Hashtable<String, Integer>();
		}
		// Loading the same name again replaces its stored sample ID.
		_numbers.put(name, _soundPool.load(path, 1));
	}

	public void PlaySe( String name, float volume ) {
		// Names never loaded are skipped without playing.
		if ( _numbers.containsKey(name) ) {
			_soundPool.play(_numbers.get(name), volume, volume, 1, 0, 1.0f);
		}
	}

	public void Deleat() {
		_soundPool.release();
	}

}
