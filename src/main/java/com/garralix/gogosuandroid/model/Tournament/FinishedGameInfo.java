/*
 * Pairs one game's tournament details with a list of finished games. The outer object holds a
 * GameInfoBean and a list of unspecified element type. The nested bean holds the tournament,
 * display and group names plus an int sequence. Fields are private and snake_case, so name-based
 * JSON mapping fills them directly.
 */
package com.garralix.gogosuandroid.model.Tournament;

import java.util.List;

public class FinishedGameInfo {

    private GameInfoBean game_info;
    /**
     * The wildcard element type means readers get Object elements and must cast them to use them.
     */
    private List<?> finshed_games;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public List<?> getFinshed_games() {
        return finshed_games;
    }

    public void setFinshed_games(List<?> finshed_games) {
        this.finshed_games = finshed_games;
    }

    /**
     * Declared static, so instances can be created without an enclosing FinishedGameInfo.
     */
    public static class GameInfoBean {

        private String tournament_name;
        /**
         * As an int, it reads 0 when never set.
         */
        private int sequence;
        private String display_name;
        private String group_name;

        public String getTournament_name() {
            return tournament_name;
        }

        public void setTournament_name(String tournament_name) {
            this.tournament_name = tournament_name;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }
    }
}
