/*
 * Shapes the home screen data: banner-style entries (banners, icons, a first-booking coupon),
 * ranking rows and a landing block of coach, video and document lists. Each banner points either
 * at an in-app target (a type plus a data bag) or at a web link. The nested ranking and promote
 * holders wrap single lists of the same element types used at the top level.
 */
package com.garralix.gogosuandroid.model.Home;

import com.garralix.gogosuandroid.model.Directory.DirectoryRankData;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.Video.VideoInfo;

import java.util.List;

public class NewHomeData {
    /**
     * Banners and icons share the BannerBean type, so each icon also has the app and web targets.
     */
    private List<BannerBean> banners;

    private List<BannerBean> icons;

    /**
     * A single BannerBean rather than a list, so the coupon uses the same image and target fields
     * as a banner.
     */
    private BannerBean first_booking_coupon_data;

    private List<DirectoryRankData> ranking_data;

    /**
     * Every getter returns its stored reference unchanged, so missing parts read as null and
     * callers must check before reading.
     */
    private LandingDataBean landing_data;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<BannerBean> getIcons() {
        return icons;
    }

    public BannerBean getFirst_booking_coupon_data() {
        return first_booking_coupon_data;
    }

    public List<DirectoryRankData> getRanking_data() {
        return ranking_data;
    }

    public LandingDataBean getLanding_data() {
        return landing_data;
    }

    /**
     * The four coach lists share one element type and differ only in the field that holds them.
     */
    public static class LandingDataBean {
        private List<RecommendCoachData> coaches;

        private List<RecommendCoachData> girls;

        private List<RecommendCoachData> noobs;

        private List<RecommendCoachData> promotes;

        private List<VideoInfo> videos;

        private List<DocumentData> documents;

        public List<RecommendCoachData> getCoaches() {
            return coaches;
        }

        public List<RecommendCoachData> getGirls() {
            return girls;
        }

        public List<RecommendCoachData> getNoobs() {
            return noobs;
        }

        public List<RecommendCoachData> getPromotes() {
            return promotes;
        }

        public List<VideoInfo> getVideos() {
            return videos;
        }

        public List<DocumentData> getDocuments() {
            return documents;
        }
    }

    /**
     * img and pic are separate strings, and either may be set, so a caller picks which one to
     * show.
     */
    public static class BannerBean {
        private String img;

        private String pic;

        private AppBean app;

        private WebBean web;

        public String getImg() {
            return img;
        }

        public String getPic() {
            return pic;
        }

        public AppBean getApp() {
            return app;
        }

        public WebBean getWeb() {
            return web;
        }

        /**
         * type names the in-app target, and the fields of data that matter depend on that type.
         */
        public static class AppBean {
            private String type;

            private DataBean data;

            public String getType() {
                return type;
            }

            public DataBean getData() {
                return data;
            }

            /**
             * A union of every field any in-app target might need. Unset ints read 0 and unset
             * strings read null, so a 0 id cannot be told apart from an absent one.
             */
            public static class DataBean {
                private String location;

                private String name;

                private String link;

                private int game_id;

                private int topic_id;

                private String topic_type;

                private int activity_id;

                private String video_id;

                private int user_id;

                private int category_id;

                private String query_tag;

                private int male;

                public String getLocation() {
                    return location;
                }

                public String getName() {
                    return name;
                }

                public String getLink() {
                    return link;
                }

                public int getGame_id() {
                    return game_id;
                }

                public int getTopic_id() {
                    return topic_id;
                }

                public String getTopic_type() {
                    return topic_type;
                }

                public int getActivity_id() {
                    return activity_id;
                }

                public String getVideo_id() {
                    return video_id;
                }

                public int getUser_id() {
                    return user_id;
                }

                public int getCategory_id() {
                    return category_id;
                }

                public String getQuery_tag() {
                    return query_tag;
                }

                public int getMale() {
                    return male;
                }
            }
        }

        /**
         * The web target carries only a link.
         */
        public static class WebBean {
            private String link;

            public String getLink() {
                return link;
            }
        }
    }

    /**
     * The ranking row of the home list.
     */
    public static class HomeRankingData {
        /**
         * Same element type as the top-level ranking_data, so a list can move between the two
         * holders unchanged.
         */
        private List<DirectoryRankData> ranking_data;

        public List<DirectoryRankData> getRanking_data() {
            return ranking_data;
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes to that list show
         * through this holder.
         */
        public void setRanking_data(List<DirectoryRankData> ranking_data) {
            this.ranking_data = ranking_data;
        }
    }

    /**
     * Wraps one list of the same coach type used by the landing lists.
     */
    public static class HomeAppPromoteData {
        private List<RecommendCoachData> app_promote_data;

        public List<RecommendCoachData> getApp_promote_data() {
            return app_promote_data;
        }
    }

    /**
     * Declares no members, so an instance carries nothing beyond its type.
     */
    public static class VipBannerBean {
    }
}
