/*
 * Runs a small game's screens on one full-screen canvas. The static GameScreen value picks which
 * draw routine paint uses and which handler receives touch and key events. The constructor loads
 * every image and sound, opens the record store and reads the saved high score. The menu, help,
 * about, high-score, game-over and pause screens are drawn and handled here. The play screen
 * passes painting, touches and keys to a game object that is built each time Play is chosen.
 * Redraws continue because paint queues its own next repaint and then sleeps. A score above the
 * stored one replaces the record store's content.
 */
package DorraRa;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Implements Runnable so that a thread can drive run's repaint loop. The constructor switches the
 * canvas to full-screen mode.
 */
public final class main extends Canvas implements Runnable
{

    MIDlet mid;
    private RecordStore rs = null;
    /**
     * Store name shared by openRecStore and deleteRecStore, so a delete removes the same store
     * that reads and writes use.
     */
    static final String WIN_REC_STORE1 = "Egg Jumper";
    boolean mSoundOn = true;
    /**
     * Screen ids held in GameScreen. Each id is a case in paint, and the input switches handle all
     * of them except GameGoing2Over.
     */
    static final int GameLogo = 0;
    static final int GamePlay = 1;
    static final int GameStart = 2;
    static final int GameHelp = 3;
    static final int GameHightScore = 4;
    static final int GameGoing2Over = 5;
    static final int GamePause = 6;
    static final int GameAbout = 7;
    static final int GameOver = 8;
    /**
     * Static, so the current screen is shared by every instance of this class.
     */
    static int GameScreen;
    /**
     * Fixed layout width and height in pixels. Centred items land at (180, 320) whatever size the
     * device reports.
     */
    float TX = 360;
    float TY = 640;
    /**
     * Stays 0 until the first frame after the logo. That frame sleeps 1500 ms and then sets it to
     * 1.
     */
    int splash_check = 0;
    /**
     * Highlighted item. On the menu, 1 to 6 are About, Help, Play, High score, Exit and Sound, and
     * 0 means none. On the pause screen, 1 is play and 2 is home. On the info screens, 1 is home.
     */
    int mMenuSel;
    game mgame;
    Display dis;
    Image ImgFont;
    Image FLAY[];
    Image FLAYFLIP[];
    Image JUMP[];
    Image CIRCLE[];
    Image REST[];
    Image mTex_Sound[];
    Image mTex_Home[];
    Image mTex_PausePaly[];
    Image STEP;
    Image STEP_EGG;
    Image EGG;
    Image FLAYWING1;
    Image BG;
    Image FLAYWING2;
    Image STAR;
    Image WING_TOKRI;
    Image mTex_LOGO;
    Image mTex_GameOver;
    Image mTex_AbuteScr;
    Image mTex_HelpScr;
    Image mTex_HSText;
    Image mTex_Menu;
    Image mTex_Abute;
    Image mTex_Help;
    Image mTex_Play;
    Image mTex_HS;
    Image mTex_Exit;
    Image mTex_PauseScr;
    Image mImg_helpscreen;
    Image mImg_aboutus;
    Random mRand = new Random();
    boolean mLeft = true;
    boolean gameReset = true;
    int counter;
    int sCont;
    int mScore;
    int mHScore;
    float bg1 = 0;
    float bg2 = 1;
    Steps[] mSteps;
    /**
     * Indexes 0 to 4 hold the bird, game-over, jump, land and rot sounds filled by loadSound.
     * Soundplay and soundstop take these indexes.
     */
    public Player mp3player[];
    /**
     * Last value parsed by readRecords. It is kept between calls, so a store with no records
     * returns whatever was parsed before.
     */
    private int score1;
    static Hashtable configHashTable;

    /**
     * Order matters: rs must be opened before readRecords runs, because readRecords reads through
     * rs.
     */
    public main(MIDlet midlet) throws IOException, RecordStoreNotOpenException
    {
        mid = midlet;
        setFullScreenMode(true);
        GameScreen = GameLogo;
        // Of all the images, only the font strip can make load throw, because it is the only one
        // loaded without add.
        load();
        loadSound();
        dis = Display.getDisplay(mid);
        openRecStore();
        mHScore = readRecords();
    }

    void load() throws IOException
    {
        System.out.println("~~~~~~~~~~~~~~~~~~~0~~~~~~~~~~~~~~~~~~~");
        mTex_LOGO = add("mano.png");
        ImgFont = Image.createImage("font_strip.png");
        mTex_Menu = add("splash.jpg");
        mTex_Abute = add("aboutus.png");
        mTex_Help = add("help.png");
        mTex_Play = add("play.png");
        mTex_HS = add("high_sore.png");
        mTex_Exit = add("exit.png");
        // Three sound icons, chosen by DrawMenu. s0 is the highlight while sound is on, s1 is
        // drawn whenever sound is off, and s2 is the highlight while sound is off.
        mTex_Sound = new Image[3];
        for (int i = 0; i < mTex_Sound.length; i++)
        {
            mTex_Sound[i] = add("s" + i + ".png");
        }
        mTex_GameOver = add("gameover.png");
        mTex_AbuteScr = add("bg.jpg");
        mTex_HelpScr = add("bg.jpg");
        mTex_HSText = add("hs.png");
        mTex_PauseScr = add("gamepause.png");

        mTex_Home = new Image[2];
        mTex_Home[0] = add("home.png");
        mTex_Home[1] = add("home_select.png");

        mTex_PausePaly = new Image[4];
        mTex_PausePaly[0] = add("pause.png");
        mTex_PausePaly[1] = add("pause_select.png");
        mTex_PausePaly[2] = add("play_png.png");
        mTex_PausePaly[3] = add("playselect.png");

        BG = add("bg.jpg");
        STEP = add("nest.png");
        STEP_EGG = add("egg_nest.png");
        mImg_helpscreen = add("help_screen.png");
        mImg_aboutus = add("about.png");
        FLAY = new Image[7];
        for (int i = 0; i < FLAY.length; i++)
        {
            FLAY[i] = add("power/" + "fly" + (i + 1) + ".png");
        }
        // -------------------------------------FLIPIMAGE--------------------------------
        FLAYFLIP = new Image[7];
        // Mirror set: each fly frame is loaded again from the same file and flipped with
        // TRANS_MIRROR, so the same index faces the other way.
        for (int i = 0; i < FLAYFLIP.length; i++)
        {
            Image F = add("power/" + "fly" + (i + 1) + ".png");
            FLAYFLIP[i] = Image.createImage(F, 0, 0, F.getWidth(), F.getHeight(), Sprite.TRANS_MIRROR);
        }
        EGG = add("egg.png");
        JUMP = new Image[5];
        for (int i = 0; i < JUMP.length; i++)
        {
            JUMP[i] = add("exp/" + "up" + (i) + ".png");
        }
        REST = new Image[12];
        for (int i = 0; i < REST.length; i++)
        {
            REST[i] = add("exp/" + i + ".png");
        }
        FLAYWING1 = add("exp/wings.png");
        FLAYWING2 = add("exp/wings01.png");
        CIRCLE = new Image[10];
        for (int i = 0; i < CIRCLE.length; i++)
        {
            CIRCLE[i] = add("power/" + "circal" + (i + 1) + ".png");
        }
        STAR = add("star.png");
        WING_TOKRI = add("wings_nest.png");
        mSteps = new Steps[6];
        for (int i = 0; i < mSteps.length; i++)
        {
            mSteps[i] = new Steps();
        }
    }

    /**
     * Turns any loading failure into a null field instead of an exception, so one bad file does
     * not stop load.
     */
    Image add(String ID)
    {
        try
        {
            return Image.createImage(ID);
        }
        catch (Exception e)
        {
            return null;
        }
    }

// <editor-fold defaultstate="collapsed" desc="Touch class">
    public void pointerReleased(int x1, int y1)
    {
        // A release commits an action. Play forwards it to the game, while the menu, info screens
        // and pause act on the item under the finger.
        switch (GameScreen)
        {
            case GameLogo:
                break;

            case GamePlay:
                mgame.HandleGame(TOUCH_UP, x1, y1);
                break;
            case GameStart:
                HandleMenu(TOUCH_UP, x1, y1);
                break;
            case GameHelp:
            case GameHightScore:
            case GameAbout:
            case GameOver:
                HandleAbout(TOUCH_UP, x1, y1);
                break;
            case GamePause:
                HandlePause(TOUCH_UP, x1, y1);
                break;

        }
    }

    /**
     * Only the play screen reacts to drags. Every other case just breaks.
     */
    protected void pointerDragged(int x1, int y1)
    {
        switch (GameScreen)
        {
            case GameLogo:
                break;

            case GamePlay:
                mgame.HandleGame(TOUCH_DRAG, x1, y1);
                break;
            case GameStart:
                break;
            case GameHelp:
            case GameHightScore:
            case GameAbout:
            case GameOver:
                break;
            case GamePause:
                break;

        }
    }

    /**
     * On the menu, info and pause screens a press only sets the highlight. The screen changes on
     * the matching release.
     */
    public void pointerPressed(int x1, int y1)
    {
        switch (GameScreen)
        {
            case GameLogo:
                break;
            case GamePlay:
                mgame.HandleGame(TOUCH_DOWN, x1, y1);
                break;
            case GameStart:
                HandleMenu(TOUCH_DOWN, x1, y1);
                break;
            case GameHelp:
            case GameHightScore:
            case GameAbout:
            case GameOver:

                HandleAbout(TOUCH_DOWN, x1, y1);
                break;

            case GamePause:
                HandlePause(TOUCH_DOWN, x1, y1);
                break;

        }
    }

    /**
     * Requests a repaint, then blocks the calling thread for one second.
     */
    public void public_late() throws InterruptedException
    {
        repaint();
        Thread.sleep(1000);
    }
// </editor-fold>
    protected void keyReleased(int key)
    {
        // No screen reacts to key releases; every case just breaks.
        switch (GameScreen)
        {
            case GameLogo:
                break;

            case GamePlay:
                break;

            case GameStart:
                break;

            case GameHelp:
            case GameHightScore:
            case GameAbout:
            case GameOver:
                break;

            case GamePause:
                break;

        }
    }

    /**
     * Key presses follow the same screen routing as touches, but go to the key-code overloads of
     * the handlers.
     */
    protected void keyPressed(int key)
    {
        switch (GameScreen)
        {
            case GameLogo:
                break;
            case GamePlay:
                mgame.keyPressed(key);
                break;

            case GameStart:
                HandleMenu(key);
                break;

            case GameHelp:
            case GameHightScore:
            case GameAbout:
            case GameOver:
                HandleAbout(key);
                break;

            case GamePause:
                HandlePause(key);
                break;

        }
    }

// <editor-fold defaultstate="collapsed" desc="keyclass">
    public void HandleMenu(int key)
    {
        // getGameAction maps a device key code to the UP, DOWN or FIRE action.
        int gameAction = getGameAction(key);
        switch (gameAction)
        {
            case Canvas.UP:
                // Wraps upward. For example, 4 becomes 3, and both 1 and 0 become 6, because 0
                // also fails the "> 1" test.
                if (mMenuSel > 1)
                {
                    mMenuSel--;
                }
                else
                {
                    mMenuSel = 6;
                }
                break;

            case Canvas.DOWN:
                // Wraps downward. 6 becomes 1, and any other value is incremented, so 0 becomes 1.
                if (mMenuSel != 6)
                {
                    mMenuSel++;
                }
                else
                {
                    mMenuSel = 1;
                }
                break;
            case Canvas.FIRE:
                switch (mMenuSel)
                {
                    case 1:

                        GameScreen = GameAbout;
                        break;
                    case 2:

                        GameScreen = GameHelp;
                        break;
                    case 3:
                        // A new game object is built on each Play, so every run starts from
                        // scratch. If the constructor throws IOException, mgame keeps its old
                        // value and the screen still switches to play.
                        try
                        {
                            mgame = new game(this);
                        }
                        catch (IOException ex)
                        {
                        }
                        GameScreen = GamePlay;

                        break;
                    case 4:
                        GameScreen = GameHightScore;
                        break;
                    case 5:

                        // Builds a configuration table, stores it in the static field, and passes
                        // it with the MIDlet to VservManager.showAtEnd. The screen is not changed
                        // here.
                        configHashTable = new Hashtable();
                        configHashTable.put("showAt", "both");
                        configHashTable.put("appId", "YOUR_APP_ID");
                        configHashTable.put("adTitle", "Example Studio");
                        configHashTable.put("viewMandatory", "true");
                        new VservManager(mid, configHashTable).showAtEnd();

                        break;

                    case 6:
                        // Soundplay reads this flag before starting any player, and DrawMenu reads
                        // it to choose the sound icon.
                        mSoundOn = !mSoundOn;
                        break;
                }
                break;
        }
    }
// </editor-fold>

    public void HandleAbout(int key)
    {
        // FIRE or the raw key code -7 returns to the menu with the first item highlighted.
        int gameAction = getGameAction(key);
        switch (gameAction)
        {
            case Canvas.FIRE:

                GameScreen = GameStart;
                mMenuSel = 1;
                break;
        }

        // The raw key code is compared directly, without going through getGameAction, so this test
        // runs whatever the FIRE check found.
        int softBt1 = -7;
        if (key == softBt1)
        {

            GameScreen = GameStart;
            mMenuSel = 1;
        }
    }

    /**
     * FIRE or raw code -6 resumes play with no highlight. Raw code -7 goes back to the menu
     * instead.
     */
    public void HandlePause(int key)
    {
        int gameAction = getGameAction(key);
        switch (gameAction)
        {
            case Canvas.FIRE:

                GameScreen = GamePlay;
                mMenuSel = 0;
                break;
        }

        int softBt1 = -7;
        if (key == softBt1)
        {
            GameScreen = GameStart;
            mMenuSel = 1;
        }
        int softBt2 = -6;
        if (key == softBt2)
        {
            GameScreen = GamePlay;
            mMenuSel = 0;
        }
    }

    /**
     * Draws a non-negative number with the font strip, whose 11 equal cells start with the digits.
     * For example, with a 220 px wide strip each cell is 20 px, digit 7 is read from x 140, and
     * the third character is drawn at x + 40.
     */
    void Draw_number(Graphics g, int number, int x, int y)
    {
        String strs = "" + number;
        for (int i = 0; i < strs.length(); i++)
        {
            int k = strs.charAt(i);
            // Multiplying before dividing keeps the source offset exact when the strip width is
            // not a multiple of 11.
            g.drawRegion(ImgFont, (k - '0') * ImgFont.getWidth() / 11, 0, ImgFont.getWidth() / 11, ImgFont.getHeight(), Sprite.TRANS_NONE, x + i * ImgFont.getWidth() / 11, y, 0);
        }
    }

    /**
     * Clears to white, draws the current screen, then queues the next frame and sleeps for the
     * current phase.
     */
    public void paint(Graphics g)
    {

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        switch (GameScreen)
        {
            case GameLogo:
                g.drawImage(mTex_LOGO, (int) TX / 2, (int) TY / 2, g.HCENTER | g.VCENTER);
                break;
            case GamePlay:
                mgame.paint(g);
                break;
            case GameStart:
                DrawMenu(g);
                break;
            case GameHelp:
                DrawHelp(g);
                break;
            case GameHightScore:
                DrawHS(g);
                break;

            case GameAbout:
                DrawAbute(g);
                break;
            case GamePause:
                DrawPause(g);
                break;
            case GameOver:
                GameOver(g);
                break;

        }

        // Calling repaint inside paint schedules the next frame, so frames keep coming even if no
        // thread runs run.
        repaint();
        try
        {
            // The logo frame sleeps 50 ms and switches to the menu. The next frame, the first menu
            // frame, sleeps 1500 ms once because splash_check is 0. After that, each frame waits
            // 20 ms.
            if (GameScreen == GameLogo)
            {
                Thread.sleep(50);
                GameScreen = GameStart;
                splash_check = 0;
            }
            else if (splash_check == 0)
            {
                Thread.sleep(1500);
                splash_check = 1;
            }
            else
            {
                Thread.sleep(20);
            }

        }
        catch (InterruptedException ex)
        {
        }
    }

    /**
     * Loops forever, requesting a repaint every 10 ms. An interrupt is caught and the loop carries
     * on.
     */
    public void run()
    {
        while (true)
        {
            try
            {
                Thread.sleep(10);
                repaint();
            }
            catch (InterruptedException ie)
            {
            }
        }
    }
    /**
     * Event codes passed to HandleMenu, HandlePause, HandleAbout and game.HandleGame.
     */
    final int TOUCH_DOWN = 0;
    final int TOUCH_DRAG = 1;
    final int TOUCH_UP = 2;

    // True when a circle at (centerX, centerY) touches the box centred at (CRX, CRY) with half-sizes CRDX, CRDY.
    boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY, float centerX, float centerY, float radius)
    {
        // The box half-sizes are widened by the radius on each axis, so points near a corner count
        // as hits too. For example, a box at (48, 552) with half-sizes 40 and 20 and radius 2
        // holds (89, 560), since 41 ≤ 42 and 8 ≤ 22.
        if (Math.abs(centerX - (CRX)) <= (CRDX + radius) && Math.abs(centerY - (CRY)) <= (CRDY + radius))
        {
            return true;
        }
        return false;
    }

    /**
     * Draws the splash background, then the highlight image for the selected item at that item's
     * fixed spot. The sound-off icon is drawn whenever sound is off.
     */
    public void DrawMenu(Graphics g)
    {
        g.drawImage(mTex_Menu, 0, 0, g.LEFT | g.TOP);
        if (!mSoundOn)
        {
            g.drawImage(mTex_Sound[1], 30, 615, Graphics.HCENTER | Graphics.VCENTER);
        }
        switch (mMenuSel)
        {
            case 0:
                break;

            case 1:
                g.drawImage(mTex_Abute, 48, 552, Graphics.HCENTER | Graphics.VCENTER);
                break;
            case 2:
                g.drawImage(mTex_Help, 105, 593, Graphics.HCENTER | Graphics.VCENTER);
                break;
            case 3:
                g.drawImage(mTex_Play, 176, 580, Graphics.HCENTER | Graphics.VCENTER);
                break;
            case 4:
                g.drawImage(mTex_HS, 248, 593, Graphics.HCENTER | Graphics.VCENTER);
                break;
            case 5:
                g.drawImage(mTex_Exit, 309, 552, Graphics.HCENTER | Graphics.VCENTER);
                break;
            case 6:
                if (mSoundOn)
                {
                    g.drawImage(mTex_Sound[0], 30, 615, Graphics.HCENTER | Graphics.VCENTER);
                }
                else
                {
                    g.drawImage(mTex_Sound[2], 30, 615, Graphics.HCENTER | Graphics.VCENTER);
                }
                break;

        }
    }

    boolean HandleMenu(int event, int x, int y)
    {
        // The highlight is cleared first, so a touch outside every item leaves nothing selected.
        // Later tests overwrite earlier ones where hit boxes overlap.
        mMenuSel = 0;
        // Each hit box is the item image's half-size around a fixed centre, tested against a 2 px
        // circle at the touch point.
        if (CircRectsOverlap(48, 552, mTex_Abute.getWidth() / 2, mTex_Abute.getHeight() / 2, x, y, 2))
        {
            mMenuSel = 1;
        }
        if (CircRectsOverlap(105, 596, mTex_Help.getWidth() / 2, mTex_Help.getHeight() / 2, x, y, 2))
        {
            mMenuSel = 2;
        }
        if (CircRectsOverlap(176, 585, mTex_Play.getWidth() / 2, mTex_Play.getHeight() / 2, x, y, 2))
        {
            mMenuSel = 3;
        }
        if (CircRectsOverlap(249, 596, mTex_HS.getWidth() / 2, mTex_HS.getHeight() / 2, x, y, 2))
        {
            mMenuSel = 4;
        }
        if (CircRectsOverlap(309, 552, mTex_Exit.getWidth() / 2, mTex_Exit.getHeight() / 2, x, y, 2))
        {
            mMenuSel = 5;
        }
        if (CircRectsOverlap(30, 615, mTex_Sound[0].getWidth() / 2, mTex_Sound[0].getHeight() / 2, x, y, 2))
        {
            mMenuSel = 6;
        }
        // Only a release acts. The highlight is then reset to 0, so the next frame shows no
        // selection. The method always returns true.
        if (event == TOUCH_UP)
        {
            switch (mMenuSel)
            {
                case 1:

                    GameScreen = GameAbout;
                    break;
                case 2:

                    GameScreen = GameHelp;
                    break;
                case 3:
                    try
                    {
                        mgame = new game(this);
                    }
                    catch (IOException ex)
                    {
                    }
                    GameScreen = GamePlay;

                    break;
                case 4:
                    GameScreen = GameHightScore;
                    break;
                case 5:


                    configHashTable = new Hashtable();
                    configHashTable.put("showAt", "both");
                    configHashTable.put("appId", "YOUR_APP_ID");
                    configHashTable.put("adTitle", "Example Studio");
                    configHashTable.put("viewMandatory", "true");
                    new VservManager(mid, configHashTable).showAtEnd();


                    break;

                case 6:
                    mSoundOn = !mSoundOn;

                    break;

            }
            mMenuSel = 0;
        }
        return true;
    }

    /**
     * Draws the background, the centred pause panel, a play button at bottom left and home at
     * bottom right. Highlight 1 redraws play as selected, and highlight 2 does the same for home.
     */
    void DrawPause(Graphics g)
    {
        g.drawImage(BG, 0, 0, g.LEFT | g.TOP);
        g.drawImage(mTex_PauseScr, (int) (TX / 2), (int) (TY / 2), g.HCENTER | g.VCENTER);
        // The play button's vertical position uses the height of pause image 0, not the image
        // being drawn.
        g.drawImage(mTex_PausePaly[2], 0, (int) (TY - mTex_PausePaly[0].getHeight()), g.LEFT | g.TOP);
        g.drawImage(mTex_Home[0],
                (int) (TX - mTex_Home[0].getWidth()),
                (int) (TY - mTex_Home[0].getHeight()),
                g.LEFT | g.TOP);
        switch (mMenuSel)
        {
            case 0:
                break;
            case 1:
                g.drawImage(mTex_PausePaly[3], 0, (int) (TY - mTex_PausePaly[0].getHeight()), g.LEFT | g.TOP);
                break;
            case 2:
                g.drawImage(mTex_Home[1],
                        (int) (TX - mTex_Home[0].getWidth()),
                        (int) (TY - mTex_Home[0].getHeight()),
                        g.LEFT | g.TOP);
                break;
        }
    }

    /**
     * The centres passed are the top-left corners of the two buttons, with full widths and heights
     * as half-sizes. For example, with a 60x60 home image the home box is centred at (300, 580)
     * and spans x 240 to 360.
     */
    boolean HandlePause(int event, int x, int y)
    {
        mMenuSel = 0;
        // The play button's hit box is sized from the home image.
        if (CircRectsOverlap(0, TY - mTex_Home[0].getHeight(), mTex_Home[0].getWidth(), mTex_Home[0].getHeight(), x, y, 2))
        {
            mMenuSel = 1;
        }
        if (CircRectsOverlap(TX - mTex_Home[0].getWidth(), TY - mTex_Home[0].getHeight(), mTex_Home[0].getWidth(), mTex_Home[0].getHeight(), x, y, 2))
        {
            mMenuSel = 2;
        }

        if (event == TOUCH_UP)
        {
            switch (mMenuSel)
            {
                case 1:

                    GameScreen = GamePlay;
                    break;
                case 2:

                    GameScreen = GameStart;
                    break;
            }
            mMenuSel = 0;
        }
        return true;
    }

    /**
     * Centres the digits by shifting left len × width / 20. For example, score 1234 with a 220 px
     * strip gives dx 44, so the four 20 px digits start at x 136.
     */
    void DrawHS(Graphics g)
    {
        g.drawImage(BG, 0, 0, g.LEFT | g.TOP);
        g.drawImage(mTex_HSText, (int) (TX / 2), (int) (TY / 2), g.HCENTER | g.VCENTER);
        String sc = "" + mHScore;
        int dx = (sc.length() * ImgFont.getWidth() / 20);
        Draw_number(g, mHScore, (int) (TX / 2) - dx, 450);

        // mMenuSel % 2 picks the home image: 0 draws the normal one, and 1, set while the home
        // button is pressed, draws the selected one.
        g.drawImage(mTex_Home[mMenuSel % 2],
                (int) (TX - mTex_Home[0].getWidth()),
                (int) (TY - mTex_Home[0].getHeight()),
                g.LEFT | g.TOP);
    }

    /**
     * Same layout as DrawHS, but shows the last run's mScore under the game-over image.
     */
    void GameOver(Graphics g)
    {
        g.drawImage(BG, 0, 0, g.LEFT | g.TOP);
        g.drawImage(mTex_GameOver, (int) (TX / 2), (int) (TY / 2), g.HCENTER | g.VCENTER);
        String sc = "" + mScore;
        int dx = (sc.length() * ImgFont.getWidth() / 20);
        Draw_number(g, mScore, (int) (TX / 2) - dx, 450);

        g.drawImage(mTex_Home[mMenuSel % 2],
                (int) (TX - mTex_Home[0].getWidth()),
                (int) (TY - mTex_Home[0].getHeight()),
                g.LEFT | g.TOP);
    }

    void DrawAbute(Graphics g)
    {
        g.drawImage(BG, 0, 0, g.LEFT | g.TOP);
        g.drawImage(mImg_aboutus, (int) (TX / 2), (int) (TY / 2), g.HCENTER | g.VCENTER);
        g.drawImage(mTex_Home[mMenuSel % 2],
                (int) (TX - mTex_Home[0].getWidth()),
                (int) (TY - mTex_Home[0].getHeight()),
                g.LEFT | g.TOP);

    }

    void DrawHelp(Graphics g)
    {
        g.drawImage(BG, 0, 0, g.LEFT | g.TOP);
        g.drawImage(mImg_helpscreen, (int) (TX / 2), (int) (TY / 2), g.HCENTER | g.VCENTER);
        g.drawImage(mTex_Home[mMenuSel % 2],
                (int) (TX - mTex_Home[0].getWidth()),
                (int) (TY - mTex_Home[0].getHeight()),
                g.LEFT | g.TOP);
    }

    /**
     * Hit-tests the home button with its box centred on its top-left corner. A release on it
     * returns to the menu.
     */
    boolean HandleAbout(int event, int x, int y)
    {
        mMenuSel = 0;
        if (CircRectsOverlap(TX - mTex_Home[0].getWidth(), TY - mTex_Home[0].getHeight(), mTex_Home[0].getWidth(), mTex_Home[0].getHeight(), x, y, 2))
        {
            mMenuSel = 1;
        }
        if (event == TOUCH_UP)
        {
            switch (mMenuSel)
            {
                case 1:

                    GameScreen = GameStart;
                    break;

            }
            mMenuSel = 0;
        }
        return true;
    }

// <editor-fold defaultstate="collapsed" desc="Sound">
    void loadSound()
    {
        // All five players are created inside one try. A failure leaves that entry and every later
        // one null, and the error is ignored.
        try
        {
            mp3player = new Player[5];
            mp3player[0] = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/birdsound.wav"), "audio/x-wav");
            mp3player[1] = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/gameov.wav"), "audio/x-wav");
            mp3player[2] = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/jumpsound.wav"), "audio/x-wav");
            mp3player[3] = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/landsound.wav"), "audio/x-wav");
            mp3player[4] = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/rotsound.wav"), "audio/x-wav");
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Starts a player only while sound is on. Any exception, including a null player, is
     * swallowed.
     */
    public void Soundplay(int i)
    {
        try
        {
            if (mSoundOn)
            {
                mp3player[i].start();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Stops a player whether or not sound is on. Exceptions are swallowed here too.
     */
    public void soundstop(int i)
    {
        try
        {
            mp3player[i].stop();
        }
        catch (Exception e)
        {
        }
    }
    // <editor-fold defaultstate="collapsed" desc="Store class">

    public int readRecords()
    {
        // Walks record ids 1 to getNumRecords, growing the buffer when a record is longer than 5
        // bytes. Each record is parsed as a decimal int, and the last parsed value is returned.
        // Any exception stops the walk and returns score1 as it stands.
        int i;
        try
        {
            byte bt[] = new byte[5];
            for (i = 1; i <= rs.getNumRecords(); i++)
            {
                if (rs.getRecordSize(i) > bt.length)
                {
                    bt = new byte[rs.getRecordSize(i)];
                }

                int len = rs.getRecord(i, bt, 0);
                score1 = Integer.parseInt(new String(bt, 0, len));
            }

        }
        catch (Exception e)
        {
        }
        return score1;
    }

    public void WinnerScore(String text)
    {
        // If mScore beats the stored value, the store is deleted and reopened empty, so the new
        // score ends up as its only record. For example, stored 85 and mScore 120 leave a single
        // record, "120".
        if (mScore > this.readRecords())
        {
            deleteRecStore();
            openRecStore();
            writeRecord(mScore + "");
        }
    }

    /**
     * The true flag creates the store if it does not exist. On failure, rs keeps its previous
     * value.
     */
    public void openRecStore()
    {
        try
        {
            rs = RecordStore.openRecordStore(WIN_REC_STORE1, true);
        }
        catch (Exception error)
        {
        }
    }

    /**
     * listRecordStores returns null when the suite owns no stores, so the close and delete are
     * tried only when a store exists.
     */
    public void deleteRecStore()
    {
        // MIDP deletes no store that is still open, so it is closed first.
        if (RecordStore.listRecordStores() != null)
        {
            try
            {
                rs.closeRecordStore();
                RecordStore.deleteRecordStore(WIN_REC_STORE1);
            }
            catch (Exception exc)
            {
            }
        }
    }

    /**
     * Appends the string's bytes in the platform default encoding as a new record. readRecords
     * later parses those same bytes.
     */
    public void writeRecord(String data)
    {
        byte[] rec = data.getBytes();
        try
        {
            rs.addRecord(rec, 0, rec.length);
        }
        catch (Exception error)
        {
        }
    }
// </editor-fold>
// </editor-fold>
}
