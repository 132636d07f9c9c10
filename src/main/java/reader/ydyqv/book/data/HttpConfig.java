/*
 * Sets up RxHttp once with a single OkHttpClient: cookies kept under RxHttpCookie in the external
 * cache directory, 10-second connect, read and write timeouts, SSL settings from HttpsUtils, and a
 * response cache under RxHttpCache. initHttp must run before requests are sent.
 */
package reader.ydyqv.book.data;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpConfig {

    // 类加载时构建一个默认的 OkHttpClient
    static {
        // The client built here is not stored anywhere.
        new OkHttpClient.Builder().build();
    }

    /**
     * 初始化 RxHttp
     */
    public static void initHttp(Application app) {
        // 设置超时时间、全局Cookie、SSL参数
        File cookieDir = new File(app.getExternalCacheDir(), "RxHttpCookie");
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
        RxHttp.init(okHttpClient);

        // Turns on RxHttp debug logging.
        RxHttp.setDebug(true, true);

        // 设置全局缓存
        File cacheDir = new File(app.getExternalCacheDir(), "RxHttpCache");
        // The cache is capped at 100 * 1000 = 100000 bytes; this mode requests the network first
        // and reads the cache only when that request fails.
        RxHttpPlugins.setCache(cacheDir, 100 * 1000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // Leaving "time" out of the cache key lets requests that differ only in that parameter
        // share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
