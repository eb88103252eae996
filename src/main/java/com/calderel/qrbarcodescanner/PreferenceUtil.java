/*
 * Reads and writes six app settings as key-value pairs in one private SharedPreferences file, each
 * through a static setter and getter pair keyed by the Field_ constants. Every call reopens the
 * same named file from the passed Context, so this class holds no state of its own. Setters write
 * with commit, so the value is stored before they return.
 */
package com.calderel.qrbarcodescanner;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    /**
     * Name of the preference file; renaming it leaves values saved under the old name unread.
     */
    public static final String Preference_File_Name = "basic_preference";

    /**
     * Keys inside the file; each must stay distinct, since two settings sharing one key would
     * overwrite each other, and renaming a key loses its saved value.
     */
    public static final String Field_Enter_Count = "Enter_Count";
    public static final String Field_Switch_State = "Switch_State";
    public static final String Field_Prompt_Recording = "Prompt_Recording";
    public static final String Field_Ignore_List = "Ignore_List";
    public static final String Field_Prompt_Rate = "Prompt_Rate";
    public static final String Field_Prompt_Tip = "Prompt_Tip";

    /**
     * commit writes on the calling thread before returning, and its success result is dropped
     * here.
     */
    public static void setSwitchState(Context ctx, boolean state) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        preference.edit().putBoolean(Field_Switch_State, state).commit();
    }

    /**
     * Defaults to true when nothing has been saved yet, so the switch starts on.
     */
    public static boolean getSwitchState(Context ctx) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        return preference.getBoolean(Field_Switch_State, true);
    }

    public static void setPromptRecording(Context ctx, boolean state) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        preference.edit().putBoolean(Field_Prompt_Recording, state).commit();
    }

    /**
     * Also defaults to true until setPromptRecording stores false.
     */
    public static boolean getPromptRecording(Context ctx) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        return preference.getBoolean(Field_Prompt_Recording, true);
    }

    /**
     * Stores the whole list as one string, so any joining or splitting is left to the caller.
     */
    public static void setIgnoreList(Context ctx, String ignoreList) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        preference.edit().putString(Field_Ignore_List, ignoreList).commit();
    }

    /**
     * Returns an empty string rather than null when no list has been saved.
     */
    public static String getIgnoreList(Context ctx) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        return preference.getString(Field_Ignore_List, "");
    }

    /**
     * Stores the count as given, so a caller that counts up must read getEnterCount first, e.g.
     * reading 3 and writing 4.
     */
    public static void setEnterCount(Context ctx, int count) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        preference.edit().putInt(Field_Enter_Count, count).commit();
    }

    /**
     * Returns 0 before the first setEnterCount call.
     */
    public static int getEnterCount(Context ctx) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        return preference.getInt(Field_Enter_Count, 0);
    }

    public static void setPromptRate(Context ctx, boolean showRate) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        preference.edit().putBoolean(Field_Prompt_Rate, showRate).commit();
    }

    /**
     * Defaults to true until setPromptRate stores false.
     */
    public static boolean getPromptRate(Context ctx) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        return preference.getBoolean(Field_Prompt_Rate, true);
    }

    public static void setPromptTip(Context ctx, boolean showTip) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        preference.edit().putBoolean(Field_Prompt_Tip, showTip).commit();
    }

    /**
     * Defaults to true until setPromptTip stores false.
     */
    public static boolean getPromptTip(Context ctx) {
        SharedPreferences preference = ctx.getSharedPreferences(Preference_File_Name, Context.MODE_PRIVATE);
        return preference.getBoolean(Field_Prompt_Tip, true);
    }
}
