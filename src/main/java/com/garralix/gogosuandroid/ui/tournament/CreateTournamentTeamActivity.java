/*
 * Collects a team logo, a team name, a words text and a public switch, and submits them through
 * CreateTournamentTeamPresenter. initViews sets up the presenter, a progress dialog and the
 * GalleryFinal picker. A picked image is Base64-encoded into mEncodedImage, and each logo pick or
 * edit of either text field re-runs proofUpload, which gates the finish button. Pressing finish
 * only opens a confirmation dialog, whose confirm handler reads the fields and calls the
 * presenter, and a successful creation closes the activity with a result code.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.util.FrescoImageLoader;
import com.garralix.gogosuandroid.ui.util.NormalStatementDialog;
import com.garralix.gogosuandroid.util.URLUtil;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class CreateTournamentTeamActivity extends BaseAbsActivity implements CreateTournamentTeamMvpView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.sdv_create_team_background)
    SimpleDraweeView mSDVBackground;
    @Bind(R.id.sdv_upload_team_logo)
    SimpleDraweeView mSDVTeamLogo;
    @Bind(R.id.ll_upload_team_logo)
    LinearLayout mLLUploadLogo;
    @Bind(R.id.et_team_name)
    EditText mETTeamName;
    @Bind(R.id.et_team_words)
    EditText mETTeamWords;
    @Bind(R.id.sc_enable_public)
    SwitchCompat mEnablePublic;
    @Bind(R.id.button_finish)
    Button mButtonFinish;

    /**
     * Holds the logo as a data-URI string and stays null until the first successful pick. It is
     * both the proofUpload gate and the image argument sent to the presenter.
     */
    String mEncodedImage;

    CreateTournamentTeamPresenter mPresenter;

    private MaterialDialog dialog;

    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Built when the activity object is constructed, before initViews runs. Its confirm handler is
     * set in initViews, and it is shown from the finish button.
     */
    NormalStatementDialog normalStatementDialog = NormalStatementDialog.newInstance("战队创建后无法更改战队名，是否确定创建？");


    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null && resultList.size() != 0) {
                // Each result overwrites mEncodedImage and the preview, so if several photos came
                // back, the last one is kept.
                for (PhotoInfo info : resultList) {

                    Bitmap bm = BitmapFactory.decodeFile(info.getPhotoPath());

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Re-encodes the decoded bitmap as JPEG at quality 100, then as Base64 with
                    // DEFAULT flags, which wraps the output with line breaks.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                    if (!TextUtils.isEmpty(encodedImage)) {
                        // The stored value carries a data-URI prefix, while the preview is given
                        // the bare Base64 text. proofUpload then re-checks the button now that a
                        // logo exists.
                        mEncodedImage = "data:image/png;base64," + encodedImage;
                        mSDVTeamLogo.setImageURI(URLUtil.getBase64Uri(encodedImage));
                        proofUpload();
                    } else {
                        Toast.makeText(CreateTournamentTeamActivity.this, "无法上传图片,请稍后再试", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        }

        @Override
        public void onHanlderFailure(int reqeustCode, String errorMsg) {
            Toast.makeText(CreateTournamentTeamActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_tournament_team;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The placeholder logo does not count for proofUpload, because mEncodedImage stays null
        // until a real pick.
        mSDVTeamLogo.setImageURI(URLUtil.getLocalResUri(R.drawable.create_team));

        // The presenter is attached before any listener is registered, so a confirm click always
        // finds a presenter.
        mPresenter = new CreateTournamentTeamPresenter();
        mPresenter.attachView(this);

        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(getResources().getColor(R.color.header_bg))
                .setTitleBarTextColor(getResources().getColor(R.color.header_text))
                .setTitleBarIconColor(Color.WHITE)
                .setFabNornalColor(0xFFFF0000)
                .setFabPressedColor(0xFF0000FF)
                .setCheckNornalColor(0xFFFFFFFF)
                .setIconBack(R.drawable.ic_new_arrow_left)
                .setIconCamera(R.drawable.ic_camera_alt_white_24dp)
                .build();

        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setCropHeight(440)
                .setCropWidth(440)
                .setEnablePreview(true)
                .build();

        ImageLoader imageloader = new FrescoImageLoader(this);
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        // GalleryFinal keeps this configuration globally, so it must be initialised here before
        // the click listener below can open the picker.
        GalleryFinal.init(coreConfig);


        mLLUploadLogo.setOnClickListener(view -> {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHandlerResultCallback);
        });

        // Both text watchers re-check the finish button after every edit, including deletions, so
        // clearing either field disables the button again.
        mETTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                proofUpload();
            }
        });

        mETTeamWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                proofUpload();
            }
        });

        // Reads the fields at confirm time, not when finish was pressed. The switch becomes 1 when
        // checked and 0 otherwise.
        normalStatementDialog.setOnConfirmClick(() -> {
            String name = mETTeamName.getText().toString();
            String words = mETTeamWords.getText().toString();
            int enablePublic = mEnablePublic.isChecked() ? 1 : 0;

            mPresenter.createTournamentTeam(mEncodedImage, name, words, enablePublic);
            normalStatementDialog.dismiss();
        });
        mButtonFinish.setOnClickListener(view -> {
            // Only shows the confirmation dialog; nothing is sent until its confirm handler runs.
            normalStatementDialog.show(getSupportFragmentManager(), "missiles");
        });
    }

    // The finish button is enabled only once name, words and logo are all present.
    void proofUpload() {
        // TextUtils.isEmpty counts null as empty. With name "A", words "B" and no logo picked yet,
        // the check fails and the button stays disabled; a later pick turns it on.
        if (!TextUtils.isEmpty(mETTeamName.getText().toString()) && !TextUtils.isEmpty(mETTeamWords.getText().toString()) && !TextUtils.isEmpty(mEncodedImage)) {
            mButtonFinish.setEnabled(true);
        } else {
            mButtonFinish.setEnabled(false);
        }
    }

    @Override
    public void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // The navigation arrow closes the activity without setting a result.
        mToolbar.setNavigationOnClickListener((v) -> finish());
    }


    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterCreateTournamentTeam(String data) {
        // Result code 666 tells the caller a team was created.
        setResult(666);
        finish();

    }

    @Override
    public void onShowProgress() {
        // Uses the indeterminate dialog built in initViews, so these methods must not be called
        // before initViews has run.
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
