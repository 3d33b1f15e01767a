/*
 * Carries one design record as plain fields, each with a getter and setter that store and return
 * the value unchanged. No method checks, derives or converts anything, so related fields such as
 * the weights or the gap range stay only as consistent as the caller makes them.
 */
package net.prilenor.venussolutions.SNKMarketting;

public class KunthuDetails_Data {
    /**
     * Both ids here are Double, not int like CatId, so they read back as null until set, and == on
     * two of them compares references, not values.
     */
    Double KDId;
    String KDName;
    Double DesignerLedgerId;
    /**
     * Same name and int type as CatId in KunthuCategories_Data; reads 0 when never set.
     */
    int CatId;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    String FileDate;
    String DIENo;
    /**
     * Nothing orders the two ends, so a caller cannot assume GapRangefrom is at most GapRangeTo.
     */
    Double GapRangefrom;
    Double GapRangeTo;
    Double Length;
    Double Width;
    int NumberofLines;
    Double GrossWeight;
    Double StoneWeight;
    /**
     * Stored as given, not computed from GrossWeight and StoneWeight, so setting either weight
     * leaves it unchanged.
     */
    Double Netweight;
    String ImageFileName;
    /**
     * Boxed Boolean: getActive returns null until set, and using that result directly as a
     * condition would throw a NullPointerException.
     */
    Boolean IsActive;
    int StoneSettingMethodId;
    int DesignTypeId;
    Double MinimumWeight;
    String EnamalColor;

    public Double getKDId() {
        return KDId;
    }

    public void setKDId(Double kdId) {
        KDId = kdId;
    }

    public String getKDName() {
        return KDName;
    }

    public void setKDName(String kdName) {
        KDName = kdName;
    }

    public Double getDesignerLedgerId() {
        return DesignerLedgerId;
    }

    public void setDesignerLedgerId(Double designerLedgerId) {
        DesignerLedgerId = designerLedgerId;
    }

    public int getCatId() {
        return CatId;
    }

    public void setCatId(int catId) {
        CatId = catId;
    }

    public String getFileDate() {
        return FileDate;
    }

    public void setFileDate(String fileDate) {
        FileDate = fileDate;
    }

    public String getDIENo() {
        return DIENo;
    }

    /**
     * The parameter shadows the field, so the assignment needs this.
     */
    public void setDIENo(String DIENo) {
        this.DIENo = DIENo;
    }

    public Double getGapRangefrom() {
        return GapRangefrom;
    }

    public void setGapRangefrom(Double gapRangefrom) {
        GapRangefrom = gapRangefrom;
    }

    public Double getGapRangeTo() {
        return GapRangeTo;
    }

    public void setGapRangeTo(Double gapRangeTo) {
        GapRangeTo = gapRangeTo;
    }

    public Double getLength() {
        return Length;
    }

    public void setLength(Double length) {
        Length = length;
    }

    public Double getWidth() {
        return Width;
    }

    public void setWidth(Double width) {
        Width = width;
    }

    public int getNumberofLines() {
        return NumberofLines;
    }

    public void setNumberofLines(int numberofLines) {
        NumberofLines = numberofLines;
    }

    public Double getGrossWeight() {
        return GrossWeight;
    }

    public void setGrossWeight(Double grossWeight) {
        GrossWeight = grossWeight;
    }

    public Double getStoneWeight() {
        return StoneWeight;
    }

    public void setStoneWeight(Double stoneWeight) {
        StoneWeight = stoneWeight;
    }

    public Double getNetweight() {
        return Netweight;
    }

    public void setNetweight(Double netweight) {
        Netweight = netweight;
    }

    public String getImageFileName() {
        return ImageFileName;
    }

    public void setImageFileName(String imageFileName) {
        ImageFileName = imageFileName;
    }

    public Boolean getActive() {
        return IsActive;
    }

    public void setActive(Boolean active) {
        IsActive = active;
    }

    public int getStoneSettingMethodId() {
        return StoneSettingMethodId;
    }

    public void setStoneSettingMethodId(int stoneSettingMethodId) {
        StoneSettingMethodId = stoneSettingMethodId;
    }

    public int getDesignTypeId() {
        return DesignTypeId;
    }

    public void setDesignTypeId(int designTypeId) {
        DesignTypeId = designTypeId;
    }

    public Double getMinimumWeight() {
        return MinimumWeight;
    }

    public void setMinimumWeight(Double minimumWeight) {
        MinimumWeight = minimumWeight;
    }

    public String getEnamalColor() {
        return EnamalColor;
    }

    public void setEnamalColor(String enamalColor) {
        EnamalColor = enamalColor;
    }
}
