/*
 * Callbacks the soulmate presenter makes into its screen: one delivers the fetched question list,
 * the other signals that the answers were saved.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestion;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface SoulmateQuestionMvpView extends MvpView {
    void afterGetSoulmateQuestions(GarralixResourceApiResponse<List<SoulmateQuestion>> response);

    void afterSaveSoulmateQuestions();
}
