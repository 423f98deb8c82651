/*
 * Runs the form for applying to be a coach. On creation the presenter loads the saved info, and
 * afterGetApproveInfo fills the name, intro, avatar, voice state and up to eight album pictures
 * into a four-column grid. The grid's list holds Pic entries followed, while isPlusShow is true,
 * by one HomeFillBlank tile that opens the gallery picker. Voice and video completion arrive as
 * RxBus events. The next-step button validates the form and fills postMap, then zipPics compresses
 * and uploads new pictures before posting the map; afterPostSuccess switches the tab.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.NotifyVideoUploadEvent;
import com.garralix.gogosuandroid.event.NotifyVoiceUploadedEvent;
import com.garralix.gogosuandroid.model.Coach.ApproveCoachSelfInfo;
import com.garralix.gogosuandroid.model.Community.CoverImg;
import com.garralix.gogosuandroid.model.Community.Pic;
import com.garralix.gogosuandroid.model.UserProfile.UploadPhotoData;
import com.garralix.gogosuandroid.ui.forum.sendPost.AddPicItemViewBinder;
import com.garralix.gogosuandroid.ui.forum.sendPost.AddPicPlusItemViewBinder;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.util.FrescoImageLoader;
import com.garralix.gogosuandroid.ui.util.MultiplePhotoViewActivity;
import com.garralix.gogosuandroid.ui.video.upLoadVideo.VideoUpLoadActivity;
import com.garralix.gogosuandroid.ui.voice.VoiceRecordActivity;
import com.garralix.gogosuandroid.util.GridSpacingItemDecoration;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.ScreenUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.commons.codec.binary.Base64;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class ApplyCoachInfoFragment extends Fragment implements AddPicPlusItemViewBinder.OnPicPlusCLick , ApplyCoachInfoMvpView {

    /**
     * Listener told to switch tabs once the post succeeds; it may stay null, and changeTab checks
     * for that.
     */
    onTabChange onTabChange;
    public void setOnTabChange(onTabChange onTabChange) {
        this.onTabChange = onTabChange;
    }

    @Bind(R.id.rv_add_pic)RecyclerView rvAddPic ;
    @Bind(R.id.tv_voice_title)TextView tvVoiceTitle ;
    @Bind(R.id.tv_voice)TextView tvVoice ;
    @Bind(R.id.ll_voice)LinearLayout llVoice ;
    @Bind(R.id.et_introduce)EditText etIntroduce ;
    @Bind(R.id.btn_next_step)Button btnNextStep ;
    @Bind(R.id.ll_btn)LinearLayout llBtn ;
    /**
     * The same list object is handed to the adapter through setItems, so edits here and edits
     * through getItems act on one list.
     */
    Items items ;
    MultiTypeAdapter multiTypeAdapter ;
    @Bind(R.id.iv_avatar)SimpleDraweeView mAvtar ;
    @Bind(R.id.tv_nick_name)EditText mEtName ;
    @Bind(R.id.ll_video)LinearLayout mVideo ;
    @Bind(R.id.tv_video)TextView mTvVideo ;
    /**
     * Audio address and length, set either by an upload event or by the loaded info; both are
     * copied into postMap only when the voice row shows the completion text.
     */
    String url ;
    int voiceLength ;
    SingleChoosePicMethod singleChoosePicMethod ;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Index of the plus tile last tapped, which equals the number of pictures before it; the
     * gallery callback removes the item at this index.
     */
    int position ;
    ArrayList<String> photos = new ArrayList<>();
    List<Pic> pics = new ArrayList<>();
    List<CoverImg> allImgs = new ArrayList<>();
    MaterialDialog dialog ;
    boolean picSent = false ;
    Subscription subscription ;
    ExecutorService executorService ;
    boolean voiceInfoSent = false ;
    boolean isVisiable =false ;
    boolean mavatarFilled = false ; //是否填写了头像
    /**
     * While true, the last entry of items is taken to be the plus tile, and code that casts
     * entries to Pic stops one short of the end.
     */
    boolean isPlusShow = true ;
    /**
     * Filled in by the next-step handler and posted by the presenter, either straight from zipPics
     * when there are no new pictures or after the new ones have been uploaded.
     */
    Map<String,String> postMap = new HashMap<>();
    String mAvatarUrl ;
    ApplyCoachInfoPresenter mPresenter ;


    public static ApplyCoachInfoFragment newInstance() {
        ApplyCoachInfoFragment fragment = new ApplyCoachInfoFragment();
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_apply_coach_info,container,false);
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this,view);
        mAvtar.setImageURI(URLUtil.getLocalResUri(R.drawable.upload_avatar));
        mPresenter = new ApplyCoachInfoPresenter() ;
        mPresenter.attachView(this);
        // The grid gets its plus tile only when afterGetApproveInfo runs, so until the presenter
        // answers, items is empty.
        mPresenter.getApproveCoachInfo();
        dialog =  new MaterialDialog.Builder(getActivity())
                .content(R.string.please_wait)
                .progress(true,0)
                .build();
        items = new Items();


        multiTypeAdapter = new MultiTypeAdapter(items);
        // Tile width is the screen width less 230 pixels, split over four columns; for example, a
        // 1080-pixel screen gives (1080 - 230) / 4 = 212.
        int mWidth = (ScreenUtil.getScreenWidth(getActivity())-230)/4;
        AddPicPlusItemViewBinder plusItemViewBinder = new AddPicPlusItemViewBinder(true,mWidth);
        plusItemViewBinder.setOnPicPlusCLick(pos -> onPicPlusClick(pos));
        multiTypeAdapter.register(HomeFillBlank.class,plusItemViewBinder);
        AddPicItemViewBinder picItemViewBinder = new AddPicItemViewBinder(getActivity(),false,true,mWidth);
        // Tapping a picture opens the full-screen viewer on every current picture URI, starting at
        // the tapped index.
        picItemViewBinder.setOnItemClickListener(index -> {
            photos.clear();
            // Stops before the plus tile, when one is shown at the end, so only Pic items are
            // cast.
            for(int i = 0 ;i < items.size()-(isPlusShow ? 1 : 0);i++){
                photos.add(((Pic)items.get(i)).getUri().toString());
            }
            Intent intent = new Intent(getActivity(),MultiplePhotoViewActivity.class);
            intent.putStringArrayListExtra("MULTIPLE_PHOTO_URI",photos);
            intent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION",index);
            startActivity(intent);});
        picItemViewBinder.setDeletePic(index ->{
            // A non-zero id marks a picture that already exists on the server, so it is deleted
            // there too; a new local picture has id 0 and is only dropped from the list.
            if(((Pic)items.get(index)).getId()!=0){
                mPresenter.deletePhoto(((Pic)items.get(index)).getId());
            }
            items.remove(index);
            // Removing the last picture leaves the list empty, so the tile is added back here, and
            // the check below then sees isPlusShow true and adds nothing more.
            if(items.size() == 0){
                isPlusShow = true ;
                items.add(new HomeFillBlank());
            }
            // At eight pictures no tile is shown, so a deletion frees a slot and the tile comes
            // back.
            if(!isPlusShow){
                items.add(new HomeFillBlank());
                isPlusShow = true ;
            }
            multiTypeAdapter.notifyDataSetChanged();
        });
        multiTypeAdapter.register(Pic.class,picItemViewBinder);
        rvAddPic.setLayoutManager(new GridLayoutManager(getActivity(),4));
        rvAddPic.addItemDecoration(new GridSpacingItemDecoration(4,20,true,0));
        rvAddPic.setAdapter(multiTypeAdapter);
        llVoice.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), VoiceRecordActivity.class);
            intent.putExtra("IS_FROM_APPLY_COACH",true);
            startActivity(intent);
        });
        // The subscription is kept so onDestroyView can drop it; events arrive on the main thread
        // because they touch views.
        subscription = RxBus.getDefault().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        if(o instanceof NotifyVoiceUploadedEvent){
                            url = ((NotifyVoiceUploadedEvent)o).getUrl();
                            voiceLength = ((NotifyVoiceUploadedEvent)o).getTime();
                            // The next-step handler compares the voice row's text with this exact
                            // string to decide whether to send the audio fields.
                            tvVoice.setText("已完成");

                        }else if(o instanceof NotifyVideoUploadEvent){
                            // Only the label changes for video; no URL from this event is stored
                            // or posted.
                            mTvVideo.setText("已完成");
                        }
                    }
                });

        btnNextStep.setOnClickListener(v->{
            // The count includes the plus tile, so five items means four pictures plus the tile.
            // With eight pictures the tile is gone and the size is 8.
            if(items.size() < 5){
                Toast.makeText(getActivity(),"请至少上传4张图片！",Toast.LENGTH_SHORT).show();
            }else if(TextUtils.isEmpty(etIntroduce.getText().toString())){
                Toast.makeText(getActivity(),"请输入个人介绍！",Toast.LENGTH_SHORT).show();
            }else if(TextUtils.isEmpty(mEtName.getText().toString())){
                Toast.makeText(getActivity(),"请输入昵称！",Toast.LENGTH_SHORT).show();
            }else if(!mavatarFilled){
                Toast.makeText(getActivity(),"请上传头像！",Toast.LENGTH_SHORT).show();
            }else{
                if(TextUtils.equals(tvVoice.getText().toString(),"已完成")){
                    //判断是否录了音
                    if(!TextUtils.isEmpty(url)) {
                        postMap.put("audio", url);
                        postMap.put("audio_length", String.valueOf(voiceLength));
                    }
                }
                postMap.put("intro",etIntroduce.getText().toString());
                // mAvatarUrl is set both by the loaded info and by a finished avatar upload, and
                // the check above ensures one of them has set mavatarFilled.
                postMap.put("profile_pic",mAvatarUrl);
                postMap.put("name",mEtName.getText().toString());
                // The progress dialog stays open until afterPostSuccess dismisses it.
                dialog.show();
                zipPics();
            }
        });

        singleChoosePicMethod = new SingleChoosePicMethod(getActivity().getApplicationContext());
        // A chosen avatar is shown at once and sent to the presenter as base64. mavatarFilled only
        // becomes true when afterUploadAvatarPhoto reports success.
        singleChoosePicMethod.setShowChoosenPic((uri, photoInfo, base64Pic) -> {
            mAvtar.setImageURI(uri);
            mPresenter.changeAvatar(base64Pic);
        });
        mAvtar.setOnClickListener(v->
                singleChoosePicMethod.jump());
        mVideo.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), VideoUpLoadActivity.class);
            intent.putExtra("IS_FROM_APPLY_COACH",true);
            startActivity(intent);
        });

        return view ;
    }

    /**
     * Compresses and uploads the pictures with id 0, then posts `postMap`. The plus tile, if shown,
     * is taken out for the duration and put back at the end.
     */
    public void zipPics(){
        // A new fixed pool of ten threads is created on every call and used only for the
        // compression step below.
        executorService
                = Executors.newFixedThreadPool(10,new ThreadFactoryBuilder().setNameFormat("SubscribeOn-%d").build());
        // Drops the plus tile, if shown, from the adapter's list, which the adapter got from
        // `items`, so every remaining entry can be cast to Pic.
        if(isPlusShow){
            multiTypeAdapter.getItems().remove(items.size()-1);
        }
        // The unchecked cast holds only because the tile was just removed; with the tile still in
        // place, the loop below would fail on the HomeFillBlank entry.
        pics = (List<Pic>) multiTypeAdapter.getItems();
        List<String> strings = new ArrayList<>();
        for(Pic pic : pics){
            if(pic.getId() == 0){ //说明是新添加的图片
                strings.add(pic.getPhotoInfo().getPhotoPath());
            }
        }
        // When every picture already has a server id, nothing needs uploading, so the text info is
        // posted straight away, and the empty list goes no further.
        if(strings.size() == 0){
            mPresenter.postVoiceInfo(postMap);
        }
        // The filter stops an empty path list here, so the compression and upload chain runs only
        // when there is at least one new picture.
        Observable.just(strings).filter(paths -> !paths.isEmpty()).observeOn(Schedulers.from(executorService))
                .map(pics -> {
                    List<File> list = null;
                    try {
                        // Luban compresses the new picture files; it reads from the captured
                        // `strings` list, not from the lambda parameter. If it throws, the list is
                        // null and the loop in onNext fails on it.
                        list = Luban.with(getActivity()).load(strings).get();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return list;
                }).observeOn(Schedulers.io()).
                subscribe(new Subscriber<List<File>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(List<File> files) {
                        for(File file : files){

                            // Each compressed file is read whole into a buffer of its length, so
                            // the cast to int assumes files under 2 GB.
                            int size = (int)file.length();
                            byte[] bytes = new byte[size];
                            try{
                                BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
                                buf.read(bytes, 0, bytes.length);
                                buf.close();
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            byte[] encodedBytes = Base64.encodeBase64(bytes);
                            // The commons-codec encode and decode cancel out, so the result is the
                            // Android NO_WRAP base64 of the file bytes, a single line with no
                            // breaks.
                            String base64Url = android.util.Base64.encodeToString(Base64.decodeBase64(encodedBytes), android.util.Base64.NO_WRAP);
                            mPresenter.uploadPhoto(base64Url);
                        }
                        // The map is posted once, after uploadPhoto has been called for every file
                        // in the list.
                        mPresenter.postVoiceInfo(postMap);
                    }
                });
        // This runs on the calling thread as soon as the chain has been set up, so the tile is
        // back in the grid while compression may still be under way.
        if(isPlusShow){
            items.add(new HomeFillBlank());
        }
    }

    @Override
    public void onPicPlusClick(int position) {
        this.position = position ;
        // The tile's position equals the picture count, so from eight pictures on no more can be
        // added.
        if(position >= 8){
            Toast.makeText(getActivity(),"最多上传8张图片",Toast.LENGTH_SHORT).show();
        }
        else{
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


            FunctionConfig config = new FunctionConfig.Builder()
                    .setEnableCamera(true)
                    .setMutiSelectMaxSize(8-position)
                    .build();

            ImageLoader imageloader = new FrescoImageLoader(getActivity());
            coreConfig = new CoreConfig.Builder(getActivity(), imageloader, theme)
                    .setFunctionConfig(config)
                    .build();

            // GalleryFinal is set up again on each tap with this fragment's theme and limit before
            // it opens.
            GalleryFinal.init(coreConfig);
            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, mOnHandlerResultCallback);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        singleChoosePicMethod.release();
        coreConfig = null ;
        // Dropping the bus subscription stops later events from writing to views that have just
        // been unbound.
        RxBus.getDefault().unSubscribe(subscription);
    }

    @Override
    public void afterPostSuccess() {
        dialog.dismiss();
        changeTab();
    }

    public void changeTab() {
        if(onTabChange!=null){
            // The listener receives the fixed value 3.
            onTabChange.onClick(3);
        }
    }

    @Override
    public void afterGetApproveInfo(ApproveCoachSelfInfo selfInfo) {
        if(!TextUtils.isEmpty(selfInfo.getIntro())){
            etIntroduce.setText(selfInfo.getIntro());
        }
        // The length comes from the first audio entry, but the URL comes from getAudio_address
        // rather than from that entry.
        if(selfInfo.getCoach_audio().size() > 0 && !TextUtils.isEmpty(selfInfo.getCoach_audio().get(0).getAudio())){
            tvVoice.setText("已完成");
            voiceLength =  selfInfo.getCoach_audio().get(0).getAudio_length() ;
            url = selfInfo.getAudio_address();
        }
        if(selfInfo.getUser_albums().size()>0){
            for(ApproveCoachSelfInfo.UserAlbumsBean userAlbumsBean : selfInfo.getUser_albums()){
                // Saved pictures are capped at eight; any beyond that are ignored.
                if(items.size() < 8){
                    items.add(new Pic(URLUtil.getImageCDNURI(userAlbumsBean.getAlbum_pic()),userAlbumsBean.getId()));
                }
            }
        }
        if(!TextUtils.isEmpty(selfInfo.getProfile_pic())){
            mAvtar.setImageURI(URLUtil.getImageCDNURI(selfInfo.getProfile_pic()));
            mavatarFilled = true ;
            mAvatarUrl = selfInfo.getProfile_pic();
        }
        if(!TextUtils.isEmpty(selfInfo.getName())){
            mEtName.setText(selfInfo.getName());
        }
        // The tile is always appended after loading, even when eight pictures came back.
        items.add(new HomeFillBlank());
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterDeleteAlbumPhoto() {
        Toast.makeText(getActivity(),"删除成功！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterUploadAvatarPhoto(String avatarUrl){
        Toast.makeText(getActivity(),"上传成功！",Toast.LENGTH_SHORT).show();
        mavatarFilled = true ;
        mAvatarUrl = avatarUrl ;
    }

    @Override
    public void afterUploadAlbumPhoto(UploadPhotoData uploadPhotoData) {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getActivity(),errorMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }


    public Uri getUri(String photoPath){
        // A photo the media index does not hold yet keeps its file's own URI.
        Uri mImageUri = Uri.fromFile(new File(photoPath));
        // Base content URI for media-store images; a matching row's _ID is appended to it below.
        Uri mUri = Uri.parse("content://media/external/images/media");
        // Scans every external image row, ordered by bucket name, comparing its DATA path with
        // photoPath; the first match gives a content URI such as the base URI plus "/42" for id
        // 42.
        Cursor mCursor = getActivity().managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null,MediaStore.Images.Media.BUCKET_DISPLAY_NAME );
        mCursor.moveToFirst();

        while (mCursor.isAfterLast() == false) {

            String path = mCursor.getString(mCursor
                    .getColumnIndex(MediaStore.Images.Media.DATA));
            if(photoPath.equals(path)){
                int imageId = mCursor
                        .getInt(mCursor
                                .getColumnIndex(MediaStore.Images.Media._ID));
                mImageUri = Uri.withAppendedPath(mUri, "" + imageId);
                break;
            }

            mCursor.moveToNext();
        }
        return mImageUri;
    }

    /**
     * Handles the gallery result: removes the tapped plus tile, appends one Pic per chosen photo
     * while fewer than eight items are present, then decides whether the tile returns.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            items.remove(position);
            if(resultList != null && resultList.size() != 0){
                for(PhotoInfo photo : resultList){
                    // More than seven items means the grid is full: a tile is appended and the
                    // method returns at once, skipping the isPlusShow update below.
                    if(items.size() > 7){
                        items.add(new HomeFillBlank());
                        multiTypeAdapter.setItems(items);
                        multiTypeAdapter.notifyDataSetChanged();
                        return ;
                    }else{
                        items.add(new Pic(ApplyCoachInfoFragment.this.getUri(photo.getPhotoPath()),photo));
                        multiTypeAdapter.setItems(items);
                        multiTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
            // For example, five pictures plus the tile, with three picked: the tile is removed,
            // three are added for eight items, so no tile is shown and isPlusShow becomes false.
            if(items.size()<8){
                isPlusShow = true ;
                items.add(new HomeFillBlank());
            }else{
                isPlusShow = false ;
            }
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
        @Override public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Kept between picker openings and cleared in onDestroyView.
     */
    CoreConfig coreConfig ;


}
