/*
 * Common base for screens: onCreate sets the layout a subclass names, binds annotated views, then
 * runs initView and initContent in that order. It also shows loading and failure tip dialogs.
 */
package reader.ydyqv.book.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds the views, then calls initView and initContent.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, so lambdas and inner classes can reach the activity.
     */
    protected BaseActivity activity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks up views in the inflated layout, and
        // come before initView, so the hooks see bound fields.
        ButterKnife.bind(this);
        initView();
        initContent();
    }

    protected void initView() {
    }

    protected void initContent() {
    }

    protected void showLoading(String word) {
        loadingDialog = tip(QMUITipDialog.Builder.ICON_TYPE_LOADING, word);
    }

    /**
     * Dismisses the dialog from the most recent showLoading call; before any call it does nothing.
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorTip(View view, String message) {
        QMUITipDialog dialog = tip(QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
        // The failure tip dismisses itself 1500 ms later through a callback posted to the given
        // view.
        view.postDelayed(dialog::dismiss, 1500);
    }

    private QMUITipDialog tip(int iconType, String word) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(word).create();
        dialog.show();
        return dialog;
    }
}
