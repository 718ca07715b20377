/*
 * Stand-in for the RPC library's transport configuration (obfuscated name c, not served by any registry):
 * the base URL operations go to and whether the common query parameters are added.
 */
package com.bytedance.rpc;

public final class c {
    final String baseUrl;
    final boolean commonParams;

    private c(String baseUrl, boolean commonParams) {
        this.baseUrl = baseUrl;
        this.commonParams = commonParams;
    }

    public static final class a {
        private String baseUrl;
        private boolean commonParams;

        public a a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public a a(boolean commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        public c a() {
            return new c(baseUrl, commonParams);
        }
    }
}
