package com.obririx.android.ddrs_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import host.Host;
import host.HostRunner;

@RunWith(HostRunner.class)
public class InterruptTest {

    /**
     * A pause during a stage brings the "game interrupted" dialog on resume, whose button leads
     * back to the start of the stage; a clock set back during a pause brings the invalid-clock dialog.
     */
    @Test
    public void pauseInAStageAndAClockSetBackShowTheirDialogs() {
        Host host = Host.start();
        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_00b_logo.png"), 800));
        host.frames(30).tap(160, 380).frames(60).tap(60, 150).frames(20).tap(60, 150);
        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_10_kao.png"), 300));
        host.frames(40).tap(160, 200);
        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_17_select_music.png"), 300));
        host.frames(40).tap(160, 377);
        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_05b_start_stage.png"), 600));

        host.pause().resume().frames(2);
        assertEquals(1, host.dialogs().size());
        assertTrue(host.dialogs().get(0).contains("ゲームが中断された"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The stage starts again from its intro.
        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_02_play.png"), 600));
        assertEquals(2, Collections.frequency(host.sounds(), "stg_app02"));

        host.pause();
        ReflectionHelpers.setField(host.activity(), "pauseTimeMillis", System.currentTimeMillis() + 3600000);
        host.resume().frames(2);
        assertEquals(3, host.dialogs().size());
        assertTrue(host.dialogs().get(2).contains("日時情報が不正"));
    }
}
