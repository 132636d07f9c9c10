/*
 * Shows one of two fixed text resources under a matching title; start passes the choice as the int
 * extra type.
 */
package reader.ydyqv.book.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.ydyqv.book.base.BaseActivity;

/**
 * The privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        // Only type 0, or a missing extra, gives the policy; every other value, not just 1, gives
        // the agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(policy ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.text)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
