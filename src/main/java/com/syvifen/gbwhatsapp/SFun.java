/*
 * Wraps a private SharedPreferences file named "var_" plus the package name, with string and int
 * getters and setters. Each call reopens the file and writes commit synchronously. Missing keys
 * read as "" or 0, and any exception is swallowed, so reads fall back to those defaults and failed
 * writes are silent.
 */
package com.syvifen.gbwhatsapp;

import android.content.Context;
import android.content.SharedPreferences;

public class SFun {

    /**
     * Reassigned on every call, always to the same file.
     */
    public SharedPreferences sPref;
    private Context myActivity;

    public SFun(Context ctxt) {
        myActivity=ctxt;
    }

    public String getVar(String key) {
        try {
            sPref = myActivity.getSharedPreferences("var_"+myActivity.getPackageName(), Context.MODE_PRIVATE);
            return sPref.getString(key,"");
        } catch (Exception e) {
            return "";
        }
    }

    public void setVar(String key,String val) {
        try {
            sPref = myActivity.getSharedPreferences("var_"+myActivity.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sPref.edit();
            editor.putString(key,val);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * RecoverDownloadsActivity stores epoch seconds here under "mytime".
     */
    public int getTimeVar(String key) {
        try {
            sPref = myActivity.getSharedPreferences("var_"+myActivity.getPackageName(), Context.MODE_PRIVATE);
            return sPref.getInt(key,0);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setTimeVar(String key,int val) {
        try {
            sPref = myActivity.getSharedPreferences("var_"+myActivity.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sPref.edit();
            editor.putInt(key,val);
            editor.commit();
        } catch (Exception e) {
        }
    }

}
