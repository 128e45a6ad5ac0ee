/*
 * Drives SoundManager under Robolectric, checking that effects play through a SoundPool and music
 * through MediaPlayer instances. Setup gives every MediaPlayer a short duration so Robolectric can
 * prepare and start it. It also records each player as it is created, so tests can refer to
 * players by creation order. The effect pool is reached by reflection through SoundEngine's table.
 */
package app.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.obririx.android.ddrs_android.R;
import com.obririx.sound.SoundEngine;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
    private final List<MediaPlayer> players = new ArrayList<>();
    private Context context;
    private SoundManager sound;

    @Before
    public void load() {
        // MediaInfo takes the duration in milliseconds (100) and the preparation delay (0, so
        // preparing completes at once).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Index n in players is the n-th player created; state() relies on that order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        context = RuntimeEnvironment.getApplication();
        sound = SoundManager.getInstance();
        sound.load(context, context.getResources());
    }

    private DataSource raw(int id) {
        // Robolectric keeps a raw resource's data source as an android.resource URI of package
        // name and id, so the expected value is built the same way.
        return DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id);
    }

    @Test
    public void playsEffectsThroughSoundPoolAndMusicThroughMediaPlayer() {
        // An effect not yet registered starts nothing, and its voice stays free for the next one.
        for (int n = 0; n < 8; n++) {
            sound.preload(59);
        }
        sound.getStatus(67);
        sound.preload(67);
        // Reflection path: the engine's tableData, entry 1 of its events array, that entry's
        // engine, then its soundPool. Renaming any of these fields breaks the test.
        Object table = ReflectionHelpers.getField(SoundEngine.getInstance(), "tableData");
        Object effects = ((Object[]) ReflectionHelpers.getField(table, "events"))[1];
        SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(effects, "engine"), "soundPool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.x_sys_ok1));

        // play(8) must create exactly one player, set to the title music resource and already
        // playing.
        sound.play(8);
        assertEquals(1, players.size());
        assertEquals(raw(R.raw.xac_title_mstr), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
    }

    private State state(int player) {
        return shadowOf(players.get(player)).getState();
    }

    @Test
    public void songStartsWhenToldCurrentMusicStopsAndAFullMusicEventTakesTheOldestVoice() {
        // setCurrent leaves player 0 only prepared; the next assert shows stopCurrent is the call
        // that moves it to STARTED.
        sound.setCurrent(11);
        assertEquals(State.PREPARED, state(0));
        sound.stopCurrent();
        assertEquals(State.STARTED, state(0));
        sound.play(6);
        // Player 1 was created by play(6); stopIfCurrent(6) takes it to END.
        sound.stopIfCurrent(6);
        assertEquals(State.END, state(1));
        // Preloading 7 to 10 creates players 2 to 5. Player 0 then reaches END while player 5 is
        // started, so the oldest music voice is the one given up.
        for (int n = 7; n <= 10; n++) {
            sound.preload(n);
        }
        assertEquals(State.END, state(0));
        assertEquals(State.STARTED, state(5));
    }
}
