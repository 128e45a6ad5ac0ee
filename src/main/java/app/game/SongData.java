/*
 * Static per-song tables plus helpers that rank a score, map levels, and look up chart stats, BPM
 * and a song's name-sheet cell. The song arrays are parallel with eight rows each, so one index
 * reads a song's title, artist, sound key, ranges, patterns, judge windows, length, BPM and sprite
 * cell. getChartStats and getBpmValue check the index against MusicId.EMusic_Count. getSoundSprite
 * and the name getters index directly.
 */
package app.game;

import app.sprite.Rect;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import app.character.CharaId;

public class SongData {

	/**
	 * Maps SimpleLevel ordinal to MusicLevel: slot 0 holds Basic and slot 1 Difficult; levelOf
	 * searches it.
	 */
	private static MusicLevel[] simpleLevels = {
		MusicLevel.EMusicLevel_Basic,
		MusicLevel.EMusicLevel_Difficult,
	};
	
	public static String[] songTitles = {
		"HIGHER",
		"MY SUMMER LOVE",
		"Secret Rendez-vous",
		"Unity",
		"No Matter What",
		"INTO YOUR HEART Ruffage remix",
		"Brilliant 2U",
		"Keep on movin'",
	};
	
	public static String[] artistNames = {
		"NM feat. SUNNY",
		"MITSU-O! with GEILA",
		"DIVAS",
		"The Remembers",
		"jun feat.Rita Boudreau",
		"NAOKI feat.YASMINE",
		"NAOKI",
		"NM",
	};
	
	public static final String[] soundKeys = {
		"t_sound_name12",
		"t_sound_name19",
		"t_sound_name22",
		"t_sound_name24",
		"t_sound_name15",
		"t_sound_name02",
		"t_sound_name06",
		"t_sound_name25",
	};
	
	/**
	 * Holds the same eight keys, in the same order, as soundKeys.
	 */
	public static final String[] soundKeysAlt = {
		"t_sound_name12",
		"t_sound_name19",
		"t_sound_name22",
		"t_sound_name24",
		"t_sound_name15",
		"t_sound_name02",
		"t_sound_name06",
		"t_sound_name25",
	};
	
	/**
	 * Each row is read by getChartStats as x then y; every y here is -1.
	 */
	public static final int[][] bpmRanges = {
		{ 132, -1 },
		{ 100, -1 },
		{ 98, -1 },
		{ 120, -1 },
		{ 100, -1 },
		{ 135, -1 },
		{ 150, -1 },
		{ 132, -1 },
	};
	
	public static final int[][] panelPatterns = {
		{ 3, 4, 7, 9 },
		{ 3, 4, 9, 12 },
		{ 3, 4, 7, 12 },
		{ 2, 4, 7, 11 },
		{ 1, 4, 7, 11 },
		{ 2, 4, 8, 11 },
		{ 3, 5, 7, 10 },
		{ 4, 5, 7, 12 },
	};
	
	/**
	 * Eight songs of four Layouts each, filled in constructor order left, top, right, bottom,
	 * weight.
	 */
	public static final Layout[][] judgeWindows = {
			
		{
			new Layout(3.7f, 3.25f, 3.25f, 1.0f, 1.72f),
			new Layout(5.05f, 3.7f, 3.25f, 1.0f, 1.72f),
			new Layout(6.4f, 7.0f, 5.8f, 1.0f, 2.44f),
			new Layout(7.6f, 8.2f, 7.6f, 1.0f, 2.8f),
		},
		
		{
			new Layout(2.8f, 2.8f, 2.35f, 1.0f, 2.8f),
			new Layout(4.6f, 4.6f, 4.6f, 1.0f, 2.8f),
			new Layout(7.3f, 7.3f, 6.4f, 1.0f, 3.7f),
			new Layout(9.1f, 10.0f, 8.2f, 1.0f, 9.1f),
		},
		
		{
			new Layout(2.8f, 2.8f, 4.6f, 2.8f, 2.8f),
			new Layout(2.8f, 4.6f, 6.4f, 2.8f, 2.8f),
			new Layout(4.6f, 6.4f, 4.6f, 2.8f, 2.8f),
			new Layout(8.2f, 8.2f, 6.4f, 6.4f, 6.4f),
		},
		
		{
			new Layout(2.8f, 2.8f, 4.6f, 1.0f, 2.8f),
			new Layout(4.6f, 4.6f, 4.6f, 4.6f, 2.8f),
			new Layout(6.4f, 4.6f, 4.6f, 4.6f, 2.8f),
			new Layout(8.2f, 6.4f, 6.4f, 6.4f, 2.8f),
		},
		
		{
			new Layout(3.4f, 3.4f, 3.4f, 4.0f, 2.8f),
			new Layout(4.6f, 4.6f, 6.4f, 5.5f, 2.8f),
			new Layout(7.3f, 7.3f, 6.4f, 6.4f, 5.5f),
			new Layout(9.1f, 9.1f, 8.2f, 7.3f, 7.3f),
		},
		
		{
			new Layout(2.8f, 2.8f, 2.8f, 1.9f, 1.9f),
			new Layout(2.8f, 3.7f, 2.8f, 2.8f, 1.9f),
			new Layout(7.3f, 5.5f, 4.6f, 5.5f, 1.9f),
			new Layout(10.0f, 8.2f, 7.3f, 6.4f, 5.5f),
		},
		
		{
			new Layout(3.7f, 3.7f, 1.9f, 1.9f, 1.9f),
			new Layout(6.4f, 4.6f, 4.6f, 1.0f, 1.0f),
			new Layout(8.2f, 6.4f, 6.4f, 1.0f, 4.6f),
			new Layout(8.2f, 8.2f, 8.2f, 1.0f, 6.4f),
		},
		
		{
			new Layout(4.6f, 4.6f, 4.6f, 1.0f, 1.0f),
			new Layout(6.4f, 6.4f, 6.4f, 6.4f, 2.8f),
			new Layout(8.2f, 8.2f, 8.2f, 10.0f, 2.8f),
			new Layout(10.0f, 10.0f, 10.0f, 10.0f, 6.4f),
		},
	};
	
	public static final int[][] gaugeRanges = {
		{ 106, 140, 214, 246 },
		{ 65, 117, 189, 260 },
		{ 71, 94, 146, 237 },
		{ 88, 106, 218, 258 },
		{ 60, 80, 191, 315 },
		{ 69, 97, 217, 301 },
		{ 100, 150, 200, 250 },
		{ 108, 159, 205, 276 },
	};
	
	public static final int[] songLengths = { 56, 38, 40, 51, 45, 54, 52, 51 };
	
	public static final float[] bpmValues = {
		100.85333f, 91.14f, 97.95333f, 102.0f,
		106.2f, 96.0f, 82.0f, 92.706665f,
	};
	
	/**
	 * Cell numbers on the sound name sheet, turned into a column and row by getSoundSprite.
	 */
	private static final int[] spriteIndices = {
		11, 18, 21, 23,
		14, 1, 5, 24,
	};
	
	private static Rect spriteUv = new Rect();
	
	/**
	 * Starts at E, then for each real level takes the first threshold the score reaches. Scores
	 * under the lowest threshold get D, so E comes back only for EMusicLevel_Count. For example,
	 * 870000 on Difficult passes 850000 and gives A, but on Expert falls under 900000 and gives B.
	 * A null level throws NullPointerException at the switch.
	 */
	public static ResultRank rankFor(int score, MusicLevel level) {
		ResultRank ret = ResultRank.EResultRank_E;
		
		switch (level) {
		case EMusicLevel_Beginner:
		// Beginner falls through to share Basic's thresholds.
		case EMusicLevel_Basic:
			if (score >= 990000) {
				ret = ResultRank.EResultRank_AAA;
			} else if (score >= 950000) {
				ret = ResultRank.EResultRank_AA;
			} else if (score >= 800000) {
				ret = ResultRank.EResultRank_A;
			} else if (score >= 650000) {
				ret = ResultRank.EResultRank_B;
			} else if (score >= 500000) {
				ret = ResultRank.EResultRank_C;
			} else {
				ret = ResultRank.EResultRank_D;
			}
			break;
		case EMusicLevel_Difficult:
			if (score >= 990000) {
				ret = ResultRank.EResultRank_AAA;
			} else if (score >= 950000) {
				ret = ResultRank.EResultRank_AA;
			} else if (score >= 850000) {
				ret = ResultRank.EResultRank_A;
			} else if (score >= 750000) {
				ret = ResultRank.EResultRank_B;
			} else if (score >= 600000) {
				ret = ResultRank.EResultRank_C;
			} else {
				ret = ResultRank.EResultRank_D;
			}
			break;
		case EMusicLevel_Expert:
			if (score >= 990000) {
				ret = ResultRank.EResultRank_AAA;
			} else if (score >= 950000) {
				ret = ResultRank.EResultRank_AA;
			} else if (score >= 900000) {
				ret = ResultRank.EResultRank_A;
			} else if (score >= 800000) {
				ret = ResultRank.EResultRank_B;
			} else if (score >= 700000) {
				ret = ResultRank.EResultRank_C;
			} else {
				ret = ResultRank.EResultRank_D;
			}
			break;
		default:
			break;
		}
		
		return ret;
	}
	
	/**
	 * Returns the SimpleLevel whose slot in simpleLevels holds the level, so Basic maps to Basic
	 * and Difficult to Difficult; Beginner, Expert, Count and null all fall back to Basic.
	 */
	public static SimpleLevel levelOf(MusicLevel level) {
		
		for (int i = 0; i < SimpleLevel.Count.ordinal(); ++i) {
			if (simpleLevels[i] == level) {
				return SimpleLevel.fromValue(i);
			}
		}
		return SimpleLevel.Basic;
	}
	
	/**
	 * Builds a new Point from the index's bpmRanges row, or returns null when the index is
	 * negative or not below EMusic_Count; index 0 gives x 132, y -1.
	 */
	public static Point getChartStats(int index) {
		Point ret = null;
		
		if (index >= 0 && index < MusicId.EMusic_Count.ordinal()) {
			ret = new Point();
			ret.x = bpmRanges[index][0];
			ret.y = bpmRanges[index][1];
		}
		return ret;
	}
	
	public static final String[] characterNames = {
		"AFRO", "BABY-LON", "Louis-CONCENT \u2162", "GUS", "JULIO",
		"RAGE", "ZERO", "ALICE", "ALICE 2", "BONNIE",
		"EMI", "EMI 2", "JENNY", "RUBY", "YUNI",
		"YUNI 2", "QUEEN-ZUKIN", "QUEEN-ZUKIN 2",
	};
	
	/**
	 * No bounds check: an index outside 0 to 17 throws ArrayIndexOutOfBoundsException.
	 */
	public static String getCharacterName(int index) {
		return characterNames[index];
	}
	
	/**
	 * Relies on CharaId ordinals lining up with the order of characterNames.
	 */
	public static String getCharacterNameByEnum(CharaId chara) {
		return characterNames[chara.ordinal()];
	}
	
	/**
	 * The table entry's right and bottom act as cell width and height, and integer division and
	 * remainder turn the cell number into a column and a row. For example, soundIndex 2 reads cell
	 * 21: column 21 / 13 = 1 and row 21 % 13 = 8, so left = right * 1 and top = bottom * 8. The
	 * Rect returned by getSpriteRect gets these new left and top values and is returned.
	 */
	public static Rect getSoundSprite(int soundIndex) {
				
		spriteUv = SpriteTable.getSpriteRect(SpriteUV.ESpriteUV_sound_name);
		
		// the sound name sheet holds 13 cells per column
		spriteUv.left = spriteUv.right * (spriteIndices[soundIndex] / 13);
		spriteUv.top = spriteUv.bottom * (spriteIndices[soundIndex] % 13);
		
		return spriteUv;
	}
	
	/**
	 * Out-of-range index returns 0.0f instead of throwing.
	 */
	public static float getBpmValue(int index) {
		
		if (index >= 0 && index < MusicId.EMusic_Count.ordinal()) {
			return bpmValues[index];
		}
		return 0.0f;
	}
}
