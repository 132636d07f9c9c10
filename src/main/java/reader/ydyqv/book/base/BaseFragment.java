/*
 * Base for fragments: onCreateView inflates the layout a subclass names, and onViewCreated binds
 * views, then runs initView and initData.
 */
package reader.ydyqv.book.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates the layout; once the view exists, binds it and calls initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and hooks run once the view exists and run again whenever the view is recreated.
        ButterKnife.bind(this, view);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }
}
