// Stand-in for the regex library's matcher (com.bytedance.regex4j.b), over java.util.regex.Matcher.
package com.bytedance.regex4j;

import java.util.regex.Matcher;

public final class b {
    private final Matcher matcher;

    b(Matcher matcher) {
        this.matcher = matcher;
    }

    /** Whether the whole input matches. */
    public boolean c() {
        return matcher.matches();
    }

    public int groupCount() {
        return matcher.groupCount();
    }

    public String group(int index) {
        return matcher.group(index);
    }

    /** The named group's text. */
    public String a(String name) {
        return matcher.group(name);
    }
}
