package com.garralix.gogosuandroid.model.Tournament;

/**
 * A tournament the user's team joined, as the joined list sends it.
 */
public class JoinedTournament extends Tournament.TournamentsBean {
}
