// Stand-in for RxHttp's CacheMode, its cache mode enum (RxHttp library, not served by any registry).
package rxhttp.wrapper.cahce;

/**
 * RxHttp's enum also has ONLY_CACHE and other modes; only these two here.
 */
public enum CacheMode {
    /** Network only; nothing is cached. */
    ONLY_NETWORK,
    /** Network first; when the network call fails the cached answer is used. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
