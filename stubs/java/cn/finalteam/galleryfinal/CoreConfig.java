// Replacement for the photo picker's set-up: the context that opens the picker and its options.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    final Context context;
    final FunctionConfig functionConfig;

    private CoreConfig(Builder builder) {
        context = builder.context;
        functionConfig = builder.functionConfig;
    }

    public static class Builder {
        private final Context context;
        private FunctionConfig functionConfig;

        /**
         * The image loader and theme are dropped here; GalleryFinal's builder keeps both.
         */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
