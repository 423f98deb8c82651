/*
 * Shows one message thread and lets the user send text and images into it. initViews reads the
 * thread id and flags from the intent and asks the presenter for thread info; that callback
 * registers the row binders, sets the adapter and requests the first history page, and the
 * presenter answers through the ChattingMvpView methods here. Two lists are kept: items is what
 * the adapter shows, and tempItems mirrors the full conversation so live additions can rebuild
 * items from it. Text is posted to the server and then relayed as a JMessage custom message, while
 * images are compressed, uploaded through the presenter and then sent as JMessage image content.
 * Incoming JMessage events for the same thread_id are appended, scrolling to the top pages in
 * older history, and clean-up runs once, from onPause when finishing or else from onDestroy.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ClearChatHistory;
import com.garralix.gogosuandroid.event.ExitGroupChat;
import com.garralix.gogosuandroid.model.Chat.WhiteImage;
import com.garralix.gogosuandroid.model.Coach.CoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.model.Messaging.Message;
import com.garralix.gogosuandroid.model.Messaging.MessageAdapterData;
import com.garralix.gogosuandroid.model.Messaging.SendMessageData;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateMatchResult;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.emoji.adapter.NoHorizontalScrollerVPAdapter;
import com.garralix.gogosuandroid.ui.emoji.emotionkeyboardview.EmotionKeyboard;
import com.garralix.gogosuandroid.ui.emoji.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.garralix.gogosuandroid.ui.emoji.fragment.FragmentFactory;
import com.garralix.gogosuandroid.ui.emoji.utils.GlobalOnItemClickManagerUtils;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.messaging.ImageMessageViewProvider;
import com.garralix.gogosuandroid.ui.messaging.ImageSendStateBinder;
import com.garralix.gogosuandroid.ui.messaging.TextMessageViewBinder;
import com.garralix.gogosuandroid.ui.messaging.groupChat.GroupChatThreadInfoActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.ui.util.FrescoImageLoader;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.garralix.gogosuandroid.util.MessageComparator;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChattingActivity extends BaseAbsActivity implements ChattingMvpView {

    @Bind(R.id.recyclerView_chatting) RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout_chatting) SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.toolbar_title) TextView mToolbarTitle;
    @Bind(R.id.vp_emotionview_layout) NoHorizontalScrollerViewPager viewPager;
    @Bind(R.id.bar_edit_text) EditText bar_edit_text;
    @Bind(R.id.bar_image_add_btn)ImageView bar_image_add_btn;
    @Bind(R.id.bar_btn_send)Button bar_btn_send;
    @Bind(R.id.rl_editbar_bg)LinearLayout rl_editbar_bg;
    @Bind(R.id.contentView)RelativeLayout mContentView;
    @Bind(R.id.coach_header)SimpleDraweeView mCoachHeader;
    @Bind(R.id.coach_name)TextView mCoachName;
    @Bind(R.id.coach_fee)TextView mCoachFee;
    @Bind(R.id.button_booking)Button mButtonBooking;
    @Bind(R.id.ll_directory_user_intro) RelativeLayout mRLBooking;
    @Bind(R.id.emotion_button)ImageView mAddEmotion;
    @Bind(R.id.banned_title)TextView mBannedTtitle;
    @Bind(R.id.edit_layout)RelativeLayout mEditLayout;

    private View contentView;
    /**
     * Zero until thread info reports a non-zero gid. When set, it makes JMessage sends go to the
     * group conversation and makes the group-info menu item visible.
     */
    int groupId;
    List<Fragment> fragments = new ArrayList<>();
    private int CurrentPosition = 0;
    private ChattingPresenter mChattingPresenter;
    /**
     * Chooses which EditText the emoji input targets, both in onResume and when mEmotionKeyboard
     * is built. It is never reassigned in this class, so bar_edit_text is the target used.
     */
    private boolean isBindToBarEditText = true;
    private int threadId;
    /**
     * Next history page to request. It starts at 1 and is post-incremented on every request, so
     * once a page has loaded it already points one past that page.
     */
    private int page = 1;
    private String subject;
    private final static String CURRENT_POSITION_FLAG = "CURRENT_POSITION_FLAG";
    /**
     * Set by moveToPosition when the target row lies below the visible range. The next onScrolled
     * call clears it and aligns row mIndex to the top.
     */
    private boolean move = false;
    private int mIndex = 0;
    /**
     * Maps user id to avatar URI for the thread's participants. It is replaced once thread info
     * arrives, and the coach header reads the recipient's entry from it.
     */
    ArrayMap<Integer,Uri> HashMap;
    SoftReference<Context> context;
    private final int REQUEST_CODE_GALLERY = 1001;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * items is what the adapter displays. tempItems holds the same rows, except a pending image
     * placeholder, and live additions rebuild items from it.
     */
    Items items ;
    Items tempItems;
    MultiTypeAdapter multiTypeAdapter;
    Gson gson;
    Subscription subscription;
    Subscription mSubscription;
    /**
     * The placeholder row for the most recently compressed image; sendImageFail changes only this
     * row.
     */
    WhiteImage whiteImage;
    /**
     * Ids of the other participants whose approved value is "1". The list is handed to the row
     * binders and to the group-info screen.
     */
    ArrayList<Integer> list;
    /**
     * Unix seconds of the last message seen. setAdapterItems and setCompletedItem use it to decide
     * whether a row shows its time.
     */
    long lastSendTime = 0l;
    /**
     * Set to the last participant in thread info that is not the current user. It serves as the
     * single-chat peer and as the user whose coach profile is fetched.
     */
    int recipientUserId;
    private EmotionKeyboard mEmotionKeyboard;

    private User currentUser;
    boolean isGroupOwner = false;
    boolean startFromNotification;

    /**
     * Set by destory so its clean-up body runs only once, whether onPause or onDestroy calls it
     * first.
     */
    boolean isDestoryed = false;
    String mBannedTime;
    /**
     * Group id passed in the intent, forwarded to the row binders and the group-info screen. It is
     * separate from groupId, which comes from thread info.
     */
    int mGroupId;
    private String mComeFrom;

    @Override
    public void showChattingHistory(Message message) {
        // First page: the last-page time flag is applied, the rows are rebuilt, and the list jumps
        // to the newest row.
        isLastPage(message);
        setAdapterItems(message);
        if(mRecyclerView!=null&&mRecyclerView.getAdapter()!=null){
            move(mRecyclerView.getAdapter().getItemCount()-1);
        }
    }

    @Override
    public void showMoreChattingHistory(Message message) {
        isLastPage(message);
        // Older rows are prepended above the current ones, so the row that was first visible moves
        // down by the number of new rows. For example, with first visible 0 and 20 new messages
        // the target is 0 + 20 - 1 = 19, the row just above the old top.
        int lastPostion = mLinearLayoutManager.findFirstVisibleItemPosition();
        setAdapterItems(message);
        lastPostion += message.getData().size()-1;
        move(lastPostion);
    }

    /**
     * page is already advanced past the page just loaded. With last_page 3, page is 4 after the
     * third load, so that load is the final one and its last message shows a time. An empty list
     * is left as it is.
     */
    public void isLastPage(Message message){
        if(message.getLast_page()+1==page&&!message.getData().isEmpty()){
            message.getData().get(message.getData().size()-1).setShowChatTime(true);
        }
    }

    @Override
    public void afterSendMessage(SendMessageData message) {
        multiTypeAdapter.notifyDataSetChanged();
    }

    public void getCoachData(String userId){
        // The answer arrives in onSuccessRetrieveCoachData.
        mChattingPresenter.getCoachData(userId);
    }

    @Override
    public void onSuccessRetrieveCoachData(CoachData data) {
        // An approved coach, or the user's own id, means another screen is about to open. Event
        // delivery is stopped and the read time is recorded first.
        if(data.getApproved()==1||data.getUser_id()==currentUser.getUser_id()){
            JMessageClient.unRegisterEventReceiver(this);
            mChattingPresenter.updateLastReadTime(threadId);
        }
        // An approved coach other than the user opens that coach's intro page. The user's own id,
        // approved or not, opens MainActivity on tab 2, and any other case opens nothing.
        if(data.getApproved()==1&&data.getUser_id()!=currentUser.getUser_id()){
            Intent mIntent = new Intent(ChattingActivity.this,UserIntroActicity.class);
            mIntent.putExtra("KEY_DIRECTORY_USER_ID",String.valueOf(data.getUser_id()));
            mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID",String.valueOf(data.getGame_id()));
            startActivity(mIntent);
        }else if(data.getUser_id() == currentUser.getUser_id()){
            Intent mIntent = new Intent(ChattingActivity.this,MainActivity.class);
            mIntent.putExtra("SELECTED_MAIN_ACTIVITY_TAB",2);
            startActivity(mIntent);
        }
    }

    @Override
    public void afterSendImage(Message.ImageDetail imageDetail) {
        Message.DataBean dataBean  = new Message.DataBean();
        dataBean.setUser_id(currentUser.getUser_id());
        // The address is rewritten as a local file URI so the row loads the image from disk.
        imageDetail.setAddress(URLUtil.getLocalFileUri(new File(imageDetail.getAddress()).getAbsolutePath()).toString());
        dataBean.setCreated_at(DateTimeUtil.getCurrentTimestampMilli()/1000L);
        dataBean.setBody(gson.toJson(imageDetail));
        items.clear();
        items.addAll(tempItems);
        items.add(dataBean);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        tempItems.clear();
        tempItems.addAll(items);
        if(mRecyclerView!=null&&mRecyclerView.getAdapter()!=null){
            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount()-1);
        }
    }

    @Override
    public void afterSendImageToServer(Message.ImageDetail imageDetail) {
        try {
            Conversation conv ;
            // A non-zero groupId selects the group conversation; otherwise the peer is addressed
            // as "garralix_" plus the id. Either is created when absent.
            if(groupId!=0){
                conv = JMessageClient.getGroupConversation(groupId);
                if(conv==null){
                    conv = Conversation.createGroupConversation(groupId);
                }
            }else {
                conv = JMessageClient.getSingleConversation("garralix_"+recipientUserId);
                if(conv==null){
                    conv = Conversation.createSingleConversation("garralix_"+recipientUserId);
                }
            }
            // ImageContent reads the file, which is why FileNotFoundException is caught. The
            // thread_id, user_id and created_at extras are the ones onEvent reads on the receiving
            // side.
            ImageContent imageContent = new ImageContent(new File(imageDetail.getAddress()));
            imageContent.setStringExtra("user_id", "" + currentUser.getId());
            imageContent.setStringExtra("thread_id", "" + threadId);
            imageContent.setStringExtra("type","image");
            imageContent.setStringExtra("status","sending");
            imageContent.setStringExtra("created_at",String.valueOf(DateTimeUtil.getCurrentTimestampMilli()/1000L));
            cn.jpush.im.android.api.model.Message message = conv.createSendMessage(imageContent);
            message.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int status, String error) {
                    // Only status 0 adds the image row; on any other status the placeholder shows
                    // the failed state.
                    if(status==0){
                        afterSendImage(imageDetail);
                    }else {
                        sendImageFail();
                    }
                }
            });
            JMessageClient.sendMessage(message);
        }catch (FileNotFoundException f){
            f.printStackTrace();
        }
    }

    @Override
    public void afterGetCoachProfile(CoachData data) {
        // The booking strip shows only when approved is 1. It then fills in the fee and game name
        // and wires the button to the coach's intro page on tab 1.
        if(data.getApproved()==1){
            mRLBooking.setVisibility(View.VISIBLE);
            mCoachFee.setText(String.format(getString(R.string.minimal_rmb_format),String.valueOf(data.getFee())));
            mCoachName.setText(String.format(getString(R.string.class_type_all),GameUtil.getGameNameById(data.getGame_id())));
            mButtonBooking.setOnClickListener(view -> {
                Intent mIntent = new Intent(ChattingActivity.this,UserIntroActicity.class);
                mIntent.putExtra("KEY_DIRECTORY_USER_ID",String.valueOf(data.getUser_id()));
                mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID",String.valueOf(data.getGame_id()));
                mIntent.putExtra("USER_PROFILE_SELECTED_TAB",1);
                startActivity(mIntent);
            });
        }else{
            mRLBooking.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getApplicationContext(),errorMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void sendImageFail() {
        // Changes only the placeholder that whiteImage points to, which is the most recently
        // compressed image.
        whiteImage.setType(1002);//加载失败状态
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds items as the given page followed by everything already shown in tempItems, so each
     * older page lands above the existing rows. Image-type messages stay DataBean rows for
     * ImageMessageViewProvider, and text is wrapped as MessageAdapterData: 1001 for other users
     * and 1002 for the current user.
     */
    private void setAdapterItems(Message message){
        items.clear();
        List<Message.DataBean> receivedMessage = message.getData();
        Collections.sort(receivedMessage,new MessageComparator());
        for(Message.DataBean item:receivedMessage){
            if(TextUtils.equals(item.getType(),"image")){
                items.add(item);
            }else {
                if(item.getUser_id() != currentUser.getUser_id()){
                    items.add(new MessageAdapterData(1001,item));
                }else {
                    items.add(new MessageAdapterData(1002,item));
                }
            }
            // A row shows its time when it is more than 300 s after the previous one. With a
            // previous time of 1000, a row at 1400 (gap 400) shows its time and a row at 1200 (gap
            // 200) does not.
            if(item.getCreated_at() - lastSendTime>300){
                item.setShowChatTime(true);
            }
            lastSendTime = item.getCreated_at();
        }
        items.addAll(tempItems);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        tempItems.clear();
        tempItems.addAll(items);
        // Stops the pull-to-refresh spinner once the rows are in place.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clean-up runs here only when finishing, so a pause to open the gallery keeps the
        // receivers; otherwise it runs in onDestroy.
        // The isDestoryed flag makes it run once.
        if(isFinishing()){
            destory();
        }
    }

    /**
     * Undoes the set-up done in initViews and onResume. It detaches the global emoji click
     * manager, unregisters the JMessage receiver, sets notification mode back to 1 after initViews
     * set it to 0, drops the RxBus subscription and re-enables notifications in preferences.
     */
    private void destory(){
        if(!isDestoryed){
            GlobalOnItemClickManagerUtils.setNull();
            JMessageClient.unRegisterEventReceiver(this);
            JMessageClient.setNotificationMode(1);
            RxBus.getDefault().unSubscribe(mSubscription);
            SharedPreferenceUtil.enableNotification(this);
            isDestoryed = true;
        }
    }
    /**
     * Same path as Enter in dispatchKeyEvent. Empty text does nothing.
     */
    @OnClick(R.id.bar_btn_send)void sendMessage(){
        String message = bar_edit_text.getText().toString();
        if(message.length() !=0){
            setCompletedItem(message,threadId,currentUser);
            bar_edit_text.setText("");
            if(mRecyclerView!=null&&mRecyclerView.getAdapter()!=null){
                mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount()-1);
            }
        }
    }

    /**
     * Adds an optimistic row of type 1003 to both lists, then posts the text to the server. onNext
     * marks the row 1002 and relays it over JMessage, while onError marks it 1004. Both lists hold
     * the same MessageAdapterData object, so changing its type updates both.
     */
    public void setCompletedItem(String message,int threadId,User currentUser){
        Message.DataBean bean = new Message.DataBean();
        bean.setBody(message);
        bean.setCreated_at(DateTimeUtil.getCurrentTimestampMilli()/1000L);
        // Here the time shows after a gap of at least 500 s. With lastSendTime 1000 and now 1500
        // the gap is 500, so the time shows; at 1499 it does not.
        if((DateTimeUtil.getCurrentTimestampMilli()/1000) - lastSendTime>=500){
            bean.setShowChatTime(true);
        }else {
            bean.setShowChatTime(false);
        }
        lastSendTime = bean.getCreated_at();
        bean.setUser_id(currentUser.getUser_id());
        MessageAdapterData item = new MessageAdapterData(1003,bean);//发送中状态
        items.add(item);
        tempItems.add(item);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        subscription = Network.getGarralixAuthApi().sendMessage(message,threadId,"text","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SendMessageData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), HttpExceptionMessageBodyUtil.getErrorMessage(e),Toast.LENGTH_SHORT).show();
                        item.setType(1004);//失败状态
                        multiTypeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SendMessageData> response) {
                        item.setType(1002);//发送成功状态
                        Map<String,String> valuesMap = new ArrayMap<>();
                        // These keys match what onEvent reads from a CustomContent: user_id, body,
                        // thread_id and created_at.
                        valuesMap.put("user_id",""+currentUser.getId());
                        valuesMap.put("id",""+response.getData().getId());
                        valuesMap.put("body",message);
                        valuesMap.put("thread_id",""+threadId);
                        valuesMap.put("created_at",String.valueOf(DateTimeUtil.getCurrentTimestampMilli()/1000L));
                        // A non-zero groupId sends to the group; otherwise the message goes to the
                        // single peer id built from recipientUserId.
                        if(groupId!=0) {
                            JMessageClient.sendMessage(JMessageClient.createGroupCustomMessage(groupId, valuesMap));
                        }else{
                            JMessageClient.sendMessage(JMessageClient.createSingleCustomMessage("garralix_"+recipientUserId, valuesMap));
                        }
                        ((Message.DataBean)item.getData()).setAlert(response.getData().isAlert());
                        multiTypeAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.bar_image_add_btn) void sendImage(){
        // Sets up the gallery library again on each tap, with a theme, the camera enabled and at
        // most one selected picture, then opens it. The chosen photo comes back through
        // mOnHandlerResultCallback with REQUEST_CODE_GALLERY.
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
        FunctionConfig config  = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setMutiSelectMaxSize(1)
                .build();
        ImageLoader imageloader = new FrescoImageLoader(this);
        CoreConfig coreConfig = new CoreConfig.Builder(getApplicationContext(), imageloader, theme)
                .setFunctionConfig(config)
                .build();
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY,config,mOnHandlerResultCallback);
    }
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A cancelled or empty pick adds no placeholder and sends nothing.
            if (resultList==null || resultList.size()==0){
                return;
            }
            for(PhotoInfo photo:resultList){
                File file = new File(photo.getPhotoPath());
                // The extension after the last dot, for example "jpg" for "a.b.jpg". With no dot,
                // lastIndexOf gives -1 and the whole name is taken.
                String suffix = file.getName().substring(file.getName().lastIndexOf(".")+1);
                Luban.with(ChattingActivity.this)
                    .load(file)                     // 传人要压缩的图片
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file1) {
                            // The compressed image's size is used for the placeholder. An image
                            // wider than 2500 or taller than 2000 is halved, so 3000x1800 becomes
                            // 1500x900.
                            Bitmap bitmap = BitmapFactory.decodeFile(file1.getPath());
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            if(width>2500||height>2000){
                                width = width/2;
                                height = height/2;
                            }
                            Bitmap bitmapWhite = BitmapFactory.decodeResource(getResources(),R.drawable.white_blank);
                            // A mutable ARGB_8888 copy of a blank drawable serves as the
                            // placeholder bitmap.
                            Bitmap bitmapCopy = bitmapWhite.copy(Bitmap.Config.ARGB_8888, true);
                            // Added to items only and not to tempItems, so the next rebuild from
                            // tempItems, as in afterSendImage, removes it.
                            whiteImage = new WhiteImage(1001,width,height,bitmapCopy);
                            items.add(whiteImage);
                            multiTypeAdapter.setItems(items);
                            multiTypeAdapter.notifyDataSetChanged();
                            if(mRecyclerView!=null&&mRecyclerView.getAdapter()!=null){
                                move(mRecyclerView.getAdapter().getItemCount()-1);
                            }
                            // The original extension is appended to the compressed file's path,
                            // and the presenter uploads the renamed file.
                            File fileWithSuffix = new File(file1.getPath() +"."+suffix);
                            file1.renameTo(fileWithSuffix);
                            mChattingPresenter.sendImage(fileWithSuffix,threadId,recipientUserId);
                        }
                        @Override
                        public void onError(Throwable e) {
                            //压缩失败
                        }
                    }).launch();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getApplicationContext(),errorMsg,Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Does nothing if onPause already ran it while finishing. The presenter is then detached,
        // and a text-send request still running is cancelled.
        destory();
        HashMap = null;
        mChattingPresenter.detachView();
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. It logs into JMessage, turns notifications off in preferences, and
        // attaches the global emoji click manager to the chosen input.
        mChattingPresenter.loginJMessage();
        SharedPreferenceUtil.disableNotification(this);
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(context);
        if (isBindToBarEditText) {
            // 让全局的监听绑定到Edittext上
            globalOnItemClickManager.attachToEditText(bar_edit_text);
        } else {
            // 让全局的监听绑定到输入框上
            globalOnItemClickManager.attachToEditText((EditText) contentView);
            mEmotionKeyboard.bindToEditText((EditText) contentView);
        }
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed on both key-down and key-up. The first event sends and clears the box,
        // so the second finds it empty and sends nothing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String message = bar_edit_text.getText().toString();
            if (message.length() != 0) {
                setCompletedItem(message, threadId, currentUser);
                bar_edit_text.setText("");
                if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                    mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
                }
            }
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            JMessageClient.unRegisterEventReceiver(this);
            mChattingPresenter.updateLastReadTime(threadId);
            if(startFromNotification){
                Intent mIntent = new Intent(ChattingActivity.this,MainActivity.class);
                startActivity(mIntent);
            }else {
                finish();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        items = new Items();
        tempItems = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        HashMap = new ArrayMap<>();
        context = new SoftReference<Context>(getApplicationContext());
        list = new ArrayList<>();
        // Starts at the current time in seconds, so a history row older than now never gets its
        // time from the gap rule.
        lastSendTime = System.currentTimeMillis()/1000L;

        Intent intent = getIntent();
        threadId = intent.getIntExtra("CHATTING_HISTORY_THREAD_ID",0);
        startFromNotification = intent.getBooleanExtra("START_FROM_NOTIFICATION",false);
        isGroupOwner = intent.getBooleanExtra("GROUP_OWNER",false);
        mBannedTime = intent.getStringExtra("GROUP_BANNED_TIME");
        mGroupId = intent.getIntExtra("GROUP_ID",0);
        mComeFrom = intent.getStringExtra("THREAD_COME_FROM");
        // A non-empty ban time disables the image, send and emoji buttons, shows the ban text and
        // hides the edit layout.
        if(!TextUtils.isEmpty(mBannedTime)){
            bar_image_add_btn.setEnabled(false);
            bar_btn_send.setEnabled(false);
            bar_image_add_btn.setEnabled(false);
            mAddEmotion.setEnabled(false);
            mBannedTtitle.setText(mBannedTime);
            mBannedTtitle.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
        }
        mChattingPresenter = new ChattingPresenter();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mChattingPresenter.attachView(this);
        bindToContentView(mContentView);
        currentUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        // The adapter and its binders are set up only in this callback, and history loading starts
        // here as well. If thread info fails, only the trace is printed and no page is requested.
        mChattingPresenter.getThreadInfo(threadId).subscribe(new Subscriber<GarralixResourceApiResponse<GetSingleThreadData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(GarralixResourceApiResponse<GetSingleThreadData> response) {
                // A non-zero gid makes this a group thread. invalidateOptionsMenu re-runs
                // onPrepareOptionsMenu so the group-info item shows.
                if(response.getData().getGid()!=0){
                    groupId = response.getData().getGid();
                    invalidateOptionsMenu();
                }
                ArrayMap<Integer,Uri> mHashMap = new ArrayMap<>();
                ArrayMap<Integer,Integer> mUserLevelMap = new ArrayMap<Integer, Integer>();
                List<GetSingleThreadData.ParticipantsBean> participants = response.getData().getParticipants();
                // Every participant's avatar and level is recorded. recipientUserId ends up as the
                // last non-current participant in list order.
                for(int i=0;i<participants.size();i++){
                    GetSingleThreadData.ParticipantsBean user = participants.get(i);
                    if(participants.get(i).getUser_id()!= currentUser.getUser_id()) {
                        recipientUserId = participants.get(i).getUser_id();
                        if(!TextUtils.isEmpty(participants.get(i).getApproved())&&TextUtils.equals("1",participants.get(i).getApproved())){
                            list.add(participants.get(i).getUser_id());
                        }
                    }
                    mHashMap.put(user.getUser_id(), URLUtil.getImageCDNURI(user.getProfile_pic()));
                    mUserLevelMap.put(user.getUser_id(),user.getLevel_id());
                }
                HashMap = mHashMap;
                // Rows are dispatched by class: MessageAdapterData goes to the text binder,
                // DataBean to the image provider, and WhiteImage to the sending placeholder.
                multiTypeAdapter.register(MessageAdapterData.class,new TextMessageViewBinder(ChattingActivity.this, mHashMap,mUserLevelMap,isGroupOwner,mGroupId,list,threadId));
                multiTypeAdapter.register(Message.DataBean.class,new ImageMessageViewProvider(ChattingActivity.this, mHashMap,mUserLevelMap,currentUser.getUser_id(),isGroupOwner,mGroupId,list,threadId));
                multiTypeAdapter.register(WhiteImage.class,new ImageSendStateBinder(mHashMap,getApplicationContext()));
                mRecyclerView.setAdapter(multiTypeAdapter);
                // Requests page 1 and leaves page at 2.
                mChattingPresenter.loadChattingHistory(page++,threadId);
                mToolbarTitle.setText(response.getData().getFinalSubject(currentUser.getUser_id()));
                // Without group_info, the peer's coach profile is fetched to fill the booking
                // strip.
                if(response.getData().getGroup_info()==null){
                    mChattingPresenter.getCoachProfile(String.valueOf(recipientUserId));
                }
                mCoachHeader.setImageURI(HashMap.get(recipientUserId));
            }
        });
        // ClearChatHistory empties the shown list and tempItems.
        mSubscription = RxBus.getDefault().toObservable().subscribe(o->{
            if(o instanceof ClearChatHistory){
                items.clear();
                tempItems.clear();
                multiTypeAdapter.setItems(items);
                multiTypeAdapter.notifyDataSetChanged();
            }else if(o instanceof ExitGroupChat){
                finish();
            }
        });
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            // With the keyboard open, the list jumps to the last row and stacks from the end so
            // the newest rows stay above the keyboard. On close, stacking is reset and the list
            // jumps to the last row again.
            if(isOpen&&mRecyclerView!=null&&mRecyclerView.getAdapter()!=null){
                move(mRecyclerView.getAdapter().getItemCount()-1);
                mLinearLayoutManager.setStackFromEnd(true);
            }else if(!isOpen&&mRecyclerView!=null&&mRecyclerView.getAdapter()!=null){
                mLinearLayoutManager.setStackFromEnd(false);
                move(mRecyclerView.getAdapter().getItemCount()-1);
            }
        });
        // Registering is what lets JMessage call onEvent here. destory and the back paths
        // unregister it, and mode 0 is set back to 1 in destory.
        JMessageClient.registerEventReceiver(this);
        JMessageClient.setNotificationMode(0);

        // Binds the emoji panel, its toggle button, the content view and the chosen EditText so
        // the panel and the soft keyboard switch in place.
        mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(findViewById(R.id.ll_emotion_layout))
                .bindToContent(contentView)
                .bindToEditText(isBindToBarEditText?(EditText) findViewById(R.id.bar_edit_text):(EditText) contentView)
                .bindToEmotionButton(findViewById(R.id.emotion_button))
                .build();

        // Fills the emoji pager before the edit bar is shown.
        initDatas();
        bar_edit_text.setVisibility(View.VISIBLE);
        bar_btn_send.setVisibility(View.VISIBLE);
        rl_editbar_bg.setBackgroundResource(R.drawable.shape_bg_reply_edittext);
        // Used to serialise ImageDetail into image row bodies.
        gson = new Gson();
    }
    public void onEvent(MessageEvent event){
        // Events for other threads are ignored by comparing the thread_id extra with threadId.
        // Rows are added by rebuilding items from tempItems and then copying back, as
        // afterSendImage does.
        final cn.jpush.im.android.api.model.Message msg = event.getMessage();
        switch (msg.getContentType()) {
            case custom:
                final CustomContent customContent = (CustomContent) msg.getContent();
                if(Integer.parseInt(customContent.getStringValue("thread_id")) == threadId){
                    // List and view changes are made on the UI thread, and the row keeps the
                    // sender's created_at.
                    runOnUiThread(() -> {
                        Message.DataBean bean = new Message.DataBean();
                        bean.setBody(customContent.getStringValue("body"));
                        bean.setCreated_at(Long.parseLong(customContent.getStringValue("created_at")));
                        bean.setUser_id(Integer.parseInt(customContent.getStringValue("user_id")));
                        // Incoming text is always given type 1001, the type setAdapterItems uses
                        // for other users' messages.
                        MessageAdapterData receiveData = new MessageAdapterData(1001,bean);
                        items.clear();
                        items.addAll(tempItems);
                        items.add(receiveData);
                        multiTypeAdapter.setItems(items);
                        multiTypeAdapter.notifyDataSetChanged();
                        tempItems.clear();
                        tempItems.addAll(items);
                        if(mRecyclerView!=null&&mRecyclerView.getAdapter()!=null){
                            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount()-1);
                        }
                    });

                }
                break;
            case image:
                // Image messages for this thread_id are appended after the thumbnail download.
                ImageContent imageContent = (ImageContent) msg.getContent();
                if(Integer.parseInt(imageContent.getStringExtra("thread_id")) != threadId){
                    break;
                }
                imageContent.downloadThumbnailImage(msg, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int status, String desc, File file) {
                        // A non-zero status or a missing file drops the message without adding a
                        // row.
                        if(status!=0||file==null){
                            return;
                        }
                        Message.ImageDetail imageDetail = new Message.ImageDetail();
                        imageDetail.setHeight(imageContent.getHeight());
                        imageDetail.setWidth(imageContent.getWidth());
                        imageDetail.setAddress(URLUtil.getLocalFileUri(file.getAbsolutePath()).toString());
                        Message.DataBean dataBean  = new Message.DataBean();
                        dataBean.setUser_id(Integer.parseInt(imageContent.getStringExtra("user_id")));
                        dataBean.setCreated_at(Long.parseLong(imageContent.getStringExtra("created_at")));
                        dataBean.setBody(gson.toJson(imageDetail));
                        items.clear();
                        items.addAll(tempItems);
                        items.add(dataBean);
                        multiTypeAdapter.setItems(items);
                        multiTypeAdapter.notifyDataSetChanged();
                        tempItems.clear();
                        tempItems.addAll(items);
                        if(mRecyclerView!=null&&mRecyclerView.getAdapter()!=null){
                            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount()-1);
                        }
                    }
                });
                break;
        }
    }
    /**
     * Handles paging when the list reaches its top and the second step of moveToPosition.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling comes to rest (state 0) with row 0 first visible, the next older page
            // is requested and page advances. The attached check stops requests after detachView.
            if(mLinearLayoutManager.findFirstVisibleItemPosition()==0&&newState==0&&mChattingPresenter.isViewAttached()){
                mChattingPresenter.loadMoreChattingHistory(page++,threadId);
            }
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                move = false;
                // After scrollToPosition has brought row mIndex on screen, the list scrolls by its
                // top offset so it sits at the list's top. For example, mIndex 30 with first
                // visible 25 gives n = 5, the sixth child; if n is outside the children, the last
                // child is used.
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if ( 0 <= n && n < mRecyclerView.getChildCount()) {
                    int top = mRecyclerView.getChildAt(n).getTop();
                    mRecyclerView.scrollBy(0, top);
                } else {
                    n = mRecyclerView.getChildCount() - 1;
                    if (mRecyclerView.getChildAt(n) != null) {
                        int top = mRecyclerView.getChildAt(n).getTop();
                        mRecyclerView.scrollBy(0, top);
                    }
                }
            } else {
                // Pull-to-refresh is enabled only while row 0 is fully visible.
                mRefreshLayout.setEnabled(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        }
    }
    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // Same steps as the back key. On the non-notification path it also posts
        // SoulmateMatchVoiceConnectionBack before finishing.
        mToolbar.setNavigationOnClickListener(view -> {
            JMessageClient.unRegisterEventReceiver(ChattingActivity.this);
            mChattingPresenter.updateLastReadTime(threadId);
            if(startFromNotification){
                Intent mIntent = new Intent(ChattingActivity.this,MainActivity.class);
                startActivity(mIntent);
            }else {
                RxBus.getDefault().send(new SoulmateMatchResult.SoulmateMatchVoiceConnectionBack());
                finish();
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is inflated on each prepare. Its first item is hidden unless groupId is
        // non-zero, and it appears once thread info triggers invalidateOptionsMenu.
        getMenuInflater().inflate(R.menu.menu_group_chat_thread_info,menu);
        if(groupId==0){
            menu.getItem(0).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.group_chat_thread_info:
                // Passes the approved participant list, the intent's group id, the thread and the
                // owner flag to the group-info screen.
                Intent intent = new Intent(this, GroupChatThreadInfoActivity.class);
                intent.putIntegerArrayListExtra("COAHCH_LIST",list);
                intent.putExtra("GROUP_ID",mGroupId);
                intent.putExtra("SELECTED_GROUP_THREAD_ID",threadId);
                intent.putExtra("GROUP_OWNER",isGroupOwner);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 滚动到指定位置；位置越界且列表不为空时提示没有更多聊天记录
     */
    private void move(int position) {
        if (multiTypeAdapter != null) {
            if ((position < 0 || position >= multiTypeAdapter.getItemCount()) && multiTypeAdapter.getItemCount() > 0) {
                Toast.makeText(getApplicationContext(),"没有更多聊天记录了",Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Saved so onScrolled can finish the move when moveToPosition needs a second step.
        mIndex = position;
        mRecyclerView.stopScroll();
        moveToPosition(position);
    }
    /**
     * Three cases by visible range. At or above the first visible row, scrollToPosition puts the
     * target at the top. Inside the range, scrolling by the child's top does, so with first 10 and
     * last 20 a target of 15 uses child 5. Otherwise, scrollToPosition only brings it to the
     * bottom, so move is set for onScrolled.
     */
    private void moveToPosition(int position) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position < lastItem) {
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(position);
            move = true;
        }
    }

    /**
     * Stores the view that the emoji keyboard uses as its content area.
     */
    public void bindToContentView(View contentView) {
        this.contentView = contentView;
    }
    protected void initDatas() {
        replaceFragment();
    }
    /**
     * 对外提供的接口, 用来判断是否拦截返回按钮事件
     */
    public boolean isInterceptBackPress() {
        return mEmotionKeyboard.interceptBackPress();
    }
    /**
     * Adds the fragment that FragmentFactory returns to fragments and sets a pager adapter over
     * that list.
     */
    private void replaceFragment() {
        fragments.add(FragmentFactory.getSingleFactoryInstance()
                .getFragment(1));
        NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first, then SoulmateMatchVoiceConnectionBack is posted on
        // RxBus, as the toolbar's back path does.
        super.onBackPressed();
        RxBus.getDefault().send(new SoulmateMatchResult.SoulmateMatchVoiceConnectionBack());
    }
}
