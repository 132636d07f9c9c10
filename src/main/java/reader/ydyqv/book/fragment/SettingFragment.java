/*
 * Settings page fragment that shows a banner ad, a personal-recommendation toggle that not every
 * channel gets, and a record-number line, and sends taps on its rows to other screens. initView
 * reads the stored recommendation flag from AdSdkProvider to pick the toggle icon, and viewClick
 * flips that same flag and swaps the icon together so the two stay in step.
 * SettingFragment_ViewBinding assigns the view fields and routes every listed click to viewClick.
 */
package reader.ydyqv.book.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.ydyqv.book.activty.AboutActivity;
import reader.ydyqv.book.activty.FeedbackActivity;
import reader.ydyqv.book.activty.PrivacyActivity;
import reader.book.ad.AdConfig;
import reader.book.ad.AdFragment;
import reader.book.ad.AdSdkProvider;

public class SettingFragment extends AdFragment {
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        // The banner is placed inside the fl container from the layout.
        showBannerAd(fl);//显示广告

        topBar.setTitle("我的");

        // The icon comes from the stored flag, so reopening the page shows the last saved choice.
        if (AdSdkProvider.isPersonalRecommendEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The toggle is shown only when the channel string resource equals one of these three
        // values. For any other channel it is GONE, so its case in viewClick cannot be reached by
        // tapping.
        if ("vivo".equals(getString(R.string.channel))
                || "xiaomi".equals(getString(R.string.channel))
                || "baidu".equals(getString(R.string.channel))

        ) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }


        // A null or empty icpText leaves whatever text the layout already gives tvRecordNumber.
        if (!TextUtils.isEmpty(AdConfig.icpText)) {
            tvRecordNumber.setText(AdConfig.icpText);
        }

    }

    /**
     * All five ids end up here, and the switch tells them apart by view id. The two privacy rows
     * open the same activity, with 0 for layoutPrivacy and 1 for policy.
     */
    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(),1);
                break;

            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;

            case R.id.qib_user_notice:
                // Reads the flag and then writes its inverse, and the icon and toast follow the
                // new value. For example, if the flag is true, the icon becomes the close icon,
                // the flag is stored as false and the "closed" toast appears.
                if (AdSdkProvider.isPersonalRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkProvider.setPersonalRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkProvider.setPersonalRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

}
