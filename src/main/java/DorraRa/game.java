/*
 * Runs one round of the climbing game: a column of nests drifts sideways, the egg rests in one,
 * and a jump or a wings flight carries it to the nest above. paint calls move once per frame, so
 * every speed is in pixels per frame, and then draws the state that move left. HandleGame and
 * keyPressed only start a jump or switch main.GameScreen. Nests, score, background offsets and
 * animation counters live on main and are shared with it. mEgg indexes the resting nest, and the
 * nest above is always the next index, wrapping.
 */
package DorraRa;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One game: the egg jumps up from nest to nest. main paints it every frame and hands it all input
 * while GameScreen is GamePlay; the state moves one step per paint.
 */
public class game
{

    main M;
    // Distance between nests, the egg's centre above its nest's at rest, and the speeds in pixels
    // per frame.
    final float GAP = 110;
    final float SIT = 15;
    final float GRAVITY = 1;
    final float JUMP_SPEED = 17;
    final float FLY_SPEED = 8;
    final float SCROLL_SPEED = 10;
    int mEgg;
    float ex;
    float ey;
    float vy;
    boolean mJump;
    boolean mFly;
    float mScroll;
    boolean mPauseSel;

    public game(main M) throws IOException
    {
        this.M = M;
        M.mScore = 0;
        for (int i = 0; i < M.mSteps.length; i++)
        {
            // Nest i starts i gaps above the lowest, which sits one gap above the bottom, so index
            // order runs upward.
            newStep(M.mSteps[i], M.TY - GAP - i * GAP);
        }
        mEgg = 0;
        M.Soundplay(0);
    }

    void newStep(Steps s, float y)
    {
        s.y = y;
        // Keeps the whole nest on screen: its centre falls from half a width up to TX minus half a
        // width, less one.
        s.x = M.STEP.getWidth() / 2 + M.mRand.nextInt((int) M.TX - M.STEP.getWidth());
        // The speed is 1 to 3 pixels per frame with a random direction, and about one nest in six
        // gets wings.
        s.vx = 1 + M.mRand.nextInt(3);
        if (M.mRand.nextInt(2) == 0)
        {
            s.vx = -s.vx;
        }
        s.wings = M.mRand.nextInt(6) == 0;
    }

    public void HandleGame(int event, int x, int y)
    {
        int w = M.mTex_PausePaly[0].getWidth();
        int h = M.mTex_PausePaly[0].getHeight();
        // Every event refreshes the highlight against the pause button's box at the bottom-left,
        // where paint draws it; a press or drag only highlights, and the release decides.
        mPauseSel = M.CircRectsOverlap(w / 2, M.TY - h / 2, w / 2, h / 2, x, y, 2);
        if (event == M.TOUCH_UP)
        {
            if (mPauseSel)
            {
                main.GameScreen = main.GamePause;
            }
            else
            {
                jump();
            }
            mPauseSel = false;
        }
    }

    public void keyPressed(int key)
    {
        if (M.getGameAction(key) == Canvas.FIRE)
        {
            jump();
        }
        if (key == -6 || key == -7)
        {
            main.GameScreen = main.GamePause;
        }
    }

    void jump()
    {
        // One move per rest: a press during a jump, a flight or a scroll is dropped.
        if (mJump || mFly || mScroll > 0)
        {
            return;
        }
        if (M.mSteps[mEgg].wings)
        {
            mFly = true;
            M.Soundplay(4);
        }
        else
        {
            mJump = true;
            // Starting at 17 and slowed by 1 each frame, the egg rises 17+16+…+1 = 153 pixels in
            // 17 frames, 43 above the next nest's resting height.
            vy = -JUMP_SPEED;
            M.Soundplay(2);
        }
    }

    boolean lands(Steps s)
    {
        // Passes the nest's centre and half size, with the egg's centre and a radius of a quarter
        // of its width.
        return M.CircRectsOverlap(s.x, s.y, M.STEP.getWidth() / 2, M.STEP.getHeight() / 2, ex, ey, M.EGG.getWidth() / 4);
    }

    void land(int i)
    {
        mJump = false;
        mFly = false;
        M.Soundplay(3);
        // Only a different nest scores: it starts the 20-frame star and asks for one gap of
        // scrolling, so the new nest drops to where the old one sat.
        if (i != mEgg)
        {
            mEgg = i;
            M.mScore++;
            M.sCont = 20;
            mScroll = GAP;
        }
    }

    void move()
    {
        // counter drives the animations in paint, and sCont counts down the star's frames.
        M.counter++;
        if (M.sCont > 0)
        {
            M.sCont--;
        }
        float half = M.STEP.getWidth() / 2;
        // Scrolls at most 10 pixels a frame, so one gap of 110 takes 11 frames; d is zero when no
        // scroll is left.
        float d = Math.min(SCROLL_SPEED, mScroll);
        mScroll -= d;
        // Offsets are in screen heights: a copy that moves a full screen down jumps two screens
        // up, which places it above the other copy when the two are one screen apart.
        M.bg1 += d / M.TY;
        M.bg2 += d / M.TY;
        if (M.bg1 >= 1)
        {
            M.bg1 -= 2;
        }
        if (M.bg2 >= 1)
        {
            M.bg2 -= 2;
        }
        for (int i = 0; i < M.mSteps.length; i++)
        {
            Steps s = M.mSteps[i];
            s.x += s.vx;
            // Reverses only while still heading outward, so a nest already past the edge is not
            // flipped back and forth.
            if ((s.x < half && s.vx < 0) || (s.x > M.TX - half && s.vx > 0))
            {
                s.vx = -s.vx;
            }
            s.y += d;
            if (s.y >= M.TY)
            {
                // A nest pushed off the bottom is reused one full column higher, which keeps the
                // spacing and the upward index order; with n nests it rises n times 110 pixels.
                newStep(s, s.y - M.mSteps.length * GAP);
            }
        }
        int next = (mEgg + 1) % M.mSteps.length;
        Steps up = M.mSteps[next];
        if (mFly)
        {
            // Steers straight at the resting point above the next nest every frame, so the flight
            // follows that nest's drift; for example dx 30 and dy -40 give a distance of 50 and a
            // step of 4.8 and -6.4.
            float dx = up.x - ex;
            float dy = up.y - SIT - ey;
            float dist = (float) Math.sqrt(dx * dx + dy * dy);
            M.mLeft = dx < 0;
            // Within one step the egg lands instead of moving, so it never overshoots.
            if (dist <= FLY_SPEED)
            {
                land(next);
            }
            else
            {
                ex += dx * FLY_SPEED / dist;
                ey += dy * FLY_SPEED / dist;
            }
        }
        else if (mJump)
        {
            ey += vy;
            vy += GRAVITY;
            // Checks only on the way down, and the nest above first, so the egg is not caught on
            // the way up or by its own nest at take-off.
            if (vy > 0 && lands(up))
            {
                land(next);
            }
            else if (vy > 0 && lands(M.mSteps[mEgg]))
            {
                land(mEgg);
            }
            else if (ey - M.EGG.getHeight() / 2 > M.TY)
            {
                M.Soundplay(1);
                M.WinnerScore("" + M.mScore);
                M.mHScore = M.readRecords();
                main.GameScreen = main.GameOver;
            }
        }
        // At rest the egg follows its nest, sideways and down through the scroll.
        if (!mJump && !mFly)
        {
            ex = M.mSteps[mEgg].x;
            ey = M.mSteps[mEgg].y - SIT;
        }
    }

    public void paint(Graphics g)
    {
        move();
        g.drawImage(M.BG, 0, (int) (M.bg1 * M.TY), Graphics.LEFT | Graphics.TOP);
        g.drawImage(M.BG, 0, (int) (M.bg2 * M.TY), Graphics.LEFT | Graphics.TOP);
        for (int i = 0; i < M.mSteps.length; i++)
        {
            Image nest = M.STEP;
            if (i == mEgg && !mJump && !mFly)
            {
                nest = M.STEP_EGG;
            }
            // A wings nest always shows its own image, even with the egg in it.
            if (M.mSteps[i].wings)
            {
                nest = M.WING_TOKRI;
            }
            g.drawImage(nest, (int) M.mSteps[i].x, (int) M.mSteps[i].y, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (M.sCont > 0)
        {
            g.drawImage(M.STAR, (int) M.mSteps[mEgg].x, (int) (M.mSteps[mEgg].y - GAP / 2), Graphics.HCENTER | Graphics.VCENTER);
        }
        int x = (int) ex;
        int y = (int) ey;
        if (mFly)
        {
            // Frames advance every 2 or 3 paints and wrap over each array, and the wing image
            // flips every 4.
            g.drawImage(M.CIRCLE[M.counter / 2 % M.CIRCLE.length], x, y, Graphics.HCENTER | Graphics.VCENTER);
            Image fly[] = M.mLeft ? M.FLAYFLIP : M.FLAY;
            g.drawImage(fly[M.counter / 2 % fly.length], x, y, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(M.counter / 4 % 2 == 0 ? M.FLAYWING1 : M.FLAYWING2, x, y - M.EGG.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        else if (mJump)
        {
            g.drawImage(M.EGG, x, y, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(M.JUMP[M.counter / 3 % M.JUMP.length], x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
        else
        {
            g.drawImage(M.REST[M.counter / 3 % M.REST.length], x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
        String sc = "" + M.mScore;
        M.Draw_number(g, M.mScore, (int) (M.TX / 2) - sc.length() * M.ImgFont.getWidth() / 20, 10);
        Image pause = M.mTex_PausePaly[mPauseSel ? 1 : 0];
        g.drawImage(pause, 0, (int) (M.TY - pause.getHeight()), Graphics.LEFT | Graphics.TOP);
    }
}
