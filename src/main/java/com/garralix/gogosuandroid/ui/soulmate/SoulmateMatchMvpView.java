/*
 * Declares the callbacks a view receives after creating a soulmate match and after checking
 * soulmate questions, each given the API response wrapper for its result type.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateMatchResult;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestionResult;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface SoulmateMatchMvpView extends MvpView {
  void afterCreateSoulmateMatch(GarralixResourceApiResponse<SoulmateMatchResult> response);

  void afterCheckSoulmateQuestions(GarralixResourceApiResponse<SoulmateQuestionResult> response);
}
