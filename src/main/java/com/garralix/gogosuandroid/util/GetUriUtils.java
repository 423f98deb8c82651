/*
 * Finds an image's content URI from its file path by scanning the MediaStore external image table
 * row by row and comparing each row's DATA path with the given one.
 */
package com.garralix.gogosuandroid.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class GetUriUtils {
    /**
     * The context is cast to Activity for managedQuery, so it must be one; sorting by bucket
     * display name only changes the scan order.
     */
    public static Uri getUri(Context context, String filepath){
        Uri mImageUri = null;
        //首先先获取到图片的URI
        Uri mUri = Uri.parse("content://media/external/images/media");
        /**
         在相册里面找到的这个图片所在的列就是_id,将图片从查询中获取出来
         一边将URI和_id连接起来
         */

        //在相册中按照相册名来排序
        Cursor cursor = ((Activity) context).managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                null, null, "bucket_display_name");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            //得到图片的绝对路径
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            //如果图片的路径名和传过来的filepath相等就是我们要的那张图片
            if (filepath.equals(path)) {
                //找到当前游标所指向的图片所在的列,就是_id的值，然后把URI和id拼接起来
                int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                mImageUri = Uri.withAppendedPath(mUri, ""+imageId);
                break;
            }
            cursor.moveToNext();
        }
        //返回找到的该图片的Uri,未找到时为null
        return mImageUri ;
    }
}
