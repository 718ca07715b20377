/*
 * Holds the metadata for one cached response: the cache key and URL, the ETag and Last-Modified
 * validators sent back when revalidating, a SHA-1 hex string, and expiry and storage times in
 * epoch milliseconds. CacheResponse reads these fields to decide whether a stored entry may be
 * served, and fills them after a 200 reply before passing the entry to CacheStore.
 */
package com.ss.android.ttwebview.cache;

/**
 * 缓存实体
 *
 */
public class CacheEntry {
    private String url;

    //过期时间
    private long expiresAt;

    //ETag
    private String etag;

    //Http Header的Last-Modified
    private Long lastModified;

    //数据Hash值
    private String contentHash;

    //存储时间
    private long storedAt;

    //缓存key
    private String key;

    /**
     * The argument order is key, url, etag, contentHash, expiresAt, lastModified, storedAt, which
     * differs from the field order. CacheResponse builds a blank entry with empty strings and
     * zeros, so it has no validators and is already expired.
     */
    public CacheEntry(String key, String url, String etag, String contentHash, long expiresAt, Long lastModified, long storedAt) {
        this.url = url;
        this.key = key;
        this.expiresAt = expiresAt;
        this.etag = etag;
        this.lastModified = lastModified;
        this.contentHash = contentHash;
        this.storedAt = storedAt;
    }

    /**
     * Used by saveEntry when it has no entry and fills the fields through setters.
     */
    public CacheEntry() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getContentHash() {
        return contentHash;
    }

    public void setContentHash(String contentHash) {
        this.contentHash = contentHash;
    }

    public void setStoredAt(long storedAt) {
        this.storedAt = storedAt;
    }

    /**
     * Boxed so it can be null. fetchResponse skips If-Modified-Since when this is null or not
     * positive.
     */
    public Long getLastModified() {
        return lastModified;
    }

    public void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
    }
}
