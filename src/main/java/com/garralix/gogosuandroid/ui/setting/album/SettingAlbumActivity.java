/*
 * Shows the signed-in user's photo album as a three-column grid and lets the user add photos
 * through the GalleryFinal picker, view them full screen and delete them. Photos and a trailing
 * add-more tile share the adapter's Items list. fullScreenItems keeps only the photos, in the same
 * order, so a photo position indexes both lists. SettingAlbumPresenter does the network work:
 * initViews attaches it and requests the album, and its callbacks (initAlbum,
 * afterUploadAlbumPhoto, onLoadFail and the others) fill or update the grid. The add-more tile
 * appears while the album holds fewer than 10 photos.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.UploadPhotoData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.model.UserProfile.UserAlbum;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.util.FrescoImageLoader;
import com.garralix.gogosuandroid.ui.util.MultiplePhotoViewActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class SettingAlbumActivity extends BaseAbsActivity implements SettingAlbumMvpView {


    /**
     * Request code handed to GalleryFinal when the single-photo picker opens, and passed back to
     * the result callback.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    @Bind(R.id.recyclerView_setting_album)
    RecyclerView mRecyclerViewSettingAlbum;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    MaterialDialog loadingDialog, deletePhotoDialog;
    private SettingAlbumPresenter mSettingAlbumPresenter;
    private MultiTypeAdapter multiTypeAdapter;
    Items items;
    /**
     * Photos only, in the same order as the photo entries at the front of items; deletion by
     * position and the full-screen viewer both rely on that alignment.
     */
    private List<UserAlbum> fullScreenItems;
    Button button;
    public SettingAlbumActivity() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mSettingAlbumPresenter = new SettingAlbumPresenter();
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // The adapter chooses a view binder by item class, so UserAlbum entries render as photos
        // and UserSettingAlbumAddMore as the add tile; both binders receive this activity.
        multiTypeAdapter.register(UserAlbum.class, new UserSettingAlbumViewBinder(this));
        multiTypeAdapter.register(UserSettingAlbumAddMore.class, new UserSettingAlbumAddMoreViewBinder(this));
        fullScreenItems=new ArrayList<>();
        mRecyclerViewSettingAlbum.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewSettingAlbum.setAdapter(multiTypeAdapter);

        loadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0).build();

        // The presenter is attached before initAlbum so that its callbacks have a view to report
        // to; the user id comes from the profile stored in shared preferences.
        mSettingAlbumPresenter.attachView(this);
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        mSettingAlbumPresenter.initAlbum(String.valueOf(user.getUser_id()));

        // 10004: error state view, offers a retry button
        simpleMultiStateView.setOnInflateListener((state, view) -> {
           if(state == 10004){

               // The retry button exists only in the inflated error layout, so its listener is set
               // whenever that state inflates; a click re-requests the same user's album.
               button= (Button) view.findViewById(R.id.getData);
               button.setOnClickListener(v->{
                   mSettingAlbumPresenter.initAlbum(String.valueOf(user.getUser_id()));
               });
           }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_album;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the album requests still running, so their results do not reach the closed
        // screen.
        mSettingAlbumPresenter.detachView();
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText(R.string.title_my_album);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Handles the picker's result: each chosen photo is decoded from its file path, compressed to
     * JPEG at quality 100, Base64-encoded and sent in its own presenter upload call.
     */
    private final GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

          // A null or empty selection ends here, and nothing is uploaded.
          if(resultList==null || resultList.size()==0)
              return;

            for(PhotoInfo photo:resultList){
               Bitmap bm=BitmapFactory.decodeFile(photo.getPhotoPath());
              ByteArrayOutputStream baos=new ByteArrayOutputStream();
              bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
              String encodedImage= Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                mSettingAlbumPresenter.uploadPhoto(encodedImage);

            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(SettingAlbumActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds the picker theme, the editing options (forced square crop at 440 by 440) and the
     * Fresco-backed image loader, initialises GalleryFinal with them, then opens the single-photo
     * picker, whose result reaches mOnHandlerResultCallback.
     */
    public void jump() {
        //设置主题
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(getResources().getColor(R.color.header_bg))
                .setTitleBarTextColor(getResources().getColor(R.color.header_text))
                .setTitleBarIconColor(Color.WHITE)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setIconBack(R.drawable.ic_new_arrow_left)
                .setIconCamera(R.drawable.ic_camera_alt_white_24dp)
                .build();
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)//裁剪正方形
                 .setEnablePreview(true)
                .setCropHeight(440)//裁剪高度
                .setCropWidth(440)//裁剪宽度
                .build();


        ImageLoader imageloader = new FrescoImageLoader(this);

        //配置imageloader
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHandlerResultCallback);
    }

    /**
     * Asks for confirmation first. It then sends the delete request and removes the photo from
     * both lists at once, without waiting for the server's answer. position must be a photo index,
     * which is the same in items and fullScreenItems.
     */
    public void deletePhoto(int userAlbumId,int position) {
        deletePhotoDialog = new MaterialDialog.Builder(this)
                .content("确定删除该图片?")
                .positiveText("删除")
                .negativeText("取消")
                .onPositive((dialog, which) -> {

                    mSettingAlbumPresenter.deletePhoto(userAlbumId);

                    items.remove(position);
                    fullScreenItems.remove(position);
                    // Having exactly 9 photos left means the album was full at 10 and had no add
                    // tile, so one is appended again; with fewer photos the tile is already
                    // present. Example: with 10 photos, deleting one leaves 9, and the tile
                    // returns as the 10th grid item.
                    if(fullScreenItems.size()== 9) items.add(new UserSettingAlbumAddMore());
                    multiTypeAdapter.notifyDataSetChanged();

                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .positiveColorRes(R.color.red_500).build();
        deletePhotoDialog.show();
    }

    @Override
    public void onShowProgress() {
        loadingDialog.show();
    }

    @Override
    public void onHideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        // The binder's unbind nulls this field, so the check skips the state change once the views
        // are released.
        if(simpleMultiStateView!=null)
            simpleMultiStateView.setViewState(10004);
    }

    @Override
    public void initAlbum(List<UserAlbum> userAlbumList) {

        simpleMultiStateView.setViewState(10001);

        for (UserAlbum userAlbum : userAlbumList) {
            items.add(userAlbum);
            fullScreenItems.add(userAlbum);
        }
        // The add tile follows the photos only while there are fewer than 10 photos; for example 4
        // photos give 5 grid items, and 10 photos give 10.
        if (userAlbumList.size() < 10) {
            items.add(new UserSettingAlbumAddMore());
        }
      multiTypeAdapter.setItems(items);
      multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterDeleteAlbumPhoto() {

    }

    @Override
    public void showFullScreenImage(int position) {
        Intent mIntent = new Intent(SettingAlbumActivity.this, MultiplePhotoViewActivity.class);
        ArrayList<String> res=new ArrayList<>();
        for(UserAlbum item:fullScreenItems){
            res.add(item.getAlbumPic().toString());
        }
        mIntent.putStringArrayListExtra("MULTIPLE_PHOTO_URI", res);
        mIntent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", position);
        SettingAlbumActivity.this.startActivity(mIntent);
    }

    @Override
    public void afterUploadAlbumPhoto(UploadPhotoData uploadPhotoData) {
        UserAlbum userAlbum=new UserAlbum();
        userAlbum.setAlbum_pic(uploadPhotoData.getAlbum_pic());
        userAlbum.setId(uploadPhotoData.getId());
        userAlbum.setUser_id(uploadPhotoData.getUser_id());
        fullScreenItems.add(userAlbum);
        // The last item is taken to be the add tile: it is removed, the photo is appended, and the
        // tile is re-added while the grid holds fewer than 10 items. Example: 3 photos plus the
        // tile is 4 items; removing the tile gives 3, the new photo makes 4, and the re-added tile
        // makes 5. Starting from 9 photos plus the tile, the grid ends with 10 photos and no tile.
        items.remove(items.size() - 1);
        items.add(userAlbum);
        if(items.size()>0&&items.size()<10)
            items.add(new UserSettingAlbumAddMore());
        multiTypeAdapter.notifyDataSetChanged();
    }
}
