/*
 * Update-check reply holding a latest version string and a result string, readable through getters
 * only.
 */
package com.valvaria.landgrafpertz.common.entity;

public class CheckUpdateEntity {
    private String latestVersion;
    private String result;

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getResult() {
        return result;
    }
}
