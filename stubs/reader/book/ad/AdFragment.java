// Stand-in for the ad module's AdFragment: no ad is shown, and a full-screen ad finishes at once.
package reader.book.ad;

import android.view.ViewGroup;

import reader.ydyqv.book.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    protected void showBannerAd(ViewGroup container) {
    }

    protected void showFullScreenAd() {
        onAdFinished();
    }

    protected void onAdFinished() {
    }
}
