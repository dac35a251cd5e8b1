package DorraRa;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Display;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameMidlet in MicroEmulator's headless mode, again after Exit has ended it, and waits for
 * the states that the emulator's own painting brings.
 */
class Emu
{

    static Object current()
    {
        // Null once no MIDlet is running, as after Exit.
        return MIDletBridge.getCurrentMIDlet() == null ? null : Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /** The game's canvas on its menu, with nothing highlighted. */
    static main start()
    {
        if (!(current() instanceof main))
        {
            // The emulator starts only when the game is not already showing, so tests share one
            // running MIDlet.
            Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "--resizableDevice", "360", "640", "GameMidlet"});
            until("the game's canvas is shown", () -> current() instanceof main);
        }
        until("the menu is up", () -> main.GameScreen != main.GameLogo);
        // Resets screen and selection so each test starts from the same menu state.
        main.GameScreen = main.GameStart;
        main m = (main) current();
        m.mMenuSel = 0;
        return m;
    }

    static void press(main m, int gameAction)
    {
        // Goes through a device key code, so keyPressed maps it back as it does for a real key.
        m.keyPressed(m.getKeyCode(gameAction));
    }

    static void until(String what, BooleanSupplier done)
    {
        // Polls every 10 ms and fails after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
            {
                fail("timed out waiting until " + what);
            }
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException e)
            {
            }
        }
    }
}
