// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig: how a reward video is played, built with
// KsVideoPlayConfig.Builder.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private boolean showLandscape;

    private KsVideoPlayConfig() {
    }

    public static class Builder {

        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean showLandscape) {
            config.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
