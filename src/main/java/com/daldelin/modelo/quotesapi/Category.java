/*
 * Holds a category's numeric id, name and image string, exposed through getters only; nothing in
 * this class assigns them.
 */
package com.daldelin.modelo.quotesapi;

public class Category {

    private int cat_id;

    private String category_name;

    private String category_image;

    public int getCatId() {
        return cat_id;
    }

    public String getCategoryImage() {
        return category_image;
    }

    public String getCategoryName() {
        return category_name;
    }
}
