/*
 * Bundles the config, information flags and statistics that SaveManager keeps as currentData and
 * loadedData. All three are created fresh, and SaveManager only ever sets loaded to false.
 */
package app.sprite;

import app.highscore.RecordContext;
import app.information.ItemFlags;
import app.option.GameConfig;

public class SaveState {
	boolean loaded;
	
	GameConfig config;
	ItemFlags information;
	RecordContext statistics;
	
	public SaveState()
	{
		config = new GameConfig();
		information = new ItemFlags();
		statistics = new RecordContext();
	}
}
