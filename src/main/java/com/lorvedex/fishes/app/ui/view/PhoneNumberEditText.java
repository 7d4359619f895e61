/*
 * Phone number field that, after every edit, strips the text to digits, builds a libphonenumber
 * PhoneNumber from those digits and the selected country's IDD, and reports through the
 * PhoneNumber callback whether that number is valid. The built number lives in swissMobileNumber,
 * which getAfterNumber and getDialogPhoneNumberFormat overwrite and getStringNumber reads.
 * Validation needs setCountryCode first; without a country every check reports false. None of
 * these methods rewrites the field's text.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberEditText extends EditText {

    String tag="PhoneNumberEditView";

    CountryCode countryCode;
    // Get an instance of PhoneNumberUtil.
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    /**
     * Last number built from the text; null when there were no digits or no country code.
     */
    Phonenumber.PhoneNumber swissMobileNumber;

    /**
     * Re-validates under the new country only if a number was already built from earlier input;
     * otherwise the listener is told false.
     */
    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
        boolean isPhoneNumber=false;
        if(!StringUtils.isStringNull(getStringNumber())){
             isPhoneNumber=isPhoneNumber();
        }
        if (null != mListener) {
            mListener.isPhoneNumber(isPhoneNumber);
        }
    }

    //Text 改变监听
    PhoneNumber mListener;
    public void setTexChangedListener(PhoneNumber listener) {
        this.mListener = listener;
    }

    public interface PhoneNumber {
        void isPhoneNumber(boolean bool);
    }

    TextWatcher phoneNumberWatcher=new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // If the trimmed text equals the national format of the current number, validation
            // runs and the method returns early; the other branches run the same check and also
            // log the digits.
            String temp=s.toString().trim();
            if(swissMobileNumber!=null) {
                if (phoneUtil.format(swissMobileNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).equals(temp)) {
                    boolean isPhoneNumber = isPhoneNumber();
                    if (null != mListener) {
                        mListener.isPhoneNumber(isPhoneNumber);
                    }
                    return;
                }else{
                    String numberStr=getAfterNumber();
                    Log.i(tag,"temp:"+temp+"    numberStr:"+numberStr);
                    boolean isPhoneNumber = isPhoneNumber();
                    if (null != mListener) {
                        mListener.isPhoneNumber(isPhoneNumber);
                    }
                }
            }else{
                String numberStr=getAfterNumber();
                Log.i(tag,"temp:"+temp+"    numberStr:"+numberStr);
                boolean isPhoneNumber = isPhoneNumber();
                if (null != mListener) {
                    mListener.isPhoneNumber(isPhoneNumber);
                }
            }
            String outPutStr=getString();
            StringUtils.isStringNull(temp);

        }
    };

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        this.addTextChangedListener(phoneNumberWatcher);
    }

    Context context;

    private String getAfterNumber(){
        String temp="";
         temp=getText().toString().trim();

        // Removes every non-digit, so "(079) 123-45" becomes "07912345".
        String regEx="[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(temp);
        String numberStr= m.replaceAll("").trim();

        // The IDD string becomes the country code and the digits the national number, both through
        // StringUtils converters.
        if(!StringUtils.isStringNull(numberStr) && countryCode!=null) {
            swissMobileNumber =
                    new Phonenumber.PhoneNumber().setCountryCode(StringUtils.toInt(countryCode.getIdd())).setNationalNumber(StringUtils.toLong(numberStr));

            return phoneUtil.format(swissMobileNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        }
        // Clearing the field here stops isPhoneNumber and getStringNumber from acting on a number
        // built from older text.
        swissMobileNumber=null;

        return numberStr;
    }

    private boolean isPhoneNumber() {
        // Called to rebuild swissMobileNumber from the current text, so the check below sees the
        // latest input.
        String temp=getAfterNumber();

        if(swissMobileNumber!=null) {
            boolean i = phoneUtil.isValidNumber(swissMobileNumber);
            Log.i(tag, "号码是否真实：" + i);

            return i;
        }

        return false;
    }


    /**
     * Returns the trimmed text passed through StringUtils.toLong and back to a string, and logs
     * it; empty text is returned unchanged.
     */
    public String getString() {
        String tel=getText().toString().trim();
        if(!StringUtils.isStringNull(tel)){
           tel=""+StringUtils.toLong(tel);
        }

        Log.i(tag,"输出str:"+tel);
        return tel;
    }

    /**
     * Digits with a country give the INTERNATIONAL format and replace swissMobileNumber; no
     * country gives the bare digits; a country without digits gives just the prefix, so IDD 41
     * yields "+41".
     */
    public String getDialogPhoneNumberFormat() {
        String temp=getText().toString().trim();
        String numberStr="";
        String regEx="[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(temp);
        numberStr= m.replaceAll("").trim();
        if(!StringUtils.isStringNull(numberStr) && countryCode!=null) {
            swissMobileNumber =
                    new Phonenumber.PhoneNumber().setCountryCode(StringUtils.toInt(countryCode.getIdd())).setNationalNumber(StringUtils.toLong(numberStr));

            return phoneUtil.format(swissMobileNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        }else if(countryCode==null){
            return numberStr;
        }else{
            return "+"+countryCode.getIdd()+numberStr;
        }

    }

    /**
     * Reads the last built number rather than the text, so it reflects input only as of the most
     * recent rebuild.
     */
    private String getStringNumber() {
        if(swissMobileNumber!=null){
            String str=""+swissMobileNumber.getNationalNumber();
            return str;
        }
        return "";
    }

}
