/*
 * Holds an id and a name with value equality, so instances built separately with the same pair
 * compare equal and hash alike in sets and maps.
 */
package com.garralix.gogosuandroid.model.HeroFilter;

/**
 * A hero role. Two roles are equal when id and name are.
 */
public class ItemSwitchBar {
    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemSwitchBar)) {
            return false;
        }
        ItemSwitchBar other = (ItemSwitchBar) o;
        // Null names match only each other: id 3 with a null name equals another id 3 with a null
        // name, but not id 3 named "a".
        return id == other.id && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Example: id 2 with a null name hashes to 62. Because both fields have setters, changing
        // either one after the object is stored in a hash set or map leaves it under its old hash,
        // so lookups miss it.
        return 31 * id + (name == null ? 0 : name.hashCode());
    }
}
