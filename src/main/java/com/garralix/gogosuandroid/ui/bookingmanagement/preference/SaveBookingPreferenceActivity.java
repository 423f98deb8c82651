/*
 * Shows and edits the booking preferences for one booking. initViews attaches two presenters,
 * reads the booking and game ids from the launching intent, asks the view presenter to load the
 * stored preference and fills the rank and position spinners with the lists for that game. Loaded
 * values come back through afterLoadBookingPreference. A load failure switches the multi-state
 * view to a retry layout whose button repeats the load. Pressing save collects the form and hands
 * it to the save presenter, whose success callback shows a toast and closes the screen. Both
 * presenters are detached in onDestroy.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.preference;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.BookingPreferenceData;
import com.garralix.gogosuandroid.model.BookingManagement.SaveBookingPreferenceResponse;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

import me.xdj.view.SimpleMultiStateView;

public class SaveBookingPreferenceActivity extends BaseAbsActivity implements SaveBookingPreferenceMvpView,
        ViewBookingPreferenceMvpView {

    @Bind(R.id.editText_contact_number)
    EditText mContactNumber;

    @Bind(R.id.editText_hero)
    EditText mHero;

    @Bind(R.id.spinner_position)
    Spinner mPosition;

    @Bind(R.id.editText_learner_game_id)
    EditText mLearnerGameId;

    @Bind(R.id.spinner_method)
    Spinner mMethod;

    @Bind(R.id.editText_other)
    EditText mOther;

    @Bind(R.id.spinner_rank)
    Spinner mRank;

    @Bind(R.id.title_booking_preference_rank)
    TextView mTitleRank;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    Button button;

    /**
     * gameId starts as "1", but initViews always replaces it with the intent value before it is
     * compared or sent.
     */
    private String bookingId, gameId= "1";

    SaveBookingPreferencePresenter mPresenter;

    ViewBookingPreferencePresenter mGetPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_booking_preference;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //Presenter
        mPresenter = new SaveBookingPreferencePresenter();
        // The save presenter checks for an attached view before each request, so attaching must
        // come before any save.
        mPresenter.attachView(this);

        mGetPresenter = new ViewBookingPreferencePresenter();
        mGetPresenter.attachView(this);

        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so the later equals calls cannot throw. A game id other than 1, 2 or 3 matches no branch
        // and leaves the rank and position spinners without adapters.
        bookingId =  String.valueOf(getIntent().getStringExtra("BOOKING_MANAGEMENT_BOOKING_ID"));
        gameId = String.valueOf(getIntent().getStringExtra("BOOKING_MANAGEMENT_GAME_ID"));

        //view
        mGetPresenter.getBookingPreference(bookingId);

        //Gameid
        //Rank
        //Position
        if(gameId.equals(String.valueOf(1))){
            // Each branch loads the rank list, the position list and the rank title for one game
            // id; for example, gameId "2" selects the lol arrays. The method spinner is not set in
            // any branch.
            String[] rank = getResources().getStringArray(R.array.booking_preference_dota2_rank);
            ArrayAdapter<String> rankSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rank);
            mRank.setAdapter(rankSpinnerAdapter);
            mTitleRank.setText(R.string.title_booking_preference_dota2_rank);

            String[] position = getResources().getStringArray(R.array.booking_preference_dota2_position);
            ArrayAdapter<String> positionSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, position);
            mPosition.setAdapter(positionSpinnerAdapter);
        }
        else if(gameId.equals(String.valueOf(2))){
            String[] rank = getResources().getStringArray(R.array.booking_preference_lol_rank);
            ArrayAdapter<String> rankSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rank);
            mRank.setAdapter(rankSpinnerAdapter);
            mTitleRank.setText(R.string.title_booking_preference_lol_rank);

            String[] position = getResources().getStringArray(R.array.booking_preference_lol_position);
            ArrayAdapter<String> positionSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, position);
            mPosition.setAdapter(positionSpinnerAdapter);
        }
        else if(gameId.equals(String.valueOf(3))){
            String[] rank = getResources().getStringArray(R.array.booking_preference_overwatch_rank);
            ArrayAdapter<String> rankSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rank);
            mRank.setAdapter(rankSpinnerAdapter);
            mTitleRank.setText(R.string.title_booking_preference_overwatch_rank);

            String[] position = getResources().getStringArray(R.array.booking_preference_overwatch_position);
            ArrayAdapter<String> positionSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, position);
            mPosition.setAdapter(positionSpinnerAdapter);
        }

        //retry
        simpleMultiStateView.setOnInflateListener((layoutId, view) -> {
            // 10004: the state set by onLoadFail
            if (layoutId == 10004) {
                // The retry button exists only in the layout inflated for state 10004, so its
                // listener is attached when that layout is inflated. Clicking it reruns the same
                // load for the stored booking id.
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mGetPresenter.getBookingPreference(bookingId);
                });
            }
        });
    }

    @Override
    public void initToolBar() {
        // The toolbar becomes the action bar with its default title hidden, so the text shows in
        // the separate toolbar title view. The navigation arrow closes the screen.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText(R.string.title_booking_preference);
    }


    @OnClick(R.id.button_save)
    public void savePreference() {
        String contactNumber = mContactNumber.getText().toString();

        // The contact type is fixed; only the number comes from the form.
        String contactType = "QQ";

        String hero =  mHero.getText().toString();
        String learnerGameId = mLearnerGameId.getText().toString();
        String method = mMethod.getSelectedItem().toString();
        String other = mOther.getText().toString();
        String rank = mRank.getSelectedItem().toString();
        // gameId and bookingId are the intent values read in initViews. The result arrives later:
        // onSuccess closes the screen, while onError does nothing here.
        mPresenter.saveBookingPreference(contactNumber, contactType, gameId, hero, bookingId,learnerGameId, method, other, rank);


    }


    /**
     * Progress and error callbacks from the presenters have no visible effect on this screen.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * Switching to state 10004 inflates the retry layout, which triggers the inflate listener set
     * in initViews.
     */
    @Override
    public void onLoadFail() {
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void onSuccess(SaveBookingPreferenceResponse resp) {
        Toast.makeText(this,
                R.string.text_save_success,
                Toast.LENGTH_SHORT).show();
        // The screen closes as soon as the save succeeds, returning to whatever launched it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the save presenter also unsubscribes any pending save request, so its
        // callbacks stop reaching this finished activity.
        mPresenter.detachView();
        mGetPresenter.detachView();
    }

    @Override
    public void afterLoadBookingPreference(BookingPreferenceData data) {
        // Switching to state 10001 replaces the retry state if an earlier load had failed. Only
        // the four text fields are filled; the spinners are not updated from the loaded data.
        simpleMultiStateView.setViewState(10001);

        mContactNumber.setText(data.getDetail().getContact_number());

        mLearnerGameId.setText(data.getDetail().getLearner_game_id());
        mHero.setText(data.getDetail().getHero());
        mOther.setText(data.getDetail().getOther());
    }
}
