// Stand-in for RxHttp's RxHttpPlugins, its global cache settings (RxHttp library, not served by any
// registry): one file per request key in a folder.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okio.ByteString;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    private static File dir;
    private static long maxSize;
    private static CacheMode mode = CacheMode.ONLY_NETWORK;
    private static final Set<String> excludedKeys = new HashSet<>();

    /** Sets the cache folder, its size limit in bytes and the cache mode. */
    public static void setCache(File cacheDir, long cacheMaxSize, CacheMode cacheMode) {
        dir = cacheDir;
        maxSize = cacheMaxSize;
        mode = cacheMode;
    }

    /** Form fields left out of the cache key. */
    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static CacheMode mode() {
        return mode;
    }

    public static String key(String url, Map<String, String> fields) {
        Map<String, String> kept = new TreeMap<>(fields);
        kept.keySet().removeAll(excludedKeys);
        return ByteString.encodeUtf8(url + kept).md5().hex();
    }

    /** The cached body for the key, or null. */
    public static synchronized String read(String key) {
        File file = dir == null ? null : new File(dir, key);
        if (file == null || !file.isFile()) return null;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores the body; the folder is emptied when it would grow past maxSize. */
    public static synchronized void write(String key, String body) {
        if (dir == null || mode == CacheMode.ONLY_NETWORK || body.length() > maxSize) return;
        dir.mkdirs();
        File[] files = dir.listFiles();
        long size = body.length();
        for (File file : files == null ? new File[0] : files) size += file.length();
        // RxHttp's cache drops least recently used entries instead; here every file goes.
        if (size > maxSize && files != null) {
            for (File file : files) file.delete();
        }
        try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, key)))) {
            sink.writeUtf8(body);
        } catch (IOException ignored) {
        }
    }
}
