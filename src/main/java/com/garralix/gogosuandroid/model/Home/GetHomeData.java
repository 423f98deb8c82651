/*
 * Groups three unrelated read-only holders: a home category with its target data, a coach record,
 * and a list of videos. Nothing in this file creates or fills them, because no type declares a
 * constructor or setter.
 */
package com.garralix.gogosuandroid.model.Home;

import java.util.List;

public class GetHomeData {
    /**
     * A category carries a type string next to its data, so what the data means depends on the
     * value of type.
     */
    public static class Category {
        private String name;

        private String img;

        private String type;

        private DataBean data;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Both the link and the lowest price are strings, so a caller that needs a number for the
         * price must parse it and handle bad input itself.
         */
        public static class DataBean {
            private String url;

            private String low_price;

            public String getUrl() {
                return url;
            }

            public String getLow_price() {
                return low_price;
            }
        }
    }

    /**
     * Declares no fields of its own and only nests the per-coach record.
     */
    public static class CoachesBean {
        public static class UsersDataBean {
            private int user_id;

            private String name;

            private String username;

            private int game_id;

            private String signature;

            /**
             * mmr and fee are strings rather than numbers, so sorting or comparing them
             * numerically needs parsing first.
             */
            private String mmr;

            private String fee;

            private int review_count;

            private String teaching_time;

            /**
             * average is a double while review_count is an int; an unset record reads 0.0 and 0.
             */
            private double average;

            private String profile_pic;

            /**
             * This flag is an int, not a boolean, so callers compare it as a number.
             */
            private int is_user_favourite;

            public int getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getUsername() {
                return username;
            }

            public int getGame_id() {
                return game_id;
            }

            public String getSignature() {
                return signature;
            }

            public String getMmr() {
                return mmr;
            }

            public String getFee() {
                return fee;
            }

            public int getReview_count() {
                return review_count;
            }

            public String getTeaching_time() {
                return teaching_time;
            }

            public double getAverage() {
                return average;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public int getIs_user_favourite() {
                return is_user_favourite;
            }
        }
    }

    public static class VideoListBean {
        /**
         * The getter returns the stored list as it is, with no copy and no empty-list default, so
         * it is null when no list was stored.
         */
        private List<VideosBean> videos;

        public List<VideosBean> getVideos() {
            return videos;
        }

        public static class VideosBean {
            private int id;

            private String title;

            private String thumbnail;

            private String link;

            private String author_name;

            private int view_count;

            private int comment_count;

            /**
             * created_at here is a string, unlike the numeric timestamps used in the messaging
             * types.
             */
            private String created_at;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getLink() {
                return link;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public int getView_count() {
                return view_count;
            }

            public int getComment_count() {
                return comment_count;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
