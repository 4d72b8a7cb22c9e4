// Stand-in for the Kuaishou ad SDK's KsScene: the placement an ad or content page is asked for,
// built with KsScene.Builder.
package com.kwad.sdk.api;

public class KsScene {

    private final long posId;
    private boolean needShowMiniWindow;
    private String backUrl;
    private int screenOrientation;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {

        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder needShowMiniWindow(boolean needShowMiniWindow) {
            scene.needShowMiniWindow = needShowMiniWindow;
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            scene.backUrl = backUrl;
            return this;
        }

        public Builder screenOrientation(int screenOrientation) {
            scene.screenOrientation = screenOrientation;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
