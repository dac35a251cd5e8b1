/*
 * Checks the menu on the running emulator: the logo giving way to the menu, key and touch
 * selection, the info screens, the sound toggle and Exit. The sound test reads one pixel of the
 * menu drawn into an off-screen image of the emulator's 360 by 640 size, and it listens on the
 * first loaded player. Exit relies on VservManager.showAtEnd ending the MIDlet.
 */
package DorraRa;

import static DorraRa.Emu.press;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest
{

    @Test
    public void startShowsTheLogoThenTheMenu()
    {
        main m = Emu.start();
        assertNotNull(m.mTex_LOGO);
        main.GameScreen = main.GameLogo;
        Emu.until("the menu follows the logo", () -> main.GameScreen == main.GameStart);
    }

    @Test
    public void keysMoveOverTheSixItemsWrapAndFireActs()
    {
        main m = Emu.start();
        // With nothing highlighted (0), UP goes to the last item, 6, and DOWN from 6 wraps to 1.
        press(m, Canvas.UP);
        assertEquals(6, m.mMenuSel);
        press(m, Canvas.DOWN);
        assertEquals(1, m.mMenuSel);
        press(m, Canvas.UP);
        assertEquals(6, m.mMenuSel);
        press(m, Canvas.UP);
        assertEquals(5, m.mMenuSel);
        m.mMenuSel = 1;
        press(m, Canvas.DOWN);
        assertEquals(2, m.mMenuSel);
        press(m, Canvas.FIRE);
        assertEquals(main.GameHelp, main.GameScreen);
    }

    @Test
    public void touchHighlightsWhereItIsAndActsOnRelease()
    {
        main m = Emu.start();
        // A press only moves the highlight; the release at item 1 opens About and clears the
        // highlight.
        m.pointerPressed(105, 596);
        assertEquals(2, m.mMenuSel);
        m.pointerPressed(48, 552);
        assertEquals(1, m.mMenuSel);
        m.pointerReleased(48, 552);
        assertEquals(main.GameAbout, main.GameScreen);
        assertEquals(0, m.mMenuSel);
    }

    @Test
    public void infoScreensOpenAndGoBackByFireSoftKeyOrHome() throws Exception
    {
        main m = Emu.start();
        int best = m.readRecords() + 5;
        // A record above any stored one must be what a newly built main reads as its best.
        m.writeRecord("" + best);
        assertEquals(best, new main(MIDletBridge.getCurrentMIDlet()).mHScore);
        // start waits past any logo and resets the menu before the loop.
        m = Emu.start();
        // The three screens are closed in three ways: FIRE, key -7, and a touch at the
        // bottom-right.
        int[] item = {1, 2, 4};
        int[] screen = {main.GameAbout, main.GameHelp, main.GameHightScore};
        for (int i = 0; i < item.length; i++)
        {
            m.mMenuSel = item[i];
            press(m, Canvas.FIRE);
            assertEquals(screen[i], main.GameScreen);
            if (i == 0)
            {
                press(m, Canvas.FIRE);
            }
            else if (i == 1)
            {
                m.keyPressed(-7);
            }
            else
            {
                m.pointerPressed(330, 610);
                m.pointerReleased(330, 610);
            }
            assertEquals(main.GameStart, main.GameScreen);
        }
    }

    @Test
    public void soundItemTogglesIconAndPlayers() throws Exception
    {
        main m = Emu.start();
        // Loads the players first so that mp3player[0] exists to listen on.
        m.loadSound();
        final boolean[] played = new boolean[1];
        m.mp3player[0].addPlayerListener(new PlayerListener()
        {
            public void playerUpdate(Player p, String event, Object data)
            {
                played[0] = true;
            }
        });
        m.mMenuSel = 6;
        press(m, Canvas.FIRE);
        assertFalse(m.mSoundOn);
        // Clears the highlight so the sampled pixel shows only the sound state.
        m.mMenuSel = 0;
        assertEquals(0xc03030, soundIcon(m));
        m.Soundplay(0);
        // Waits a second to show that no player event comes while sound is off.
        Thread.sleep(1000);
        assertFalse("a player started while sound is off", played[0]);
        // The same point that soundIcon samples also toggles sound on when touched.
        m.pointerPressed(30, 615);
        m.pointerReleased(30, 615);
        assertTrue(m.mSoundOn);
        assertTrue(soundIcon(m) != 0xc03030);
        m.Soundplay(0);
        Emu.until("the sound plays", () -> played[0]);
    }

    int soundIcon(main m)
    {
        Image screen = Image.createImage(360, 640);
        m.DrawMenu(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, 30, 615, 1, 1);
        // Drops the alpha byte and keeps only the RGB colour.
        return rgb[0] & 0xffffff;
    }

    @Test
    public void exitEndsTheMidlet()
    {
        main m = Emu.start();
        // Item 5 is Exit, and the emulator returns to its launcher once the MIDlet ends.
        m.mMenuSel = 5;
        press(m, Canvas.FIRE);
        Emu.until("the emulator is back at its launcher", () -> !(Emu.current() instanceof main));
    }
}
