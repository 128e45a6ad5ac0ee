package com.obririx.android.ddrs_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.Host;
import host.HostRunner;

@RunWith(HostRunner.class)
public class LaunchTest {

    /**
     * From the activity's start: frames run, the logo screens draw, the records file is written;
     * then on the Records screen (title: touch, panel 4 twice) pause stops its music and resume
     * starts it again.
     */
    @Test
    public void startsDrawsSavesAndPausesMusic() {
        Host host = Host.start();
        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_00_title.png"), 30));
        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_26_cautionl.png"), 400));
        assertEquals(512, host.savedFiles().get("RecordData.txt").length);

        assertTrue(host.runUntil(() -> host.texturesDrawn().contains("t_00b_logo.png"), 400));
        host.tap(160, 240);
        assertTrue(host.runUntil(() -> host.sounds().contains("x_menu_intro_st"), 100));
        host.frames(40).tap(240, 200).frames(5).tap(240, 200);
        assertTrue(host.runUntil(() -> host.playing().contains("xac_sub_menu_mstr"), 300));

        host.pause();
        assertEquals(Arrays.asList(), host.playing());
        host.resume().frames(2);
        assertEquals(Arrays.asList("xac_sub_menu_mstr"), host.playing());
    }
}
