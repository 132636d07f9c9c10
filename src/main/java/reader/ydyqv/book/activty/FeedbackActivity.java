/*
 * Takes the typed feedback and, on the top bar's submit button, opens a mail app with the app name
 * in the subject and the text as body, then closes.
 */
package reader.ydyqv.book.activty;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.ydyqv.book.base.BaseActivity;

/**
 * Hands the feedback to a mail app, as the app has no server of its own.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("提交", R.id.topbar_right_btn).setOnClickListener(v -> {
            String text = ((EditText) findViewById(R.id.input)).getText().toString().trim();
            // The text is trimmed first, so whitespace-only input counts as empty: a toast is
            // shown and the screen stays open.
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // ACTION_SENDTO with a bare mailto: URI leaves the recipient to the user and targets
            // apps that handle mailto links.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " 意见反馈")
                    .putExtra(Intent.EXTRA_TEXT, text));
            finish();
        });
    }
}
