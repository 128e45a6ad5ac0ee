/*
 * Singleton that connects game sound indices to the shared SoundEngine and also serves as its
 * file-name resolver. load reads the raw z_table resource, has the engine parse it with
 * auto-update every 50 ms, registers this object as resolver and starts the engine; the other
 * methods dereference engine, so load must run first. play and setCurrent record one index and
 * handle as the current sound, and stopIfCurrent and stopAll reset both to -1. resolve takes one
 * position across SoundFileTable.fileNames, SoundFileTable.loopFlags and soundIds, so those three
 * arrays must stay in the same order and length.
 */
package app.stage;

import android.content.Context;
import android.content.res.Resources;

import com.obririx.sound.SoundEngine;
import com.obririx.sound.SoundInfo;
import com.obririx.sound.SoundResolver;
import com.obririx.android.ddrs_android.R;

import java.io.InputStream;
import java.util.HashMap;

public class SoundManager implements SoundResolver {

	/**
	 * Identity map from caller index to engine cue id, holding 0 to 77; any index outside that
	 * range throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] indices;
	private static SoundManager instance;
	/**
	 * Raw resource ids, in the same order as SoundFileTable.fileNames.
	 */
	public static int[] soundIds;
	Context context;
	SoundEngine engine;
	HashMap cache;
	private int currentHandle;
	private int currentIndex;

	private SoundManager() {
		// -1 in both fields means no current sound is tracked.
		this.currentHandle = -1;
		this.currentIndex = -1;
	}

	public void stopIfCurrent(final int n) {
		// Acts only when n is the index last given to play or setCurrent and a handle was
		// obtained; clearing both fields makes a repeated call do nothing.
		if (this.currentIndex == n && this.currentHandle != -1) {
			this.engine.setChannelVolume(this.currentHandle, 0);
			this.currentIndex = -1;
			this.currentHandle = -1;
		}
	}

	public int getStatus(final int n) {
		int cueStatus;
		// -1 is answered here without the engine; other values go to getCueStatus, which returns 1
		// with no table loaded and 2 when no track has that id.
		if (n != -1) {
			cueStatus = this.engine.getCueStatus(n);
		} else {
			cueStatus = -1;
		}
		return cueStatus;
	}

	public void stopCurrent() {
		// The handle is passed even when it is -1, and the tracked index and handle are left
		// unchanged.
		this.engine.queryCue(this.currentHandle);
	}

	public void preload(final int n) {
		if (n != -1) {
			// Makes the same engine call as play, but the handle is discarded and currentIndex is
			// untouched, so stopIfCurrent never matches this sound.
			this.engine.playCue(SoundManager.indices[n], -1, -1, 0, 65535, -1, -1);
		}
	}

	public void stopAll() {
		this.engine.applyToAll(0);
		this.currentIndex = -1;
		this.currentHandle = -1;
	}

	public void play(final int n) {
		if (n != -1) {
			this.currentIndex = n;
			// If playCue returns -1 (no table, or no track at that id), currentIndex stays set
			// while currentHandle is -1, so stopIfCurrent skips it.
			this.currentHandle = this.engine.playCue(SoundManager.indices[this.currentIndex], -1, -1, 0, 65535, -1, -1);
		}
	}

	public void setCurrent(final int currentIndex) {
		this.currentIndex = currentIndex;
		// Unlike play there is no -1 guard; the stored handle is whatever stopCue returns, which
		// is -1 with no table or no track.
		this.currentHandle = this.engine.stopCue(currentIndex);
	}

	public int getCurrent() {
		return this.currentIndex;
	}

	@Override
	public SoundInfo resolve(final String s, final int n) {
		SoundInfo soundInfo = new SoundInfo();
		int i = 0;
		// Exact-match linear search: "gher.bin" stops at 11, loopFlags[11] is 0, giving type 1 and
		// id R.raw.gher; "banner_in.bin" stops at 28 with flag 1, giving type 3; an unknown name
		// returns null.
		while (true) {
			if (i >= SoundFileTable.fileNames.length) {
				i = -1;
				break;
			}
			if (s.compareTo(SoundFileTable.fileNames[i]) == 0) {
				break;
			}
			++i;
		}
		if (i == -1) {
			soundInfo = null;
		} else {
			if (SoundFileTable.loopFlags[i] == 0) {
				soundInfo.type = 1;
			} else {
				soundInfo.type = 3;
			}
			soundInfo.id = SoundManager.soundIds[i];
			soundInfo.context = this.context;
		}
		return soundInfo;
	}

	public void load(final Context context, final Resources resources) {
		this.context = context;
		final InputStream openRawResource = resources.openRawResource(R.raw.z_table);
		// Exceptions from reading or engine setup are swallowed, and the stream is still closed in
		// finally; the buffer is sized from available() and filled by one read call.
		try {
			final byte[] array = new byte[openRawResource.available()];
			openRawResource.read(array);
			this.engine = SoundEngine.getInstance();
			// true makes start launch the engine's update thread, which calls updateAll every 50
			// ms.
			this.engine.load(array, true, 50);
			// Must come after load, because setResolver returns 1 without storing the resolver
			// when no table was parsed.
			this.engine.setResolver(this);
			this.engine.start();
		} catch (Exception ex) {
		} finally {
			try {
				openRawResource.close();
			} catch (Exception ex) {
			}
		}
		this.cache = new HashMap();
	}

	public static SoundManager getInstance() {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		return SoundManager.instance;
	}

	static {
		indices = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
				23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47,
				48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72,
				73, 74, 75, 76, 77
		};

		// Same order as SoundFileTable.fileNames, so resolve can take the resource id at the
		// matched index.
		soundIds = new int[]{R.raw.xac_advanced_mstr, R.raw.xac_ending_01_shrt_mstr, R.raw.xac_ending_02_long_mstr,
				R.raw.xac_mode_mstr, R.raw.xac_random_mstr, R.raw.xac_results_mstr, R.raw.xac_select_mstr,
				R.raw.xac_sub_menu_mstr, R.raw.xac_title_mstr, R.raw.xac_tutorial_mstr, R.raw.xac_workout_mstr,
				R.raw.gher, R.raw.summ, R.raw.secr, R.raw.unit, R.raw.noma, R.raw.iyhr, R.raw.bril4, R.raw.keep3,
				R.raw.gher_s, R.raw.summ_s, R.raw.secr_s, R.raw.unit_s, R.raw.noma_s, R.raw.iyhr_s, R.raw.bril4_s,
				R.raw.keep3_s, R.raw.sd_konami, R.raw.banner_in, R.raw.count_1b, R.raw.count_2b, R.raw.count_3b,
				R.raw.count_nowb, R.raw.edt_clap, R.raw.edt_metro_1, R.raw.edt_metro_2, R.raw.edt_window,
				R.raw.end_door, R.raw.plate_spin3_st, R.raw.res_fade_rev, R.raw.res_point, R.raw.res_rank,
				R.raw.res_record, R.raw.result_menu_in, R.raw.slm_fade, R.raw.slm_op1, R.raw.slm_pl1, R.raw.slm_pl2,
				R.raw.stg_app02, R.raw.stg_app03, R.raw.stg_boo, R.raw.stg_chain, R.raw.stg_close01,
				R.raw.stg_damage02, R.raw.tut_ng, R.raw.x_click2, R.raw.x_difficulty_scroll, R.raw.x_frz_expln_soft,
				R.raw.x_main_scroll3, R.raw.x_menu_intro_st, R.raw.x_menu_outro2_st, R.raw.x_paint_effect_st,
				R.raw.x_quick_menu5, R.raw.x_slm_op2, R.raw.x_sys_can1, R.raw.x_sys_exit, R.raw.x_sys_ng1,
				R.raw.x_sys_ok1, R.raw.x_sys_ok2, R.raw.xac_full_combo2,
				R.raw.failure_01a, R.raw.ingame_gen_04a, R.raw.ingame_gen_12a,
				R.raw.stage_clear_b, R.raw.title_03a,
				R.raw.char_afro, R.raw.char_emi, R.raw.char_queenz
		};
	}
}
