package reader.ydyqv.book.data;

import android.app.Application;

import i.f.i.p;
import i.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpConfig {

    // 类加载时构建一个默认的 OkHttpClient
    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * 初始化 RxHttp
     */
    public static void initHttp(Application app) {
        // 设置超时时间、全局Cookie、SSL参数
        File cookieDir = new File(app.getExternalCacheDir(), "RxHttpCookie");
        a.c sslParams = a.c();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new i.f.e.a(cookieDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.a, sslParams.b)
                .build();
        p.m(okHttpClient);

        p.p(true, true);

        // 设置全局缓存
        File cacheDir = new File(app.getExternalCacheDir(), "RxHttpCache");
        i.e_2.h(cacheDir, 100 * 1000, i.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);

        i.e_2.j("time");
    }
}
