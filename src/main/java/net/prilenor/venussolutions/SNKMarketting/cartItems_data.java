/*
 * Holds one cart entry for a design: ids, DIENo, EnamalColor, sizes, three weights, a description,
 * a main KD name and image, and two flags. It also carries five lettered sets B to F, each with
 * its own name, KFId and image file name. Every field has a getter and setter that only read or
 * write it, with no checks or derived values. The fields are package-private, so code in the same
 * package can also set them directly.
 */
package net.prilenor.venussolutions.SNKMarketting;

public class cartItems_data {

    /**
     * Ids mix boxed Double and primitive int: the Double ones start as null and the int ones as 0,
     * so an unset CatId reads as 0 rather than null.
     */
    Double DesignId ;
    int CatId;
    Double SubProductId;
    int DesignTypeId;
    String DIENo;
    String EnamalColor;
    int StoneSettingMethodId;
    Double KDId;
    String KDName;
    String ImageFileName;
    /**
     * isactive and IsActive are separate fields with separate accessors, getIsactive/setIsactive
     * and getActive/setActive; setting one leaves the other unchanged.
     */
    Boolean isactive;
    String ImageCaption;
    Boolean IsActive;
    Double DesignerLedgerId;
    String FileDate;
    /**
     * GapRangefrom and GapRangeTo are stored as given; nothing here checks that the lower bound is
     * not above the upper one.
     */
    Double GapRangefrom;
    Double GapRangeTo;
    Double Length;
    Double Width;
    Double MinimumWeight;
    String Description;
    int NumberofLines;
    /**
     * GrossWeight, StoneWeight and Netweight are set independently; Netweight is not derived from
     * the other two here, so callers keep them consistent.
     */
    Double GrossWeight;
    Double StoneWeight;
    Double Netweight;

    /**
     * Each lettered group B to F holds its own name, KFId and image file name; the groups share no
     * state with each other or with KDName and ImageFileName.
     */
    String B_KDName;
    Double B_KFId ;
    String B_ImageFileName;

    String C_KDName;
    Double C_KFId ;
    String C_ImageFileName;

    String D_KDName;
    Double D_KFId ;
    String D_ImageFileName;

    String E_KDName;
    Double E_KFId ;
    String E_ImageFileName;

    String F_KDName;
    Double F_KFId ;
    String F_ImageFileName;

    /**
     * Primitive flags default to false, and their getters use the is prefix: isIskodi and
     * isIskunthu.
     */
    boolean iskodi;
    boolean iskunthu;


    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) { this.Description = value; }


    public boolean isIskunthu() {
        return iskunthu;
    }

    public void setIskunthu(boolean iskunthu) {
        this.iskunthu = iskunthu;
    }

    public boolean isIskodi() {
        return iskodi;
    }

    public void setIskodi(boolean iskodi) {
        this.iskodi = iskodi;
    }


    public Double getDesignId() {
        return DesignId;
    }

    public void setDesignId(Double value) { this.DesignId = value; }

    public Double getSubProductId() {
        return SubProductId;
    }

    public void setSubProductId(Double value) { this.SubProductId = value; }


    public Boolean getIsactive() {
        return isactive;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public String getImageCaption() { return ImageCaption; }

    public void setImageCaption(String value) { this.ImageCaption = value; }



    public Double getKDId() {
        return KDId;
    }

    public void setKDId(Double value) { this.KDId = value; }


    public String getKDName() {
        return KDName;
    }

    public void setKDName(String value) { this.KDName = value; }

    public Double getDesignerLedgerId() {
        return DesignerLedgerId;
    }

    public void setDesignerLedgerId(Double value) { this.DesignerLedgerId = value; }


    /**
     * CatId is an int here, while ProductDesigns_Data keeps CatId as a Double, so copying between
     * them needs a conversion that fails on a null Double.
     */
    public int getCatId() {
        return CatId;
    }

    public void setCatId(int value) { this.CatId = value; }


    public String getFileDate() {
        return FileDate;
    }

    public void setFileDate(String value) { this.FileDate = value; }

    public String getDIENo() {
        return DIENo;
    }

    public void setDIENo(String value) { this.DIENo = value; }

    public Double getGapRangefrom() {
        return GapRangefrom;
    }

    public void setGapRangefrom(Double value) { this.GapRangefrom = value; }

    public Double getGapRangeTo() {  return GapRangeTo; }

    public void setGapRangeTo(Double value) {  this.GapRangeTo = value; }


    public Double getLength() {
        return Length;
    }

    public void setLength(Double value) { this.Length = value; }


    public Double getWidth() {
        return Width;
    }

    public void setWidth(Double value) { this.Width = value; }



    public int getNumberofLines() {
        return NumberofLines;
    }

    /**
     * NumberofLines is a primitive int, so it reads 0 when never set and cannot signal that it is
     * absent.
     */
    public void setNumberofLines(int value) { this.NumberofLines = value; }

    public Double getGrossWeight() {
        return GrossWeight;
    }

    public void setGrossWeight(Double value) { this.GrossWeight = value; }

    public Double getStoneWeight() {
        return StoneWeight;
    }

    public void setStoneWeight(Double value) { this.StoneWeight = value; }

    public Double getNetweight() {
        return Netweight;
    }

    public void setNetweight(Double value) { this.Netweight = value; }

    public String getImageFileName() { return ImageFileName; }

    public void setImageFileName(String value) { this.ImageFileName = value; }

    /**
     * Returns the capitalised IsActive field, while getIsactive above returns the lower-case
     * isactive.
     */
    public Boolean getActive() {
        return IsActive;
    }

    public void setActive(Boolean value) { this.IsActive = value; }


    public int getStoneSettingMethodId() {
        return StoneSettingMethodId;
    }

    public void setStoneSettingMethodId(int value) { this.StoneSettingMethodId = value; }

    public int getDesignTypeId() {
        return DesignTypeId;
    }

    public void setDesignTypeId(int value) { this.DesignTypeId = value; }


    public Double getMinimumWeight() {
        return MinimumWeight;
    }

    public void setMinimumWeight(Double value) { this.MinimumWeight = value; }

    public String getEnamalColor() { return EnamalColor;  }

    public void setEnamalColor(String value) { this.EnamalColor = value; }


    public String getB_KDName() {
        return B_KDName;
    }

    public void setB_KDName(String value) { this.B_KDName = value; }

    /**
     * The lettered KFId values are boxed Doubles, so each stays null until its setter is called.
     */
    public Double getB_KFId() {
        return B_KFId;
    }

    public void setB_KFId(Double value) { this.B_KFId = value; }



    public String getB_ImageFileName() {
        return B_ImageFileName;
    }

    public void setB_ImageFileName(String value) { this.B_ImageFileName = value; }



    public String getC_KDName() {
        return C_KDName;
    }

    public void setC_KDName(String value) { this.C_KDName = value; }

    public Double getC_KFId() {
        return C_KFId;
    }

    public void setC_KFId(Double value) { this.C_KFId = value; }


    public String getC_ImageFileName() {
        return C_ImageFileName;
    }

    public void setC_ImageFileName(String value) { this.C_ImageFileName = value; }

    public String getD_KDName() {
        return D_KDName;
    }

    public void setD_KDName(String value) { this.D_KDName = value; }


    public Double getD_KFId() {
        return D_KFId;
    }

    public void setD_KFId(Double value) { this.D_KFId = value; }


    public String getD_ImageFileName() {
        return D_ImageFileName;
    }

    public void setD_ImageFileName(String value) { this.D_ImageFileName = value; }


    public String getE_KDName() {
        return E_KDName;
    }

    public void setE_KDName(String value) { this.E_KDName = value; }


    public Double getE_KFId() {
        return E_KFId;
    }

    public void setE_KFId(Double value) { this.E_KFId = value; }


    public String getE_ImageFileName() {
        return E_ImageFileName;
    }

    public void setE_ImageFileName(String value) { this.E_ImageFileName = value; }

    public String getF_KDName() {
        return F_KDName;
    }

    public void setF_KDName(String value) { this.F_KDName = value; }


    /**
     * F_KFId follows the same rule as the other lettered ids: it is null until set, and unboxing
     * it before then throws.
     */
    public Double getF_KFId() {
        return F_KFId;
    }

    public void setF_KFId(Double value) { this.F_KFId = value; }


    public String getF_ImageFileName() {
        return F_ImageFileName;
    }

    public void setF_ImageFileName(String value) { this.F_ImageFileName = value; }




}
