/*
 * Plain data holder for a sort entry: a parent flag, a value with its meaning, a way string and an
 * untyped list of children.
 */
package com.valvaria.landgrafpertz.common.entity;

import java.util.List;

public class CarSortEntity {

    /**
     * Defaults to false until setIsParent is called.
     */
    private boolean isParent;
    private String value;
    private String valueMeaning;
    private String way;
    /**
     * Wildcard list: elements come back as Object, so callers must cast them. It stays null until
     * setChildren runs.
     */
    private List<?> children;

    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueMeaning(String valueMeaning) {
        this.valueMeaning = valueMeaning;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public void setChildren(List<?> children) {
        this.children = children;
    }

    public boolean getIsParent() {
        return isParent;
    }

    public String getValue() {
        return value;
    }

    public String getValueMeaning() {
        return valueMeaning;
    }

    public String getWay() {
        return way;
    }

    public List<?> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        // Relies on the list's own toString for children and prints null when no list was set.
        return "CarSortEntity{" +
                "isParent=" + isParent +
                ", value='" + value + '\'' +
                ", valueMeaning='" + valueMeaning + '\'' +
                ", way='" + way + '\'' +
                ", children=" + children +
                '}';
    }
}
