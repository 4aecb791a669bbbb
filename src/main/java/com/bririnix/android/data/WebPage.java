/*
 * Holds data about a web page: an id, a status string, the url, its title and description, and an
 * optional photo. The full constructor fills every field, and the setters other than setPhoto
 * return the object for chaining.
 */
package com.bririnix.android.data;

import io.realm.RealmObject;

public class WebPage extends RealmObject {

    private String description;
    private long id;
    private String status;
    private String title;
    private String url;
    private Photo photo;

    public WebPage() {
    }

    /**
     * Takes url before title and description, an order that differs from the field declarations,
     * so callers must match it.
     */
    public WebPage(long id, String status, String url, String title, String description,
                   Photo photo) {
        this.id = id;
        this.status = status;
        this.url = url;
        this.title = title;
        this.description = description;
        this.photo = photo;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public Photo getPhoto() {
        return photo;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public WebPage setDescription(String description) {
        this.description = description;
        return this;
    }

    public WebPage setId(long id) {
        this.id = id;
        return this;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public WebPage setStatus(String status) {
        this.status = status;
        return this;
    }

    public WebPage setTitle(String title) {
        this.title = title;
        return this;
    }

    public WebPage setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Leaves the photo out of the text, so two pages differing only in photo print the same.
     */
    @Override
    public String toString() {
        return "WebPage{" +
                "id=" + id +
                ", status='" + status + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                '}';
    }


}
