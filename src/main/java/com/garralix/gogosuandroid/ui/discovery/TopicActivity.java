/*
 * Shows the full list of topics passed in by the caller as JSON. initViews parses the TOPIC_DATA
 * intent extra into AllTopicData with Gson, registers TopicListViewBinder to draw each TopicData
 * in a vertical list, and loads the parsed entries into the adapter. initToolBar adds a back arrow
 * that finishes the activity and sets a fixed title.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.AllTopicData;
import com.garralix.gogosuandroid.model.Discover.TopicData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.google.gson.Gson;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TopicActivity extends BaseAbsActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.all_topic_recyclerview)
    RecyclerView allTopicRecyclerview;
    Items items;
    MultiTypeAdapter multiTypeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The caller must supply this extra as JSON that matches AllTopicData; Gson returns null
        // for a null string, and topicData.getData() below relies on a parsed object.
        String result = getIntent().getStringExtra("TOPIC_DATA");
        Gson gson = new Gson();
        AllTopicData topicData = gson.fromJson(result, AllTopicData.class);

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(TopicData.class, new TopicListViewBinder());

        allTopicRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        allTopicRecyclerview.setAdapter(multiTypeAdapter);
        // The entries go in after the adapter is attached, and setItems hands the adapter this
        // same list, so the first layout pass shows them.
        items.addAll(topicData.getData());
        multiTypeAdapter.setItems(items);

    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText("全部专题");
    }
}
