/*
 * Gathers the analytics event names and two static ways to log them. With a name only, the event
 * goes to the FirebaseAnalyticsManager singleton. With a parameter string, the event is logged
 * straight through FirebaseAnalytics with that string in a bundle. Callers pick an Event constant
 * and pass it to either overload.
 */
package com.torsatra.until;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Names of the analytics events and the static entry that logs them; the logging itself is
 * FirebaseAnalyticsManager's.
 */
public class FirebaseAnalyticsUtils {

    /**
     * Only the event name reaches the manager; the context argument is not read on this path, and
     * the manager's own logging decides when and how the event is sent.
     */
    public static void logEvent(Context context, String event) {
        FirebaseAnalyticsManager.Companion.getInstance().addEvent(event);
    }

    /** Logs the event with its parameters (e.g. "{channel:\"facebook\"}") under the key "params". */
    public static void logEvent(Context context, String event, String params) {
        // Everything in params goes in as one string under the single key "params", so the fields
        // inside it are not split into separate event parameters.
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        // The FirebaseAnalytics instance for this context sends the event at once, bypassing the
        // manager used by the other overload.
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /** Event names (Firebase allows at most 40 characters). */
    public static class Event {
        /**
         * The constants are listed in ASCII order of their names. Every value is lowercase
         * snake_case except LISTPROPERTY_RENT_PAGEVIEW.
         */
        public static final String APARTMENT_CLICKS = "apartment_clicks";
        public static final String BOOKED_BOTTOM_CLICKS = "booked_bottom_clicks";
        public static final String BOOKED_RENT_PAGEVIEW = "booked_rent_pageview";
        public static final String BOOK_RENT_SUCCESS = "book_rent_success";
        public static final String CLEARSEARCH_RENT_CLICKS = "clearsearch_rent_clicks";
        public static final String COMMERCIAL_CLICKS = "commercial_clicks";
        public static final String CONTACTSANDY_RENT_CLICKS = "contactsandy_rent_clicks";
        public static final String DOWNLOAD_QRCODE_PAGEVIEW = "download_qrcode_pageview";
        public static final String FEEDBACK_ME_PAGEVIEW = "feedback_me_pageview";
        public static final String FILTERS_RENT_CLICKS = "filters_rent_clicks";
        public static final String INBOX_PAGEVIEW = "inbox_pageview";
        public static final String INVITE_PAGEVIEW = "invite_pageview";
        public static final String INVITE_SHARE_APP_CLICKS = "invite_share_app_clicks";
        /**
         * This value keeps its capitals, and Firebase event names are case-sensitive, so reports
         * must use this exact spelling rather than the lowercase one the constant name suggests.
         */
        public static final String LISTPROPERTY_RENT_PAGEVIEW = "ListProperty_rent_pageview";
        public static final String LIST_RENT_PAGEVIEW = "list_rent_pageview";
        public static final String LOGIN_BINDING_EMAIL_PAGEVIEW = "login_binding_email_pageview";
        public static final String LOGIN_BINDING_PHONE_PAGEVIEW = "login_binding_phone_pageview";
        /**
         * The stored name says "verify" where the constant says VERIFICATION. The long spelling,
         * login_binding_phone_verification_pageview, would be 41 characters, one over the
         * 40-character limit; the stored one is 35.
         */
        public static final String LOGIN_BINDING_PHONE_VERIFICATION_PAGEVIEW = "login_binding_phone_verify_pageview";
        public static final String LOGIN_EMAIL_PW_PAGEVIEW = "login_email_pw_pageview";
        public static final String LOGIN_EMAIL_SETNEWPW_PAGEVIEW = "login_email_setnewpw_pageview";
        public static final String LOGIN_EMAIL_SETNEWPW_SET_PAGEVIEW = "login_email_setnewpw_set_pageview";
        /**
         * Same shortening: the full spelling would be 42 characters, and the stored value is 36,
         * which ties for the longest name in this list.
         */
        public static final String LOGIN_EMAIL_SETNEWPW_VERIFICATION_PAGEVIEW = "login_email_setnewpw_verify_pageview";
        public static final String LOGIN_EMAIL_VERIFICATION_PAGEVIEW = "login_email_verification_pageview";
        public static final String LOGIN_FACEBOOK_CLICKS = "login_facebook_clicks";
        public static final String LOGIN_FACEBOOK_SUCCESS = "login_facebook_success";
        public static final String LOGIN_GMAIL_CLICKS = "login_gmail_clicks";
        public static final String LOGIN_GMAIL_SUCCESS = "login_gmail_success";
        public static final String LOGIN_PHONE_PW_PAGEVIEW = "login_phone_pw_pageview";
        public static final String LOGIN_PHONE_SETNEWPW_PAGEVIEW = "login_phone_setnewpw_pageview";
        public static final String LOGIN_PHONE_SETNEWPW_SET_PAGEVIEW = "login_phone_setnewpw_set_pageview";
        /**
         * Mirrors the email variant above: 36 characters stored instead of 42.
         */
        public static final String LOGIN_PHONE_SETNEWPW_VERIFICATION_PAGEVIEW = "login_phone_setnewpw_verify_pageview";
        public static final String LOGIN_PHONE_VERIFICATION_PAGEVIEW = "login_phone_verification_pageview";
        /**
         * Both VERIFICATION parts are shortened to "verify", giving 34 characters instead of the
         * 46 of the full spelling. LOGIN_PHONE_VERIFICATION_PAGEVIEW keeps the long word because
         * it fits at 33.
         */
        public static final String LOGIN_PHONE_VERIFICATION_VERIFICATION_PAGEVIEW = "login_phone_verify_verify_pageview";
        public static final String LOGIN_QUICK_PAGEVIEW = "login_quick_pageview";
        public static final String LOGIN_SETNAME_EMAIL_PAGEVIEW = "login_setname_email_pageview";
        public static final String LOGIN_SETNAME_EMAIL_SUCCESS = "login_setname_email_success";
        public static final String LOGIN_SETNAME_PHONE_PAGEVIEW = "login_setname_phone_pageview";
        public static final String LOGIN_SETNAME_PHONE_SUCCESS = "login_setname_phone_success";
        public static final String LOGIN_TWITTER_CLICKS = "login_twitter_clicks";
        public static final String LOGIN_TWITTER_SUCCESS = "login_twitter_success";
        public static final String LOGIN_WECHAT_CLICKS = "login_wechat_clicks";
        public static final String LOGIN_WECHAT_SUCCESS = "login_wechat_success";
        public static final String MAPMODE_RENTLIST_CLICKS = "mapmode_rentlist_clicks";
        public static final String MAPMODE_RENT_CLICKS = "mapmode_rent_clicks";
        public static final String MAPMODE_RENT_PAGEVIEW = "mapmode_rent_pageview";
        public static final String ME_RENT_PAGEVIEW = "me_rent_pageview";
        public static final String MORE_APP_CLICKS = "more_app_clicks";
        public static final String MORE_RECOMMEND_RENT_CLICKS = "more_recommend_rent_clicks";
        public static final String NEGOTIATIONS_RENT_PAGEVIEW = "negotiations_rent_pageview";
        public static final String PROPERTY_BOOKED_RENT_CLICKS = "property_booked_rent_clicks";
        public static final String PROPERTY_SAVED_RENT_CLICKS = "property_saved_rent_clicks";
        public static final String QA_RENT_PAGEVIEW = "qa_rent_pageview";
        public static final String QRCODE_INVITE_PAGEVIEW = "qrcode_invite_pageview";
        public static final String READTERMS_INVITE_CLICKS = "readterms_invite_clicks";
        public static final String RENTDETAILS_PAGEVIEW = "rentdetails_pageview";
        public static final String RENT_PAGEVIEW = "rent_pageview";
        public static final String SAVED_RENT_PAGEVIEW = "saved_rent_pageview";
        public static final String SEARCH_RENT_HISTORY_CLICKS = "search_rent_history_clicks";
        public static final String SEARCH_RENT_NEAR_CLICKS = "search_rent_near_clicks";
        public static final String SEARCH_RENT_PAGEVIEW = "search_rent_pageview";
        public static final String SEARCH_RENT_SUCCESS = "search_rent_success";
        public static final String SETTINGS_ME_PAGEVIEW = "settings_me_pageview";
        public static final String SHARE_RENTDETAILS_CLICKS = "share_rentdetails_clicks";
        public static final String SIGNUP_EMAIL_PAGEVIEW = "signup_email_pageview";
        public static final String SIGNUP_FSQ_PAGEVIEW = "signup_fsq_pageview";
        public static final String SIGNUP_FSQ_SUCCESS = "signup_fsq_success";
        public static final String SIGNUP_PHONE_PAGEVIEW = "signup_phone_pageview";
        public static final String SIGNUP_PHONE_VERIFICATION_PAGEVIEW = "signup_phone_verification_pageview";
        public static final String SIGNUP_SETNAME_PAGEVIEW = "signup_setname_pageview";
        public static final String SIGNUP_SETPW_EMAIL_PAGEVIEW = "signup_setpw_email_pageview";
        public static final String SIGNUP_SETPW_EMAIL_SUCCESS = "signup_setpw_email_success";
        public static final String SIGNUP_SETPW_PHONE_PAGEVIEW = "signup_setpw_phone_pageview";
        public static final String SIGNUP_SETPW_PHONE_SUCCESS = "signup_setpw_phone_success";
        /**
         * The six sort events carry no _clicks or _pageview suffix; SORT_RENT_CLICKS alone ends in
         * _clicks.
         */
        public static final String SORT_PRICE_HIGH_RENT = "sort_price_high_rent";
        public static final String SORT_PRICE_LOW_RENT = "sort_price_low_rent";
        public static final String SORT_RENT_CLICKS = "sort_rent_clicks";
        public static final String SORT_RENT_RECOMMEND = "sort_rent_recommend";
        public static final String SORT_SIZE_HIGH_RENT = "sort_size_high_rent";
        public static final String SORT_SIZE_LOW_RENT = "sort_size_low_rent";
        public static final String VIEWTODAY_RENT_PAGEVIEW = "viewtoday_rent_pageview";
        public static final String VILLA_CLICKS = "villa_clicks";
    }
}
