package com.garralix.gogosuandroid.model.HeroFilter;

import com.garralix.gogosuandroid.ui.video.videotitleItem;

import java.util.List;

/**
 * Groups three lists: videotitleItem types, ItemSwitchBar roles and ItemPicture heroes. No
 * constructor fills them, so each getter returns null until its setter is called.
 */
public class HeroFilterData {

    private List<videotitleItem> types;

    private List<ItemSwitchBar> roles;

    private List<ItemPicture> heroes;

    public List<videotitleItem> getTypes() {
        return types;
    }

    public void setTypes(List<videotitleItem> types) {
        this.types = types;
    }

    public List<ItemSwitchBar> getRoles() {
        return roles;
    }

    public void setRoles(List<ItemSwitchBar> roles) {
        this.roles = roles;
    }

    public List<ItemPicture> getHeroes() {
        return heroes;
    }

    public void setHeroes(List<ItemPicture> heroes) {
        this.heroes = heroes;
    }




}
