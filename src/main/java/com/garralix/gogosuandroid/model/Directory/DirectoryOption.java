/*
 * Holds a mutable set of directory search settings: page number and size, a sort field and
 * direction, a game id, a text query, min/max pairs for communication, friendliness, knowledge,
 * MMR, price, score and win rate, and flags kept as the strings "true" and "false". The
 * constructor fills most fields with defaults, so a fresh instance spans rating ranges 0–5, MMR
 * 0–10000, price 0–3000 and win rate 0–100, on page 1 with 10 per page. Callers then adjust it
 * through setters; besides the plain accessors, only getGame_servers, toggleSortOrder and
 * resetSortOrder add behavior.
 */
package com.garralix.gogosuandroid.model.Directory;

public class DirectoryOption {
    /**
     * Like every min/max pair here, no setter checks that the minimum stays at or below the
     * maximum, so a caller can store an inverted range such as min 5, max 0.
     */
    private int communicationMin;

    private int communicationMax;

    /**
     * Flag kept as a String: the constructor stores "false" here and in male, and "true" in the
     * four pos fields, instead of using booleans.
     */
    private String female;

    private int friendlinessMax;

    private int friendlinessMin;

    private int gameId;

    private String group;

    private int knowledgeMax;

    private int knowledgeMin;

    private String male;

    private int mmrMax;

    private int mmrMin;

    private int page;

    private int perPage;

    private String posFour;

    private String posOne;

    private String posThree;

    private String posTwo;

    private int priceMax;

    private int priceMin;

    /**
     * Not set by the constructor, so it stays null until setQuery is called.
     */
    private String query;

    private int scoreMax;

    private int scoreMin;

    private String sortField;

    private String sortOrder;

    private int winrateMax;

    private int winrateMin;

    /**
     * The constructor sets 2 here; the setter stores any int without checking it.
     */
    private int gender;

    /**
     * searchPlaymate, searchCoach, is_anchor and is_professional are not set by the constructor
     * and so start at 0.
     */
    private int searchPlaymate;

    private int searchCoach;

    /**
     * Starts null and its getter returns it unchanged, unlike game_servers, whose getter replaces
     * null with an empty string.
     */
    private String gameServer;

    private int is_anchor;

    private int is_professional;

    private String game_servers;

    /**
     * Sets every range to its widest default, both sex flags off and all four position flags on;
     * sortField starts as an empty string, while query, gameServer and game_servers stay null.
     */
    public DirectoryOption() {
        this.communicationMin = 0;
        this.communicationMax = 5;
        this.female = "false";
        this.friendlinessMax = 5;
        this.friendlinessMin = 0;
        this.gameId = 1;
        this.group = "all";
        this.knowledgeMax = 5;
        this.knowledgeMin = 0;
        this.male = "false";
        this.mmrMax = 10000;
        this.mmrMin = 0;
        this.page = 1;
        this.perPage = 10;
        this.posFour = "true";
        this.posOne = "true";
        this.posThree = "true";
        this.posTwo = "true";
        this.priceMax = 3000;
        this.priceMin = 0;
        this.scoreMax = 5;
        this.scoreMin = 0;
        this.sortField = "";
        this.sortOrder = "desc";
        this.winrateMax = 100;
        this.winrateMin = 0;
        this.gender = 2;
    }

    public String getGame_servers(){

        // Returns "" when the field is null, so callers can append or compare the result without a
        // null check; the field itself still holds null.
        return game_servers==null?"" : game_servers;
    }

    public void setGame_servers(String game_servers) {
        this.game_servers = game_servers;
    }

    public  int getIs_anchor(){
        return is_anchor;
    }

    public  void setIs_anchor(int is_anchor){
        this.is_anchor = is_anchor;
    }

    public  int getIs_professional(){
        return is_professional;
    }

    public  void setIs_professional(int is_professional){
        this.is_professional = is_professional;
    }

    public String getGameServer() {
        return gameServer;
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Restores the same "desc" direction the constructor sets, leaving sortField untouched.
     */
    public void resetSortOrder(){
        this.sortOrder = "desc";
    }

    public int getSearchPlaymate() {
        return searchPlaymate;
    }

    public void setSearchPlaymate(int searchPlaymate) {
        this.searchPlaymate = searchPlaymate;
    }

    public int getSearchCoach() {
        return searchCoach;
    }

    public void setSearchCoach(int searchCoach) {
        this.searchCoach = searchCoach;
    }

    public void toggleSortOrder() {
        // Flips by exact match: "desc" becomes "asc" and anything else, including "asc" or "ASC",
        // becomes "desc"; after setSortOrder(null) this call throws NullPointerException because
        // equals is invoked on the field.
        this.sortOrder = this.sortOrder.equals("desc") ? "asc" : "desc";
    }

    public int getCommunicationMin() {
        return communicationMin;
    }

    public void setCommunicationMin(int communicationMin) {
        this.communicationMin = communicationMin;
    }

    public int getCommunicationMax() {
        return communicationMax;
    }

    public void setCommunicationMax(int communicationMax) {
        this.communicationMax = communicationMax;
    }

    public String getFemale() {
        return female;
    }

    public void setFemale(String female) {
        this.female = female;
    }

    public int getFriendlinessMax() {
        return friendlinessMax;
    }

    public void setFriendlinessMax(int friendlinessMax) {
        this.friendlinessMax = friendlinessMax;
    }

    public int getFriendlinessMin() {
        return friendlinessMin;
    }

    public void setFriendlinessMin(int friendlinessMin) {
        this.friendlinessMin = friendlinessMin;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getKnowledgeMax() {
        return knowledgeMax;
    }

    public void setKnowledgeMax(int knowledgeMax) {
        this.knowledgeMax = knowledgeMax;
    }

    public int getKnowledgeMin() {
        return knowledgeMin;
    }

    public void setKnowledgeMin(int knowledgeMin) {
        this.knowledgeMin = knowledgeMin;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public int getMmrMax() {
        return mmrMax;
    }

    public void setMmrMax(int mmrMax) {
        this.mmrMax = mmrMax;
    }

    public int getMmrMin() {
        return mmrMin;
    }

    public void setMmrMin(int mmrMin) {
        this.mmrMin = mmrMin;
    }

    public int getPage() {
        return page;
    }

    /**
     * The constructor starts at 1; the setter stores any value, including 0 or negatives.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public String getPosFour() {
        return posFour;
    }

    public void setPosFour(String posFour) {
        this.posFour = posFour;
    }

    public String getPosOne() {
        return posOne;
    }

    public void setPosOne(String posOne) {
        this.posOne = posOne;
    }

    public String getPosThree() {
        return posThree;
    }

    public void setPosThree(String posThree) {
        this.posThree = posThree;
    }

    public String getPosTwo() {
        return posTwo;
    }

    public void setPosTwo(String posTwo) {
        this.posTwo = posTwo;
    }

    public int getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(int priceMax) {
        this.priceMax = priceMax;
    }

    public int getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(int priceMin) {
        this.priceMin = priceMin;
    }

    public int getScoreMax() {
        return scoreMax;
    }

    public void setScoreMax(int scoreMax) {
        this.scoreMax = scoreMax;
    }

    public int getScoreMin() {
        return scoreMin;
    }

    public void setScoreMin(int scoreMin) {
        this.scoreMin = scoreMin;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    /**
     * Stores the value as given; toggleSortOrder only recognises the exact lowercase "desc", so
     * any other spelling toggles to "desc".
     */
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getWinrateMax() {
        return winrateMax;
    }

    public void setWinrateMax(int winrateMax) {
        this.winrateMax = winrateMax;
    }

    public int getWinrateMin() {
        return winrateMin;
    }

    public void setWinrateMin(int winrateMin) {
        this.winrateMin = winrateMin;
    }
}
