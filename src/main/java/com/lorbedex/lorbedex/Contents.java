/*
 * Holds one tips-table row in package-visible fields that the activities and adapter read
 * directly; one constructor builds full rows and the other title-only rows.
 */
package com.lorbedex.lorbedex;

/**
 * One row of the tips table; a title-only row leaves id 0 and text null.
 */
public class Contents {
    int id;
    String title,text,img;

    public Contents(int id, String title, String text, String img) {
        this.id=id;
        this.title=title;
        this.text=text;
        this.img=img;
    }
    public Contents(String title, String img) {
        this.title=title;
        this.img=img;
    }
}
