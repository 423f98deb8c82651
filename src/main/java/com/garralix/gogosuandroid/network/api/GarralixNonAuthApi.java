/*
 * Declares Retrofit endpoints, each returning an RxJava 1 Observable of
 * GarralixResourceApiResponse around the parsed body; no request is made until the Observable is
 * subscribed, and paths resolve against the Retrofit instance's base URL. Several methods share
 * one endpoint and differ only in the query parameters they send or the model they parse into:
 * search, ondemandBookingCategory, ondemandBookingType, coachreward/ranking and
 * tournament/{id}/teams each back more than one method. Query pairs written into a path string,
 * such as action=overall or type=coach, are sent along with the @Query arguments.
 */
package com.garralix.gogosuandroid.network.api;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.QuickOndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.Schedule;
import com.garralix.gogosuandroid.model.BookingManagement.FAQ;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.model.BookingProfile.UserProfileResponse;
import com.garralix.gogosuandroid.model.Class.ClassDetail;
import com.garralix.gogosuandroid.model.Coach.ApproveCoachDesc;
import com.garralix.gogosuandroid.model.Coach.CoachData;
import com.garralix.gogosuandroid.model.Coach.TeachingTime;
import com.garralix.gogosuandroid.model.Community.Topics;
import com.garralix.gogosuandroid.model.Coupon.PhoneNumerCouponDesc;
import com.garralix.gogosuandroid.model.Directory.DirectoryRankData;
import com.garralix.gogosuandroid.model.Directory.DirectorySortData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Discover.TopicData;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.GProduct.GetGProductData;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.TargetBookingPrice;
import com.garralix.gogosuandroid.model.Game.TargetRankInfo;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.GroupBooking.GroupBookingItem;
import com.garralix.gogosuandroid.model.HeroFilter.HeroFilterData;
import com.garralix.gogosuandroid.model.Home.BoostAd;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewQuestionData;
import com.garralix.gogosuandroid.model.Review.ReviewQuestion;
import com.garralix.gogosuandroid.model.Review.ReviewScoreData;
import com.garralix.gogosuandroid.model.Share.Affiliate;
import com.garralix.gogosuandroid.model.Tournament.AgainstInfo;
import com.garralix.gogosuandroid.model.Tournament.Dota2BpSideOptions;
import com.garralix.gogosuandroid.model.Tournament.FinishedGameInfo;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.model.User.ResetVerificationResponse;
import com.garralix.gogosuandroid.model.UserProfile.Dota2Profile;
import com.garralix.gogosuandroid.model.UserProfile.KingGloryProflie;
import com.garralix.gogosuandroid.model.UserProfile.LolProfile;
import com.garralix.gogosuandroid.model.UserProfile.OverwatchProfile;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.model.Video.GetPlayListData;
import com.garralix.gogosuandroid.model.Video.GetVideoBannerData;
import com.garralix.gogosuandroid.model.Video.GetVideoListData;
import com.garralix.gogosuandroid.model.Video.GetVideoRecommendCoachData;
import com.garralix.gogosuandroid.model.Video.GetVideoRecommendationData;
import com.garralix.gogosuandroid.model.Video.TopicVideoData;
import com.garralix.gogosuandroid.model.Vod.VodIndexData;
import com.garralix.gogosuandroid.model.Withdraw.WithdrawStatement;
import com.garralix.gogosuandroid.ui.tournament.PreviewTeams;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GarralixNonAuthApi {

    /**
     * The class id is a String inserted into the path and URL-encoded by Retrofit.
     */
    @GET("class/{id}")
    Observable<GarralixResourceApiResponse<ClassDetail>> getClassDetail(
            @Path("id") String classID);

    /**
     * Ranks for one game, parsed into the nested UserGame.RankBean type; getAllPOsition below does
     * the same for positions.
     */
    @GET("game/{game_id}/ranks")
    Observable<GarralixResourceApiResponse<List<UserGame.RankBean>>> getAllRanks(
            @Path("game_id") int game_id);

    /**
     * Servers for one game by path id; getCoachServer instead selects servers by user and game
     * through query parameters.
     */
    @GET("game/{game_id}/servers")
    Observable<GarralixResourceApiResponse<List<ServerData>>> getAllServers(
            @Path("game_id") int game_id);

    /**
     * Takes no arguments; the version is fixed as v=v1 in the path, and the result reuses the
     * category type nested in GetHomeData.
     */
    @GET("getCoachProfileOndemandBookingList?v=v1")
    Observable<GarralixResourceApiResponse<List<GetHomeData.Category>>> getOneMoreClass();

    //get hero for filter
    @GET("game/{id}/heroes")
    Observable<GarralixResourceApiResponse<HeroFilterData>> getTalent(@Path("id") int game_id, @Query("hero_ondemand") int hot);

    /**
     * The string is sent unchanged as the form field img, and the server's reply is parsed as a
     * plain String.
     */
    @FormUrlEncoded
    @POST("post/uploadImage")
    Observable<GarralixResourceApiResponse<String>> uploadImage(@Field("img") String imgPath);


    ///Topic
    @GET("topic/{Id}")
    Observable<GarralixResourceApiResponse<Topics>> getBackGroud(@Path("Id") int id);

    //send ref code
    @GET("phoneVerification?type=forgetPassword")
    Observable<GarralixResourceApiResponse<ResetVerificationResponse>> SendResetPasswordCode(@Query("phone_number") String phone_number);

    /**
     * Form POST with the ref, both password entries and the phone code; unlike the guest
     * registration call, it sends no phone number.
     */
    @POST("forgetPassword")
    @FormUrlEncoded
    Observable<GarralixResourceApiResponse<String>> verifyForgotPasswordInfo(@Field("ref") String ref,
                                                                           @Field("password") String password,
                                                                           @Field("password2") String password2,
                                                                           @Field("phone_code") String phoneCode);

    /**
     * Topic list for a game id; getBackGroud above fetches a single topic by id.
     */
    @GET("topics")
    Observable<GarralixResourceApiResponse<List<Topics>>> getTopics(@Query("game_id") int game_id);

    /**
     * The action=overall pair is fixed, so only the user id varies.
     */
    @GET("review?action=overall")
    Observable<GarralixResourceApiResponse<ReviewScoreData>> getOverallReviewScore(@Query("user_id") String userId);

    /**
     * General search with every filter supplied by the caller, including type; searchCoach,
     * searchVideo and searchDocument fix type in the path instead and take fewer filters.
     */
    @GET("search")
    Observable<GarralixResourceApiResponse<DiscoverData>> getDiscoverData(
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("topic_type") String topic_type,
            @Query("sort_field") String sort_field,
            @Query("sort_order") String sort_order,
            @Query("game_id") int game_id,
            @Query("play_mode") String play_mode,
            @Query("query") String query,
            @Query("type") String type
    );

    /**
     * Coach data for a user id given as a String path segment.
     */
    @GET("coach/{userId}")
    Observable<GarralixResourceApiResponse<CoachData>> getCoachData(
            @Path("userId") String userId
    );

    /**
     * Ranking by game, period and type; getDirectoryCoachData hits the same endpoint with only the
     * game id and leaves period and type out.
     */
    @GET("coachreward/ranking")
    Observable<GarralixResourceApiResponse<List<DirectoryRankData>>> getCoachOrderRankData(
            @Query("game_id") int game_id,
            @Query("period") String period,
            @Query("type") String type
    );

    @GET("coachreward/ranking")
    Observable<GarralixResourceApiResponse<List<DirectoryRankData>>> getDirectoryCoachData(
            @Query("game_id") int game_id
    );

    /**
     * Both gender and game id are ints, so both are always sent.
     */
    @GET("coach/getCoachBannerTagV2")
    Observable<GarralixResourceApiResponse<List<DirectorySortData>>> getFilterType(
            @Query("gender") int gender,
            @Query("game_id") int game_id
    );

    @GET("targetBookingPrice")
    Observable<GarralixResourceApiResponse<TargetBookingPrice>> getTargetRankDataList();

    /**
     * Target ranks for the game whose id is given in the path, returned as one TargetRankInfo.
     */
    @GET("game/{id}/target_ranks")
    Observable<GarralixResourceApiResponse<TargetRankInfo>> getKingGloryRanks(@Path("id") int id);

    /**
     * The count is parsed as an Integer inside the usual response wrapper.
     */
    @GET("external/coachCount")
    Observable<GarralixResourceApiResponse<Integer>> getCoachCount(@Query("game_id") int game_id);

    /**
     * Popular query strings for one game, returned as plain Strings.
     */
    @GET("search/popularQueries")
    Observable<GarralixResourceApiResponse<List<String>>> getSearchTips(@Query("game_id") int game_id);

    /**
     * The per-game profile calls differ in shape: Dota2 and LoL put the user id in the path,
     * Overwatch sends it as the user_id query, and the userGame call fixes game_id in its path
     * string.
     */
    @GET("dota2Profile/{userId}")
    Observable<GarralixResourceApiResponse<Dota2Profile>> getDota2Profile(
            @Path("userId") String userId
    );

    @GET("lol/{userId}")
    Observable<GarralixResourceApiResponse<LolProfile>> getLolProfile(
            @Path("userId") String userId
    );

    @GET("ow")
    Observable<GarralixResourceApiResponse<OverwatchProfile>> getOverwatchProfile(
            @Query("user_id") String user_id
    );

    /**
     * game_id is fixed in the path string, so this call always asks about the same game; the
     * caller supplies only the user id.
     */
    @GET("userGame/{userId}?game_id=4")
    Observable<GarralixResourceApiResponse<KingGloryProflie>> getKingGloryProfile(
            @Path("userId") String userId
    );

    /**
     * Takes the user id as an int, unlike the String user ids of the profile calls; the query
     * parameters are appended after the trailing question mark.
     */
    @GET("userGame/servers/getUserServers?")
    Observable<GarralixResourceApiResponse<List<ServerData>>> getCoachServer(
            @Query("user_id") int user_id,
            @Query("game_id") int game_id
    );

    @GET("userProfile/{id}")
    Observable<GarralixResourceApiResponse<UserData>> getUserProfile(
            @Path("id") String id
    );

    /**
     * One of three overloads named getOndemandBookingType. This one sends game, category id and
     * version; the single-int overload fixes version=1 in its path. The Map overload calls a
     * different endpoint and returns one OndemandBookingType instead of a list. Java picks the
     * overload from the argument types.
     */
    @GET("ondemandBookingType?")
    Observable<GarralixResourceApiResponse<List<OndemandBookingType>>> getOndemandBookingType(
            @Query("game_id") int game_id,
            @Query("ondemand_category_id") int ondemandCategoryID,
            @Query("version") int version
    );

    /**
     * The three ondemandBookingCategory calls differ only in query parameters: this one adds id,
     * the next sends the game id alone, and the gender variant sends its hot argument under the
     * name feminist.
     */
    @GET("ondemandBookingCategory?")
    Observable<GarralixResourceApiResponse<List<OndemandBookingCategory>>> getOndemandCopy(
            @Query("game_id") int game_id,
            @Query("id") int id
    );

    @GET("ondemandBookingCategory?")
    Observable<GarralixResourceApiResponse<List<OndemandBookingCategory>>> getOndemadBookingCategory(
            @Query("game_id") int game_id
    );

    @GET("ondemandBookingCategory?")
    Observable<GarralixResourceApiResponse<List<OndemandBookingCategory>>> getGenderOndemadBookingCategory(
            @Query("game_id") int game_id,
            @Query("gender") int gender,
            @Query("feminist") int hot
    );

    @GET("ondemandBooking/winningPackagePrice")
    Observable<GarralixResourceApiResponse<OndemandBookingType>> getOndemandBookingType(
            @QueryMap Map<String, String> options
    );

    /**
     * The type argument becomes the last path segment, and the game id goes in the query.
     */
    @GET("videoTopic/{type}")
    Observable<GarralixResourceApiResponse<List<TopicData>>> getTopicData(
            @Path("type") String type,
            @Query("game_id") int game_id);


    /**
     * type=coach is fixed; game_servers is passed as one String.
     */
    @GET("search?type=coach")
    Observable<GarralixResourceApiResponse<DiscoverData>> searchCoach(@Query("limit") int limit,
                                                                    @Query("page") int page,
                                                                    @Query("query") String query,
                                                                    @Query("game_id") int game_id,
                                                                    @Query("game_servers") String game_servers
    );

    /**
     * type=video is fixed, and play_mode takes the place of game_servers from the coach search.
     */
    @GET("search?type=video")
    Observable<GarralixResourceApiResponse<DiscoverData>> searchVideo(@Query("limit") int limit,
                                                                    @Query("page") int page,
                                                                    @Query("query") String query,
                                                                    @Query("game_id") int game_id,
                                                                    @Query("play_mode") String play_mode
    );

    /**
     * type=document is fixed; this variant takes no mode or server filter.
     */
    @GET("search?type=document")
    Observable<GarralixResourceApiResponse<DiscoverData>> searchDocument(@Query("limit") int limit,
                                                                       @Query("page") int page,
                                                                       @Query("query") String query,
                                                                       @Query("game_id") int game_id

    );

    /**
     * Sends only the caller's map entries, so any filter, including type, must be put in the map;
     * null keys or values are rejected as above.
     */
    @GET("search")
    Observable<GarralixResourceApiResponse<DiscoverData>> search(@QueryMap Map<String, String> map);

    /**
     * Both the game id and the booking profile id are ints sent as query parameters;
     * getUserBookingProfile takes the id in the path instead and parses a different model.
     */
    @GET("userBookingProfile")
    Observable<GarralixResourceApiResponse<UserProfileResponse>> getBookingProfile(@Query("game_id") int game_id, @Query("id") int id);

    @GET("userBookingProfile/{bookingProfileId}")
    Observable<GarralixResourceApiResponse<UserBookingProfileShowData>> getUserBookingProfile(@Path("bookingProfileId") int bookingProfileId);

    /**
     * Parses into WithdrawStatement, whose two amounts and description list are read through its
     * getters.
     */
    @GET("getWithdrawInfo")
    Observable<GarralixResourceApiResponse<WithdrawStatement>> getWithDrawDesc();

    @GET("getApproveCoach")
    Observable<GarralixResourceApiResponse<List<ApproveCoachDesc>>> getApproveCoachInfo();

    /**
     * Finished games of one tournament match, selected by the match id in the path.
     */
    @GET("tournament/match/{matchId}/finshedGames")
    Observable<GarralixResourceApiResponse<FinishedGameInfo>> getFinishedGameInfo(@Path("matchId") int matchId);


    @GET("support/getQuestionFaq")
    Observable<GarralixResourceApiResponse<List<FAQ>>> getFaq(@Query("is_coach") int isCoach);

    /**
     * Takes no parameters, like getReviewQuestion, getReviewQuestionData and getPhoneNumberDesc
     * below.
     */
    @GET("boostAd")
    Observable<GarralixResourceApiResponse<BoostAd>> getBoostAd();


    @GET("reviewSearchQuestion")
    Observable<GarralixResourceApiResponse<List<ReviewQuestion>>> getReviewQuestion();

    @GET("reviewResearch")
    Observable<GarralixResourceApiResponse<List<ReviewQuestionData>>> getReviewQuestionData();

    @GET("getPhoneNumberCouponDesc")
    Observable<GarralixResourceApiResponse<PhoneNumerCouponDesc>> getPhoneNumberDesc();


    /**
     * Reads the document endpoint one page at a time using page and size; searchDocument instead
     * goes through search with type=document.
     */
    @GET("document")
    Observable<GarralixResourceApiResponse<List<DocumentData>>> getNews(@Query("page") int page, @Query("size") int size);


    /**
     * The answer is parsed as a plain String rather than a model.
     */
    @GET("tournament/enable?")
    Observable<GarralixResourceApiResponse<String>> checkoutTournamentState(@Query("game_id") int game_id);

    /**
     * Three calls read tournament/{id}/teams. This one sends no filter, getConfirmedTeam adds
     * status with page and size, and getConfirmTeams adds status alone and parses into
     * PreviewTeams instead of JoinVacantTeam.
     */
    @GET("tournament/{Id}/teams")
    Observable<GarralixResourceApiResponse<List<JoinVacantTeam>>> getVacantTeams(@Path("Id") int itemId);

    @GET("tournament/{Id}/teams")
    Observable<GarralixResourceApiResponse<List<JoinVacantTeam>>> getConfirmedTeam(@Path("Id") int itemId, @Query("status") String status, @Query("page") int page, @Query("size") int size);

    /**
     * Looks up one match by match_id as a query parameter, not a path segment.
     */
    @GET("tournament/game/getMatch?")
    Observable<GarralixResourceApiResponse<AgainstInfo>> getAgainstTeamInfo(@Query("match_id") int matchId);


    /**
     * Parses into GetVideoRecommendCoachData, whose coach list is reached through getCoach;
     * game_servers is one String.
     */
    @GET("coach/recommendation")
    Observable<GarralixResourceApiResponse<GetVideoRecommendCoachData>> getRecommendCoach(@Query("video_id") int videoId, @Query("game_servers") String game_servers);

    /**
     * The videoId argument is sent under the query name id.
     */
    @GET("video/recommendation/garralix")
    Observable<GarralixResourceApiResponse<GetVideoRecommendationData>> getVideoRecommendationData(@Query("id") int videoId);

    @GET("mobile_app/video_banner")
    Observable<GarralixResourceApiResponse<GetVideoBannerData>> getVideoBanner();

    /**
     * Of the six filters, the three ints are always sent, so a caller without a hero or playlist
     * still sends some value for hero_id and playlist_id; null strings drop out.
     */
    @GET("video")
    Observable<GarralixResourceApiResponse<GetVideoListData>> getVideoListData(@Query("category") String category,
                                                                             @Query("game_id") int game_id,
                                                                             @Query("hero_id") int hero_id,
                                                                             @Query("playlist_id") int playlist_id,
                                                                             @Query("sort_field") String sort_field,
                                                                             @Query("sort_order") String sort_order
    );

    @GET("mobile_app/video_homepage")
    Observable<GarralixResourceApiResponse<GetPlayListData>> getPlayListData(@Query("game_id") int game_id);

    /**
     * Another view of the search endpoint: the same path as getDiscoverData, but with topic_id and
     * topic_type filters and a TopicVideoData result.
     */
    @GET("search")
    Observable<GarralixResourceApiResponse<TopicVideoData>> getVideoList(@Query("limit") int limit,
                                                                       @Query("page") int page,
                                                                       @Query("game_id") int game_id,
                                                                       @Query("play_mode") String play_mode,
                                                                       @Query("sort_order") String sort_order,
                                                                       @Query("topic_id") int topicId,
                                                                       @Query("topic_type") String topicType,
                                                                       @Query("type") String type,
                                                                       @Query("sort_field") String sortField
    );

    /**
     * Form POST with the video id as a String, unlike the int video ids of the recommendation
     * calls, plus a category.
     */
    @FormUrlEncoded
    @POST("video/count/update")
    Observable<GarralixResourceApiResponse<String>> updatePlayCount(@Field("video_id") String video_id, @Field("category") String category);

    /**
     * Product list for one currency_id.
     */
    @GET("gproduct")
    Observable<GarralixResourceApiResponse<List<GetGProductData>>> getGCoinList(@Query("currency_id") int currency_id);

    /**
     * is_playmate is an int flag sent on every call, next to the game id.
     */
    @GET("coach/getQuickOndemandBooking")
    Observable<GarralixResourceApiResponse<QuickOndemandBookingData>> getQuickOndemandBookingType(@Query("game_id") int game_id,
                                                                                                @Query("is_playmate") int is_playmate
    );

    @GET("groupBooking")
    Observable<GarralixResourceApiResponse<List<GroupBookingItem>>> getGroupBooking();

    /**
     * Free schedule for a user, with the user id sent as a String query value.
     */
    @GET("schedule/free")
    Observable<GarralixResourceApiResponse<Schedule>> getFreeSchedule(@Query("user_id") String user_id);

    /**
     * Positions for one game, parsed into the nested UserGame.PositionsBean type.
     */
    @GET("game/{game_id}/positions")
    Observable<GarralixResourceApiResponse<List<UserGame.PositionsBean>>> getAllPOsition(
            @Path("game_id") int game_id);

    @GET("tournament/team/getDota2BpSideOptions")
    Observable<GarralixResourceApiResponse<Dota2BpSideOptions>> getDota2BpSideOptions();

    @GET("tournament/{tournamentId}/teams?")
    Observable<GarralixResourceApiResponse<List<PreviewTeams>>> getConfirmTeams(@Path("tournamentId") int tournamentId, @Query("status") String status);


    /**
     * Fixes version=1 in the path and takes only the game id; see the other getOndemandBookingType
     * overloads.
     */
    @GET("ondemandBookingType?version=1")
    Observable<GarralixResourceApiResponse<List<OndemandBookingType>>> getOndemandBookingType(@Query("game_id") int game_id);

    /**
     * Affiliate data for a user id placed in the path.
     */
    @GET("affiliate/{userId}")
    Observable<GarralixResourceApiResponse<Affiliate>> getAffiliateUrl(@Path("userId") String userId);

    /**
     * action=allBookingLength is fixed; the user id goes in as a String query value.
     */
    @GET("bookingLength?action=allBookingLength")
    Observable<GarralixResourceApiResponse<TeachingTime>> getCoachTeachingTime(@Query("user_id") String user_id);

    /**
     * VOD index data for one coach, selected by coach_user_id.
     */
    @GET("vod")
    Observable<GarralixResourceApiResponse<VodIndexData>> getVodIndexData(@Query("coach_user_id") String coach_user_id);

}
