/*
 * An immutable name and optional value pair. It renders as name=value, or as the bare name when
 * the value is null, and equality and hashing cover both fields.
 */
package com.ss.android.http.legacy.message;

import com.bytedance.frameworks.baselib.network.http.util.CharArrayBuffer;
import com.bytedance.frameworks.baselib.network.http.util.LangUtils;
import com.ss.android.http.legacy.NameValuePair;

@Deprecated
public class BasicNameValuePair
        implements NameValuePair, Cloneable {
    private final String name;
    private final String value;

    /**
     * A null name is rejected up front, so later methods can dereference it without checking. A
     * null value is allowed and is handled in each method.
     */
    public BasicNameValuePair(String name, String value) {
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public String toString() {
        // Sizes the buffer exactly. For name "q" and value "abc", 1 + 1 + 3 = 5 chars gives
        // "q=abc"; a null value leaves 1 and gives "q".
        int len = this.name.length();
        if (this.value != null) {
            len += 1 + this.value.length();
        }
        CharArrayBuffer buffer = new CharArrayBuffer(len);
        buffer.append(this.name);
        if (this.value != null) {
            buffer.append("=");
            buffer.append(this.value);
        }
        return buffer.toString();
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if ((o instanceof BasicNameValuePair)) {
            BasicNameValuePair that = (BasicNameValuePair) o;
            // Names are compared directly, since the constructor guarantees they are non-null.
            // Values go through LangUtils.equals.
            return (this.name.equals(that.name)) && (LangUtils.equals(this.value, that.value));
        }
        return false;
    }

    public int hashCode() {
        // Seeds with 17, then folds in the name and then the value, matching the two fields
        // compared in equals.
        int hash = 17;
        hash = LangUtils.hashCode(hash, this.name);
        hash = LangUtils.hashCode(hash, this.value);
        return hash;
    }

    public Object clone()
            throws CloneNotSupportedException {
        // A field-by-field copy; both fields are final Strings.
        return super.clone();
    }
}
