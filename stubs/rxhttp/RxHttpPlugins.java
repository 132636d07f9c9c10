// Stand-in for RxHttp's RxHttpPlugins, which no registry serves: keeps the cache settings.
package rxhttp;

import java.io.File;

import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    private static File cacheDir;
    private static long cacheSize;
    private static CacheMode cacheMode;
    private static String[] excludeCacheKeys;

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cacheDir = directory;
        cacheSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = keys;
    }
}
