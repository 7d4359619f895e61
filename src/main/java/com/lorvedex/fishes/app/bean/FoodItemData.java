package com.lorvedex.fishes.app.bean;

/**
 * A dish card of the food tab: its section title, name, author and picture (a drawable id as
 * text).
 */
public class FoodItemData {
    private String title;
    private String name;
    private String user;
    private String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
