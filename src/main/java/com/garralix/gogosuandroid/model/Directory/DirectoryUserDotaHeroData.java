/*
 * Serializable holder for one hero string. RecommendCoachData copies this string into the img
 * field of a HeroesBean.
 */
package com.garralix.gogosuandroid.model.Directory;

import java.io.Serializable;

public class DirectoryUserDotaHeroData implements Serializable {
    private String hero;

    public String getHero() {
        return hero;
    }

    public void setHero(String hero) {
        this.hero = hero;
    }
}
