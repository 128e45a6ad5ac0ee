package app.demo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.Host;
import host.HostRunner;

@RunWith(HostRunner.class)
public class AttractCycleTest {

    static boolean drawn(Host host, String texture) {
        return host.texturesDrawn().contains(texture);
    }

    static void until(Host host, String texture, int maxFrames) {
        assertTrue(texture, host.runUntil(() -> drawn(host, texture), maxFrames));
    }

    /**
     * Left alone: logos, title (10 s without a touch), tutorial, title again, demo play with the
     * dancer, then the logos and the title once more.
     */
    @Test
    public void leftAloneTheCycleGoesThroughLogosTitleTutorialDemoPlayAndBackToTheTitle() {
        Host host = Host.start();
        until(host, "t_26_cautionl.png", 600);
        until(host, "t_00b_logo.png", 600);
        until(host, "t_23_tutorial.png", 600);
        assertFalse(drawn(host, "t_00b_logo.png"));
        until(host, "t_00b_logo.png", 2600);
        until(host, "t_30_demonstration.pvr", 600);
        assertTrue(drawn(host, "acx_afro01_sp.png"));
        until(host, "t_26_cautionl.png", 800);
        until(host, "t_00b_logo.png", 600);
    }
}
