/*
 * Shows a video's details from its arguments and lists the coaches recommended for it below them.
 * newInstance stores the values in the arguments. onCreateView writes the text fields, sets up a
 * MultiTypeAdapter over items, and asks the presenter for the coaches for the video id and the
 * user's server. afterSuccessGetRecommendCoach keeps the full list in coaches, and showCoaches
 * copies a slice of it into items, adding a footer when there are more than two coaches.
 */
package com.garralix.gogosuandroid.ui.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Video.GetVideoRecommendCoachData;
import com.garralix.gogosuandroid.model.Video.GetVideoRecommendationData;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Intro tab of a video: title, source, views and date, then the coaches recommended for it. Two
 * coaches show until the footer spreads the list.
 */
public class VideoIntroFragment extends Fragment implements VideoIntroMvpView {
    /**
     * Number of coaches shown while folded; having more than this adds the footer.
     */
    private static final int FOLDED_COUNT = 2;

    VideoIntroPresenter mPresenter;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * What the adapter shows, rebuilt from coaches by showCoaches.
     */
    Items items = new Items();
    /**
     * The full coach list from the last response, empty until a response arrives.
     */
    List<RecommendCoachData> coaches = new ArrayList<>();

    /**
     * Puts every value into the argument bundle, which survives recreation of the fragment.
     */
    public static VideoIntroFragment newInstance(String title, String source, String count, String created,
                                                 String vodId, int id) {
        VideoIntroFragment fragment = new VideoIntroFragment();
        Bundle args = new Bundle();
        args.putString("VIDEO_TITLE", title);
        args.putString("VIDEO_SOURCE", source);
        args.putString("VIDEO_VIEW_COUNT", count);
        args.putString("VIDEO_CREATED", created);
        args.putString("SELECTED_VOD_ID", vodId);
        args.putInt("VIDEO_ID", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_intro, container, false);
        Bundle args = getArguments();
        ((TextView) root.findViewById(R.id.tv_video_title)).setText(args.getString("VIDEO_TITLE"));
        ((TextView) root.findViewById(R.id.tv_video_source)).setText(args.getString("VIDEO_SOURCE"));
        ((TextView) root.findViewById(R.id.tv_video_view_count)).setText(args.getString("VIDEO_VIEW_COUNT"));
        ((TextView) root.findViewById(R.id.tv_video_created)).setText(args.getString("VIDEO_CREATED"));

        multiTypeAdapter = new MultiTypeAdapter(items);
        // One provider per item type: coaches by their class and the footer by FooterView. The
        // footer provider is given this fragment.
        multiTypeAdapter.register(RecommendCoachData.class, new RecommendCoachProvider(getActivity()));
        multiTypeAdapter.register(FooterView.class, new FooterViewProvider(this));
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv_video_intro);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(multiTypeAdapter);

        // Game id 4 takes the stored server name; any other game takes the name from
        // getMobilePubgServerName.
        String serverName = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id() == 4
                ? SharedPreferenceUtil.getServerName(getActivity())
                : SharedPreferenceUtil.getMobilePubgServerName(getActivity());
        mPresenter = new VideoIntroPresenter();
        // The view is attached before the request is made.
        mPresenter.attachView(this);
        mPresenter.getRecommendInfo(args.getInt("VIDEO_ID"), serverName);
        return root;
    }

    public void spread() {
        showCoaches(coaches.size());
    }

    public void notSpread() {
        showCoaches(FOLDED_COUNT);
    }

    /**
     * For example, with 5 coaches notSpread shows coaches 0 and 1 plus the footer, and spread
     * shows all 5 plus the footer. With 2 or fewer coaches only the coaches show, and Math.min
     * keeps subList in range.
     */
    private void showCoaches(int count) {
        items.clear();
        items.addAll(coaches.subList(0, Math.min(count, coaches.size())));
        if (coaches.size() > FOLDED_COUNT) {
            items.add(new FooterView());
        }
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterSuccessGetRecommendCoach(GetVideoRecommendCoachData data) {
        // A null coach list is kept as an empty one, so the list then shows nothing.
        coaches = data.getCoach() != null ? data.getCoach() : new ArrayList<>();
        notSpread();
    }

    /**
     * This tab shows nothing for the like state or for video recommendations.
     */
    @Override
    public void afterSuccessGetVideoLikeness(Boolean isLiked) {
    }

    @Override
    public void afterSuccessGetRecommendationVideo(GetVideoRecommendationData data) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops results from reaching a view that is gone.
        mPresenter.detachView();
    }

    /**
     * Errors, load failures and progress are not shown on this tab.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onLoadFail() {
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }
}
