// Replacement for the photo picker's options: how many photos, and the forced crop.
package cn.finalteam.galleryfinal;

/** Camera, edit, rotate and preview belong to the platform's picker and are taken as they come. */
public class FunctionConfig {
    int mutiSelectMaxSize = 9;
    boolean enableCrop;
    boolean forceCrop;
    boolean cropSquare;
    int cropWidth;
    int cropHeight;

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            config.mutiSelectMaxSize = maxSize;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            config.enableCrop = enable;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            config.forceCrop = force;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            config.cropSquare = square;
            return this;
        }

        public Builder setCropWidth(int width) {
            config.cropWidth = width;
            return this;
        }

        public Builder setCropHeight(int height) {
            config.cropHeight = height;
            return this;
        }

        /**
         * Each call returns the one config this builder fills, so later setters change it;
         * GalleryFinal's build makes a new FunctionConfig every time.
         */
        public FunctionConfig build() {
            return config;
        }
    }
}
