// Stand-in for RxHttp's cache mode enum (RxHttp library, not served by any registry).
package k.f.b;

public enum b {
    /** Network only; nothing is cached. */
    ONLY_NETWORK,
    /** Network first; when the network call fails the cached answer is used. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
