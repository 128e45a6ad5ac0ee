/*
 * Shared state of the information pages: selection, phase, frame count, and the sprite and text
 * arrays that the scenes lay out and animate.
 */
package app.information;

import app.game.CommonMenu;
import app.container.Container;
import app.sprite2.TextActor;
import app.sprite2.Tween;

public class InformationScreenState {
	/**
	 * Display row of the chosen category, or -1 when none. It survives onFinish so the list can
	 * restore it.
	 */
	int selectedCategory;
	int scrollX;
	int scrollY;
	int selectedInformationId;
	int focusedCategory;
	int stateIndex;
	boolean slideIn;
	CommonMenu menu;
	InformationState state;
	int[] categoryIndices;
	boolean transitionDone;
	int frameCounter;
	Container[] frameSprites;
	Container[] backSprites;
	Container detailFrame;
	Container scrollSprite;
	Container[] layerSprites;
	int[] spriteIds;

	Tween[] categoryTiles;
	Tween[] numberSprites;
	Tween[] categoryItems;
	Tween[] arrowSprites;
	Tween detailSprite;
	/** Indexed by ActiveSpriteId. */
	Tween[] activeSprites;
	/** New marks of the entry rows, parallel to backSprites. */
	Tween[] entryNewIcons;

	TextActor[] titleLabels;
	TextActor[] descriptionLabels;
	TextActor[] summaryLabels;
	EffectState effectState;
	TextActor selectedCharacter;
}
