/*
 * Checks SoundPoolController under Robolectric by reading its private _soundPool field and asking
 * the shadow pool which file paths were played and at what volume. Each test gets a fresh
 * controller, makes its calls in order, then asserts on the recorded playbacks or on the pool's
 * state.
 */
package com.SelvaLin.Sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundPoolControllerTest {

	private final SoundPoolController controller = new SoundPoolController();

	/**
	 * Fetches the field anew on each call, so it sees whatever pool the controller holds after the
	 * calls under test.
	 */
	private ShadowSoundPool pool() {
		SoundPool pool = ReflectionHelpers.getField(controller, "_soundPool");
		return shadowOf(pool);
	}

	@Test
	public void playsTheLoadedSoundByNameAtTheVolume() {
		controller.Init(4);
		controller.LoadSe("jump", "sounds/jump.ogg");
		controller.LoadSe("coin", "sounds/coin.ogg");
		controller.PlaySe("jump", 0.8f);

		List<ShadowSoundPool.Playback> played = pool().getPathPlaybacks("sounds/jump.ogg");
		assertEquals(1, played.size());
		// A zero delta means the volume given to PlaySe must reach both channels unchanged.
		assertEquals(0.8f, played.get(0).leftVolume, 0f);
		assertEquals(0.8f, played.get(0).rightVolume, 0f);
		assertTrue(pool().getPathPlaybacks("sounds/coin.ogg").isEmpty());
	}

	@Test
	public void playsNothingForANameNeverLoaded() {
		controller.Init(4);
		controller.LoadSe("jump", "sounds/jump.ogg");
		controller.PlaySe("miss", 1f);

		assertTrue(pool().getPathPlaybacks("sounds/jump.ogg").isEmpty());
	}

	@Test
	public void loadsAndPlaysWithoutInit() {
		// Without Init, LoadSe is expected to work anyway.
		controller.LoadSe("coin", "sounds/coin.ogg");
		controller.PlaySe("coin", 0.3f);

		assertEquals(1, pool().getPathPlaybacks("sounds/coin.ogg").size());
	}

	@Test
	public void deleatReleasesThePool() {
		controller.Init(4);
		SoundPool pool = ReflectionHelpers.getField(controller, "_soundPool");
		// The private mState is nonzero after Init and must drop to zero once Deleat releases the
		// pool.
		assertNotEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));

		controller.Deleat();

		assertEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));
	}
}
