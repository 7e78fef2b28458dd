package com.ralraren.cbseclass2;

/**
 * Firebase target for one row of the main list. The type names the screen the row opens:
 * "category", "video", "web" or, for any other value, notes. The path is the database node of the
 * row's list, or the address of a web row's page.
 */
public class MainModel {
    private String childId, categoryName, priority, imageUrl, path, type;

    public MainModel() {
    }

    public String getChildId() {
        return childId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPriority() {
        return priority;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }
}
