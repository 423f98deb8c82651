/*
 * Declares an empty type with no members; it carries no state.
 */
package com.garralix.gogosuandroid.model.Tournament;

public class JoinVacantTeamPin {
}
