/*
 * Tests SettingFragment inside a bare AppCompatActivity, plus the About, Privacy and Feedback
 * screens its rows lead to. The recommendation switch is checked across two separate hosts, so its
 * state has to be stored outside the fragment. Row taps are read from the host's queue of started
 * activities. Each target screen is also built alone with the extras the rows send, and reset()
 * clears the static icpText and drains the looper after every test.
 */
package reader.ydyqv.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import reader.book.ad.AdConfig;
import reader.ydyqv.book.activty.AboutActivity;
import reader.ydyqv.book.activty.FeedbackActivity;
import reader.ydyqv.book.activty.PrivacyActivity;
import reader.ydyqv.book.fragment.SettingFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void reset() {
        // A static field can carry over to later tests in the same JVM, so a value left here would
        // show up in the next fragment that is built.
        AdConfig.icpText = null;
        // ButterKnife's debounced clicks stay off until the main looper runs its re-enable
        ShadowLooper.idleMainLooper();
    }

    /**
     * commitNow adds the fragment at once, so its views can be found through the host as soon as
     * this returns.
     */
    private static AppCompatActivity settings() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
        return host;
    }

    /**
     * Compares the resource id the drawable was made from, which Robolectric's shadow records,
     * because two drawables of one image are not equal objects.
     */
    private static int iconOf(AppCompatActivity host) {
        return shadowOf(((ImageView) host.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void switchFlipsTheStoredSettingAndItsIcon() {
        AppCompatActivity host = settings();
        assertEquals(R.mipmap.icon_set_notice_open, iconOf(host));
        host.findViewById(R.id.qib_user_notice).performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, iconOf(host));
        // A second host builds a new fragment, so the closed icon here can come only from the
        // stored setting, not from the first fragment's fields.
        AppCompatActivity again = settings();
        assertEquals(R.mipmap.icon_set_notice_close, iconOf(again));
        again.findViewById(R.id.qib_user_notice).performClick();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, iconOf(again));
    }

    @Test
    public void rowsOpenTheirScreensAndTheIcpTextShows() {
        // Set before the fragment is built, and the text is checked right after, so the fragment
        // must read it while setting up its views.
        AdConfig.icpText = "京ICP备12345678号";
        AppCompatActivity host = settings();
        assertEquals("京ICP备12345678号", text(host, R.id.tvRecordNumber));
        int[] rows = {R.id.layoutPrivacy, R.id.policy, R.id.layoutAbout, R.id.feedback};
        Class<?>[] screens = {PrivacyActivity.class, PrivacyActivity.class, AboutActivity.class, FeedbackActivity.class};
        // -1 is also the default passed to getIntExtra below, so About and Feedback must open with
        // no type extra or with -1, while the two privacy rows send 0 and 1.
        int[] types = {0, 1, -1, -1};
        for (int i = 0; i < rows.length; i++) {
            host.findViewById(rows[i]).performClick();
            // Without this idle, the next row's click could be dropped while the previous click's
            // debounce is still on; it also runs any start that a click posted.
            ShadowLooper.idleMainLooper();
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(types[i], opened.getIntExtra("type", -1));
        }
    }

    @Test
    public void aboutShowsTheVersionAndItsButtonCloses() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("关于我们", ((QMUITopBarLayout) about.findViewById(R.id.topbar)).getTopBar().getTitle());
        assertEquals("V1.4", text(about, R.id.version));
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyShowsThePolicyOrTheAgreement() {
        // The type sent by the layoutPrivacy row (0) gives the policy text, and the type sent by
        // the policy row (1) gives the agreement text.
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", 0)).setup().get();
        PrivacyActivity agreement = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertEquals(policy.getString(R.string.privacy_policy), text(policy, R.id.text));
        assertEquals(agreement.getString(R.string.user_agreement), text(agreement, R.id.text));
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndMailsAGivenOne() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        // With the input empty, the click must show a toast and start nothing; assertNull holds
        // only because no earlier start is left in the queue.
        feedback.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.input)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.topbar_right_btn).performClick();
        // The second click must send an ACTION_SENDTO intent with a mailto URI and the typed text
        // as EXTRA_TEXT, then finish the screen; the address itself is not checked.
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("希望增加夜间模式", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
