/*
 * Hosts a discovery page and a forum page in a pager, and two radio buttons switch between them.
 * Checking a button slides a circle indicator under it while spinning it. It also shows or hides
 * the sort bar and moves the pager to that page. The sort bar opens a popup list of three orders.
 * Choosing one updates the label, remembers the sort key and posts a ForumFilterEvent on RxBus.
 * onCreateView builds the views, popup and animators, and onDestroyView tears them down.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ForumFilterEvent;
import com.garralix.gogosuandroid.model.Discover.SortData;
import com.garralix.gogosuandroid.ui.forum.community.ForumNewFragment;
import com.garralix.gogosuandroid.util.ClickInterface.OnItemPositionClicklistener;
import com.garralix.gogosuandroid.util.NonScrollableViewPager;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DiscoveryAndForumFragment extends Fragment {
    @Bind(R.id.tv_sort_order)
    TextView mSortOrder;
    @Bind(R.id.ll_sort_layout)
    LinearLayout mSortLayout;
    @Bind(R.id.vp_content)
    NonScrollableViewPager vpContent;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.iv_circle)
    ImageView mCircle;
    @Bind(R.id.rb_guide)
    RadioButton rbGuide;
    @Bind(R.id.rb_forum)
    RadioButton rbForum;

    /**
     * Horizontal gap from the circle to the forum button. It is measured on the first check change
     * because view positions are only known after layout, and 0 means not measured yet.
     */
    float distance;
    /**
     * Pages in pager order: index 0 is the discovery page and index 1 the forum page, matching the
     * setCurrentItem calls below.
     */
    List<Fragment> fragments;

    PopupWindow popupWindow;
    /**
     * Row index of the last chosen sort order in the popup, or -1 before any choice.
     */
    int lastPosition = -1;
    ObjectAnimator arrowUp;
    ObjectAnimator arrowDown;
    ObjectAnimator circleToLeft;
    ObjectAnimator circleToRight;
    AnimatorSet animatorSetRight;
    AnimatorSet animatorSetLeft;
    ObjectAnimator rotateAnimation;
    DiscoveryNewFragment discoveryNewFragment;

    /**
     * Sort key of the current choice as sent in ForumFilterEvent; null until an item is picked.
     */
    private String sort_field;
    boolean isPressed = false;

    public static DiscoveryAndForumFragment newInstance() {
        DiscoveryAndForumFragment fragment = new DiscoveryAndForumFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_discovery_and_forum, container, false);
        ButterKnife.bind(this, rootView);
        discoveryNewFragment = DiscoveryNewFragment.newInstance();
        fragments = new ArrayList<>();
        fragments.add(discoveryNewFragment);
        fragments.add(ForumNewFragment.newInstance());

        animatorSetRight = new AnimatorSet();
        animatorSetLeft = new AnimatorSet();
        // Cleared so that each radio listener builds its slide animator afresh, targeting this
        // view's circle.
        circleToLeft = null;
        circleToRight = null;
        // Pages are child fragments, so they are managed by this fragment's child manager.
        vpContent.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // The popup must exist before the sort bar's click listener below can show it.
        initPopUPWindow();
        mSortLayout.setOnClickListener(v -> showPopUpWindow());

        //创建动画控制
        arrowUp = ObjectAnimator.ofFloat(mIvArrow, "rotation", 0, 180);
        arrowDown = ObjectAnimator.ofFloat(mIvArrow, "rotation", 180, 0);//箭头的动画
        rotateAnimation = ObjectAnimator.ofFloat(mCircle, "rotation", 0, 360);//圆的动画


        // Checked before the listener is attached, so the first state neither plays the slide nor
        // moves the pager.
        rbGuide.setChecked(true);
        rbGuide.setOnCheckedChangeListener((btn, isChecked) -> {
            if (isChecked) {
                // Measured once from both views' x positions; for example, forum at 300 and circle
                // at 60 gives 240.
                if (distance == 0) {
                    distance = rbForum.getX() - mCircle.getX();
                }

                // Built on the first use and then reused, with the circle spinning 360 degrees
                // while it slides, both over 200 ms.
                if (circleToLeft == null) {
                    circleToLeft = ObjectAnimator.ofFloat(mCircle, "translationX", distance, 0);
                    animatorSetLeft.playTogether(circleToLeft, rotateAnimation);
                    animatorSetLeft.setDuration(200);
                }

                // The sort bar is visible only while the forum page is selected.
                mSortLayout.setVisibility(View.GONE);
                animatorSetLeft.start();
                vpContent.setCurrentItem(0, true);
            }

        });

        rbForum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (isChecked) {
                    if (distance == 0) {
                        distance = rbForum.getX() - mCircle.getX();
                    }
                    if (circleToRight == null) {
                        // Slides from the home position 0 out to distance, the reverse of the
                        // guide slide.
                        circleToRight = ObjectAnimator.ofFloat(mCircle, "translationX", 0, distance);
                        animatorSetRight.playTogether(circleToRight, rotateAnimation);
                        animatorSetRight.setDuration(200);
                    }
                    mSortLayout.setVisibility(View.VISIBLE);
                    animatorSetRight.start();
                    vpContent.setCurrentItem(1, true);
                }
            }
        });


        return rootView;
    }

    /**
     * Builds the sort popup once: a vertical list of three SortData rows. Each row holds a grey
     * icon, a label, a light icon and the sort key sent to the forum.
     */
    public void initPopUPWindow() {
        final Items items = new Items();
        final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_sort_popup_layout, null);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rl_popup);

        items.add(new SortData(URLUtil.getLocalResUri(R.drawable.sort_original_grey), "最新回复", URLUtil.getLocalResUri((R.drawable.sort_original_light)), "last_reply"));
        items.add(new SortData(URLUtil.getLocalResUri(R.drawable.sort_document_grey), "人气热评", URLUtil.getLocalResUri((R.drawable.sort_document_light)), "popularity"));
        items.add(new SortData(URLUtil.getLocalResUri(R.drawable.sort_video_grey), "最新发布", URLUtil.getLocalResUri((R.drawable.sort_video_light)), "publish"));

        SortItemBinder sortItemBinder = new SortItemBinder();
        multiTypeAdapter.register(SortData.class, sortItemBinder);
        sortItemBinder.setItemPositionClicklistener(new OnItemPositionClicklistener() {
            @Override
            public void onClick(final int position, final String name, final Uri selectedUrl) {

                // Clears the earlier row's selected flag and redraws only that row; nothing is
                // cleared on the first pick.
                if (lastPosition != -1) {
                    ((SortData) items.get(lastPosition)).setSelected(false);
                    multiTypeAdapter.setItems(items);
                    multiTypeAdapter.notifyItemChanged(lastPosition);
                }


                // Takes the key from the stored row but the label from the callback, then records
                // this row for the next pick.
                sort_field = ((SortData) items.get(position)).getSort_field();
                mSortOrder.setText(name);
                lastPosition = position;

                // Dismissing fires the dismiss listener, which turns the arrow back down before
                // the event is posted.
                popupWindow.dismiss();
                RxBus.getDefault().send(new ForumFilterEvent(sort_field));
            }
        });

        multiTypeAdapter.setItems(items);
        recyclerView.setAdapter(multiTypeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        multiTypeAdapter.notifyDataSetChanged();

        // Sized to its content; the last argument makes the popup focusable.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Runs on every close, so the arrow turns back down however the popup was dismissed.
        popupWindow.setOnDismissListener(() -> {
            arrowDownAnimation();
        });

    }

    /**
     * Sets the activity window to 40% opacity and turns on dim-behind; toLight restores full
     * opacity and clears the flag.
     */
    public void toGrey() {
        WindowManager.LayoutParams lp;
        lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    public void toLight() {
        WindowManager.LayoutParams lp;
        lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Turns the arrow from 0 to 180 degrees over 200 ms.
     */
    public void arrowUpAnimation() {
        arrowUp.setDuration(200).start();
    }

    public void arrowDownAnimation() {
        arrowDown.setDuration(200).start();//执行动画。
    }

    /**
     * Turns the arrow up, then opens the list just below the sort bar; closing it turns the arrow
     * back.
     */
    public void showPopUpWindow() {
        arrowUpAnimation();
        popupWindow.showAsDropDown(mSortLayout);
    }

    /**
     * Serves the pages from the fragments list, so the count is two.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        FragmentManager fragmentManager;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(final int position) {
            // Returns the instances held in the list instead of making new ones for each position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Releases the view bindings, closes the popup and stops every animator, so none keeps running
     * on views from the destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The dismiss listener starts arrowDown here, and that animation is then cancelled a few
        // steps later.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (animatorSetLeft != null) {
            animatorSetLeft.cancel();
        }
        if (animatorSetRight != null) {
            animatorSetRight.cancel();
        }
        if (arrowUp != null) {
            arrowUp.cancel();
        }
        if (arrowDown != null) {
            arrowDown.cancel();
        }
        if (circleToRight != null) {
            circleToRight.cancel();
        }
        if (circleToLeft != null) {
            circleToLeft.cancel();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }
}
