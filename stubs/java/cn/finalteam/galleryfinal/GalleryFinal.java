// Replacement for the photo picker: opens PhotoPickerActivity, which asks the platform's picker for photos.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    private static CoreConfig coreConfig;
    static int requestCode;
    static FunctionConfig functionConfig;
    static boolean multiple;
    static OnHanlderResultCallback callback;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, false, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, true, callback);
    }

    /**
     * Opens the platform's image picker in place of the library's own gallery screen.
     */
    private static void open(int code, FunctionConfig config, boolean many, OnHanlderResultCallback resultCallback) {
        if (coreConfig == null || coreConfig.context == null) {
            if (resultCallback != null) {
                resultCallback.onHanlderFailure(code, "GalleryFinal is not initialised");
            }
            return;
        }
        requestCode = code;
        functionConfig = config != null ? config : coreConfig.functionConfig;
        multiple = many;
        callback = resultCallback;
        Intent intent = new Intent(coreConfig.context, PhotoPickerActivity.class);
        if (!(coreConfig.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        coreConfig.context.startActivity(intent);
    }
}
