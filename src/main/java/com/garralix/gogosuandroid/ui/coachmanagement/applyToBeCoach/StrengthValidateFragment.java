/*
 * Builds a per-game form of servers, rank, positions, heroes or weapons, typed stats and proof
 * screenshots, fills it from saved data, validates it and submits it through
 * StrengthValidatePresenter. onCreateView reads gameId from the stored user, initLayout picks
 * which rows show, and the presenter is asked for saved info. afterGetStep2Info fills the fields
 * and then initData loads only the server, rank and position lists whose rows are visible. Picks
 * come back through a bottom wheel dialog, multi-choice dialogs and an RxBus hero event, all
 * stored in shared fields. setOnClick validates the fields for gameId into postMap and saves, and
 * afterSaveInfo tells the host to move to tab 2.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.HeroNameCallBackEvent;
import com.garralix.gogosuandroid.model.Coach.CoachApplyStep2Info;
import com.garralix.gogosuandroid.model.Coach.CoachStrengthPicData;
import com.garralix.gogosuandroid.model.Game.GamePosition;
import com.garralix.gogosuandroid.model.Game.GameRank;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.ui.heroFilter.HeroFilterActivity;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.ui.util.FrescoImageLoader;
import com.garralix.gogosuandroid.util.GetUriUtils;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.garralix.gogosuandroid.util.InputFilterUtils;
import com.garralix.gogosuandroid.util.MultitypeChooseDialog;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;
import com.umeng.socialize.utils.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


/**
 * Serves as the presenter's view and as the listener for plus taps in the screenshot grid. It also
 * implements TextWatcher, but all three TextWatcher callbacks are empty.
 */
public class StrengthValidateFragment extends Fragment implements StrengthValidateMvpView, UpLoadPicBinder.OnPicPlusCLick, TextWatcher {

    /**
     * Request code passed to GalleryFinal when the screenshot picker opens; results come back to
     * mOnHandlerResultCallback.
     */
    private final int REQUEST_CODE_GALLERY = 1001;//上传个人数据相关
    //上传个人数据相关
    @Bind(R.id.rv_pic)
    RecyclerView mRecyclerView;
    /**
     * Tiles shown in the screenshot grid, shared with multiTypeAdapter. afterGetStep2Info rebuilds
     * this list, and the gallery callback edits one tile in place.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Read once in onCreateView. It selects the visible rows, the validation order, the post keys
     * and whether weapons are used.
     */
    int gameId;
    /**
     * Comma-joined hero ids, taken from saved info or the hero event. When this is non-empty,
     * setOnClick saves heroes together with the form.
     */
    String idList;
    /**
     * Id of the rank chosen in the wheel or matched from the saved rankId. The value "1" with
     * gameId 4 shows the star row.
     */
    String selectedRankId;
    /**
     * Comma-joined position ids from the position chooser or from saved info.
     */
    String multiPosition;
    /**
     * Comma-joined server ids from the other-servers chooser or from setServerData.
     */
    String multiServer;
    /**
     * Saved rank_id kept from afterGetStep2Info so afterGetRanks can preselect the matching rank
     * once the list arrives.
     */
    String rankId;
    @Bind(R.id.tv_server)
    TextView tvServer;
    @Bind(R.id.tv_server_title)
    TextView tvServerTitle;
    @Bind(R.id.tv_rank_title)
    TextView tvRankTitle;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_hero_title)
    TextView tvHeroTitle;
    @Bind(R.id.tv_hero)
    TextView tvHero;

    @Bind(R.id.checkbox_layout)
    LinearLayout checkboxLayout;
    @Bind(R.id.ll_server)
    LinearLayout llServer;
    @Bind(R.id.ll_rank)
    LinearLayout llRank;
    @Bind(R.id.ll_hero)
    LinearLayout llHero;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.btn_next_step)
    Button btnNextStep;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.rl_choose_pic)
    RelativeLayout rlChoosePic;
    @Bind(R.id.read_check)
    CheckBox readCheck;
    @Bind(R.id.signup_rules)
    TextView signupRules;
    @Bind(R.id.sdv_id)
    SimpleDraweeView sdvId;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;

    @Bind(R.id.tv_name_title)
    TextView tvNameTitle;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.tv_position_title)
    TextView tvPositionTitle;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.ll_position)
    LinearLayout llPosition;
    @Bind(R.id.tv_kda_title)
    TextView tvKdaTitle;
    @Bind(R.id.tv_kda)
    EditText tvKda;
    @Bind(R.id.ll_kda)
    LinearLayout llKda;
    @Bind(R.id.tv_10_rating_title)
    TextView tv10RatingTitle;
    @Bind(R.id.tv_10_rating)
    EditText tv10Rating;
    @Bind(R.id.ll_10_rating)
    LinearLayout ll10Rating;
    @Bind(R.id.tv_total_match_title)
    TextView tvTotalMatchTitle;
    @Bind(R.id.tv_total_match)
    EditText tvTotalMatch;
    @Bind(R.id.ll_total_match_count)
    LinearLayout llTotalMatchCount;
    @Bind(R.id.tv_other_servers_title)
    TextView tvOtherServersTitle;
    @Bind(R.id.tv_other_servers)
    TextView tvOtherServers;
    @Bind(R.id.ll_other_servers)
    LinearLayout llOtherServers;

    @Bind(R.id.tv_edit_rank)
    EditText mEditRank;
    @Bind(R.id.ll_edit_rank)
    LinearLayout mEditRankLayout;
    @Bind(R.id.tv_edit_rank_title)
    TextView mEditRankTitle;
    @Bind(R.id.ll_rank_star)
    LinearLayout mRankStarLayout;
    @Bind(R.id.et_rank_star)
    EditText mEtRankStar;
    /**
     * Tells the confirm handler of the shared wheel dialog which list is on screen. It is set to
     * "server" or "rank" just before the dialog is shown.
     */
    String singleChooseType;
    //server data , rank data  & position data
    String serverData;
    /**
     * JSON of the position list. It stays null until afterGetPositions runs, and until then the
     * position row ignores taps.
     */
    String positionData;
    Gson gson = new Gson();
    /**
     * JSON sent as "heroes" by the weapon games. It is built from saved heroes and replaced by a
     * non-empty hero event.
     */
    String weaponString;
    /**
     * Maps a server name to its data. A later server with the same name replaces the earlier one.
     */
    Map<String, ServerData> serverMap = new HashMap<>();
    /**
     * Filled by setOnClick and handed to the presenter. It is not cleared between taps, so keys
     * from an earlier attempt stay in it unless they are overwritten.
     */
    Map<String, String> postMap = new HashMap<>();
    /**
     * A linked map keeps ranks in the order they arrived, so rankKey lists them in that order in
     * the wheel.
     */
    LinkedHashMap<String, GameRank> rankMap = new LinkedHashMap<>();
    /**
     * Names shown in the wheel. The picker's index maps back to an id through this list and the
     * matching map. Both lists stay null until their data arrives.
     */
    List<String> serverKey;
    List<String> rankKey;
    /**
     * Set for gameId 5, 6, 8 and 9. Only then does afterGetStep2Info collect saved entries into
     * heroes.
     */
    boolean isWeapon = false;
    String selectedServerId;

    StrengthValidatePresenter mPresenter;
    Subscription mSubscription;
    /**
     * Index of the grid tile whose plus was tapped. The gallery callback writes the picked image
     * into that tile.
     */
    int position;
    /**
     * Host callback told to switch to tab 2 after a successful save; if it is null, nothing
     * happens.
     */
    onTabChange onTabChange;
    TextView cancel, confirm;
    WheelPickerDialog mDialog;
    WheelPicker mPicker;
    Context mContext;
    SingleChoosePicMethod picMethod;
    List<HeroNameCallBackEvent.Hero> heroes;

    /**
     * Empty public constructor, which Fragment needs in order to be recreated.
     */
    public StrengthValidateFragment() {
    }

    public void setOnTabChange(onTabChange onTabChange) {
        this.onTabChange = onTabChange;
    }

    public static StrengthValidateFragment newInstance() {
        StrengthValidateFragment fragment = new StrengthValidateFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_strength_validate, container, false);
        // Must run before any bound field is used below, because it assigns every @Bind field.
        ButterKnife.bind(this, rootView);
        btnNextStep.setOnClickListener((v) -> {
            setOnClick();
        });
        // Kept so onError can show a toast with the activity as its context.
        mContext = getActivity();

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        UpLoadPicBinder upLoadPicBinder = new UpLoadPicBinder();
        // A plus tap on a tile calls onPicPlusClick with that tile's index.
        upLoadPicBinder.setOnPicPlusCLick((i) -> {
                    onPicPlusClick(i);
                }
        );
        multiTypeAdapter.register(CoachStrengthPicData.class, upLoadPicBinder);

        // Screenshot tiles are laid out two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setAdapter(multiTypeAdapter);

        gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();

        mPresenter = new StrengthValidatePresenter();
        mPresenter.attachView(StrengthValidateFragment.this);
        // Inflated without a parent because it becomes the dialog's content. Its views are outside
        // the fragment layout, so ButterKnife does not bind them; they are looked up by hand
        // below.
        View dialogView = inflater.inflate(R.layout.wheel_picker_dialog_layout, null);
        mDialog = new WheelPickerDialog(getActivity());
        // Android requires requestWindowFeature to be called before setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(dialogView);

        mPicker = (WheelPicker) dialogView.findViewById(R.id.normal_picker);
        cancel = (TextView) dialogView.findViewById(R.id.picker_cancle);
        confirm = (TextView) dialogView.findViewById(R.id.picker_confirm);

        // Show the picker dialog at the bottom, full width
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // The saved data arrives in afterGetStep2Info, which then loads the pick lists.
        mPresenter.getSetp2Info();

        // Waits for the event posted once HeroFilterActivity is opened from the hero row. Results
        // are observed on the main thread because they write to views. Events of other types are
        // ignored.
        mSubscription = RxBus.getDefault()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof HeroNameCallBackEvent) {
                            tvHero.setText(((HeroNameCallBackEvent) o).getHeroNames());
                            idList = ((HeroNameCallBackEvent) o).getHeroId();
                            // An event with an empty hero list keeps the previous weaponString,
                            // while tvHero and idList are still updated.
                            if (((HeroNameCallBackEvent) o).getHeroes().size() > 0) {
                                Gson gson = new Gson();
                                weaponString = gson.toJson(((HeroNameCallBackEvent) o).getHeroes());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), HttpExceptionMessageBodyUtil.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    }

                });

        // The listeners use cancel, confirm and mPicker, so this must come after the dialog setup
        // above.
        initListener();
        initLayout();

        //单张图片相关
        picMethod = new SingleChoosePicMethod(getActivity().getApplicationContext());
        picMethod.setShowChoosenPic((uri, photoInfo, base64Image) -> {
            sdvId.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
            sdvId.setImageURI(uri);
            mPresenter.upDataImg(String.valueOf(gameId), base64Image);
        });

        rlChoosePic.setOnClickListener((v) -> {
            picMethod.jump();
        });

        // These game ids use weapons: saved entries are collected into heroes and posted as
        // weaponString.
        if (gameId == 5 || gameId == 8 || gameId == 6) {
            isWeapon = true;
            heroes = new ArrayList<>();
        }

        if (gameId == 9) {
            isWeapon = true;
            heroes = new ArrayList<>();
        }

        return rootView;
    }

    /**
     * Checks fields for the current gameId in a fixed order and stops at the first empty one with
     * a toast. Values go into postMap under that game's keys. The save is then refused while any
     * screenshot tile still shows the placeholder. A gameId without a case, such as 10, skips
     * straight to the screenshot check.
     */
    public void setOnClick() {
        Log.e("EEEEEE", "----" + gameId);
        switch (gameId){
            case 1:
                if (!(textViewIsFilled(mEditRank))) {
                    Toast.makeText(getActivity(), "请输入天梯分！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvServer))) {
                    Toast.makeText(getActivity(), "请选择大区！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvPosition))) {
                    Toast.makeText(getActivity(), "请选择擅长位置！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvHero))) {
                    Toast.makeText(getActivity(), "请选择教学英雄！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This game sends "position" in the singular, while the other games send
                // "positions".
                postMap.put("mmr", mEditRank.getText().toString());
                postMap.put("position", multiPosition);
                postMap.put("servers", selectedServerId);
                break;

            case 2:
                if (!(textViewIsFilled(tvName))) {
                    Toast.makeText(getActivity(), "请输入召唤师名称！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvRank))) {
                    Toast.makeText(getActivity(), "请选择段位！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvPosition))) {
                    Toast.makeText(getActivity(), "请选择擅长位置！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvHero))) {
                    Toast.makeText(getActivity(), "请选择教学英雄！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvServer))) {
                    Toast.makeText(getActivity(), "请选择大区！", Toast.LENGTH_SHORT).show();
                    return;
                }
                postMap.put("positions", multiPosition);
                postMap.put("rank_id", selectedRankId);
                postMap.put("verified_summoner", tvName.getText().toString());
                postMap.put("servers", selectedServerId);
                break;

            case 3:
                if (!(textViewIsFilled(tvName))) {
                    Toast.makeText(getActivity(), "请输入战网ID", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(mEditRank))) {
                    Toast.makeText(getActivity(), "请输入天梯分！", Toast.LENGTH_SHORT).show();
                    return;
                }
                postMap.put("account_id", tvName.getText().toString());
                postMap.put("rank", mEditRank.getText().toString());
                break;

            case 4:
                if (!(textViewIsFilled(tvServer))) {
                    Toast.makeText(getActivity(), "请选择主接单大区！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvOtherServers))) {
                    Toast.makeText(getActivity(), "请选择其他接单大区！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvRank))) {
                    Toast.makeText(getActivity(), "请选择段位！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvPosition))) {
                    Toast.makeText(getActivity(), "请选择擅长位置！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvHero))) {
                    Toast.makeText(getActivity(), "请选择教学英雄！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stars are required only for rank id "1". For example, rank "3" with an empty
                // star field passes this check.
                if (!(textViewIsFilled(mEtRankStar)) && TextUtils.equals(selectedRankId, "1")) {
                    Toast.makeText(getActivity(), "请输入王者星数！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The star value is sent whenever its row is visible, which for this game means
                // rank "1" is selected.
                if (mRankStarLayout.getVisibility() == View.VISIBLE) {
                    postMap.put("rank_extra_info", mEtRankStar.getText().toString());
                }
                postMap.put("main_server", selectedServerId);
                postMap.put("other_servers", multiServer);
                postMap.put("rank_id", selectedRankId);
                postMap.put("positions", multiPosition);
                break;

            case 5:
            case 9:
                Log.e("EEEEEE", "ONCLICK");
                if (!(textViewIsFilled(mEditRank))) {
                    Toast.makeText(getActivity(), "请输入分段！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tv10Rating))) {
                    Toast.makeText(getActivity(), "请输入前10率！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvKda))) {
                    Toast.makeText(getActivity(), "请输入KDA！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvTotalMatch))) {
                    Toast.makeText(getActivity(), "请输入总场次！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvHero))) {
                    Toast.makeText(getActivity(), "请选择擅长武器！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Here rank_id carries the typed score from mEditRank, not an id picked from a
                // list.
                postMap.put("rank_id", mEditRank.getText().toString());
                postMap.put("match", tvTotalMatch.getText().toString());
                postMap.put("win_rate", tv10Rating.getText().toString());
                postMap.put("kda", tvKda.getText().toString());
                postMap.put("heroes", weaponString);
                break;

            case 6:
                if (!(textViewIsFilled(tvHero))) {
                    Toast.makeText(getActivity(), "请选择擅长武器！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvRank))) {
                    Toast.makeText(getActivity(), "请选择段位！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tv10Rating))) {
                    Toast.makeText(getActivity(), "请输入胜率！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For this game, initLayout retitles the total-match field as headshot rate; its
                // value is still sent under "match".
                if (!(textViewIsFilled(tvTotalMatch))) {
                    Toast.makeText(getActivity(), "请输入爆头率！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvKda))) {
                    Toast.makeText(getActivity(), "请输入KDA！", Toast.LENGTH_SHORT).show();
                    return;
                }
                postMap.put("rank_id", selectedRankId);
                postMap.put("kda", tvKda.getText().toString());
                postMap.put("win_rate", tv10Rating.getText().toString());
                postMap.put("match", tvTotalMatch.getText().toString());
                postMap.put("heroes", weaponString);
                break;

            case 7:
                if (!(textViewIsFilled(tvRank))) {
                    Toast.makeText(getActivity(), "请选择段位！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvPosition))) {
                    Toast.makeText(getActivity(), "请选择擅长位置！", Toast.LENGTH_SHORT).show();
                    return;
                }
                postMap.put("positions", multiPosition);
                postMap.put("rank_id", selectedRankId);
                break;

            case 8:
                if (!(textViewIsFilled(mEditRank))) {
                    Toast.makeText(getActivity(), "请输入综合得分！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tv10Rating))) {
                    Toast.makeText(getActivity(), "请输入前10率！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvHero))) {
                    Toast.makeText(getActivity(), "请选择擅长武器！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvTotalMatch))) {
                    Toast.makeText(getActivity(), "请输入总场次！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvKda))) {
                    Toast.makeText(getActivity(), "请输入KDA！", Toast.LENGTH_SHORT).show();
                    return;
                }
                postMap.put("rank_id", mEditRank.getText().toString());
                postMap.put("match", tvTotalMatch.getText().toString());
                postMap.put("win_rate", tv10Rating.getText().toString());
                postMap.put("kda", tvKda.getText().toString());
                // main_server is sent only when a server string exists, which for gameId 8 comes
                // from saved servers through setServerData.
                if (!TextUtils.isEmpty(multiServer)) {
                    postMap.put("main_server", multiServer);
                }
                postMap.put("heroes", weaponString);
                break;

            case 11:
                if (!(textViewIsFilled(mEditRank))) {
                    Toast.makeText(getActivity(), "请输入角色等级！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(textViewIsFilled(tvTotalMatch))) {
                    Toast.makeText(getActivity(), "请输入总场次！", Toast.LENGTH_SHORT).show();
                    return;
                }
                postMap.put("rank_id", mEditRank.getText().toString());
                postMap.put("match", tvTotalMatch.getText().toString());
                break;

        }

        // A tile whose upload URI still equals the local post_add_pic resource has no picture yet.
        // For example, three sample tiles with only two images uploaded block the save on the
        // third tile.
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(((CoachStrengthPicData) (items.get(i))).getUploadUri(), String.valueOf(URLUtil.getLocalResUri(R.drawable.post_add_pic)))) {
                    Toast.makeText(getActivity(), "请按规定上传实力截图", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // With no hero ids, the plain save is used; otherwise heroes are saved together with the
        // form.
        if (TextUtils.isEmpty(idList)) {
            mPresenter.saveStep2Info(postMap);
        } else {
            mPresenter.saveHeroesAndStep2Info(postMap, idList);
        }

    }

    /**
     * Counts a field as filled when its text is non-empty and is not the literal placeholder
     * "请选择". For example, "" and "请选择" give false, while a single space gives true.
     */
    public boolean textViewIsFilled(TextView textView) {
        if (!TextUtils.isEmpty(textView.getText().toString()) && !TextUtils.equals("请选择", textView.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Runs at the end of afterGetStep2Info. It asks only for lists whose rows are visible, and
     * either server row is enough to fetch the servers.
     */
    public void initData() {
        if (llPosition.getVisibility() == View.VISIBLE) {
            mPresenter.getAllPositionData(gameId);
        }

        if (llServer.getVisibility() == View.VISIBLE || llOtherServers.getVisibility() == View.VISIBLE) {
            mPresenter.getAllServerDada(gameId);
        }
        if (llRank.getVisibility() == View.VISIBLE) {
            mPresenter.getAllRankData(gameId);
        }
    }

    /**
     * setViewGone resets the shared rows first, and each case then shows and relabels its own
     * rows. mEditRankLayout and mRankStarLayout are not reset, so unless a case shows them they
     * keep the visibility set in the layout file.
     */
    public void initLayout() {
        setViewGone();
        switch (gameId) {
            case 1:
                tvRankTitle.setText("天梯分");
                tvServerTitle.setText("游戏区服");
                mEditRankLayout.setVisibility(View.VISIBLE);
                llServer.setVisibility(View.VISIBLE);
                llHero.setVisibility(View.VISIBLE);
                llPosition.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvServerTitle.setText("游戏区服");
                tvNameTitle.setText("召唤师名字");
                tvName.setHint("请输入召唤师名字");
                llServer.setVisibility(View.VISIBLE);
                llName.setVisibility(View.VISIBLE);
                llRank.setVisibility(View.VISIBLE);
                llPosition.setVisibility(View.VISIBLE);
                llHero.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvRankTitle.setText("天梯分");
                llName.setVisibility(View.VISIBLE);
                mEditRankLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvServerTitle.setText("主接单大区");
                tvRankTitle.setText("游戏分段");
                mRankStarLayout.setVisibility(View.VISIBLE);
                llOtherServers.setVisibility(View.VISIBLE);
                llServer.setVisibility(View.VISIBLE);
                llRank.setVisibility(View.VISIBLE);
                llPosition.setVisibility(View.VISIBLE);
                llHero.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 9:
                tvHeroTitle.setText("擅长武器");
                mEditRankTitle.setText("分段");
                mEditRank.setHint("请输入分段");
                tvTotalMatch.setFilters(new InputFilter[]{new InputFilterUtils(99999)});
                mEditRankLayout.setVisibility(View.VISIBLE);
                llTotalMatchCount.setVisibility(View.VISIBLE);
                ll10Rating.setVisibility(View.VISIBLE);
                llKda.setVisibility(View.VISIBLE);
                llHero.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvRankTitle.setText("分段");
                tvHeroTitle.setText("擅长武器");
                tv10RatingTitle.setText("胜率");
                tvTotalMatchTitle.setText("爆头率");
                // A decimal keyboard, because this field holds a rate for this game.
                tvTotalMatch.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                tvTotalMatch.setFilters(new InputFilter[]{new InputFilterUtils(99)});
                llTotalMatchCount.setVisibility(View.VISIBLE);
                ll10Rating.setVisibility(View.VISIBLE);
                llRank.setVisibility(View.VISIBLE);
                llKda.setVisibility(View.VISIBLE);
                llHero.setVisibility(View.VISIBLE);
                break;
            case 7:
                llRank.setVisibility(View.VISIBLE);
                llPosition.setVisibility(View.VISIBLE);
                break;
            case 8:
                tvServerTitle.setText("和平精英");
                mEditRankTitle.setText("综合得分");
                tvHeroTitle.setText("擅长武器");
                mEditRank.setHint("请输入综合得分");
                tvTotalMatch.setFilters(new InputFilter[]{new InputFilterUtils(99999)});
                mEditRankLayout.setVisibility(View.VISIBLE);
                llTotalMatchCount.setVisibility(View.VISIBLE);
                ll10Rating.setVisibility(View.VISIBLE);
                llKda.setVisibility(View.VISIBLE);
                llHero.setVisibility(View.VISIBLE);
                break;
            case 11:
                tvServerTitle.setText("APEX");
                mEditRankTitle.setText("角色等级");
                mEditRank.setHint("请输入角色等级");
                mEditRank.setFilters(new InputFilter[]{new InputFilterUtils(999)});
                tvTotalMatch.setFilters(new InputFilter[]{new InputFilterUtils(99999)});
                mEditRankLayout.setVisibility(View.VISIBLE);
                llTotalMatchCount.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Hides only the rows that initLayout may show. The edit-rank and star rows are not reset
     * here.
     */
    public void setViewGone() {
        llOtherServers.setVisibility(View.GONE);
        ll10Rating.setVisibility(View.GONE);
        llPosition.setVisibility(View.GONE);
        llName.setVisibility(View.GONE);
        llRank.setVisibility(View.GONE);
        llKda.setVisibility(View.GONE);
        llServer.setVisibility(View.GONE);
        llHero.setVisibility(View.GONE);
        llTotalMatchCount.setVisibility(View.GONE);
    }


    public void initListener() {
        // The picked heroes come back as an RxBus event handled in onCreateView, not through
        // onActivityResult.
        llHero.setOnClickListener((v) -> {
            Intent intent = new Intent(getActivity(), HeroFilterActivity.class);
            intent.putExtra("IS_FROM_APPLY_COACH", true);
            startActivity(intent);
        });

        llPosition.setOnClickListener((v) -> {
            // Ignores taps until afterGetPositions has stored the list.
            if (positionData == null) {
                return;
            }
            //  创建dialog
            MultitypeChooseDialog chooseDialog = MultitypeChooseDialog.newInstance(positionData, "position");
            chooseDialog.show(getChildFragmentManager(), "missile");
            // The chooser returns the display text for the row and a string of ids, which is
            // stored for posting.
            chooseDialog.setChooseResult((type, integers, text) -> {
                tvPosition.setText(text);
                multiPosition = integers;
            });
        });

        llOtherServers.setOnClickListener((v) -> {
            if (serverData == null) {
                return;
            }
            MultitypeChooseDialog chooseDialog = MultitypeChooseDialog.newInstance(serverData, "server");
            chooseDialog.show(getChildFragmentManager(), "missile");
            chooseDialog.setChooseResult((type, integers, text) -> {
                tvOtherServers.setText(text);
                multiServer = integers;
            });
        });

        // Server and rank share one wheel dialog. singleChooseType records which list was loaded
        // into it.
        llServer.setOnClickListener((v) -> {
            if (serverKey == null) {
                return;
            }
            singleChooseType = "server";
            mPicker.setData(serverKey);
            mDialog.show();
        });

        llRank.setOnClickListener((v) -> {
            if (rankKey == null) {
                return;
            }
            singleChooseType = "rank";
            mPicker.setData(rankKey);
            mDialog.show();
        });

        // Input filters for the numeric fields. Some games replace these in initLayout, which runs
        // afterwards.
        tvKda.setFilters(new InputFilter[]{new InputFilterUtils(99)});
        tv10Rating.setFilters(new InputFilter[]{new InputFilterUtils(99)});
        mEditRank.setFilters(new InputFilter[]{new InputFilterUtils(9999)});
        mEtRankStar.setFilters(new InputFilter[]{new InputFilterUtils(999)});
        cancel.setOnClickListener((v) -> {
            mDialog.dismiss();
        });

        // Maps the wheel's current index back to an id. For example, with index 2 and rankKey [A,
        // B, C], the id is rankMap.get("C").getId(). The rank case then runs into the default
        // case, which only breaks.
        confirm.setOnClickListener((v) -> {
            switch (singleChooseType) {
                case "server":
                    selectedServerId =String.valueOf( serverMap.get(serverKey.get(mPicker.getCurrentItemPosition())).getId());
                    tvServer.setText(serverKey.get(mPicker.getCurrentItemPosition()));
                    break;
                case "rank":
                    selectedRankId = String.valueOf(rankMap.get(rankKey.get(mPicker.getCurrentItemPosition())).getId());
                    tvRank.setText(rankKey.get(mPicker.getCurrentItemPosition()));
                    judgeShowStarLayout(selectedRankId);
                default:
                    break;
            }
            mDialog.dismiss();
        });
    }

    /**
     * Clears the bound views, releases the single-picture helper and stops the RxBus subscription,
     * so no later event writes to cleared fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(StrengthValidateFragment.this);
        picMethod.release();
        RxBus.getDefault().unSubscribe(mSubscription);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
    }

    @Override
    public void afterGetServers(List<ServerData> serverDataList) {
        serverData = gson.toJson(serverDataList);
        for (ServerData serverData : serverDataList) {
            serverMap.put(serverData.getName(), serverData);
        }

        serverKey = new ArrayList<>(serverMap.keySet());
    }

    @Override
    public void afterGetPositions(List<GamePosition> gamePositions) {
        positionData = gson.toJson(gamePositions);
    }

    /**
     * Fills rankMap and preselects the rank whose id equals the saved rankId. This works because
     * afterGetStep2Info stores rankId before it calls initData.
     */
    @Override
    public void afterGetRanks(List<GameRank> gameRanks) {
        for (GameRank gameRank : gameRanks) {
            rankMap.put(gameRank.getName(), gameRank);
            if (!TextUtils.isEmpty(rankId)) {
                if (TextUtils.equals(rankId, String.valueOf(gameRank.getId()))) {
                    tvRank.setText(gameRank.getName());
                    selectedRankId = String.valueOf(gameRank.getId());
                    judgeShowStarLayout(selectedRankId);
                }
            }
        }
        rankKey = new ArrayList<>(rankMap.keySet());

    }

    /**
     * Shows the star row only for rank "1" in gameId 4. For example, ("1", gameId 2) hides it.
     */
    public void judgeShowStarLayout(String rank) {
        if (TextUtils.equals(rank, "1") && gameId == 4) {
            mRankStarLayout.setVisibility(View.VISIBLE);
        } else {
            mRankStarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterGetStep2Info(CoachApplyStep2Info info) {
        // Creates one tile per sample picture, each starting with the placeholder image as its
        // upload URI.
        items.clear();
        if (info.getSample_pic() != null && info.getSample_pic().size() > 0) {
            for (String s : info.getSample_pic()) {
                items.add(new CoachStrengthPicData(s, String.valueOf(URLUtil.getLocalResUri(R.drawable.post_add_pic))));
            }
        }

        if (items.size() != 0) {
            if (info.getApprove_img() != null && info.getApprove_img().size() > 0) {
                // Pairs uploaded images with tiles by index, up to the shorter list. Three samples
                // and five images fill tiles 0 to 2; two images fill tiles 0 and 1, and tile 2
                // keeps its placeholder.
                int i = 0;
                if (info.getApprove_img().size() <= info.getSample_pic().size()) {
                    i = info.getApprove_img().size();
                } else {
                    i = info.getSample_pic().size();
                }
                for (int j = 0; j < i; j++) {
                    ((CoachStrengthPicData) items.get(j)).setUploadUri(URLUtil.getImageCDNURI(info.getApprove_img().get(j).getApprove_img()).toString());
                }
            }
        }

        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

        if (info.getMain_server() != null && info.getMain_server().size() > 0) {
            tvServer.setText(info.getMain_server().get(0).getName());
            selectedServerId =String.valueOf( info.getMain_server().get(0).getId());
        }

        // Runs after the main_server block, so when both are present, servers decides tvServer and
        // selectedServerId.
        if (info.getServers() != null && info.getServers().size() > 0) {
            tvServer.setText(info.getServers().get(0).getName());
            selectedServerId = String.valueOf(info.getServers().get(0).getId());
        }

        // Joins names and ids with commas. For weapon games, it also records each id as a Hero
        // whose other three arguments are 0.
        if (info.getUser_ondemand_heroes() != null && info.getUser_ondemand_heroes().size() > 0) {
            StringBuilder builder = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            for (CoachApplyStep2Info.heroBean heroBean : info.getUser_ondemand_heroes()) {
                builder.append(heroBean.getName() + ",");
                ids.append(heroBean.getHero_id() + ",");
                if (isWeapon) {
                    heroes.add(new HeroNameCallBackEvent.Hero(heroBean.getHero_id(), 0, 0, 0));
                }

            }
            // Removes the trailing comma, for example "3,7," becomes "3,7". An empty builder is
            // left alone.
            if (ids.length() > 0) {
                ids.delete(ids.length() - 1, ids.length());
            }
            if (builder.length() > 0) {
                builder.delete(builder.length() - 1, builder.length());
            }
            tvHero.setText(builder.toString());
            idList = ids.toString();
        }

        // Reads position_id from positions. The block below reads id from position and overwrites
        // these fields when both are present.
        if (info.getPositions() != null && info.getPositions().size() > 0) {
            StringBuilder builder = new StringBuilder();
            StringBuilder position = new StringBuilder();
            for (CoachApplyStep2Info.positionBean positionData : info.getPositions()) {
                builder.append(positionData.getName() + ",");
                position.append(positionData.getPosition_id() + ",");
            }
            if (position.length() > 0) {
                position.delete(position.length() - 1, position.length());
            }

            if (builder.length() > 0) {
                builder.delete(builder.length() - 1, builder.length());
            }

            tvPosition.setText(builder.toString());
            multiPosition = position.toString();
        }


        if (info.getPosition() != null && info.getPosition().size() > 0) {
            StringBuilder builder = new StringBuilder();
            StringBuilder position = new StringBuilder();
            for (CoachApplyStep2Info.positionBean positionData : info.getPosition()) {
                builder.append(positionData.getName() + ",");
                position.append(positionData.getId() + ",");
            }
            if (position.length() > 0) {
                position.delete(position.length() - 1, position.length());
            }

            if (builder.length() > 0) {
                builder.delete(builder.length() - 1, builder.length());
            }

            tvPosition.setText(builder.toString());
            multiPosition = position.toString();
        }

        if (info.getOther_servers() != null && info.getOther_servers().size() > 0) {
            setServerData(tvOtherServers, info.getOther_servers());
        }

        // For gameId 8, saved servers also pass through setServerData, replacing tvOtherServers
        // and multiServer.
        if (gameId == 8) {
            if (info.getServers() != null && info.getServers().size() > 0) {
                setServerData(tvOtherServers, info.getServers());
            }
        }

        // A value of "0" counts as not set, so the field keeps its hint.
        if (!TextUtils.isEmpty(info.getKda()) && !TextUtils.equals(info.getKda(), "0")) {
            tvKda.setText(info.getKda());
        }

        if (!TextUtils.isEmpty(info.getMatch()) && !TextUtils.equals(info.getMatch(), "0")) {
            tvTotalMatch.setText(info.getMatch());
        }
        if (!TextUtils.isEmpty(info.getWin_rate()) && !TextUtils.equals(info.getWin_rate(), "0")) {
            tv10Rating.setText(info.getWin_rate());
        }
        if(!TextUtils.isEmpty(info.getRank_extra_info()) && !TextUtils.equals(info.getRank_extra_info(), "0")) {
            mEtRankStar.setText(info.getRank_extra_info());
        }
        if (!TextUtils.isEmpty(info.getAccount_id())) {
            tvName.setText(info.getAccount_id());
        }
        if (!TextUtils.isEmpty(info.getMmr()) && !TextUtils.equals(info.getMmr(), "0")) {
            mEditRank.setText(info.getMmr());
        }

        // When the score field is visible, a non-zero rank id is also shown as the typed score,
        // because those games post their score under rank_id.
        rankId = info.getRank_id();
        if (!TextUtils.isEmpty(rankId) && mEditRank.getVisibility() == View.VISIBLE) {
            if (!TextUtils.equals(rankId, "0")) {
                mEditRank.setText(rankId);
            }
        }

        if (!TextUtils.isEmpty(info.getVerified_summoner()) && !TextUtils.equals(info.getVerified_summoner(), "0")) {
            tvName.setText(info.getVerified_summoner());
        }

        // Runs after the rank_id block, so a non-zero rank replaces it in mEditRank.
        if (!TextUtils.isEmpty(info.getRank()) && mEditRank.getVisibility() == View.VISIBLE) {
            if (!TextUtils.equals(info.getRank(), "0")) {
                mEditRank.setText(info.getRank());
            }
        }

        Gson gson = new Gson();
        // Built after the saved heroes have been collected; a later hero event with heroes
        // replaces it.
        weaponString = gson.toJson(heroes);
        // Called last so rankId is already set when the rank list comes back.
        initData();
    }

    @Override
    public void afterSaveInfo() {
        if (onTabChange != null) {
            onTabChange.onClick(2);
        }
    }

    @Override
    public void onPicPlusClick(int position) {
        this.position = position;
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
                .setMutiSelectMaxSize(1)
                .build();
        ImageLoader imageloader = new FrescoImageLoader(getActivity());
        CoreConfig coreConfig = new CoreConfig.Builder(getActivity(), imageloader, theme)
                .setFunctionConfig(config)
                .build();
        // Sets up the gallery before opening it, using the same function config that is passed to
        // the open call.
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, mOnHandlerResultCallback);
    }


    //上传个人数据
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // An empty or null result leaves the tiles unchanged.
            if (resultList != null && resultList.size() != 0) {
                ((CoachStrengthPicData) items.get(position)).setUploadUri(String.valueOf(GetUriUtils.getUri(getActivity(), resultList.get(0).getPhotoPath())));
                multiTypeAdapter.setItems(items);
                multiTypeAdapter.notifyDataSetChanged();
                Bitmap bm = BitmapFactory.decodeFile(resultList.get(0).getPhotoPath());

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);//100表示不压缩
                byte[] b = baos.toByteArray();
                // The JPEG bytes are Base64-encoded and sent as a data URI together with gameId.
                String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                if (!TextUtils.isEmpty(encodedImage)) {
                    mPresenter.upDataImg(String.valueOf(gameId),
                            "data:image/png;base64," + encodedImage);
                } else {
                    Toast.makeText(getActivity(), "无法上传图片,请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Skips entries with empty names, joins the rest, shows the names and stores the ids in
     * multiServer. For example, (1, "A"), (2, ""), (3, "B") gives "A,B" and "1,3".
     */
    public void setServerData(TextView dataView, List<CoachApplyStep2Info.MainServerBean> list) {
        StringBuilder builder = new StringBuilder();
        StringBuilder server = new StringBuilder();
        for (CoachApplyStep2Info.MainServerBean serverData : list) {
            if (!TextUtils.isEmpty(serverData.getName())) {
                builder.append(serverData.getName() + ",");
                server.append(serverData.getId() + ",");
            }
        }
        if (server.length() > 0) {
            server.delete(server.length() - 1, server.length());
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        dataView.setText(builder.toString());
        multiServer = server.toString();
    }


    /**
     * The TextWatcher callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
