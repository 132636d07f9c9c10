/*
 * Home screen with a banner ad, three navigation buttons and a random motto. Each button records
 * itself in currentView and requests a full-screen ad instead of navigating at once. When the base
 * class calls onAdFinished, the recorded view is matched against the three buttons to choose the
 * activity to start. Quotes are loaded once in initView and reused for every later motto.
 */
package reader.ydyqv.book.fragment

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.nyeatu.diuaiu.okj.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import org.jetbrains.anko.startActivity

import reader.ydyqv.book.R as BookR
import reader.book.ad.AdFragment
import reader.ydyqv.book.activty.AddLocalBookActivity
import reader.ydyqv.book.activty.AddNewBookActivity
import reader.ydyqv.book.activty.MyBookActivity
import reader.ydyqv.book.data.DatabaseLoader
import reader.ydyqv.book.data.ChineseNumeral

class HomeFrament : AdFragment() {

    /**
     * The button tapped last. It stays null until the first tap, and it is never cleared, so a
     * second onAdFinished reopens the same screen.
     */
    private var currentView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_ui
    }

    override fun initView() {
        super.initView()
        showBannerAd(requireView().findViewById<FrameLayout>(BookR.id.bannerContainer))

        requireView().findViewById<QMUITopBarLayout>(BookR.id.topBar).setTitle("本地阅读器")
            .setTextColor(Color.BLACK)

        requireView().findViewById<QMUIAlphaImageButton>(BookR.id.btnAddNew)
            .setOnClickListener {
                // Must be set before showFullScreenAd, because onAdFinished reads it to choose the
                // next screen.
                currentView = it
                showFullScreenAd()
            }

        requireView().findViewById<QMUIAlphaImageButton>(BookR.id.btnMyBook)
            .setOnClickListener {
                currentView = it
                showFullScreenAd()
            }

        requireView().findViewById<QMUIAlphaImageButton>(BookR.id.btnAddLocal)
            .setOnClickListener {
                currentView = it
                showFullScreenAd()
            }

        // Loaded once per initView. The click handler below captures this list, so later taps do
        // not read the database again.
        val quotes = DatabaseLoader.loadQuotes()

        requireView().findViewById<View>(BookR.id.btnNextMotto).setOnClickListener {
            requireView().findViewById<TextView>(BookR.id.tv_motto)
                .apply {
                    text = quotes[ChineseNumeral.randomInt(0, quotes.size)]
                }
        }

        // Fills the first motto at start-up with the same expression the next-motto button uses.
        requireView().findViewById<TextView>(BookR.id.tv_motto).apply {
            text = quotes[ChineseNumeral.randomInt(0, quotes.size)]
        }

    }

    override fun onAdFinished() {
        // Open the screen of the button that triggered the ad
        requireView().findViewById<QMUITopBarLayout>(BookR.id.topBar).post {
            // Compares currentView by equality with each button looked up again in the current
            // view. A button left over from an earlier view instance matches no branch, and
            // nothing opens.
            when (currentView) {
                view?.findViewById<QMUIAlphaImageButton>(BookR.id.btnAddLocal) -> {
                    requireActivity().startActivity<AddLocalBookActivity>()
                }

                view?.findViewById<QMUIAlphaImageButton>(BookR.id.btnAddNew) -> {
                    requireActivity().startActivity<AddNewBookActivity>()
                }

                view?.findViewById<QMUIAlphaImageButton>(BookR.id.btnMyBook) -> {
                    requireActivity().startActivity<MyBookActivity>()
                }
            }
        }
    }
}
