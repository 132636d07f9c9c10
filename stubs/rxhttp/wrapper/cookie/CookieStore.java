// Stand-in for RxHttp's CookieStore, which no registry serves: keeps cookies per host, in memory and
// in a file per host in the folder it is given, and hands back those that match a request.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookies are cached per host, loaded lazily from that host's file on first use; a response
 * replaces stored cookies sharing name and path, and loads return only unexpired ones matching the
 * URL.
 */
public class CookieStore implements CookieJar {
    private final File directory;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> kept = new ArrayList<>();
        for (Cookie cookie : stored(url)) {
            boolean replaced = false;
            for (Cookie update : received) {
                replaced |= update.name().equals(cookie.name()) && update.path().equals(cookie.path());
            }
            if (!replaced) kept.add(cookie);
        }
        kept.addAll(received);
        cookies.put(url.host(), kept);
        StringBuilder lines = new StringBuilder();
        for (Cookie cookie : kept) lines.append(cookie).append('\n');
        try {
            directory.mkdirs();
            Files.write(new File(directory, url.host()).toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the cookies stay in memory
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : stored(url)) {
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) matching.add(cookie);
        }
        return matching;
    }

    private List<Cookie> stored(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        if (list == null) {
            list = new ArrayList<>();
            File file = new File(directory, url.host());
            try {
                for (String line : file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
                    Cookie cookie = Cookie.parse(url, line);
                    if (cookie != null) list.add(cookie);
                }
            } catch (IOException ignored) {
                // nothing stored yet
            }
            cookies.put(url.host(), list);
        }
        return list;
    }
}
