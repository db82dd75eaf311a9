package b4a.bmsnew1404;

/** The code module whose sentence keykey shows in its label on first creation. */
public class s1 {
    /**
     * Starts empty; keykey reads it when it first creates its label.
     */
    public static String _sentence = "";
}
