package app.result;

import app.game.DoorState;
import app.game.MenuStatus;
import app.game.MenuTitle;
import app.util.Bytes;
import app.util.TouchInput;

class ResultGameMode extends ModeState {
   ResultScene resultCtrl;
   boolean active;
   boolean fadeOutSent;
   final GameManageMode owner;

   ResultGameMode(GameManageMode manager) {
      super(manager);
      this.owner = manager;
   }

   @Override
   public boolean run() {
      this.fadeOutSent = false;
      this.active = true;
      this.resultCtrl = new ResultScene();
      Bytes.log("GameManage : result init");
      // playConfig.width must be at least 1 here, because records is indexed with width - 1. The
      // last argument passes the negation of isPaused.
      this.resultCtrl.enter(this.scene.records[this.scene.playConfig.width - 1], this.scene.playConfig.width, this.scene.playResult, !this.scene.isPaused);
      Bytes.log("GameManage : result init end");
      this.scene.commonMenu.start(MenuStatus.ECommonMenuStatus_FadeInAdvance, 9, MenuTitle.ECommonMenuTitleStrLId_Result, this.getTitleId());
      this.scene.commonMenu.setBackButtonEnabled(false);
      this.scene.doorView.startOpening(10);
      return true;
   }

   @Override
   public void reset() {
      // After this, resultCtrl is null, so run() must be called again before isComplete().
      this.resultCtrl.dispose();
      this.resultCtrl = null;
   }

   @Override
   public boolean isComplete() {
      // start the result scene once the door has opened
      if (this.active && this.scene.doorView.state == DoorState.EDoorState_Open) {
         this.resultCtrl.onEnter();
         this.resultCtrl.onExit();
         // Clearing active means onEnter and onExit run only once per run(), on the first call
         // that sees the door open.
         this.active = false;
      }

      // onResume runs on every call from the door-open call onward, including that same call.
      if (!this.active) {
         this.resultCtrl.onResume();
      }

      TouchInput touchInput = TouchInput.getInstance();
      // touchCount is tested first, so getTouch(0) is read only when a touch exists. fadeOutSent
      // limits the fade-out to one start per run().
      if (touchInput.touchCount != 0 && touchInput.getTouch(0).phase == 4 && this.resultCtrl.isBlocking() && !this.fadeOutSent) {
         this.scene.commonMenu.start(MenuStatus.ECommonMenuStatus_FadeOutAdvance, 9, MenuTitle.ECommonMenuTitleStrLId_Result, this.getTitleId());
         this.fadeOutSent = true;
      }

      boolean running = false;
      // While resultCtrl.isActive, playConfig.width grows by one on every call and the method
      // returns false. It returns true once isActive is false.
      if (this.resultCtrl.isActive) {
         if (this.scene.currentMode != GameManageModeType.EGameManageModeType_ResultTotal) {
            this.resultCtrl.onUpdate();
         }

         ++this.scene.playConfig.width;
         running = false;
      } else {
         running = true;
      }

      return running;
   }
}
