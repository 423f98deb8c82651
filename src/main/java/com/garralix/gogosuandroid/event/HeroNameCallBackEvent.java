/*
 * Carries a string of hero names together with either a list of Hero records or an id string,
 * depending on which constructor builds it. Any field a constructor does not set stays null, and
 * the one-argument constructor sets only the names. getHeroes substitutes an empty list for a null
 * list, but no other getter replaces null. Hero is a static holder of four integer stats per hero.
 */
package com.garralix.gogosuandroid.event;

import java.util.ArrayList;
import java.util.List;

public class HeroNameCallBackEvent {
    /**
     * Package-private, so same-package code can read it directly and see null where getHeroes
     * would give an empty list.
     */
    List<Hero> heroes;
    private String heroNames;

    /**
     * Returns a new empty list on each call while heroes is null, so items added to that result
     * are not stored. Use setHeroes to keep them.
     */
    public List<HeroNameCallBackEvent.Hero> getHeroes() {
        return heroes == null ? new ArrayList<Hero>() : heroes;
    }

    public void setHeroes(List<HeroNameCallBackEvent.Hero> heroes) {
        this.heroes = heroes;
    }

    public HeroNameCallBackEvent(String heroNames, List<Hero> heroes) {
        this.heroNames = heroNames;
        this.heroes = heroes;
    }

    /**
     * Leaves heroes null; only this constructor and setHeroId assign heroIds.
     */
    public HeroNameCallBackEvent(String heroNames, String heroIds) {
        this.heroNames = heroNames;
        this.heroIds = heroIds;
    }

    /**
     * Despite the singular name, returns the whole heroIds string as stored, which is null for
     * events built by the other two constructors.
     */
    public String getHeroId() {
        return heroIds;
    }

    public void setHeroId(String heroIds) {
        this.heroIds = heroIds;
    }

    public HeroNameCallBackEvent(String heroNames) {
        this.heroNames = heroNames;

    }

    public String getHeroNames() {

        return heroNames;
    }

    public void setHeroNames(String heroNames) {
        this.heroNames = heroNames;
    }

    private String heroIds;

    /**
     * Static, so a Hero can be created without an enclosing event.
     */
    public static class Hero {
        int hero_id;
        int match;
        int win_rate;
        int kda;

        /**
         * Arguments are taken in field order, and all four are ints with no range checks, so
         * swapped arguments still compile.
         */
        public Hero(int hero_id, int match, int win_rate, int kda) {
            this.hero_id = hero_id;
            this.match = match;
            this.win_rate = win_rate;
            this.kda = kda;
        }

        public int getHero_id() {
            return hero_id;
        }

        public void setHero_id(int hero_id) {
            this.hero_id = hero_id;
        }

        public int getMatch() {
            return match;
        }

        public void setMatch(int match) {
            this.match = match;
        }

        public int getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(int win_rate) {
            this.win_rate = win_rate;
        }

        public int getKda() {
            return kda;
        }

        public void setKda(int kda) {
            this.kda = kda;
        }
    }
}
