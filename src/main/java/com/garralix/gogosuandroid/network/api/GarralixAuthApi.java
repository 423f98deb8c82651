/*
 * Declares the Retrofit contract for the app's backend. Each method stands for one HTTP request,
 * and its verb, relative path, query, path and form values come from the annotations. Retrofit
 * builds the implementation at runtime. Every method returns an RxJava 1 Observable, and no
 * request is sent until that Observable is subscribed. Most replies are parsed into a
 * GarralixResourceApiResponse that wraps a typed payload; getSearchBooks and
 * sendMessageReceivedNotification parse the body directly instead. Several groups of methods share
 * one URL and differ only in the fields they send or the type the reply is parsed into, and the
 * interface itself holds no state.
 */
package com.garralix.gogosuandroid.network.api;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.BindPhoneData;
import com.garralix.gogosuandroid.model.Booking.CreateBookingResponse;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.MutualChoiceCoachData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingRequest;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingResponse;
import com.garralix.gogosuandroid.model.BookingManagement.BookingCountData;
import com.garralix.gogosuandroid.model.BookingManagement.BookingPreferenceData;
import com.garralix.gogosuandroid.model.BookingManagement.CoachBookingManagementData;
import com.garralix.gogosuandroid.model.BookingManagement.GetBookingDetailData;
import com.garralix.gogosuandroid.model.BookingManagement.GetCustomServiceThread;
import com.garralix.gogosuandroid.model.BookingManagement.GetThreadIdData;
import com.garralix.gogosuandroid.model.BookingManagement.SaveBookingPreferenceResponse;
import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackData;
import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackOverwatchData;
import com.garralix.gogosuandroid.model.BookingManagement.StudentBookingManagementData;
import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkCoachData;
import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkDocumentData;
import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkVideoData;
import com.garralix.gogosuandroid.model.Chat.BlackState;
import com.garralix.gogosuandroid.model.Class.ClassData;
import com.garralix.gogosuandroid.model.Coach.ApproveCoachResult;
import com.garralix.gogosuandroid.model.Coach.ApproveCoachSelfInfo;
import com.garralix.gogosuandroid.model.Coach.CancelCoachInfo;
import com.garralix.gogosuandroid.model.Coach.CoachApplyStep1Info;
import com.garralix.gogosuandroid.model.Coach.CoachApplyStep2Info;
import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.model.Coach.CoachLevelData;
import com.garralix.gogosuandroid.model.Coach.CoachOnlineData;
import com.garralix.gogosuandroid.model.Coach.GetCoachData;
import com.garralix.gogosuandroid.model.Coach.NewCoachData;
import com.garralix.gogosuandroid.model.Coach.SendTicketToCoach;
import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.CoachLevel.GetInternCoachReward;
import com.garralix.gogosuandroid.model.Community.GGSPost;
import com.garralix.gogosuandroid.model.Community.MyFootStepData;
import com.garralix.gogosuandroid.model.Community.MyReply;
import com.garralix.gogosuandroid.model.Community.Posts;
import com.garralix.gogosuandroid.model.Community.ReplyCommentData;
import com.garralix.gogosuandroid.model.Coupon.Coupon;
import com.garralix.gogosuandroid.model.Coupon.RewardCoupon;
import com.garralix.gogosuandroid.model.Deposit.CreateDepositData;
import com.garralix.gogosuandroid.model.Deposit.DepositStateData;
import com.garralix.gogosuandroid.model.Deposit.GetDepositData;
import com.garralix.gogosuandroid.model.Directory.DirectoryData;
import com.garralix.gogosuandroid.model.Directory.Video;
import com.garralix.gogosuandroid.model.Directory.Voice;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.Drawing.DrawingMyData;
import com.garralix.gogosuandroid.model.Drawing.ShowEligibleDrawing;
import com.garralix.gogosuandroid.model.GProduct.GetGProductData;
import com.garralix.gogosuandroid.model.Game.GamePosition;
import com.garralix.gogosuandroid.model.Game.GameRank;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.GrabOndemandBooking.GrabOndemandBooking;
import com.garralix.gogosuandroid.model.Group.Group;
import com.garralix.gogosuandroid.model.HeroFilter.HeroFilterData;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchDetail;
import com.garralix.gogosuandroid.model.Home.VipCourseData;
import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.model.Messaging.BlacklistUserData;
import com.garralix.gogosuandroid.model.Messaging.JmessageIndexData;
import com.garralix.gogosuandroid.model.Messaging.Message;
import com.garralix.gogosuandroid.model.Messaging.SendMessageData;
import com.garralix.gogosuandroid.model.Messaging.UnreadMessageCount;
import com.garralix.gogosuandroid.model.Notification.Notification;
import com.garralix.gogosuandroid.model.Notification.SystemNotification;
import com.garralix.gogosuandroid.model.Payment.WXPayRequestData;
import com.garralix.gogosuandroid.model.RedPackage.RedPackageCreateData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Request.SoulmateAnswerRequest;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewDataBean;
import com.garralix.gogosuandroid.model.Review.ReviewData;
import com.garralix.gogosuandroid.model.Review.ReviewNumberData;
import com.garralix.gogosuandroid.model.Share.AffiliateCreateData;
import com.garralix.gogosuandroid.model.SignUp.SignupData;
import com.garralix.gogosuandroid.model.SignUp.VerificationData;
import com.garralix.gogosuandroid.model.Soulmate.MySoulmateMatchList;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateMatchResult;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestion;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestionResult;
import com.garralix.gogosuandroid.model.Subscription.SubscribeContent;
import com.garralix.gogosuandroid.model.Tags.StudentSuggestionTags;
import com.garralix.gogosuandroid.model.Tournament.AgainstInfo;
import com.garralix.gogosuandroid.model.Tournament.JoinSuccessBean;
import com.garralix.gogosuandroid.model.Tournament.JoinedTournament;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentDetail;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentTeam;
import com.garralix.gogosuandroid.model.Tournament.PreparedInfo;
import com.garralix.gogosuandroid.model.Tournament.RealPrice;
import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.model.Tournament.Tournament;
import com.garralix.gogosuandroid.model.Tournament.TournamentTeams;
import com.garralix.gogosuandroid.model.Tournament.TournamnetDetail;
import com.garralix.gogosuandroid.model.Transaction.GetTransactionListData;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.model.UserProfile.UploadPhotoData;
import com.garralix.gogosuandroid.model.UserProfile.UserAlbum;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.model.Video.VideoComment;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.model.Withdraw.WithdrawData;
import com.garralix.gogosuandroid.model.attendance.UserAttendanceData;
import com.garralix.gogosuandroid.ui.discovery.ContentAuthor;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailData;
import com.garralix.gogosuandroid.ui.tournament.RoundTest.AgainstTable;
import com.garralix.gogosuandroid.ui.voice.VoiceBack;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GarralixAuthApi {
    /**
     * Both coordinates are primitives, so they are always sent as decimal text; for example, 31.25
     * becomes lat=31.25.
     */
    @GET("drawing")
    Observable<GarralixResourceApiResponse<List<ShowEligibleDrawing>>> getEligibleDrawing(@Query("lat") double lat, @Query("lng") double lng);

    /**
     * coachUserId is a String, so passing null sends a bare thiefreport request with no query at
     * all.
     */
    @GET("thiefreport")
    Observable<GarralixResourceApiResponse<String>> getReportCoachOrderInfo(@Query("coach_user_id") String coachUserId);

    /**
     * The text to sign is URL-encoded into the query. The reply is parsed into Video, the same
     * type that getVideoAccessSecrect uses for vod/sign.
     */
    @GET("thiefreport/sign")
    Observable<GarralixResourceApiResponse<Video>> getReportCoachOrderSecrect(@Query(value = "content_to_sign") String content_to_sign);

    @FormUrlEncoded
    @POST("thiefreport")
    Observable<GarralixResourceApiResponse<Object>> uploadReportCoachOrderInfo(@Field("coach_user_id") String coachUserId, @Field("testimony") String testimony, @Field("evidence") String evidence);

    @GET("userBlacklist")
    Observable<GarralixResourceApiResponse<List<BlacklistUserData>>> getUserBlackList();

    /**
     * The two level-icon switches are parameterless GETs, so the path alone decides on or off.
     * Repeating a call sends the same request again.
     */
    @GET("user/switchOffUserLevel")
    Observable<GarralixResourceApiResponse<String>> closeUserRankIconSwitch();

    @GET("user/switchOnUserLevel")
    Observable<GarralixResourceApiResponse<String>> openUserRankIconSwitch();

    /**
     * Shares redPackage/create with getRedPackageRefAfterBooking. Here validate_data is an int, so
     * it is always sent, even when it is 0.
     */
    @GET("redPackage/create")
    Observable<GarralixResourceApiResponse<RedPackageCreateData>> getRedPackageRef(@Query("validate_data") int validate_data, @Query("validate_type") String validate_type);

    /**
     * Same endpoint as getRedPackageRef without the validate_data key, so the two requests differ
     * only in whether that pair is present.
     */
    @GET("redPackage/create")
    Observable<GarralixResourceApiResponse<RedPackageCreateData>> getRedPackageRefAfterBooking(@Query("validate_type") String validate_type);

    /**
     * Both page and thread_id are ints, so they are always present; page 0 and thread 0 are sent
     * literally.
     */
    @GET("message")
    Observable<GarralixResourceApiResponse<Message>> getMessage(@Query("page") int page, @Query("thread_id") int thread_id);

    /**
     * POST with nothing but a path value, so Retrofit sends an empty request body. The String id
     * is URL-encoded into the path, and null throws before any request is made.
     */
    @POST("booking/cancel/{booking_id}")
    Observable<GarralixResourceApiResponse<Object>> cancelOrder(@Path("booking_id") String booking_id);

    @GET("tournaments")
    Observable<GarralixResourceApiResponse<Tournament>> getTournamentList(@Query("page") int page, @Query("size") int size, @Query("game_id") int game_id, @Query("type") String type);

    @GET("tournament/{Id}")
    Observable<GarralixResourceApiResponse<TournamnetDetail>> getTournamentDetail(@Path("Id") int tournamnetId);

    /**
     * The trailing question mark is followed by the entries of the map. A null map, or any null
     * key or value, makes Retrofit throw IllegalArgumentException. getMyTeams hits this same URL
     * but parses the reply as TournamentTeams instead of a list.
     */
    @GET("tournament/teams/my?")
    Observable<GarralixResourceApiResponse<List<MyTournamentTeam>>> getAllMyTeams(@QueryMap Map<String, String> options);

    @GET("coach/cancelInfo")
    Observable<GarralixResourceApiResponse<CancelCoachInfo>> getCancelCoachInfo();

    /**
     * POST with no parameters, so the body is empty. The coach account to cancel is not named in
     * the request, so it comes from the session the call is made under.
     */
    @POST("coach/cancel")
    Observable<GarralixResourceApiResponse<Object>> cancelCoach();

    @GET("tournament/{tournamentId}/ticketPrice")
    Observable<GarralixResourceApiResponse<RealPrice>> checkoutRealPrice(@Path("tournamentId") int tournamentId);

    @GET("tournament/{tournamentId}/plan")
    Observable<GarralixResourceApiResponse<AgainstTable>> getAgainstTable(@Path("tournamentId") int tournamentId);

    /**
     * Sends the same request as getRank: GET game/{game_id}/ranks, parsed into the same list type.
     */
    @GET("game/{game_id}/ranks")
    Observable<GarralixResourceApiResponse<List<GameRank>>> getAllRankList(@Path("game_id") int game_id);

    @GET("game/{game_id}/ranks")
    Observable<GarralixResourceApiResponse<List<GameRank>>> getRank(@Path("game_id") int game_id);

    /**
     * Identical request and reply type to getServerID.
     */
    @GET("game/{game_id}/servers")
    Observable<GarralixResourceApiResponse<List<ServerData>>> getServerDataList(@Path("game_id") int game_id);

    @GET("game/{game_id}/positions")
    Observable<GarralixResourceApiResponse<List<GamePosition>>> getPositionList(@Path("game_id") int game_id);

    /**
     * match_id is appended after the literal question mark, for example
     * tournament/game/getMatch?match_id=7.
     */
    @GET("tournament/game/getMatch?")
    Observable<GarralixResourceApiResponse<AgainstInfo>> getAgainstTeamInfo(@Query("match_id") int match_id);

    /**
     * The fixed v=2.0 stays in the URL and game_id is appended after it, so game 3 gives
     * mobile_app/resource?v=2.0&game_id=3.
     */
    @GET("mobile_app/resource?v=2.0")
    Observable<GarralixResourceApiResponse<GetHomeData>> getHomedata(@Query("game_id") int game_id);

    /**
     * Every numeric filter here is an int, so a value of 0 reaches the server as 0 rather than
     * being left out. Only type, sort_field, sort_order, group and game_servers can be dropped by
     * passing null, and pairs appear in the URL in parameter order.
     */
    @GET("search")
    Observable<GarralixResourceApiResponse<DiscoverData>> getDirectoryData(
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("type") String type,
            @Query("sort_field") String sort_field,
            @Query("sort_order") String sort_order,
            @Query("game_id") int game_id,
            @Query("gender") int gender,
            @Query("is_playmate") int is_playmate,
            @Query("is_coach") int is_coach,
            @Query("group") String group,
            @Query("is_professional") int is_professional,
            @Query("game_servers") String game_servers
    );

    /**
     * team_id is always sent, while code is dropped when null, so a call that needs no code can
     * pass null.
     */
    @FormUrlEncoded
    @POST("tournament/{tournament_id}/join")
    Observable<GarralixResourceApiResponse<JoinSuccessBean>> joinTournament(@Path("tournament_id") int tournament_id, @Field("team_id") int team_id, @Field("code") String code);

    /**
     * The Java parameter is named object_id, but the form key sent is video_id.
     */
    @FormUrlEncoded
    @POST("video/vote")
    Observable<GarralixResourceApiResponse<Boolean>> postVote(@Field("video_id") String object_id, @Field("action") int action);

    /**
     * Hits the same search endpoint as getDirectoryData. It drops is_professional and game_servers
     * and adds is_anchor, which, like the other ints, is always sent.
     */
    @GET("search")
    Observable<GarralixResourceApiResponse<DiscoverData>> getAnchorData(
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("type") String type,
            @Query("sort_field") String sort_field,
            @Query("sort_order") String sort_order,
            @Query("game_id") int game_id,
            @Query("gender") int gender,
            @Query("is_playmate") int is_playmate,
            @Query("is_coach") int is_coach,
            @Query("group") String group,
            @Query("is_anchor") int is_anchor
    );

    @GET("coupon/getShareCoupon")
    Observable<GarralixResourceApiResponse<Object>> getShareCoupon();

    /**
     * Takes 28 parameters, of which 17 are ints that are always present, including every min and
     * max bound. The 11 String values (gender flags, positions, search flags, group and sort) are
     * the only ones a null can leave out. Pairs are appended in declaration order, which happens
     * to be alphabetical.
     */
    @GET("user")
    Observable<GarralixResourceApiResponse<DirectoryData>> queryDirectoryData(
            @Query("communication_min") int communication_min,
            @Query("communication_max") int communication_max,
            @Query("female") String female,
            @Query("friendliness_max") int friendliness_max,
            @Query("friendliness_min") int friendliness_min,
            @Query("game_id") int game_id,
            @Query("group") String group,
            @Query("knowledge_max") int knowledge_max,
            @Query("knowledge_min") int knowledge_min,
            @Query("male") String male,
            @Query("mmr_max") int mmr_max,
            @Query("mmr_min") int mmr_min,
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("pos_four") String pos_four,
            @Query("pos_one") String pos_one,
            @Query("pos_three") String pos_three,
            @Query("pos_two") String pos_two,
            @Query("price_max") int price_max,
            @Query("price_min") int price_min,
            @Query("score_max") int score_max,
            @Query("score_min") int score_min,
            @Query("search_coach") String search_coach,
            @Query("search_playmate") String search_playmate,
            @Query("sort_field") String sort_field,
            @Query("sort_order") String sort_order,
            @Query("winrate_max") int winrate_max,
            @Query("winrate_min") int winrate_min
    );

    /**
     * The fixed action=all is kept and user_id, skip and limit follow it. Paging is offset-based:
     * skip 20 with limit 10 asks for items 21 to 30.
     */
    @GET("review?action=all")
    Observable<GarralixResourceApiResponse<List<ReviewDataBean>>> getAllReviews(@Query("user_id") String user_id, @Query("skip") int skip, @Query("limit") int limit);

    /**
     * The bookmark type is fixed in the path, so each bookmark kind has its own method and its own
     * element type for the reply list.
     */
    @GET("bookmark?type=coach")
    Observable<GarralixResourceApiResponse<List<GetBookmarkCoachData>>> getBookmarkCoach();

    @GET("bookmark?type=post")
    Observable<GarralixResourceApiResponse<List<Posts>>> getBookmarkPosts();

    @GET("bookmark?type=video")
    Observable<GarralixResourceApiResponse<List<GetBookmarkVideoData>>> getBookmarkVideo();

    @GET("bookmark?type=document")
    Observable<GarralixResourceApiResponse<List<GetBookmarkDocumentData>>> getBookmarkDocument();

    @GET("document/{documentId}")
    Observable<GarralixResourceApiResponse<DocumentData>> getDocument(@Path("documentId") String documentId);

    /**
     * Unlike getDocument, the reply is parsed straight into DocumentData with no
     * GarralixResourceApiResponse around it, so the top-level JSON must have the DocumentData
     * shape.
     */
    @GET("document")
    Observable<DocumentData> getSearchBooks(@Query("page") int page, @Query("size") int size);

    /**
     * Sends the same request as getComments, to the same path and with the same parameters and
     * reply type.
     */
    @GET("comment")
    Observable<GarralixResourceApiResponse<Comments>> getVideoComment(@Query("item_id") String item_id, @Query("item_type") String item_type, @Query("page") int page);

    /**
     * All three values are Strings, so a null drops that pair.
     */
    @GET("coupon")
    Observable<GarralixResourceApiResponse<List<Coupon>>> getCoupon(@Query("is_valid") String is_valid, @Query("skip") String skip, @Query("take") String take);

    /**
     * Reads whether the first-booking coupon was used. getFirstBookingCoupon posts with an empty
     * body to claim it.
     */
    @GET("coupon/getFirstBookingCouponUse")
    Observable<GarralixResourceApiResponse<Object>> checkIsFirstOrder();

    @POST("coupon/getFirstBookingCoupon")
    Observable<GarralixResourceApiResponse<Object>> getFirstBookingCoupon();

    /**
     * limit=16 is fixed in the path, so callers page only by page number. getGGSPosts sends
     * exactly the same request.
     */
    @GET("search?limit=16")
    Observable<GarralixResourceApiResponse<GGSPost>> getCommonGGSPosts(@Query("page") int page, @Query(value = "query") String query, @Query(value = "type") String type, @Query(value = "sort_field") String sort_field, @Query(value = "game_id") int game_id);

    /**
     * currency_id=2 is fixed in the path. amount is a String sent verbatim, so its formatting,
     * such as 12.50 versus 12.5, is up to the caller.
     */
    @GET("depositService/create?currency_id=2")
    Observable<GarralixResourceApiResponse<CreateDepositData>> createDeposit(@Query("amount") String amount);

    @GET("drawing/my")
    Observable<GarralixResourceApiResponse<List<DrawingMyData>>> getMyDrawingData();

    @GET("search?limit=16")
    Observable<GarralixResourceApiResponse<GGSPost>> getGGSPosts(@Query("page") int page, @Query(value = "query") String query, @Query(value = "type") String type, @Query(value = "sort_field") String sort_field, @Query(value = "game_id") int game_id);


    @GET("mobile_app/my_data")
    Observable<GarralixResourceApiResponse<GetSettingMainMyData>> getSettingMainMyData();

    @GET("userAlbum")
    Observable<GarralixResourceApiResponse<List<UserAlbum>>> getUserAlbum(@Query("user_id") String user_id);

    /**
     * getNewCoachData and getCoachData both take a user id but call different endpoints and parse
     * different types.
     */
    @GET("coach/info/{user_id}")
    Observable<GarralixResourceApiResponse<NewCoachData>> getNewCoachData(@Path("user_id") String user_id);

    @GET("mobile_app/coach_data/{userId}")
    Observable<GarralixResourceApiResponse<GetCoachData>> getCoachData(@Path("userId") String user_id);

    /**
     * Sends type and phone_number as query values. bindMyPhone later posts to the same
     * phoneVerification path.
     */
    @GET("phoneVerification")
    Observable<GarralixResourceApiResponse<VerificationData>> getVerifyCode(@Query("type") String type, @Query("phone_number") String phone_number);

    @GET("bookmark/document/{document_id}")
    Observable<GarralixResourceApiResponse<String>> isBookmarkDocument(@Path("document_id") String docId);

    /**
     * The video id is an int in the path, while item_type is an optional query value that is
     * dropped when null.
     */
    @GET("videoBookmark/{videoId}")
    Observable<GarralixResourceApiResponse<Boolean>> getVideoLikeness(@Path("videoId") int videoId, @Query("item_type") String item_type);

    @GET("systemNotification/getSystemNotificationDefaultInfo")
    Observable<GarralixResourceApiResponse<List<Notification>>> getDefaultNotification();

    @GET("getUnreadMessageCount")
    Observable<GarralixResourceApiResponse<UnreadMessageCount>> getUnreadMessageCount();

    @GET("search/authors")
    Observable<GarralixResourceApiResponse<List<ContentAuthor>>> getContentAuthor(@Query("game_id") int game_id);

    /**
     * Written fully qualified because the bare name Thread would resolve to java.lang.Thread in
     * this file. getContacts sends the identical request.
     */
    @GET("thread")
    Observable<GarralixResourceApiResponse<com.garralix.gogosuandroid.model.Messaging.Thread>> getThread(@Query("page") int page);

    /**
     * Uses the raw GarralixResourceApiResponse, so the payload has no declared type here and
     * callers read it untyped.
     */
    @GET("thread/create")
    Observable<GarralixResourceApiResponse> createThread(@Query("booking_id") int booking_id);


    /**
     * The whole relative path is the id itself, so typeId 42 requests the base URL followed by 42.
     */
    @GET("{typeId}")
    Observable<GarralixResourceApiResponse<OndemandBookingDetailData>> getOndemandBookingDetail(@Path("typeId") int typeId);

    @GET("coach/autoreply/index")
    Observable<GarralixResourceApiResponse<NewCoachData.CoachAutoReplyMessage>> getCoachAutoReplyMessage();

    /**
     * Turning auto-reply off is a parameterless GET, while turning it on
     * (turnOnCoachAutoReplyMessage) is a form POST that carries the message text.
     */
    @GET("coach/autoreply/off")
    Observable<GarralixResourceApiResponse<Object>> turnOffCoachAutoReplyMessage();

    @DELETE("thread/{thread_id}")
    Observable<GarralixResourceApiResponse<String>> exitGroupChat(@Path("thread_id") int thread_id);

    /**
     * Form POST to the same thread path that getThread reads with GET; only thread_id is sent.
     */
    @FormUrlEncoded
    @POST("thread")
    Observable<GarralixResourceApiResponse<String>> updateLastReadTime(@Field("thread_id") int thread_id);

    /**
     * thread_id is always sent. message, type and media_id are each dropped when null, so a media
     * message can leave message out and a text message can leave media_id out.
     */
    @FormUrlEncoded
    @POST("message")
    Observable<GarralixResourceApiResponse<SendMessageData>> sendMessage(@Field("message") String message, @Field("thread_id") int thread_id, @Field("type") String type, @Field("media_id") String media_id);

    /**
     * POST with no parameters, so the body is empty.
     */
    @POST("coupon/getDailyRewardCoupon")
    Observable<GarralixResourceApiResponse<String>> drawCoupon();

    @GET("ondemandBooking/checkUserSpecialBooking")
    Observable<GarralixResourceApiResponse<List<OndemandBookingType>>> getFirstOrderData(@Query("game_id") int game_id);

    /**
     * The converter serializes the request object into the body. getBookingPrice posts the same
     * CreateBookingRequest type to bookingPrice, so one object can be priced and then booked.
     */
    @POST("booking")
    Observable<GarralixResourceApiResponse<CreateBookingResponse>> createBooking(@Body CreateBookingRequest body);

    /**
     * DELETE keyed only by thread id, so it removes the history of that whole thread.
     */
    @DELETE("message/{thread_id}")
    Observable<GarralixResourceApiResponse<Message>> clearMessageHistory(@Path("thread_id") int thread_id);

    @GET("balance")
    Observable<GarralixResourceApiResponse<BalanceData>> getBalance(@Query("currency_id") int currency_id);

    /**
     * The booking id goes into the path and the coach id into the form body, and both are always
     * sent.
     */
    @FormUrlEncoded
    @POST("ondemandBooking/{bookingId}/allocateCoach")
    Observable<GarralixResourceApiResponse<String>> allocateCoach(@Path("bookingId") int bookingId, @Field("coach_user_id") int coach_user_id);

    /**
     * Both password fields are sent exactly as given, and nothing here compares them. The ref
     * field is dropped if null.
     */
    @FormUrlEncoded
    @POST("forgetPassword")
    Observable<GarralixResourceApiResponse<String>> resetPassword(@Field("password") String password, @Field("password2") String password2, @Field("phone_code") String phone_code, @Field("ref") String ref);

    /**
     * A POST whose values ride in the query string instead of a form, so the body is empty and ref
     * and verification_code appear in the URL.
     */
    @POST("phoneVerification")
    Observable<GarralixResourceApiResponse<BindPhoneData>> bindMyPhone(@Query("ref") String ref, @Query("verification_code") String verification_code);

    @GET("coachreward")
    Observable<GarralixResourceApiResponse<GetCoachRewardData>> getCoachRewardData();


    @GET("game/{game_id}/heroes")
    Observable<GarralixResourceApiResponse<HeroFilterData>> getHeroList(@Path("game_id") int gameId);

    /**
     * online_length is an int, always sent, and the reply is a CoachOnlineData just like the GET
     * on the same path.
     */
    @FormUrlEncoded
    @POST("coachOnline")
    Observable<GarralixResourceApiResponse<CoachOnlineData>> setCoachOnlineTime(@Field("online_length") int length);

    @GET("coachOnline")
    Observable<GarralixResourceApiResponse<CoachOnlineData>> getCoachLatestOnlineTime();


    /**
     * Identical request to getServerDataList.
     */
    @GET("game/{game_id}/servers")
    Observable<GarralixResourceApiResponse<List<ServerData>>> getServerID(@Path("game_id") int gameId);

    /**
     * gameId is a String here, unlike most game ids, so passing null omits it.
     */
    @GET("coupon/showDailyRewardCoupon")
    Observable<GarralixResourceApiResponse<RewardCoupon>> getRewardCouponList(@Query("game_id") String gameId);

    @DELETE("tournament/team/{tid}/leave")
    Observable<GarralixResourceApiResponse<String>> quitTeam(@Path("tid") int tid);

    /**
     * All five ids are ints and always sent. The mixed-case keys leftTeam_id and rightTeam_id go
     * out verbatim.
     */
    @FormUrlEncoded
    @POST("tournament/game/matchReady")
    Observable<GarralixResourceApiResponse<PreparedInfo>> postUserReadyState(@Field("user_id") int user_id, @Field("team_id") int team_id, @Field("match_id") int match_id, @Field("leftTeam_id") int leftTeam_id, @Field("rightTeam_id") int rightTeam_id);

    /**
     * The vote endpoints for documents and comments take action first and then the item id, in the
     * reverse order of postVote for videos.
     */
    @FormUrlEncoded
    @POST("document/vote")
    Observable<GarralixResourceApiResponse<Boolean>> postDocumentVote(@Field("action") int action, @Field("document_id") int document_id);

    @FormUrlEncoded
    @POST("comment/vote")
    Observable<GarralixResourceApiResponse<Boolean>> postCommentVote(@Field("action") int action, @Field("comment_id") int comment_id);

    @FormUrlEncoded
    @POST("vod")
    Observable<GarralixResourceApiResponse<Object>> postVideo(@Field("video") String video);

    /**
     * reply_comment_id is an int and is always sent, so the caller has to pass some value even for
     * a top-level comment. parent_id is a String and is dropped when null.
     */
    @FormUrlEncoded
    @POST("comment")
    Observable<GarralixResourceApiResponse<BaseComment>> postComment(@Field("content") String content, @Field("item_id") String item_id, @Field("item_type") String item_type, @Field("parent_id") String parent_id, @Field("reply_comment_id") int reply_comment_id);

    /**
     * The status String is inserted into the path as given.
     */
    @GET("studentBookingCount/{status}")
    Observable<GarralixResourceApiResponse<BookingCountData>> getBookingCount(@Path("status") String status);

    /**
     * Paging is carried in path segments rather than query values, so status s with page 2 and
     * pageSize 10 gives studentBooking/s/2/10. getBookingForCoach uses the same layout under
     * coachBooking.
     */
    @GET("studentBooking/{status}/{page}/{pageSize}")
    Observable<GarralixResourceApiResponse<StudentBookingManagementData>> getBookingForStudent(@Path("status") String status, @Path("page") int page, @Path("pageSize") int pageSize);

    @GET("coachBooking/{status}/{page}/{pageSize}")
    Observable<GarralixResourceApiResponse<CoachBookingManagementData>> getBookingForCoach(@Path("status") String status, @Path("page") int page, @Path("pageSize") int pageSize);

    /**
     * Same URL as getOverwatchSkillFeedback. Which method is called only decides whether the reply
     * is parsed as SkillFeedbackData or SkillFeedbackOverwatchData.
     */
    @GET("booking/skill_feedback/{booking_id}")
    Observable<GarralixResourceApiResponse<SkillFeedbackData>> getSkillFeedback(@Path("booking_id") String booking_id);

    @GET("booking/skill_feedback/{booking_id}")
    Observable<GarralixResourceApiResponse<SkillFeedbackOverwatchData>> getOverwatchSkillFeedback(@Path("booking_id") String booking_id);

    /**
     * action is a caller-supplied query value here, while getReviewNumber fixes action in the path
     * string.
     */
    @GET("review")
    Observable<GarralixResourceApiResponse<ReviewData>> getReviewByBookingId(@Query("action") String action, @Query("user_id") String user_id);

    @GET("review?action=ReviewNumberData")
    Observable<GarralixResourceApiResponse<ReviewNumberData>> getReviewNumber(@Query("user_id") String user_id);

    @GET("skill_feedback/suggest_tags")
    Observable<GarralixResourceApiResponse<List<StudentSuggestionTags>>> getSuggestionTags(@Query("user_id") int user_id);

    /**
     * Legal Java because Object.getClass() takes no arguments, so this two-argument method is an
     * overload and getClass() with no arguments still returns the runtime class.
     */
    @GET("userBookingProfile")
    Observable<GarralixResourceApiResponse<ClassData>> getClass(@Query("game_id") String game_id, @Query("id") String id);

    /**
     * The page-size key is perpage, with no underscore, unlike the per_page used in
     * queryDirectoryData.
     */
    @GET("transaction")
    Observable<GarralixResourceApiResponse<GetTransactionListData>> getTransactionList(@Query("page") int page, @Query("perpage") int perpage);

    @GET("booking/{bookingId}")
    Observable<GarralixResourceApiResponse<GetBookingDetailData>> getBookingDetail(@Path("bookingId") int bookingId);

    @GET("getThreadId")
    Observable<GarralixResourceApiResponse<GetThreadIdData>> getThreadIdByBookingId(@Query("booking_id") int booking_id);

    @GET("thread/{threadId}")
    Observable<GarralixResourceApiResponse<GetSingleThreadData>> getSingleThreadData(@Path("threadId") int threadId);

    /**
     * Credentials go in a form-encoded body, not the URL, and the reply is parsed as SignupData.
     */
    @FormUrlEncoded
    @POST("auth")
    Observable<GarralixResourceApiResponse<SignupData>> login(@Field("username") String username, @Field("password") String password);

    /**
     * The keys use bracket notation that groups the scores under aware, operated and summary, and
     * the brackets are part of the key text. Null values are dropped, and this method shares
     * booking/skill_feedback with the other two feedback posts.
     */
    @FormUrlEncoded
    @POST("booking/skill_feedback")
    Observable<GarralixResourceApiResponse<String>> saveOverwatchSkillFeedback(@Field("aware[cooperation]") String aware_cooperation, @Field("aware[understanding]") String aware_understanding, @Field("aware[vision]") String aware_vision,
                                                                             @Field("id") String id, @Field("operated[position]") String operated_position,
                                                                             @Field("operated[response]") String operated_response, @Field("operated[shotting]") String operated_shotting,
                                                                             @Field("operated[skill]") String operated_skill, @Field("total") String total, @Field("summary[other]") String summary_other);

    /**
     * The second bracketed feedback layout for the same URL, with a different set of aware and
     * operated keys.
     */
    @FormUrlEncoded
    @POST("booking/skill_feedback")
    Observable<GarralixResourceApiResponse<String>> saveSkillFeedback(@Field("aware[equipment]") String aware_equipment, @Field("aware[lane]") String aware_lane, @Field("aware[money]") String aware_money,
                                                                    @Field("aware[support]") String aware_support, @Field("aware[team]") String aware_team,
                                                                    @Field("id") String id, @Field("operated[lasthit]") String operated_lasthit, @Field("operated[repressive]") String operated_repressive,
                                                                    @Field("operated[skill]") String operated_skill, @Field("total") String total, @Field("summary[other]") String summary_other);

    /**
     * The only feedback post that carries new_skill_feedback, which is an int and always sent.
     * Retrofit writes one tags[] pair for each non-null list element, so an empty list sends no
     * tags and a null list is left out.
     */
    @FormUrlEncoded
    @POST("booking/skill_feedback")
    Observable<GarralixResourceApiResponse<String>> postSkillFeedBack(@Field("new_skill_feedback") int new_skill_feedback, @Field("id") String id, @Field("lesson_hour") String lesson_hour, @Field("win_match") String win_match,
                                                                    @Field("total_match") String total_match, @Field("tags[]") List<String> tags, @Field("conclusion") String conclusion,
                                                                    @Field("lasthit") String lasthit, @Field("skill") String skill, @Field("position") String position,
                                                                    @Field("item_build") String item_build, @Field("growth") String growth, @Field("team") String team,
                                                                    @Field("cool_down") String cool_down, @Field("patience") String patience, @Field("optimism") String optimism);

    /**
     * Every field is a String and is dropped when null, so a partial preference sends only what
     * the caller fills in. getBookingPreference reads it back by booking id.
     */
    @FormUrlEncoded
    @POST("booking/preference")
    Observable<GarralixResourceApiResponse<SaveBookingPreferenceResponse>> saveBookingPreference(@Field("contact_number") String contact_number, @Field("contact_type") String contact_type, @Field("game_id") String game_id,
                                                                        @Field("hero") String hero, @Field("id") String id, @Field("learner_game_id") String learner_game_id,
                                                                        @Field("method") String method, @Field("other") String other, @Field("rank") String rank);

    @GET("interncoachreward")
    Observable<GarralixResourceApiResponse<GetInternCoachReward>> getInternCoachReward();

    /**
     * Quotes a price from the same request body that createBooking submits.
     */
    @POST("bookingPrice")
    Observable<GarralixResourceApiResponse<GetTotalBookingPriceResponse>> getBookingPrice(@Body CreateBookingRequest body);

    @FormUrlEncoded
    @POST("voteCoach")
    Observable<GarralixResourceApiResponse<SendTicketToCoach>> postTicketToCoach(@Field("coach_user_id") String coach_user_id);

    /**
     * Posts to bookmark with an action and an item type, and isBookmarkDocument reads the state
     * back. The Java parameter type is sent under the key item_type.
     */
    @FormUrlEncoded
    @POST("bookmark")
    Observable<GarralixResourceApiResponse<String>> likeDocument(@Field("action") String action, @Field("item_id") int item_id, @Field("item_type") String type);

    /**
     * videoBookmark is both written here and read by getVideoLikeness with GET
     * videoBookmark/{videoId}.
     */
    @FormUrlEncoded
    @POST("videoBookmark")
    Observable<GarralixResourceApiResponse<String>> likeVideo(@Field("action") String action, @Field("video_id") String video_id, @Field("video_type") String video_type);

    @FormUrlEncoded
    @POST("userFavouriteCoach")
    Observable<GarralixResourceApiResponse<String>> likeCoach(@Field("action") String action, @Field("coach_user_id") String coach_user_id);

    /**
     * choice_category is a String and is dropped if null, while choice_value and team_id are
     * always sent.
     */
    @FormUrlEncoded
    @POST("tournament/team/saveTeamSetting")
    Observable<GarralixResourceApiResponse<String>> postSideOrBpInfo(@Field("choice_category") String choice_category, @Field("choice_value") int choice_value, @Field("team_id") int team_id);

    @FormUrlEncoded
    @POST("tournament/game/saveBpSideChoose")
    Observable<GarralixResourceApiResponse<String>> postChooseResult(@Field("match_id") int match_id, @Field("bpSideChoose") String bpSideChoose);

    /**
     * The coach application is spread over a GET and a save endpoint per step: getStep1 to
     * getStep4 read, saveStep1 to saveStep3 write, and step 4 only returns the result.
     */
    @GET("getStep1")
    Observable<GarralixResourceApiResponse<CoachApplyStep1Info>> getApplyCoachStep1Info();

    /**
     * The map entries become the form fields, so their keys are chosen by the caller. A null map,
     * or a null key or value, makes Retrofit throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("saveStep1")
    Observable<GarralixResourceApiResponse<String>> sendApplyCoachStep1Info(@FieldMap Map<String, String> field);

    @GET("getStep2")
    Observable<GarralixResourceApiResponse<CoachApplyStep2Info>> getApplyCoachStep2Info();

    @FormUrlEncoded
    @POST("saveStep2")
    Observable<GarralixResourceApiResponse<String>> sendApplyCoachStep2Info(@FieldMap Map<String, String> field);

    @GET("getStep3")
    Observable<GarralixResourceApiResponse<ApproveCoachSelfInfo>> getApproveCoachInfo();

    /**
     * Same map rules as steps 1 and 2, but the reply is parsed as a plain Object.
     */
    @FormUrlEncoded
    @POST("saveStep3")
    Observable<GarralixResourceApiResponse<Object>> saveStep3Info(@FieldMap Map<String, String> field);

    @GET("getStep4")
    Observable<GarralixResourceApiResponse<ApproveCoachResult>> getApproveCoachResults();

    @GET("getWithdrawInfo")
    Observable<GarralixResourceApiResponse<CoachLevelData>> getCoachLevelData();

    /**
     * Every userProfile method posts an action field next to its own value, so the same endpoint
     * receives them all. Each caller must supply the action that matches the field it sends.
     */
    @FormUrlEncoded
    @POST("userProfile")
    Observable<GarralixResourceApiResponse<String>> updateUserNickname(@Field("action") String action, @Field("name") String nickName);

    @FormUrlEncoded
    @POST("userProfile")
    Observable<GarralixResourceApiResponse<String>> updateGameAccount(@Field("action") String action, @Field("game_info") String game_info);

    @FormUrlEncoded
    @POST("userProfile")
    Observable<GarralixResourceApiResponse<String>> updateShippingAddress(@Field("action") String action, @Field("address") String address);

    @FormUrlEncoded
    @POST("userProfile")
    Observable<GarralixResourceApiResponse<String>> updateUserGender(@Field("action") String action, @Field("gender") String gender);

    @FormUrlEncoded
    @POST("userProfile")
    Observable<GarralixResourceApiResponse<String>> updateUserIntro(@Field("action") String action, @Field("intro") String intro);

    @FormUrlEncoded
    @POST("userProfile")
    Observable<GarralixResourceApiResponse<String>> updateUserSignature(@Field("action") String action, @Field("signature") String signature);

    /**
     * POST with no parameters, so the body is empty; the GET on the same path returns the
     * attendance record.
     */
    @POST("userDailyReward")
    Observable<GarralixResourceApiResponse<Object>> makeAttendance();

    @GET("userDailyReward")
    Observable<GarralixResourceApiResponse<UserAttendanceData>> getAttendanceData();

    /**
     * is_public is an int and is always sent. The String fields img, name and desc are dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("tournament/team")
    Observable<GarralixResourceApiResponse<String>> createTournamentTeam(@Field("img") String img, @Field("name") String name, @Field("desc") String desc, @Field("is_public") int is_public);

    /**
     * The team id and the member id fill two path segments, so tid 5 and uid 9 give
     * tournament/team/5/9/kickOut.
     */
    @DELETE("tournament/team/{tid}/{uid}/kickOut")
    Observable<GarralixResourceApiResponse<String>> kickOutTeamMember(@Path("tid") int tid, @Path("uid") int uid);

    /**
     * Same URL as getAllMyTeams, with the same map rules, but the reply is parsed as a single
     * TournamentTeams object.
     */
    @GET("tournament/teams/my?")
    Observable<GarralixResourceApiResponse<TournamentTeams>> getMyTeams(@QueryMap Map<String, String> options);

    @GET("tournament/tournaments/my")
    Observable<GarralixResourceApiResponse<List<JoinedTournament>>> getJoinedTournament(@Query("game_id") int game_id);

    @GET("tournament/{Id}/my")
    Observable<GarralixResourceApiResponse<MyTournamentDetail>> getJoinedTournamentDetail(@Path("Id") int tournamentId);

    @GET("tournament/team/{Id}")
    Observable<GarralixResourceApiResponse<TeamDetail>> getTeamDetail(@Path("Id") int teamId);

    /**
     * The id travels twice: once as the path segment and again as the tournament_id query
     * parameter. Both must be given the same value by the caller.
     */
    @GET("tournament/{tournamentId}/isApplied")
    Observable<GarralixResourceApiResponse<Boolean>> checkIsApplyTournament(@Path("tournamentId") int tournamentId, @Query("tournament_id") int tournament_id, @Query("game_id") int game_id);

    /**
     * Only the password is sent, so no team id appears in the request, and the reply returns the
     * team that was joined.
     */
    @FormUrlEncoded
    @POST("tournament/privateTeam/join")
    Observable<GarralixResourceApiResponse<MyTournamentTeam>> applyJoinTeam(@Field("password") String password);

    /**
     * confirmAsTeam and cancelAsTeam are POSTs with just a path id, so both send an empty body.
     */
    @POST("tournament/confirmAsTeam/{tournamentTeamId}")
    Observable<GarralixResourceApiResponse<String>> confirmAsTeam(@Path("tournamentTeamId") int tournamentTeamId);

    @FormUrlEncoded
    @POST("tournament/team/updatePosition")
    Observable<GarralixResourceApiResponse<String>> changePosition(@Field("user_id") int user_id, @Field("position_id") int position_id, @Field("team_id") int team_id);

    @POST("tournament/cancelConfirmAsTeam/{tournamentTeamId}")
    Observable<GarralixResourceApiResponse<String>> cancelAsTeam(@Path("tournamentTeamId") int tournamentTeamId);

    @GET("getCoachBailInfo")
    Observable<GarralixResourceApiResponse<CoachBillInfo>> getCoachBillInfo();

    /**
     * Offset paging with skip and take, both ints that are always sent.
     */
    @GET("withdraw")
    Observable<GarralixResourceApiResponse<List<WithdrawData>>> getWithdraw(@Query("skip") int skip, @Query("take") int take);

    /**
     * currency_id is always sent. amount is a String passed verbatim, and account_info is dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("withdraw")
    Observable<GarralixResourceApiResponse<String>> createWithdraw(@Field("currency_id") int currency_id, @Field("account_info") String account_info, @Field("amount") String amount);

    @DELETE("withdraw/{withdrawId}")
    Observable<GarralixResourceApiResponse<String>> deleteWithdraw(@Path("withdrawId") int withdrawId);

    /**
     * The Java parameter is named game_id, but the form key is prefer_game_id.
     */
    @FormUrlEncoded
    @POST("preferGame")
    Observable<GarralixResourceApiResponse<String>> savePreferGame(@Field("prefer_game_id") String game_id);

    /**
     * Posts the same two fields as getFirstTimeRedPackage to the same path, in a different
     * parameter order, and parses the reply as a String instead of an Object.
     */
    @FormUrlEncoded
    @POST("redPackage")
    Observable<GarralixResourceApiResponse<String>> redeemCouponCode(@Field("affiliate") int affiliate, @Field("ref") String ref);

    @FormUrlEncoded
    @POST("systemNotification")
    Observable<GarralixResourceApiResponse<Object>> sendNotificationState(@Field("id") int id);

    /**
     * page and limit are always sent, and type is dropped when null.
     */
    @GET("systemNotification?")
    Observable<GarralixResourceApiResponse<List<SystemNotification>>> getNotification(@Query("page") int page, @Query("limit") int limit, @Query("type") String type);

    @FormUrlEncoded
    @POST("subscribe")
    Observable<GarralixResourceApiResponse<String>> subscribeContent(@Field("game_id") int game_id);

    @FormUrlEncoded
    @POST("unsubscribe")
    Observable<GarralixResourceApiResponse<String>> cancelSubscribeContent(@Field("game_id") int game_id);

    @GET("subscription")
    Observable<GarralixResourceApiResponse<List<SubscribeContent>>> getSubscription();

    /**
     * Returns Observable<Object>, so the reply body is parsed as a plain Object with no
     * GarralixResourceApiResponse envelope.
     */
    @FormUrlEncoded
    @POST("updateMessageStatus")
    Observable<Object> sendMessageReceivedNotification(@Field("id") int id, @Field("status") String status);

    /**
     * The Java parameter is coachUserId, but the key sent is user_id.
     */
    @FormUrlEncoded
    @POST("contactUser")
    Observable<GarralixResourceApiResponse<GetCustomServiceThread>> getCoachThread(@Field("user_id") String coachUserId);

    @GET("myUserProfile")
    Observable<GarralixResourceApiResponse<UserData>> getMyUserProfile();

    /**
     * coachIntroAudio appears here with a trailing question mark, in postBucketUrl with a trailing
     * slash, and under coachIntroAudio/sign. These are three different path strings.
     */
    @GET("coachIntroAudio?")
    Observable<GarralixResourceApiResponse<VoiceBack>> getVoiceBack(@Query("coach_user_id") int coach_user_id);


    /**
     * Four methods post to userGame with different field sets: the account only, the rank and
     * account, the rank with servers and account, or just the servers.
     */
    @FormUrlEncoded
    @POST("userGame")
    Observable<GarralixResourceApiResponse<String>> updateGameAccountInfo(@Field("game_id") int game_id, @Field("game_account") String game_account);

    @FormUrlEncoded
    @POST("userGame")
    Observable<GarralixResourceApiResponse<String>> potGameInfo(@Field("game_id") int game_id, @Field("rank_id") int rank_id, @Field("game_account") String game_account);

    /**
     * One server_ids[] pair is sent for each non-null Integer in the list, in list order, so ids 1
     * and 4 give server_ids[]=1 and server_ids[]=4.
     */
    @FormUrlEncoded
    @POST("userGame")
    Observable<GarralixResourceApiResponse<String>> potGameInfo(@Field("game_id") int game_id, @Field("rank_id") int rank_id, @Field("server_ids[]") List<Integer> serverIds, @Field("game_account") String game_account);

    @FormUrlEncoded
    @POST("userGame")
    Observable<GarralixResourceApiResponse<String>> postUserServer(@Field("game_id") int game_id, @Field("server_ids[]") List<Integer> server_id);

    /**
     * Both values are Strings. userId must be non-null because it is a path value, while game_id
     * is dropped when null.
     */
    @GET("userGame/{userId}")
    Observable<GarralixResourceApiResponse<UserGame>> getGameInfo(@Path("userId") String userId, @Query("game_id") String game_id);

    /**
     * id is an int and always sent, alongside the national id and real name Strings.
     */
    @FormUrlEncoded
    @POST("userProfile")
    Observable<GarralixResourceApiResponse<String>> postNationId(@Field("action") String action, @Field("id") int id, @Field("national_id") String national_id, @Field("real_name") String real_name);

    /**
     * gender is an int here, whereas updateUserGender sends gender as a String.
     */
    @FormUrlEncoded
    @POST("userProfile")
    Observable<GarralixResourceApiResponse<String>> postUserInfo(@Field("action") String action, @Field("name") String nickName, @Field("gender") int gender);

    @FormUrlEncoded
    @POST("mobile_app/share_success")
    Observable<GarralixResourceApiResponse<String>> onSuccessCallback(@Field("url") String url);

    /**
     * Same URL as checkDeposiState, but this method parses GetDepositData and that one parses
     * DepositStateData.
     */
    @GET("depositService/{depositId}")
    Observable<GarralixResourceApiResponse<GetDepositData>> getDeposit(@Path("depositId") int depositId);

    /**
     * Same path as getParticipants, but this one filters by user_id and that one pages with page.
     */
    @GET("thread/participant?")
    Observable<GarralixResourceApiResponse<List<com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean.ParticipantsBean>>> getParticipant(@Query("thread_id") int thread_id, @Query("user_id") int user_id);

    @FormUrlEncoded
    @POST("userDevice")
    Observable<GarralixResourceApiResponse<String>> sendPhoneInfo(@Field("brand") String brand, @Field("model") String model, @Field("android_id") String android_id);

    @GET("wxpay/creatAppPay/{depositId}")
    Observable<GarralixResourceApiResponse<WXPayRequestData>> getWXPayRequestData(@Path("depositId") int deposit_id);

    @GET("depositService/{deposit_id}")
    Observable<GarralixResourceApiResponse<DepositStateData>> checkDeposiState(@Path("deposit_id") int depositId);

    /**
     * audio_length is an int and always sent, while the audio String is dropped when null.
     */
    @FormUrlEncoded
    @POST("coachIntroAudio/")
    Observable<GarralixResourceApiResponse<Object>> postBucketUrl(@Field("audio") String audio, @Field("audio_length") int audionLength);

    @GET("coachIntroAudio/sign?")
    Observable<GarralixResourceApiResponse<Voice>> getAccessScrect(@Query("content_to_sign") String content_to_sign);

    @GET("vod/sign")
    Observable<GarralixResourceApiResponse<Video>> getVideoAccessSecrect(@Query("content_to_sign") String content_to_sign);

    /**
     * user_id is always sent, and the action String decides the change; checkBlackList reads the
     * state for a pair of users.
     */
    @FormUrlEncoded
    @POST("userBlacklist")
    Observable<GarralixResourceApiResponse<Boolean>> addorRemoveBlackList(@Field("user_id") int user_id, @Field("action") String action);

    /**
     * Sends the same request as exchangeGProduct to the same gproduct endpoint.
     */
    @FormUrlEncoded
    @POST("gproduct")
    Observable<GarralixResourceApiResponse<String>> gCoinExchange(@Field("g_product_id") int g_product_id);

    /**
     * The longer overload adds tags and question. Both post to review, and any null String field
     * is dropped from the body.
     */
    @FormUrlEncoded
    @POST("review")
    Observable<GarralixResourceApiResponse<String>> createReviewWithTags(@Field("booking_id") String booking_id, @Field("to_user_id") String to_user_id, @Field("knowledge") String knowledge, @Field("communication") String communication,
                                                                       @Field("friendliness") String friendliness, @Field("comments") String comments, @Field("tags") String tags, @Field("question") String question);

    @FormUrlEncoded
    @POST("review")
    Observable<GarralixResourceApiResponse<String>> createReviewWithTags(@Field("booking_id") String booking_id, @Field("to_user_id") String to_user_id, @Field("knowledge") String knowledge, @Field("communication") String communication,
                                                                       @Field("friendliness") String friendliness, @Field("comments") String comments);

    /**
     * Uses the raw response type, so the payload is untyped for callers.
     */
    @FormUrlEncoded
    @POST("BookingProcess")
    Observable<GarralixResourceApiResponse> acceptBooking(@Field("booking_id") String booking_id);

    /**
     * A PUT with a form body. The booking id goes into the path and action into the body.
     */
    @FormUrlEncoded
    @PUT("booking/{bookingId}")
    Observable<GarralixResourceApiResponse<Object>> completeBooking(@Path("bookingId") String bookingId, @Field("action") String action);

    /**
     * Identical request to upDateHeroIds: a single hero_id String posted to
     * coachOndemandHeroMapping.
     */
    @FormUrlEncoded
    @POST("coachOndemandHeroMapping")
    Observable<GarralixResourceApiResponse<Object>> sendGoodAtHero(@Field("hero_id") String hero_id);

    @FormUrlEncoded
    @POST("coachOndemandHeroMapping")
    Observable<GarralixResourceApiResponse<Object>> upDateHeroIds(@Field("hero_id") String hero_id);

    /**
     * type=pending is fixed in the path, so this method always asks for pending bookings.
     */
    @GET("ondemandBooking?type=pending")
    Observable<GarralixResourceApiResponse<List<GrabOndemandBooking>>> getPendingOndemandBooking();

    @FormUrlEncoded
    @POST("coachApproveImg")
    Observable<GarralixResourceApiResponse<Object>> updateApproveImg(@Field("game_id") String game_id, @Field("approve_img") String approve_img);

    @FormUrlEncoded
    @POST("approveCoach/updateCoachGameId")
    Observable<GarralixResourceApiResponse<Object>> updateCoachGameId(@Field("game_id") String game_id);

    @GET("ondemandBooking/{bookingId}/pendingCoaches")
    Observable<GarralixResourceApiResponse<List<MutualChoiceCoachData>>> getMutualChoiceCoachData(@Path("bookingId") int bookingId);

    /**
     * GET with the message in the query, so the text is URL-encoded into the address. It returns
     * the same thread type as getCoachThread.
     */
    @GET("contactSupport")
    Observable<GarralixResourceApiResponse<GetCustomServiceThread>> getCSThreadId(@Query("message") String message);

    @FormUrlEncoded
    @POST("userProfile")
    Observable<GarralixResourceApiResponse<String>> sendNationalIdPic(@Field("action") String action, @Field("national_id_pic") String national_id_pic);

    /**
     * version is an int and is always appended. game_servers is dropped when gameServers is null.
     */
    @GET("landingV8/{GameId}")
    Observable<GarralixResourceApiResponse<NewHomeData>> getNewHomeData(@Path("GameId") int gameId, @Query("game_servers") String gameServers, @Query("version") int version);

    @GET("video/garralix/{videoId}")
    Observable<GarralixResourceApiResponse<VideoInfo>> getVideoInfo(@Path("videoId") String videoId);

    @GET("comment/{commentId}")
    Observable<GarralixResourceApiResponse<VideoComment.CommentsBean>> getSelectedVideoComment(@Path("commentId") int commentId);

    /**
     * The Java parameter type is sent under the key action, and the prize id fills the path.
     */
    @FormUrlEncoded
    @PUT("drawing/{userDrawingPrizeId}")
    Observable<GarralixResourceApiResponse<Boolean>> redeemPrize(@Field("action") String type, @Path("userDrawingPrizeId") int userDrawingPrizeId);

    @GET("gproduct")
    Observable<GarralixResourceApiResponse<List<GetGProductData>>> getGProduct();

    @DELETE("userAlbum/{userAlbumId}")
    Observable<GarralixResourceApiResponse<String>> deleteUserAlbumPhoto(@Path("userAlbumId") int userAlbumId);

    /**
     * The Java parameter url is posted under the key album_pic.
     */
    @FormUrlEncoded
    @POST("userAlbum")
    Observable<GarralixResourceApiResponse<UploadPhotoData>> uploadPhoto(@Field("album_pic") String url);

    @DELETE("userBookingType/{courseId}")
    Observable<GarralixResourceApiResponse<String>> deleteCurrentCourse(@Path("courseId") String courseId);

    /**
     * The path is a fixed literal and the method takes no arguments, so every call requests the
     * same URL.
     */
    @GET("redPackage/check/a6671b8b9354a28f119f6edf49d332df")
    Observable<GarralixResourceApiResponse<Object>> checkFirstTimeRedPackage();

    @FormUrlEncoded
    @POST("redPackage")
    Observable<GarralixResourceApiResponse<Object>> getFirstTimeRedPackage(@Field("ref") String ref, @Field("affiliate") int affiliate);

    /**
     * The same threadBlacklist resource is set with POST plus thread_id and cleared with DELETE by
     * path id.
     */
    @DELETE("threadBlacklist/{thread_id}")
    Observable<GarralixResourceApiResponse<String>> turnOffNoDisturb(@Path("thread_id") int thread_id);

    @FormUrlEncoded
    @POST("threadBlacklist")
    Observable<GarralixResourceApiResponse<String>> noDisturb(@Field("thread_id") int thread_id);

    @GET("affiliate/create")
    Observable<GarralixResourceApiResponse<AffiliateCreateData>> getAffiliateCreateData();

    @POST("coachreward")
    Observable<GarralixResourceApiResponse<String>> redeemCoachRewardData();

    @FormUrlEncoded
    @POST("interncoachreward")
    Observable<GarralixResourceApiResponse<Object>> redeemInternCoachReward(@Field("type") String type);

    /**
     * Two grab requests exist: this PUT on ondemandBooking/{bookingId} and grabOrder's POST on
     * ondemandBooking/{bookingId}/grab. Both send an empty body.
     */
    @PUT("ondemandBooking/{bookingId}")
    Observable<GarralixResourceApiResponse<Object>> grabOndemandBooking(@Path("bookingId") int bookingId);

    /**
     * The request object is serialized as the body by the converter.
     */
    @POST("ondemandBooking")
    Observable<GarralixResourceApiResponse<SaveOndemandBookingResponse>> saveOndemandBooking(@Body SaveOndemandBookingRequest request);

    @GET("booking/preference/{bookingId}")
    Observable<GarralixResourceApiResponse<BookingPreferenceData>> getBookingPreference(@Path("bookingId") String bookingId);

    @GET("jmessage")
    Observable<GarralixResourceApiResponse<JmessageIndexData>> getJmessageData();

    /**
     * Same thread path as getThread, plus message_group and foot_print, which are ints and
     * therefore always sent.
     */
    @GET("thread")
    Observable<GarralixResourceApiResponse<com.garralix.gogosuandroid.model.Messaging.Thread>> reloadVisitHistory(@Query("page") int page, @Query("message_group") int message_group, @Query("foot_print") int foot_print);

    @FormUrlEncoded
    @POST("coach/updateCoachRewardBooking")
    Observable<GarralixResourceApiResponse<Object>> updateCoachRewardBookingState(@Field("status") String status);

    @FormUrlEncoded
    @POST("userProfile")
    Observable<GarralixResourceApiResponse<String>> changeAvatar(@Field("action") String action, @Field("profile_pic") String avatar);

    /**
     * Uses the raw response type. Both ids are ints and always sent.
     */
    @FormUrlEncoded
    @POST("soulmate/awardSoulmateMatch")
    Observable<GarralixResourceApiResponse> awardSoulmateMatch(@Field("soulmate_match_id") int soulmate_match_id, @Field("coach_user_id") int coach_user_id);

    @FormUrlEncoded
    @POST("soulmate/cancelSoulmateMatch")
    Observable<GarralixResourceApiResponse<Object>> cancelSoulmateMatch(@Field("soulmate_match_id") int soulmate_match_id);

    /**
     * Both ids go as query values, so the check is for one pair of users.
     */
    @GET("checkUserIsBlacklisted")
    Observable<GarralixResourceApiResponse<BlackState>> checkBlackList(@Query("user_id") int user_id, @Query("blacklisted_user_id") int blacklisted_user_id);

    @GET("soulmate/check")
    Observable<GarralixResourceApiResponse<SoulmateQuestionResult>> checkSoulmateQuestions();

    @FormUrlEncoded
    @POST("soulmate/coachCompleteSoulmateMatch")
    Observable<GarralixResourceApiResponse<SoulmateMatchDetail.SoulmateThreadInfo>> coachCompletedSoulmateMatch(@Field("soulmate_match_id") int soulmate_match_id);

    @FormUrlEncoded
    @POST("soulmate/completeSoulmateMatch")
    Observable<GarralixResourceApiResponse<Object>> completedSoulmateMatch(@Field("soulmate_match_id") int soulmate_match_id);

    /**
     * game_id and gender are ints, so both are always sent.
     */
    @FormUrlEncoded
    @POST("soulmate/createSoulmateMatch")
    Observable<GarralixResourceApiResponse<SoulmateMatchResult>> createSoulmateMatch(@Field("game_id") int game_id, @Field("gender") int gender);

    @FormUrlEncoded
    @POST("gproduct")
    Observable<GarralixResourceApiResponse<String>> exchangeGProduct(@Field("g_product_id") int g_product_id);

    @GET("comment")
    Observable<GarralixResourceApiResponse<Comments>> getComments(@Query("item_id") String item_id, @Query("item_type") String item_type, @Query("page") int page);

    @GET("thread")
    Observable<GarralixResourceApiResponse<com.garralix.gogosuandroid.model.Messaging.Thread>> getContacts(@Query("page") int page);

    @GET("group/{game_id}")
    Observable<GarralixResourceApiResponse<List<Group>>> getGroupByGameId(@Path("game_id") int game_id);

    /**
     * Overloaded. The single-argument form omits thread_id entirely, while the two-argument form
     * always sends it.
     */
    @GET("messageGroup")
    Observable<GarralixResourceApiResponse<com.garralix.gogosuandroid.model.Messaging.Thread>> getGroupThread(@Query("page") int page);

    @GET("messageGroup")
    Observable<GarralixResourceApiResponse<com.garralix.gogosuandroid.model.Messaging.Thread>> getGroupThread(@Query("page") int page, @Query("thread_id") int thread_id);

    @GET("post/my_comments")
    Observable<GarralixResourceApiResponse<List<ReplyCommentData>>> getMyComments();

    @GET("post/summary")
    Observable<GarralixResourceApiResponse<MyFootStepData>> getMyFootStep();

    /**
     * page and size are appended after the literal question mark.
     */
    @GET("post/my?")
    Observable<GarralixResourceApiResponse<List<Posts>>> getMyPosts(@Query("page") int page, @Query("size") int size);

    /**
     * Same path as getUnreadForum. This form sends no paging and parses MyReply, while that one
     * pages and parses ReplyCommentData.
     */
    @GET("comment/unread_forum")
    Observable<GarralixResourceApiResponse<List<MyReply>>> getMyReply();

    @GET("thread/participant?")
    Observable<GarralixResourceApiResponse<List<com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean.ParticipantsBean>>> getParticipants(@Query("page") int page, @Query("thread_id") int thread_id);

    @GET("post/{postId}")
    Observable<GarralixResourceApiResponse<Posts>> getPosts(@Path("postId") int postId);

    @GET("soulmate/mySoulmateMatchList")
    Observable<GarralixResourceApiResponse<MySoulmateMatchList>> getSoulmateMatchMyList(@Query("page") int page);

    /**
     * Uses the raw response type, so callers get an untyped payload.
     */
    @FormUrlEncoded
    @POST("soulmate/getSoulmateMatch")
    Observable<GarralixResourceApiResponse> getSoulmateMatchOrder(@Field("soulmate_match_id") int soulmate_match_id);

    @GET("soulmate/getSoulmateMatchPendingCoach")
    Observable<GarralixResourceApiResponse<List<SoulmateMatchDetail.SoulmateMatchOrderData>>> getSoulmateMatchPendingCoach(@Query("soulmate_match_id") int soulmate_match_id);

    @GET("soulmate/question")
    Observable<GarralixResourceApiResponse<List<SoulmateQuestion>>> getSoulmateQuestions();

    @GET("comment/unread_forum")
    Observable<GarralixResourceApiResponse<List<ReplyCommentData>>> getUnreadForum(@Query("page") int page, @Query("limit") int limit);

    @POST("ondemandBooking/{bookingId}/grab")
    Observable<GarralixResourceApiResponse<Object>> grabOrder(@Path("bookingId") int bookingId);

    @GET("vipList")
    Observable<GarralixResourceApiResponse<List<VipCourseData>>> reloadAllVipCourse(@Query("game_id") int game_id);

    /**
     * The path spelling avaliableSoulmateMatch is part of the URL and must stay as written.
     */
    @GET("soulmate/avaliableSoulmateMatch")
    Observable<GarralixResourceApiResponse<List<SoulmateMatchDetail.SoulmateMatchOrderData>>> reloadAvailabelSoulmateMatch();

    @GET("soulmate/getSoulmateMatchDetial")
    Observable<GarralixResourceApiResponse<SoulmateMatchDetail>> reloadSoulmateMatchDetail(@Query("soulmate_match_id") int soulmate_match_id);

    /**
     * Both ids are ints, always sent in the form body.
     */
    @FormUrlEncoded
    @POST("removeUserFromMessageGroup")
    Observable<GarralixResourceApiResponse<String>> removeUserOutOfGroup(@Field("group_id") int group_id, @Field("remove_user_id") int remove_user_id);

    /**
     * The answers are serialized as the body, unlike the other soulmate calls, which are
     * form-encoded.
     */
    @POST("soulmate/save")
    Observable<GarralixResourceApiResponse<Object>> saveSoulmateQuestion(@Body SoulmateAnswerRequest request);

    /**
     * imgs is a single String, so several image references have to be packed into one value by the
     * caller. cover_img and imgs are dropped when null, and sendPostsWithoutPicture leaves them
     * out altogether.
     */
    @FormUrlEncoded
    @POST("post")
    Observable<GarralixResourceApiResponse<Posts>> sendPosts(@Field("content") String content, @Field("title") String title, @Field("game_id") int game_id, @Field("cover_img") String cover_img, @Field("imgs") String imgs);

    @FormUrlEncoded
    @POST("post")
    Observable<GarralixResourceApiResponse<Posts>> sendPostsWithoutPicture(@Field("content") String content, @Field("title") String title, @Field("game_id") int game_id);

    /**
     * The coach's user id is in the path, so the DELETE targets that user's online record.
     */
    @DELETE("coachOnline/{user_id}")
    Observable<GarralixResourceApiResponse<String>> setCoachOffline(@Path("user_id") int user_id);

    /**
     * mute_time is a long written as decimal text, for example 3600 becomes mute_time=3600, and it
     * is always sent.
     */
    @FormUrlEncoded
    @POST("messageGroup/mute")
    Observable<GarralixResourceApiResponse<String>> setGroupBanTime(@Field("group_id") int group_id, @Field("mute_user_id") int mute_user_id, @Field("mute_time") long mute_time);

    /**
     * The auto-reply text travels in the form body and is dropped if null.
     */
    @FormUrlEncoded
    @POST("coach/autoreply/on")
    Observable<GarralixResourceApiResponse<Object>> turnOnCoachAutoReplyMessage(@Field("message") String message);

}
