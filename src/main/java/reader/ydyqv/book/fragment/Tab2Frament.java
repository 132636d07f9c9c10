/*
 * Home tab fragment with two question lists: a two-column grid from getBookQuestions and a
 * one-column list from getCharacterQuestions. Tapping an item stores its position in modelPos or
 * typePos and shows a full-screen ad. When the ad finishes, onAdFinished uses the stored position
 * to choose the DatiActivity extras and then resets both positions. Views are found through a
 * per-id cache that onDestroyView clears.
 */
package reader.ydyqv.book.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import reader.ydyqv.book.activty.DatiActivity;
import reader.book.ad.AdFragment;
import reader.ydyqv.book.adapter.Tab2OneAdapter;
import reader.ydyqv.book.data.QuestionRepository;
import reader.ydyqv.book.decoration.GridSpaceItemDecoration;
import reader.ydyqv.book.entity.QueEntity;
import reader.ydyqv.book.entity.Tab2TwoAdapter;

public final class Tab2Frament extends AdFragment {
    /**
     * -1 means no pending selection. A tap sets the value and onAdFinished resets it.
     */
    private int modelPos = -1;
    private int typePos = -1;
    /**
     * Maps view id to View. It is created on first lookup.
     */
    private HashMap viewCache;

    /**
     * These static accessors work on the given instance; the click listeners and the posted
     * runnable call them with Tab2Frament.this.
     */
    public static final int getModelPos(Tab2Frament tab2Frament) {
        return tab2Frament.modelPos;
    }

    public static final int getTypePos(Tab2Frament tab2Frament) {
        return tab2Frament.typePos;
    }

    /**
     * Starts no activity itself. The quiz page is opened later, from onAdFinished, once the ad is
     * done.
     */
    public static final void openDatiPage(Tab2Frament tab2Frament) {
        tab2Frament.showFullScreenAd();
    }

    public static final void setModelPos(Tab2Frament tab2Frament, int pos) {
        tab2Frament.modelPos = pos;
    }

    public static final void setTypePos(Tab2Frament tab2Frament, int pos) {
        tab2Frament.typePos = pos;
    }

    private final void setupList1() {
        BaseQuickAdapter<QueEntity, BaseViewHolder> questionAdapter = new Tab2OneAdapter(QuestionRepository.getBookQuestions());
        RecyclerView recyclerView = (RecyclerView) getCachedView(reader.ydyqv.book.R.id.list1);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The first decoration argument matches the grid's span count of 2, and both spacings are
        // dp values converted to pixels.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 20), QMUIDisplayHelper.dp2px(getContext(), 19)));
        recyclerView.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is stored before the ad is shown, so onAdFinished can tell which
                // item to open.
                Tab2Frament.setModelPos(Tab2Frament.this, position);
                Tab2Frament.openDatiPage(Tab2Frament.this);
            }
        });
    }

    private final void setupList2() {
        BaseQuickAdapter<QueEntity, BaseViewHolder> questionAdapter = new Tab2TwoAdapter(QuestionRepository.getCharacterQuestions());
        RecyclerView recyclerView = (RecyclerView) getCachedView(reader.ydyqv.book.R.id.list2);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 19)));
        recyclerView.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Tab2Frament.setTypePos(Tab2Frament.this, position);
                Tab2Frament.openDatiPage(Tab2Frament.this);
            }
        });
    }

    /**
     * Cached views belong to one view hierarchy. Clearing the cache keeps a recreated view from
     * getting entries that point at the old, detached views.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns null while getView() is null, that is, before the view exists or after it is
     * destroyed. A null lookup result is stored too, but it reads back as null, so the search runs
     * again on the next call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override // reader.ydyqv.book.base.BaseFragment
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override // reader.ydyqv.book.base.BaseFragment
    protected void initData() {
        super.initData();
        ((QMUITopBarLayout) getCachedView(reader.ydyqv.book.R.id.tab2TopBar)).setTitle("首页").setTextColor(Color.BLACK);
        showBannerAd((FrameLayout) getCachedView(reader.ydyqv.book.R.id.bannerLayout));
        setupList1();
        setupList2();
    }

    /**
     * Posting to the top bar moves the launch onto the main thread's queue, so it runs after the
     * current ad callback returns.
     */
    @Override
    protected void onAdFinished() {
        ((QMUITopBarLayout) getCachedView(reader.ydyqv.book.R.id.tab2TopBar)).post(new Runnable() {
            @Override
            public final void run() {
                // Open the quiz for whichever list item was tapped, then reset both selections
                if (Tab2Frament.getModelPos(Tab2Frament.this) != -1) {
                    // modelPos is checked first, so if both positions were set, the grid wins. For
                    // example, tapping the fourth grid item stores 3, which sends model=1 and
                    // pos=3.
                    Pair[] params = {TuplesKt.to("model", 1), TuplesKt.to("pos", Tab2Frament.getModelPos(Tab2Frament.this))};
                    AnkoInternals.internalStartActivity(requireActivity(), DatiActivity.class, params);
                } else if (Tab2Frament.getTypePos(Tab2Frament.this) != -1) {
                    Pair[] params = {TuplesKt.to("type", 2), TuplesKt.to("pos", Tab2Frament.getTypePos(Tab2Frament.this))};
                    AnkoInternals.internalStartActivity(requireActivity(), DatiActivity.class, params);
                }
                // Both positions are reset, so a later ad finish without a new tap starts nothing.
                Tab2Frament.setModelPos(Tab2Frament.this, -1);
                Tab2Frament.setTypePos(Tab2Frament.this, -1);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the base teardown so no views from the destroyed hierarchy
        // survive.
        clearViewCache();
    }
}
