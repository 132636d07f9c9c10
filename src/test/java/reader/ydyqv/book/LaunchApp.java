/*
 * Builds MainActivity from the package's launch intent, prints every visible text and each tab
 * title, then draws the decor view into an ARGB_8888 bitmap and saves it as a PNG. The native
 * graphics mode makes the drawing real pixels, and the fixed screen qualifiers keep its size the
 * same from run to run.
 */
package reader.ydyqv.book;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (README): launches MainActivity as the launcher would, prints what its screen
 * shows and saves a screenshot to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is attached to a window before it is printed and drawn.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTab(i).getText());
        }
        // The qualifiers give a 720x1280 pixel screen (360dp by 640dp times xhdpi's factor of 2),
        // and the bitmap takes the decor view's size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder doesn't exist; the quality value of 100 has no effect for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }

    /**
     * A depth-first walk: a view that isn't VISIBLE hides its whole subtree, and any TextView with
     * text prints, which includes Buttons because they extend TextView.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
