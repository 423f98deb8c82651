/*
 * Shows a dialog with a checkbox list built from a JSON list in its arguments, holding either
 * server entries or game positions, and reports the checked entries to a MultitypeChooseResult.
 * newInstance stores the JSON and a type string, onCreate parses the JSON with Gson, and
 * onCreateView turns the parsed list into CheckboxData items. The confirm button joins the checked
 * names and ids with commas, calls back and dismisses. The two StringBuilders that collect the
 * selection live in fields and are emptied only in onDestroyView.
 */
package com.garralix.gogosuandroid.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.CheckboxData;
import com.garralix.gogosuandroid.model.Game.GamePosition;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.MultitypeChooseBinder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MultitypeChooseDialog extends DialogFragment {
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    MultitypeChooseResult chooseResult;

    Activity mActivity;
    @Bind(R.id.rv_checkbox_layout)
    RecyclerView rvCheckboxLayout;
    @Bind(R.id.btn_confirm)
    Button mConfirm;

    public void setChooseResult(MultitypeChooseResult chooseResult) {
        this.chooseResult = chooseResult;
    }

    /**
     * items and multiTypeAdapter are created in onCreateView, so call this only after the view
     * exists; it replaces the entries that onCreateView built.
     */
    public void setItems(List<CheckboxData> checkboxDataList) {
        this.items.clear();
        this.items.addAll(checkboxDataList);
        this.multiTypeAdapter.setItems(items);
        this.multiTypeAdapter.notifyDataSetChanged();
    }


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The stored Activity feeds the layout manager and the stored-user lookup in onCreateView,
        // and the cast means the dialog must be attached to an Activity.
        mActivity = (Activity) context;
    }


    public static final String LIST_DATA = "LIST_DATA";
    public static final String LIST_TYPE = "LIST_TYPE";
    String dataType, data;
    List<GamePosition> gamePositions = new ArrayList<>();
    List<ServerData> serverDataList = new ArrayList<>();
    Gson gson = new Gson();

    public static MultitypeChooseDialog newInstance(String data, String dataType) {
        MultitypeChooseDialog fragment = new MultitypeChooseDialog();
        final Bundle args = new Bundle();
        args.putString(LIST_DATA, data);
        args.putString(LIST_TYPE, dataType);
        fragment.setArguments(args);
        return fragment;
    }

    public MultitypeChooseDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataType = getArguments().getString(LIST_TYPE);
            data = getArguments().getString(LIST_DATA);
            // Only the exact type "server" parses ServerData; any other type, including null, is
            // parsed as GamePosition, and the same test in onCreateView picks which list is shown.
            if (TextUtils.equals("server", dataType))
                serverDataList = gson.fromJson(data, new TypeToken<List<ServerData>>() {
                }.getType());
            else
                gamePositions = gson.fromJson(data, new TypeToken<List<GamePosition>>() {
                }.getType());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_multitype_choose, container, false);
        ButterKnife.bind(this, view);
        this.items = new Items();
        this.multiTypeAdapter = new MultiTypeAdapter(items);
        this.multiTypeAdapter.register(CheckboxData.class, new MultitypeChooseBinder());
        if (TextUtils.equals("server", dataType)) {
            for (ServerData data : serverDataList)
                items.add(new CheckboxData(data.getName(), false, data.getId()));
        } else {
            for (GamePosition position : gamePositions) {
                // The current user's game id from shared preferences picks the label: game 2 shows
                // each position's cn_name, and every other game shows its name.
                int game_id = SharedPreferenceUtil.getUserFromSharedPreference(mActivity).getGame_id();
                // 英雄联盟
                if (game_id == 2)
                    items.add(new CheckboxData(position.getCn_name(), false, position.getId()));
                else
                    items.add(new CheckboxData(position.getName(), false, position.getId()));
            }
        }
        rvCheckboxLayout.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCheckboxLayout.setAdapter(multiTypeAdapter);
        this.multiTypeAdapter.setItems(items);
        this.multiTypeAdapter.notifyDataSetChanged();
        // Each checked entry appends its name and its id, each followed by a comma. Checking "Top"
        // with id 3 and "Mid" with id 5 builds "Top,Mid," and "3,5,", and cutting the trailing
        // commas gives "Top,Mid" and "3,5". With nothing checked, both strings stay empty.
        mConfirm.setOnClickListener(v -> {
            for (int i = 0; i < items.size(); i++) {
                if (((CheckboxData) items.get(i)).isHasChecked()) {
                    text.append(((CheckboxData) items.get(i)).getCheckboxName() + ",");
                    ids.append(((CheckboxData) items.get(i)).getId() + ",");
                }
            }
            // Both builders grow together, so testing text alone shows whether ids also ends in a
            // comma to remove.
            if (text.length() > 0) {
                text.deleteCharAt(text.length() - 1);
                ids.deleteCharAt(ids.length() - 1);
            }
            if (chooseResult != null)
                chooseResult.getResult(dataType, ids.toString(), text.toString());
            dismiss();
        });
        return view;
    }

    StringBuilder ids = new StringBuilder();
    StringBuilder text = new StringBuilder();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Emptying the builders here stops a later view of the same fragment from starting with
        // the previous selection.
        ids.setLength(0);
        text.setLength(0);
    }
}
