/*
 * Shows a fixed about screen. initView sets the title and a literal version label, and the top
 * bar's right image button closes the screen.
 */
package reader.ydyqv.book.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.ydyqv.book.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");

        topBar.addRightImageButton(R.mipmap.back_white_icon,
                R.id.topbar_right_btn).setOnClickListener(this::onCloseClick);
        // The version text is a literal, so it has to be changed here along with any release.
        version.setText("V1.4");
    }

    /**
     * Method reference target for the right button; finishing returns to whatever screen opened
     * this one.
     */
    private void onCloseClick(View view) {
        finish();
    }
}
