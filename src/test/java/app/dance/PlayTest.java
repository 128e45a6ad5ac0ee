package app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.game.GamePlayType;
import app.game.MusicLevel;
import app.game.ResultRank;
import app.option.OptionSettings;
import app.sprite.GameState;
import app.sprite.SaveManager;
import app.util.TouchInput;

import com.obririx.android.ddrs_android.DDRS_Android;
import com.obririx.android.ddrs_android.GameRenderer;

import gl.GLStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the charts in src/main/assets/Ssq through NormalGameState as the game's PlayingState
 * runs it: enter, then one createFinalState per frame after the touches are taken. Play time is
 * the wall clock, so each song takes its real length (about ten seconds).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /** A point inside each lane's touch triangle: left, down, up, right. */
    private static final int[][] LANES = {{40, 348}, {160, 460}, {160, 240}, {280, 348}};
    private static final int NOMA = 4;
    private static final int CLEARED_TICK = 16 * 1024;

    private final GLStandIn gl = new GLStandIn();
    private GameRenderer renderer;
    private NormalGameState game;

    @Before
    public void launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        DDRS_Android activity = Robolectric.buildActivity(DDRS_Android.class).create().get();
        renderer = new GameRenderer(activity);
        renderer.onSurfaceCreated(gl.gl, null);
        renderer.onSurfaceChanged(gl.gl, 320, 480);
        SaveManager.getInstance().loadSaveFile();
        GameState.getInstance().reset();
    }

    @After
    public void leave() {
        game.stop();
        game.release2();
    }

    /** Fills SongInfo as GameManageMode does, for song index song. */
    private void enter(int song, MusicLevel level) {
        SongInfo info = new SongInfo();
        info.width = 1;
        info.height = OptionSettings.getInstance().getCountPlusOne();
        info.noteStyle = level;
        info.playerState = GamePlayType.EGamePlayType_Standard;
        info.preview = SaveManager.getInstance().getConfig().difficulty;
        info.level = song;
        info.locked = OptionSettings.getInstance().isOptionTwoOn();
        info.hidden = OptionSettings.getInstance().getScale() != 0.0f;
        game = new NormalGameState();
        game.enter(info);
        // The first MotionEvent takes Robolectric tens of milliseconds; a lift of a finger that
        // is not down changes nothing.
        touch(MotionEvent.ACTION_UP, 4, 0, 0);
        while (!game.started) {
            frame();
        }
    }

    /** One frame as GameThread2 and PlayingState make it, drawn by the renderer. */
    private PlayResult frame() {
        TouchInput.getInstance().endFrame();
        PlayResult result = game.createFinalState();
        DDRS_Android.setResourcesReady(true);
        renderer.onDrawFrame(gl.gl);
        return result;
    }

    private static boolean over(PlayResult result) {
        return result == PlayResult.ClearEnd || result == PlayResult.FailEnd;
    }

    /** Wall-clock milliseconds at which the chart reaches tick. */
    private long due(double tick) {
        return (long) ((game.playtime + tick / game.bpm / 150.0) * 1000.0);
    }

    private static void sleepUntil(long millis) {
        long wait = millis - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** One finger's event; with more than one y, the earlier ones are its batched history. */
    private static void touch(int action, int lane, float x, float... ys) {
        MotionEvent.PointerProperties finger = new MotionEvent.PointerProperties();
        finger.id = lane;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.x = x * DDRS_Android.scale + DDRS_Android.viewportOffsetX;
        at.y = ys[0] * DDRS_Android.scale + DDRS_Android.viewportOffsetY;
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, 1,
                new MotionEvent.PointerProperties[] {finger}, new MotionEvent.PointerCoords[] {at}, 0, 0, 1, 1, 0, 0, 0, 0);
        for (int k = 1; k < ys.length; k++) {
            at.y = ys[k] * DDRS_Android.scale + DDRS_Android.viewportOffsetY;
            e.addBatch(now, new MotionEvent.PointerCoords[] {at}, 0);
        }
        TouchInput.getInstance().onTouchEvent(e);
    }

    /** Runs frames at about 30 a second until the session ends, pressing each note's lanes on time. */
    private PlayResult play(boolean tap) {
        List<GameContext> notes = new ArrayList<>();
        for (GameContext note : game.judge.notes) {
            if (note.noteType != NoteType.FreezeEnd) {
                notes.add(note);
            }
        }
        long[] releaseAt = new long[4];
        int next = 0;
        long frameAt = System.currentTimeMillis();
        PlayResult result = PlayResult.Continue;
        while (!over(result)) {
            frameAt += 33;
            boolean press = tap && next < notes.size() && due(notes.get(next).time) <= frameAt;
            sleepUntil(press ? due(notes.get(next).time) : frameAt);
            for (int lane = 0; lane < 4; lane++) {
                if (releaseAt[lane] != 0 && releaseAt[lane] <= System.currentTimeMillis()) {
                    touch(MotionEvent.ACTION_UP, lane, LANES[lane][0], LANES[lane][1]);
                    releaseAt[lane] = 0;
                }
            }
            if (press) {
                GameContext note = notes.get(next++);
                long release = note.noteType == NoteType.FreezeStart ? due(note.freeze.mate.time) + 100 : 1;
                for (int lane = 0; lane < 4; lane++) {
                    if ((note.laneMask & 1 << lane) != 0) {
                        touch(MotionEvent.ACTION_DOWN, lane, LANES[lane][0], LANES[lane][1]);
                        releaseAt[lane] = release;
                    }
                }
                frameAt = System.currentTimeMillis();
            }
            result = frame();
        }
        return result;
    }

    @Test
    public void songTappedOnTimeClearsWithTopJudgementsComboAndScore() {
        enter(NOMA, MusicLevel.EMusicLevel_Basic);
        assertEquals(PlayResult.ClearEnd, play(true));
        int[] counts = game.playerState.judgeCounts;
        // 16 arrows, a jump and a freeze head, all Marvelous or Perfect; the freeze held to its end.
        assertEquals(18, counts[Judgement.Marvelous.getIndex()] + counts[Judgement.Perfect.getIndex()]);
        assertEquals(1, counts[Judgement.Ok.getIndex()]);
        assertEquals(18, game.playerState.maxCombo);
        assertEquals(1000000.0, game.playerState.score, 0.0);
        assertEquals(ResultRank.EResultRank_AAA, game.playerState.resultRank);
    }

    @Test
    public void songLeftAloneWithGameOverOffEndsAtTheClearEventWithMissesAndRankE() {
        SaveManager.getInstance().getConfig().defaultLevel = 0;
        enter(NOMA, MusicLevel.EMusicLevel_Expert);
        assertEquals(PlayResult.FailEnd, play(false));
        // Life is held at 1 and the failure shows only at the Cleared event.
        assertTrue(game.positionTime >= CLEARED_TICK);
        assertEquals(1.0F, game.judge.currentGauge(), 0.0F);
        assertEquals(41, game.playerState.judgeCounts[Judgement.Boo.getIndex()]);
        assertEquals(0, game.playerState.maxCombo);
        assertEquals(0.0, game.playerState.score, 0.0);
        assertEquals(ResultRank.EResultRank_E, game.playerState.resultRank);
    }

    @Test
    public void songLeftAloneWithGameOverOnFailsWhenLifeRunsOut() {
        SaveManager.getInstance().getConfig().defaultLevel = 1;
        enter(NOMA, MusicLevel.EMusicLevel_Expert);
        assertEquals(PlayResult.FailEnd, play(false));
        assertTrue(game.positionTime < CLEARED_TICK);
        assertTrue(game.judge.currentGauge() <= 0.0F);
        assertEquals(ResultRank.EResultRank_E, game.playerState.resultRank);
    }

    @Test
    public void pullingTheWireDownQuits() {
        enter(NOMA, MusicLevel.EMusicLevel_Basic);
        // The wire can be grabbed once Ready and Here We Go are gone.
        while (game.prepareArrows()) {
            frame();
        }
        touch(MotionEvent.ACTION_DOWN, 0, 160, 40);
        assertEquals(PlayResult.Continue, frame());
        // A batched move: the latest position counts, not the older samples above the line.
        touch(MotionEvent.ACTION_MOVE, 0, 160, 100, 120, 450);
        PlayResult result = frame();
        for (int i = 0; i < 5 && !over(result); i++) {
            result = frame();
        }
        touch(MotionEvent.ACTION_UP, 0, 160, 450);
        assertEquals(PlayResult.FailEnd, result);
        assertTrue(game.isReady());
        assertEquals(ResultRank.EResultRank_E, game.playerState.resultRank);
    }
}
