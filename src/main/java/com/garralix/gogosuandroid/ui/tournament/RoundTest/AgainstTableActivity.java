/*
 * Shows a tournament bracket as four side-by-side round columns plus a four-column grid of round
 * timing cards. initViews builds a presenter and a list-and-adapter pair for each column, then
 * asks the presenter for the table. The presenter hands the result back through
 * afterGetAgainstTable, which turns each round's matches into row objects. Each row type gets its
 * own binder. onDestroy detaches the presenter so later callbacks no longer reach a finished
 * activity.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AgainstTableActivity extends BaseAbsActivity implements AgainstTableMvpView {


    @Bind(R.id.rv_round1)
    RecyclerView rvRound1;
    @Bind(R.id.rv_round2)
    RecyclerView rvRound2;
    @Bind(R.id.rv_round3)
    RecyclerView rvRound3;
    @Bind(R.id.rv_round4)
    RecyclerView rvRound4;
    @Bind(R.id.sp_left)
    Spinner spinnerLeft;
    @Bind(R.id.sp_right)
    Spinner spinnerRight;
    @Bind(R.id.rv_round_info)
    RecyclerView mInfoRecycler;
    /**
     * Created and attached in initViews and detached in onDestroy. It is the only source of
     * afterGetAgainstTable calls.
     */
    AgainstTablePresenter mPresenter;
    /**
     * items1 to items4 back the four round columns in order, and items5 backs the timing grid.
     * Each list is handed to the adapter with the same number.
     */
    Items items1;
    Items items2;
    Items items3;
    Items items4;
    Items items5;
    /**
     * Each adapter renders just one row class, registered in initViews: Round1 to Round4 for the
     * columns and RoundTimeInfo for the grid.
     */
    MultiTypeAdapter multiTypeAdapter1;
    MultiTypeAdapter multiTypeAdapter2;
    MultiTypeAdapter multiTypeAdapter3;
    MultiTypeAdapter multiTypeAdapter4;
    MultiTypeAdapter multiTypeAdapter5;

    /**
     * Computed from the number of rounds in the plan and passed to every Round2 or Round3 row, so
     * that row's binder can tell it belongs to the last round shown.
     */
    boolean round2NoLine;
    boolean round3NoLine;


    @Override
    public int getLayoutId() {
        return R.layout.item_against_table;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The view is attached before getAgainstTable is called further down, so the result has
        // somewhere to go.
        mPresenter = new AgainstTablePresenter();
        mPresenter.attachView(this);
        items1 = new Items();
        items2 = new Items();
        items3 = new Items();
        items4 = new Items();
        items5 = new Items();
        multiTypeAdapter1 = new MultiTypeAdapter(items1);
        multiTypeAdapter2 = new MultiTypeAdapter(items2);
        multiTypeAdapter3 = new MultiTypeAdapter(items3);
        multiTypeAdapter4 = new MultiTypeAdapter(items4);
        multiTypeAdapter5 = new MultiTypeAdapter(items5);
        multiTypeAdapter1.register(Round1.class, new Round1TeamBinder());
        multiTypeAdapter2.register(Round2.class, new Round2TeamBinder());
        multiTypeAdapter3.register(Round3.class, new Round3TeamBinder());
        multiTypeAdapter4.register(Round4.class, new Round4TeamBinder());
        multiTypeAdapter5.register(RoundTimeInfo.class, new RoundInfoBinder());
        // A span of 4 lays out the four timing cards in one row.
        mInfoRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mInfoRecycler.setAdapter(multiTypeAdapter5);
        rvRound1.setLayoutManager(new LinearLayoutManager(this));
        rvRound1.setAdapter(multiTypeAdapter1);
        rvRound2.setLayoutManager(new LinearLayoutManager(this));
        rvRound2.setAdapter(multiTypeAdapter2);
        rvRound3.setLayoutManager(new LinearLayoutManager(this));
        rvRound3.setAdapter(multiTypeAdapter3);
        rvRound4.setLayoutManager(new LinearLayoutManager(this));
        rvRound4.setAdapter(multiTypeAdapter4);

        // Fixed placeholder timing rows, not taken from the loaded table.
        items5.add(new RoundTimeInfo("第一轮", "09-20", "21:00", "64进32"));
        items5.add(new RoundTimeInfo("第二轮", "09-20", "21:00", "64进32"));
        items5.add(new RoundTimeInfo("第三轮", "09-20", "21:00", "64进32"));
        items5.add(new RoundTimeInfo("第四轮", "09-20", "21:00", "64进32"));
        multiTypeAdapter5.setItems(items5);
        multiTypeAdapter5.notifyDataSetChanged();

        // Requests the table with argument 3. The rows are filled later, in afterGetAgainstTable,
        // not here.
        mPresenter.getAgainstTable(3);
        // The spinners get fixed label lists and no selection listener, so a choice does not
        // reload the table.
        List<String> stringLeft = new ArrayList<>();
        stringLeft.add("预选赛");
        stringLeft.add("小组赛");
        stringLeft.add("总决赛");
        List<String> stringRight = new ArrayList<>();
        stringRight.add("A组");
        stringRight.add("B组");
        stringRight.add("C组");
        stringRight.add("D组");
        stringRight.add("E组");
        ArrayAdapter<String> adapterLeft = new ArrayAdapter<String>(this, R.layout.item_spinner, stringLeft);
        ArrayAdapter<String> adapterRight = new ArrayAdapter<String>(this, R.layout.item_spinner, stringRight);
        adapterLeft.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        adapterRight.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerLeft.setAdapter(adapterLeft);
        spinnerRight.setAdapter(adapterRight);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }


    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetAgainstTable(AgainstTable againstTable) {
        // Example: a plan of 3 rounds sets round2NoLine false and round3NoLine true. It fills
        // columns one to three and leaves column four empty.
        round2NoLine = againstTable.getPlan().size() <= 2;
        round3NoLine = againstTable.getPlan().size() <= 3;
        boolean isTop = false;
        // Rounds three and four are optional, so each is filled only when the plan has that many
        // entries.
        if (againstTable.getPlan().size() > 3) {
            for (AgainstTable.PlanBean.MatchesBean matchesBean : againstTable.getPlan().get(3).getMatches()
                    ) {
                items4.add(new Round4(matchesBean));
            }
            multiTypeAdapter4.setItems(items4);
            multiTypeAdapter4.notifyDataSetChanged();
        }

        if (againstTable.getPlan().size() > 2) {
            for (AgainstTable.PlanBean.MatchesBean matchesBean : againstTable.getPlan().get(2).getMatches()
                    ) {
                // isTop flips after each match, so the rows alternate false, true, false, and so
                // on, starting with false.
                items3.add(new Round3(isTop, round3NoLine, matchesBean));
                if (!isTop)
                    isTop = true;
                else isTop = false;
            }
            multiTypeAdapter3.setItems(items3);
            multiTypeAdapter3.notifyDataSetChanged();
        }
        // Rounds one and two are read without a size check, so the plan is expected to hold at
        // least two rounds. Round one packs two consecutive matches into each row. For example, 8
        // matches give 4 rows: 0–1, 2–3, 4–5, 6–7. Index i + 1 must exist for each even i.
        for (int i = 0; i < againstTable.getPlan().get(0).getMatches().size(); i += 2) {
            List<AgainstTable.PlanBean.MatchesBean> matchesBeen = new ArrayList<>();
            matchesBeen.add(againstTable.getPlan().get(0).getMatches().get(i));
            matchesBeen.add(againstTable.getPlan().get(0).getMatches().get(i + 1));
            items1.add(new Round1(matchesBeen));
        }
        multiTypeAdapter1.setItems(items1);
        multiTypeAdapter1.notifyDataSetChanged();

        // Even indexes pass true and odd indexes pass false. This is the same alternation as round
        // three, but fixed by position.
        for (int i = 0; i < againstTable.getPlan().get(1).getMatches().size(); i++) {
            if (i % 2 == 0)
                items2.add(new Round2(true, round2NoLine, againstTable.getPlan().get(1).getMatches().get(i)));
            else items2.add(new Round2(false, round2NoLine, againstTable.getPlan().get(1).getMatches().get(i)));
        }
        // Rows are appended to the lists without clearing them first. The adapters already own
        // these lists, and notifyDataSetChanged redraws them.
        multiTypeAdapter2.setItems(items2);
        multiTypeAdapter2.notifyDataSetChanged();
    }
}
