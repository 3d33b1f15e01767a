/*
 * Holds one record of design details as plain mutable fields, each with a getter and a setter, and
 * no logic of its own. A main set of fields covers the category, gap range, size, line count,
 * weights, image, enamel colour, die number, KDId, name and designer ledger. Five more groups, B
 * to F, each carry a name, a KFId and an image file name in the same shape. Callers fill an
 * instance through the setters and read it back through the getters. Nothing is validated or
 * derived, so each getter returns exactly the last value set.
 */
package net.prilenor.venussolutions.SNKMarketting;

public class AccumulatedKunthuDetails_Data {
    /**
     * Fields have package access, so other classes in this package can read and write them
     * directly without going through the accessors.
     */
    String FileDate;
    /**
     * CatId and the other int fields (NumberofLines, StoneSettingMethodId, DesignTypeId) start at
     * 0 when never set, so a reader cannot tell an unset value from a real zero.
     */
    int CatId;
    /**
     * The Double and Boolean fields are boxed and start as null. Assigning one of their getters to
     * a primitive double or boolean unboxes it, and throws NullPointerException if the setter was
     * never called.
     */
    Double GapRangefrom;
    Double GapRangeTo;
    Double Length;
    Double Width;
    int NumberofLines;
    Double Netweight;
    String ImageFileName;
    Boolean IsActive;
    int StoneSettingMethodId;
    int DesignTypeId;
    Double GrossWeight;
    Double StoneWeight;
    Double MinimumWeight;
    String EnamalColor;
    String DIENo;
    /**
     * KDId and DesignerLedgerId are held as Double rather than an integer type, so they can be
     * null. Two ids compare by value only through equals, since == on Double compares references.
     */
    Double KDId;
    String KDName;
    Double DesignerLedgerId;


    /**
     * Each lettered group, B through F, is a name, a KFId and an image file name, set on its own.
     * A record may fill some groups and leave the rest null.
     */
    String B_KDName;
    Double B_KFId;
    String B_ImageFileName;

    String C_KDName;
    Double C_KFId;
    String C_ImageFileName;


    String D_KDName;
    Double D_KFId;
    String D_ImageFileName;

    String E_KDName;
    Double E_KFId;
    String E_ImageFileName;


    String F_KDName;
    Double F_KFId;
    String F_ImageFileName;

    public Double getKDId() {
        return KDId;
    }

    public void setKDId(Double KDId) {
        this.KDId = KDId;
    }

    public String getKDName() {
        return KDName;
    }

    public void setKDName(String KDName) {
        this.KDName = KDName;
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

    /**
     * Reads and writes the IsActive field under the shorter name Active. The returned Boolean
     * stays null until setActive is called.
     */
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

    /**
     * Accessors for the five letter groups all follow one pattern: plain assignment and return,
     * with no check that a group's name, id and image are set together.
     */
    public String getB_KDName() {
        return B_KDName;
    }

    public void setB_KDName(String b_KDName) {
        B_KDName = b_KDName;
    }

    public Double getB_KFId() {
        return B_KFId;
    }

    public void setB_KFId(Double b_KFId) {
        B_KFId = b_KFId;
    }

    public String getB_ImageFileName() {
        return B_ImageFileName;
    }

    public void setB_ImageFileName(String b_ImageFileName) {
        B_ImageFileName = b_ImageFileName;
    }

    public String getC_KDName() {
        return C_KDName;
    }

    public void setC_KDName(String c_KDName) {
        C_KDName = c_KDName;
    }

    public Double getC_KFId() {
        return C_KFId;
    }

    public void setC_KFId(Double c_KFId) {
        C_KFId = c_KFId;
    }

    public String getC_ImageFileName() {
        return C_ImageFileName;
    }

    public void setC_ImageFileName(String c_ImageFileName) {
        C_ImageFileName = c_ImageFileName;
    }

    public String getD_KDName() {
        return D_KDName;
    }

    public void setD_KDName(String d_KDName) {
        D_KDName = d_KDName;
    }

    public Double getD_KFId() {
        return D_KFId;
    }

    public void setD_KFId(Double d_KFId) {
        D_KFId = d_KFId;
    }

    public String getD_ImageFileName() {
        return D_ImageFileName;
    }

    public void setD_ImageFileName(String d_ImageFileName) {
        D_ImageFileName = d_ImageFileName;
    }

    public String getE_KDName() {
        return E_KDName;
    }

    public void setE_KDName(String e_KDName) {
        E_KDName = e_KDName;
    }

    public Double getE_KFId() {
        return E_KFId;
    }

    public void setE_KFId(Double e_KFId) {
        E_KFId = e_KFId;
    }

    public String getE_ImageFileName() {
        return E_ImageFileName;
    }

    public void setE_ImageFileName(String e_ImageFileName) {
        E_ImageFileName = e_ImageFileName;
    }

    public String getF_KDName() {
        return F_KDName;
    }

    public void setF_KDName(String f_KDName) {
        F_KDName = f_KDName;
    }

    public Double getF_KFId() {
        return F_KFId;
    }

    public void setF_KFId(Double f_KFId) {
        F_KFId = f_KFId;
    }

    public String getF_ImageFileName() {
        return F_ImageFileName;
    }

    public void setF_ImageFileName(String f_ImageFileName) {
        F_ImageFileName = f_ImageFileName;
    }
}
