/*
 * Owns the raw list that MusicManager adopts as its record list through SaveManager.getItems.
 * MusicManager stores MusicRecordHolder entries in it.
 */
package app.sprite;

import java.util.ArrayList;

public class ItemList {
	final SaveManager owner;
	ArrayList items;
	
	public ItemList(SaveManager main) {
		owner = main;
		items = new ArrayList();
	}
}
