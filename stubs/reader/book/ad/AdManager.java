// Stand-in for the ad module's AdManager: loads no ad.
package reader.book.ad;

import android.app.Activity;

public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager withActivity(Activity activity) {
        return this;
    }

    public void loadFullScreenAd(boolean show) {
    }
}
