/*
 * Shows a web article inside the app. The URL is taken from the content field of a DataModel
 * passed as the "model" extra. A background thread fetches the page with Jsoup and strips inline
 * image styles so images fit the width. It also removes link targets and reply-read elements, then
 * keeps only the inner HTML of single-content elements. The result, or an error tip on
 * IOException, is posted back through the top bar to the main thread, where the loading indicator
 * is hidden and the HTML goes into the web view.
 */
package reader.ydyqv.book.activty;

import android.view.ViewGroup;

import butterknife.BindView;

import com.nyeatu.diuaiu.okj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import reader.book.ad.AdActivity;
import reader.ydyqv.book.entity.DataModel;
import reader.ydyqv.book.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon,
                R.id.topbar_right_btn)
                .setOnClickListener(view -> finish());
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");

        topBar.setTitle("详情");
        // content holds the article URL, not its HTML.
        loadArticle(dataModel.content);
    }

    private void loadArticle(String articleUrl) {
        showLoading("加载中...");
        // Jsoup's connect().get() does blocking network I/O, which Android does not allow on the
        // main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.connect(articleUrl).get();
                    // Selected before the cleanup loops, but Elements holds live nodes, so the
                    // edits below still show up in the extracted HTML.
                    Elements contents = doc.getElementsByClass("single-content");
                    //图片最大宽度100%，去掉style
                    for (Element image : doc.getElementsByTag("img")) {
                        image.removeAttr("style");
                        // A width of 100% with automatic height scales each image to the page
                        // width and keeps its proportions.
                        image.attr("width", "100%").attr("height", "auto");
                    }
                    //去掉a标签的链接
                    for (Element a : doc.getElementsByTag("a")) {
                        // Without href the link text stays visible but tapping it goes nowhere.
                        a.removeAttr("href");
                    }
                    Elements replies = doc.getElementsByClass("reply-read");
                    if (replies != null) {
                        replies.remove();
                    }
                    // Joins the inner HTML of every matching element. If nothing matches, the web
                    // view is loaded with an empty document.
                    final String html = contents.html();

                    // View.post runs the Runnable on the main thread, which is required for
                    // hideLoading and for the web view.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative image and link paths in the article
                            // do not resolve against the source site.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
