package com.lorvedex.fishes.app.network.model;

/**
 * An entry of /recognise/v3/SetHabitatsStatus's data list: the species whose habitat is set.
 */
public class HabitatsStatusModel {
    private int id;

    public HabitatsStatusModel(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
