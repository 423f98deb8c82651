/*
 * A mutable set of parameters for one discovery request, handed to DiscoveryFragmentPresenter,
 * which reads every getter except getTopic_id into its API calls. The topic call uses only the
 * topic type and the game id.
 */
package com.garralix.gogosuandroid.ui.discovery;

/**
 * Filter, paging and sort settings of a discovery search: page 1 of 10, newest first.
 */
public class DiscoveryOption {
    private int topic_id;
    private String topic_type = "";
    private String play_mode = "all";
    private String sort_field = "publish";
    private String sortOrder = "desc";
    private String type = "all";
    private int gameId = 1;
    private int page = 1;
    /**
     * There is no setter, so every search asks for 10 items per page.
     */
    private int perPage = 10;

    public void resetSortOrder() {
        this.sortOrder = "desc";
    }

    /**
     * Only "desc" flips to "asc"; any other value, including one set through setSortOrder, becomes
     * "desc". A null set through setSortOrder makes this throw.
     */
    public void toggleSortOrder() {
        this.sortOrder = this.sortOrder.equals("desc") ? "asc" : "desc";
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public String getPlay_mode() {
        return play_mode;
    }

    public void setPlay_mode(String play_mode) {
        this.play_mode = play_mode;
    }

    public String getSort_field() {
        return sort_field;
    }

    public void setSort_field(String sort_field) {
        this.sort_field = sort_field;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
