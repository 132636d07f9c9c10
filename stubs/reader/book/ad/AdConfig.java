// Stand-in for the ad module's AdConfig.
package reader.book.ad;

public class AdConfig {
    public static boolean adSuppressed;
    public static int adMode;
    public static String icpText;
}
