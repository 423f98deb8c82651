/*
 * Declares an empty type with no members, so it carries no data.
 */
package com.garralix.gogosuandroid.model.Tournament;

public class TeamAndTournament {
}
