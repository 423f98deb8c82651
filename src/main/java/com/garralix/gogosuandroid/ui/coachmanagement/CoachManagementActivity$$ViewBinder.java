/*
 * Connects CoachManagementActivity to its inflated layout. bind looks up each required view by id
 * in the source, casts it to the field's declared type and stores it on the target, then attaches
 * click listeners that call three handler methods. unbind later clears the stored view fields.
 * bind must run after the layout is in place so every id can be found. The quoted description
 * strings only feed the error raised when a view is missing or has the wrong type.
 */
package com.garralix.gogosuandroid.ui.coachmanagement;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

/**
 * Class description:教练管理界面的点击事件绑定
 */

public class CoachManagementActivity$$ViewBinder<T extends CoachManagementActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws rather than returning null when an id is absent. One missing view
     * therefore stops binding at that point and leaves every later field unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.relativeLayout_coach_booking_management, "field 'mRelativeLayoutCoachBookingManagement'");
        target.mRelativeLayoutCoachBookingManagement = finder.castView(view, R.id.relativeLayout_coach_booking_management, "field 'mRelativeLayoutCoachBookingManagement'");
        view = finder.findRequiredView(source, R.id.relativeLayout_grab_ondemand_booking, "field 'mRelativeLayoutGrabOndemandBooking'");
        target.mRelativeLayoutGrabOndemandBooking = finder.castView(view, R.id.relativeLayout_grab_ondemand_booking, "field 'mRelativeLayoutGrabOndemandBooking'");
        view = finder.findRequiredView(source, R.id.relativeLayout_post_voice, "field 'mRelativeLayoutPostVoice'");
        target.mRelativeLayoutPostVoice = finder.castView(view, R.id.relativeLayout_post_voice, "field 'mRelativeLayoutPostVoice'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.sw_online_state, "field 'mStateSwitch'");
        target.mStateSwitch = finder.castView(view, R.id.sw_online_state, "field 'mStateSwitch'");
        view = finder.findRequiredView(source, R.id.relativeLayout_cancel_coach, "field 'mRelativeCancelCoach'");
        target.mRelativeCancelCoach = finder.castView(view, R.id.relativeLayout_cancel_coach, "field 'mRelativeCancelCoach'");
        view = finder.findRequiredView(source, R.id.relativeLayout_post_video, "field 'mRelativeVideo'");
        target.mRelativeVideo = finder.castView(view, R.id.relativeLayout_post_video, "field 'mRelativeVideo'");
        view = finder.findRequiredView(source, R.id.colorfull_order_state, "field 'colorfullOrderSwitch'");
        target.colorfullOrderSwitch = finder.castView(view, R.id.colorfull_order_state, "field 'colorfullOrderSwitch'");
        view = finder.findRequiredView(source, R.id.auto_reply, "field 'autoReply'");
        target.autoReply = finder.castView(view, R.id.auto_reply, "field 'autoReply'");
        // The next three views get no field, only a listener. unbind has nothing of theirs to
        // clear, and their listeners stay attached.
        view = finder.findRequiredView(source, R.id.relativeLayout_normal_question, "method 'onNormalQuestionClicked'");
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onNormalQuestionClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.relativeLayout_grab_soulmate_ondemand_booking, "method 'onSoulmateOndemandClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSoulmateOndemandClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.coachprofile_detail, "method 'coachProfileClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.coachProfileClicked();
            }
        });
    }

    /**
     * Nulls the ten view fields that bind set, so the target no longer holds those views. The
     * target must not use them again without binding anew.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mRelativeLayoutCoachBookingManagement = null;
        target.mRelativeLayoutGrabOndemandBooking = null;
        target.mRelativeLayoutPostVoice = null;
        target.mToolbarTitle = null;
        target.mStateSwitch = null;
        target.mRelativeCancelCoach = null;
        target.mRelativeVideo = null;
        target.colorfullOrderSwitch = null;
        target.autoReply = null;
    }
}
