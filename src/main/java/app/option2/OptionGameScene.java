/*
 * Drives one page of the options menu with three value rows, as a state machine over the view it
 * shares with OptionMainScene. initialize slides the rows in one after another while view.state is
 * 1. State 0 then moves the dancer containers up, and state 4 takes input: tryConfirm changes the
 * selected row's value through the arrow sprites, and tryMove selects or confirms rows. Back calls
 * layoutRows, which starts the reverse animations; state 2 lowers the dancers, then the remaining
 * branch pulls the rows out last to first and passes exitTo to the owner through view.exitIndex.
 */
package app.option2;

import app.util.PointF;
import app.render.Vec2;
import app.stage.SoundManager;

public class OptionGameScene extends OptionMenuState {
    /**
     * Slot 0 is the first row's position and slot 1 the step between rows, so row i lands at (0,
     * 78 + 49·i): 78, 127, 176. Slots 4 and 5 are label bases, and slot 6 is the x that labels are
     * measured back from.
     */
    private static Vec2[] slots = new Vec2[]{new Vec2(0, 78), new Vec2(0, 49), new Vec2(10, 7), new Vec2(0, -3), new Vec2(197, 84), new Vec2(133, 84), new Vec2(305, 84)};
    /** The options on the rows, the optionTexts group and the handler to switch to after the rows leave. */
    int[] rowIndices = new int[]{0, 1, 2};
    int group = 1;
    int exitTo;

    private void createRows() {
      for(int i = 0; i < rowIndices.length; ++i) {
         this.drawRow(i);
      }

   }

    /**
     * Changes a value only when the selected row was confirmed earlier (view.confirmed equals
     * view.selected) and an arrow sprite reports input 4 inside its area scaled by 3. Arrow 1
     * lowers and arrow 2 raises the option that rowIndices maps the row to; if both report, both
     * steps apply and the row is redrawn once. It returns false otherwise, so update falls through
     * to tryMove.
     */
    boolean tryConfirm() {
        boolean handled = false;
        SoundManager soundManager = SoundManager.getInstance();
        if (rowIndices.length <= view.selected) {
            handled = false;
        } else if (view.confirmed != view.selected) {
            handled = false;
        } else {
            boolean changed = false;
            if (view.arrowGroupA[1].containsScaled(4, 3.0F, 3.0F)) {
                decrementOption(rowIndices[view.selected]);
                changed = true;
            }

            if (view.arrowGroupA[2].containsScaled(4, 3.0F, 3.0F)) {
                incrementOption(rowIndices[view.selected]);
                changed = true;
            }

            if (changed) {
                drawRow(view.selected);
                soundManager.preload(63);
                handled = true;
            }
        }

        return handled;
    }

    // input 4 on the selected row confirms it; inputs 2 and 1 select the row
    boolean tryMove() {
      SoundManager soundManager = SoundManager.getInstance();

        boolean handled;
        // Rows are scanned in order and the scan stops at the first row whose side cell reports
        // input; pressing an unselected row returns true without confirming it.
        int i = 0;
        while(i < rowIndices.length) {
            if (view.arrowGroupB[i].containsScaled(4, 1.0F, 2.0F)) {
               if(view.selected == i) {
                  view.confirmed = i;
               }

               handled = true;
               return handled;
            }

            if (!view.arrowGroupB[i].containsScaled(2, 1.0F, 2.0F) && !view.arrowGroupB[i].containsScaled(1, 1.0F, 2.0F)) {
               ++i;
               continue;
            }

            // Pressing the current row only consumes the input. Moving to a new row re-enables and
            // releases both timing markers before selectOption moves the highlight, and sound 45
            // is requested.
            if(view.selected != i) {
               view.timingMarkers[0].enabled = true;
               view.timingMarkers[0].release();
               view.timingMarkers[1].enabled = true;
               view.timingMarkers[1].release();
               this.selectOption(i, rowIndices.length, group);
               soundManager.preload(45);
            }

            handled = true;
            return handled;
        }

        handled = false;
        return handled;
   }

   /**
    * Reverses the entry animation: each row eases from its slot back to y 421 and x -320, stagger
    * timer 8 restarts from 0 to 11, and timer 7 moves the dancers from 0 to 150. State 2 then
    * begins the exit.
    */
   void layoutRows() {
      for(int i = 0; i < 3; ++i) {
         view.tweens[i + 0].easeTo(slots[0].y + slots[1].y * (float)i, 421.0F, 4);
         view.timers[i + 0].start(slots[0].x + slots[1].x * (float)i, -320.0F, 4);
      }
      view.timers[8].start(0.0F, 11.0F, 11);
      view.timers[7].start(0.0F, 150.0F, 4);
      view.state = 2;
   }

    /**
     * Direction 0 uses slot 4 (x 197), which gives labelX 305 − 197 = 108; any other direction
     * uses slot 5 (x 133), which gives 172. Localized text moves the label a further 30 to the
     * right.
     */
    private void drawRow(int i) {
        Vec2 slot = slots[this.getDirection(group, i) == 0 ? 4 : 5];
        int labelX = (int)(slots[6].x - slot.x);
        labelX += (30 * (localized ? 1 : 0));
        view.optionLabels[i].setText(this.getOptionValueText(rowIndices[i]), new PointF(labelX, 18.0F), 1, "HiraKakuProN-W3", 16.0F, 2, 1.0F, 1.0F, 1.0F, 1.0F, "OptionMainModeStateGameOption");
    }

    @Override
    public void lateUpdate() {
   }

    @Override
    public boolean update() {
        fadeIndicator(view.selected);
        if(view.state >= 4) {
            view.dancerSprites[0].update();
        }

        if (view.state == 4) {
            // Back is checked before tryConfirm, so in the frame it is pressed the rows still take
            // input after layoutRows has set state 2.
            if (view.input.isBackPressed()) {
                SoundManager.getInstance().preload(64);
                layoutRows();
                view.input.showBackShadow();
            }

            if (!tryConfirm()) {
                tryMove();
            }
        } else if (view.state == 0) {
            view.timers[7].update();

         for(int i = 0; i < 2; ++i) {
            view.dancerSprites[i].setPosition(0, (int)view.timers[7].getValue());
         }

            // Once the dancer timer stops at 0, the page accepts input.
            if (!view.timers[7].isAnimating()) {
                view.state = 4;
            }
      } else if(view.state == 2) {
            view.timers[7].update();
            hideIndicator(view.selected);

         for(int i = 0; i < 2; ++i) {
            view.dancerSprites[i].setPosition(0, (int)view.timers[7].getValue());
         }

            if (!view.timers[7].isAnimating()) {
                view.state = 3;
            }
         } else if (view.state == 1) {
             // step is the stagger timer's value, and row i moves only once step reaches i, so row
             // 2 starts two steps after row 0. At 11 all rows are in place and the dancers start.
             int step = (int)view.timers[8].getValue();
             if (step >= 11) {
                 view.state = 0;
             } else {
                 for (int i = 0; i < 3 && i <= step; ++i) {
                     view.timers[i + 0].update();
                     view.tweens[i + 0].advance();
                     view.judgeSprites[i].setPosition((int)view.timers[i + 0].getValue(), (int)view.tweens[i + 0].getValue());
                     if (view.selected == i) {
                         // The cursor follows the selected row, 3 pixels above it.
                         view.cursorSprite.setPosition((int)view.timers[i + 0].getValue(), (int)(view.tweens[i + 0].getValue() - 3.0F));

                     }

                 }

                 view.timers[8].update();
             }
         } else {
             hideIndicator(view.selected);
             int endA = (int)view.timers[8].getValue();
             // Rows leave in reverse order: row 2 moves from step 0 and row 0 only from step 2.
             // When the timer reaches 11, the page reports finished.
             if (endA <= 12 && endA < 11) {
                 for (int i = 2; i >= 0 && 2 - i <= endA; --i) {
                     view.timers[i + 0].update();
                     view.tweens[i + 0].advance();
                     view.judgeSprites[i].setPosition((int)view.timers[i + 0].getValue(), (int)view.tweens[i + 0].getValue());
                     if (view.selected == i) {
                         view.cursorSprite.setPosition((int)view.timers[i + 0].getValue(), (int)(view.tweens[i + 0].getValue() - 3.0F));
                     }
                 }

                 view.timers[8].update();
                 hideIndicator(view.selected);
             } else {
                 // exitTo, 0 unless a subclass sets it, is the handler OptionMainScene switches to.
                 view.exitIndex = exitTo;
                 view.busy = true;
                 view.finished = true;
             }
         }

      return true;
   }

    @Override
    public boolean initialize() {
        this.setVisibleRange(0, 1);
        this.refreshRowTexts(group);
        this.createRows();
        this.slideColumns(0, 1, true);
        view.selected = 0;
        view.confirmed = 0;
        view.busy = false;
        this.selectOption(view.selected, rowIndices.length, group);
        view.state = 1;

        for(int i = 0; i < 3; ++i) {
            view.tweens[i + 0].easeTo(421.0F, slots[0].y + slots[1].y * (float)i, 4);
            view.timers[i + 0].start(-320.0F, slots[0].x + slots[1].x * (float)i, 4);
        }

        view.timers[8].start(0.0F, 11.0F, 11);
        view.cursorSprite.setPosition(-320, 480);

        for(int i = 0; i < 2; ++i) {
            view.dancerSprites[i].setPosition(0, 480);
        }

        // Timer 7 holds the dancer height, which falls from 150 to 0 during state 0.
        view.timers[7].start(150.0F, 0.0F, 4);
        view.timingMarkers[0].release();
        view.timingMarkers[1].release();
      return true;
   }

    @Override
    public void onFinish() {
      this.updateAnimations();
   }
}
