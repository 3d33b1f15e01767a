/*
 * Carries one category record as plain fields with a getter and setter each; nothing is validated
 * or converted, so it keeps whatever values callers set.
 */
package net.prilenor.venussolutions.SNKMarketting;

public class KunthuCategories_Data {
    int CatId;
    String CatName;
    int DisplayIndex;
    String ImageFileName;
    /**
     * Boxed, so getActive returns null until set and unboxing that result throws a
     * NullPointerException; the int fields start at 0 instead.
     */
    Boolean isActive;

    public int getCatId() {
        return CatId;
    }

    public void setCatId(int catId) {
        CatId = catId;
    }

    public String getCatName() {
        return CatName;
    }

    public void setCatName(String catName) {
        CatName = catName;
    }

    public int getDisplayIndex() {
        return DisplayIndex;
    }

    public void setDisplayIndex(int displayIndex) {
        DisplayIndex = displayIndex;
    }

    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public String getImageFileName() {
        return ImageFileName;
    }

    public void setImageFileName(String imageFileName) {
        ImageFileName = imageFileName;
    }
}
