// Stand-in for the ad module's AdSdkProvider: the personalised-recommendation setting, stored for real.
package reader.book.ad;

import android.content.Context;
import android.content.SharedPreferences;

import reader.ydyqv.book.App;

/**
 * Defaults to enabled when nothing has been stored yet.
 */
public class AdSdkProvider {

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalRecommendEnabled() {
        return preferences().getBoolean("personal_recommend", true);
    }

    public static void setPersonalRecommendEnabled(boolean enabled) {
        preferences().edit().putBoolean("personal_recommend", enabled).apply();
    }
}
