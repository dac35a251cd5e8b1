// Stand-in for the ad service that main's Exit item calls: no ad is shown here. As the
// service does after its end-of-app ad, showAtEnd ends the application.
package DorraRa;

import java.util.Hashtable;
import javax.microedition.midlet.MIDlet;

public class VservManager
{

    MIDlet mid;

    public VservManager(MIDlet midlet, Hashtable config)
    {
        mid = midlet;
    }

    public void showAtEnd()
    {
        mid.notifyDestroyed();
    }
}
