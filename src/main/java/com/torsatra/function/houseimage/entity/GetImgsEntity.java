/*
 * Holds one house's image record. It carries an id, the house id and thirty image values in
 * separately named fields numbered 1 to 30, not in a list. Code that needs the images as a
 * collection must read each numbered field by name, since nothing here gathers them. toString
 * prints every field in declaration order and wraps each image value in single quotes.
 */
package com.torsatra.function.houseimage.entity;

public class GetImgsEntity {

    public int id;
    public int houseId;

    /**
     * None of the thirty image fields is set by this class, so any of them is null until whoever
     * fills the object assigns it.
     */
    public String houseImg1;
    public String houseImg2;
    public String houseImg3;
    public String houseImg4;
    public String houseImg5;
    public String houseImg6;
    public String houseImg7;
    public String houseImg8;
    public String houseImg9;
    public String houseImg10;
    public String houseImg11;
    public String houseImg12;
    public String houseImg13;
    public String houseImg14;
    public String houseImg15;
    public String houseImg16;
    public String houseImg17;
    public String houseImg18;
    public String houseImg19;
    public String houseImg20;
    public String houseImg21;
    public String houseImg22;
    public String houseImg23;
    public String houseImg24;
    public String houseImg25;
    public String houseImg26;
    public String houseImg27;
    public String houseImg28;
    public String houseImg29;
    public String houseImg30;

    @Override
    public String toString() {
        // Builds text such as GetImgsEntity{id=1, houseId=7, houseImg1='a.jpg', houseImg2='null',
        // ...}, covering all thirty image fields. An unset field appears as the word null inside
        // quotes.
        return "GetImgsEntity{" +
                "id=" + id +
                ", houseId=" + houseId +
                ", houseImg1='" + houseImg1 + '\'' +
                ", houseImg2='" + houseImg2 + '\'' +
                ", houseImg3='" + houseImg3 + '\'' +
                ", houseImg4='" + houseImg4 + '\'' +
                ", houseImg5='" + houseImg5 + '\'' +
                ", houseImg6='" + houseImg6 + '\'' +
                ", houseImg7='" + houseImg7 + '\'' +
                ", houseImg8='" + houseImg8 + '\'' +
                ", houseImg9='" + houseImg9 + '\'' +
                ", houseImg10='" + houseImg10 + '\'' +
                ", houseImg11='" + houseImg11 + '\'' +
                ", houseImg12='" + houseImg12 + '\'' +
                ", houseImg13='" + houseImg13 + '\'' +
                ", houseImg14='" + houseImg14 + '\'' +
                ", houseImg15='" + houseImg15 + '\'' +
                ", houseImg16='" + houseImg16 + '\'' +
                ", houseImg17='" + houseImg17 + '\'' +
                ", houseImg18='" + houseImg18 + '\'' +
                ", houseImg19='" + houseImg19 + '\'' +
                ", houseImg20='" + houseImg20 + '\'' +
                ", houseImg21='" + houseImg21 + '\'' +
                ", houseImg22='" + houseImg22 + '\'' +
                ", houseImg23='" + houseImg23 + '\'' +
                ", houseImg24='" + houseImg24 + '\'' +
                ", houseImg25='" + houseImg25 + '\'' +
                ", houseImg26='" + houseImg26 + '\'' +
                ", houseImg27='" + houseImg27 + '\'' +
                ", houseImg28='" + houseImg28 + '\'' +
                ", houseImg29='" + houseImg29 + '\'' +
                ", houseImg30='" + houseImg30 + '\'' +
                '}';
    }
}
