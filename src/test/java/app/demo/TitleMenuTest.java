package app.demo;

import static app.demo.AttractCycleTest.drawn;
import static app.demo.AttractCycleTest.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.Host;
import host.HostRunner;

@RunWith(HostRunner.class)
public class TitleMenuTest {

    /**
     * A touch on the title brings the menu; a tap picks a panel (its thumbnail shows), a tap on
     * another panel only picks that one, and a second tap on it opens its mode, here the tutorial,
     * which a touch skips back to the title.
     */
    @Test
    public void tapStartsTheMenuSecondTapOnAPanelOpensItsModeAndATouchSkipsTheTutorial() {
        Host host = Host.start();
        until(host, "t_00b_logo.png", 1200);
        host.frames(30).tap(160, 380);
        until(host, "t_09_title_info.png", 60);
        host.frames(40);
        assertFalse(drawn(host, "t_25_thumbnail.png"));

        host.tap(240, 200).frames(10);
        assertTrue(drawn(host, "t_25_thumbnail.png"));
        host.tap(80, 290).frames(60);
        assertTrue(drawn(host, "t_09_title_info.png"));
        assertFalse(drawn(host, "t_06a_records.png"));

        host.tap(80, 290);
        until(host, "t_23_tutorial.png", 200);
        host.frames(30).tap(160, 240);
        until(host, "t_00b_logo.png", 100);
        assertFalse(drawn(host, "t_23_tutorial.png"));
    }
}
