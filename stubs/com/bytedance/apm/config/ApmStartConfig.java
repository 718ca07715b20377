// Stand-in for the APM SDK's start config (com.bytedance.apm.config.ApmStartConfig).
package com.bytedance.apm.config;

import com.bytedance.apm.core.DynamicParams;
import com.monitor.cloudmessage.CloudMessageHandler;

import org.json.JSONObject;

public class ApmStartConfig {
    private final boolean enabled;
    private final JSONObject header;
    private final boolean uploadEnabled;
    private final CloudMessageHandler cloudMessageHandler;
    private final DynamicParams dynamicParams;

    private ApmStartConfig(Builder builder) {
        enabled = builder.enabled;
        header = builder.header;
        uploadEnabled = builder.uploadEnabled;
        cloudMessageHandler = builder.cloudMessageHandler;
        dynamicParams = builder.dynamicParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "ApmStartConfig{enabled=" + enabled + ", upload=" + uploadEnabled + ", header=" + header + "}";
    }

    public static class Builder {
        private boolean enabled;
        private JSONObject header;
        private boolean uploadEnabled;
        private CloudMessageHandler cloudMessageHandler;
        private DynamicParams dynamicParams;

        public Builder setEnabled(boolean enable) {
            enabled = enable;
            return this;
        }

        public Builder setHeader(JSONObject json) {
            header = json;
            return this;
        }

        public Builder setUploadEnabled(boolean enable) {
            uploadEnabled = enable;
            return this;
        }

        public Builder setCloudMessageHandler(CloudMessageHandler handler) {
            cloudMessageHandler = handler;
            return this;
        }

        public Builder setDynamicParams(DynamicParams params) {
            dynamicParams = params;
            return this;
        }

        public ApmStartConfig build() {
            return new ApmStartConfig(this);
        }
    }
}
