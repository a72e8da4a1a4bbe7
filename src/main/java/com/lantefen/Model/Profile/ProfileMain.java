package com.lantefen.Model.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of my_profile.php. */
public class ProfileMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;
    @SerializedName("profile_data")
    @Expose
    private ProfileData profileData;

    public String getSuccess() {
        return success;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public ProfileData getProfileData() {
        return profileData;
    }

    /** The member's profile and bank details (profile_data). */
    public static class ProfileData {

        @SerializedName("bankname")
        @Expose
        private String bankname;
        @SerializedName("bank_address")
        @Expose
        private String bankAddress;
        @SerializedName("accountno")
        @Expose
        private String accountno;
        @SerializedName("nameonacc")
        @Expose
        private String nameonacc;
        @SerializedName("pancard")
        @Expose
        private String pancard;
        @SerializedName("ifsccode")
        @Expose
        private String ifsccode;
        @SerializedName("profile_image")
        @Expose
        private String profileImage;
        @SerializedName("sponsor_id")
        @Expose
        private String sponsorId;
        @SerializedName("sponsor_name")
        @Expose
        private String sponsorName;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("full_name")
        @Expose
        private String fullName;
        @SerializedName("birth_date")
        @Expose
        private String birthDate;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("father_name")
        @Expose
        private String fatherName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("landmark")
        @Expose
        private String landmark;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("district")
        @Expose
        private String district;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("reg_date")
        @Expose
        private String regDate;
        @SerializedName("email_verified")
        @Expose
        private String email_verified;
        @SerializedName("email_verify_title")
        @Expose
        private String email_verify_title;
        @SerializedName("email_verify_text")
        @Expose
        private String email_verify_text;
        @SerializedName("email_otp_text")
        @Expose
        private String email_otp_text;
        @SerializedName("mobile_verified")
        @Expose
        private String mobile_verified;
        @SerializedName("mobile_verify_title")
        @Expose
        private String mobile_verify_title;
        @SerializedName("mobile_verify_text")
        @Expose
        private String mobile_verify_text;
        @SerializedName("mobile_otp_text")
        @Expose
        private String mobile_otp_text;
        @SerializedName("verify_label")
        @Expose
        private String verify_label;

        public String getBankname() {
            return bankname;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getAccountno() {
            return accountno;
        }

        public String getNameonacc() {
            return nameonacc;
        }

        public String getPancard() {
            return pancard;
        }

        public String getIfsccode() {
            return ifsccode;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getSponsorId() {
            return sponsorId;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public String getUsername() {
            return username;
        }

        public String getFullName() {
            return fullName;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getGender() {
            return gender;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getCountry() {
            return country;
        }

        public String getState() {
            return state;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPincode() {
            return pincode;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getEmail_verified() {
            return email_verified;
        }

        public String getEmail_verify_title() {
            return email_verify_title;
        }

        public String getEmail_verify_text() {
            return email_verify_text;
        }

        public String getEmail_otp_text() {
            return email_otp_text;
        }

        public String getMobile_verified() {
            return mobile_verified;
        }

        public String getMobile_verify_title() {
            return mobile_verify_title;
        }

        public String getMobile_verify_text() {
            return mobile_verify_text;
        }

        public String getMobile_otp_text() {
            return mobile_otp_text;
        }

        public String getVerify_label() {
            return verify_label;
        }
    }
}
