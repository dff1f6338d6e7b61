/*
 * Holds one row of a parts top-ten table as strings: rank, part name, ask count, deal count, and a
 * type that PartTopTenAdapter uses to pick which count to show.
 */
package com.valvaria.landgrafpertz.common.Bean;

public class Top10Bean {
    private String askCount;
    private String dealCount;
    private String index;
    private String partName;
    private String type;

    public Top10Bean(String type, String index, String partName, String askCount, String dealCount) {
        this.type = type;
        this.index = index;
        this.partName = partName;
        this.askCount = askCount;
        this.dealCount = dealCount;
    }

    public String getAskCount() {
        return askCount;
    }

    public String getDealCount() {
        return dealCount;
    }

    public String getIndex() {
        return index;
    }

    public String getPartName() {
        return partName;
    }

    public String getType() {
        return type;
    }

    /**
     * Type is the only field with a setter; PartTopTenAdapter shows the ask count when it equals
     * XQFX and the deal count otherwise.
     */
    public void setType(String type) {
        this.type = type;
    }
}
