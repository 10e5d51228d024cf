/*
 * Carries the profile fields of one update request, which api.UPDATE posts as a JSON body through
 * the Gson converter that RetrofitClient installs. The field names become the JSON keys, so
 * renaming a field changes what the server receives. By default Gson leaves out fields that are
 * null.
 */
package com.zenvetec.dpboss.api;

/**
 * The body of a profile update; each field is sent under its own name.
 */
public class UpdateSendData {
    String username;
    String token;
    String subdomain;
    String mobile;
    String password;
    String bankname;
    String accountnumber;
    String ifsc;
    String accountholder;
    String name;
    String email;
    String paytm;
    String phonepe;
    String googlepay;
    String upi;
    String address;
    String city;
    String pincode;

    /**
     * All eighteen parameters are Strings, so arguments given in the wrong order still compile and
     * go out under the wrong keys; callers must follow this exact order.
     */
    public UpdateSendData(String username, String token, String subdomain, String mobile, String password,
                          String bankname, String accountnumber, String ifsc, String accountholder, String name,
                          String email, String paytm, String phonepe, String googlepay, String upi,
                          String address, String city, String pincode) {
        this.username = username;
        this.token = token;
        this.subdomain = subdomain;
        this.mobile = mobile;
        this.password = password;
        this.bankname = bankname;
        this.accountnumber = accountnumber;
        this.ifsc = ifsc;
        this.accountholder = accountholder;
        this.name = name;
        this.email = email;
        this.paytm = paytm;
        this.phonepe = phonepe;
        this.googlepay = googlepay;
        this.upi = upi;
        this.address = address;
        this.city = city;
        this.pincode = pincode;
    }
}
