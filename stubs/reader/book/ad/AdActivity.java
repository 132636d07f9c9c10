// Stand-in for the ad module's AdActivity: ads are not rebuilt, so no banner is shown.
package reader.book.ad;

import android.view.ViewGroup;

import reader.ydyqv.book.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    protected void showBannerWithInterval(ViewGroup container) {
    }

    protected void showAdsWithInterval(ViewGroup banner, ViewGroup container) {
    }
}
