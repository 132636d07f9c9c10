/*
 * Binds the about screen's views by hand. The constructor looks up the top bar and version label
 * by id in the given source view and stores them in the target's fields.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name is used only in that error message.
        target.topBar = Utils.findRequiredViewAsType(source,
                R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source,
                R.id.version, "field 'version'",
                TextView.class);
    }

    /**
     * Nothing is released, so the target keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
