/*
 * Lazily created singleton that animates a hint icon from one texture by switching between two
 * half-size frames. FloatAnimators, indexed by YubiEffect, drive position, alpha, step timing and
 * the frame flip. Whenever the FrameCount timer finishes, update calls updateStatus to advance a
 * small state machine. With type Push the cycle is Wait, Push, Wait; any other type runs Wait,
 * Move, MoveWait, Push, Wait. Callers set positions and type, call setEnabled(true), then call
 * update and draw each frame; both do nothing while disabled.
 */
package app.game;

import app.sprite.Rect;
import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import com.obririx.android.ddrs_android.DDRS_Android;
import app.util.FloatAnimator;
import app.container.Container;
import app.sprite2.Tween;
import app.render.SpriteRenderer;
import app.render.TextureManager;

public class YubiController {

	private static YubiController instance = null;
	
	int textureId;
	int[] spriteIds;
	
	Container spriteGroup;
	Tween sprite;
	
	/**
	 * One animator per YubiEffect slot, created in init.
	 */
	FloatAnimator[] effects;
	
	/**
	 * Start and end of the slide used in the Move state.
	 */
	int moveFromX, moveFromY;
	int moveToX, moveToY;
	
	/**
	 * Fixed spot the icon holds during the Push state.
	 */
	int pushX, pushY;
	
	YubiType type;
	YubiStatus status;
	/**
	 * Either 0 or 1, added to the icon01 slot to pick the shown frame, so icon02's slot must
	 * directly follow icon01's.
	 */
	int animIndex;
	
	/**
	 * Gates update and draw; setEnabled(true) also restarts the cycle.
	 */
	boolean enabled;
	
	private YubiController() { }
	
	public static YubiController getInstance() {
		
		if (instance == null) {
			instance = new YubiController();
			instance.init();
		}
		
		return instance;
	}
	
	public static void releaseInstance() {
		
		if (instance != null) {
			instance.dispose();
			instance = null;
		}
	}
	
	private void init() {
		this.textureId = 0;
		this.spriteIds = new int[YubiSpriteId.EYubiSpriteID_Count.ordinal()];
		this.effects = new FloatAnimator[YubiEffect.EYubiEffect_Count.ordinal()];
		
		this.textureId = TextureManager.load("t_33_icon.png");
		DDRS_Android.setUpdateEnabled(true);
		
		this.spriteGroup = new Container();
		this.sprite = new Tween();
		
		// Each frame's rectangle comes from the sprite table and is queued at half size.
		Rect rect = SpriteTable.getSpriteRect(SpriteUV.ESpriteUV_t_33_icon__Yubi01);
		this.spriteIds[YubiSpriteId.EYubiSpriteID_t_33_icon_icon01.ordinal()] = SpriteRenderer.queueHalfSizeSprite(textureId, rect.left, rect.top, rect.right, rect.bottom, "Yubi");
		
		rect = SpriteTable.getSpriteRect(SpriteUV.ESpriteUV_t_33_icon__Yubi02);
		this.spriteIds[YubiSpriteId.EYubiSpriteID_t_33_icon_icon02.ordinal()] = SpriteRenderer.queueHalfSizeSprite(textureId, rect.left, rect.top, rect.right, rect.bottom, "Yubi");
		
		this.sprite.setHandle(this.spriteIds[YubiSpriteId.EYubiSpriteID_t_33_icon_icon01.ordinal()]);
		this.sprite.setPositionAnchored(0, 0, 0, 0);

		// Hidden until updateStatus enters Move or Push.
		this.sprite.enabled = false;
		this.sprite.state = 9;
		
		this.spriteGroup.addChild(this.sprite);
		this.spriteGroup.setPosition(0, 0);
		
		this.moveFromX = 0;
		this.moveFromY = 0;
		this.moveToX = 0;
		this.moveToY = 0;
		this.pushX = 0;
		this.pushY = 0;
		
		for (int i = 0; i < YubiEffect.EYubiEffect_Count.ordinal(); ++i) {
			this.effects[i] = new FloatAnimator();
		}
		
		// These calls must follow the animator loop, since setType starts the FrameCount animator.
		setMovePosition(0, 0, 0, 0);
		setPushPosition(0, 0);
		setType(YubiType.EYubiType_Push);
		// Alpha starts at a steady 255 with zero duration.
		this.effects[YubiEffect.EYubiEffect_Alpha.ordinal()].start(255.0f, 255.0f, 0);
		this.enabled = false;
	}
	
	private void dispose() {
		
		// Animators are dropped, then sprite handles released, the group disposed, and the texture
		// released last.
		for (int i = YubiEffect.EYubiEffect_Count.ordinal() - 1; i >= 0; --i) {
			this.effects[i] = null;
		}
		this.effects = null;
		
		for (int i = YubiSpriteId.EYubiSpriteID_Count.ordinal() - 1; i >= 0; --i) {
			SpriteRenderer.releaseSprite(this.spriteIds[i]);
		}
		this.spriteIds = null;
		
		this.sprite = null;
		
		this.spriteGroup.dispose();
		this.spriteGroup = null;
		
		TextureManager.release(textureId);
		this.textureId = 0;
	}
	
	public void setPushPosition(int fromX, int fromY) {
		this.pushX = fromX;
		this.pushY = fromY;
	}
	
	public void setMovePosition(int fromX, int fromY, int toX, int toY) {
		this.moveFromX = fromX;
		this.moveFromY = fromY;
		this.moveToX = toX;
		this.moveToY = toY;
	}
	
	/**
	 * Resets to Wait and runs FrameCount from 0 to 90 over 90. The first updateStatus comes once
	 * that ends, and the icon stays hidden until then.
	 */
	public void setType(YubiType type) {
		this.type = type;
		this.status = YubiStatus.EYubiStatus_Wait;
		this.effects[YubiEffect.EYubiEffect_FrameCount.ordinal()].start(0, 90, 90);
		this.sprite.enabled = false;
	}
	
	/**
	 * Enabling always restarts from Wait; disabling keeps the current state, so update and draw
	 * simply pause.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		
		if (this.enabled) {
			restart();
		}
	}
	
	public void update() {
		
		if (this.enabled) {
			
			// updateStatus runs only after FrameCount finishes; the new timer it starts is then
			// advanced once at the end of this same call.
			if (!this.effects[YubiEffect.EYubiEffect_FrameCount.ordinal()].isAnimating()) {
				updateStatus();
			}
			
			// The group is placed from the position animators before they advance, so what is
			// drawn trails their values by one update.
			this.spriteGroup.setPosition((int)this.effects[YubiEffect.EYubiEffect_PositionX.ordinal()].getValue(), (int)this.effects[YubiEffect.EYubiEffect_PositionY.ordinal()].getValue());
			this.spriteGroup.setPosition((int)this.effects[YubiEffect.EYubiEffect_PositionX.ordinal()].getValue(), (int)this.effects[YubiEffect.EYubiEffect_PositionY.ordinal()].getValue());
			
			this.effects[YubiEffect.EYubiEffect_PositionX.ordinal()].update();
			this.effects[YubiEffect.EYubiEffect_PositionY.ordinal()].update();
			
			if (status == YubiStatus.EYubiStatus_Push) {
				
				// AnimeCount runs 0 to 10 over 10; each time it ends it restarts, and the icon
				// flips frame at full alpha.
				this.effects[YubiEffect.EYubiEffect_AnimeCount.ordinal()].update();
				
				if (!this.effects[YubiEffect.EYubiEffect_AnimeCount.ordinal()].isAnimating()) {
					this.effects[YubiEffect.EYubiEffect_AnimeCount.ordinal()].start(0, 10, 10);
					
					if (animIndex == 0) {
						animIndex = 1;
					} else {
						animIndex = 0;
					}
					
					this.sprite.setHandle(this.spriteIds[YubiSpriteId.EYubiSpriteID_t_33_icon_icon01.ordinal() + animIndex]);
					this.sprite.setAlpha(255);
				}
			} else if (status == YubiStatus.EYubiStatus_Move) {
				
				// updateStatus starts EndAlphaCount over 50 together with a 10-long fade-in. When
				// that 50 ends, Alpha fades 255 to 0 over 10, finishing as the 60-long Move step
				// ends.
				if (!this.effects[YubiEffect.EYubiEffect_EndAlphaCount.ordinal()].isAnimating()) {
					this.effects[YubiEffect.EYubiEffect_EndAlphaCount.ordinal()].start(1, 10, 50);
					this.effects[YubiEffect.EYubiEffect_Alpha.ordinal()].start(255, 0, 10);
				}

				this.sprite.setAlpha((int)this.effects[YubiEffect.EYubiEffect_Alpha.ordinal()].getValue());

				this.effects[YubiEffect.EYubiEffect_EndAlphaCount.ordinal()].update();
				this.effects[YubiEffect.EYubiEffect_Alpha.ordinal()].update();
			}
			this.effects[YubiEffect.EYubiEffect_FrameCount.ordinal()].update();
		}
	}
	
	public void draw() {
		
		if (this.enabled) {
			this.spriteGroup.draw();
		}
	}
	
	public void updateStatus() {
		
		// Every transition resets alpha to a steady 255; Move then overrides it with a fade-in.
		this.effects[YubiEffect.EYubiEffect_Alpha.ordinal()].start(255, 255, 0);
		
		if (this.status == YubiStatus.EYubiStatus_Wait) {
			
			if (this.type == YubiType.EYubiType_Push) {
				this.status = YubiStatus.EYubiStatus_Push;
			} else {
				this.status = YubiStatus.EYubiStatus_Move;
			}
		} else if (this.status == YubiStatus.EYubiStatus_MoveWait) {
			this.status = YubiStatus.EYubiStatus_Push;
		} else if (this.status == YubiStatus.EYubiStatus_Move) {
			this.status = YubiStatus.EYubiStatus_MoveWait;
		} else {
			this.status = YubiStatus.EYubiStatus_Wait;
		}
		
		if (this.status == YubiStatus.EYubiStatus_Move) {
			
			this.effects[YubiEffect.EYubiEffect_Alpha.ordinal()].start(0, 255, 10);
			this.effects[YubiEffect.EYubiEffect_EndAlphaCount.ordinal()].start(1, 10, 50);
			// Move slides the icon from the move start to end over 60, and FrameCount also lasts
			// 60, so the next step follows the slide.
			this.effects[YubiEffect.EYubiEffect_PositionX.ordinal()].start(this.moveFromX, this.moveToX, 60);
			this.effects[YubiEffect.EYubiEffect_PositionY.ordinal()].start(this.moveFromY, this.moveToY, 60);
			this.effects[YubiEffect.EYubiEffect_FrameCount.ordinal()].start(0, 90, 60);
			
			this.sprite.enabled = true;
			this.sprite.setHandle(this.spriteIds[YubiSpriteId.EYubiSpriteID_t_33_icon_icon01.ordinal()]);
		} else if (status == YubiStatus.EYubiStatus_Push) {
			
			// Zero-length runs pin both position animators to the push spot. FrameCount lasts 135,
			// and the flip starts from frame 0.
			this.effects[YubiEffect.EYubiEffect_PositionX.ordinal()].start(this.pushX, this.pushX, 0);
			this.effects[YubiEffect.EYubiEffect_PositionY.ordinal()].start(this.pushY, this.pushY, 0);
			this.effects[YubiEffect.EYubiEffect_FrameCount.ordinal()].start(0, 90, 135);
			
			this.sprite.enabled = true;
			this.effects[YubiEffect.EYubiEffect_AnimeCount.ordinal()].start(0, 10, 10);
			
			animIndex = 0;
			this.sprite.setHandle(this.spriteIds[YubiSpriteId.EYubiSpriteID_t_33_icon_icon01.ordinal()]);
			this.sprite.setAlpha(255);
		} else if (this.status == YubiStatus.EYubiStatus_MoveWait) {
			
			// MoveWait hides the icon for a 15-long pause before Push.
			this.effects[YubiEffect.EYubiEffect_FrameCount.ordinal()].start(0, 15, 15);
			this.sprite.enabled = false;
		} else {
			
			// Wait after Push also pauses 15 while hidden; only setType gives Wait its longer 90
			// pause.
			this.effects[YubiEffect.EYubiEffect_FrameCount.ordinal()].start(0, 15, 15);
			this.sprite.enabled = false;
		}
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Reapplies the current type, which resets to Wait and restarts the 90-long first pause.
	 */
	public void restart() {
		setType(this.type);
	}
}
