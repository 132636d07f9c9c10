/*
 * Checks that three tab fragments show their top bar titles when hosted in a bare activity, and
 * that ChineseNumeral.toChinese reads numbers in four-digit groups.
 */
package reader.ydyqv.book;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import reader.ydyqv.book.data.ChineseNumeral;
import reader.ydyqv.book.fragment.Tab3Frament;
import reader.ydyqv.book.fragment.Tab4Fragment;
import reader.ydyqv.book.fragment.TestFragment;

@RunWith(RobolectricTestRunner.class)
public class FragmentsAndNumeralTest {

    /**
     * commitNow runs the transaction at once, so the fragment's view exists when the title is
     * read; each call sets up a new host activity.
     */
    private static CharSequence hostedTitle(Fragment fragment, int topBarId) {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return ((QMUITopBarLayout) fragment.requireView().findViewById(topBarId)).getTopBar().getTitle();
    }

    @Test
    public void unopenedTabsShowTheirTitlesWhenHosted() {
        assertEquals("壁纸", hostedTitle(new Tab3Frament(), R.id.topbar));
        assertEquals("语录", hostedTitle(new Tab4Fragment(), R.id.topbar));
        assertEquals("书友阅读", hostedTitle(new TestFragment(), R.id.testTopBar));
    }

    @Test
    public void numeralsSpeakEachGroupAndSkipTheUnitOfAZeroGroup() {
        // Each four-digit group is read with its group unit, a zero group gets no unit, a gap is
        // read as one zero and 0 gives an empty string: 100010000 splits into groups 1, 0001 and
        // 0000, giving 一亿, one zero for the gap, then 一万.
        assertEquals("一万二千三百四十五", ChineseNumeral.toChinese(12345));
        assertEquals("一万零五", ChineseNumeral.toChinese(10005));
        assertEquals("一亿", ChineseNumeral.toChinese(100000000));
        assertEquals("一亿零一", ChineseNumeral.toChinese(100000001));
        assertEquals("二十亿", ChineseNumeral.toChinese(2000000000));
        assertEquals("一亿零一万", ChineseNumeral.toChinese(100010000));
        assertEquals("", ChineseNumeral.toChinese(0));
    }
}
