// Stand-in for Tencent Sonic (com.tencent.sonic.sdk, not served): a session's configuration.
package com.tencent.sonic.sdk;

/**
 * No session in this stub reads these values, so the interceptor never supplies a connection.
 */
public class SonicSessionConfig {
    String useSonicCacheInBadNetworkToastMessage;
    SonicSessionConnectionInterceptor connectionInterceptor;
    boolean supportLocalServer;

    public static class Builder {
        private final SonicSessionConfig config = new SonicSessionConfig();

        public Builder setUseSonicCacheInBadNetworkToastMessage(String message) {
            config.useSonicCacheInBadNetworkToastMessage = message;
            return this;
        }

        public Builder setConnectionInterceptor(SonicSessionConnectionInterceptor interceptor) {
            config.connectionInterceptor = interceptor;
            return this;
        }

        public Builder setSupportLocalServer(boolean support) {
            config.supportLocalServer = support;
            return this;
        }

        public SonicSessionConfig build() {
            return config;
        }
    }
}
