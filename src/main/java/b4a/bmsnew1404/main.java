/*
 * Runs each listed module's _process_globals once per process; the flag is set before the calls,
 * so after a failure, which is rethrown unchecked, later calls do nothing.
 */
package b4a.bmsnew1404;

/** The main module: it runs each module's process globals once per process. */
public class main {
    private static boolean processGlobalsRun = false;

    public static void initializeProcessGlobals() {
        if (processGlobalsRun) {
            return;
        }
        processGlobalsRun = true;
        try {
            board_rl._process_globals();
            can._process_globals();
            cooling._process_globals();
            keykey._process_globals();
            senario1._process_globals();
            senario3off._process_globals();
            setting_auto._process_globals();
            smarttouch._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
