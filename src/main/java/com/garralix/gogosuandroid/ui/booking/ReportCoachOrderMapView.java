/*
 * View contract for the report screen, adding the report-finished callback.
 */
package com.garralix.gogosuandroid.ui.booking;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ReportCoachOrderMapView extends MvpView {

    void afterReportCoachFinished();

}
