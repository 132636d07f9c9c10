// Stand-in for RxHttp's CacheMode, which no registry serves.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
