/*
 * Two static path strings shared between screens, with no methods; nothing here resets them.
 */
package unnamed;

/**
 * Input and output of the job servicestart is running; progressShowActivity shows, plays, shares
 * and applies outputFilePath.
 */
public class OutputPaths {
    public static String lastPath;
    public static String outputFilePath;
}
