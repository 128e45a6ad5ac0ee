/*
 * Lazily created singleton that shows a two-panel gate from one texture and slides the panels shut
 * or apart. Callers start a slide with startOpening, startClosing or startClosingWithSound. Each
 * frame they then call update to move the panels and settle state, and stop to draw them. Each
 * panel is a Container holding an upper and a lower Tween.
 */
package app.game;

import app.sprite.SpriteTable;
import app.sprite.SpriteUV;
import com.obririx.android.ddrs_android.DDRS_Android;
import app.container.Container;
import app.sprite2.Tween;
import app.render.SpriteRenderer;
import app.render.TextureManager;
import app.stage.SoundManager;

public class DoorView {
	
	/**
	 * Null before the first getInstance and again after releaseInstance, so the next getInstance
	 * builds a fresh gate.
	 */
	private static DoorView instance = null;

	private Container leftPanel, rightPanel;
	private Tween leftUpperSprite, leftLowerSprite, rightUpperSprite, rightLowerSprite;
	private int leftSpriteId, rightSpriteId;
	/**
	 * Public. A slide sets it to Opening or Closing, and update moves it to Open or Close once
	 * both panels stop.
	 */
	public DoorState state;
	
	private int textureId;
	
	private DoorView() { }
	
	public static DoorView getInstance() {
		
		if (instance == null) {
			instance = new DoorView();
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
		this.textureId = TextureManager.load("t_04_tobira.png");
		DDRS_Android.setUpdateEnabled(true);
		
		// The left half comes from the sprite table's named entry and the right half is queued
		// from raw texture coordinates; both handles are freed in dispose.
		this.leftSpriteId = SpriteTable.drawSprite(textureId, SpriteUV.ESpriteUV_t_04_tobira__GateLeft, "DoorControl");
		this.rightSpriteId = SpriteRenderer.queueSprite(textureId, 242, 0, 240, 360, 160, 240, "DoorControl");
		
		this.leftUpperSprite = new Tween();
		this.leftLowerSprite = new Tween();
		this.rightUpperSprite = new Tween();
		this.rightLowerSprite = new Tween();
		
		this.leftUpperSprite.state = 10;
		this.leftLowerSprite.state = 10;
		this.leftUpperSprite.setHandle(this.leftSpriteId);
		this.leftLowerSprite.setHandle(this.leftSpriteId);
		// Both Tweens of a panel share one handle, offset 240 apart vertically, so the same sprite
		// is drawn twice down the panel.
		this.leftUpperSprite.setPosition(0, 0, 0);
		this.leftLowerSprite.setPosition(0, 240, 0);
		
		this.rightUpperSprite.state = 10;
		this.rightLowerSprite.state = 10;
		this.rightUpperSprite.setHandle(this.rightSpriteId);
		this.rightLowerSprite.setHandle(this.rightSpriteId);
		this.rightUpperSprite.setPosition(0, 0, 0);
		this.rightLowerSprite.setPosition(0, 240, 0);
		
		this.leftPanel = new Container();
		this.rightPanel = new Container();
		
		// Starting positions equal startOpening's targets, -160 and 320, which is why state begins
		// as Open.
		this.leftPanel.setPosition(-160, 0);
		this.rightPanel.setPosition(320, 0);
		
		this.leftPanel.addChild(this.leftUpperSprite);
		this.leftPanel.addChild(this.leftLowerSprite);
		this.rightPanel.addChild(this.rightUpperSprite);
		this.rightPanel.addChild(this.rightLowerSprite);
		
		this.state = DoorState.EDoorState_Open;
	}
	
	private void dispose() {
		
		this.rightPanel.dispose();
		this.leftPanel.dispose();
		this.leftPanel = null;
		this.rightPanel = null;
		
		this.rightLowerSprite = null;
		this.rightUpperSprite = null;
		this.leftLowerSprite = null;
		this.leftUpperSprite = null;
		
		SpriteRenderer.releaseSprite(this.leftSpriteId);
		SpriteRenderer.releaseSprite(this.rightSpriteId);
		
		TextureManager.release(this.textureId);
		this.textureId = 0;
	}
	
	public void startOpening(int duration) {
		
		// Slides from the panels' current position, so a call made mid-close reverses from
		// wherever they are.
		this.leftPanel.moveTo(duration, this.leftPanel.x, this.leftPanel.y, 0 - 160, 0);
		this.rightPanel.moveTo(duration, this.rightPanel.x, this.rightPanel.y, 160 * 2, 0);
		
		this.state = DoorState.EDoorState_Opening;
	}
	
	public void startClosingWithSound(int duration) {
		
		// Preloads a sound first; the slide itself matches startClosing.
		SoundManager.getInstance().preload(37);
		
		this.leftPanel.moveTo(duration, this.leftPanel.x, this.leftPanel.y, 0, 0);
		this.rightPanel.moveTo(duration, this.rightPanel.x, this.rightPanel.y, 160, 0);
		
		this.state = DoorState.EDoorState_Closing;
	}
	
	public void update() {
		
		this.leftPanel.update();
		this.rightPanel.update();
		
		// State settles only after both panels stop; states other than Opening and Closing are
		// left unchanged.
		if (!this.leftPanel.moving && !this.rightPanel.moving) {
			if (state == DoorState.EDoorState_Opening) {
				this.state = DoorState.EDoorState_Open;
			} else if (state == DoorState.EDoorState_Closing) {
				this.state = DoorState.EDoorState_Close;
			}
		}
	}
	
	public void startClosing(int duration) {
		
		this.leftPanel.moveTo(duration, this.leftPanel.x, this.leftPanel.y, 0, 0);
		this.rightPanel.moveTo(duration, this.rightPanel.x, this.rightPanel.y, 160, 0);
		
		this.state = DoorState.EDoorState_Closing;
	}
	
	public void stop() {
		
		// Panels are drawn in every state but Open, so a fully open gate draws nothing.
		if (this.state != DoorState.EDoorState_Open) {
			this.leftPanel.draw();
			this.rightPanel.draw();
		}
	}
}
