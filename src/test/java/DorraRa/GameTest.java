/*
 * Plays games on the running emulator and checks jumping, falling back, flying, pausing and the
 * high score. The emulator's thread paints, and so moves the game, while the test thread presses
 * keys, touches and edits nests; every check of a later state therefore waits in Emu.until. Nests
 * are pinned still at chosen x positions and stripped of wings, so a jump's outcome depends only
 * on where the test puts them.
 */
package DorraRa;

import static DorraRa.Emu.press;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class GameTest
{

    /** Plays from the menu and holds every nest still at x, the egg resting in its nest. */
    static game play(main m, int x)
    {
        m.mMenuSel = 3;
        press(m, Canvas.FIRE);
        assertEquals(main.GamePlay, main.GameScreen);
        assertEquals(0, m.mScore);
        // Score 0 holds because game's constructor resets it.
        return hold(m, x);
    }

    static game hold(main m, int x)
    {
        game g = m.mgame;
        // Pins only at rest, since a jump, a flight or a scroll still in progress would carry on
        // from the old positions.
        Emu.until("the egg rests", () -> !g.mJump && !g.mFly && g.mScroll == 0);
        for (int i = 0; i < m.mSteps.length; i++)
        {
            m.mSteps[i].vx = 0;
            m.mSteps[i].x = x;
            m.mSteps[i].wings = false;
        }
        // ex copies the nest's x only in the next frame's move, so the test waits for it.
        Emu.until("the egg sits in its nest", () -> g.ex == x);
        return g;
    }

    /** Jumps with every nest moved aside, so the egg falls off the screen. */
    static void miss(main m)
    {
        // From 300 the nests move to 45 after take-off, so neither the nest above nor the egg's
        // own lies under its fall.
        hold(m, 300);
        press(m, Canvas.FIRE);
        for (int i = 0; i < m.mSteps.length; i++)
        {
            m.mSteps[i].x = 45;
        }
        Emu.until("the game is over", () -> main.GameScreen == main.GameOver);
    }

    @Test
    public void jumpLandsInTheNestAboveAndAMissEndsTheGame()
    {
        main m = Emu.start();
        // The 153-pixel rise clears the 110 gap, so the egg falls into nest 1 straight above it.
        game g = play(m, 180);
        press(m, Canvas.FIRE);
        assertTrue(g.mJump);
        Emu.until("the egg lands in the nest above", () -> m.mScore == 1 && g.mEgg == 1);
        // The star lasts 20 frames from the landing, so this check comes right after it.
        assertTrue(m.sCont > 0);
        Emu.until("the view has scrolled", () -> g.mScroll == 0);
        // After 110 pixels of scroll, nest 1 sits where nest 0 began.
        assertEquals(m.TY - m.mgame.GAP, m.mSteps[1].y, 0);
        miss(m);
        assertEquals(1, m.mScore);
        assertTrue(m.readRecords() >= 1);
        assertEquals(m.readRecords(), m.mHScore);
    }

    @Test
    public void fallingBackIntoItsOwnNestScoresNothing()
    {
        main m = Emu.start();
        game g = play(m, 180);
        // With nest 1 moved aside, the falling egg misses it and is caught by its own nest, which
        // scores nothing.
        m.mSteps[1].x = 45;
        press(m, Canvas.FIRE);
        Emu.until("the egg is back in its nest", () -> !g.mJump);
        assertEquals(0, g.mEgg);
        assertEquals(0, m.mScore);
        assertEquals(main.GamePlay, main.GameScreen);
    }

    @Test
    public void wingsNestFliesIntoTheNestAboveFarToTheSide()
    {
        main m = Emu.start();
        game g = play(m, 45);
        m.mSteps[0].wings = true;
        // Nest 1 lies to the right, so the flight faces right and mLeft stays false.
        m.mSteps[1].x = 315;
        press(m, Canvas.FIRE);
        assertTrue(g.mFly);
        Emu.until("the egg flies into the nest above", () -> m.mScore == 1 && g.mEgg == 1 && !g.mFly);
        assertFalse(m.mLeft);
    }

    @Test
    public void pauseButtonPausesAndResumesTheSameGame()
    {
        main m = Emu.start();
        game g = play(m, 180);
        m.mScore = 3;
        // The point (30, 610) lies on the pause button at the bottom-left of the 360 by 640
        // screen.
        m.pointerPressed(30, 610);
        assertTrue(g.mPauseSel);
        m.pointerReleased(30, 610);
        assertEquals(main.GamePause, main.GameScreen);
        assertFalse(g.mJump);
        press(m, Canvas.FIRE);
        assertEquals(main.GamePlay, main.GameScreen);
        m.keyPressed(-7);
        assertEquals(main.GamePause, main.GameScreen);
        m.pointerPressed(30, 610);
        m.pointerReleased(30, 610);
        assertEquals(main.GamePlay, main.GameScreen);
        assertSame(g, m.mgame);
        assertEquals(3, m.mScore);
        m.keyPressed(-6);
        m.keyPressed(-7);
        assertEquals(main.GameStart, main.GameScreen);
    }

    @Test
    public void highScoreKeepsTheBestScore()
    {
        main m = Emu.start();
        play(m, 180);
        // Two above the stored best, so this score must become the new record.
        int best = m.readRecords() + 2;
        m.mScore = best;
        miss(m);
        press(m, Canvas.FIRE);
        m.mMenuSel = 4;
        press(m, Canvas.FIRE);
        assertEquals(main.GameHightScore, main.GameScreen);
        assertEquals(best, m.mHScore);
        m.keyPressed(-7);
        play(m, 180);
        // A second game that scores 0 must leave the saved best as it was.
        miss(m);
        assertEquals(0, m.mScore);
        assertEquals(best, m.mHScore);
        assertEquals(best, m.readRecords());
    }
}
