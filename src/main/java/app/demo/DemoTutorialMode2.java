/*
 * Runs a panel-select screen in three phases held in phase. In the intro, eight panels pop in and
 * header sprites slide and scale in. In the interactive phase, touching a panel highlights it and
 * touching it again confirms it. In the finale, the panels slide off and a fade overlay plays.
 * update stores updatePhase's return in result every frame, and lateUpdate draws the sprites from
 * data.arrowSets and data.lanes that match the phase. reset and beginFinale start the animators
 * that updatePhase advances, so initialize must create them before calling reset.
 */
package app.demo;

import app.sprite2.Tween;
import app.sprite2.TextActor;
import app.stage.SoundManager;
import app.util.EasedFloat;
import app.util.FadeOverlay;
import app.util.FloatAnimator;
import app.util.TouchInput;

public class DemoTutorialMode2 extends SceneState {
    /**
     * One animator per position in TitleScreen.panelOrder: in phases 0 and 1 its integer value
     * picks the pop-in scale, and in phase 2 it holds the panel's x.
     */
    FloatAnimator[] laneTimers = new FloatAnimator[8];
    /**
     * Fade overlay started at finale step 7; while it is active, the finale result is held back.
     */
    FadeOverlay scrollSeq;
    EasedFloat introTween;
    /**
     * Counts frames drawn while the arrowSets[17]/[18] pair blinks; its value mod 6 picks the
     * frame.
     */
    int blinkCounter;
    /**
     * Panel index 0..7 of the current highlight, or -1 when nothing is selected, which also makes
     * drawShadow draw nothing.
     */
    int selectedIndex;
    /**
     * 0 is the intro, 1 the interactive phase and 2 the finale.
     */
    int phase;
    /**
     * Frames spent in phase 1; it drives the swap of arrowSets[15] between two handles.
     */
    int timer;
    /**
     * Step counter for phases 0 and 2, cast to an int to pick the events of each step.
     */
    FloatAnimator progress;
    /**
     * y of arrowSets[14] in every phase.
     */
    FloatAnimator progressB;
    /**
     * y of arrowSets[4] and of the label during the finale.
     */
    FloatAnimator progressC;
    FloatAnimator progressD;
    /**
     * Alpha and scale of the arrowSets[16] glow copy during the finale.
     */
    FloatAnimator alphaFade;
    FloatAnimator glowAnim;
    /**
     * Looping vertical offset for arrowSets[19], restarted from 0 to 85 over 45 steps whenever it
     * stops.
     */
    FloatAnimator idleTimer;

    @Override
    public void lateUpdate() {
        if (phase != 2) {
            int index_a = 0;
            do {
                // All eight lanes have been drawn, so the header, the label and the hint sprites
                // follow; they appear only once every panel has popped in.
                if (index_a >= 8) {
                    Tween tween_mnu14 = data.arrowSets[14];
                    tween_mnu14.setPosition(data.arrowSets[14].x, (int) progressB.getValue(),
                            data.arrowSets[14].z);
                    tween_mnu14.draw(0, 0);

                    drawShadow(data.arrowSets[14].x + 10, (int) (8.0F + progressB.getValue()),
                            data.arrowSets[14].z);

                    data.arrowSets[4].scaleX = introTween.getValue();
                    data.arrowSets[4].scaleY = introTween.getValue();
                    data.arrowSets[4].draw(0, 0);

                    Tween tween_mnu5 = data.arrowSets[5];
                    if (tween_mnu5.enabled)
                        tween_mnu5.draw(0, 0);
                    else if (data.arrowSets[17].enabled) {
                        // Shows arrowSets[17] for three drawn frames and arrowSets[18] for the
                        // next three.
                        int blinkFrame = blinkCounter % 6;
                        Tween which = blinkFrame < 3 ? data.arrowSets[17] : data.arrowSets[18];
                        which.draw(0, 0);
                        blinkCounter++;
                    }
                    Tween tween_mnu19 = data.arrowSets[19];
                    if (tween_mnu19.enabled)
                        tween_mnu19.draw(0, (int) idleTimer.getValue());

                    Tween tween_mnu15 = data.arrowSets[15];
                    if (tween_mnu15.enabled)
                        tween_mnu15.draw(0, 0);

                    break;
                }
                FloatAnimator anim = laneTimers[index_a];
                int animValue = (int) anim.getValue();
                // return
                if (animValue >= 3)
                    break;

                // laneTimers is indexed by order position, while the sprite is found through
                // panelOrder.
                Tween animTween = data.arrowSets[6 + TitleScreen.panelOrder[index_a]];
                data.arrowSets[6 + TitleScreen.panelOrder[index_a]].scaleX = TitleScreen.scales[animValue];
                data.arrowSets[6 + TitleScreen.panelOrder[index_a]].scaleY = TitleScreen.scales[animValue];
                animTween.draw(0, 0);

                // Move to next entry
                index_a++;
            } while (true);
            return;
        }

        int index_b = 0;
        do {
            if (index_b >= 8)
                break;
            Tween laneTween_b = data.arrowSets[6 + TitleScreen.panelOrder[index_b]];
            // In the finale, lane x comes from laneTimers, which beginFinale and animateLane set
            // up.
            laneTween_b.setPosition((int) laneTimers[index_b].getValue(), laneTween_b.y, laneTween_b.z);
            laneTween_b.draw(0, 0);

            // Move to next entry
            index_b++;
        } while (true);

        Tween tween_mnu4 = data.arrowSets[4];
        tween_mnu4.setPosition(tween_mnu4.x, (int) progressC.getValue(), tween_mnu4.z);
        tween_mnu4.draw(0, 0);

        Tween tween_mnu14 = data.arrowSets[14];
        tween_mnu14.setPosition(tween_mnu14.x, (int) progressB.getValue(), tween_mnu14.z);
        tween_mnu14.draw(0, 0);

        data.arrowSets[16].scaleX = glowAnim.getValue();
        data.arrowSets[16].scaleY = glowAnim.getValue();

        Tween tween_mnu16 = data.arrowSets[16];
        tween_mnu16.setAlpha((int) (alphaFade.getValue() * 255));

        tween_mnu16.draw(0, 0);

        Tween tween_mnu5 = data.arrowSets[5];
        if (tween_mnu5.enabled) {
            // Keeps the label at the same vertical distance from arrowSets[4] as
            // TitleScreen.spriteOffsets gives, while arrowSets[4] moves with progressC.
            tween_mnu5.setPosition(tween_mnu5.x,
                    (int) (progressC.getValue() + (TitleScreen.spriteOffsets[2].y - TitleScreen.spriteOffsets[1].y)),
                    tween_mnu5.z);
            tween_mnu5.draw(0, 0);
        }

        scrollSeq.draw();
    }

    public void highlightSlot(int slot) {
        data.arrowSets[17].enabled = false;
        data.arrowSets[18].enabled = false;
        Tween tween_mnu5 = data.arrowSets[5];
        tween_mnu5.enabled = true;
        // Label handles start at lanes[24], one per panel.
        tween_mnu5.setHandle(data.lanes[slot + 24]);
    }

    public void drawShadow(int x, int y, int z) {
        if (selectedIndex != -1) {
            TextActor text = data.steps[selectedIndex];
            // Draws a black copy offset by one pixel, then the white text on top, and leaves the
            // colour set to white.
            text.setPosition(x + 1, y + 1, z);
            text.setColor(0.0F, 0.0F, 0.0F, 1.0F);
            text.draw(0, 0);
            text.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            text.setPosition(x, y, z);
            text.draw(0, 0);
        }
    }

    /**
     * Slides the panel off screen over 5 steps. Even panelOrder values go left to -200, odd ones go
     * right to 481.
     */
    public void animateLane(int lane) {
        if (TitleScreen.panelOrder[lane] % 2 == 0)
            laneTimers[lane].start(data.arrowSets[6 + TitleScreen.panelOrder[lane]].x, -200.0F, 5);
        else
            laneTimers[lane].start(data.arrowSets[6 + TitleScreen.panelOrder[lane]].x, 481.0F, 5);
    }

    @Override
    public boolean update() {
        // The phase result becomes result. A value of 0 means stay in this scene.
        result = updatePhase();
        return true;
    }

    public void selectIndex(int index) {
        resetPanels();
        selectedIndex = index;
        // Highlighted panel images start at lanes[7]; resetPanels has just put every other panel
        // back to its plain image.
        data.arrowSets[selectedIndex + 6].setHandle(data.lanes[selectedIndex + 7]);
    }

    @Override
    public boolean initialize() {
        // Of the four bodies, only body 2 is hidden.
        data.bodies[0].drawing = true;

        data.bodies[1].drawing = true;

        data.bodies[2].drawing = false;

        data.bodies[3].drawing = true;

        // 1325400064 is passed to start as is.
        data.arrowSets[1].start(true, true,
                4.0,
                0, 1325400064, 1.0F, 1.0F, 0.0F, 0.0F);

        data.bodies[3].moveTo(4.0, -320, 0, 0, 0);

        // Starts the 900-second idle limit that phase 1 checks through data.timer.
        setScrollSpeed();
        selectedIndex = -1;

        resetPanels();

        timer = 0;
        progress = new FloatAnimator();

        progressB = new FloatAnimator();

        progressC = new FloatAnimator();
        progressD = new FloatAnimator();

        alphaFade = new FloatAnimator();

        glowAnim = new FloatAnimator();

        introTween = new EasedFloat();
        idleTimer = new FloatAnimator();
        // Destroys the old overlay so getInstance returns a fresh one.
        FadeOverlay.destroy();
        scrollSeq = FadeOverlay.getInstance();

        phase = 0;
        for (int i = 0; i < 8; i++) {
            laneTimers[i] = new FloatAnimator();
        }

        // Must follow the creation of every animator, since reset starts them.
        reset();
        blinkCounter = 0;
        return true;
    }

    @Override
    public void onFinish() {
        // Nothing to do
    }

    public int updatePhase() {
        SoundManager soundManager = SoundManager.getInstance();
        int returnVal = 0;

        if (phase == 1) {
            childCheckLoop: do {
                // Searches the eight panels in arrowSets order, not panelOrder; if no panel is
                // hit, the whole selection block is skipped.
                int index = 0;
                do {
                    if (index >= 8)
                        break childCheckLoop;

                    if (data.arrowSets[6 + index].containsScaled(4, 1.3F, 2.0F))
                        break;
                    index++;
                } while (true);

                // Touching the already selected slot confirms it
                if (selectedIndex == index) {
                    soundManager.stopAll();

                    soundManager.preload(67);

                    // Slot 7 returns 8 at once and skips the finale; the other slots reach the
                    // finale, which later returns selectedIndex + 1, so the result is always
                    // selectedIndex + 1.
                    returnVal = selectedIndex == 7 ? 8 : 0;

                    if (selectedIndex == 7)
                        return returnVal;

                    beginFinale();
                    return 0;
                }
                selectIndex(index);
                Tween tween_mnu5 = data.arrowSets[5];
                tween_mnu5.enabled = true;
                // highlightSlot repeats this and also turns off the blink pair.
                tween_mnu5.setHandle(data.lanes[24 + index]);
                highlightSlot(index);
                soundManager.preload(58);
                break;
            } while (false);

            timer++;
            Tween tween_mnu15 = data.arrowSets[15];
            // Swaps the hint handle every 5 frames: lanes[5] when timer mod 10 is 0, lanes[4] when
            // it is 5.
            int t = timer % 10;
            if (t == 0)
                tween_mnu15.setHandle(data.lanes[0 + 5]);
            else if (t == 5)
                tween_mnu15.setHandle(data.lanes[0 + 4]);

            idleTimer.update();

            if (!idleTimer.isAnimating())
                idleTimer.start(0.0F, 85.0F, 45);

            TouchInput touch = TouchInput.getInstance();
            // Any touch whose phase is not 0 counts as activity and resets the idle limit.
            boolean touchActive = touch.touchCount != 0;
            if (touchActive)
                touchActive = touch.getTouch(0).phase != 0;

            if (touchActive)
                setScrollSpeed();

            // The idle limit has run out, so 10 is returned to leave the screen.
            if (data.timer.isFinished())
                returnVal = 10;
        } else {
            int progressIndex = (int) progress.update();

            if (phase == 0) {
                for (int i = 0; i < 8; i++) {
                    laneTimers[i].update();
                }

                // progressB and introTween were started in reset but are only advanced from step
                // 12, so the header slides in and scales up late in the intro.
                if (progressIndex >= 12)
                    progressB.update();

                if (progressIndex >= 12)
                    introTween.advance();

                // Step 21 sets the scale to 1 with no easing, so the intro ends at full size.
                if (progressIndex == 21)
                    introTween.easeTo(1.0F, 1.0F, 0);

                if (progressIndex >= 22) {
                    phase = 1;
                    data.arrowSets[17].enabled = true;
                    data.arrowSets[18].enabled = true;
                    data.arrowSets[19].enabled = true;
                    idleTimer.start(0.0F, 85.0F, 45);
                }
            } else {
                // Steps 0..7 each send one panel off screen, in panelOrder.
                if (progressIndex < 8)
                    animateLane(progressIndex);

                // Step 5 sends arrowSets[4] up off screen, step 6 sends arrowSets[14] down, and
                // step 7 starts the fade overlay.
                if (progressIndex == 5)
                    progressC.start(data.arrowSets[4].y, -200.0F, 5);
                else if (progressIndex == 6) {
                    progressB.start(data.arrowSets[14].y, 481.0F, 5);
                } else if (progressIndex == 7) {
                    scrollSeq.fade(10, 0);

                    scrollSeq.begin();
                }

                for (int i = 0; i < 8; i++) {
                    laneTimers[i].update();
                }

                progressB.update();

                progressC.update();

                alphaFade.update();

                glowAnim.update();

                scrollSeq.update();

                // The result is released only after step 7, once the overlay has finished.
                if (progressIndex < 7) {
                    return returnVal;
                }

                if (scrollSeq.isActive())
                    return returnVal;

                return selectedIndex + 1;
            }
        }

        return returnVal;
    }

    public void beginFinale() {
        phase = 2;

        // From 0 to 19 over 19 steps, the index passes 0..7 to launch the eight lanes one by one;
        // beginFinale launches lane 0 itself.
        progress.start(0.0F, 19.0F, 19);

        alphaFade.start(1.0F, 0.0F, 8);

        glowAnim.start(0.7F, 3.0F, 8);

        for (int i = 0; i < 8; i++) {
            Tween laneTween_i = data.arrowSets[6 + TitleScreen.panelOrder[i]];
            // Holds each lane at its current x, so phase 2 drawing keeps unlaunched panels in
            // place.
            laneTimers[i].start(laneTween_i.x, laneTween_i.x, 1);
        }

        animateLane(0);

        Tween tween_mnu16 = data.arrowSets[16];

        // The glow copy uses the highlighted image of the chosen panel and starts at that panel's
        // position.
        tween_mnu16.setHandle(data.lanes[7 + selectedIndex]);

        tween_mnu16.setPosition(
                data.arrowSets[6 + selectedIndex].x,
                data.arrowSets[6 + selectedIndex].y,
                0);
        tween_mnu16.start(true, true,
                8.0,
                0xFFFFFFFF, 0x00FFFFFF, 1.0F, 3.0F, 0.0F, 0.0F);

        // Holds the header and arrowSets[4] at their current y until steps 5 and 6 move them.
        progressB.start(data.arrowSets[14].y, data.arrowSets[14].y, 1);

        progressC.start(data.arrowSets[4].y, data.arrowSets[4].y, 1);
    }

    public void reset() {
        progress.start(0.0F, 22.0F, 22);
        phase = 0;

        for (int i = 0; i < 8; i++) {
            int panel = 2 * (i + 1);
            // Lane i counts down from 2*(i+1) to 0 over 2*(i+1) steps; for example, lane 2 starts
            // at 6 over 6 steps.
            laneTimers[i].start(panel, 0.0F, panel);
        }

        // Slides arrowSets[14] in from y 481 to its own y, starting only at intro step 12.
        progressB.start(481.0F, data.arrowSets[14].y, 4);

        introTween.easeTo(0.01F, 1.2F, 8);
    }

    public void setScrollSpeed() {
        data.timer.setDurationSeconds(900.0);
    }

    public void resetPanels() {
        for (int i = 0; i < 8; i++) {
            // Plain panel images start at lanes[15], one per panel.
            data.arrowSets[6 + i]
                    .setHandle(data.lanes[7 + i + 8]);
        }
    }
}
