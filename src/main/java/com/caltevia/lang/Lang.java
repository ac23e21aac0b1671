/*
 * Supplies four default chat messages to the FileChecker base through addParam in needle, and
 * prefix reads them back through getString, joined into one line.
 */
package com.caltevia.lang;

import com.liba.utils.file.FileChecker;

public class Lang extends FileChecker {
    public Lang(String filedir) {
        super(filedir);
    }

    @Override
    public void needle() {
       addParam("prefix", "<gradient:#B72D19:#B2E938>[CustomTNT</gradient><gradient:#B2E938:#B2E938>]</gradient> ");
       addParam("nofound", "#D93E28No dynamite with a key: #D9B828{key}");
       addParam("givetntblock", "#0EF627YOU got dynamite: {name}");
       addParam("nopermission", "<gradient:#FF0000:#FFA500>No permissions</gradient>");
       
    }
    /**
     * Concatenates the stored prefix with the message under key, so prefix("nopermission") yields
     * the bracketed prefix followed by the no-permission text; placeholders such as {key} stay
     * unreplaced here.
     */
    public String prefix(String key){
        return getString("prefix") +getString(key);
    }
}
