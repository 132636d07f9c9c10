/*
 * Keeps the running Application in a static field for code that has no Context, and sets up
 * LitePal storage and the HTTP configuration when the process starts.
 */
package reader.ydyqv.book;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import reader.ydyqv.book.data.HttpConfig;

public class App extends Application {
    private static App context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        HttpConfig.initHttp(this);
    }
}
