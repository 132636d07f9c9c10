/*
 * Binds the article screen's views by hand. The constructor looks up the top bar, the progress web
 * view and the banner container by id in the source view and assigns them to the target's fields,
 * so the activity can use them directly.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.ydyqv.book.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        // findRequiredViewAsType throws if the id is missing or the view is of another class; the
        // quoted field name only appears in that error message.
        target.topBar = Utils.findRequiredViewAsType(source,
                R.id.topbar,
                "field 'topBar'",
                QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source,
                R.id.webView,
                "field 'webView'",
                ProgressWebView.class);
        // The banner is bound only as a plain ViewGroup, so any child view type can be placed in
        // it.
        target.bannerView = Utils.findRequiredViewAsType(source,
                R.id.bannerView,
                "field 'bannerView'",
                ViewGroup.class);
    }

    /**
     * Nothing is cleared, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
