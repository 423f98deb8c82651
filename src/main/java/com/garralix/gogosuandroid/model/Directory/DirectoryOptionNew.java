/*
 * Holds a smaller set of directory search settings than DirectoryOption: game id, paging, sort
 * direction, gender, a rank name, a single price, a play mode, a server name and a boolean
 * allowing more people. The constructor sets game id 1, page 1, 10 per page, sort order "desc" and
 * gender 2, matching DirectoryOption's defaults, while rankName, playMode and serverName stay
 * null, price stays 0 and isAllowMorePerson stays false until set. It has no toggle or reset
 * method, so changing the sort direction means calling setSortOrder directly.
 */
package com.garralix.gogosuandroid.model.Directory;

public class DirectoryOptionNew {

    private int gameId;
    private int page;
    private int perPage;
    private String sortOrder;
    private int gender;
    private String rankName;
    private int price;
    private String playMode;
    private String serverName;
    private boolean isAllowMorePerson;

    public DirectoryOptionNew() {
        this.gameId = 1;
        this.page = 1;
        this.perPage = 10;
        this.sortOrder = "desc";
        this.gender = 2;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPlayMode() {
        return playMode;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * The accessor pair uses the boolean naming style, isAllowMorePerson and setAllowMorePerson,
     * rather than a get prefix.
     */
    public boolean isAllowMorePerson() {
        return isAllowMorePerson;
    }

    public void setAllowMorePerson(boolean allowMorePerson) {
        isAllowMorePerson = allowMorePerson;
    }
}
