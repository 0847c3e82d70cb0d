/*
 * Plain mutable holder for one appointment row with id, project id, name, summary and picture URL.
 * Unlike its neighbours it carries no JSON names, Realm base class or parcel support. Its values
 * arrive only through the setters and default to 0 or null until set.
 */
package com.elbenex.proandroidapp.api.model;


public class AppointmentListItem {

    private long id;
    private long projectId;
    private String name;
    private String summary;
    private String pictureUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
