/*
 * Holds a list of tournament summaries. Each summary carries its id, name, image, status with
 * display text and colour, ticket price, capacity, two team counts, prize value, deadline and the
 * user's team. A copy constructor duplicates every field, and JoinedTournament extends the summary
 * class without adding anything.
 */
package com.garralix.gogosuandroid.model.Tournament;

import java.util.List;

public class Tournament {
    /**
     * Null, not empty, when absent.
     */
    private List<TournamentsBean> tournaments;

    public List<TournamentsBean> getTournaments() {
        return tournaments;
    }

    public static class TournamentsBean {
        private int id;

        private String name;

        private String img;

        private String status;

        private StatusDetailBean status_detail;

        private int ticket_price;

        private int capacity;

        /**
         * preview_team_count and confirmed_team_number are separate counts, and neither is checked
         * against capacity here.
         */
        private int preview_team_count;

        private int confirmed_team_number;

        /**
         * The prize is a String, while ticket_price is an int.
         */
        private String total_prize_value;

        private int deadline_timestamp;

        private int tournament_team_id;

        private String team_name;

        private String team_img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getStatus() {
            return status;
        }

        public StatusDetailBean getStatus_detail() {
            return status_detail;
        }

        public int getTicket_price() {
            return ticket_price;
        }

        public int getCapacity() {
            return capacity;
        }

        public int getPreview_team_count() {
            return preview_team_count;
        }

        public int getConfirmed_team_number() {
            return confirmed_team_number;
        }

        public String getTotal_prize_value() {
            return total_prize_value;
        }

        public int getDeadline_timestamp() {
            return deadline_timestamp;
        }

        public int getTournament_team_id() {
            return tournament_team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getTeam_img() {
            return team_img;
        }

        /**
         * JoinedTournament declares no constructor, so its implicit constructor calls this one.
         * Declaring the copy constructor removed the implicit default, so deleting this would
         * break that subclass.
         */
        public TournamentsBean() {
        }

        /**
         * A copy of another tournament, so the list binder registered for this class shows it.
         */
        public TournamentsBean(TournamentsBean other) {
            // A shallow copy: status_detail is shared by reference, so a change through one object
            // shows in the other. Any field added to the class must also be copied here, or copies
            // lose it.
            id = other.id;
            name = other.name;
            img = other.img;
            status = other.status;
            status_detail = other.status_detail;
            ticket_price = other.ticket_price;
            capacity = other.capacity;
            preview_team_count = other.preview_team_count;
            confirmed_team_number = other.confirmed_team_number;
            total_prize_value = other.total_prize_value;
            deadline_timestamp = other.deadline_timestamp;
            tournament_team_id = other.tournament_team_id;
            team_name = other.team_name;
            team_img = other.team_img;
        }

        /**
         * The status text and the colour it is shown in.
         */
        public static class StatusDetailBean {
            private String text;

            private String color;

            public String getText() {
                return text;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
