/*
 * Robolectric tests for ArticleDetailActivity, which is started with a DataModel whose content is
 * the page address. One test serves a fixed page from a local HTTP server and checks the HTML the
 * WebView receives. The other points at a port with nothing listening and waits for the failure
 * tip. Both poll with await because the result arrives asynchronously.
 */
package reader.ydyqv.book;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nyeatu.diuaiu.okj.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import reader.ydyqv.book.activty.ArticleDetailActivity;
import reader.ydyqv.book.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * The fixture has text outside the single-content div, a styled image, a link and a reply-read
     * block, so each assertion below maps to one part of the page.
     */
    private static final String PAGE = "<html><body><p>页外文字</p><div class=\"single-content\"><p>文章正文</p>"
            + "<img src=\"a.png\" style=\"width:10px\"><a href=\"http://example.invalid/\">链接</a>"
            + "<div class=\"reply-read\">回复可见</div></div></body></html>";

    /**
     * setup drives the activity through create, start and resume before returning it.
     */
    private static ArticleDetailActivity open(String address) {
        DataModel model = new DataModel();
        model.content = address;
        return Robolectric.buildActivity(ArticleDetailActivity.class, new Intent().putExtra("model", model)).setup().get();
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 seconds, running queued main-looper tasks after
     * each sleep so posted results get delivered; fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsOnlyTheCleanedSingleContentPart() throws Exception {
        // Binding to port 0 on loopback lets the system pick a free port, which is read back
        // through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/article", exchange -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            ArticleDetailActivity article = open("http://127.0.0.1:" + server.getAddress().getPort() + "/article");
            ShadowWebView web = shadowOf((android.webkit.WebView) article.findViewById(R.id.webView));
            // Waits until loadDataWithBaseURL has been called at least once.
            await(() -> web.getLastLoadDataWithBaseURL() != null);
            String html = web.getLastLoadDataWithBaseURL().data;
            // Expects only the single-content part to be kept, the image to get width 100%, style
            // and href attributes to be removed while the link text stays, and the reply-read
            // block to be removed.
            assertTrue(html, html.contains("文章正文") && html.contains("width=\"100%\"") && html.contains("链接"));
            assertFalse(html, html.contains("style") || html.contains("href") || html.contains("回复可见") || html.contains("页外文字"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedFetchShowsTheErrorTip() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket gives a port that was free a moment ago, so a
        // connection to it should be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        open("http://127.0.0.1:" + closedPort + "/article");
        await(() -> {
            Dialog tip = ShadowDialog.getLatestDialog();
            // The tip must be the latest dialog, still showing, with the failure message somewhere
            // in its window.
            return tip != null && tip.isShowing() && shows(tip.getWindow().getDecorView(), "加载失败，请重试！");
        });
    }
}
