/*
 * Keeps two bits per information entry in the ItemFlags object that SaveManager supplies: 1 means
 * unlocked and 2 means read. It answers queries about those bits. A lazily created singleton loads
 * the flags and unlocks the first introduction entry on first use. After that, checkResultUnlocks
 * sets unlock bits from a play result and the scene marks entries as read. An entry's category is
 * found by matching its ResultText category label against a fixed list of names. Only the
 * Introduction and Game Play categories yield text or read marks, and saveData passes the flags
 * back to SaveManager.
 */
package app.information;

import app.sprite.SaveManager;
import app.character.CharaId;
import app.game.GameUtil;
import app.game.MusicLevel;
import app.game.ResultRank;
import app.util.Bytes;

public class InformationManager {
	private static InformationManager instance = null;
	/**
	 * Every query and mark dereferences this, so it must be loaded first, which getInstance
	 * ensures.
	 */
	ItemFlags itemFlags;

	private InformationManager() {
	}

	public static InformationManager getInstance() {
		if (instance == null) {
			instance = new InformationManager();
			// Runs once, on first access. The flags must be loaded before the unlock mark, because
			// the mark writes into them.
			instance.initialize();
		}
		return instance;
	}

	private void initialize() {
		loadData();
		markItemUnlocked(InformationEntry.EInformation_Intoroduction_01);
	}

	public int applyResult(int mode, MusicLevel musicLevel, int score, ResultRank rank, boolean unlockExtra) {
		int result = 0;
		int unlockMask = checkResultUnlocks(mode, musicLevel, score, rank, unlockExtra);
		result |= unlockMask;
		return result;
	}

	static int[] slotOffsets = {4, 7, 10, 13, 14, 15};
	static int[] slotCounts = {3, 6, 6, 6, 6, 0};
	static int[] slotRanks = {ResultRank.EResultRank_E.ordinal(), ResultRank.EResultRank_E.ordinal(),
			ResultRank.EResultRank_B.ordinal(), ResultRank.EResultRank_A.ordinal(),
			ResultRank.EResultRank_A.ordinal(), ResultRank.EResultRank_E.ordinal()};
	static String[] categoryNames = {"イントロダクション", "ゲームプレイ"};

	/**
	 * Returns null for any category other than Introduction and Game Play. Otherwise it returns
	 * the entry's title or message and passes the debug-mode flag on to ResultText. The entry is
	 * not checked against the category.
	 */
	public String getItemText(InformationCategory category, InformationEntry entry, boolean useTitle) {
		if (category != InformationCategory.EInformationCategoryId_Introduction
				&& category != InformationCategory.EInformationCategoryId_GamePlay) {
			return null;
		}
		return useTitle ? ResultText.getTitle(entry, GameUtil.isDebugMode())
				: ResultText.getMessage(entry, GameUtil.isDebugMode());
	}

	/**
	 * The read bit is set only for the two text categories; the entry's own category is not
	 * compared with the argument.
	 */
	public void markItemSeen(InformationCategory category, InformationEntry entry) {
		if ((category == InformationCategory.EInformationCategoryId_Introduction
				|| category == InformationCategory.EInformationCategoryId_GamePlay)) {
			markItemRead(entry);
		}
	}

	static int[] forwardMap = {-1, 9, 1, 10, 4, 0, 8, 6, 11, 5, -1, 12, 7, 3, 2, 14, -1, 13};

	public void markItemUnlocked(InformationEntry entry) {
		// OR keeps the read bit, so unlocking an entry that is already read leaves it read.
		itemFlags.flags[entry.ordinal()] |= 1;
	}

	public boolean isAchieved(int index) {
		return false;
	}

	static int[] inverseMap = {-1, 1, 8, 11, 5, -1, -1, 12, 10, -1, -1, 9, 6, 2, 13, 4, -1, -1, 3, -1, 14, -1, 0, 7, -1};

	/**
	 * Scans every entry and returns on the first one in this category that is unlocked but unread.
	 * Each step derives the category again through getCategoryOf.
	 */
	public boolean hasUnreadItems(InformationCategory category) {
		if (category == InformationCategory.EInformationCategoryId_Introduction
				|| category == InformationCategory.EInformationCategoryId_GamePlay) {
			for (int i = 0; i < InformationEntry.EInformation_Count.ordinal(); i++) {
				InformationEntry entry = InformationEntry.fromOrdinal(i);
				if (category == getCategoryOf(entry) && isUnlocked(entry) && !isItemRead(entry)) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean hasItemsMatching(InformationCategory category, boolean checkUnlocked) {
		if (category == InformationCategory.EInformationCategoryId_Introduction
				|| category == InformationCategory.EInformationCategoryId_GamePlay) {
			for (int i = 0; i < InformationEntry.EInformation_Count.ordinal(); i++) {
				InformationEntry entry = InformationEntry.fromOrdinal(i);
				// With checkUnlocked the test is the unlock bit. Otherwise it is the read bit
				// alone, whether or not the entry is unlocked.
				if ((checkUnlocked ? isUnlocked(entry) : isItemRead(entry))) {
					if (getCategoryOf(entry) == category) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public boolean isSpecialCharacter(CharaId id) {
		return id == CharaId.eSKChara_Afro01 || id == CharaId.eSKChara_Emi01
				|| id == CharaId.eSKChara_Zukin01;
	}

	public int checkResultUnlocks(int mode, MusicLevel musicLevel, int score, ResultRank rank, boolean unlockExtra) {
		int unlockedCount = 0;
		// Ranks whose ResultRank ordinal is at or below D's pass this test, and the same test
		// gates both score loops below.
		if (rank.ordinal() <= ResultRank.EResultRank_D.ordinal()) {
			markItemUnlocked(InformationEntry.EInformation_GamePlay_01);
		}
		if (mode == 1 && rank == ResultRank.EResultRank_E) {
			markItemUnlocked(InformationEntry.EInformation_GamePlay_02);
		}
		// Each threshold the score does not exceed unlocks one of three consecutive entries
		// starting at GamePlay_03. For example, 350000 fails 300000 and unlocks GamePlay_03+1 and
		// GamePlay_03+2. Entry ordinals must stay contiguous for these offsets to hold.
		int[] scoreThresholds = {300000, 400000, 500000};
		int thresholdCount = scoreThresholds.length;
		for (int idx = 0; idx < thresholdCount; ++idx) {
			int threshold = scoreThresholds[idx];
			if (score <= threshold && rank.ordinal() <= ResultRank.EResultRank_D.ordinal()) {
				markItemUnlocked(InformationEntry.fromOrdinal(InformationEntry.EInformation_GamePlay_03.ordinal() + idx));
			}
		}
		// Each milestone the score reaches unlocks the matching entry from GamePlay_06 on. For
		// example, 920000 meets 500000 through 900000 and unlocks GamePlay_06 through
		// GamePlay_06+4.
		int[] scoreMilestones = {500000, 600000, 700000, 800000, 900000, 950000, 980000, 1000000};
		int milestoneCount = scoreMilestones.length;
		for (int idx = 0; idx < milestoneCount; ++idx) {
			if (scoreMilestones[idx] <= score && rank.ordinal() <= ResultRank.EResultRank_D.ordinal()) {
				markItemUnlocked(InformationEntry.fromOrdinal(InformationEntry.EInformation_GamePlay_06.ordinal() + idx));
			}
		}
		ResultRank[] ranks = {ResultRank.EResultRank_E, ResultRank.EResultRank_D, ResultRank.EResultRank_C,
				ResultRank.EResultRank_B, ResultRank.EResultRank_A, ResultRank.EResultRank_AA,
				ResultRank.EResultRank_AAA};
		int rankCount = ranks.length;
		// At most one entry from GamePlay_14 on is unlocked, at the rank's position in this list;
		// a rank that is not listed unlocks nothing.
		for (int idx = 0; idx < rankCount; ++idx) {
			if (ranks[idx] == rank) {
				markItemUnlocked(InformationEntry.fromOrdinal(InformationEntry.EInformation_GamePlay_14.ordinal() + idx));
				break;
			}
		}
		if (unlockExtra) {
			markItemUnlocked(InformationEntry.EInformation_GamePlay_21);
		}
		return unlockedCount;
	}

	public String getItemDescription(InformationCategory category, InformationEntry entry) {
		return getItemText(category, entry, true);
	}

	public void loadData() {
		// Takes the flags object that SaveManager returns; the mark methods then write into that
		// object.
		itemFlags = SaveManager.getInstance().getInformation();
	}

	public boolean hasNewItems(InformationCategory category) {
		return hasItemsMatching(category, true);
	}

	public boolean isUnlocked(InformationEntry entry) {
		return (this.itemFlags.flags[entry.ordinal()] & 1) > 0;
	}

	public String getItemSummary(InformationCategory category, InformationEntry entry) {
		return getItemText(category, entry, false);
	}

	public void saveData() {
		SaveManager.getInstance().setInformation(itemFlags);
	}

	public void markItemRead(InformationEntry entry) {
		itemFlags.flags[entry.ordinal()] |= 2;
	}

	public boolean hasAnyNewItems() {
		for (int i = 0; i < InformationCategory.EInformationCategoryId_Count.ordinal(); i++) {
			if (hasUnreadItems(InformationCategory.fromOrdinal(i))) {
				return true;
			}
		}
		return false;
	}

	public boolean isItemRead(InformationEntry entry) {
		return (this.itemFlags.flags[entry.ordinal()] & 2) > 0;
	}

	public float getProgress() {
		int unlocked = 0;
		int total = 0;
		for (int idx = 0; idx < InformationEntry.EInformation_Count.ordinal(); ++idx) {
			++total;
			if (isUnlocked(InformationEntry.fromOrdinal(idx))) {
				++unlocked;
			}
		}
		Bytes.log("%d/%d", unlocked, total);
		// Ratio of unlocked entries to all entries, from 0 to 1; for example, 7 unlocked of 28
		// would give 0.25.
		return (float) unlocked / total;
	}

	// Matches the entry's category label against the known category names
	public InformationCategory getCategoryOf(InformationEntry entry) {
		// Tries category ordinals upward from Introduction against categoryNames. It returns Count
		// when no name equals the entry's label, and callers never match Count to a real category.
		int ordinal = InformationCategory.EInformationCategoryId_Introduction.ordinal();
		String categoryName = ResultText.getCategory(entry, false);
		for (; ordinal < InformationCategory.EInformationCategoryId_Count.ordinal(); ++ordinal) {
			if (categoryNames[ordinal].equals(categoryName)) {
				return InformationCategory.fromOrdinal(ordinal);
			}
		}
		return InformationCategory.EInformationCategoryId_Count;
	}
}
