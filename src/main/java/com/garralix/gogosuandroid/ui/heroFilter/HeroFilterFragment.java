/*
 * Shows a grid of heroes or weapons grouped under type headers and narrowed by role switches, and
 * lets the user confirm a choice. A presenter loads the lists and calls back into onSuccess,
 * afterGetOndemandBooking and the other view methods. filter and setData rebuild the shared items
 * list behind the main adapter. The confirm button then acts by mode: in the apply-coach mode it
 * sends or uploads the chosen ids, and otherwise it opens the booking detail for the single
 * clicked hero.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.HeroNameCallBackEvent;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.HeroFilter.HeroFilterData;
import com.garralix.gogosuandroid.model.HeroFilter.ItemPicture;
import com.garralix.gogosuandroid.model.HeroFilter.ItemSwitchBar;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.ui.discovery.ContentAuthor;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailActivity;
import com.garralix.gogosuandroid.ui.search.Search.SearchActivity;
import com.garralix.gogosuandroid.ui.video.VideoTitleProvider;
import com.garralix.gogosuandroid.ui.video.videotitleItem;
import com.garralix.gogosuandroid.util.GridSpacingItemDecoration;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

import rx.Observable;
import rx.Subscriber;

public class HeroFilterFragment extends Fragment implements HeroFilterMvpView{

    private MaterialDialog dialog;
    @Bind(R.id.hero_filter)
    RecyclerView heroFilter;
    @Bind(R.id.title_layout)
    LinearLayout linearLayout;
    @Bind(R.id.btn_confrim)
    Button mConfirm;

    Button button;
    CreateBookingRequest mCreateBookingRequest;

    View rootView;
    Items items;
    /**
     * Role entries shown in the three-column switch bar. They are filled once by onSuccess.
     */
    Items SwitchItem;
    Items contentAuthorItems;
    MultiTypeAdapter multiTypeAdapter;
    MultiTypeAdapter switchBarAdapter;
    MultiTypeAdapter contentAuthorAdapter;

    List<ItemPicture>  heroes;
    /**
     * Role id to role name, so filter can rebuild role objects for the checked ids.
     */
    Hashtable<Integer, String>  rolesMap = new Hashtable<>();
    /**
     * Role id to whether its switch is on. onSuccess starts every role at false, and filter
     * updates one entry per call.
     */
    Hashtable<Integer, Boolean> checkState = new Hashtable<>();
    /**
     * Type id to its header item. setData emits each header before that type's heroes.
     */
    Hashtable<Integer, videotitleItem>  typesMap = new Hashtable<>();

    @Bind(R.id.hero_filter_switchbar)
    RecyclerView mRVSwitchBar;
    StringBuilder names;
    StringBuilder ids;
    @Nullable
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.textView1)
    TextView mTv1;
    /**
     * The selection marker last shown, hidden again when another hero is clicked, so at most one
     * marker is visible.
     */
    ImageView preImageView;

    HeroFilterPresenter heroFilterPresenter;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.hero_filter_author)
    RecyclerView mRVAuthor;
    List<HeroNameCallBackEvent.Hero> heroesList;
    ItemPictureViewProvider mProvider;
    /**
     * Set only in apply-coach mode for games 5, 6 and 8. In that mode confirm sends the chosen
     * items locally instead of uploading them.
     */
    boolean isWeapon = false;
    boolean isHide = false;
    boolean isFromVip = false;
    boolean isFromApplyCoach = false;
    /**
     * Hero picked by the last click. Outside apply-coach mode, confirm needs this and
     * mCreateBookingRequest to both be non-null.
     */
    ItemPicture itemPicture ;
    int categoryId;

    /**
     * Holds the single booking that afterGetOndemandBooking builds from the first returned booking
     * type.
     */
    OndemandBookingData bookings = new OndemandBookingData();

    /**
     * Packs the four mode flags into arguments so they survive a recreated fragment. onCreate
     * reads them back under the same keys.
     */
    public static HeroFilterFragment newInstance(boolean isHide, boolean isFromVip, int categoryId, boolean isFromApplyCoach) {
        HeroFilterFragment fragment = new HeroFilterFragment();
        Bundle args = new Bundle();
        args.putBoolean("DIALOG_CONTENT", isHide);
        args.putBoolean("ISFROMVIP", isFromVip);
        args.putInt("CATEGORY_ID", categoryId);
        args.putBoolean("IS_FROM_APPLY_COACH", isFromApplyCoach);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            isHide = getArguments().getBoolean("DIALOG_CONTENT");
            isFromVip = getArguments().getBoolean("ISFROMVIP");
            categoryId = getArguments().getInt("CATEGORY_ID");
            isFromApplyCoach = getArguments().getBoolean("IS_FROM_APPLY_COACH");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both the VIP and apply-coach modes use the layout with a button. Only the plain mode
        // uses fragment_hero_filter.
        if(!isFromVip) {
            if (!isFromApplyCoach) {
                rootView = inflater.inflate(R.layout.fragment_hero_filter, container, false);
            } else {
                rootView = inflater.inflate(R.layout.item_hero_filter_with_btn, container, false);
            }
        }else {
            rootView = inflater.inflate(R.layout.item_hero_filter_with_btn, container, false);
        }

        // Binding must come before any use of the bound views below, such as linearLayout or
        // mConfirm.
        ButterKnife.bind(this, rootView);

        items = new Items();
        SwitchItem = new Items();
        contentAuthorItems = new Items();
        if (isHide) {
            linearLayout.setVisibility(View.GONE);
        }
        // Confirm starts disabled here and is enabled by the chosen-count callback once at least
        // one item is picked.
        if (isFromApplyCoach) {
            mConfirm.setText("确认");
            mConfirm.setEnabled(false);
            names = new StringBuilder();
            ids = new StringBuilder();
            int gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();
            // these games pick weapons instead of heroes
            if (gameId == 6 || gameId == 5 || gameId == 8) {
                mTitle.setText("武器");
                mTv1.setText("武器");
                isWeapon = true;
                heroesList = new ArrayList<>();
            }
        }


        dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        heroFilterPresenter = new HeroFilterPresenter();

        // One provider instance is kept in mProvider because confirm later reads its
        // getResultList.
        mProvider = new ItemPictureViewProvider(getContext()  ,isFromVip,isFromApplyCoach);
        if(isFromApplyCoach){
            mProvider.setCountCallBack(new ItemPictureViewProvider.OnChosenCountCallBack() {
                @Override
                public void onChosenCount(int size) {
                    if(size>0){
                        mConfirm.setEnabled(true);
                    }else {
                        mConfirm.setEnabled(false);
                    }
                }
            });
        }
        // Hides the previous marker and shows the new one, keeping single-choice visuals, while
        // remembering the clicked hero for confirm.
        mProvider.setOnHeroClicked(new ItemPictureViewProvider.OnHeroClicked() {
            @Override
            public void Clicked(ItemPicture itemPicture, ImageView mSelectedImageView) {
                HeroFilterFragment.this.itemPicture = itemPicture;
                if(preImageView!=null) {
                    preImageView.setVisibility(View.GONE);
                }
                mSelectedImageView.setVisibility(View.VISIBLE);
                preImageView = mSelectedImageView;
            }
        });
        heroFilterPresenter.attachView(this);
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(videotitleItem.class, new VideoTitleProvider());
        multiTypeAdapter.register(ItemPicture.class, mProvider);
        multiTypeAdapter.register(ItemSwitchBar.class, new ItemSwitchBarViewProvider(this));


        // The same game id is used by the initial load and captured by the retry button below.
        int gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();

        // VIP mode requests talents with 1, plain mode with 0, and apply-coach mode requests the
        // hero list instead. The retry handler repeats the same choice.
        if(isFromVip){
            heroFilterPresenter.getTalent(gameId, 1);
        }else if(isFromApplyCoach){
            heroFilterPresenter.getHeroesList(gameId);
        }else {
            heroFilterPresenter.getTalent(gameId, 0);
        }

        // Runs in every mode, but only the non-apply-coach confirm path uses the resulting
        // request.
        heroFilterPresenter.getOndemandBookingType(gameId,categoryId);


        heroFilter.setAdapter(multiTypeAdapter);


        switchBarAdapter = new MultiTypeAdapter(SwitchItem);
        switchBarAdapter.register(ItemSwitchBar.class, new ItemSwitchBarViewProvider(this));
        mRVSwitchBar.setAdapter(switchBarAdapter);
        // The role switches and the author list each lay out three per row with the same margin.
        mRVSwitchBar.setLayoutManager(new GridLayoutManager(getContext(), 3));
        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.default_general_margin);
        mRVSwitchBar.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true, 0));


        contentAuthorAdapter = new MultiTypeAdapter(contentAuthorItems);
        contentAuthorAdapter.register(ContentAuthor.class, new ContentAuthorViewBinder(this));
        mRVAuthor.setAdapter(contentAuthorAdapter);
        mRVAuthor.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRVAuthor.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true, 0));

        // Reads the mode at click time. The apply-coach path collects the provider's chosen items,
        // and the other path needs a loaded booking request and a clicked hero.
        mConfirm.setOnClickListener(v -> {
            if(isFromApplyCoach){
                StringBuilder builder = new StringBuilder();
                // names and ids are fields, so they are emptied first to avoid carrying over text
                // from an earlier click.
                names.setLength(0);
                ids.setLength(0);
                for(ItemPicture picture :mProvider.getResultList()){
                    names.append(picture.getName());names.append(",");
                    ids.append(picture.getId());ids.append(",");
                    builder.append(picture.getId());builder.append(",");
                    if(isWeapon) {
                        heroesList.add(new HeroNameCallBackEvent.Hero(picture.getId(),0,0,0));
                    }
                }
                // Each loop pass appends a trailing comma, which is dropped here. For ids 3 and 7
                // the result is "3,7". With nothing chosen the builders stay empty.
                if(builder.length()>0){
                    builder.deleteCharAt(builder.length()-1);
                }
                if(names.length()>0){
                    names.deleteCharAt(names.length()-1);
                }
                if(ids.length()>0){
                    ids.deleteCharAt(ids.length()-1);
                }

                // Weapons go straight back through the event bus with the list. Heroes are
                // uploaded first, and afterUpLoadHeroId then sends the names and finishes.
                if(isWeapon) {
                    RxBus.getDefault().send(new HeroNameCallBackEvent(names.toString(),heroesList));
                    getActivity().finish();
                }else {
                    heroFilterPresenter.upLoadHeroId(builder.toString());
                }
            }else{
                // The request and intent are only built when the booking type has arrived and a
                // hero has been clicked. Otherwise the click does nothing.
                if ((mCreateBookingRequest != null )&& itemPicture != null) {
                    mCreateBookingRequest.setHero_id(itemPicture.getId());
                    Gson gson = new Gson();
                    Intent intent = new Intent(getActivity(), OndemandBookingDetailActivity.class);
                    intent.putExtra("INTENT_PSAA_PARCELABLE_DATA", gson.toJson(mCreateBookingRequest));
                    intent.putExtra("SELECTED_ONDEMAND_BOOKING_NAME", "VIP教程");
                    intent.putExtra("HERO_NAME", itemPicture.getName());
                    startActivity(intent);
                }
            }
        });

        // A 12-span grid lets mixed item types share rows by giving each type a different span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),12);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);


        // Switch bars take 4 spans, so 3 fit in a row, and pictures take 3, so 4 fit in a row.
        // Every other item, such as a type header, takes all 12 spans and a full row. It reads the
        // shared items list that setData fills.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            int weight;

            @Override
            public int getSpanSize(int position) {
             if(items.get(position) instanceof ItemSwitchBar){
                 weight=4;
             }
             else if( items.get(position) instanceof ItemPicture){
                 weight=3;
             }else {
                 weight=12;
             }

                return weight;
            }
        };

        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        heroFilter.setLayoutManager(gridLayoutManager);
        heroFilter.setHasFixedSize(true);
        heroFilter.setNestedScrollingEnabled(false);

        // Only the error state is handled. Its retry button is looked up each time that state view
        // is inflated.
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            switch (state) {
                // error state: wire up the retry button
                case 10004: {
                    button = (Button) view.findViewById(R.id.getData);
                    button.setOnClickListener(v -> {
                        if(isFromVip){
                            heroFilterPresenter.getTalent(gameId, 1);
                        }else if(isFromApplyCoach){
                            heroFilterPresenter.getHeroesList(gameId);
                        }else {
                            heroFilterPresenter.getTalent(gameId, 0);
                        }
                    });
                }
                break;
            }
        });

        return rootView;
    }

    /**
     * Records one switch change, then rebuilds the checked roles from every entry in checkState,
     * not just the changed one.
     */
    public void filter(int id, boolean isHas) {
        checkState.put(id, isHas);
        List<ItemSwitchBar> selectRoles = new ArrayList<>();
        Iterator<Integer> it = checkState.keySet().iterator();

        while (it.hasNext()){
            int key = it.next();
            // Role objects are rebuilt from id and name so that containsAll can compare them with
            // each hero's roles through equals.
            if(checkState.get(key)){
                ItemSwitchBar rolesBean = new ItemSwitchBar();
                rolesBean.setId(key);
                rolesBean.setName(rolesMap.get(key));
                selectRoles.add(rolesBean);

            }
        }

        // Keeps heroes whose roles include every checked role. With no role checked, containsAll
        // on an empty list is true, so every hero stays. The chain emits one list, which setData
        // regroups.
        Observable.from(heroes).filter(hero -> hero.getRoles().containsAll(selectRoles)).toList().subscribe(new Subscriber<List<ItemPicture>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ItemPicture> heroes) {
                setData(heroes);
            }
        });


    }



    @Override
    public void onSuccess(HeroFilterData heroFilterData) {
        simpleMultiStateView.setViewState(10001);
        // Headers are keyed by id, so a repeated type id keeps only its last header.
        for (videotitleItem title : heroFilterData.getTypes()){
            typesMap.put(title.getId(),title);
        }

        heroes = heroFilterData.getHeroes();

        // Each role appears in three places: name lookup, switch bar items and an unchecked state.
        for (ItemSwitchBar rolesBean : heroFilterData.getRoles()){
            rolesMap.put(rolesBean.getId(),rolesBean.getName());
            SwitchItem.add(rolesBean);
            checkState.put(rolesBean.getId(),false);
        }

        // The full hero list is shown first. filter narrows it later from the stored heroes.
        setData(heroes);
        switchBarAdapter.setItems(SwitchItem);
        switchBarAdapter.notifyDataSetChanged();
        // Outside apply-coach mode, the confirm button is enabled only once data has arrived.
        // Apply-coach mode leaves it to the chosen-count callback.
        if(!isFromApplyCoach){
            mConfirm.setEnabled(true);
        }
    }

    @Override
    public void onSuccessGetContentAuthor(List<ContentAuthor> data) {
        contentAuthorAdapter.setItems(data);
        contentAuthorAdapter.notifyDataSetChanged();
    }

    /**
     * Uses only the first booking type; an empty list leaves nothing to book.
     */
    @Override
    public void afterGetOndemandBooking(List<OndemandBookingType> list) {
        if (list.isEmpty()) return;
        bookings.getBookings().clear();
        // The start is parsed from a string, so a non-numeric value throws NumberFormatException
        // here.
        long startTimeStamp = Long.parseLong(list.get(0).getStart_timestamp());
        // The end is start plus length × 3600, so a length of 2 gives start + 7200. The long
        // literal keeps the product in long arithmetic.
        bookings.getBookings().add(new OndemandBookingData.OndemandBookingBean(
                list.get(0).getId(),
                startTimeStamp,
                startTimeStamp + list.get(0).getLength() * 3600L,
                list.get(0)
        ));
        // Replaces any earlier request, and the non-apply-coach confirm path reads this value.
        mCreateBookingRequest = bookings.convertToCreateBookingRequest();
    }

    @Override
    public void afterUpLoadHeroId() {
        // Sends the comma-joined names built by the last confirm click, so confirm must run before
        // this callback.
        RxBus.getDefault().send(new HeroNameCallBackEvent(names.toString()));
        getActivity().finish();
    }

    /**
     * Regroups the given heroes under their type headers and replaces the adapter's contents.
     */
    public void setData(List<ItemPicture> heroes) {
        Hashtable<Integer, List<ItemPicture>>  heroesMap = new Hashtable<>();
        // Buckets heroes by type_id, keeping each type's heroes in their input order.
        for(ItemPicture hero :heroes){
            if(heroesMap.get(hero.getType_id())==null){
                List<ItemPicture> temp = new ArrayList<ItemPicture>();
                temp.add(hero);
                heroesMap.put(hero.getType_id(),temp);
            }else{
                List<ItemPicture> temp = heroesMap.get(hero.getType_id());
                temp.add(hero);
                heroesMap.put(hero.getType_id(),temp);
            }
        }
        // Clears and refills the shared items list, which the span lookup reads by position.
        items.clear();
        // Hashtable iteration order is not insertion order, so header order depends on the table.
        // A type with no heroes still shows its header, and heroes whose type has no header are
        // left out.
        Iterator<Integer> it = typesMap.keySet().iterator();
        while (it.hasNext()) {
            int key = it.next();
            items.add(typesMap.get(key));
            if(heroesMap.get(key)!=null) {
                items.addAll(heroesMap.get(key));
            }
        }

        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        // The view may not be bound when a late failure arrives, so the null check skips the state
        // change.
        if(simpleMultiStateView!=null)
        simpleMultiStateView.setViewState(10004);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, ending the presenter's link for this view's
        // lifetime.
        heroFilterPresenter.detachView();
    }

    /**
     * Opens search with the keyword treated as an author name. It is a public method for the
     * author item binder, which receives this fragment.
     */
    public void searchByAuthorName(String keyWord) {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("SEARCH_KEYWORD", keyWord);
        intent.putExtra("SEARCH_TYPE", "SEARCH_AUTHOR");
        getActivity().startActivity(intent);
    }


}
