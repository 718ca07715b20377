// Stand-in for the regex library (com.bytedance.regex4j.Pattern): hands on to java.util.regex,
// which has the named groups the routes use.
package com.bytedance.regex4j;

public final class Pattern {
    private final java.util.regex.Pattern pattern;

    private Pattern(java.util.regex.Pattern pattern) {
        this.pattern = pattern;
    }

    public static Pattern compile(String regex) {
        return new Pattern(java.util.regex.Pattern.compile(regex));
    }

    public b matcher(CharSequence input) {
        return new b(pattern.matcher(input));
    }
}
