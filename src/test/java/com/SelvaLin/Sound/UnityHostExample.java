/*
 * Stands in for Unity's part: the game's scripts create the plug-in through AndroidJavaObject and call
 * its methods by name. This example reads those calls from the system property "calls" (calls split by
 * ';', each a method name and its arguments split by spaces), makes them in order on one real
 * SoundPoolController under Robolectric, and prints what each PlaySe made the pool play.
 * An example, not a test: its name keeps it out of the default test run.
 */
package com.SelvaLin.Sound;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		SoundPoolController controller = new SoundPoolController();
		List<String> paths = new ArrayList<String>();
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split(" +");
			if (words[0].isEmpty()) {
				continue;
			}
			call(controller, words);
			if (words[0].equals("LoadSe")) {
				paths.add(words[2]);
			} else if (words[0].equals("PlaySe")) {
				SoundPool pool = ReflectionHelpers.getField(controller, "_soundPool");
				ShadowSoundPool shadow = shadowOf(pool);
				String played = "";
				for (String path : paths) {
					for (ShadowSoundPool.Playback playback : shadow.getPathPlaybacks(path)) {
						played += " " + path + " (left " + playback.leftVolume + ", right " + playback.rightVolume + ")";
					}
				}
				shadow.clearPlayed();
				System.out.println(call.trim() + " -> " + (played.isEmpty() ? "played nothing" : "played" + played));
			}
		}
	}

	/** Finds the method by name and argument count, as Unity does, and converts the arguments to its types. */
	private static void call(SoundPoolController controller, String[] words) throws Exception {
		for (Method method : SoundPoolController.class.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (method.getName().equals(words[0]) && types.length == words.length - 1) {
				Object[] args = new Object[types.length];
				for (int i = 0; i < types.length; i++) {
					String word = words[i + 1];
					args[i] = types[i] == int.class ? Integer.valueOf(word)
							: types[i] == float.class ? Float.valueOf(word) : word;
				}
				method.invoke(controller, args);
				return;
			}
		}
		throw new NoSuchMethodException(words[0] + " with " + (words.length - 1) + " arguments");
	}
}
