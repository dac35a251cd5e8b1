package DorraRa;

/**
 * One nest: its centre, its sideways speed and its kind; the game moves the six that main makes.
 */
public class Steps
{

    /**
     * x and y are the nest's centre in screen pixels; vx is added to x every frame.
     */
    float x;
    float y;
    float vx;
    boolean wings;

    public Steps()
    {
    }
}
