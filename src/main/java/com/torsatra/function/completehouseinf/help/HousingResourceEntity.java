/*
 * Holds one owner housing application as a flat set of public String fields that callers fill one
 * by one before sending. toString is its only behaviour and prints every field as name='value' in
 * declaration order.
 */
package com.torsatra.function.completehouseinf.help;

/**
 * The form of houses/addOwnerHousingApply (all fields but timeCount). Image fields hold the
 * uploaded file ids and stay null until an upload fills them.
 */
public class HousingResourceEntity {
    /**
     * Every field is a String, counts, prices, coordinates and dates included, so any parsing or
     * number formatting is up to the code that fills or reads the form.
     */
    public String token;
    public String languageVersion;
    /**
     * applicantType, leaseType and applyType are free text; nothing in the class limits them to a
     * set of values.
     */
    public String applicantType;
    public String leaseType;
    public String applyType;
    public String housingTypeDictcode;
    public String city;
    public String community;
    public String subCommunity;
    public String property;
    public String address;
    /**
     * Longitude is declared before latitude, and toString prints them in that order.
     */
    public String longitude;
    public String latitude;
    public String phoneNumber;
    public String villageName;
    public String buildingName;
    public String houseUnitNo;
    public String houseFloor;
    public String roomName;
    /**
     * Area, parking, bathroom and bedroom counts are text, and nothing in this class checks that
     * they hold numbers.
     */
    public String houseAcreage;
    public String parkingSpace;
    public String bathroomNum;
    public String bedroomNum;
    public String houseDecorationDictcode;
    public String houseConfigDictcode;
    public String housingStatus;
    public String payNode;
    public String isPromissoryBuild;
    /**
     * startRentDate, appointmentLookTime and bargainHouseDate are text as well, in whatever format
     * the caller writes.
     */
    public String startRentDate;
    public String isHouseLoan;
    /**
     * houseRent and minHouseRent are independent strings, and no rule here ties one to the other.
     */
    public String houseRent;
    public String minHouseRent;
    public String contacts;
    public String email;
    public String facebook;
    public String twitter;
    public String instagram;
    /**
     * These are separate from contacts and phoneNumber above, so one form can carry two sets of
     * names and numbers.
     */
    public String rentCustomerName;
    public String rentCustomerPhone;
    public String haveKey;
    public String appointmentLookTime;
    public String isCustomerServiceRelation;
    public String advanceReservationDay;
    public String bargainHouseDate;
    public String remarks;
    /**
     * The copies group has ten slots, 1 to 10. The slots are separate fields, not an array, so a
     * caller filling them in a loop has to map each index to its own field.
     */
    public String mandataryCopiesImg1;
    public String mandataryCopiesImg2;
    public String mandataryCopiesImg3;
    public String mandataryCopiesImg4;
    public String mandataryCopiesImg5;
    public String mandataryCopiesImg6;
    public String mandataryCopiesImg7;
    public String mandataryCopiesImg8;
    public String mandataryCopiesImg9;
    public String mandataryCopiesImg10;
    /**
     * The passport and visa groups get three slots each, while the id card group below gets four.
     * A fourth passport image has no field to go to.
     */
    public String mandataryPassportImg1;
    public String mandataryPassportImg2;
    public String mandataryPassportImg3;
    public String mandataryVisaImg1;
    public String mandataryVisaImg2;
    public String mandataryVisaImg3;
    public String mandataryIdcardImg1;
    public String mandataryIdcardImg2;
    public String mandataryIdcardImg3;
    public String mandataryIdcardImg4;
    /**
     * The authorization letter has two slots. The second is named with a bare 2 instead of Img2,
     * unlike the other numbered groups.
     */
    public String letterAuthorization;
    public String letterAuthorization2;
    /**
     * The signature, confirmation, poc and second passport groups each have three slots, Img1 to
     * Img3.
     */
    public String rentAuthorizationSignImg1;
    public String rentAuthorizationSignImg2;
    public String rentAuthorizationSignImg3;
    public String formaConfirmImg1;
    public String formaConfirmImg2;
    public String formaConfirmImg3;
    public String pocImg1;
    public String pocImg2;
    public String pocImg3;
    public String reoPassportImg1;
    public String reoPassportImg2;
    public String reoPassportImg3;
    /**
     * The rent contract group takes four images and the household group ten. That makes 48 image
     * slots in all, counting both letterAuthorization fields.
     */
    public String houseRentContractImg1;
    public String houseRentContractImg2;
    public String houseRentContractImg3;
    public String houseRentContractImg4;
    public String houseHoldImg1;
    public String houseHoldImg2;
    public String houseHoldImg3;
    public String houseHoldImg4;
    public String houseHoldImg5;
    public String houseHoldImg6;
    public String houseHoldImg7;
    public String houseHoldImg8;
    public String houseHoldImg9;
    public String houseHoldImg10;
    /**
     * These two fields come after the image groups, so toString prints them at the very end.
     */
    public String houseSelfContainedDictcode;
    public String areaCode;

    @Override
    public String toString() {
        // Builds the text by plain concatenation. A null field prints as 'null' inside the quotes,
        // so it cannot be told apart from a field holding that word, and an empty field prints as
        // ''.
        return "HousingResourceEntity{" +
                "token='" + token + '\'' +
                ", languageVersion='" + languageVersion + '\'' +
                ", applicantType='" + applicantType + '\'' +
                ", leaseType='" + leaseType + '\'' +
                ", applyType='" + applyType + '\'' +
                ", housingTypeDictcode='" + housingTypeDictcode + '\'' +
                ", city='" + city + '\'' +
                ", community='" + community + '\'' +
                ", subCommunity='" + subCommunity + '\'' +
                ", property='" + property + '\'' +
                ", address='" + address + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", villageName='" + villageName + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", houseUnitNo='" + houseUnitNo + '\'' +
                ", houseFloor='" + houseFloor + '\'' +
                ", roomName='" + roomName + '\'' +
                ", houseAcreage='" + houseAcreage + '\'' +
                ", parkingSpace='" + parkingSpace + '\'' +
                ", bathroomNum='" + bathroomNum + '\'' +
                ", bedroomNum='" + bedroomNum + '\'' +
                ", houseDecorationDictcode='" + houseDecorationDictcode + '\'' +
                ", houseConfigDictcode='" + houseConfigDictcode + '\'' +
                ", housingStatus='" + housingStatus + '\'' +
                ", payNode='" + payNode + '\'' +
                ", isPromissoryBuild='" + isPromissoryBuild + '\'' +
                ", startRentDate='" + startRentDate + '\'' +
                ", isHouseLoan='" + isHouseLoan + '\'' +
                ", houseRent='" + houseRent + '\'' +
                ", minHouseRent='" + minHouseRent + '\'' +
                ", contacts='" + contacts + '\'' +
                ", email='" + email + '\'' +
                ", facebook='" + facebook + '\'' +
                ", twitter='" + twitter + '\'' +
                ", instagram='" + instagram + '\'' +
                ", rentCustomerName='" + rentCustomerName + '\'' +
                ", rentCustomerPhone='" + rentCustomerPhone + '\'' +
                ", haveKey='" + haveKey + '\'' +
                ", appointmentLookTime='" + appointmentLookTime + '\'' +
                ", isCustomerServiceRelation='" + isCustomerServiceRelation + '\'' +
                ", advanceReservationDay='" + advanceReservationDay + '\'' +
                ", bargainHouseDate='" + bargainHouseDate + '\'' +
                ", remarks='" + remarks + '\'' +
                ", mandataryCopiesImg1='" + mandataryCopiesImg1 + '\'' +
                ", mandataryCopiesImg2='" + mandataryCopiesImg2 + '\'' +
                ", mandataryCopiesImg3='" + mandataryCopiesImg3 + '\'' +
                ", mandataryCopiesImg4='" + mandataryCopiesImg4 + '\'' +
                ", mandataryCopiesImg5='" + mandataryCopiesImg5 + '\'' +
                ", mandataryCopiesImg6='" + mandataryCopiesImg6 + '\'' +
                ", mandataryCopiesImg7='" + mandataryCopiesImg7 + '\'' +
                ", mandataryCopiesImg8='" + mandataryCopiesImg8 + '\'' +
                ", mandataryCopiesImg9='" + mandataryCopiesImg9 + '\'' +
                ", mandataryCopiesImg10='" + mandataryCopiesImg10 + '\'' +
                ", mandataryPassportImg1='" + mandataryPassportImg1 + '\'' +
                ", mandataryPassportImg2='" + mandataryPassportImg2 + '\'' +
                ", mandataryPassportImg3='" + mandataryPassportImg3 + '\'' +
                ", mandataryVisaImg1='" + mandataryVisaImg1 + '\'' +
                ", mandataryVisaImg2='" + mandataryVisaImg2 + '\'' +
                ", mandataryVisaImg3='" + mandataryVisaImg3 + '\'' +
                ", mandataryIdcardImg1='" + mandataryIdcardImg1 + '\'' +
                ", mandataryIdcardImg2='" + mandataryIdcardImg2 + '\'' +
                ", mandataryIdcardImg3='" + mandataryIdcardImg3 + '\'' +
                ", mandataryIdcardImg4='" + mandataryIdcardImg4 + '\'' +
                ", letterAuthorization='" + letterAuthorization + '\'' +
                ", letterAuthorization2='" + letterAuthorization2 + '\'' +
                ", rentAuthorizationSignImg1='" + rentAuthorizationSignImg1 + '\'' +
                ", rentAuthorizationSignImg2='" + rentAuthorizationSignImg2 + '\'' +
                ", rentAuthorizationSignImg3='" + rentAuthorizationSignImg3 + '\'' +
                ", formaConfirmImg1='" + formaConfirmImg1 + '\'' +
                ", formaConfirmImg2='" + formaConfirmImg2 + '\'' +
                ", formaConfirmImg3='" + formaConfirmImg3 + '\'' +
                ", pocImg1='" + pocImg1 + '\'' +
                ", pocImg2='" + pocImg2 + '\'' +
                ", pocImg3='" + pocImg3 + '\'' +
                ", reoPassportImg1='" + reoPassportImg1 + '\'' +
                ", reoPassportImg2='" + reoPassportImg2 + '\'' +
                ", reoPassportImg3='" + reoPassportImg3 + '\'' +
                ", houseRentContractImg1='" + houseRentContractImg1 + '\'' +
                ", houseRentContractImg2='" + houseRentContractImg2 + '\'' +
                ", houseRentContractImg3='" + houseRentContractImg3 + '\'' +
                ", houseRentContractImg4='" + houseRentContractImg4 + '\'' +
                ", houseHoldImg1='" + houseHoldImg1 + '\'' +
                ", houseHoldImg2='" + houseHoldImg2 + '\'' +
                ", houseHoldImg3='" + houseHoldImg3 + '\'' +
                ", houseHoldImg4='" + houseHoldImg4 + '\'' +
                ", houseHoldImg5='" + houseHoldImg5 + '\'' +
                ", houseHoldImg6='" + houseHoldImg6 + '\'' +
                ", houseHoldImg7='" + houseHoldImg7 + '\'' +
                ", houseHoldImg8='" + houseHoldImg8 + '\'' +
                ", houseHoldImg9='" + houseHoldImg9 + '\'' +
                ", houseHoldImg10='" + houseHoldImg10 + '\'' +
                ", houseSelfContainedDictcode='" + houseSelfContainedDictcode + '\'' +
                ", areaCode='" + areaCode + '\'' +
                '}';
    }
}
