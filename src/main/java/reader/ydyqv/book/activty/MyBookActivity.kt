/*
 * Shows every saved book in a three-column grid and opens the tapped book according to its type.
 * initView sets up the top bar, the grid, its spacing, the adapter and the tap handler before it
 * calls refreshBookList. refreshBookList fills the adapter straight from the database. Ads start
 * in two containers once the list is loaded.
 */
package reader.ydyqv.book.activty

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nyeatu.diuaiu.okj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import org.jetbrains.anko.startActivity
import org.litepal.LitePal

import reader.ydyqv.book.R as BookR
import reader.book.ad.AdActivity
import reader.ydyqv.book.adapter.MyBookAdapter
import reader.ydyqv.book.decoration.GridSpaceItemDecoration
import reader.ydyqv.book.entity.BookModel

class MyBookActivity : AdActivity() {

    /**
     * Null until initView creates it; every use goes through ?. so a call made before initView
     * does nothing.
     */
    private var adapter: MyBookAdapter? = null

    private fun refreshBookList() {
        // Reloads all BookModel rows on each call and replaces the adapter's list as a whole; it
        // is called only once, from initView, so books added on other screens appear only when
        // this screen is opened again.
        adapter?.setNewInstance(LitePal.findAll(BookModel::class.java))
        // With zero rows, this layout is shown instead of the grid.
        adapter?.setEmptyView(R.layout.empty)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wdsj
    }

    override fun initView() {
        findViewById<QMUITopBarLayout>(BookR.id.topBar).setTitle("我的书架")
        findViewById<QMUITopBarLayout>(BookR.id.topBar).addLeftBackImageButton()
            .setOnClickListener {
                finish()
            }

        adapter = MyBookAdapter()

        // The span count here and the first argument of the decoration below are both 3; change
        // them together.
        findViewById<RecyclerView>(BookR.id.rv).layoutManager = GridLayoutManager(activity, 3)

        findViewById<RecyclerView>(BookR.id.rv).addItemDecoration(
            GridSpaceItemDecoration(
                3,
                QMUIDisplayHelper.dp2px(
                    activity,
                    5
                ),
                QMUIDisplayHelper.dp2px(
                    activity,
                    5
                )
            )
        )

        findViewById<RecyclerView>(BookR.id.rv).adapter = adapter

        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            // The adapter only ever receives BookModel lists from refreshBookList, so this cast
            // holds for every item.
            val bookModel: BookModel = item as BookModel
            // Type 1 is a local book opened in the reader, type 2 a book being written
            when (bookModel.type) {
                1 -> {
                    TurnBookActivity.start(activity, bookModel.name,
                        bookModel.path,
                        bookModel.id
                    )
                }

                2 -> {
                    this@MyBookActivity.startActivity<WriteActivity>(
                        "id" to bookModel.id
                    )
                }
            }
        }

        // Runs after the adapter is attached to the RecyclerView, so the first load is drawn right
        // away.
        refreshBookList()
        showAdsWithInterval(findViewById(BookR.id.adContainer), findViewById(BookR.id.adContainer2))
    }

}
