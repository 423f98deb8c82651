/*
 * Screen for writing a forum post with a title, a body and up to four pictures. The pictures live
 * in items, a horizontal list whose last entry is a plus tile. Tapping the tile opens a
 * GalleryFinal picker limited to the free slots, and the result callback swaps the tile for the
 * chosen Pic entries and puts the tile back last. Two text watchers keep isFillTitle and
 * isFillContent current, and the send button is enabled only when both are set. Sending goes
 * through SendPostPresenter: a post without pictures takes one call, and otherwise each picture is
 * decoded, compressed to JPEG, Base64-encoded and handed to sendImage from a worker pool. The
 * presenter answers through the SendPostMvpView methods, which drive the progress dialog, the
 * error toasts and, on success, an RxBus event and finish.
 */
package com.garralix.gogosuandroid.ui.forum.sendPost;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.garralix.gogosuandroid.event.SendPostSuccessEvent;
import com.garralix.gogosuandroid.model.Community.CoverImg;
import com.garralix.gogosuandroid.model.Community.Pic;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.util.FrescoImageLoader;
import com.garralix.gogosuandroid.ui.util.MultiplePhotoViewActivity;
import com.garralix.gogosuandroid.util.GridSpacingItemDecoration;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * send posts activity
 */
public class SendPostsActivity extends BaseAbsActivity implements AddPicPlusItemViewBinder.OnPicPlusCLick, AddPicItemViewBinder.OnShowAsCover,SendPostMvpView {
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.iv_flag)
    ImageView ivFlag;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.et_post_title)
    EditText etPostTitle;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.et_post_content)
    EditText etPostContent;
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.pic_recycler)
    RecyclerView picRecycler;
    @Bind(R.id.pic_layout)
    LinearLayout picLayout;
    @Bind(R.id.notification_iv)
    TextView notification;
    /**
     * Request code passed to GalleryFinal.openGalleryMuti and handed back to onHanlderSuccess,
     * which ignores it.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list of the picture row: zero to four Pic entries followed by one HomeFillBlank plus
     * tile. initViews adds the tile, and the gallery callback moves it back to the end after each
     * pick.
     */
    Items items;
    MaterialDialog dialog;
    Items tempItems;
    SendPostPresenter mPresenter;
    /**
     * The two text watchers set these when their field is non-empty. changePostTextColor enables
     * sending only when both are true.
     */
    boolean isFillTitle;
    boolean isFillContent;
    /**
     * Holds the selected pictures; at send time it is a copy of the items list without the
     * trailing plus tile.
     */
    List<Pic> pics = new ArrayList<>();
    /**
     * Adapter position of the plus tile last tapped, which equals the number of pictures already
     * chosen. The gallery callback removes the item at this index.
     */
    int position;
    /**
     * Sent with every post. It is read once in initViews from the stored user's game id.
     */
    int topicId;
    int height, width;
    /**
     * Reused for each viewer launch: it is cleared and refilled with the picture URIs as strings.
     */
    ArrayList<String> photos = new ArrayList<>();
    /**
     * Gets one CoverImg with each picture's decoded width and height while sendPic encodes the
     * pictures.
     */
    List<CoverImg> allImgs = new ArrayList<>();
    CoreConfig coreConfig;
    /**
     * Every sendPic call creates a fresh pool here; it is shut down at the end of the upload
     * branch and again in afterSendPost.
     */
    ExecutorService executorService;
    int sizeOfImageList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_send_posts;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Indeterminate progress dialog for a send in progress, toggled by onShowProgress and
        // onHideProgress.
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        topicId = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();
        items = new Items();
        tempItems = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        AddPicPlusItemViewBinder addPicPlusItemViewBinder = new AddPicPlusItemViewBinder();
        addPicPlusItemViewBinder.setOnPicPlusCLick(this);
        multiTypeAdapter.register(HomeFillBlank.class, addPicPlusItemViewBinder);
        AddPicItemViewBinder addPicItemViewBinder = new AddPicItemViewBinder(getApplicationContext(), true);
        addPicItemViewBinder.setOnShowAsCover(this);
        // Removes the deleted picture, which leaves the plus tile last. The size check adds a tile
        // back if the list ever empties. The whole adapter is refreshed because the later
        // positions shift.
        addPicItemViewBinder.setDeletePic(position -> {
            items.remove(position);
            if (items.size() == 0) {
                items.add(new HomeFillBlank());
            }
            multiTypeAdapter.notifyDataSetChanged();
        });
        addPicItemViewBinder.setOnItemClickListener(position -> {
            photos.clear();
            // Stops one short of the end to skip the plus tile, so every cast to Pic holds. With
            // two pictures and the tile, indexes 0 and 1 are copied, and the tapped position still
            // matches its page in the viewer.
            for (int i = 0; i < items.size() - 1; i++) {
                photos.add(((Pic) items.get(i)).getUri().toString());
            }
            Intent intent = new Intent(this, MultiplePhotoViewActivity.class);
            intent.putStringArrayListExtra("MULTIPLE_PHOTO_URI", photos);
            intent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", position);
            startActivity(intent);
        });
        multiTypeAdapter.register(Pic.class, addPicItemViewBinder);
        picRecycler.addItemDecoration(new GridSpacingItemDecoration(5, 20, true, 0));
        picRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        picRecycler.setAdapter(multiTypeAdapter);
        // The row starts with just the plus tile, so the first tap passes position 0 and allows
        // four picks.
        items.add(new HomeFillBlank());
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        // Closes the screen at once, with no prompt, dropping the typed text and the chosen
        // pictures.
        tvCancel.setOnClickListener(view -> {
            finish();
        });
        // Decodes the plus-tile drawable only to record its pixel height and width in the fields.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.post_add_pic);
        height = bitmap.getHeight();
        width = bitmap.getWidth();
        mPresenter = new SendPostPresenter();
        mPresenter.attachView(this);
        mPresenter.checkViewAttached();
        etPostContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the field's full text rather than the change, so deleting the last
                // character sets the flag back to false. Any edit of the body also hides the
                // notification view that a plus tap shows.
                if (!TextUtils.isEmpty(etPostContent.getText().toString())) {
                    isFillContent = true;
                } else {
                    isFillContent = false;
                }
                changePostTextColor(isFillTitle, isFillContent);
                notification.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPostTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etPostTitle.getText().toString())) {
                    isFillTitle = true;
                } else {
                    isFillTitle = false;
                }
                changePostTextColor(isFillTitle, isFillContent);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the title's characters after each edit for the n/30 label; for example,
                // twelve characters show 12/30.
                int num = s.length();
                tvCount.setText(num+"/30");
            }
        });
        // sendPic declares InterruptedException; here it is only printed, and the send is not
        // retried.
        tvSend.setOnClickListener(v -> {
            try {
                sendPic();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

   /**
    * Disables the send button and shows the dialog before branching, so a second tap cannot start
    * another send while this one runs. Hiding the dialog is left to onHideProgress, which the
    * presenter drives.
    */
   public void sendPic() throws InterruptedException {
       // Creates a new four-thread pool on every send. Its threads are named from the pattern, for
       // example SubscribeOn-0.
       executorService = Executors.newFixedThreadPool(4,
               new ThreadFactoryBuilder().setNameFormat("SubscribeOn-%d").build());
       tvSend.setEnabled(false);
       tvSend.setTextColor(getResources().getColor(R.color.white));
       dialog.show();
           // A size of 1 means only the plus tile is present, so the post has no pictures. A size
           // of 3, for example, means two pictures and takes the upload branch.
           if (items.size() <= 1) {
               mPresenter.sendPostsWithoutPicture(etPostContent.getText().toString(),
                       etPostTitle.getText().toString(), topicId);
           }else {
               // Leaves out the trailing plus tile so every item is a Pic and the cast below holds.
               // This is a copy, so the shared items list keeps its plus tile for another send.
               pics = new ArrayList<>((List<Pic>) multiTypeAdapter.getItems().subList(0, items.size() - 1));
               sizeOfImageList = pics.size();
               // Empties the presenter's upload lists, so uploads of an earlier try that failed are
               // neither counted nor posted with this one.
               mPresenter.list.clear();
               mPresenter.coverImgs.clear();
               mPresenter.allImgs.clear();
               // Observable.from emits the pictures in list order. subscribeOn runs the whole
               // chain, map included, on one thread of the pool, so the pictures are handled one
               // after another. observeOn delivers the results and any error on the main thread.
               Observable.from(pics)
                       .map(pic -> {
                           PhotoInfo photoInfo = pic.getPhotoInfo();
                           // Decodes the full file to read its real dimensions for the CoverImg. A
                           // file that cannot be decoded gives null here, the next call throws,
                           // and the chain ends in onError.
                           Bitmap bm = BitmapFactory.decodeFile(photoInfo.getPhotoPath());
                           CoverImg coverImg = new CoverImg(bm.getWidth(), bm.getHeight());
                           allImgs.add(coverImg);
                           ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // Re-encodes the picture at JPEG quality 50, then Base64-encodes the
                            // bytes with the DEFAULT flag, which wraps the output into lines.
                            bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                           String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                           boolean isCover = pic.isSetCoverImage();
                           if (!TextUtils.isEmpty(encodedImage)) {
                               // Each picture is uploaded as soon as it is encoded, with its cover
                               // flag, the whole pics list and the current title, body and topic.
                               // What happens after the last upload is up to the presenter.
                               mPresenter.sendImage(coverImg, encodedImage, isCover, pics, etPostContent.getText().toString(), etPostTitle.getText().toString(), topicId);
                           }
                           // The returned string reaches onNext, which ignores it, because the
                           // upload has already been started inside map.
                           return encodedImage;
                       })
                       .subscribeOn(Schedulers.from(executorService))
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new Subscriber<String>() {
                           @Override
                           public void onCompleted() {

                           }
                           @Override
                           public void onError(Throwable throwable) {
                               throwable.printStackTrace();
                               Toast.makeText(SendPostsActivity.this, "无法上传图片,请稍后再试", Toast.LENGTH_SHORT).show();
                           }

                           @Override
                           public void onNext(String encodedImage) {

                           }
                       });
            executorService.shutdownNow();

        }
   }

    /**
     * Sets the send button from both flags: enabled and in the primary color only when the title
     * and body are both filled, otherwise disabled and white.
     */
    public void changePostTextColor(boolean title, boolean content) {
        if (title == true && content == true) {
            tvSend.setEnabled(true);
            tvSend.setTextColor(getResources().getColor(R.color.primary));
        } else {
            tvSend.setEnabled(false);
            tvSend.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onPicPlusClick(int position) {
        // Shown on every plus tap, even when the four-picture limit is reached; the body watcher
        // hides it again.
        notification.setVisibility(View.VISIBLE);
        this.position = position;
        if (position >= 4) {
            Toast.makeText(this, "最多上传4张图片", Toast.LENGTH_SHORT).show();
        } else {
            //配置主题
            ThemeConfig theme = new ThemeConfig.Builder()
                    .setTitleBarBgColor(getResources().getColor(R.color.header_bg))
                    .setTitleBarTextColor(getResources().getColor(R.color.header_text))
                    .setTitleBarIconColor(Color.WHITE)
                    .setFabNornalColor(getResources().getColor(R.color.primary))
                    .setFabPressedColor(getResources().getColor(R.color.secondary_button))
                    .setCheckNornalColor(Color.WHITE)
                    .setCheckSelectedColor(getResources().getColor(R.color.secondary_button))
                    .setIconBack(R.drawable.ic_new_arrow_left)
                    .setIconCamera(R.drawable.ic_camera_alt_white_24dp)
                    .build();

            //配置功能
            FunctionConfig config = new FunctionConfig.Builder()
                    .setEnableCamera(true)
                    .setMutiSelectMaxSize(4 - position)
                    .build();
            ImageLoader imageloader = new FrescoImageLoader(this);

            //配置imageloader
            //设置主题
            coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                    .setFunctionConfig(config)
                    .build();
            GalleryFinal.init(coreConfig);
            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, mOnHandlerResultCallback);
        }

    }

    @Override
    public void showAsCover(int position) {
    }

    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            //不管选择多少张都需要移除+号图片
            items.remove(position);
            if (resultList != null && resultList.size() != 0) {
                for (PhotoInfo photo : resultList) {
                    // Caps the row at four pictures: once four are present, the tile is appended
                    // and the loop returns, dropping any further photos. Example: with three
                    // pictures and the tile at position 3, removing the tile leaves size 3, one
                    // photo brings it to 4, and a second photo meets this check.
                    if (items.size() > 3) {
                        items.add(new HomeFillBlank());
                        multiTypeAdapter.setItems(items);
                        multiTypeAdapter.notifyDataSetChanged();
                        return;
                    }
                        // getUri turns the path into a media content URI when the index holds the
                        // file, or a file URI otherwise. The PhotoInfo is kept as well, because
                        // sendPic reads its path to decode the picture.
                        items.add(new Pic(getUri(photo.getPhotoPath()), photo));
                        multiTypeAdapter.setItems(items);
                        multiTypeAdapter.notifyDataSetChanged();

                }
            }
            // Reached when the result is null or empty, or when every photo fit; either way the
            // plus tile goes back last.
            items.add(new HomeFillBlank());
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(SendPostsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * Finds the MediaStore row whose DATA column equals picPath and builds a content URI from its
     * _ID. When no row matches, as for a photo the index does not hold yet, it returns the file's
     * own URI. The scan is linear over all external images.
     */
    public Uri getUri(String picPath) {
        Uri mImageUri = Uri.fromFile(new File(picPath));
        Uri mUri = Uri.parse("content://media/external/images/media");
        // managedQuery leaves closing the cursor to the activity, which is why the loop never
        // closes it.
        final Cursor cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            String data = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            if (picPath.equals(data)) {
                int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                mImageUri = Uri.withAppendedPath(mUri, "" + imageId);
                break;
            }
        }
        return mImageUri;
    }

   @Override
    public void afterSendPost() {
        RxBus.getDefault().send(new SendPostSuccessEvent());
       executorService.shutdownNow();
       finish();
    }

    @Override
    public void onShowProgress() {
        // Shows the dialog only when it is hidden, because sendPic may already have shown it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the gallery config built on the last plus tap and detaches the view that initViews
        // attached to the presenter.
        coreConfig = null;
        mPresenter.detachView();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onError(String errorMsg) {
        // Presenter errors are only shown as a toast; the send button and dialog stay as they
        // were.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
