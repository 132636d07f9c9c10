/*
 * Wallpaper tab fragment that only sets its top bar title. The bound list is not filled here, and
 * an ad finishing has no effect because onAdFinished is empty.
 */
package reader.ydyqv.book.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import reader.book.ad.AdFragment;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("壁纸");
    }

    @Override
    protected void onAdFinished() {

    }
}
