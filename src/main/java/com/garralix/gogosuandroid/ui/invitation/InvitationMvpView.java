/*
 * View contract that the invitation presenter calls with the loaded affiliate data once the
 * request succeeds.
 */
package com.garralix.gogosuandroid.ui.invitation;

import com.garralix.gogosuandroid.model.Share.AffiliateCreateData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface InvitationMvpView extends MvpView{
    /**
     * 已经成功请求到数据
     *
     */
    void init(AffiliateCreateData data);

}
