/*
 * Callbacks through which the contact-support screen receives a support chat thread response and
 * the list of FAQ entries.
 */
package com.garralix.gogosuandroid.ui.support;

import com.garralix.gogosuandroid.model.BookingManagement.FAQ;
import com.garralix.gogosuandroid.model.BookingManagement.GetCustomServiceThread;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

interface ContactSupportMvpView extends MvpView{

    void afterGetContactSupportThread(GarralixResourceApiResponse<GetCustomServiceThread> response);

    void afterGetFAQData(List<FAQ> faqs);

}
