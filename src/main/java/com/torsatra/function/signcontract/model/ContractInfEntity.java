/*
 * Holds the contract data that the getContract request returns inside BaseCallModel, as plain
 * public fields with no behaviour. Marker comments group the fields into parts one, two, four,
 * five and six, followed by ungrouped language, additional-term and amount fields. Nearly all
 * values, including prices, dates and amounts, are kept as Strings, so code that compares or sums
 * them must parse them first. Only payNode and leaseType are ints, and they read 0 when never set.
 */
package com.torsatra.function.signcontract.model;

import java.util.List;

public class ContractInfEntity {

    public String memberName;
    public String memberMoble;
    public String orderStatus;
    public String orderId;
    /**
     * Reads 0 if never set, so a 0 here cannot be told apart from a missing value.
     */
    public int payNode;

    /*第一部份开始*/
    public String sellerAgentName;
    public String sellerORN;
    public String sellerOfficeName;
    public String sellerMobile;
    public String sellerFax;
    public String sellerAddress;
    public String sellerLicenseNumber;
    public String sellerLicenseAuthority;
    public String sellerBRN;
    public String sellerPhone;
    public String sellerAgentCommission;
    public String sellerEmail;
    public String buyerNameEnglish;
    public String buyerPassportNo;
    public String buyerNationality;
    public String buyerRepresentingType;
    public String buyerExpiryDate;
    public String buyerIDCardNumber;
    public String buyerPhone;
    public String buyerPhone2;
    public String buyerEmail;
    public String buyerEmail2;
    public String buyerMobile;
    public String buyerMobile2;
    public String buyerFax;
    public String buyerFax2;
    public String buyerPOBox;
    public String buyerAddress;
    public String buyerAddress2;
    public String buyerPowerOfAttorneyNumber;
    public String buyerLicenseNumber;
    public String buyerLicenseAuthority;
    public String buyerBRN;
    public String buyerORN;
    public String buyerOfficeName;
    public String buyerAgentName;
    public String buyerAgentCommission;
    public String buyerSignature;
    public String propertyNumber;
    public String plotNumber;
    public String buildingName;
    public String masterDevelpoerName;
    public String community;
    public String communityNumber;
    public String subCommunity;
    public String typeOfProperty;
    public String listedPrice;
    public String transferDate;
    public String nOCAttachred;
    public String buyerNameArabic;
    public String buyerLegalRepresentativeNameEnglish;
    public String buyerLegalRepresentativeNameArabic;
    public String ownerNameArabic;
    public String ownerLegalRepresentativeNameEnglish;
    public String ownerLegalRepresentativeNameArabic;
    /*第一部份结束*/




    /*第二部份开始*/
    public String nameOfOwner;
    public String ownerName;
    public String ownerNameEnglish;
    public String ownerPassportNo;
    public String ownerNationality;
    public String ownerRepresentingType;
    public String ownerExpiryDate;
    public String ownerIDCardNumber;
    public String ownerPhone;
    public String ownerEmail;
    public String ownerMobile;
    public String ownerFax;
    public String ownerPOBox;
    public String ownerAddress;
    public String ownerPowerOfAttorneyNumber;
    public String propertyUsage;
    public String presentUse;
    public String plotNo;
    public String titleDeedNumber;
    public String area;
    public String typeOfArea;
    public String ownerSignature;
    /*第二部份结束*/


    /*第四部份开始*/
    public String nameOfBuyer;
    public String formatPrice;
    public String sellPrice;
    public String typeofSale;
    public String mortgageAmoun;
    public String mortgagee;
    public String mortgageLevel;
    public String mortgagePeriodFrom;
    public String mortgagePeriodTo;
    /*第四部份结束*/



    /*第五部份开始*/
    public String additionalInformation;
    public String numberOfRentedProperties;
    /*第五部份结束*/



    /*第六部份开始*/
    public int leaseType;
    public String houseAcreage;
    public String houseCode;
    public String roomName;
    public String leaseStartDate;
    public String contractPeriodTo;
    /**
     * Differs from contractPeriodTo only by its capital C; Java treats them as two separate
     * fields, so setting one never changes the other.
     */
    public String ContractPeriodTo;
    public String premisesPeriodTo;
    public String propertyStatus;
    public String propertyRented;
    public String propertyNo;
    public String landlordName;
    public String landlordPhone;
    public String landlordEmail;
    public String tenantName;
    public String tenantPhone;
    public String tenantEmail;

    /**
     * This and the amounts below are Strings and must be parsed before any arithmetic.
     */
    public  String formatSecurityDepositAmount;
    public String serviceFee;
    public String serviceCharge;
    public String cardProcessingFee;
    public String vat;
    public String totalSellingPrice;
    public String leasePrice;
    public  String paymentAmount;
    /**
     * The signing date is held in three separate String fields, so building a date means joining
     * or parsing all three.
     */
    public String signYear;
    public String signMonth;
    public String signDay;
    public String property;
    public String address;
    public String appointmentMeetPlace;
    /*第六部份结束*/

    public String languageVersion;
    public String additionalTerm1;
    public String additionalTerm2;
    /**
     * The list sits alongside the two single term fields; nothing in this class keeps them in
     * step, and the list is null until set.
     */
    public List<String> additionalTerms;



    public String contractValue;
    public String nOCFromDeveloper;

    public String id;
    public String originalPrice;
    public String paidAmount;
    public String platformServiceAmount;
    public String formatPlatformServiceAmount;
    public String securityDepositAmount;
    public String balanceAmount;
    public String remark;
    public String paidAmount2;
}
