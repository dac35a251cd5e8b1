import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game: makes the main canvas once, runs its repaint loop on a thread and shows it.
 */
public class GameMidlet extends MIDlet
{

    DorraRa.main mMain;

    public void startApp()
    {
        // startApp can run again after a pause; this keeps one canvas and one repaint thread.
        if (mMain == null)
        {
            try
            {
                mMain = new DorraRa.main(this);
            }
            catch (Exception e)
            {
                // startApp cannot throw the constructor's checked exceptions.
                throw new RuntimeException(e.toString());
            }
            new Thread(mMain).start();
        }
        Display.getDisplay(this).setCurrent(mMain);
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }
}
