/*
 * Bottom-anchored, full-width dialog that lists a coach's classes. newInstance packs a JSON class
 * list, game id, coach gender and coach name into arguments, and onCreate reads them back.
 * onCreateView parses the JSON into ClassAdapterData items, shows them through a MultiTypeAdapter
 * with CoachOrderBinder, and records the coach id and whether any class is available. Tapping a
 * class closes this dialog and opens DialogDeatilNormalFragment for that class.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.util.BinderPositionCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class GetClassDialogFragment extends DialogFragment {
    MultiTypeAdapter multiTypeAdapter;
    Items items;
    List<ClassAdapterData> classAdapterData;

    /**
     * data is the JSON array of classes passed in under DIALOG_CONTENT.
     */
    String data, gameId, coachName;

    @Bind(R.id.rl_class)
    RecyclerView rlClass;

    /**
     * Set true in onCreateView when at least one class reports isAvail.
     */
    boolean isAvailable = false;
    /**
     * Taken from the first class in the list; stays 0 when the list is empty.
     */
    int coachUserId;
    Gson gson;
    CoachOrderBinder coachOrderBinder;

    int gender;

    public static GetClassDialogFragment newInstance(String data, String gameId, int gender, String coachName) {
        GetClassDialogFragment fragment = new GetClassDialogFragment();
        Bundle args = new Bundle();
        args.putString("DIALOG_CONTENT", data);
        args.putString("GAME_ID", gameId);
        args.putInt("KEY_DIRECTORY_COACH_GENDER", gender);
        args.putString("COACH_NAME", coachName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getString("DIALOG_CONTENT");
            // gson is only created when arguments exist, and onCreateView relies on it, so
            // instances should come from newInstance.
            classAdapterData = new ArrayList<>();
            gson = new Gson();
            gameId = getArguments().getString("GAME_ID");
            gender = getArguments().getInt("KEY_DIRECTORY_COACH_GENDER");
            coachName = getArguments().getString("COACH_NAME");
        }
        // The adapter and its backing Items exist before onCreateView registers a binder and fills
        // them.
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Layout params are applied in onStart, once the dialog window exists. BOTTOM gravity plus
        // MATCH_PARENT width place it as a full-width sheet at the bottom, and the null background
        // leaves only the layout's own background visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // set width same as parent (or any layout params)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, so this comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.item_getclass_dialog, container, false);
        ButterKnife.bind(this, v);

        classAdapterData = gson.fromJson(data, new TypeToken<List<ClassAdapterData>>() {
        }.getType());

        coachOrderBinder = new CoachOrderBinder();
        // position indexes classAdapterData, which matches the adapter order because items is
        // filled from that same list.
        coachOrderBinder.setPositionCallBack(new BinderPositionCallBack() {
            @Override
            public void onCallBack(int position) {

                GetClassDialogFragment.this.dismiss();
                DialogDeatilNormalFragment f = DialogDeatilNormalFragment.newInstance(gameId, gson.toJson(classAdapterData.get(position)), coachName);
                f.show(getFragmentManager(), "missile");
            }
        });

        multiTypeAdapter.register(ClassAdapterData.class, coachOrderBinder);
        rlClass.setAdapter(multiTypeAdapter);
        rlClass.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (classAdapterData.size() > 0) {
            coachUserId = classAdapterData.get(0).getUserId();
        }
        for (ClassAdapterData classAdapterData : classAdapterData) {
            if (classAdapterData.isAvail()) {
                isAvailable = true;
                break;
            }
        }
        items.addAll(classAdapterData);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        return v;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this fragment first keeps show from adding an instance that is already
            // added; any exception is printed instead of thrown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the rlClass reference to the destroyed view.
        ButterKnife.unbind(this);
    }

}
