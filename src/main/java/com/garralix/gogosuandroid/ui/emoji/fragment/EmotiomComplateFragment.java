/*
 * Created through newInstance, which stores the emoji type in the arguments. onCreateView reads
 * the type back and turns each key of that type's emoji map into an ImageModel with its drawable.
 * It then appends an empty model for the delete cell and builds the GridView in code, with no
 * layout file. The click listener comes from the shared GlobalOnItemClickManagerUtils instance.
 */
package com.garralix.gogosuandroid.ui.emoji.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralix.gogosuandroid.ui.emoji.ImageModel;
import com.garralix.gogosuandroid.ui.emoji.utils.EmotionUtils;
import com.garralix.gogosuandroid.ui.emoji.utils.GlobalOnItemClickManagerUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoji panel: a grid of every emoji of its type and a delete cell at the end.
 * Clicks go through GlobalOnItemClickManagerUtils into the attached edit text.
 */
public class EmotiomComplateFragment extends Fragment {
    private static final String EMOTION_MAP_TYPE = "EMOTION_MAP_TYPE";
    /**
     * Seven cells per row; n emojis plus the delete cell take ceil((n+1)/7) rows, so 20 emojis
     * make 21 cells in exactly 3 rows.
     */
    private static final int COLUMNS = 7;

    public static EmotiomComplateFragment newInstance(int emotionType) {
        EmotiomComplateFragment fragment = new EmotiomComplateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EMOTION_MAP_TYPE, emotionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The type is set by newInstance; a fragment created any other way has no arguments, and
        // this call fails.
        int emotionType = getArguments().getInt(EMOTION_MAP_TYPE);
        List<ImageModel> models = new ArrayList<>();
        // Cells follow the key order of the map returned for this type.
        for (String flag : EmotionUtils.getEmojiMap(emotionType).keySet()) {
            ImageModel model = new ImageModel();
            model.flag = flag;
            model.icon = ContextCompat.getDrawable(getContext(), EmotionUtils.getImgByName(emotionType, flag));
            models.add(model);
        }
        // An ImageModel with no flag marks the delete cell, both for getView here and for the
        // click listener.
        models.add(new ImageModel());
        int padding = dp(8);
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(COLUMNS);
        gridView.setVerticalSpacing(padding);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setAdapter(new EmotionGridAdapter(models));
        // Passes the application context, held softly, because the listener instance is a static
        // singleton; getInstance keeps only the first caller's context.
        gridView.setOnItemClickListener(GlobalOnItemClickManagerUtils
                .getInstance(new SoftReference<Context>(getContext().getApplicationContext()))
                .getOnItemClickListener(emotionType));
        return gridView;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 1.33, dp(8) is 10.64 + 0.5 = 11.14, cast to 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class EmotionGridAdapter extends BaseAdapter {
        private final List<ImageModel> models;

        EmotionGridAdapter(List<ImageModel> models) {
            this.models = models;
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public ImageModel getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused, so each call builds a new cell view.
            ImageModel model = models.get(position);
            if (model.flag == null) {
                TextView delete = new TextView(parent.getContext());
                // The delete cell is the ⌫ character drawn as text, at the same 32 dp height as
                // the emoji cells.
                delete.setText("\u232B");
                delete.setGravity(Gravity.CENTER);
                delete.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));
                return delete;
            }
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageDrawable(model.icon);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));
            return imageView;
        }
    }
}
