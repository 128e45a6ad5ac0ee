/*
 * Runs the information screen's category list as a frame-driven task. initialize builds a
 * compacted list of the categories that have unlocked entries. update then walks EffectState from
 * an optional fade-in, through a staggered slide-in of the rows and a wait for a tap or back, to a
 * staggered slide-out. Tapping a row selects it and tapping it again confirms it; the slide-out
 * then hands the chosen category to the SelectInformation state, while back fades the screen out
 * instead. The shared InformationScreenState carries the selection and sprites between pages, and
 * buildCategoryList must run before anything that counts rows.
 */
package app.information;

import app.sprite.GameMode;
import app.game.CommonMenuTitle;
import app.game.MenuStatus;
import app.game.MenuTitle;
import app.game.MusicIndex;
import app.util.EasedFloat;
import app.util.FadeOverlay;
import app.util.FloatAnimator;
import app.render.Vec2;
import app.stage.SoundManager;

public class InformationScene extends InformationSceneBase {
	/**
	 * Row layout looked up by PositionId. One slot gives the first row's x and y, and another
	 * gives the step added for each further row.
	 */
	static Vec2[] spriteSizes = {
			new Vec2(6, 82),
			new Vec2(0, 75),
			new Vec2(0, 49),
			new Vec2(0, 78),
	};
	/**
	 * Eased y position of each row; itemOffsets holds the matching x position.
	 */
	EasedFloat[] itemSprites;
	FloatAnimator[] itemOffsets;
	/**
	 * Stagger clock for both slide phases, run from 0 to 12. Row idx starts moving once the clock
	 * reaches idx.
	 */
	FloatAnimator fadeTimer;
	/**
	 * Maps display row to category ordinal, with -1 after the last available category.
	 */
	int[] categoryMapping;
	/**
	 * titleTimer and cursorAlpha drive the confirm effect: detailSprite scales from 1 to 3 while
	 * its alpha goes from 255 to 0.
	 */
	FloatAnimator titleTimer;
	FloatAnimator cursorAlpha;
	/**
	 * Set to 1 once back is pressed, so the end of the slide-out fades the screen away instead of
	 * opening a category.
	 */
	int exitFlag;
	/**
	 * Row whose number sprite pulses, or -1 for none.
	 */
	int selected;
	/**
	 * Ping-pongs between 0 and 90 to drive the selected row's alpha.
	 */
	FloatAnimator slideTimer;
	FadeOverlay fader;

	@Override
	public void lateUpdate() {
	}

	/**
	 * Leaves only one categoryItems entry enabled. The previous row's alpha is restored to 255
	 * because updateAnimation had been pulsing it.
	 */
	public void selectCategory(int category) {
		for (int idx = 0; idx < InformationEntry.EInformation_Count.ordinal(); ++idx) {
			state.categoryItems[idx].enabled = false;
		}
		if (selected != -1) {
			state.numberSprites[selected].setAlpha(255);
		}
		selected = category;
		state.selectedCategory = category;
		state.categoryItems[category].enabled = true;
	}

	@Override
	public boolean update() {
		boolean validState = true;
		SoundManager soundManager = SoundManager.getInstance();
		int count = countAvailableCategories();
		if (state.effectState == EffectState.EInformationEffectState_StartFade) {
			fader.update();
			fader.draw();
			if (!fader.isActive()) {
				state.effectState = EffectState.EInformationEffectState_Start;
			}
			validState = true;
		} else if (state.effectState == EffectState.EInformationEffectState_EndFade) {
			fader.update();
			fader.draw();
			if (!fader.isActive()) {
				// The only path that returns false: the fade-out has finished and the inherited
				// counter is set to the demo game mode ordinal.
				counter = GameMode.EGamemode_Demo.ordinal();
				validState = false;
			} else {
				validState = true;
			}
		} else {
			if (state.effectState == EffectState.EInformationEffectState_Wait) {
				checkSelection();
				if (state.menu.isBackPressed()) {
					soundManager.preload(64);
					// Starts the reverse slide that the End phase plays before exitFlag triggers
					// the fade-out.
					resetPositions();
					state.effectState = EffectState.EInformationEffectState_End;
					exitFlag = 1;
					state.menu.start(MenuStatus.ECommonMenuStatus_FadeOutBack, 9,
							MenuTitle.ECommonMenuTitleStrLId_Information, CommonMenuTitle.ECommonMenuTitleStrSId_None);
				}
			} else if (state.effectState == EffectState.EInformationEffectState_Start) {
				int fadeValue = (int) fadeTimer.getValue();
				// The slide-in runs while the stagger value is at most count*4 and below 12. For
				// example, with 2 rows it ends once the value passes 8, and with 3 or more rows it
				// ends at 12.
				if (fadeValue <= count * 4 && fadeValue < 12) {
					// Row idx moves only once the value has reached idx, so the rows start one
					// after another.
					for (int idx = 0; idx < count && idx <= fadeValue; ++idx) {
						itemSprites[idx].advance();
						itemOffsets[idx].update();
						state.frameSprites[idx].setPosition((int) itemOffsets[idx].getValue(),
								(int) itemSprites[idx].getValue());
					}
					fadeTimer.update();
				} else {
					state.effectState = EffectState.EInformationEffectState_Wait;
				}
			} else {
				int fadeValue = (int) fadeTimer.getValue();
				// The same limit as the slide-in decides when the slide-out is over.
				if (fadeValue > count * 4 || fadeValue >= 12) {
					if (exitFlag == 1) {
						fader.fade(10, 0);
						state.effectState = EffectState.EInformationEffectState_EndFade;
						return true;
					}
					// Turns the tapped display row into its category ordinal for the next page.
					state.selectedInformationId = categoryMapping[state.selectedCategory];
					state.stateIndex = InformationState.EInformationState_SelectInformation.ordinal();
					state.transitionDone = true;
					state.slideIn = true;
					soundManager.preload(59);
					for (int idx = 0; idx < InformationEntry.EInformation_Count.ordinal(); ++idx) {
						state.categoryItems[idx].enabled = false;
					}
					// Returning here skips updateAnimation for this frame.
					return true;
				}
				// Rows leave in reverse order: the last row goes first, and row idx goes once the
				// value reaches count-1-idx. For example, with 3 rows, row 0 waits for the value
				// to reach 2.
				for (int idx = count - 1; idx >= 0 && count - 1 - idx <= fadeValue; --idx) {
					itemSprites[idx].advance();
					itemOffsets[idx].update();
					state.frameSprites[idx].setPosition((int) itemOffsets[idx].getValue(),
							(int) itemSprites[idx].getValue());
				}
				fadeTimer.update();
				titleTimer.update();
				cursorAlpha.update();
			}
			updateAnimation();
			validState = true;
		}
		return validState;
	}

	@Override
	public boolean initialize() {
		state.effectState = EffectState.EInformationEffectState_Start;
		for (int idx = 0; idx < InformationEntry.EInformation_Count.ordinal(); ++idx) {
			state.frameSprites[idx].drawing = true;
			state.backSprites[idx].drawing = false;
		}
		state.layerSprites[LayerId.ELayerIdInformation_SelectCategory.ordinal()].drawing = true;
		state.layerSprites[LayerId.ELayerIdInformation_SelectCategory.ordinal()].updating = false;
		state.layerSprites[LayerId.ELayerIdInformation_SelectInformation.ordinal()].drawing = false;
		state.layerSprites[LayerId.ELayerIdInformation_DetailInformation.ordinal()].drawing = false;
		state.layerSprites[LayerId.ELayerIdInformation_DetailMain.ordinal()].drawing = false;
		animateLayers(LayerId.ELayerIdInformation_SelectCategory, LayerId.ELayerIdInformation_SelectCategory, true);
		state.transitionDone = false;
		exitFlag = 0;
		fader = FadeOverlay.getInstance();
		// A category kept from an earlier visit skips the fade-in and restores its highlight.
		// selectCategory does not read the category list, so it can run before buildCategoryList.
		if (state.selectedCategory != -1) {
			selected = state.selectedCategory;
			selectCategory(selected);
			state.effectState = EffectState.EInformationEffectState_Start;
		} else {
			fader.fade(10, 1);
			state.effectState = EffectState.EInformationEffectState_StartFade;
			selected = -1;
		}
		// Must come before every countAvailableCategories call here and in update, because those
		// calls read categoryMapping.
		buildCategoryList();
		updateCategoryVisibility();
		// Hides every row; the loop below then shows only the available ones.
		for (int idx = 0; idx < InformationEntry.EInformation_Count.ordinal(); ++idx) {
			state.frameSprites[idx].drawing = false;
			state.numberSprites[idx].setAlpha(255);
		}
		int ordinal = InformationEntry.EInformation_Count.ordinal();
		itemSprites = new EasedFloat[ordinal];
		itemOffsets = new FloatAnimator[ordinal];
		for (int idx = 0; idx < ordinal; ++idx) {
			itemSprites[idx] = new EasedFloat();
			itemOffsets[idx] = new FloatAnimator();
		}
		titleTimer = new FloatAnimator();
		cursorAlpha = new FloatAnimator();
		fadeTimer = new FloatAnimator();
		slideTimer = new FloatAnimator();
		int count = countAvailableCategories();
		Vec2 base = spriteSizes[PositionId.EPositionId_MenuColorPanel.ordinal()];
		Vec2 step = spriteSizes[PositionId.EPositionId_MenuOffset.ordinal()];
		// Each row eases in from y 421 and x -320 to its slot at base plus step times idx, over 4
		// steps.
		for (int idx = 0; idx < count; ++idx) {
			itemSprites[idx].easeTo(421.0f, base.y + step.y * idx, 4);
			itemOffsets[idx].start(-320.0f, base.x + step.x * idx, 4);
			state.frameSprites[idx].drawing = true;
		}
		// The stagger clock and the pulse ping-pong start fresh on each entry to the scene.
		fadeTimer.start(0.0f, 12.0f, 12);
		slideTimer.start(0.0f, 90.0f, 8);
		return true;
	}

	@Override
	public void onFinish() {
		fader = null;
		for (int idx = 0; idx < InformationEntry.EInformation_Count.ordinal(); ++idx) {
			itemSprites[idx] = null;
			itemOffsets[idx] = null;
		}
		itemSprites = null;
		itemOffsets = null;
		fadeTimer = null;
		slideTimer = null;
		titleTimer = null;
		cursorAlpha = null;
		categoryMapping = null;
		// selectedCategory is kept so that returning to this scene restores the selection; scroll
		// and focus are reset.
		state.scrollX = 0;
		state.scrollY = 0;
		state.focusedCategory = -1;
	}

	// Collects the categories that have unlocked entries, terminated by -1
	public void buildCategoryList() {
		// For example, if only category 1 has unlocked entries, the mapping becomes {1, -1, ...}.
		// hasNewItems tests the unlock bit, not the read bit.
		InformationManager manager = InformationManager.getInstance();
		int ordinal = InformationCategory.EInformationCategoryId_Count.ordinal();
		categoryMapping = new int[ordinal];
		for (int idx = 0; idx < ordinal; ++idx) {
			categoryMapping[idx] = -1;
		}
		int count = 0;
		for (int idx = 0; idx < ordinal; ++idx) {
			if (manager.hasNewItems(InformationCategory.fromOrdinal(idx))) {
				categoryMapping[count] = idx;
				++count;
			}
		}
	}

	public int countAvailableCategories() {
		int count;
		// Row count is the length up to the first -1, or the whole array if there is none.
		for (count = 0; count < InformationCategory.EInformationCategoryId_Count.ordinal()
				&& categoryMapping[count] != -1; ++count) {
		}
		return count;
	}

	public void updateCategoryVisibility() {
		InformationManager manager = InformationManager.getInstance();
		int available = countAvailableCategories();
		// There are seven fixed rows, and number sprites show only for the available ones.
		for (int idx = 0; idx < 7; ++idx) {
			state.numberSprites[idx].enabled = (idx < available);
		}
		for (int idx = 0; idx < 7; ++idx) {
			// The short-circuit stops categoryMapping being read past the available rows, where it
			// holds -1. A new mark shows when the row's category has an unlocked, unread entry.
			state.arrowSprites[idx].enabled = (idx < available)
					&& manager.hasUnreadItems(InformationCategory.fromOrdinal(categoryMapping[idx]));
		}
	}

	public void resetPositions() {
		Vec2 base = spriteSizes[PositionId.EPositionId_MenuColorPanel.ordinal()];
		Vec2 step = spriteSizes[PositionId.EPositionId_MenuOffset.ordinal()];
		int count = countAvailableCategories();
		for (int idx = 0; idx < count; ++idx) {
			// Reverse of the slide-in: each row eases from its slot back to y 421 and x -320, and
			// the stagger clock restarts.
			itemSprites[idx].easeTo((int) (base.y + step.y * idx), 421.0f, 4);
			itemOffsets[idx].start((int) (base.x + step.x * idx), -320.0f, 4);
			state.frameSprites[idx].drawing = true;
		}
		fadeTimer.start(0.0f, 12.0f, 12);
	}

	public void updateAnimation() {
		++state.frameCounter;
		// The sprite switches to yellow at multiples of 10 frames and to red 5 frames later, so
		// new marks blink with a 10-frame period.
		if (state.frameCounter % 10 == 0) {
			for (int idx = 0; idx < 7; ++idx) {
				state.arrowSprites[idx]
						.setHandle(state.spriteIds[LoadSpriteId.ELoadSpriteIdInformation_NewYellow.ordinal()]);
			}
		} else if (state.frameCounter % 10 == 5) {
			for (int idx = 0; idx < 7; ++idx) {
				state.arrowSprites[idx].setHandle(state.spriteIds[LoadSpriteId.ELoadSpriteIdInformation_NewRed.ordinal()]);
			}
		}
		if (selected != -1) {
			int slidePos = (int) slideTimer.getValue();
			// Once the slide stops, it restarts in the other direction, so the alpha keeps
			// pulsing.
			if (!slideTimer.isAnimating()) {
				if (slidePos == 0) {
					slideTimer.start(0.0f, 90.0f, 8);
				} else {
					slideTimer.start(90.0f, 0.0f, 8);
				}
			}
			slideTimer.update();
			// Alpha follows the cosine of the converted slide value, which is read before this
			// frame's update.
			state.numberSprites[selected].setAlpha((int) (Math.cos(MusicIndex.toRadians(slidePos)) * 255.0));
		}
		// Zoom-and-fade confirm effect started by checkSelection.
		if (state.detailFrame.drawing) {
			state.detailSprite.scaleX = titleTimer.getValue();
			state.detailSprite.scaleY = titleTimer.getValue();
			state.detailSprite.setAlpha((int) cursorAlpha.getValue());
		}
	}

	public void checkSelection() {
		SoundManager soundManager = SoundManager.getInstance();
		int count = countAvailableCategories();
		for (int idx = 0; idx < count; ++idx) {
			// Only the first row that passes this check is handled, because of the break.
			if (state.numberSprites[idx].contains(4)) {
				// A tap on the row that is already selected confirms it. The rows slide out while
				// the detail frame zooms and fades from that row's position.
				if (state.selectedCategory == idx) {
					state.effectState = EffectState.EInformationEffectState_End;
					soundManager.preload(59);
					resetPositions();
					Vec2 base = spriteSizes[PositionId.EPositionId_MenuColorPanel.ordinal()];
					Vec2 step = spriteSizes[PositionId.EPositionId_MenuOffset.ordinal()];
					state.detailFrame.setPosition((int) (base.x + step.x * state.selectedCategory),
							(int) (base.y + step.y * state.selectedCategory));
					titleTimer.start(1.0f, 3.0f, 6);
					cursorAlpha.start(255.0f, 0.0f, 6);
				} else {
					selectCategory(idx);
					soundManager.preload(58);
				}
				break;
			}
		}
	}
}
