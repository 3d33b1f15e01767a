/*
 * Holds one product design record: category, design and sub-product ids, an image file name with
 * caption, and an active flag, each read and written through a plain getter and setter.
 */
package net.prilenor.venussolutions.SNKMarketting;

public class ProductDesigns_Data {


    /**
     * Ids are boxed Doubles, so an unset id is null, and unboxing it into a double throws
     * NullPointerException.
     */
    Double CatId;

    Double DesignId;



    Double SubProductId;
    String ImageFileName;
    Boolean isactive;
    String ImageCaption;


    public Double getCatId() {
        return CatId;
    }

    public void setCatId(Double value) { this.CatId = value; }

    public Double getDesignId() {
        return DesignId;
    }

    public void setDesignId(Double value) { this.DesignId = value; }



    public Double getSubProductId() {
        return SubProductId;
    }

    public void setSubProductId(Double value) { this.SubProductId = value; }

    public String getImageFileName() { return ImageFileName; }

    public void setImageFileName(String value) { this.ImageFileName = value; }


    public Boolean getIsactive() {
        return isactive;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public String getImageCaption() { return ImageCaption; }

    public void setImageCaption(String value) { this.ImageCaption = value; }


}
